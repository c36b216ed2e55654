package com.syrerio.cswa.listeners;

import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.SQLEx;
import com.syrerio.cswa.util.date.DateUtility;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;

/**
 * contains functions common to the other DWPersist classes
 */

public class CommonDWPersist
{
	private static TraceService traceService = CSWATraceService.getTraceService("CommonDWPersist");
	/**
	 * PreparedStatement for SQL insert into TSTASKSCHEDULE table
	 */
	protected PreparedStatement tsTaskSchedule;
	/**
	 * PreparedStatement for SQL insert into TSENDPOINT table
	 */
	protected PreparedStatement tsEndPoint;
	/**
	 * PreparedStatement for SQL insert into TSTASK table
	 */
	protected PreparedStatement tsTask;
	/**
	 * PreparedStatement for SQL insert into TDURL table for DB2 database
	 */
	protected PreparedStatement tddb2URL;
	/**
	 * PreparedStatement for SQL insert into TDURL table for Oracle database
	 */
	protected PreparedStatement tdoraURL;
    /**
     * PreparedStatement for SQL select from TSTASKSCHEDULE table
     */
    protected PreparedStatement selectTaskSchedule;
    /**
     * PreparedStatement for SQL select from TSENDPOINT table
     */
    protected PreparedStatement selectEndPoint;
    /**
     * PreparedStatement for SQL select from TSTASK table
     */
    protected PreparedStatement selectTask;
    /**
     * PreparedStatement for SQL select from TDURL table by URL name (Oracle database)
     */
    protected PreparedStatement selectURLName;
    /**
     * PreparedStatement for SQL select from TDURL table by URL hash (DB2 database)
     */
    protected PreparedStatement selectURLHash;
	/**
	 * reference to the connection to the database
	 */
	protected DBConnectionProxy conn;
	/**
	 * the database type, read from the resource bundle key "dbinterp"
	 */
	protected String interp = null;
	/**
	 * Counts tryCommit calls since the last successful commit; it starts at 0.
	 */
	private int cntr;
	private static int COMMITVALUE = 500;

 	// SQL static strings
	private String taskSchedule = "\tINSERT INTO TSTASKSCHEDULE(" +
	/* 										 1 */ 	" \tSCHEDULEID, " +
	/* 										 2 */ 	" \tNAME, " +
	/* 										 3 */ 	" \tDESCR, " +
	/* 										 4 */ 	" \tSTARTNOW, " +
	/* 										 5 */ 	" \tRUNFOREVER, " +
	/* 										 6 */ 	" \tSTARTENDPOINTDATE, " +
	/* 										 7 */ 	" \tSTARTWEBSRVRGMTDATE," +
	/* 										 8 */ 	" \tSTARTWEBSRVRGMTOFFSET, " +
	/* 										 9 */ 	" \tINNERUNITTYPE, " +
	/* 										10 */ 	" \tNUMINNERUNITS, " +
	/* 										11 */ 	" \tENDWEBSRVRGMTDATE, " +
	/* 										12 */ 	" \tENDENDPOINTDATE, " +
	/* 										13 */ 	" \tTIMEZONE, " +
	/* 										14 */ 	" \tSCHEDTYPE, " +
	/* 										15 */ 	" \tENDWEBSRVRGMTOFFSET, " +
	/* 										16 */ 	" \tSTARTENDPOINTTIME, " +
	/* 										17 */ 	" \tENDENDPOINTTIME, " +
	/* 										18 */ 	" \tRUNSUN, " +
	/* 										19 */ 	" \tRUNMON, " +
	/* 										20 */ 	" \tRUNTUE, " +
	/* 										21 */ 	" \tRUNWED, " +
	/* 										22 */ 	" \tSTARTWEBSRVRGMTTIME, " +
	/* 										23 */ 	" \tRUNTHU, " +
	/* 										24 */ 	" \tRUNFRI, " +
	/* 										25 */ 	" \tENDWEBSRVRGMTTIME, " +
	/* 										26 */ 	" \tRUNSAT,  " +
	/* 										27 */ 	" \tDWCREATEDATE) " +
														" VALUES (" +
														" \t?, ?, ?, ?, ?, ?, ?, ?, " +
														" \t?, ?, ?, ?, ?, ?, ?, ?, " +
														" \t?, ?, ?, ?, ?, ?, " +
														" \t?, ?, ?, ?, ?) ";
	/**
	 * There are 17 columns and 17 placeholders. The parameter indexes in insertTsEndPoint follow
	 * this order.
	 */
	private String endPoint = "\tINSERT INTO TSENDPOINT (" +
	/* 										 1 */ 	" \tUUID, " +
	/* 										 2 */ 	" \tNAME, " +
	/* 										 3 */ 	" \tDESCRIPTION, " +
	/* 										 4 */ 	" \tADMINDOMAINNAME, " +
	/* 										 5 */ 	" \tOWNER_USERID, " +
	/* 										 6 */ 	" \tIPADDRESS, " +
	/* 										 7 */ 	" \tOWNER_MGMTSRVID, " +
	/* 										 8 */ 	" \tPASSWORD, " +
	/* 										 9 */ 	" \tCERTIFICATEID," +
	/* 										10 */ 	" \tCREATOR, " +
	/* 										11 */ 	" \tWEBSRVRGMTDATE, " +
	/* 										12 */ 	" \tSTATE," +
	/* 										13 */ 	" \tWEBSRVRGMTOFFSET, " +
	/* 										14 */ 	" \tENDPOINTDATE, " +
	/* 										15 */ 	" \tFEATURES, " +
	/* 										16 */ 	" \tAPPDATA, " +
	/* 										17 */ 	" \tDWCREATEDATE) " +
														" VALUES (" +
														" \t?, ?, ?, ?, ?, ?, ?," +
														" \t ?, ?, ?, ?, ?, ?, " +
														" \t?, ?, ?, ?) ";

