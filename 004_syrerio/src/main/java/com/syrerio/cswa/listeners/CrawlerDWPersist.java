package com.syrerio.cswa.listeners;

import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.CSWASQLException;
import com.syrerio.cswa.util.date.DateUtility;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.log.URL;
import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.report.adapter.si.CrawlerStatistics;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.util.StringtoStringArray;

import java.beans.PropertyChangeEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;
import java.util.Vector;

/*
*------------------------------------------------------------------------------
* Class: CrawlerDWPersist
*
* Description: A persistence object which listens for 
*                  CrawlerStats property 
*               changes and enters them into the TSCRAWLERSTATISTICS 
*               table
*                  When the task is done, its parameters, constraints, 
*               schedule, task and endpoints are persisted
*------------------------------------------------------------------------------
*/

public class CrawlerDWPersist extends CommonDWPersist 
	implements java.beans.PropertyChangeListener, NotifyDone {

	private static com.syrerio.xtela.core.util.TraceService
			traceService = null;

	private CrawlerStatistics cs;
	private java.sql.PreparedStatement tsCrawlerStatistics;
 	private java.sql.PreparedStatement tsCrawlerTaskConstraints;
 	private java.sql.PreparedStatement tsCrawlerTaskParameters;
 	private java.sql.PreparedStatement selectCrawlerConstraints;
 	private java.sql.PreparedStatement selectCrawlerParameters;
 	/**
 	 * This holds unique task info IDs in arrival order and is never cleared here. Each done() call
 	 * walks every ID seen since construction. The UUID lookups keep parameters and constraints
 	 * from being stored twice.
 	 */
 	private Vector taskIDs;
 	private String taskId;
 	private String gmtOffset = null;
 	/**
 	 * This joins string arrays into one column value, with a comma followed by two spaces. For
 	 * example, {"a","b"} becomes "a,  b".
 	 */
 	private static String delimeter = null ;
  
  	static {
	 	traceService =	com.syrerio.cswa.util.trace.CSWATraceService.getTraceService("CrawlerDWPersist");
  		delimeter = ",  ";
  	}

/*
*------------------------------------------------------------------------------
* Crawler Task statistics 
* Table name: TSCRAWLERSTATISTICS
*------------------------------------------------------------------------------ 
*/
    static final private String statistics = 
                    "INSERT INTO TSCRAWLERSTATISTICS( "
            		+ "	TASKINFOID, "
            		+ "	RECORDID, "
            		+ "	REQUESTIP, "
            		+ "	USERNAME, "
            		+ "	USERAUTH, "
            		+ "	WEBSRVRGMTDATE, "
            		+ "	METHOD, "
            		+ "	WEBSRVRGMTTIME,"
            		+ "	ENDPOINTDATE, "
            		+ "	URI, "
            		+ "	ENDPOINTTIME, "
            		+ "	WEBSRVRGMTOFFSET, "
            		+ "	PROTOCOLVERSION, "
            		+ "	STATUSCODE,"
            		+ "	CONTENTLENGTH, "
            		+ "	REFERRINGURL, "
            		+ "	REQUESTPORT, "
            		+ "	AGGREGATESIZE, "
            		+ "	STRINGFOUND, "
            		+ "	STRINGNOTFOUND, "
            		+ "	DWCREATEDATE, "
            		+ "	URLFILETYPE, "
            		+ "	URLORGTYPE) "
            		+ "VALUES("
            		+ "        " 
            		+ "?, ?, ?, ?, ?, ?, ?, ?,"
            		+ "        ?, ?, ?, ?, ?, ?, ?, ?,"
            		+ "        ?, ?, ?, ?, ?, ?, ?)";    

/*
*------------------------------------------------------------------------------
* Crawler Task parameters 
* Table: TSCRAWLERTASKPARAMETERS
*------------------------------------------------------------------------------ 
*/            
    static final private String parameters = 
                    "INSERT INTO TSCRAWLERTASKPARAMETERS "
		           + "	(UUID,  "
		           + "	 ROOTURL,  "
		           + "	 USERNAME,  "
		           + "	 PASSWORD,  "
		           + "	 PROXYUSERNAME,  "
		           + "	 PROXYPASSWORD,  "
		           + "	 REALMLIST, "
		           + "	 DOMAINLIST,  "
		           + "	 USEREXCLUSIONS,  "
		           + "	 NODEDEPTHLIMIT,  "
		           + "	 NODELIMIT,  "
		           + "	 TIMELIMIT,  "
		           + "	 EVENTTHROTTLE, "
		           + "	 DWCREATEDATE)  "
		           + " VALUES ("
		           + "        " 
		           + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

/*
*------------------------------------------------------------------------------
* Crawler Task constraints 
* Table: TSCRAWLERTASKCONSTRAINTS
*------------------------------------------------------------------------------ 
*/           
	static final private String constraints = 
                    "INSERT INTO TSCRAWLERTASKCONSTRAINTS "
		           + "	(UUID, "
		           + "	 MINPAGESIZE,  "
		           + "	 MAXPAGESIZE,  "
		           + "	 VERIFICATIONLIST,  "
		           + "	 CONSTRAINTLIST,  "
		           + "	 RESPONSECODELIST,  "
		           + "	 DWCREATEDATE)  "
		           + " VALUES ("
		           + "        " 
		           + "?, ?, ?, ?, ?, ?, ?)";	        

/*
*------------------------------------------------------------------------------
* select statements (parameters, constraints)
* The only thing that needs to be searched is a UUID, so this will be sufficient 
*
*------------------------------------------------------------------------------ 
*/    		
    static final private String selectParameters = 
        	"SELECT UUID FROM TSCRAWLERTASKPARAMETERS WHERE UUID = ?";
    
    /**
     * The select statements return only UUID. They serve as existence checks before the parameter
     * and constraint inserts.
     */
    static final private String selectConstraints = 
        	"SELECT UUID FROM TSCRAWLERTASKCONSTRAINTS WHERE UUID = ?"; 
  /*
   * delete statements
   * removes all records from the specified table
   */
    private String deleteStats = "DELETE FROM TSCRAWLERSTATISTICS";
    /**
     * Both deletes run together in the constructor, and between them both task tables are emptied.
     */
    private String deleteParams = "DELETE FROM TSCRAWLERTASKCONSTRAINTS";
	private String deleteConst = "DELETE FROM TSCRAWLERTASKPARAMETERS";        	
  
/*
*------------------------------------------------------------------------------ 
*	Function: <constructor>
*	Input:			conn		-	the database connection
*				 	res			-	resource bundle
*	Output: 
*	Exceptions: none
*	Description: creates prepared statements, empties the crawler tables and
*			     sets up the connection so it will not autocommit records
*------------------------------------------------------------------------------ 
*/     		
  
  public CrawlerDWPersist(DBConnectionProxy conn, ResourceBundle res) {
    	super(conn,res);
  		super.conn = conn;
    	taskIDs = new Vector();
		
        try {	
  		 
		 		tsCrawlerStatistics = 
  		    			conn.prepareStatement(statistics);
		 		tsCrawlerTaskParameters = 
  		    			conn.prepareStatement(parameters);
		 		tsCrawlerTaskConstraints = 
  		    			conn.prepareStatement(constraints);
		 		selectCrawlerParameters = 
  		    			conn.prepareStatement(selectParameters);
		 		selectCrawlerConstraints = 
          	 			conn.prepareStatement(selectConstraints);
          	 	// Every new instance empties all three crawler tables before any event is handled.
          	 	// If any step in this block throws, the remaining steps are skipped and statements
          	 	// not yet prepared stay null.
          	 	Statement s1 = conn.createStatement(); 			    			  		    				
          	 	try {
          	 	s1.executeUpdate(deleteStats);      
          	 	} finally {
                s1.close();
          	 	}
                Statement s2 = conn.createStatement();           
          	 	try {
          	 	s2.executeUpdate(deleteConst);
          	 	} finally {
          	 	s2.close();
          	 	}
                Statement s3 = conn.createStatement();           
          	 	try {
          	 	s3.executeUpdate(deleteParams);
          	 	} finally {
          	 	s3.close();
          	 	}
		 		// Only the inserts that follow are held until tryCommit() or commit(). The deletes
		 		// above run under whatever commit mode the connection had before this call.
		 		conn.setAutoCommit(false);
		 		
		}
		catch (Exception e) { 
        	System.out.println(e.getMessage());
        	e.printStackTrace();
        	throw new CSWASQLException(e.getMessage());
        }	
  }  			    	
/*
*------------------------------------------------------------------------------
* Function: propertyChange()
* Input:	event 	-	property change event
* Output:	none
* Exceptions: CSWASQLException
* Description: PropertyChangeListener method
* 			   Currently implemented for only the PropertyChangeEvent named
* 			   CrawlerStats
* 			   The statistics are retrieved from the event and passed to a method
* 			   which persists them
*------------------------------------------------------------------------------
*/

  public void propertyChange(PropertyChangeEvent event) {
  	// Only "CrawlerStats" events are persisted, and the event must carry a non-null property name.
  	if (event.getPropertyName().equals("CrawlerStats")) {
  	 try {                       	
			// The new value must be a CrawlerStatistics, or the cast throws ClassCastException.
			// The last one received is kept in cs.
			cs = (CrawlerStatistics)event.getNewValue();
		 
	 	insertTsCrawlerStatistics(cs);		       
		}
		catch (LocalizedExecutionFailedException e) {

				// propertyChange cannot declare checked exceptions, so the failure is rethrown as
				// CSWASQLException. For this to compile, CSWASQLException must be unchecked.
				throw new CSWASQLException("Caught an LocalizedExecutionFailedException");
		}
	}
   else {
   	try {
   		throw new Exception("[CrawlerDWPersist] Did not match a property Name.");
   	} catch (Exception e) {
   		// Events with any other property name only print a message, and nothing is written.
   		System.out.println(e.getMessage());
   	}
   }
  }
/*
*------------------------------------------------------------------------------
* Function: insertTsCrawlerStatistics()
* Input:	statistics	-	the statistics object 
* Output:	none
* Exceptions: LocalizedExecutionFailedException
* Description: Takes the elements of Crawler Statistics object and fills in the 
* 			   prepared statement.  gmtOffset is used in other methods, so it is 
* 			   saved as a global property
*------------------------------------------------------------------------------ 
*/ 			

   public void insertTsCrawlerStatistics(CrawlerStatistics statistics) throws LocalizedExecutionFailedException {
   	    
   	  	    taskId = statistics.getTaskInfoID();
   	  	    URL tempUrl = new URL(statistics.getURI(), "WSI");
   	  	    URL refUrl =  new URL(statistics.getReferringURL());
			// The ID is recorded before any SQL runs, so done() still handles this task even if
			// the statistics insert below fails.
			insertIntoVector(taskId);
   		
		try {
             tsCrawlerStatistics.clearParameters();  			
   			
	 		
	 				tsCrawlerStatistics.setString(1,taskId);
	 				tsCrawlerStatistics.setString(2,statistics.getRecordID());
	 				InsertStatement.setStringField(tsCrawlerStatistics, 3, Types.VARCHAR,
	 								statistics.getRequestIP());
	 				InsertStatement.setStringField(tsCrawlerStatistics, 4, Types.VARCHAR,
	 								statistics.getUserName());
	 				InsertStatement.setStringField(tsCrawlerStatistics, 5, Types.VARCHAR,
	 	 							statistics.getUserAuth()); 
	 	 			// The parameter indexes follow the column list in the statistics SQL, which
	 	 			// interleaves its columns. Index 6 is WEBSRVRGMTDATE, 7 is METHOD and 8 is
	 	 			// WEBSRVRGMTTIME. Index 9 is ENDPOINTDATE, 10 is URI and 11 is ENDPOINTTIME.
	 	 			// Reordering either side shifts every later value.
	 	 			InsertStatement.setStringField(tsCrawlerStatistics, 6, Types.DATE,
	 	 		                    DateUtility.getDatePart(statistics.getDateStamp()));		
	 				InsertStatement.setStringField(tsCrawlerStatistics, 7, Types.VARCHAR,
	 	 						    statistics.getMethod());	
	 	 			InsertStatement.setStringField(tsCrawlerStatistics, 8, Types.TIME,
	 	 		                	DateUtility.getTimePart(statistics.getDateStamp()));
	 	 			// The endpoint date and time (indexes 9 and 11) come from convertDate()
	 	 			// applied to the same stamp. The web server date and time (6 and 8) use the
	 	 			// raw stamp.
	 	 			InsertStatement.setStringField(tsCrawlerStatistics, 9, Types.DATE,
	 	 		                	DateUtility.getDatePart(DateUtility.convertDate(statistics.getDateStamp())));
	 				InsertStatement.setStringField(tsCrawlerStatistics, 10, Types.VARCHAR,
	 	 							tempUrl.getUrlPart()); 
	 	 			InsertStatement.setStringField(tsCrawlerStatistics, 11, Types.TIME,
	 	 		    		        DateUtility.getTimePart(DateUtility.convertDate(statistics.getDateStamp())));	
	 	 			
	 	 			// converts GMT time zone to int for persisting purposes
	 	 			gmtOffset = statistics.getGMTOffset();
	 			    tsCrawlerStatistics.setInt(12,DateUtility.gmtValue(gmtOffset));
	 	 			InsertStatement.setStringField(tsCrawlerStatistics, 13, Types.VARCHAR,
	 							statistics.getProtocolVersion());

	 				tsCrawlerStatistics.setInt(14,statistics.getStatusCode());
	 				tsCrawlerStatistics.setInt(15,statistics.getContentLength());			
	 				InsertStatement.setStringField(tsCrawlerStatistics, 16, Types.VARCHAR,
	 	 							refUrl.getUrlPart());
	 				// The port and the aggregate size are bound with setLong, while the status
	 				// code and content length use setInt.
	 				tsCrawlerStatistics.setLong(17,statistics.getRequestPort());
	 				tsCrawlerStatistics.setLong(18,statistics.getAggregateSize());
	 				
	 	 			String strFound = StringtoStringArray.stringArraytoString(statistics.getStringFound(), ",  ");
	 				InsertStatement.setStringField(tsCrawlerStatistics, 19, Types.VARCHAR,
	 	 							StringtoStringArray.stringArraytoString(statistics.getStringFound(), delimeter));
	 				InsertStatement.setStringField(tsCrawlerStatistics, 20, Types.VARCHAR,
	 	 							StringtoStringArray.stringArraytoString(statistics.getStringNotFound(), delimeter));												
	 				// DWCREATEDATE is the insert time, passed as the text of Timestamp.toString().
	 				// That text has the form yyyy-mm-dd hh:mm:ss.fffffffff.
	 				InsertStatement.setStringField(tsCrawlerStatistics, 21, Types.TIMESTAMP,
	 						        new Timestamp(DateUtility.getCurrentTimeMillis()).toString()); 
	 				//appending url file type and org type to statements
	 				InsertStatement.setStringField(tsCrawlerStatistics, 22, Types.VARCHAR,
	 	 							tempUrl.getFileType());
	 				InsertStatement.setStringField(tsCrawlerStatistics, 23, Types.VARCHAR,
	 	 							tempUrl.getOrgType());					
	 				// The statistics row goes in first. Then both the page URL and the referring
	 				// URL go through insertTdURL. All of it stays pending until tryCommit().
	 				tsCrawlerStatistics.executeUpdate();
  		   	// if url is not already in database, add to prepared statement
	    	insertTdURL(tempUrl.getUrlPart(), tempUrl.getFileType());
	    	insertTdURL(refUrl.getUrlPart(), refUrl.getFileType());
	    	tryCommit();
		}      
		catch (SQLException e) {
			// Any SQLException before tryCommit() skips the commit, so rows added by this call
			// stay uncommitted until a later commit.
			com.syrerio.cswa.util.SQLEx.processSQLException(e);
		}	    
	}
/*
*------------------------------------------------------------------------------
* Function: insertTsCrawlerTaskConstraints()
* Input:	constraints	-	the constraints object 
* Output:	none
* Exceptions: LocalizedExecutionFailedException
* Description: Takes the elements of Crawler Task Constraints 
* 			   and fills in the 
* 			   prepared statement.  
*------------------------------------------------------------------------------ 
*/ 			

   public void insertTsCrawlerTaskConstraints(CrawlerTaskConstraints constraints) throws LocalizedExecutionFailedException {
   	    
   	  	    String uuid = constraints.getUUID();
   	  	    // see if this uuid already exists in the table
   	  	try {
   	  		selectCrawlerConstraints.clearParameters();
   	  		selectCrawlerConstraints.setString(1, uuid);	  	    
		   ResultSet result = selectCrawlerConstraints.executeQuery();
		   // An existing UUID is only logged at level 5. The first stored constraints for a UUID
		   // are kept, and later ones are dropped.
		   if (result.next()) {
		   	 traceService.log(5,
		   	 1,
		  	 "UUID " + uuid + " already exists in the data warehouse."); 	
		   }
		   else {
    		
		        tsCrawlerTaskConstraints.clearParameters(); 		
   			    tsCrawlerTaskConstraints.setString(1,uuid);
	 			tsCrawlerTaskConstraints.setInt(2,constraints.getMinPageSize());
	 			tsCrawlerTaskConstraints.setInt(3,constraints.getMaxPageSize());
	 			InsertStatement.setStringField(tsCrawlerTaskConstraints, 4, Types.VARCHAR,
	 	 							StringtoStringArray.stringArraytoString(constraints.getVerificationList(), delimeter));
	 			InsertStatement.setStringField(tsCrawlerTaskConstraints, 5, Types.VARCHAR,
	 	 							StringtoStringArray.stringArraytoString(constraints.getConstraintList(), delimeter));
	 			InsertStatement.setStringField(tsCrawlerTaskConstraints, 6, Types.VARCHAR,
	 	 							StringtoStringArray.stringArraytoString(constraints.getResponseCodeList(), delimeter));
	 			InsertStatement.setStringField(tsCrawlerTaskConstraints, 7, Types.TIMESTAMP,
	 	 			                new Timestamp(DateUtility.getCurrentTimeMillis()).toString()); 
	 			tsCrawlerTaskConstraints.executeUpdate();
		   }
		   // The result set is closed only when no SQLException occurs before this line.
		   result.close();
		}
		catch (SQLException e) {
			com.syrerio.cswa.util.SQLEx.processSQLException(e);
		}	    
	}
/*
*------------------------------------------------------------------------------
* Function: insertTsCrawlerTaskParameters()
* Input:	parameters	-	the parameters object 
* Output:	none
* Exceptions: LocalizedExecutionFailedException
* Description: Takes the elements of Crawler Task Parameters 
* 			   and fills in the 
* 			   prepared statement. No password is stored: a set one,
* 			   and each realm entry's (user, password, realm), becomes ****.
*------------------------------------------------------------------------------ 
*/ 			

   public void insertTsCrawlerTaskParameters(CrawlerTaskParameters parameters) throws LocalizedExecutionFailedException {
   	    
   	  	    String uuid = parameters.getUUID();
   	  	    // see if this uuid already exists in the table
   	  	try {
		        selectCrawlerParameters.clearParameters();
		        selectCrawlerParameters.setString(1, uuid);
		        ResultSet result = selectCrawlerParameters.executeQuery();
		        // This uses the same rule as for constraints: a UUID already in
		        // TSCRAWLERTASKPARAMETERS is logged and skipped, so only its first parameters are
		        // stored.
		        if (result.next()) {
		        	traceService.log(5,
		        	1,
		        	"UUID " + uuid + " already exists in the data warehouse."); 	
		        }		        
		        else {
		            String[] realms = parameters.getRealmList();
		            for (int i = 0; i < realms.length; i++)
		                realms[i] = realms[i].replaceFirst("^( *[^ ]+ +)[^ ]+", "$1****");
		            tsCrawlerTaskParameters.clearParameters();		
	   			    tsCrawlerTaskParameters.setString(1,uuid);
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 2, Types.VARCHAR,
		 							parameters.getRootURL());		
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 3, Types.VARCHAR,
		 							parameters.getUserName()); 
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 4, Types.VARCHAR,
		 							mask(parameters.getPassword())); 
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 5, Types.VARCHAR,
		 							parameters.getProxyUserName()); 
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 6, Types.VARCHAR,
		 							mask(parameters.getProxyPassword())); 	 			
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 7, Types.VARCHAR,
		 	 							StringtoStringArray.stringArraytoString(realms, delimeter));
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 8, Types.VARCHAR,
		 	 							StringtoStringArray.stringArraytoString(parameters.getDomainList(), delimeter));														  							
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 9, Types.VARCHAR,
		 	 							StringtoStringArray.stringArraytoString(parameters.getUserExclusions(), delimeter));
		 			tsCrawlerTaskParameters.setInt(10,parameters.getNodeDepthLimit());
		 			tsCrawlerTaskParameters.setInt(11,parameters.getNodeLimit());
		 			tsCrawlerTaskParameters.setInt(12,parameters.getTimeLimit());
		 			tsCrawlerTaskParameters.setInt(13,parameters.getEventThrottle());
		 			InsertStatement.setStringField(tsCrawlerTaskParameters, 14, Types.TIMESTAMP,
		 	 			                   new Timestamp(DateUtility.getCurrentTimeMillis()).toString()); 
		 			tsCrawlerTaskParameters.executeUpdate();
		        }
		        result.close();
		}
		catch (SQLException e) {
			com.syrerio.cswa.util.SQLEx.processSQLException(e);
		}	    
	}	

	private static String mask(String password) {
		return password == null || password.length() == 0 ? password : "****";
	}
