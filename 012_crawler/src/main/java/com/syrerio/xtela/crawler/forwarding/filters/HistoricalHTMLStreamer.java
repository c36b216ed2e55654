/*
 * Streams each crawl-result data message to a PrintWriter supplied by the caller, as one
 * HTML-escaped text line ending in "<br>". The open and close methods do nothing, so the caller
 * owns the writer and must close it. Unlike the file logger, the request method is always GET with
 * protocol version 1.0. The timestamp comes from a SimpleDateFormat followed by the zone offset,
 * and violations are printed with the Vector's own toString.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;

import java.io.PrintWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class HistoricalHTMLStreamer implements DataFilter
{
   private int register;

   PrintWriter pw;
   String filename;
   /**
    * Formats dates in the default time zone, the same zone whose offset is appended after them.
    */
   private SimpleDateFormat simpleDateFormat;

   private String taskInfoID;
   private String endpointUUID;

   public HistoricalHTMLStreamer(PrintWriter pw)
   {
      this.pw = pw;
      register = 0x4021;

      simpleDateFormat = new SimpleDateFormat();
      simpleDateFormat.applyPattern("dd/MMM/yyyy:HH:mm:ss");

      // Fixed text placed on either side of each transaction ID to form the log ID.
      taskInfoID = "TASK_INFO_ID";
      endpointUUID = "ENDPOINT_UUID";
   }

   public boolean openResource()
   {
      return true;
   }

   public boolean closeResource()
   {
      return true;
   }

    public boolean accept(int msgId)
    {
      return ( (register&msgId) == msgId);
    }

   public void handle(int msgId, DataMsg msg)
   {
      if( msg.getType() != 1 ) return;

      CrawlResult crawlResult = msg.getCrawlResult();

      // With transaction ID 42 this gives "TASK_INFO_ID42ENDPOINT_UUID".
      String logID = taskInfoID + crawlResult.getTransactionID() + endpointUUID;

      // The method and version are fixed: URI /a with protocol HTTP gives "GET /a HTTP/1.0"
      // whatever the result's own request type is.
      String requestLine = "GET "+crawlResult.getURI()+" "+
                           crawlResult.getProtocol() + "/1.0";

      writerLogEntry(logID,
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

   private void writerLogEntry(String logID,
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
      StringBuffer buffer = new StringBuffer();

      // The log ID is written unescaped, unlike the text fields that follow it.
      buffer.append(logID);

      buffer.append(" ");
      // Text values are written HTML-escaped: empty strings are not replaced and null becomes "null".
      buffer.append(CompressedReportLogger.escapeHtml(host));

      buffer.append(" ");
      buffer.append(CompressedReportLogger.escapeHtml(logName));

      buffer.append(" ");
      buffer.append(CompressedReportLogger.escapeHtml(authUser));

      buffer.append(" [");
      // Appends the date straight into buffer; the returned FieldPosition is not read.
      simpleDateFormat.format(new Date(), buffer, new FieldPosition(0));
      buffer.append(" ");
      // getRawOffset is in milliseconds, and is turned into hours and minutes in hhmm form.
      // For example, +1h (3600000 ms) prints 100, -5h prints -500 and +5h30 prints 530.
      int rawOffset = TimeZone.getDefault().getRawOffset();
      // getRawOffset leaves out daylight saving time, so the printed offset is the zone's standard
      // one.
      buffer.append(rawOffset / (60*60*1000) * 100 + (rawOffset / (60*1000)) % 60);

      buffer.append("] ");
      buffer.append(CompressedReportLogger.escapeHtml(requestLine));

      buffer.append(" ");
      buffer.append(status);

      buffer.append(" ");
      buffer.append(contentLength);

      buffer.append(" ");
      buffer.append(port);

      buffer.append(" \"");
      buffer.append(CompressedReportLogger.escapeHtml(referringURL));

      buffer.append("\" ");
      buffer.append(aggregateSize);
      buffer.append(" [");
      // Vector.toString already yields "[a, b]" from each element's toString, so the field appears
      // as [[a, b]] before escaping.
      buffer.append(CompressedReportLogger.escapeHtml(violations.toString()));
      buffer.append("]");
      // The "<br>" and println together end each entry, giving one HTML line break and one text
      // line per result.
      buffer.append("<br>");
      pw.println(buffer.toString());
      pw.flush();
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
}