	/**
	 * There are 15 columns and 15 placeholders. The parameter indexes in insertTsTask follow this
	 * order.
	 */
	private String task = "INSERT INTO TSTASK (" +
	/* 										 1 */		" \tTASKPARAMETERSID, " +
	/* 										 2 */		" \tUUID," +
	/* 										 3 */    	" \tNAME, " +
	/* 										 4 */     	" \tTASKTYPE, " +
	/* 										 5 */     	" \tDESCRIPTION,  " +
	/* 										 6 */     	" \tCREATOR, " +
	/* 										 7 */        " \tWEBSRVRGMTDATE, " +
	/* 										 8 */     	" \tWEBSRVRGMTOFFSET," +
	/* 										 9 */    	" \tENDPOINTDATE, " +
	/* 										10 */     	" \tTASKCONSTRAINTSID, " +
	/* 										11 */  		" \tSTATE, " +
	/* 										12 */    	" \tTASKSCHEDULEID, " +
	/* 										13 */     	" \tENDPOINTID, " +
	/* 										14 */     	" \tPRIORITYLISTID, " +
	/* 										15 */    	" \tDWCREATEDATE) " +
														" VALUES (" +
														" \t?, ?, ?, ?, ?, ?, ?, " +
														" \t?, ?, ?, ?, ?, ?, ?, " +
														" \t?) ";