/*
*------------------------------------------------------------------------------
* Function:		insertIntoVector()
* Input:		taskID	-	taskInfoID for the current CrawlerStatistics object
* Output:	 	none
* Exceptions:	none
* Description:	Checks the vector of taskInfoIDs to make sure a unique taskInfoID has been
* 				added to the vector.  If the vector is empty, the taskInfoID is added.
* 				If the vector is not empty, only unique taskInfoIDs are added; this 
* 				vector is used to determine which TaskSchedule, Task, and EndPoint objects
* 				need to be inserted into the DataWarehouse.  
*------------------------------------------------------------------------------
*/
public void insertIntoVector(String s) {

// checks to see if current taskInfoID already exists in vector
// if not in vector list, adds it in

 if (taskIDs.indexOf(s) < 0) {
 	// indexOf compares with equals(), so each distinct ID is added once and keeps its first
 	// position.
 	taskIDs.addElement(s);
 	}
}
/*
*------------------------------------------------------------------------------ 
* Function:    	close()
* Input:	-		none
* Output:		-   none
* Exceptions: 	LocalizedExecutionFailedException	
* Description:	close all prepared statements
*------------------------------------------------------------------------------
*/
	public void close() throws LocalizedExecutionFailedException {

			// The statements are closed in order, and the first SQLException is reported after
			// all of them have been tried. The connection itself is not closed here.
			try {
				SQLException first = null;
				first = closeStatement(super.tsTaskSchedule, first);
				first = closeStatement(super.tsEndPoint, first);
				first = closeStatement(super.tsTask, first);
				first = closeStatement(super.tdoraURL, first);
				first = closeStatement(super.tddb2URL, first);
                first = closeStatement(super.selectTaskSchedule, first);
                first = closeStatement(super.selectEndPoint, first);
                first = closeStatement(super.selectTask, first);
                first = closeStatement(super.selectURLName, first);
                first = closeStatement(super.selectURLHash, first);
				first = closeStatement(tsCrawlerStatistics, first);
                first = closeStatement(tsCrawlerTaskParameters, first);
                first = closeStatement(tsCrawlerTaskConstraints, first);
                first = closeStatement(selectCrawlerParameters, first);
                first = closeStatement(selectCrawlerConstraints, first);
                if (first != null) {
                	throw first;
                }
			} catch (SQLException e) {
				com.syrerio.cswa.util.SQLEx.processSQLException(e);
			}
	} 		

	private SQLException closeStatement(Statement st, SQLException first) {
		if (st == null) {
			return first;
		}
		try {
			st.close();
		} catch (SQLException e) {
			if (first == null) {
				return e;
			}
		}
		return first;
	}
    /*
     *------------------------------------------------------------------------------
     * Function: 	 done()
     * Input:  	 none
     * Output: 	 none
     * Exceptions: none
     * Description: Called when the associated task has completed. Commits the
     * 				pending records, then persists the parameters, constraints,
     * 				schedule, task and endpoints of each collected task ID.  
     *------------------------------------------------------------------------------
     */
    public void done()
    {
	    // auto commit has been set to false when constructing the object
	    
	    super.commit();
		
		if (!taskIDs.isEmpty()) {
			// for each Task ID found in CrawlerStatistics object
			for (int cnt = taskIDs.size(); cnt > 0; cnt--) {
			
				try {
					String taskID = (String)taskIDs.elementAt(cnt - 1);
					com.syrerio.xtela.core.task.TaskMgr mgr =	
							com.syrerio.xtela.core.endpoint.ServerAccessMgr.getInstance().getTaskMgr();							
					com.syrerio.xtela.core.task.Task task = mgr.getTask(taskID);
					
					        
					com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters cp = (com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters)task.getParameters();
					com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints cc = null;
					if (task instanceof com.syrerio.xtela.core.task.ConstrainedTask) {
						com.syrerio.xtela.core.task.ConstrainedTask ct = (com.syrerio.xtela.core.task.ConstrainedTask)task;
						cc = (com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints) ct.getTaskConstraints();
					}
					
					com.syrerio.xtela.core.objectmodel.common.TaskSchedule ts = task.getTaskSchedule();
					
					insertTsCrawlerTaskParameters(cp);
					// cc stays null when the task is not a ConstrainedTask, and
					// insertTsCrawlerTaskConstraints needs a non-null argument, so it is only
					// called when constraints exist.
					if (cc != null) {
						insertTsCrawlerTaskConstraints(cc);     			
					}
					insertTsTaskSchedule(ts, gmtOffset);
					insertTsTask(task, gmtOffset);
					
					com.syrerio.xtela.core.objectmodel.resources.EndPoint[] endpoint = mgr.getAllEndpointsByTaskID(taskID);
					for (int cnt2 = 0; cnt2 < endpoint.length; cnt2++) {
						insertTsEndPoint(endpoint[cnt2], gmtOffset);
						}
				}
				catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();

				}
       	  				
       	  		} // end for	
			}
	     
		}
}
