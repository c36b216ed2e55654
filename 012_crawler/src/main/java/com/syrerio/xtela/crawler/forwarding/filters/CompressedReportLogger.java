/*
 * Writes crawl statistics and constraint violations as HTML table rows into two gzip-compressed
 * files, then on close persists a session record and uploads the files. openResource must come
 * first: it creates basedir/tmp/SI/reports and opens both writers. After that, accept admits only
 * ids whose bits all lie in register, and the handle methods turn DataMsg and connection-problem
 * InfoMsg into rows. closeResource stops acceptance, closes the writers, persists the
 * SessionToken, uploads the files and deletes them. Each instance reuses mutable scratch objects
 * and row-parity flags, so its handle calls must not overlap.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.core.appsupport.FileUploadOutputStreamAdapter;
import com.syrerio.xtela.core.uploader.BatchOutputStream;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;
import com.syrerio.xtela.crawler.reporting.SessionToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

public class CompressedReportLogger implements DataFilter
{
        /**
         * Bit mask of the message ids this filter takes. 114721 is 65536+32768+16384+32+1, so it
         * covers the forwarder's fixed ids 16417 (16384+32+1), 32801 (32768+32+1) and 65569
         * (65536+32+1).
         */
        private int register;

        /**
         * Common stem of all three report file names, made from task id, user seed and start time;
         * built once in the constructor.
         */
        private String  tokenId;

        private File basedir;
        /**
         * Set by setupDirs to basedir/tmp/SI/reports; the report files live here, and
         * closeResource passes it to persistState.
         */
        private File workdir;

        private File sessionFile;
        private File violationsFile;
        private File statisticsFile;

        private PrintWriter statistical;
        private PrintWriter violations;

        /**
         * True from the start of openResource until closeResource; while false, accept refuses
         * every id.
         */
        private boolean shouldForward;

        private SessionToken sessionToken;
        private String taskId;

        /**
         * Row-parity flags for the two tables. Each logged row flips its own flag, so consecutive
         * rows alternate background colors. Both start true, so the first row in each file gets
         * the first color.
         */
        boolean evenResults;
        boolean evenConstraint;

        // re-use these, make implementation fast. not thread friendly, though.
        private CrawlResult crawlResult;
        /**
         * Scratch copies reused for every message: handle copies the incoming data into them and
         * clears them afterwards.
         */
        private ConstraintViolation constraintViolation;

        // format date once.
        private static transient SimpleDateFormat simpleDateFormat;
        /**
         * Static, so each constructor call replaces the formatter and position shared by every
         * instance.
         */
        private static transient FieldPosition  fieldPosition;

        // disallow creation of this object w/o proper construct params.
        private CompressedReportLogger() { }

        /** 
         * The only acceptable construction method
         */
        public CompressedReportLogger(File      basedir, 
                                      String    taskId,
                                      String    taskName,
                                      String    seedStringFromUser,
                                      String    rootUrl,
                                      String    endpointName)
        {
                // Ids outside this mask are refused by accept; see the field for the bit
                // breakdown.
                register = 114721;
                this.basedir = basedir;
                this.taskId = taskId;
                fieldPosition = new FieldPosition(0);
                simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                sessionToken = new SessionToken();
                crawlResult = new CrawlResult();
                constraintViolation = new ConstraintViolation();

                // populate the session token.
                sessionToken.setStartTime(new Date().getTime());
                sessionToken.setTaskId(taskId);
                sessionToken.setTaskName(taskName);
                sessionToken.setRootUrl(rootUrl);
                sessionToken.setEndpointName(endpointName);

                // Example: taskId "t7", seed "abc" and a start time of 255 ms give "t7_abc_ff".
                // openResource then names the files "t7_abc_ff_statistical.html.gz",
                // "t7_abc_ff_violations.html.gz" and "t7_abc_ff.session.gz".
                tokenId = taskId +
                          "_" +
                          seedStringFromUser +
                          "_" +
                          Long.toHexString(sessionToken.getStartTime());

                sessionToken.setTokenId(tokenId);

                // Stays false until openResource runs, so nothing is accepted before the files
                // exist.
                shouldForward = false;

                evenResults = true;
                evenConstraint = true;
        }

        /**
         * Determines whether this dataforwarder should get any data.
         *
         */
        public boolean accept(int msgId)
        {
                // Accepts an id only if it has no bit outside register. Example: 16417 & 114721 ==
                // 16417, so crawl results pass. A crawler INFO has id 1|16 = 17, and 17 & 114721
                // == 1, so it is refused. Ids 0 pass the mask test.
                return shouldForward && ((msgId & register) == msgId);
        }

        /**
         * Of the InfoMsg ids inside register, only a message whose type is 65569 writes anything.
         * That type is set by the forwarder's connection-problem factory; all other info messages
         * are dropped.
         */
        public void handle(int msgId, InfoMsg msg)
        {
                // print the types of problems which are of interest.
                if (msg.getType() == 65569)
                {
                        logConnectionError(msg.getMessage());
                }
        }

        /**
         * do nothing, we don't take those type of debug messages.
         */
        public void handle(int msgId, DebugMsg msg) { } // trash all these

        /**
         * Type 1 is a crawl result and type 2 a constraint violation, matching the forwarder's two
         * DataMsg factories. The crawl result is copied into the scratch object for every DataMsg,
         * whatever its type.
         */
        public void handle(int msgId, DataMsg msg)
        {
                crawlResult.copy(msg.getCrawlResult());

                // Throttle bit 2 logs every result; otherwise bit 1 logs only violated results.
                // Examples: throttle 3 or 2 logs all, 1 logs violated ones only, 0 logs none.
                if (msg.getType() == 1)
                {
                        // log every result when the throttle asks for it.
                        if ((crawlResult.getThrottle() & 2) == 2)
                        {
                                logCrawlResult(crawlResult);
                        }
                        // otherwise don't log unless a constraint was violated.
                        else if ((crawlResult.getWasViolated()) &&
                                 ((crawlResult.getThrottle() & 1) == 1))
                        {
                                logCrawlResult(crawlResult);
                        }
                }

                if (msg.getType() == 2)
                {
                        // A violation is written only when its own throttle has bit 1 set; the
                        // scratch object is cleared either way.
                        constraintViolation.copy(msg.getConstraintViolation());

                        // this is part of the "constraint violated" section.
                        if ((constraintViolation.getThrottle() & 1) == 1)
                        {
                                logConstraintViolation(constraintViolation);
                        }

                        // clear this data out.
                        constraintViolation.clear();
                }

                // Cleared after every message, so no field from one result can leak into the next
                // row.
                crawlResult.clear(); // clear out any lingering data
        }

        /**
         * do nothing, we don't take those type of trace messages.
         */
        public void handle(int msgId, TraceMsg msg) { } // trash all these

        /**
         * Opens the compressed report files in the work directory.
         */
        public boolean openResource()
        {
                // Stays false unless setupDirs succeeds and both writers open. A false setupDirs
                // returns false without any exception.
                boolean success = false;

                // Set before the files are opened, even if opening then fails. A false return
                // makes DataForwarder leave this filter out of its active array, so accept is not
                // asked in that case.
                shouldForward = true;

                String name_stat = tokenId + "_statistical.html.gz";
                String name_viol = tokenId + "_violations.html.gz";
                // Only names the session file; nothing is opened for it here. closeResource
                // includes it in the upload and deletes it.
                String name_sess = tokenId + ".session.gz";

                try
                {
                        // make sure the directories exist, creating them if needed.
                        if (setupDirs())
                        {
                                statisticsFile = new File(workdir, name_stat);
                                violationsFile = new File(workdir, name_viol);
                                sessionFile = new File(workdir, name_sess);

                                GZIPOutputStream gpsStat;
                                GZIPOutputStream gpsViol;

                                // Each report is UTF-8 text fed through its own gzip stream.
                                // Closing the PrintWriter in closeResource also closes the gzip
                                // stream, which writes its trailer.
                                gpsStat = new GZIPOutputStream(new FileOutputStream(statisticsFile));
                                OutputStreamWriter outputStreamWriterStat = new OutputStreamWriter(gpsStat, "UTF8");
                                statistical = new PrintWriter(outputStreamWriterStat);

                                gpsViol = new GZIPOutputStream(new FileOutputStream(violationsFile));
                                OutputStreamWriter outputStreamWriterViol = new OutputStreamWriter(gpsViol, "UTF8");
                                violations = new PrintWriter(outputStreamWriterViol);

                                // Reached only after both writers exist, so the log methods can
                                // write to either file.
                                success = true; // make it this far --> everything's good.
                        }
                }
                catch (IOException e)
                {
                        // could not open the filename specified, returning failure
                        e.printStackTrace(System.out);
                }

                return success;
        }

        /**
         * Closes the report files, persists the session and uploads the files.
         */
        public boolean closeResource()
        {
                boolean success = false;
                // Fixed upload order: session, violations, statistics.
                File []  files = { sessionFile, violationsFile, statisticsFile };

                // Cleared first, so accept refuses messages while the files are being closed.
                shouldForward = false;

                // assume the crawler is done, since being asked to close.
                sessionToken.setEndTime(new Date().getTime());

                // Null only if openResource never got as far as creating the writer.
                if (violations != null)
                {
                        violations.close();
                }

                if (statistical != null)
                {
                        statistical.close();                        
                }

                // now do something with the files.
                success = sessionToken.persistState(workdir);
                // The files are uploaded only after the session state was persisted. An
                // IOException during upload is printed, the report files are kept and false is
                // returned.
                if (success)
                {
                        try
                        {
                                BatchOutputStream batchOutputStream =
                                        new BatchOutputStream("com.syrerio.xtela.core.appsupport.parser.WSIParserService");

                                // The batch is bound to the parser service name. The adapter
                                // writes all three files under the task id, the record is marked
                                // and flushed, and the batch is closed in the finally block even
                                // when writing fails.
                                batchOutputStream.resetFlushAction();
                                FileUploadOutputStreamAdapter os =
                                        new FileUploadOutputStreamAdapter(taskId, batchOutputStream);

                                try
                                {
                                        os.writeFiles(files);
                                        batchOutputStream.markRecord();
                                        batchOutputStream.flush(false);
                                }
                                finally
                                {
                                        batchOutputStream.close();
                                }
                        }
                        catch (IOException e)
                        {
                                e.printStackTrace(System.out);
                                return false;
                        }
                }
                // delete the report files after each crawl.
                sessionFile.delete();
                violationsFile.delete();
                statisticsFile.delete();

                // False when persistState failed, in which case no upload was attempted.
                return success;
        }
        
        //=============================================================================
        // private methods used to actually write data to the stream.
        //=============================================================================
        private void logCrawlResult(CrawlResult n)
        {
                // Writes one seven-column row: URL, request type, status, last-modified date,
                // content length, aggregate size and referring URL. The parity flag picks the
                // background color, and the violated flag picks the font class. Example: a first,
                // non-violated row gets the first color with class resultseven, and the next row
                // the second color.
                String tableDataClause = "";
                if (evenResults)
                {
                        if (n.getWasViolated())
                        {
                                tableDataClause = "<td nowrap bgcolor=\"#D5D5EE\"><font class=\"violatedresulteven\">";
                                evenResults = false;
                        }
                        else
                        {
                                tableDataClause = "<td nowrap bgcolor=\"#D5D5EE\"><font class=\"resultseven\">";
                                evenResults = false;
                        }
                }
                else
                {
                        if (n.getWasViolated())
                        {
                                tableDataClause = "<td nowrap bgcolor=\"#F0F0F0\"><font class=\"violatedresultodd\">";
                                evenResults = true;
                        }
                        else
                        {
                                tableDataClause = "<td nowrap bgcolor=\"#F0F0F0\"><font class=\"resultsodd\">";
                                evenResults = true;
                        }
                }

                // start of Results table
                statistical.print("<tr>");

                statistical.print(tableDataClause);
                // colum 1; the url
                String url = escapeHtml(n.getProtocol() +
                                        "://" +
                                        n.getHost() +
                                        ":" +
                                        n.getPort() +
                                        n.getURI());
                if (n.getWasViolated())
                {
                        statistical.print("<a style=\"color:red\" href=\"" +
                                        url +
                                        "\">" +
                                        url +
                                        "</a>");
                }
                else
                {
                        statistical.print("<a href=\"" +
                                        url +
                                        "\">" +
                                        url +
                                        "</a>");
                }
                // Every cell closes its font and td and reopens with the same clause, so all seven
                // cells share the row's color and class.
                statistical.print("</font></td>" + tableDataClause);
                // colum 2; the transaction
                statistical.print(n.getRequestType());
                statistical.print("</font></td>" + tableDataClause);
                // colum 3; the response code
                statistical.print(n.getStatus());
                statistical.print("</font></td>" + tableDataClause);
                // colum 4; the last modified date
                statistical.print(formatLastModDate(n.getDateModified()));
                statistical.print("</font></td>" + tableDataClause);
                // colum 5; the size of the resource
                statistical.print(n.getContentLength());
                statistical.print("</font></td>" + tableDataClause);
                // colum 6; the aggregate size
                statistical.print(n.getAggregateSize());
                statistical.print("</font></td>" + tableDataClause);
                // colum 7; the referring url
                String referringUrl = escapeHtml(n.getReferringURL());
                statistical.print("<a href=\"" +
                                referringUrl +
                                "\">" +
                                referringUrl +
                                "</a>");
                // end of last column, finish out results table
                statistical.print("</font></td>");
                statistical.print("</tr>");
                // One row per line; the flush pushes each row through the gzip stream as it is
                // logged.
                statistical.print("\n");
        
                // flush it out, so we can benefit from any memory gains while continuing to run
                statistical.flush();
        }
        
        /**
         * Writes one four-column row: violation label, transaction URL, detail and referring URL.
         * Type 1 is page size, 2 response code, 3 missing content and 4 undesirable content; any
         * other type leaves the label and detail cells empty.
         */
        private void logConstraintViolation(ConstraintViolation n)
        {
                String tableDataClause = "";
                if (evenConstraint)
                {
                        tableDataClause = "<td nowrap bgcolor=\"#D5D5EE\"><font class=\"violatedresulteven\">";
                        evenConstraint = false;
                }
                else
                {
                        tableDataClause = "<td nowrap bgcolor=\"#F0F0F0\"><font class=\"violatedresultodd\">";
                        evenConstraint = true;
                }

                violations.print("<tr>");
                violations.print(tableDataClause);
                // column 1: violation type
                if (n.getType() == 1)
                {
                        violations.print("Page Size");
                }
                else if (n.getType() == 2)
                {
                        violations.print("Response Code");
                }
                else if (n.getType() == 3)
                {
                        violations.print("Content Missing");
                }
                else if (n.getType() == 4)
                {
                        violations.print("Undesirable Content Found");
                }

                violations.print("</font></td>" + tableDataClause); // column 2: the transaction url
                String transactionUrl = escapeHtml(n.getTransactionURL());
                violations.print("<a style=\"color:red\" href=\"" + transactionUrl + "\"");
                violations.print(">" + transactionUrl + "</a>");
                violations.print("</font></td>" + tableDataClause);

                // column 3: the violation details
                if (n.getType() == 1)
                {
                        // The detail cell follows the same type mapping: page size, response code,
                        // or the escaped search string for types 3 and 4.
                        violations.print(n.getPageSize());
                }
                else if (n.getType() == 2)
                {
                        violations.print(n.getResponseCode());
                }
                else if (n.getType() == 3)
                {
                        violations.print(escapeHtml(n.getSearchString()));
                }
                else if (n.getType() == 4)
                {
                        violations.print(escapeHtml(n.getSearchString()));
                }

                violations.print("</font></td>" + tableDataClause);

                // column 4: referring url
                String referringUrl = escapeHtml(n.getReferringURL());
                violations.print("<a href=\"" +
                                referringUrl +
                                "\">" +
                                referringUrl +
                                "</a>");

                violations.print("</font></td></tr>");

                // flush it out, so we can benefit from any memory gains while continuing to run
                violations.flush();
        }

        /**
         * Ends the current table and starts a new full-width table whose single row holds the
         * escaped message, centered. Later result rows are printed into this new table.
         */
        private void logConnectionError(String n)
        {
                statistical.print("</tr>");
                statistical.print("</table>");
                statistical.print("<table border=\"0\" width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">");
                statistical.print("<tr>");
                statistical.print("<td align=\"center\" nowrap class=\"connectionmesg\">"+escapeHtml(n)+"</td>");
                statistical.print("</tr>");

                //flush it out, so we can benefit from any memory gains while continuing to run
                statistical.flush();
        }

        //=============================================================================
        // private method used to report helper methods for managing dirs and files.
        //=============================================================================
        /**
         * called from openResource, it defines where on disk the compressed report files are stored.
         */
        private boolean setupDirs()
        {
                // Requires basedir to exist already, since it is never created. Each later mkdir
                // runs only if every earlier step succeeded. workdir is assigned even when ok is
                // false.
                boolean ok;

                File tmpdir = new File(basedir, "tmp");
                File SIdir = new File(tmpdir, "SI");

                ok = basedir.exists();
                if (ok && ! tmpdir.exists()) ok &= tmpdir.mkdir();
                if (ok && ! SIdir.exists()) ok &= SIdir.mkdir();
                workdir = new File(SIdir, "reports");
                if (ok && ! workdir.exists()) ok &= workdir.mkdir();

                return ok;
        }

        /**
         * Escapes the five HTML-special characters so URLs and search strings cannot break the
         * markup or the href attribute they are printed into.
         */
        static String escapeHtml(Object value)
        {
                // String.valueOf turns null into "null". Example: a<b&"c" becomes
                // a&lt;b&amp;&quot;c&quot;.
                String s = String.valueOf(value);
                StringBuffer out = new StringBuffer(s.length());
                for (int i = 0; i < s.length(); i++)
                {
                        char c = s.charAt(i);
                        switch (c)
                        {
                                case '&':  out.append("&amp;");  break;
                                case '<':  out.append("&lt;");   break;
                                case '>':  out.append("&gt;");   break;
                                case '"':  out.append("&quot;"); break;
                                case '\'': out.append("&#39;");  break;
                                default:   out.append(c);
                        }
                }
                return out.toString();
        }

        private String formatLastModDate(long dateModified)
        {
                StringBuffer str = new StringBuffer();
                // Zero or negative means no date is known and gives "Not Available". Other values
                // use the shared static formatter with the pattern "MMM dd, yyyy".
                if (dateModified <= 0)
                {
                        str.append("Not Available");
                }
                else
                {
                        simpleDateFormat.format(new Date(dateModified), str, fieldPosition);
                }

                return str.toString();
        }

}
