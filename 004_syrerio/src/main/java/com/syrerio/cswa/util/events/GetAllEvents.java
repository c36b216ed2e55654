/*
 * Copies task events from the event collector into the staging table TSGENERICEVENTLOG, then moves
 * them into TDGENERICEVENTLOG in one SQL step. The constructor prepares every statement and
 * empties the staging table. getEvents then reads the highest LOGID already in TDGENERICEVENTLOG
 * and pages through events in batches of at most MAXREQUESTEDROWS. It writes each event with
 * insertTSGenericEvents and finishes with the INSERT ... SELECT. getEvents closes all statements
 * in its finally block, so an instance serves a single load.
 */
package com.syrerio.cswa.util.events;

import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.TWXMTaskEvent;
import com.syrerio.xtela.core.objectmodel.common.EventCollectionIF;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.util.DateUtility;
import com.syrerio.xtela.core.util.TraceService;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

public class GetAllEvents
{

   private static TraceService traceService = null;
   /**
    * Source of all events, looked up once in the constructor through ServerAccessMgr.
    */
   EventCollectionIF m_eventCollector;

   private PreparedStatement tsEvents;
   private PreparedStatement tdEvents;
   private PreparedStatement selectMaxEventLogID;
   private Statement deleteTSEvents;

   private String insertTSEvents="INSERT INTO TSGENERICEVENTLOG "+
                                 "(LOGID, RECORDID, "+
                                 "FACILITYID, EVENT_ID, PRIORITY, "+
                                 "WEBSRVRGMTDATE, WEBSRVRGMTTIME, ENDPOINTDATE, ENDPOINTTIME, "+
                                 "WEBSRVRGMTOFFSET , ENDPOINTID , "+
                                 "ANNOTATION, "+
                                 "EVENTSOURCE, CONSTRAINTID, "+
                                 "DWCREATEDATE) VALUES "+
                                 "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
                                 
   /**
    * Fills TDGENERICEVENTLOG by column position, swapping each staged date and time for the
    * sequence keys of the matching TDDATE and TDTIME rows. A staged row whose dates or times have
    * no match in those tables is dropped by the join. GROUP BY LOGID with MIN keeps one row per
    * log id.
    */
   private String insertTDEvents="INSERT INTO TDGENERICEVENTLOG "+
                                 "SELECT       1, "+
                                 "      MIN(TS.LOGID),      MIN(TS.RECORDID),       MIN(TS.EVENT_ID),        MIN(TS.FACILITYID),       MIN(TS.PRIORITY),      "+
                                 " MIN(TDD.DATESEQ),       MIN(TDT.TIMESEQ),       MIN(TS.WEBSRVRGMTOFFSET),       MIN(TDD1.DATESEQ),       MIN(TDT1.TIMESEQ),     "+
                                 "  MIN(TS.ENDPOINTID),       MIN(TS.ANNOTATION),       MIN(TS.EVENTSOURCE),       MIN(TS.CONSTRAINTID),       MIN(TS.DWCREATEDATE)  "+
                                 "FROM "+
                                 "      TSGENERICEVENTLOG TS,       TDDATE TDD,       TDTIME TDT,       TDDATE TDD1,       TDTIME TDT1  "+
                                 "WHERE(      TS.WEBSRVRGMTDATE = TDD1.FULLDATE AND     TS.WEBSRVRGMTTIME = TDT1.TIMEOFDAY AND      TS.ENDPOINTDATE = TDD.FULLDATE AND   "+
                                 "   TS.ENDPOINTTIME = TDT.TIMEOFDAY ) "+
                                 "GROUP BY LOGID";
      
   private String selMaxEventLogID="select max(LOGID) from tdgenericeventlog";
   private String deleteEvents="DELETE FROM TSGENERICEVENTLOG";

   /**
    * Page size for every getAllTWxMEvents call in the incremental load; a page of exactly this
    * size is read as a sign that more events may follow.
    */
   private static final int MAXREQUESTEDROWS = 500;

   public GetAllEvents(DBConnectionProxy connProxy)
   {
      try
      {
         tsEvents   = connProxy.prepareStatement(insertTSEvents);
         tdEvents   = connProxy.prepareStatement(insertTDEvents);
		 selectMaxEventLogID = connProxy.prepareStatement(selMaxEventLogID);
		 deleteTSEvents = connProxy.createStatement();
		 // Staging rows left from any earlier run are removed here, when the object is built, not
		 // in getEvents.
		 deleteTSEvents.executeUpdate(deleteEvents);
         m_eventCollector = ServerAccessMgr.getInstance().getEventCollector();
      }  catch(SQLException se)
      {System.out.println(se.getMessage());
      se.printStackTrace();
      // Setup failures are rethrown unchecked, so the constructor never returns a half-prepared
      // instance.
      throw new RuntimeException(se);}
   }