	/**
	 * URLSEQ is always written as 1. URLHASH holds urlName.hashCode() and is the lookup key for
	 * this variant.
	 */
	private String db2url = "INSERT INTO TDURL (URLSEQ, URLNAME, URLHASH, FILETYPE, DWCREATEDATE) VALUES (1, ?, ?, ?, ?)";
	/**
	 * This variant has no URLHASH column, so duplicates are found by exact URLNAME instead.
	 */
	private String oraurl = "INSERT INTO TDURL (URLSEQ, URLNAME, FILETYPE, DWCREATEDATE) VALUES (1, ?, ?, ?)";
	/**
	 * The lookups below return at most the key column. Callers only test whether any row comes
	 * back.
	 */
	private String selSchedule = "SELECT SCHEDULEID FROM TSTASKSCHEDULE WHERE SCHEDULEID = ?";
	private String selEndPoint = "SELECT UUID FROM TSENDPOINT WHERE UUID = ?";
	private String selTask = "SELECT UUID FROM TSTASK WHERE UUID = ?";
	private String selURLName = "SELECT URLNAME FROM TDURL WHERE URLNAME = ?";
	private String selURLHash = "SELECT URLNAME FROM TDURL WHERE URLHASH = ?";
 	/**
 	 * constructor; prepares the statements and empties the TSTASKSCHEDULE, TSENDPOINT and TSTASK tables
 	 * 
 	 * conn - the connection to the database
 	 * dw_rb - the resource bundle holding the "dbinterp" database type
 	 */
 	public CommonDWPersist ( DBConnectionProxy conn, ResourceBundle dw_rb)
 	{
 		this.conn = conn;
 		try
 		{
			this.tsTaskSchedule = conn.prepareStatement(taskSchedule);
			this.tsEndPoint = conn.prepareStatement(endPoint);
			this.tsTask = conn.prepareStatement(task);
			this.tddb2URL = conn.prepareStatement(db2url);
			this.tdoraURL = conn.prepareStatement(oraurl);
            this.selectTaskSchedule = conn.prepareStatement(selSchedule);
            this.selectEndPoint = conn.prepareStatement(selEndPoint);
            this.selectTask = conn.prepareStatement(selTask);
            this.selectURLName = conn.prepareStatement(selURLName);
            this.selectURLHash = conn.prepareStatement(selURLHash);

            // TSTASKSCHEDULE, TSENDPOINT and TSTASK are emptied each time an instance is built, so
            // their duplicate checks only see rows written since then. TDURL is not emptied, so
            // its duplicate checks span earlier runs.
            Statement empty = conn.createStatement();
            try {
                empty.executeUpdate("DELETE FROM TSTASKSCHEDULE");
            } finally {
                empty.close();
            }
            empty = conn.createStatement();
            try {
                empty.executeUpdate("DELETE FROM TSENDPOINT");
            } finally {
                empty.close();
            }
            empty = conn.createStatement();
            try {
                empty.executeUpdate("DELETE FROM TSTASK");
            } finally {
                empty.close();
            }

		  	// This is read only after every prepare and delete succeeds. If any earlier step
		  	// throws, the exception is printed and rethrown, so no instance is built.
		  	this.interp = dw_rb.getString("dbinterp");
 		}
		catch (Exception e)
		{
            System.out.println(e.getMessage());
 			e.printStackTrace();
 			throw new RuntimeException(e);
 		}
 		
 	}
 	
 	/**
 	 * insert into the TSTASKSCHEDULE table
     * 
 	 * schedule - the TaskSchedule object representing the row to be inserted
     * gmtZone - the GMT zone used to compute the GMT offset columns
 	 * 
 	 * @throws LocalizedExecutionFailedException
 	 */
 	
