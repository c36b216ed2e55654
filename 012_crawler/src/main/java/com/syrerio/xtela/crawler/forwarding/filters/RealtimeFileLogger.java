/*
 * Appends one text line per constraint violation to a local file, acting as a forwarding filter.
 * openResource must run first, because it creates the writer that handle(int, DataMsg) writes and
 * flushes and that closeResource closes. accept compares message flags against a fixed bit mask.
 * Info, debug and trace messages are ignored, so only data messages produce output.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The <CODE>RealtimeFileLogger</CODE> writes constraint violations
 * in to a file.
 *
 */
public class RealtimeFileLogger implements DataFilter {

   /**
    * Fixed bit mask tested against message flags in accept; both constructors set the same value.
    */
   private int register;
   
   /**
    * Null until openResource succeeds; handle(int, DataMsg) and closeResource both rely on it
    * having been opened.
    */
   PrintWriter pw;
   
   String filename;
   
   /**
    * Each constructor applies its own pattern, so the timestamp layout in the file depends on
    * which constructor built the logger.
    */
   private SimpleDateFormat simpleDateFormat;

   public RealtimeFileLogger() {
      filename = "realtim.log";
      
      register = 32801;
      
      simpleDateFormat = new SimpleDateFormat();
      simpleDateFormat.applyPattern("dd/MM/yyyy:HH:mm:ss");
   }

   public RealtimeFileLogger(String filename) {
      this.filename = filename;
      
      register = 32801;
      
      simpleDateFormat = new SimpleDateFormat();
      simpleDateFormat.applyPattern("MM.dd.yyyy HH:mm:ss");
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#openResource()
    */
   public boolean openResource() {
      boolean opened = false;
      try {
         // A FileOutputStream built from a name alone replaces any existing file, so each open
         // starts the log empty.
         pw = new PrintWriter(new FileOutputStream(filename));
         opened = true;
      } catch(IOException ioe) {
      } 

      // False when the file cannot be created or opened; the IOException is discarded.
      return opened;
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#closeResource()
    */
   public boolean closeResource() {
      pw.close();
      return true;
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#accept(int)
    */
   public boolean accept(int flags) {
      // Passes only when every bit set in flags is also set in register; flags of 0 always pass,
      // since x & 0 is 0.
      return ((register & flags) == flags);
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter#handle(int, InfoMsg)
    */
   public void handle(int flags, InfoMsg msg) {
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
      ConstraintViolation constraintViolation = msg.getConstraintViolation();

      StringBuffer buffer = new StringBuffer();
            
      buffer.append("[");
      // Formats straight into the buffer after the opening bracket; this overload requires the
      // FieldPosition, but its result is not read.
      simpleDateFormat.format(new Date(), buffer, new FieldPosition(0));
      buffer.append("]");
 
      buffer.append(" transaction_ID=");
      buffer.append(constraintViolation.getTransactionID());  

      buffer.append(" transaction_URL=\"");
      buffer.append(constraintViolation.getTransactionURL());  
      buffer.append("\"");

      // Only types 1 to 4 add a label and value; any other type leaves the line ending in "type=".
      // A page-size violation of 2048 yields a line such as [timestamp] transaction_ID=7
      // transaction_URL="/a" type=PAGE_SIZE value=2048.
      buffer.append(" type=");

      // response code
      if (constraintViolation.getType() == 2) {  
         buffer.append("RESPONE_CODE value=");
         buffer.append(constraintViolation.getResponseCode());  
      }

      // page size
      if (constraintViolation.getType() == 1) {  
         buffer.append("PAGE_SIZE value=");
         buffer.append(constraintViolation.getPageSize());  
      }

      // content validation
      if (constraintViolation.getType() == 3) {  
         // Types 3 and 4 both report the quoted search string and differ only in their label.
         buffer.append("CONTENT_VALIDATION value=\"");
         buffer.append(constraintViolation.getSearchString());  
         buffer.append("\"");
      }

      // content violation
      if (constraintViolation.getType() == 4) {  
         buffer.append("CONTENT_VIOLATION value=\"");
         buffer.append(constraintViolation.getSearchString());  
         buffer.append("\"");
      }

      pw.println(buffer.toString());
      // Flushing after every line keeps the file current while the crawl runs, rather than only at
      // close.
      pw.flush();
   }

   /**
    * @see com.syrerio.xtela.crawler.forwarding.DataFilter
    *      #handle(int, TraceMsg)
    */
   public void handle(int flags, TraceMsg msg) {

   }
}