   public void getEvents()
   {
    ResultSet rs = null;
    try
    {      
        // When TDGENERICEVENTLOG is empty, MAX returns SQL NULL, which getInt reads as 0.
        rs = selectMaxEventLogID.executeQuery();
		int logID, count=0, lastLogID = 0;
		
		if (rs.next())
        {
			//incremental load of events
			logID = rs.getInt(1);
            // The first page starts from the highest LOGID already loaded, so this branch adds to
            // what TDGENERICEVENTLOG holds.
            Vector eventsV = m_eventCollector.getAllTWxMEvents(null, null, logID, GetAllEvents.MAXREQUESTEDROWS);
		    count = eventsV.size();

            if (traceService.checkSwitchLevel(8, 1)) 	 
							traceService.log(8, 1, "getAllTWxMEvents returned " + count + " events");	
			        	    
			TWXMTaskEvent tWxMEvt = null;
            for (int index = 0; index < count; index++)
            {
                tWxMEvt = (TWXMTaskEvent) eventsV.elementAt(index);

                if (tWxMEvt == null)
                {
                    break;
                }
                // lastLogID follows the last inserted event and becomes the start of the next
                // page; a null element ends the page early.
                lastLogID = tWxMEvt.getLogID();
				insertTSGenericEvents(tWxMEvt);
            }
			
			// Only a full page triggers another request: pages of 500, 500 and 120 events mean
			// three calls, and a short first page skips this loop entirely.
			while (count == GetAllEvents.MAXREQUESTEDROWS)
            {
		    	eventsV = m_eventCollector.getAllTWxMEvents(null, null, lastLogID, GetAllEvents.MAXREQUESTEDROWS);

                count = eventsV.size();

                if (traceService.checkSwitchLevel(8, 1)) 
							traceService.log(8, 1, "getAllTWxMEvents returned " + count + " events");
			
				if (count == 0)
                {
                    break;
                }

                for (int index = 0; index < count; index++)
                {
                    tWxMEvt = (TWXMTaskEvent) eventsV.elementAt(index);

                    if (tWxMEvt == null)
                    {
                        break;
                    }
                    insertTSGenericEvents(tWxMEvt);
                }

                // The next start is taken from the page's last element, not from the last event
                // inserted.
                tWxMEvt = (TWXMTaskEvent ) eventsV.lastElement();

                if (tWxMEvt == null)
                {
                    break;
                }

                lastLogID = tWxMEvt.getLogID();
            }
			
			// Runs once, after all pages are staged, moving the whole staging table in a single
			// statement.
			tdEvents.executeUpdate();
		 }
		 else
		  {
			 //initial load of events
			  int totalEvents = m_eventCollector.getTWxMEventCount();
              // The initial load sizes its work from the total count up front rather than probing
              // for full pages.
              int requestedRows = GetAllEvents.MAXREQUESTEDROWS;
              // The call count is the ceiling of totalEvents / 500. For 1234 events that is 2 full
              // pages plus 234 left over, so loopCount is 3 and the last call asks for 234. 1000
              // events give exactly 2 calls of 500. 0 events make no call, and tdEvents still
              // runs.
              int neededGenericEvents = totalEvents / requestedRows;
              int leftOverRows = totalEvents % requestedRows;
              int loopCount = -1;
			  int LogID=0;

              if (leftOverRows > 0 )
              {
				  loopCount = neededGenericEvents + 1;
			  }
			  else
              {
			        loopCount = neededGenericEvents;
			  }

			   for (int loop = 1; loop <= loopCount; loop++)
               {
                // Only the final iteration shrinks the request, and only when the total did not
                // divide evenly.
                if (leftOverRows > 0 && loop == loopCount)
                {
                    requestedRows = leftOverRows;
                }

                if (traceService.checkSwitchLevel(8, 1))
                {
                      traceService.log(8, 1, "Making getAllGenericEventlogs call for " + requestedRows + " events at logid: " + LogID + "...");
                }

                Vector eventsV = m_eventCollector.getAllTWxMEvents(null, null, LogID, requestedRows);

                count = eventsV.size();

                if (traceService.checkSwitchLevel(8, 1))
                {
                    traceService.log(8, 1, "getAllTWxMEvents returned " + count + " events");
                }

                if (count == 0)
                {
                    break;
                }

                if (traceService.checkSwitchLevel(8, 1))
                {
                    traceService.log(8, 1, "Successfully received " + count + " events.");
                }

               for (int index = 0; index < count; index++)
               {
                TWXMTaskEvent tWxMEvt = (TWXMTaskEvent) eventsV.elementAt(index);

                if (tWxMEvt == null)
                {
                    break;
                }
                
				insertTSGenericEvents(tWxMEvt);				
              
              }//for loop for events retrieved for one call

				TWXMTaskEvent tWxMEvt = (TWXMTaskEvent) eventsV.lastElement();

                if (tWxMEvt == null)
                {
                    break;
                }

                // The next page starts at the log id of the last event returned.
                LogID = tWxMEvt.getLogID();

                // A short page before the final iteration means fewer events exist than counted,
                // so the loop stops instead of asking again.
                if ((loop != loopCount) && (count < requestedRows))
                {
                    break;
                }
			
            }//for loop for total number of events to be retrieved
			 tdEvents.executeUpdate();
		  }//else for initial load
		}   //try	
		
	catch(SQLException se)
      {System.out.println(se.getMessage());
      se.printStackTrace();
	  }
	 catch(RemoteException re)
      {System.out.println(re.getMessage());
      re.printStackTrace();
	  }
	 catch(DBSyncException dbse)
      {System.out.println(dbse.getMessage());
      dbse.printStackTrace();
	  }
	 finally
	 {
	  try
	  {
	   if (rs != null) rs.close();
	  } catch(SQLException se)
	  {System.out.println(se.getMessage());}
	  // Runs even after a failure, so the statements are released before getEvents returns either
	  // way.
	  close();
	 }
  }
   