 	public void insertTsTaskSchedule (TaskSchedule schedule, String gmtZone) throws LocalizedExecutionFailedException
 	{
        String scheduleID = schedule.getScheduleID();
		try {
            // Verify if the SCHEDULEID is already present
            selectTaskSchedule.clearParameters();
            selectTaskSchedule.setString(1, scheduleID);
            ResultSet rs = selectTaskSchedule.executeQuery();
            // The insert happens only when no row has this SCHEDULEID. An existing row is left
            // unchanged, not updated.
            if ( !rs.next() ) {
                tsTaskSchedule.clearParameters();
                tsTaskSchedule.setString( 1, scheduleID );
                InsertStatement.setStringField ( tsTaskSchedule, 2, Types.VARCHAR, schedule.getName() ); //2
                InsertStatement.setStringField ( tsTaskSchedule, 3, Types.VARCHAR, schedule.getDescr() ); //3
                tsTaskSchedule.setInt( 4, schedule.getStartNow() ); //4
                tsTaskSchedule.setInt( 5, schedule.getRunForever() ); //5
                // Column 6 (endpoint date) gets the converted start, and column 7 (web server GMT
                // date) gets the raw start. Columns 11 and 12 repeat this pattern for the end.
                InsertStatement.setStringField ( tsTaskSchedule, 6, Types.TIMESTAMP, DateUtility.convertDate( schedule.getStartDateTime() ) ); //6
                InsertStatement.setStringField ( tsTaskSchedule, 7, Types.TIMESTAMP, schedule.getStartDateTime() ); //7
                // Columns 8 and 15 both hold the same offset, derived from gmtZone.
                tsTaskSchedule.setInt( 8, DateUtility.gmtValue(gmtZone) ); //8
                InsertStatement.setStringField ( tsTaskSchedule, 9, Types.VARCHAR, schedule.getInnerUnitType() ); //9
                tsTaskSchedule.setInt( 10, schedule.getNumInnerUnits() ); //10
                InsertStatement.setStringField ( tsTaskSchedule, 11, Types.TIMESTAMP, schedule.getEndDateTime() ); //11
                InsertStatement.setStringField ( tsTaskSchedule, 12, Types.TIMESTAMP, DateUtility.convertDate( schedule.getEndDateTime() )); //12
                InsertStatement.setStringField ( tsTaskSchedule, 13, Types.VARCHAR, schedule.getTimeZone() ); //13
                InsertStatement.setStringField ( tsTaskSchedule, 14, Types.VARCHAR, schedule.getSchedType() ); //14
                tsTaskSchedule.setInt( 15, DateUtility.gmtValue(gmtZone) ); //15
                InsertStatement.setStringField ( tsTaskSchedule, 16, Types.TIME, DateUtility.convertTime( schedule.getStartTime() ) ); //16
                InsertStatement.setStringField ( tsTaskSchedule, 17, Types.TIME, DateUtility.convertTime( schedule.getEndTime() ) );
                tsTaskSchedule.setInt( 18, schedule.getRunSun() );
                tsTaskSchedule.setInt( 19, schedule.getRunMon() );
                tsTaskSchedule.setInt( 20, schedule.getRunTue() );
                tsTaskSchedule.setInt( 21, schedule.getRunWed() );
                // Indexes 22 and 25 are web server time columns placed between the day flags,
                // matching the column list. The raw times go here, and the converted times go to
                // 16 and 17.
                InsertStatement.setStringField ( tsTaskSchedule, 22, Types.TIME, schedule.getStartTime() );
                tsTaskSchedule.setInt( 23, schedule.getRunThu() );
                tsTaskSchedule.setInt( 24, schedule.getRunFri() );
                InsertStatement.setStringField ( tsTaskSchedule, 25, Types.TIME, schedule.getEndTime() );
                tsTaskSchedule.setInt( 26, schedule.getRunSat() );
                // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.f, which is
                // passed as a string typed TIMESTAMP.
                InsertStatement.setStringField ( tsTaskSchedule, 27, Types.TIMESTAMP, (new Timestamp (DateUtility.getCurrentTimeMillis())).toString() );

                tsTaskSchedule.executeUpdate();
            }
            rs.close();
        }
        catch (SQLException sqle)
        {
            SQLEx.processSQLException(sqle);
        }
 	}

	/**
	 * insert into the TSENDPOINT table
     * 
	 * endPoint - the EndPoint object representing the row to be inserted
	 * gmtZone - the GMT zone used to compute the GMT offset column
	 * 
	 * @throws LocalizedExecutionFailedException
	 */
	public void insertTsEndPoint (EndPoint endPoint, String gmtZone) throws LocalizedExecutionFailedException
	{
        String uuid = endPoint.getUUID();
		try {
            selectEndPoint.clearParameters();
            selectEndPoint.setString(1, uuid);
            ResultSet rs = selectEndPoint.executeQuery();
            // A row is written only when this UUID is not yet in TSENDPOINT.
            if ( !rs.next() ) {
                tsEndPoint.clearParameters();
                tsEndPoint.setString( 1, uuid ); //1
                InsertStatement.setStringField ( tsEndPoint, 2, Types.VARCHAR, endPoint.getName() ); //2
                InsertStatement.setStringField ( tsEndPoint, 3, Types.VARCHAR, endPoint.getDescription() ); //3
                InsertStatement.setStringField ( tsEndPoint, 4, Types.VARCHAR, endPoint.getAdminDomainName() ); //4
                InsertStatement.setStringField ( tsEndPoint, 5, Types.VARCHAR, endPoint.getOwner_userID() ); //5
                InsertStatement.setStringField ( tsEndPoint, 6, Types.VARCHAR, endPoint.getIpaddress() ); //6
                InsertStatement.setStringField ( tsEndPoint, 7, Types.VARCHAR, endPoint.getOwner_mgmtsrvID() ); //7
                InsertStatement.setStringField ( tsEndPoint, 8, Types.VARCHAR, endPoint.getPassword() ); //8
                tsEndPoint.setInt( 9, endPoint.getCertificateID());  //9
                InsertStatement.setStringField ( tsEndPoint, 10, Types.VARCHAR, endPoint.getCreator() ); //10
                // The creation time goes raw into column 11 and converted through
                // DateUtility.convertDate into column 14.
                InsertStatement.setStringField ( tsEndPoint, 11, Types.TIMESTAMP, (new Timestamp (endPoint.getCreationTimestamp())).toString() ); //11
                InsertStatement.setStringField ( tsEndPoint, 12, Types.VARCHAR, endPoint.getState() ); //12
                tsEndPoint.setInt( 13, DateUtility.gmtValue(gmtZone) ); //13
                InsertStatement.setStringField ( tsEndPoint, 14, Types.TIMESTAMP, DateUtility.convertDate(( new Timestamp (endPoint.getCreationTimestamp())).toString()) ); //14
                tsEndPoint.setInt( 15, endPoint.getFeatures() ); //15
                InsertStatement.setStringField ( tsEndPoint, 16, Types.VARCHAR, endPoint.getAppData() ); //16
                InsertStatement.setStringField ( tsEndPoint, 17, Types.TIMESTAMP, (new Timestamp (DateUtility.getCurrentTimeMillis())).toString() ); //17
                tsEndPoint.executeUpdate();
            }
            rs.close();
        }
        catch (SQLException sqle)
        {
            SQLEx.processSQLException(sqle);
        }
	}

