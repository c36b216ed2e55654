/*
 * Turns crawl results from data messages into one log-style record per violated result, uploads
 * that record through a batch output stream, and raises alert events through the server's event
 * dispatcher. openResource must run before any handle call, because it fetches the dispatcher and
 * opens the stream; closeResource flushes and closes the stream. handle(int, DataMsg) copies each
 * result into a reused CrawlResult, then persistCrawlResult first builds and uploads the record,
 * leaving its text in eventRecord, and then queues the result's events. Events are not sent at
 * once: each is parked in a holder and sent only when the next one is queued or the resource
 * closes. Every send is retried with pauses on failure, and info messages of type 2 send a task
 * event directly, bypassing the holder.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.availability.util.CLFTimestamper;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.kernel.PDDateTime;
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
import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * The <CODE>RealtimeXSiteForwarder</CODE> forwards CrawlResult information
 * to the batch upload output stream for the CrawlerParserService and
 * fires events for the constraint violations found.
 *
 */
public class RealtimeXSiteForwarder implements DataFilter {
 
   /**
    * Holds a bit map of desired event types.
    */
   private int register;
   
   private ConstraintViolation constraintViolation;
   /**
    * Reused for every data message: handle fills it by copy and clears it afterwards, and the
    * persist and event helpers read it in between.
    */
   private CrawlResult crawlResult;
   
   /**
    * Written as the record's second field, or "-" when empty, and passed on every notify call.
    */
   private String taskInfoID;
   private String taskConstraintsID;
   /**
    * Sent as the endpoint on every event and prefixed to each uploaded record; task info events
    * also pass it as their location.
    */
   private String endpointID;
    
   /**
    * Fetched from the server access manager in openResource and used for every notify call.
    */
   private EventDispatcher eventDispatcher;
 
   /**
    * Event type codes passed to the dispatcher: the first for task info events, then page size,
    * response code, content violation and content validation, matching the choices made in
    * fireCrawlResultEvents.
    */
   private static final String SITASKEVENT        = "0x100000";
   private static final String SIAPSVIOLATION     = "0x100001";
   private static final String SIRCVIOLATION      = "0x100002";
   private static final String SISSVVIOLATION     = "0x100003";
   private static final String SISSAVIOLATION     = "0x100004";

   private String[] contentViolationConstraints;
   private String[] contentValidationConstraints;
   private int[] responseCodeConstraints;
   
   /**
    * Read only when building the expected-size argument of page-size events.
    */
   private int minPageSize;
   private int maxPageSize;
   /**
    * Space-joined forms of the constructor's constraint arrays, built once and reused as the
    * expected-value argument of each event.
    */
   private String allValidationConstraints;
   private String allViolationConstraints;
   private String allResponseCodeConstraints;
   /**
    * Always 0 here; every violation event uses it, while task info events use 30.
    */
   private int defaultPriority;

   /**
    * Supplies the bracketed timestamp of each uploaded record.
    */
   private CLFTimestamper clfTimestamper;

   /**
    * Opened in openResource, written and flushed once per violated result, and closed in
    * closeResource.
    */
   private BatchOutputStream batchOutputStream;

   /**
    * Pause in milliseconds between dispatch retries.
    */
   private long timeToSleep;

   private String taskName;   
   /**
    * Receives all info and debug logging, including upload and dispatch failures.
    */
   private ForwardingHook forwardingHook;
   private RealtimeEventsHolder realtimeEventsHolder;
   /**
    * Text of the last record built by persistCrawlResultStatistics, without the endpoint prefix or
    * NUL terminator; null until the first record is built. The holder copies it into each held
    * event, and task info events send it unchanged.
    */
   private String eventRecord;

   
   private RealtimeXSiteForwarder() {
   
   }