	 /**
	  * Parameter order must match the column list of insertTSEvents. On an SQLException the
	  * message is printed and rethrown, which ends the load before TDGENERICEVENTLOG is filled.
	  */
	 public void insertTSGenericEvents(TWXMTaskEvent tWxMEvt1) throws SQLException
   {
	   try
        {      
		    tsEvents.clearParameters();
			tsEvents.setInt(1,tWxMEvt1.getLogID());
            InsertStatement.setStringField(tsEvents,2, Types.VARCHAR,tWxMEvt1.getRecordID());
			tsEvents.setInt(3,tWxMEvt1.getFacilityID());
			InsertStatement.setStringField(tsEvents,4, Types.VARCHAR,tWxMEvt1.getEventID());
			tsEvents.setInt(5,tWxMEvt1.getPriority());
			// The timestamp text is cut and converted by the yyyy-MM-dd HH:mm:ss helpers in
			// com.syrerio.cswa.util.date.DateUtility. If the text does not match that pattern,
			// they return null and null is passed for columns 6 to 9.
			String dateTime = DateUtility.timestampToString(tWxMEvt1.getEventTimeStamp());
			 // Columns 6 and 7 take the date and time as given, read as GMT. Columns 8 and 9 take
			 // the same instant after convertDate moves it into the JVM default zone.
			 InsertStatement.setStringField(tsEvents,6, Types.DATE,com.syrerio.cswa.util.date.DateUtility.getDatePart(dateTime));
            InsertStatement.setStringField(tsEvents,7, Types.TIME,com.syrerio.cswa.util.date.DateUtility.getTimePart(dateTime));
			 InsertStatement.setStringField(tsEvents,8, Types.DATE,com.syrerio.cswa.util.date.DateUtility.getDatePart(com.syrerio.cswa.util.date.DateUtility.convertDate(dateTime)));
			 InsertStatement.setStringField(tsEvents,9, Types.TIME,com.syrerio.cswa.util.date.DateUtility.getTimePart(com.syrerio.cswa.util.date.DateUtility.convertDate(dateTime)));
            // The offset column is set to the fixed value -5 for every row.
            tsEvents.setInt(10,-5);
			InsertStatement.setStringField(tsEvents,11, Types.VARCHAR,tWxMEvt1.getEndpointID());
			InsertStatement.setStringField(tsEvents,12, Types.VARCHAR,tWxMEvt1.getRenderedENAnnotation());
			InsertStatement.setStringField(tsEvents,13, Types.VARCHAR,(String)tWxMEvt1.getSource());
			InsertStatement.setStringField(tsEvents,14, Types.VARCHAR,tWxMEvt1.getConstraintID());
			// DWCREATEDATE records when the row was staged, passed as Timestamp text.
			InsertStatement.setStringField(tsEvents,15, Types.TIMESTAMP,(new Timestamp(System.currentTimeMillis())).toString());	
			tsEvents.executeUpdate();
      }  
	 catch(SQLException se)
      { 
		  System.out.println(se.getMessage());
		  throw se;
	  }
   }

   public static void main(String[] args) throws Exception
   {
      // Takes one pooled connection and runs a single load with it.
      DBConnectionProxy conn = ConnectionPool.seize();
      GetAllEvents getEvents = new GetAllEvents(conn);        
  	  getEvents.getEvents();
   }

   private void close()
   {
   try
   {
        // Closes every statement built in the constructor; after this the instance cannot run
        // another load.
        deleteTSEvents.close();
	  tsEvents.close();
	  tdEvents.close();
	  selectMaxEventLogID.close();
   
   } catch(SQLException se)
      {System.out.println(se.getMessage());
      se.printStackTrace();
	  }
   }
   


static
   {
      // The tracer is set once when the class loads, before any getEvents call checks its switch
      // level.
      traceService = CSWATraceService.getTraceService("GetAllEvents");
   }

}
