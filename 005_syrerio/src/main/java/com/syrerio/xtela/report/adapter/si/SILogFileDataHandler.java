/*
 * Exports crawler log files as tab-separated rows by chaining a template parser to CrawlerListener
 * and then to this handler. doExportOperation empties the target file. Then, for each DataSource,
 * it opens the file named by its data source type and feeds tokenized text to a ParserBean; each
 * resulting 'CrawlerStats' event reaches propertyChange, which appends one row. The fields ds,
 * writer, inputStream and exportTask carry state between these methods, so calls on one instance
 * must not overlap.
 */
package com.syrerio.xtela.report.adapter.si;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.parser.ParserBean;
import com.syrerio.xtela.core.util.StringtoStringArray;
import com.syrerio.xtela.core.util.TraceService;
import com.syrerio.xtela.report.adapter.common.DataExport;
import com.syrerio.xtela.report.adapter.common.DataSource;
import com.syrerio.xtela.report.common.ReportTraceService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.util.Vector;

public class SILogFileDataHandler implements PropertyChangeListener,
        DataExport {

    private DataSource ds;

    Vector resultSet = null;

    private boolean exportTask = false;

    private String exportFileName;

    private FileWriter writer;

    /**
     * Joins the SSA and SSV lists in the output with the same text CrawlerListener splits them on.
     */
    private static String stringDelim = ",  ";

    private static TraceService traceService = null;

    private static final String delim = "\t";

    private String dataSourceType;

    private InputStream inputStream = null;

    private TraceLogger trace = TracerFactory
        .getTracer("wsmreport");

    private static TraceLogger traceStatic = TracerFactory
        .getTracer("wsmreport");

    static {
        traceService = ReportTraceService.getTraceService("SILogFileDataHandler");
    }

    public void doExportOperation(Vector dataSet, String fileName)
            throws IOException {

        FileOutputStream tempFile = null;
        exportFileName = fileName;
        exportTask = true;

        // Opening and closing creates or truncates the file, so each export starts empty while
        // getResultSet appends to it.
        tempFile = new FileOutputStream(exportFileName);
        tempFile.close();

        // Each element must be a DataSource; ds hands it to getResultSet, whose return value is
        // not used here.
        for (int i = 0; i < dataSet.size(); i++) {
            ds = (DataSource) dataSet.elementAt(i);
            getResultSet();
        }

        exportTask = false;
    }

    private Vector getResultSet() throws IOException {
        // Log line template handed to the parser
        String schabelon[] = { "%R %t %H %n %u [%D] \"%E %r %v\" %c %b AS=%g&PN=%P&RU=\"%f\"&SSV=\"%C\"&SSA=\"%I\"\0EOL" };

        try {
            if (exportTask) {
                // Append mode keeps rows written for earlier data sources in the same export.
                writer = new FileWriter(exportFileName, true);
            }

            dataSourceType = (String) ds.getDataSourceType();
            StreamTokenizer streamTokenizer = new StreamTokenizer(
                    getInputStream());
            // All byte values 1 to 255 become word characters, so spaces and line breaks do not
            // split tokens; the 0 byte, as quote character, ends a word token.
            streamTokenizer.quoteChar(0);
            streamTokenizer.ordinaryChars(1, 255);
            streamTokenizer.wordChars(1, 255);

            ParserBean clfParserBean = new ParserBean(schabelon);

            // Events flow from the parser to CrawlerListener and on to this handler; both links
            // are set before the first parse call, so no field event is missed.
            CrawlerListener csList = new CrawlerListener();
            clfParserBean.addPropertyChangeListener(csList);
            csList.addPropertyChangeListener(this);

            while (streamTokenizer.nextToken() != StreamTokenizer.TT_EOF) {
                // Each token is parsed as one line with 'EOL' and a newline appended.
                clfParserBean.parse(streamTokenizer.sval + "EOL\n");
            }

            // Links are removed in the reverse order of adding; an exception skips this, but both
            // objects are local to this call.
            csList.removePropertyChangeListener(this);
            clfParserBean.removePropertyChangeListener(csList);
            if (exportTask) {
                writer.close();
            }

        } catch (Exception e) {
            // Any failure, a missing file included, is traced and swallowed, so the export goes on
            // with the next data source.
            if (((Gate) trace).isLogging()) {
                ((Logger) trace).exception(4L, this,
                    "getResultSet", e);
            }
        } finally {
            // Runs on success and failure alike; closing the writer a second time has no effect
            // under the Writer contract.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    // ignored while releasing the source
                }
                inputStream = null;
            }
            if (exportTask && writer != null) {
                try {
                    writer.close();
                } catch (IOException ioe) {
                    // ignored while releasing the export file
                }
            }
        }

        return resultSet;
    }

    public void propertyChange(PropertyChangeEvent event) {

        // Rows are written only during an export, and the record is cleared right after this
        // event, so every field is read here.
        if (event.getPropertyName().equals("CrawlerStats")) {
            if (((Gate) trace).isLogging()) {
                ((Logger) trace).text(1L, this,
                    "propertyChange", "im prop change: {0}", new Boolean(
                        exportTask));
            }

            CrawlerStatistics cStat = (CrawlerStatistics) event.getNewValue();
            if (exportTask == true) {
                try {

                    // Seventeen tab-separated columns and a newline, with the not-found list
                    // before the found list; flushing after each row keeps finished rows on disk
                    // if a later line fails.
                    writer.write(cStat.getRecordID() + delim);
                    writer.write(cStat.getTaskInfoID() + delim);
                    writer.write(cStat.getRequestIP() + delim);
                    writer.write(cStat.getUserName() + delim);
                    writer.write(cStat.getUserAuth() + delim);
                    writer.write(cStat.getDateStamp() + delim);
                    writer.write(cStat.getGMTOffset() + delim);
                    writer.write(cStat.getMethod() + delim);
                    writer.write(cStat.getURI() + delim);
                    writer.write(cStat.getProtocolVersion() + delim);
                    writer.write(cStat.getStatusCode() + delim);
                    writer.write(cStat.getContentLength() + delim);
                    writer.write(cStat.getReferringURL() + delim);
                    writer.write(cStat.getRequestPort() + delim);
                    writer.write(cStat.getAggregateSize() + delim);
                    writer.write(StringtoStringArray.stringArraytoString(cStat
                        .getStringNotFound(), stringDelim)
                            + delim);
                    writer.write(StringtoStringArray.stringArraytoString(cStat
                        .getStringFound(), stringDelim)
                            + "\n");
                    writer.flush();

                } catch (IOException e) {
                    if (((Gate) trace).isLogging()) {
                        ((Logger) trace).exception(4L, this,
                            "propertyChange", e);
                    }
                }
            }
        }
    }

    /* Opens the data source as a file; throws an IOException if the file
     * is not found.
     */
    private InputStream getInputStream() throws IOException {

        try {
            // The data source type is used as the file path; keeping the stream in a field lets
            // getResultSet close it.
            inputStream = new java.io.FileInputStream(dataSourceType);
        } catch (FileNotFoundException fnf) {
            if (((Gate) trace).isLogging()) {
                ((Logger) trace).exception(4L, this,
                    "getInputStream", fnf);
            }
            // FileNotFoundException is traced and rethrown as a plain IOException that names the
            // file.
            throw new IOException("the file " + dataSourceType
                    + " was not found");
        }
        return inputStream;
    }

    private static void TRACE(String msg) {

        // A static method has no instance logger, so this uses the static tracer under a fixed
        // class name.
        if (((Gate) traceStatic).isLogging()) {
            ((Logger) traceStatic)
                .text(
                    1L,
                    "com.syrerio.xtela.report.adapter.si.SILogFileDataHandler",
                    "DBG_println", "TRACE: {0}", msg);
        }
    }
}
