/*
 * Exports the archived log files of one task as a single download. The request's taskIDnName value
 * is split into a task ID and a display name. The task's type chooses which archive file list to
 * read, and the files under the task's directory become DataSources. A DataExport merges those
 * sources into a temporary file, which is streamed to the client and then deleted. DataSource,
 * DataExport and I/O failures are logged and turned into a 500 error when the response is not yet
 * committed.
 */
package com.syrerio.xtela.report.presentation.export;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.util.FileDesc;
import com.syrerio.xtela.report.adapter.common.DataExport;
import com.syrerio.xtela.report.adapter.common.DataExportException;
import com.syrerio.xtela.report.adapter.common.DataExportFactory;
import com.syrerio.xtela.report.adapter.common.DataSource;
import com.syrerio.xtela.report.adapter.common.DataSourceException;
import com.syrerio.xtela.report.adapter.common.DataSourceFactory;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

//
// This servlet exports data from the archive as a log file by 
// getting instances of the DataExport and DataSource class
// to retrieve and write out the desired data.
// 
// the taskIDnName parameter passed in the request identifies the
// task whose archived log files are output to the user. This is then sent 
// as a stream to user's HTTP client (the web browser)
//

public class ExportLogFileServlet extends HttpServlet {

   // define the trace object for error reporting
   private TraceLogger tracer = TracerFactory.getTracer("wcmreport");

