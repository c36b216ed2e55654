/*
 * Writes each crawl-result data message to a file as one record of space-separated fields, ending
 * it with a NUL character instead of a newline. openResource creates the file writer,
 * handle(DataMsg) gathers the result's fields into writerLogEntry, and closeResource closes the
 * writer. The other handle overloads ignore their messages. Each record is flushed as it is
 * written, so it is passed to the file stream before handle returns.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.availability.util.CLFTimestamper;
import com.syrerio.xtela.core.util.CommonUUID;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class HistoricalFileLogger implements DataFilter
{
   /**
    * Set to 0x4021; accept admits only msgIds whose bits all lie inside it.
    */
   private int register;

   PrintWriter pw;
   String filename;

   private String taskInfoID;
   private String endpointUUID;

   /**
    * Supplies the bracketed timestamp in every record.
    */
   CLFTimestamper clfTimestamper;

   private HistoricalFileLogger() {}

   public HistoricalFileLogger(String filename)
   {
      this.filename = filename;
      register = 0x4021;

      taskInfoID = "10122000";
      endpointUUID = "01011980";

      clfTimestamper = new CLFTimestamper();
   }

   public boolean openResource()
   {
      boolean result = false;

      try
      {
         // FileOutputStream without an append flag truncates an existing file, so each open starts
         // the log over; a failure leaves pw null and returns false.
         pw = new PrintWriter(new FileOutputStream(filename));
         result = true;
      } catch(IOException e) {}

      return result;
   }

   public boolean closeResource()
   {
      // Needs a successful openResource first, because pw is only created there.
      pw.close();

      return true;
   }

    public boolean accept(int msgId)
    {
      // Every set bit of msgId must also be set in register: 0x0021 and 0x4000 pass, 0x0002 fails,
      // and 0 passes trivially.
      return ( (register&msgId) == msgId);
    }

   public void handle(int msgId, DataMsg msg)
   {
      // Only type 1 messages become records; other data messages are dropped without notice.
      if( msg.getType() != 1 ) return;

      CrawlResult crawlResult = msg.getCrawlResult();

      // For example, request type GET, URI /a, protocol HTTP and version 1.1 give "GET /a
      // HTTP/1.1".
      String requestLine = crawlResult.getRequestType()+" "
         + crawlResult.getURI()+" "+crawlResult.getProtocol() + "/"
         + crawlResult.getProtocolVersion();

      writerLogEntry(CommonUUID.newUUID(),
               taskInfoID,
               crawlResult.getHost(),
               crawlResult.getLogName(),
               crawlResult.getAuthUser(),
               requestLine,
               crawlResult.getStatus(),
               crawlResult.getContentLength(),
               crawlResult.getPort(),
               crawlResult.getReferringURL(),
               crawlResult.getAggregateSize(),
               crawlResult.getConstraintViolations());
   }

   public void handle(int msgId, InfoMsg msg)
   {
   }

   public void handle(int msgId, DebugMsg msg)
   {
   }



   public void handle(int msgId, TraceMsg msg)
   {
   }

   private void writerLogEntry(String uuid,
                                 String taskInfo,
                                 String host,
                                 String logName,
                                 String authUser,
                                 String requestLine,
                                 int status,
                                 int contentLength,
                                 int port,
                                 String referringURL,
                                 int aggregateSize,
                                 Vector violations)
   {
      // Builds a record such as uuid task host - - [time] "GET /a HTTP/1.1" 200 512
      // AS=2048&PN=80&RU="-"&SSV="x"&SSA="". Empty text fields print as "-", and a null field
      // throws NullPointerException at equals.
      StringBuffer buffer = new StringBuffer();

      if(!uuid.equals(""))
         buffer.append(uuid);
      else
         buffer.append("-");

      buffer.append(" ");

      if(!taskInfoID.equals(""))
         buffer.append(taskInfoID);
      else
         buffer.append("-");

      buffer.append(" ");

      if(!host.equals(""))
         buffer.append(host);
      else
         buffer.append("-");

      buffer.append(" ");

      if(!logName.equals(""))
         buffer.append(logName);
      else
         buffer.append("-");

      buffer.append(" ");

      if(!authUser.equals(""))
         buffer.append(authUser);
      else
         buffer.append("-");

      buffer.append(" [");

      clfTimestamper.appendCurrentTimestamp(buffer);

      buffer.append("] \"");

      if(!requestLine.equals(""))
         buffer.append(requestLine);
      else
         buffer.append("-");

      buffer.append("\" ");

      // Numbers are written as they are, so a zero status or length prints 0 rather than "-".
      buffer.append(status);
      buffer.append(" ");

      buffer.append(contentLength);
      buffer.append(" ");
      buffer.append("AS="+aggregateSize);
      buffer.append("&PN="+port);
      // The quote opened here is closed by the first character that aggregateViolations returns.
      buffer.append("&RU=\"");
      if(!referringURL.equals(""))
         buffer.append(referringURL);
      else
         buffer.append("-");

      buffer.append(aggregateViolations(violations));

      // The NUL character, not a line break, separates records, so readers must split on it.
      buffer.append((char)0);

      pw.print(buffer.toString());

      pw.flush();
   }

   /**
    * Joins the search strings of type 4 violations into SSV and those of type 3 into SSA, skipping
    * all other types. Each string is followed by a comma and two spaces, and the last three
    * characters are then cut, so "a" and "b" give "a,  b". With no matching violations the field
    * is empty, as in SSA="".
    */
   private String aggregateViolations(Vector violations)
   {
      StringBuffer violationsBuffer = new StringBuffer();
      StringBuffer validationsBuffer = new StringBuffer();
      StringBuffer result = new StringBuffer();

      for(int i = 0; i < violations.size(); i++)
      {
            // Every element must be a ConstraintViolation, or the cast throws ClassCastException.
            ConstraintViolation violation = (ConstraintViolation)violations.elementAt(i);

            if(violation.getType() == 4)
            {
               violationsBuffer.append(violation.getSearchString());
               violationsBuffer.append(",  "); // This will be shorn off the end of the string later
            }
            else if(violation.getType() == 3)
            {
               validationsBuffer.append(violation.getSearchString());
               validationsBuffer.append(",  "); // This will be shorn off the end of the string later
            }
      }

      String ssv = violationsBuffer.toString();
      String ssa = validationsBuffer.toString();

      if(ssv.length() > 3)
         ssv = ssv.substring(0, ssv.length() - 3);

      if(ssa.length() > 3)
         ssa = ssa.substring(0, ssa.length() - 3);

      result.append("\"&SSV=\"");
      result.append(ssv);
      result.append("\"&SSA=\"");
      result.append(ssa);
      result.append("\"");

      return result.toString();
   }
}