	/**
	 * insert into the TSTASK table
     * 
	 * task - the Task object representing the row to be inserted
	 * gmtZone - the GMT zone used to compute the GMT offset column
	 * 
	 * @throws LocalizedExecutionFailedException
	 */
	public void insertTsTask (Task task, String gmtZone) throws LocalizedExecutionFailedException
	{
        String uuid = task.getUUID();
		try {
            // Verify if the UUID is already present
            selectTask.clearParameters();
            selectTask.setString(1, uuid);
            ResultSet rs = selectTask.executeQuery();
            if ( !rs.next() ) {
                // Only the schedule's id is stored in TSTASK (column 12). This method does not
                // write the TSTASKSCHEDULE row, and a task without a schedule throws
                // NullPointerException at the getScheduleID call.
                TaskSchedule schedule = task.getTaskSchedule();

                // All 15 parameters are set on every call, so values from an earlier call are
                // always overwritten.
                InsertStatement.setStringField ( tsTask, 1, Types.VARCHAR, task.getTaskParametersID() ); //1
                tsTask.setString( 2, uuid ); //2
                InsertStatement.setStringField ( tsTask, 3, Types.VARCHAR, task.getName() ); //3
                InsertStatement.setStringField ( tsTask, 4, Types.VARCHAR, task.getType() ); //4
                InsertStatement.setStringField ( tsTask, 5, Types.VARCHAR, task.getDescription() ); //5
                InsertStatement.setStringField ( tsTask, 6, Types.VARCHAR, task.getCreator() ); //6
                InsertStatement.setStringField ( tsTask, 7, Types.TIMESTAMP, (new Timestamp (task.getCreationTimestamp())).toString() ); //7
                tsTask.setInt( 8, DateUtility.gmtValue(gmtZone) ); //8
                InsertStatement.setStringField ( tsTask, 9, Types.TIMESTAMP, DateUtility.convertDate(( new Timestamp (task.getCreationTimestamp())).toString()) );  //9
                InsertStatement.setStringField ( tsTask, 10, Types.VARCHAR, task.getTaskConstraintsID() ); //10
                InsertStatement.setStringField ( tsTask, 11, Types.VARCHAR, task.getState() ); //11
                InsertStatement.setStringField ( tsTask, 12, Types.VARCHAR, schedule.getScheduleID() ); //12
                InsertStatement.setStringField ( tsTask, 13, Types.VARCHAR, task.getEndPointID() ); //13
                InsertStatement.setStringField ( tsTask, 14, Types.VARCHAR, task.getPriorityListID() ); //14
                InsertStatement.setStringField ( tsTask, 15, Types.TIMESTAMP, (new Timestamp (DateUtility.getCurrentTimeMillis())).toString() ); //15

                tsTask.executeUpdate();
            }
            rs.close();
        }
        catch (SQLException sqle)
        {
            SQLEx.processSQLException(sqle);
        }
	}
	/**
	 * insert into the TDURL table, checks for duplicate entries.  Can only be used against a DB2 database. 
     * 
	 * urlName - the URL name of the row to be inserted
	 * fileType - the file type of the row to be inserted
	 * 
	 * @throws LocalizedExecutionFailedException
	 */
	public synchronized void insertdb2TdURL ( String urlName, String fileType ) throws LocalizedExecutionFailedException
	{
		// The method is synchronized so that the hash lookup and the insert, which use statements
		// shared by this object, do not interleave with another call. A null urlName throws
		// NullPointerException at hashCode, which the SQLException handler does not catch.
		try
		{
			// Create hash code for URL Name 
		    int hash			= urlName.hashCode();
		    boolean doInsert    = true;

			// Verify if the URL HASH is already present
			selectURLHash.clearParameters();
			selectURLHash.setInt(1, hash);
			ResultSet rs = selectURLHash.executeQuery();
			// String.hashCode can give the same value for different names, so several rows may
			// share a URLHASH. A row is a duplicate only if its name also matches, and any
			// matching row suppresses the insert.
			while (rs.next())
			{
				if (rs.getString(1).equals(urlName))
                    doInsert = false;
            }
            
            if (doInsert) {
                tddb2URL.clearParameters();
                InsertStatement.setStringField ( tddb2URL, 1, Types.VARCHAR, urlName ); //1
                tddb2URL.setInt( 2, hash); //2
                InsertStatement.setStringField ( tddb2URL, 3, Types.VARCHAR, fileType ); //3
                InsertStatement.setStringField ( tddb2URL, 4, Types.TIMESTAMP, (new Timestamp (DateUtility.getCurrentTimeMillis())).toString() ); //4
                tddb2URL.executeUpdate();
            }
			rs.close();			
		} 
		catch (SQLException sqle) {
			SQLEx.processSQLException(sqle);
		}
	}