   public RealtimeXSiteForwarder(String taskInfoID,
                                 String taskConstraintsID,
                                 String endpointID,
                                 int minPageSize,
                                 int maxPageSize,
                                 int[] responseCodeConstraints,
                                 String[] contentViolationConstraints,
                                 String[] contentValidationConstraints,
                                 String taskName,
                                 ForwardingHook forwardingHook) {
      
      register = 16433;
      
      constraintViolation = new ConstraintViolation();
      crawlResult = new CrawlResult();
      // One holder per forwarder carries the single pending event across results and into
      // closeResource.
      realtimeEventsHolder = new RealtimeEventsHolder();

      this.taskInfoID = taskInfoID;
      this.taskConstraintsID = taskConstraintsID;
      this.endpointID = endpointID;
      this.minPageSize = minPageSize;
      this.maxPageSize = maxPageSize;
      this.responseCodeConstraints = responseCodeConstraints;
      this.contentViolationConstraints = contentViolationConstraints;
      this.contentValidationConstraints = contentValidationConstraints;
      this.taskName = taskName;
      this.forwardingHook = forwardingHook;
      

      // Flattened once here so each event can reuse the joined text instead of rebuilding it.
      allViolationConstraints = flattenStringViolations(contentViolationConstraints);
      allValidationConstraints = flattenStringViolations(contentValidationConstraints);
      allResponseCodeConstraints = flattenIntViolations(responseCodeConstraints);

      defaultPriority = 0;
      
      clfTimestamper = new CLFTimestamper();

      timeToSleep = 1250L;
   }
     
   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#accept(int)
    */
   public boolean accept(int flags) {
      // Passes only when every bit set in flags is also set in register; flags of 0 always pass.
      return ((register & flags) == flags);
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#openResource()
    */
   public boolean openResource() {
      boolean opened = false;
     
      // Event Dispatcher to send the alerts 
      eventDispatcher = ServerAccessMgr.getInstance().getEventDispatcher();
    
      // Batch Uploader to upload to the CrawlerParser Service 
      try {
         // The class name identifies the service that receives the upload. If the constructor
         // throws, the field stays unset, and the method logs through the hook and returns false.
         batchOutputStream = 
           new BatchOutputStream("com.syrerio.xtela.core.appsupport.parser.CrawlerParserService", 
                                 false);
         opened = true;
      } catch(IOException e) {

         forwardingHook.debugHook("DEBUG_MESSAGE", "IOException in: RealtimeXSiteForwarder.openResource()\n"); 
         forwardingHook.debugHook("DEBUG_THROWABLE", e); 
         forwardingHook.infoHook("INFO", "The Batch Upload stream has encountered an unanticipated critical failure"); 
      } 

      // Logged whether or not the open worked.
      forwardingHook.infoHook("INFO", 
                              "Result for attempt to open resource (RealtimeXSiteForwarder): " + opened);
      
      return opened;
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#closeResource()
    */
   public boolean closeResource() {
      
      // Dispatch the event held in the Events Holder before flushing
      if (realtimeEventsHolder.isFireEvent()) {
         dispatchEvent(realtimeEventsHolder.getEventType(),
                       realtimeEventsHolder.getPriority(),
                       realtimeEventsHolder.getLocation(),
                       realtimeEventsHolder.getDate(),
                       realtimeEventsHolder.getRecordID(), 
                       realtimeEventsHolder.getMessage(),
                       realtimeEventsHolder.getRecord());
         // Cleared so that the held event cannot be sent a second time.
         realtimeEventsHolder.clear();
      }
      
      // close runs in finally, so the stream is closed even when the last flush throws; an
      // IOException from either call is logged, and the method still returns true.
      try {
         try {
            batchOutputStream.flush(false);
         } finally {
            batchOutputStream.close();
         }
      } catch(IOException e) {
         forwardingHook.debugHook("DEBUG_MESSAGE", "IOException in: RealtimeXSiteForwarder.closeResource()\n"); 
         forwardingHook.debugHook("DEBUG_THROWABLE", e); 
         forwardingHook.infoHook("INFO", "IOException in: RealtimeXSiteForwarder.closeResource()\n"); 
      }
      return true;
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#handle(int, InfoMsg)
    */
   public void handle(int flags, InfoMsg msg) {

      // For info messages of type 2, notify SITASKEVENT
      if (msg.getType() == 2) {
         RBMsg message = null;
         Date date = new Date();

         Serializable[] msgArgs = { taskName, msg.getAnnotation() };
         // The arguments are the task name and the message's annotation.
         message = new RBMsg("001", "com.syrerio.xtela.crawler.CrawlerMessages", msgArgs);
           
         int priority = 30;
         String eventType = SITASKEVENT;
         // Sent at once, not held, with priority 30, endpointID as location and taskInfoID as
         // record id. The record passed is the most recent one built, which may belong to an
         // earlier result or still be null.
         dispatchEvent(eventType, priority, endpointID, date, taskInfoID, message, eventRecord); 
      }
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#handle(int, DebugMsg)
    */
   public void handle(int flags, DebugMsg msg) {

   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#handle(int, DataMsg)
    */
   public void handle(int flags, DataMsg msg) {
      // Copies the message's result into the reused field so the helpers can read it through
      // crawlResult; clear at the end empties it for the next message.
      crawlResult.copy(msg.getCrawlResult());

      // Only violated results whose throttle has its lowest bit set are uploaded and alerted; all
      // other results are dropped.
      if (crawlResult.getWasViolated() &&
          (crawlResult.getThrottle() & 1) == 1) {
         persistCrawlResult();
      }
      crawlResult.clear();
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter
    *      #handle(int, TraceMsg)
    */
   public void handle(int flags, TraceMsg msg) {

   }
   
   /**
    * Writes crawl result info to the batch upload stream and fires the alerts
    */
   private void persistCrawlResult() {
      // One date and one UUID serve both the uploaded record and every event of this result, which
      // links them by record id.
      Date date = new Date();
      String uuid = CommonUUID.newUUID();

      // Type 4 collects content-violation search strings and type 3 content-validation ones, each
      // in list order.
      String[] contentViolations = aggregateSearchStringResults(crawlResult.getConstraintViolations(), 
                                                                4);
      String[] contentValidations = aggregateSearchStringResults(crawlResult.getConstraintViolations(),
                                                                3);
      // The record is built before the events because building it sets eventRecord, which each
      // held event copies; reversing the calls would attach the previous result's record.
      String location = crawlResult.getURLString();

      //THIS PART IS WRITING THE RECORD OUT TO THE BATCH UPLOAD STREAM 
      persistCrawlResultStatistics(uuid,
                                   date,
                                   contentViolations,  
                                   contentValidations);

      //THIS PART IS FIRING THE ALERTS 
      fireCrawlResultEvents(uuid,
                            location,
                            contentViolations,
                            contentValidations,
                            date);
      
   }

   /**
    * Persists summarized values of CrawlResult objects.
    *
    * Aggregation is required if more than one value is defined within 
    * any of its constraints.  The values from each constraint are separated by a 
    * comma. The different constraint values are separated by an "&".
    * 
    * @param uuid the universal unique identifier for the current 
    *        crawl results
    * @param date the date that the current crawl results were retrieved
    * @param contentViolations the search strings of the content
    *        violations
    * @param contentValidations the search strings of the content
    *        validations
    */
   private void persistCrawlResultStatistics(String uuid,
                                             Date date,
                                             String[] contentViolations,
                                             String[] contentValidations) {
      
      StringBuffer strBuff = new StringBuffer();
      // Joins four parts with spaces and a slash, so the parts GET, /a, HTTP and 1.1 give GET /a
      // HTTP/1.1.
      String requestLine = crawlResult.getRequestType() + " "  +
                           crawlResult.getURI() + " " +
                           crawlResult.getProtocol() + "/" +
                           crawlResult.getProtocolVersion();

      // Fields follow a common log line: uuid, task id, host, log name, auth user, bracketed
      // timestamp, quoted request line, status and content length, then an extension of &-joined
      // key=value pairs. Empty text fields are written as "-".
      strBuff.append(uuid);
      strBuff.append(" ");
      if (!taskInfoID.equals("")) 
         strBuff.append(taskInfoID);
      else strBuff.append("-");   
      strBuff.append(" ");

      if (!crawlResult.getHost().equals(""))
         strBuff.append(crawlResult.getHost());
      else strBuff.append("-");   
      strBuff.append(" ");

      if (!crawlResult.getLogName().equals(""))
         strBuff.append(crawlResult.getLogName());
      else strBuff.append("-");   
      strBuff.append(" ");

      if (!crawlResult.getAuthUser().equals(""))
         strBuff.append(crawlResult.getAuthUser());
      else strBuff.append("-");   
      strBuff.append(" [");
      // The timestamp is taken from the timestamper at the moment the record is written.
      clfTimestamper.appendCurrentTimestamp(strBuff);
      strBuff.append("] \"");
      if (!requestLine.equals(""))
         strBuff.append(requestLine);
      else strBuff.append("-");   
      strBuff.append("\" ");
      // Status and content length are appended as returned, without any "-" substitution.
      strBuff.append(crawlResult.getStatus());
      strBuff.append(" ");
      strBuff.append(crawlResult.getContentLength());
      strBuff.append(" "); 
      // AS, PN and RU carry the aggregate size, the port and the referring URL. RU's value opens a
      // quote here that the string from aggregateViolations closes.
      strBuff.append("AS=" + crawlResult.getAggregateSize());
      strBuff.append("&PN=" + crawlResult.getPort());
      strBuff.append("&RU=\"");

      if (!crawlResult.getReferringURL().equals(""))
         strBuff.append(crawlResult.getReferringURL());
      else strBuff.append("-");   

      // With an empty referring URL, two content violations a and b and no validations, the tail
      // reads RU="-"&SSV="a,  b"&SSA="".
      strBuff.append(aggregateViolations(crawlResult.getConstraintViolations())); 
     
      // Captured before framing, so events carry the bare record.
      eventRecord = strBuff.toString();
       
      // Prefix the record with the endpoint ID, NUL-separated
      strBuff.insert(0, endpointID + "\0"); 

      // With the leading endpointID and NUL, the uploaded form is endpointID, NUL, record, NUL.
      strBuff.append("\0");

      try {
         // Encoded as UTF-8; markRecord follows each single-record write, and the stream is
         // flushed for every result.
         byte[] toUpload = strBuff.toString().getBytes("UTF-8");
         batchOutputStream.write(toUpload);
         batchOutputStream.markRecord();
         batchOutputStream.flush(false);
         
      } catch(IOException e) {
         forwardingHook.debugHook("DEBUG_MESSAGE", "IOException in: RealtimeXSiteForwarder.persistCrawlResultStatistics()\n"); 
         forwardingHook.debugHook("DEBUG_THROWABLE", e); 
         forwardingHook.infoHook("INFO", "The batch uploader has encountered an unanticipated critical failure while "
                + "attempting to upload the following file: \"" + strBuff.toString() + "\""); 
      } catch(Exception e) {

         // Any other Exception is logged the same way, so no Exception from the upload leaves this
         // method; the full record text goes into the info message.
         forwardingHook.debugHook("DEBUG_MESSAGE", "Exception in: RealtimeXSiteForwarder.persistCrawlResultStatistics()\n"); 
         forwardingHook.debugHook("DEBUG_THROWABLE", e); 
         forwardingHook.infoHook("INFO", "The batch uploader has encountered an unanticipated critical failure while "
                + "attempting to upload the following file: \"" + strBuff.toString() + "\""); 
      }
   }

   
   /**
    * Builds the SSV and SSA extension from the result's violations. Type 4 search strings go to
    * SSV and type 3 strings go to SSA, each followed by a comma and two spaces; with no matches,
    * the value is empty.
    */
   private String aggregateViolations(Vector violations) {  
      StringBuffer strBuffSSV = new StringBuffer();     
      StringBuffer strBuffSSA = new StringBuffer();     
      StringBuffer strBuff = new StringBuffer();
      for (int i = 0; i < violations.size(); i++) {
         ConstraintViolation constraintViolation = 
                             (ConstraintViolation) violations.elementAt(i) ;
         if (constraintViolation.getType() == 4) {
            strBuffSSV.append(constraintViolation.getSearchString());
            strBuffSSV.append(",  ");
         } else
         if (constraintViolation.getType() == 3) {
            strBuffSSA.append(constraintViolation.getSearchString());
            strBuffSSA.append(",  ");
         }
      }

      String SSV = strBuffSSV.toString();
      String SSA = strBuffSSA.toString();
      // Cutting three characters removes the final comma and its two spaces, so "a,  b,  " becomes
      // "a,  b".
      if (SSV.length() > 3)
         SSV = SSV.substring(0, SSV.length() - 3);
      if (SSA.length() > 3)
         SSA = SSA.substring(0, SSA.length() - 3);

      // Starts with a quote that closes the RU value opened by the caller.
      strBuff.append("\"&SSV="); 
      strBuff.append("\""); 
      strBuff.append(SSV);   
      strBuff.append("\""); 
      strBuff.append("&SSA="); 
      strBuff.append("\""); 
      strBuff.append(SSA);   
      strBuff.append("\"");
      return strBuff.toString();
   }

   /**
    * Queues the current result's events through dispatchCrawlResults: at most one for all content
    * violations, at most one for all content validations, then one per response-code violation and
    * one per page-size violation, in list order. Every message uses key 002 with the task name,
    * location, found value and expected value as arguments.
    */
   private void fireCrawlResultEvents(String uuid,
                                      String location,
                                      String[] contentViolations,
                                      String[] contentValidations,
                                      Date date) {

     //Constraint violations    
     Vector constraintViolations = crawlResult.getConstraintViolations(); 

     //content violations  
     if (contentViolations != null && 
         contentViolations.length > 0) {

         RBMsg message = null;
         Serializable[] msgArgs = 
                 { taskName, 
                   makeStringEventFriendly(location),
                   makeStringEventFriendly(flattenStringViolations(contentViolations)),
                   makeStringEventFriendly(allViolationConstraints)
                 };
         // Violations and validations share key 002 and differ only in event type and in which
         // constraint list is passed.
         message = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages", msgArgs);
    
         int priority = defaultPriority;
         String eventType = SISSVVIOLATION;
         dispatchCrawlResults(eventType, priority, location, date, uuid, message);
     } 

     //validation content  
     if (contentValidations != null && 
         contentValidations.length > 0) {

         RBMsg message = null;
         
         Serializable[] msgArgs = 
                 { taskName, 
                   makeStringEventFriendly(location),
                   makeStringEventFriendly(flattenStringViolations(contentValidations)),
                   makeStringEventFriendly(allValidationConstraints)
                 };
         message = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages", msgArgs);
          
         int priority = defaultPriority;
         String eventType = SISSAVIOLATION;
         dispatchCrawlResults(eventType, priority, location, date, uuid, message);
     } 

     // go through Constraint Violations holding different type of violations
     for (int i=0; i<constraintViolations.size(); i++) {  
        //response code
        if (((ConstraintViolation)constraintViolations.elementAt(i)).getType() ==
            2) {

           RBMsg message = null;
             
           // The arguments are the response code found and all configured response codes,
           // space-joined.
           Serializable[] msgArgs = 
                   { taskName, 
                     makeStringEventFriendly(location),
                     Integer.toString(((ConstraintViolation)constraintViolations.elementAt(i)).getResponseCode()),
                     allResponseCodeConstraints
                   };
           message = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages", msgArgs);
              
           int priority = defaultPriority;
           String eventType = SIRCVIOLATION;
           dispatchCrawlResults(eventType, priority, location, date, uuid, message);
        } 

        //page size constraint violation
        if (((ConstraintViolation)constraintViolations.elementAt(i)).getType() ==
            1) {

           RBMsg message = null;
              
           // The expected size shown is the maximum when the page was larger than it, otherwise
           // the minimum. With min 100 and max 5000, a page size of 6000 reports 5000 and a page
           // size of 50 reports 100.
           int size =  minPageSize; 
           if (((ConstraintViolation)constraintViolations.elementAt(i)).getPageSize() >
               maxPageSize) {
              size = maxPageSize;
           }

           Serializable[] msgArgs = 
                   { taskName, 
                     makeStringEventFriendly(location),
                     Integer.toString(((ConstraintViolation)constraintViolations.elementAt(i)).getPageSize()),
                     Integer.toString(size) 
                   };
           message = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages", msgArgs);

           int priority = defaultPriority;
           String eventType = SIAPSVIOLATION;
           dispatchCrawlResults(eventType, priority, location, date, uuid, message);
        }
     }
   }


   /**
    * Sends the previously held event, if any, and holds this one in its place. Each event
    * therefore goes out only when the next one is queued or closeResource runs, so a result's last
    * event can wait until a later result produces an event.
    */
   private void dispatchCrawlResults(String eventType,
                                     int priority,
                                     String location,
                                     Date date,
                                     String uuid,  
                                     RBMsg message) {

      //FIRE THE PREVIOUSLY HELD EVENT, IF ANY
      if (realtimeEventsHolder.isFireEvent()) { 
         dispatchEvent(realtimeEventsHolder.getEventType(),
                       realtimeEventsHolder.getPriority(),
                       realtimeEventsHolder.getLocation(),
                       realtimeEventsHolder.getDate(),
                       realtimeEventsHolder.getRecordID(), 
                       realtimeEventsHolder.getMessage(),
                       realtimeEventsHolder.getRecord());
         // Cleared before the new event is stored; currentEvent sets upload again.
         realtimeEventsHolder.clear();
      }  

      //HOLD THE CURRENT EVENT 
      realtimeEventsHolder.currentEvent(eventType,
                                        priority,
                                        location,
                                        date,
                                        uuid,
                                        message);
   }


   /**
    * Dispatches the event through the event dispatcher, retrying up to
    * five times on failure.
    */
   private void dispatchEvent(String eventType,
                              int priority,
                              String location,
                              Date date,
                              String uuid,  
                              RBMsg message,
                              String record) {  
      int count = 0;
      boolean dispatch = true;
      // The English display text and the timestamp are computed once and reused in the log line of
      // every attempt.
      String annotation = message.getDisplayString(Locale.ENGLISH);
      String timestamp = PDDateTime.toValue(date).toString();
      // Failures at count 0 to 4 retry, which allows six attempts in total. With the 1250 ms pause
      // that adds up to about 6.25 s of sleep before giving up. An interrupt (the endpoint's stop)
      // ends the retries and stays set on the thread.
      while (dispatch) {
         try {

            // Logged on each attempt, so a retried event appears once per try.
            forwardingHook.infoHook("INFO", "Entering dispatchEvent with: " + " - eventType=" + 
                              eventType + " - priority=" + priority + " - endpointID=" + endpointID + 
                              " - location=" + location + " - timestamp=" + timestamp + 
                              " - taskInfoID=" + uuid + " - taskConstraintsID=" + taskConstraintsID + 
                              " - msg=" + annotation);
    
            // pass the event's record along with the event
            eventDispatcher.notify(eventType, priority, endpointID, location, date, uuid, taskConstraintsID, message, taskInfoID, record);
            // Reached only when notify returns without throwing, which ends the loop.
            dispatch = false;
         } catch(IOException e) {
            if (count < 5) {

               forwardingHook.infoHook("INFO", "DispatchEvent connection error; Retry Number: " + count);
               forwardingHook.infoHook("INFO", "SLEEPING ....., QUIET PLEASE");
               count++;
               doSleep();
               dispatch = !Thread.currentThread().isInterrupted();

            } else {
               // Once the retries run out, the event is dropped after logging; the method never
               // throws.
               forwardingHook.debugHook("DEBUG_MESSAGE", "IOException in: RealtimeXSiteForwarder.dispatchEvent()\n"); 
               forwardingHook.debugHook("DEBUG_THROWABLE", e); 
               forwardingHook.infoHook("INFO", "The Event Dispatcher has encountered a critical "
                         + "problem while attempting to notify the following event");
               dispatch = false;
            }
         } catch(Exception e) {
            // Any other exception follows the same retry path as an IOException.
            if (count < 5) {

               forwardingHook.infoHook("INFO", "DispatchEvent connection error; Retry Number: " + count);
               forwardingHook.infoHook("INFO", "SLEEPING ....., QUIET PLEASE");
               count++;
               doSleep();
               dispatch = !Thread.currentThread().isInterrupted();

            } else {
               forwardingHook.debugHook("DEBUG_MESSAGE", "Exception in: RealtimeXSiteForwarder.dispatchEvent()\n"); 
               forwardingHook.debugHook("DEBUG_THROWABLE", e); 
               forwardingHook.infoHook("INFO", "The Event Dispatcher has encountered a critical "
                         + "problem while attempting to notify the following event");
               dispatch = false;
            }
         }
      }
   }


   /**
    * Returns a summarized list of all the SearchString values defined 
    * within given constraint violations of the given type
    * 
    * @param violations the list of constraint violations to aggregate
    * @param searchType the violation type to select
    * @return the summarized list of all the SearchString values defined 
    * within the specified constraint violations
    */
   private String[] aggregateSearchStringResults(Vector violations, int searchType) {
      // Keeps matches in list order, duplicates included. The returned array is empty, never null,
      // when nothing matches.
      Vector holder = new Vector();

      // go through Constraint Violations holding different type of violations
      for (int i=0; i<violations.size(); i++) {  
         ConstraintViolation constraintViolation = 
                             (ConstraintViolation) violations.elementAt(i) ;
         if (constraintViolation.getType() == searchType) 
            holder.addElement(constraintViolation.getSearchString());
      }
      
      String[] sstrings = new String[holder.size()];
      for (int i = 0; i < holder.size(); i++) {
         sstrings[i] = (String) holder.elementAt(i);
      }
      
      return sstrings;
   }

   
   /*
    * Returns a summarized String of all values contained by the input 
    * string array
    * 
    * @param strings the string array to flatten
    * @return a flattened string
    */
   private String flattenStringViolations(String[] strings) {
      // Joins with single spaces and no trailing space: {"a","b","c"} gives "a b c", and an empty
      // array gives an empty string.
      StringBuffer buff = new StringBuffer();
      for (int i = 0; i < strings.length; i++) {
        if (i == strings.length - 1) {
          buff.append(strings[i]);
        } else {
          buff.append(strings[i] + " ");
        }
      }
      
      return buff.toString();
   }
   
   /*
    * Returns a summarized String of all values contained by the input 
    * int array
    * 
    * @param ints the int array to flatten
    * @return a flattened String of the ints elements
    */
   private String flattenIntViolations(int[] ints) {
      // Each non-last element gets a trailing space here, before flattenStringViolations adds its
      // own separator between elements.
      String[] strings = new String[ints.length];
      for (int i = 0; i < ints.length; i++) {
        if (i == ints.length - 1) {
          strings[i] = Integer.toString(ints[i]);
        } else {
          strings[i] = Integer.toString(ints[i]) + " ";
        }
      }
      
      return flattenStringViolations(strings);
   }


   /**
    * Formats a string for use in an event; currently returns the input
    * unchanged.
    * 
    * @param input the string to format
    * @return the formated string
    */
   private String makeStringEventFriendly(String input) {
     return input;
   }


   /**
    * Sleeps for timeToSleep milliseconds. On interrupt, it sets the flag again so that
    * dispatchEvent's isInterrupted check sees it and stops retrying.
    */
   private void doSleep() {
      try {
         Thread.sleep(timeToSleep);
      } catch(InterruptedException e) {
         Thread.currentThread().interrupt();
         forwardingHook.debugHook("DEBUG_MESSAGE", "InterruptedException in: RealtimeXSiteForwarder.doSleep()\n"); 
         forwardingHook.debugHook("DEBUG_THROWABLE", e); 
      }
   } 


   /**
    * Holds the last event so that it is fired before the next one is held
    * or when the resource is closed.
    */
   private class RealtimeEventsHolder {
      private String eventType;
      private int priority; 
      private String location;
      private Date date;
      private String recordID;
      private RBMsg message;
      /** The record of the result the held event is about. */
      private String record;
      /**
       * True from currentEvent until clear; isFireEvent reports it, and callers send the held
       * event only while it is set.
       */
      private boolean upload;

      RealtimeEventsHolder() {
         upload = false; 
      }

      private void currentEvent(String eventType,
                                int priority,
                                String location,
                                Date date,
                                String recordID,
                                RBMsg message) {
         this.eventType = eventType;
         this.priority = priority;
         this.location = location;
         this.date = date;
         this.recordID = recordID;
         this.message = message;
         // As an inner class, the holder reads the outer eventRecord, so the held event carries
         // the record built for the result being processed.
         this.record = eventRecord;
         upload = true; 
      }


      private String getEventType() {
         return eventType; 
      }


      private int getPriority() {
         return priority; 
      }


      private String getLocation() {
         return location; 
      }


      private Date getDate() {
         return date; 
      }


      private String getRecordID() {
         return recordID; 
      }

      private RBMsg getMessage() {
         return message; 
      }

      private String getRecord() {
         return record;
      }

      private boolean isFireEvent() {
         return upload; 
      }


      /**
       * Resets every field except record, which the next currentEvent overwrites before upload is
       * set again.
       */
      private void clear() {
         eventType = "";
         priority = 0;
         location = "";
         date = null;
         recordID = "";
         message = null;
         upload = false;
      }
   } 
}