   /**
    * Exports the archived log files of the requested task as a single log file.
    * 
    * @param httpservletrequest
    *                a javax.servlet.http.HttpServlet Request
    * @param httpservletresponse
    *                a javax.servlet.http.HttpServlet Response
    */
   public void doPost(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws ServletException, IOException {

      String taskID = null;
      String logFileName = null;
      String taskIDnName = httpservletrequest.getParameter("taskIDnName");
      // The split is at the first hyphen, so "42-access" gives task ID "42" and name "access". A
      // missing hyphen (-1) or a leading hyphen (0) returns without writing anything.
      int aIndex = taskIDnName.indexOf("-");	     
      if (aIndex <= 0) {
         return;
      }
      taskID = taskIDnName.substring(0, aIndex);
      logFileName = taskIDnName.substring(aIndex + 1, taskIDnName.length());	   
      Task myTask = null;
      String taskType = null;
      if (taskID != null) {
         myTask = new Task(taskID);
         try {
            // Sync failures are only traced; the task's type is still read afterwards and decides
            // whether the export goes on.
            myTask.sync();
         } catch (DBSyncException e) {
         	if (((Gate)tracer).isLogging) {
               ((Logger)tracer).exception(4L, "ExportLogFileServlet", "doPost", e);
            }
         } catch (DBNoSuchElementException e) {
             if (((Gate)tracer).isLogging) {
                 ((Logger)tracer).exception(4L, "ExportLogFileServlet", "doPost", e);
             }
         }
         taskType = myTask.getType();
      }
      else {
         // error we were not passed a task ID.  Should never happen!!
         return;
      }
      Vector v = null;
      // Each supported task type reads its own module's file list, always in the "arc" scope; any
      // other type, or a null type, leaves v null.
      if (taskType != null) {
    	  LogFileServer server = LogFileServer.instance();
    	  if (taskType.equals("EAATASK")) {
    	    v = server.getFDList("QoSM", "arc");
    	  }     	  	
    	  if (taskType.equals("STMTASK")) {
    	    v = server.getFDList("STI", "arc");
    	  }   
    	  if (taskType.equals("CRAWLERTASK")) {
    		v = server.getFDList("WSI", "arc");
    	  }           
      }
      // An unsupported type ends the request with an empty response, and only the trace records
      // why.
      if (v == null) {
         if (((Gate)tracer).isLogging) {
            ((Logger)tracer).text(1L,"ParserDriver", "doPost", "task type : {0} is not supported",new Object [] { taskType });
         }
         return;
      }     
      
      try
      {
      	Enumeration vEnumeration = v.elements();
		    Vector dsv = new Vector();
      	while (vEnumeration.hasMoreElements()) {
	      	FileDesc _file = (FileDesc)vEnumeration.nextElement();
	      	String lfn = _file.getFileName();
	      	// The task ID must match a whole path segment: with "/" as separator, ID "42" matches
	      	// ".../42/..." but not ".../142/...".
	      	if (lfn.indexOf(File.separator+taskID+File.separator) >= 0) {
	      		DataSource ds = DataSourceFactory.instance(lfn);
           	dsv.addElement(ds);
	      	} 
      	}
        // When no archived file belongs to the task, the method returns without a body or an error
        // status.
        if (dsv.size() == 0) {
            return;
        }
	 	  	// The first source's content type picks one exporter, and that exporter writes every
	 	  	// collected source.
	 	  	DataSource ds = (DataSource)dsv.elementAt(0);
	 		DataExport dex = DataExportFactory.instance(ds.getContentType());	  	

        // The temporary file is named from the task ID and the current milliseconds, e.g.
        // "42-<millis>.log". It is relative to the working directory, so two exports of the same
        // task get different files unless they start in the same millisecond.
        String outputLogFileName = new String(taskID+"-"+(Long.toString(System.currentTimeMillis())+".log"));

        // write out results to the temporary log file
        dex.doExportOperation(dsv, outputLogFileName);	       

        httpservletresponse.setContentType("application/binary");
        // The download name is the sanitized part after the hyphen plus ".log", so "access" is
        // offered as "access.log".
        httpservletresponse.addHeader("Content-Disposition", "inline; filename=\""+headerFileName(logFileName)+".log\"");
        // Keep the downloading connection alive for 15 seconds
        httpservletresponse.addHeader("Keep-Alive", "timeout=15" +", max=100");
        httpservletresponse.addHeader("Connection", "Keep-Alive");	        
        char tKBuff [] = new char [128];
        File tmpFile = new File(outputLogFileName);         
        FileReader tmpFileReader = new FileReader(tmpFile);
        try {
        Writer myWriter = httpservletresponse.getWriter();
        int a;
        // Copies the temporary file to the response in chunks of up to 128 characters; each write
        // uses the count that read returned.
        while (true == tmpFileReader.ready()) {
          a = 0;
          a = tmpFileReader.read(tKBuff);
          myWriter.write(tKBuff, 0, a);
        }
        } finally {
          // Closing and deleting sit in finally, so the temporary file is removed even when
          // writing to the client fails.
          tmpFileReader.close();
          tmpFile.delete();
        }
        return;          
      }
      catch (DataSourceException e) {
      	if (((Gate)tracer).isLogging) {
	      	((Logger)tracer).exception(4L, "ExportLogFileServlet", "doPost", e);
      	}
      	String errMsg = new String("DataSourceException - possibly no data available");
      	// Once streaming has committed the response, sendError can no longer be used, so a failure
      	// at that point is only traced.
      	if (!httpservletresponse.isCommitted()) {
      		httpservletresponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, errMsg);
      	}
            return;
      }
      catch (DataExportException e) {
      	if (((Gate)tracer).isLogging) {
          	((Logger)tracer).exception(4L, "ExportLogFileServlet", "doPost", e);
		}
      	String errMsg = new String("DataExportException - error writing data out");
      	if (!httpservletresponse.isCommitted()) {
      		httpservletresponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, errMsg);
      	}
            return;
      }
      catch (IOException e2) {
		if (((Gate)tracer).isLogging)	{
			((Logger)tracer).exception(4L, "ExportLogFileServlet", "doPost", e2);			
		}
		String errMsg = new String("IOException - error writing data out");
		if (!httpservletresponse.isCommitted()) {
			httpservletresponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, errMsg);
		}
	    return;
      }         
   }

   /**
    * Keeps the name safe inside the quoted Content-Disposition value. It drops control characters
    * below 0x20, DEL, double quotes and backslashes, so a\"b\\c becomes abc; an empty name stays
    * empty.
    */
   private static String headerFileName(String name) {
      StringBuffer sb = new StringBuffer(name.length());
      for (int i = 0; i < name.length(); i++) {
         char c = name.charAt(i);
         if (c >= 0x20 && c != 0x7f && c != '"' && c != '\\') {
            sb.append(c);
         }
      }
      return sb.toString();
   }
}