	/**
	 * insert into the TDURL table, checks for duplicate entries.  Can only be used against a Oracle database. 
     * 
	 * urlName - the URL name of the row to be inserted
	 * fileType - the file type of the row to be inserted
	 * 
	 * @throws LocalizedExecutionFailedException
	 */
	public synchronized void insertoraTdURL( String urlName, String fileType ) throws LocalizedExecutionFailedException
	{
		try
		{
			// Verify if the URL NAME is already present
			selectURLName.clearParameters();
			selectURLName.setString(1, urlName);
			ResultSet rs = selectURLName.executeQuery();
			// Oracle variant: an exact name match means the row already exists.
			if ( !rs.next() ) {
                tdoraURL.clearParameters();
                InsertStatement.setStringField ( tdoraURL, 1, Types.VARCHAR, urlName ); //1
                InsertStatement.setStringField ( tdoraURL, 2, Types.VARCHAR, fileType ); //2
                InsertStatement.setStringField ( tdoraURL, 3, Types.TIMESTAMP, (new Timestamp (DateUtility.getCurrentTimeMillis())).toString() ); //3
                tdoraURL.executeUpdate();
            }
			rs.close();			
		} 
        catch (SQLException sqle) {
            SQLEx.processSQLException(sqle);
		}
	}

	/**
	 * call the database dependent insertTdURL function
     * 
	 * name - the URL name of the row to be inserted
	 * filetype - the file type of the row to be inserted
	 * 
	 * @throws LocalizedExecutionFailedException
	 */
	public void insertTdURL( String name, String filetype ) throws LocalizedExecutionFailedException
	{
		// Any "dbinterp" value containing "DB2" takes the hash-based path, and every other value
		// takes the Oracle path. This relies on the constructor having read the key, because a
		// null interp throws NullPointerException here.
		if (interp.indexOf("DB2") >= 0)
			insertdb2TdURL( name, filetype);
		else
			insertoraTdURL( name, filetype);
	}
	
	protected void tryCommit() throws LocalizedExecutionFailedException
	{
		cntr = cntr + 1;
		// Commits on exactly every 500th call; for example, 1000 calls give two commits. cntr goes
		// back to 0 only after a successful commit.
		if (cntr == COMMITVALUE)
		{
			try
			{
				conn.commit();
				cntr = 0;
			}
			catch (SQLException sqle) {
				SQLEx.processSQLException(sqle);
			}
		}
	}
	
	protected void commit()
	{
		try
		{
			conn.commit();
			// Auto-commit is switched back on after the final commit, so later statements on this
			// connection commit one by one.
			conn.setAutoCommit(true);
		}
		catch (SQLException sqle)
		{
            // Unlike tryCommit, a failure here is not passed to SQLEx; it is printed and
            // rethrown as an unchecked exception.
            sqle.getMessage();
			sqle.printStackTrace();
			throw new RuntimeException(sqle);
		}
	}
}
