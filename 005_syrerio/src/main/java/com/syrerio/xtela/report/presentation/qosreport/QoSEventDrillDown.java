package com.syrerio.xtela.report.presentation.qosreport;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.objectmodel.common.EventMsgParams;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.util.FileDesc;
import com.syrerio.xtela.report.presentation.common.EventDrillDown;
import com.syrerio.xtela.report.presentation.common.ResultSet;
import com.syrerio.xtela.report.presentation.common.ResultSetException;

import java.io.File;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

/**
			 * 
			 * Given an QoS event record, responds to drilldown requests by
			 * returning the log results of the task's archived log files
			 * for the event's upload ID.  
			 *   
			 **/
			 
public class QoSEventDrillDown implements EventDrillDown {
	
	/**
	 * One tracer is shared by all instances.
	 */
	private static TraceLogger tracer = TracerFactory.getTracer("wcmreport");
	private GenericEventlog event = null;

/**
			 * Creates a drilldown for the given event.
			 * @param gEvent a GenericEventlog event
			 **/
			 
	public QoSEventDrillDown(GenericEventlog gEvent) {
		// constructor
		event = gEvent;
	}

/**
			 * Returns the log results for this event as an XML document.
			 * @param _local a java.util.Locale
			 * @param _tz a java.util.TimeZone
			 * @return a java.lang.String
			 * @exception com.syrerio.xtela.report.presentation.common.ResultSetException if the event parameters cannot be read
			 **/
			 
	public String getXMLDocument(Locale _local, TimeZone _tz) throws ResultSetException {
		if (((Gate)tracer).isLogging) {			
			((Logger)tracer).text(128L, "QoSEventDrillDown", "getXMLDocument", "entering getXMLDocument()...");
		}
		
		String eventIDString = event.getEvent_ID();
	    if (((Gate)tracer).isLogging) {
	    	((Logger)tracer).text(1048576L, "QoSEventDrillDown", "getXMLDocument", "eventIDString: {0}", new Object [] { eventIDString });
	    }		
		EventMsgParams p = null;
		Vector v = null;
		String eventParams = "";
		try {
			v = EventMsgParams.getEventMsgParamsForLogID(event.getLogID());
			// The last parameter record for the log ID supplies the upload ID. An empty list is
			// reported as a ResultSetException.
			if (v.size() == 0) {
				throw new ResultSetException(getClass().toString() + " QoSEventDrillDown Error : no event parameters for log ID "
    					+ event.getLogID());
			}
			p = (EventMsgParams)v.get(v.size()-1);
			p.display();
			eventParams = p.getParams();
		} catch (DBSyncException _e) {
			throw new ResultSetException(getClass().toString() + " QoSEventDrillDown Error : DBSyncException : "
    					+ _e.getMessage());
		}		
		if (((Gate)tracer).isLogging) {    
			((Logger)tracer).text(1048576L, "QoSEventDrillDown", "getXMLDocument", "uploadID: {0}", new Object [] { eventParams });
		}		
		// construct search rule that retrieves all data associated with this upload ID
		Vector searchRules = new Vector();
		// For upload ID "17", the rule reads "KEY_VALUE EQUALS top 17".
		searchRules.addElement(new String("KEY_VALUE EQUALS top "
					 					+ eventParams));	
		// define the columns we wish to retrieve				 					
	    // access columns identifier data from report config resource
		ResourceBundle rbundle = ResourceBundle.getBundle("ReportConfig",Locale.US);
		String localeDependentData = null;
		try {
			localeDependentData = rbundle.getString("qoscolumns");	
		} catch (MissingResourceException e) {
			// default qos columns...
			localeDependentData = "uri,gmtDateStamp,rtt,st,prt";
		}		    
		String columns = localeDependentData.trim();	
		if (((Gate)tracer).isLogging) {					 					
  		 	((Logger)tracer).text(1048576L, "QoSEventDrillDown", "getXMLDocument", "columns: {0}", new Object [] { columns });	
		}	
		// With the default columns, this gives "SELECT uri,gmtDateStamp,rtt,st,prt".
		searchRules.addElement(new String("SELECT " + columns));
		// get the archive files ids for this management module and scope
		LogFileServer server = LogFileServer.instance();     
		// Only QoS archives are searched. A null list leaves no files, so the default result is
		// built from an empty list.
		Vector _headerfiles = server.getFDList("QoSM", "arc");
		String taskIDFromEventString = null;
		// access the task record for this MMI record ID from event record
		taskIDFromEventString = event.getRecordID();								
		// get list of log files for this task id		
		int firstIdx = -1;
		Vector dataSrcFiles = new Vector();
		if (_headerfiles != null) {
		  for (int j = 0; j < _headerfiles.size(); j ++) {
		      String fn = ((FileDesc)_headerfiles.elementAt(j)).getFileName();
              // Separators on both sides match the task ID only as a whole path segment.
              firstIdx = fn.indexOf(File.separator + taskIDFromEventString +File.separator);
              if (firstIdx > -1) {
               	dataSrcFiles.addElement(fn);
		      	if (((Gate)tracer).isLogging) {					 					
  		 			((Logger)tracer).text(1048576L, "QoSEventDrillDown", "getXMLDocument", "log file name: {0}", new Object [] { fn });	
				}					                       	
             }		     
		  }
	    }				     							
					     								     							
  	    ResultSet myResultSet = null;
	    // if >1 we return the results of the latest file that has data
	    if (dataSrcFiles.size() > 1) {
	    	// This scans from the end of the list down to index 1, querying one file at a time,
	    	// and the first file whose result has data wins. Each empty file is removed, so if
	    	// none has data, only element 0 is left.
	    	for (int j = dataSrcFiles.size(); j > 1; j --) {
	    		Vector myData = new Vector();
	    		myData.addElement(dataSrcFiles.elementAt(j-1));
	    		myResultSet = new ResultSet();
	    		String _s = myResultSet.getResultSet(myData, searchRules);
		    	// Data is detected by searching the returned XML text. Any result not containing
		    	// population="0" counts as having data.
		    	if (_s.indexOf("population=\"0\"") == -1) {
		    		if (((Gate)tracer).isLogging) {		    		
		    			((Logger)tracer).text(1048576L, "QoSEventDrillDown", "getXMLDocument", "population > 0");
		    		}	    		
		    		return _s;
		    	}
		    	else {
		    		// no data in this file, remove it from list we examine
		    		dataSrcFiles.removeElementAt(j-1);
		    	}	    		    		
	    	}	    	
	    }	   
		myResultSet = new ResultSet();
	    if (((Gate)tracer).isLogging) {		   
	    	((Logger)tracer).text(256L, "QoSEventDrillDown", "getXMLDocument", "returning default last file results");
		}		
	    // we return the results for the remaining files by default...
		return (myResultSet.getResultSet(dataSrcFiles, searchRules));
	    		    
	}

/**
             * Answers the question, is this event drilldownable 
             * @return a boolean
             **/

