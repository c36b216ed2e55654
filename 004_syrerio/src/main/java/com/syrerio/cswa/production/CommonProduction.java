/*
 * Copies task, endpoint and task-schedule rows from the TSTASK, TSENDPOINT and TSTASKSCHEDULE
 * staging tables into their TD counterparts. The constructor prepares one INSERT ... SELECT per
 * table on the given connection. Each public method runs its statement once and returns the number
 * of rows added. A NOT EXISTS test on each row's identifier keeps rows already in the target from
 * being copied again, so the methods can be called in any order and repeated.
 */
package com.syrerio.cswa.production;

import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CommonProduction {
	
	private static TraceService traceService = null;

  static {
		traceService = CSWATraceService.getTraceService("CommonProduction");
	}

	protected PreparedStatement insertTDTask;
	protected PreparedStatement insertTDEndPoint;
	protected PreparedStatement insertTDTaskSchedule;


	/**
	 * Tasks are matched by UUID against TDTASK.TASKID. DISTINCT drops only staging rows that are
	 * identical in every selected column.
	 */
	private String task = 
		"INSERT INTO TDTASK " +
		"SELECT DISTINCT " +
		"1, " +
		"T.UUID, " +
		"T.NAME, " +
		"T.TASKTYPE, " +
		"T.DESCRIPTION, " +
		"T.STATE, " +
		"T.CREATOR, " +
		"T.WEBSRVRGMTDATE, " +
		"T.ENDPOINTDATE, " +
		"T.WEBSRVRGMTOFFSET, " +
		"T.TASKCONSTRAINTSID, " +
		"T.TASKPARAMETERSID, " +
		"T.TASKSCHEDULEID, " +
		"T.ENDPOINTID, " +
		"T.PRIORITYLISTID, " +
		"T.DWCREATEDATE " +
		"FROM " +
		"TSTASK T " +
    "WHERE NOT EXISTS( " +
    "SELECT 1 FROM TDTASK TS " +
    "WHERE T.UUID=TS.TASKID " +
    ")";

	/**
	 * Endpoints are matched by EP.UUID against DEP.ENDPOINTID. Every selected column, PASSWORD
	 * included, is copied as stored.
	 */
	private String endPoint = 
		"INSERT INTO TDENDPOINT " +
		"SELECT DISTINCT " +
		"1, " +
		"EP.UUID, " +
		"EP.NAME, " +
		"EP.DESCRIPTION, " +
		"EP.ADMINDOMAINNAME, " +
		"EP.IPADDRESS, " +
		"EP.OWNER_USERID, " +
		"EP.OWNER_MGMTSRVID, " +
		"EP.PASSWORD, " +
		"EP.CERTIFICATEID, " +
		"EP.CREATOR, " +
		"EP.WEBSRVRGMTDATE, " +
		"EP.ENDPOINTDATE, " +
		"EP.WEBSRVRGMTOFFSET, " +
		"EP.FEATURES, " +
		"EP.APPDATA, " +
		"EP.STATE, " +
		"EP.DWCREATEDATE " +
		"FROM " +
		"TSENDPOINT EP " +
    "WHERE NOT EXISTS( " +
    "SELECT 1 FROM TDENDPOINT DEP " +
    "WHERE EP.UUID=DEP.ENDPOINTID " +
    ")";

	/**
	 * Schedules are matched on SCHEDULEID, which is the column name in both tables.
	 */
	private String taskSchedule = 
		"INSERT INTO TDTASKSCHEDULE " +
		"SELECT DISTINCT " +
		"1, TS.SCHEDULEID, TS.NAME, TS. DESCR, TS. STARTNOW, " +
		"TS. RUNFOREVER, TS. STARTENDPOINTDATE, TS. STARTWEBSRVRGMTOFFSET, " +
		"TS. STARTWEBSRVRGMTDATE, TS. ENDWEBSRVRGMTDATE, TS. ENDENDPOINTDATE, " +
		"TS. ENDWEBSRVRGMTOFFSET, TS. INNERUNITTYPE, TS. NUMINNERUNITS, " +
		"TS. TIMEZONE, TS. SCHEDTYPE, TS. STARTENDPOINTTIME, " +
		"TS. ENDENDPOINTTIME, TS. STARTWEBSRVRGMTTIME, " +
		"TS. ENDWEBSRVRGMTTIME, TS. RUNSUN, TS. RUNMON, " +
		"TS. RUNTUE, TS. RUNWED, TS. RUNTHU, " +
		"TS. RUNFRI, TS. RUNSAT, TS.DWCREATEDATE " + 
		"FROM TSTASKSCHEDULE TS " +
    "WHERE NOT EXISTS( " +
    "SELECT 1 FROM TDTASKSCHEDULE TD " +
    "WHERE TS.SCHEDULEID=TD.SCHEDULEID " +
    ") ";


	/**
	 * All three statements are prepared here and reused on every call, so this object depends on
	 * the connection staying open.
	 */
	public CommonProduction(DBConnectionProxy cswaConnection) throws SQLException {
		insertTDTask = 
			cswaConnection.prepareStatement(task);
		insertTDEndPoint =         	
			cswaConnection.prepareStatement(endPoint);
		insertTDTaskSchedule =         	
			cswaConnection.prepareStatement(taskSchedule);
	}



	/**
	 * Returns the executeUpdate count, which is 0 when every staging task already exists in
	 * TDTASK.
	 */
	public int insertTask() throws SQLException 
	{
		int insertRecords = 0;
  
		insertRecords = insertTDTask.executeUpdate();
		return  insertRecords; 
	}


	/**
	 * Returns 0 when every staging endpoint already has a TDENDPOINT row.
	 */
	public int insertEndPoint() throws SQLException 
	{
		int insertRecords = 0;
  
		insertRecords = insertTDEndPoint.executeUpdate();
		return  insertRecords; 
	}


	/**
	 * Returns 0 when every staging schedule ID is already in TDTASKSCHEDULE.
	 */
	public int insertTaskSchedule() throws SQLException 
	{
		int insertRecords = 0;
  
		insertRecords = insertTDTaskSchedule.executeUpdate();
		return  insertRecords; 
	}

}
