/*
 * Turns crawl results into batch records. A data message qualifies when its msgId carries all bits
 * of 0x4021, its result was not violated and its throttle has the 2 bit set; it then becomes one
 * NUL-ended text record written as UTF-8 to a BatchOutputStream. openResource must run first to
 * create the stream. handle fills the single reused crawlResult, batchCrawlResult formats and
 * writes it and flushes after every 101 records, and closeResource flushes what remains and closes
 * the stream. I/O failures are not thrown to the caller but reported through forwardingHook, and
 * since crawlResult and flushCount are instance state, calls to one instance must not overlap.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.availability.util.CLFTimestamper;
import com.syrerio.xtela.core.uploader.BatchOutputStream;
import com.syrerio.xtela.core.util.CommonUUID;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;

import java.io.IOException;
import java.util.Vector;

public class HistoricalXSiteForwarder implements DataFilter
{
   private int register;

   /**
    * One result object serves every message: it is filled at the start of handle and cleared at
    * its end.
    */
   private CrawlResult crawlResult;

   private String taskInfoID;
   private String taskConstraintsID;
   private String endpointID;
   private BatchOutputStream batchOutputStream;
   private CLFTimestamper clfTimestamper;

   private String[] contentViolationConstraints;
   private String[] contentValidationConstraints;
   private int[] responseCodeConstraints;
   private int minPageSize;
   private int maxPageSize;
   
   /**
    * Records written since the last flush; each periodic flush resets it to 0.
    */
   private int flushCount;

   /**
    * Receives every error and status report, so it must not be null.
    */
   private ForwardingHook forwardingHook;

   private HistoricalXSiteForwarder()
   {
   }

   public HistoricalXSiteForwarder(String taskInfoID,
                                   String taskConstraintsID,
                                   String endpointID,
                                   int minPageSize,
                                   int maxPageSize,
                                   int[] responseCodeConstraints,
                                   String[] contentViolationConstraints,
                                   String[] contentValidationConstraints,
                                   ForwardingHook forwardingHook)
   {
      this.register = 0x4021;

      crawlResult = new CrawlResult();

      this.taskInfoID = taskInfoID;
      this.taskConstraintsID = taskConstraintsID;
      this.endpointID = endpointID;
      this.forwardingHook = forwardingHook;
      clfTimestamper = new CLFTimestamper();
      
      flushCount = 0;
   }

    public boolean accept(int msgId)
    {
      // Every set bit of msgId must lie inside 0x4021: 0x4021 and 0x0001 pass, while 0x0002 fails.
      return ( (register&msgId) == msgId);
    }

    public boolean openResource()
    {
      boolean result = false;

      try
      {
          // A failure here leaves batchOutputStream null, and result stays false and is reported
          // to the hooks.
          batchOutputStream =
                new BatchOutputStream(
                        "com.syrerio.xtela.core.appsupport.parser.CrawlerParserService",
                        false);

          result = true;
      }
      catch(IOException e)
      {
          forwardingHook.debugHook("DEBUG_MESSAGE",
               "IOException in: HistoricalXSiteForwarder.openResource()\n");
          forwardingHook.debugHook("DEBUG_THROWABLE", e);
          forwardingHook.infoHook("INFO",
               "IOException in: HistoricalXSiteForwarder.openResource()\n");
      }

	  // Runs on success and on failure, so every open attempt is announced.
	  forwardingHook.infoHook("INFO",
           "Result for attempt to open resource (HistoricalXSiteForwarder): "+result);

	  return result;
    }

   public boolean closeResource()
   {
      boolean result = false;
   
	  try
	  {
         // The inner finally closes the stream even when the flush throws. result becomes true
         // only if both steps succeed, and an IOException from either goes to the hooks.
         try
         {
            batchOutputStream.flush(false);
         }
         finally
         {
            batchOutputStream.close();
         }
         result = true;
      } catch(IOException e)
	  {
		  forwardingHook.debugHook("DEBUG_MESSAGE",
               "IOException in: HistoricalXSiteForwarder.closeResource()\n");
		  forwardingHook.debugHook("DEBUG_THROWABLE", e);
		  forwardingHook.infoHook("INFO",
               "IOException in: HistoricalXSiteForwarder.closeResource()\n");
      }
	  
	  return result;
   }

   /**
    * Not used by this filter
    */
   public void handle(int msgId, InfoMsg msg)
   {
   }

   /**
    * Not used by this filter
    */
   public void handle(int msgId, DebugMsg msg)
   {
   }

   /**
    * Batches crawl results that were not violated and are throttled for historical data.
    */
   public void handle(int msgId, DataMsg msg)
   {
      // All three bits must be set, which is stricter than accept: 0x4021 passes, while 0x0021
      // does nothing.
      if( (msgId & 0x4021) == 0x4021 )
      {	 
		 // The message's result is copied into the shared field rather than kept by reference.
		 crawlResult.copy(msg.getCrawlResult());
		 
	     if(!crawlResult.getWasViolated())
		 {			
		    // Any throttle with the 2 bit set qualifies: 2 and 3 pass, 1 and 4 do not.
		    if((crawlResult.getThrottle() & 2) == 2)
		    {      
		       batchCrawlResult();
		    }
		 }
		 
	     // Clearing runs whether or not a record was written, so no field carries over to the next
	     // message.
	     crawlResult.clear();
	  }
   }

   /**
    * Not used by this filter
    */
   public void handle(int msgId, TraceMsg msg)
   {
   }
   
   /**
    * Uses the same layout as the file logger: uuid, task ID, host, log name, auth user,
    * [timestamp], quoted request line, status and length. Then come AS, PN and RU joined by &,
    * followed by SSV and SSA from aggregateViolations. Empty text fields print as "-". A null one
    * throws NullPointerException out of handle, because these checks run before the try block.
    */
   private void batchCrawlResult()
   {
	   StringBuffer buffer = new StringBuffer();	   
      String requestLine = crawlResult.getRequestType()+" "
         + crawlResult.getURI()+" "+crawlResult.getProtocol() + "/"
         + crawlResult.getProtocolVersion();      
	   
      buffer.append(CommonUUID.newUUID());
      buffer.append(" ");

      if (!taskInfoID.equals(""))
         buffer.append(taskInfoID);
      else
         buffer.append("-");

      buffer.append(" ");
      
      if (!crawlResult.getHost().equals(""))
         buffer.append(crawlResult.getHost());
      else
         buffer.append("-");

      buffer.append(" ");
      
      if (!crawlResult.getLogName().equals(""))
         buffer.append(crawlResult.getLogName());
      else
         buffer.append("-");

      buffer.append(" ");
      
      if (!crawlResult.getAuthUser().equals(""))
         buffer.append(crawlResult.getAuthUser());
      else
         buffer.append("-");

      buffer.append(" [");
      
      clfTimestamper.appendCurrentTimestamp(buffer);

      buffer.append("] \"");
      
      if (!requestLine.equals(""))
         buffer.append(requestLine);
      else
         buffer.append("-");

      buffer.append("\" ");
      buffer.append(crawlResult.getStatus());
      buffer.append(" ");
      buffer.append(crawlResult.getContentLength());
      buffer.append(" ");
      buffer.append("AS=" + crawlResult.getAggregateSize());
      buffer.append("&PN=" + crawlResult.getPort());
      // The quote opened here is closed by the first character of the string that
      // aggregateViolations returns.
      buffer.append("&RU=\"");
      
      if (!crawlResult.getReferringURL().equals(""))
         buffer.append(crawlResult.getReferringURL());
      else
         buffer.append("-");
      
      buffer.append(aggregateViolations(crawlResult.getConstraintViolations()));
      // A NUL character ends each record's text, as in the file logger.
      buffer.append((char) 0);
	  
      try
      {
          // Text is encoded as UTF-8 bytes; an unsupported encoding surfaces as an IOException
          // subclass and is reported like a write failure.
          batchOutputStream.write(buffer.toString().getBytes("UTF-8"));
		  // Called once after each record's bytes are written.
		  batchOutputStream.markRecord();
		  
		  flushCount++;
	  
	  	  // The count is checked after incrementing, so the flush happens on the 101st record
	  	  // since the last one: after 100 writes flushCount is 100, and the next write makes it
	  	  // 101.
	  	  if(flushCount > 100)
		  {
		     batchOutputStream.flush(false);
		     flushCount = 0;
		  }
      }
      catch(IOException e)
      {
          forwardingHook.debugHook("DEBUG_MESSAGE",
                       "IOException generated in HistoricalXSiteForwarder.batchCrawlResult():");
          forwardingHook.debugHook("DEBUG_THROWABLE", e);
		  forwardingHook.infoHook("INFO",
               "IOException in: HistoricalXSiteForwarder.batchCrawlResult()\n");
		  
	   }
      catch(Exception e)
      {
          // Catches other failures, such as the NullPointerException from writing when
          // openResource failed and batchOutputStream is null; the record is lost but handle
          // returns normally.
          forwardingHook.debugHook("DEBUG_MESSAGE",
                       "Exception generated in HistoricalXSiteForwarder.batchCrawlResult():");
          forwardingHook.debugHook("DEBUG_THROWABLE", e);
		  forwardingHook.infoHook("INFO",
                      "Exception generated in HistoricalXSiteForwarder.batchCrawlResult():");
	  }
   }
   
   /**
    * Follows the same rules as the file logger: type 4 search strings go to SSV and type 3 to SSA,
    * other types are skipped, and the trailing ",  " is cut, so "a" and "b" give SSV="a,  b".
    */
   private String aggregateViolations(Vector violations)
   {
      StringBuffer violationsBuffer = new StringBuffer();
      StringBuffer validationsBuffer = new StringBuffer();
      StringBuffer result = new StringBuffer();
      
      for(int i = 0; i < violations.size(); i++)
      {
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