	public boolean isDrillDownable() throws ResultSetException {
		event.getEvent_ID();

        /**
		** access the event parameters for the uploadID
		**/
		EventMsgParams p = null;
		Vector v = null;
		String eventParams = "";
		try {
			v = EventMsgParams.getEventMsgParamsForLogID(event.getLogID());
			// The same last-record lookup as in getXMLDocument. An empty list gives no upload ID,
			// so the event cannot be drilled down.
			if (v.size() == 0) {
				return false;
			}
			p = (EventMsgParams)v.get(v.size()-1);
			p.display();
			eventParams = p.getParams();
		} catch (DBSyncException _e) {
			throw new ResultSetException(getClass().toString() + " QoSEventDrillDown Error : DBSyncException : "
    					+ _e.getMessage());
		}		
		// construct search rule that retrieves all data associated with this upload ID
		Vector searchRules = new Vector();
		searchRules.addElement(new String("KEY_VALUE EQUALS top "
					 					+ eventParams));	
		// define the columns we wish to retrieve				 					
	    // access columns identifier data from report config resource
		ResourceBundle rbundle = ResourceBundle.getBundle("ReportConfig",Locale.US);
		String localeDependentData = null;
		try {
			localeDependentData = rbundle.getString("qoscolumns");	
		} catch (MissingResourceException e) {
			// default qos columns...
			localeDependentData = "uri,gmtDateStamp,rtt,st,prt";
		}	    
		String columns = localeDependentData.trim();			 					
		searchRules.addElement(new String("SELECT " + columns));
		// get the archive files ids for this management module and scope
		LogFileServer server = LogFileServer.instance();     
		Vector _headerfiles = server.getFDList("QoSM", "arc");
		String taskIDFromEventString = null;
		// access the task record for this MMI record ID from event record
		taskIDFromEventString = event.getRecordID();		
		// get list of log files for this task id		
		int firstIdx = -1;
		Vector dataSrcFiles = new Vector();
		if (_headerfiles != null) {
		  for (int j = 0; j < _headerfiles.size(); j ++) {
		      String fn = ((FileDesc)_headerfiles.elementAt(j)).getFileName();
                      firstIdx = fn.indexOf(File.separator + taskIDFromEventString +File.separator);
                      if (firstIdx > -1) {
                       	dataSrcFiles.addElement(fn);
                      }
		  }
	    }		     							
	    // if >1 we check the files from the latest one backwards
	    if (dataSrcFiles.size() > 1) {
	    	// This is the same backward scan as in getXMLDocument, answering true at the first
	    	// file with data.
	    	for (int j = dataSrcFiles.size(); j > 1; j --) {
	    		Vector myData = new Vector();
	    		myData.addElement(dataSrcFiles.elementAt(j-1));
	    		ResultSet myResultSet = new ResultSet();
	    		String _s = myResultSet.getResultSet(myData, searchRules);
		    	if (_s.indexOf("population=\"0\"") == -1) {
		    		return true;
		    	}
		    	else {
		    		// no data in this file, remove it from list we examine
		    		dataSrcFiles.removeElementAt(j-1);
		    	}	    		    		
	    	}	    	
	    }	    	
	    // Only element 0 can remain here. If no archived file matched the task, the answer is
	    // false.
	    if (dataSrcFiles.size() > 0) {
	    	// check remaining file to see whether we can drill down
	    	ResultSet myResultSet = new ResultSet();	    		    	
	    	String _s = myResultSet.getResultSet(dataSrcFiles, searchRules);
	    	if (_s.indexOf("population=\"0\"") == -1) {
	    		// population > 0 so we can drill down
	    		return true;
	    	}
	    	else {
	    		// population of remaining file is zero so we can not drill down
	    		return false;
	    	}	
	    }
	    else {
	    	// can't drill down as empty list of files
	    	return false;
	    }			 
	}	
}
