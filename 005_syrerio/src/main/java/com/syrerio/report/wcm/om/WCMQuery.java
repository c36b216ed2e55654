/*
 * Runs the SQL that feeds the monitoring reports, reading the task, real-time report, endpoint,
 * schedule, WAS parameter, event log and STM statistics tables through the connection that
 * DBManager supplies. setEndpointID loads, for one endpoint, the committed tasks of each of the
 * four monitoring types and the list of types present, and caches them. getViewsforEndpointID and
 * getTasksForViewandEndpointID reload that cache only when asked about a different endpoint.
 * getEndpointsForWCMTypes joins endpoint detail rows with those cached lists while its own
 * connection stays open, which is why dbConnect and dbRelease keep a nesting count. Most other
 * methods connect, run one prepared query, close it and release.
 */
package com.syrerio.report.wcm.om;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.adapter.sti.StmStatistics;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class WCMQuery extends DBManager
{
  public static String COMPONENT = "om";
  /**
   * Endpoint whose lists are cached; the empty string means nothing is cached. setEndpointID
   * blanks it first and sets it only after all four types have loaded, so a failure partway leaves
   * it blank and the next call reloads.
   */
  String  endpointID = "";
  /**
   * IIS tasks on the cached endpoint as EndpointTaskInfo entries; this and the next three lists
   * are replaced with new lists on each reload rather than cleared.
   */
  ArrayList iisMonitorTask;
  ArrayList apacheMonitorTask;
  ArrayList systemMonitorTask;
  ArrayList wasMonitorTask;
  /**
   * Task type constants with at least one task on the cached endpoint, in the fixed order IIS,
   * Apache, System, WAS.
   */
  ArrayList views;

  /**
   * Open connects: getEndpointsForWCMTypes reads its rows while the per-endpoint lookups connect
   * and release, so only the outermost release closes the connection.
   */
  private int connects;

  /**
   * The count rises only after super.dbConnect returns, so a connect that throws leaves the count
   * unchanged.
   */
  public void dbConnect() throws SQLException
  {
    super.dbConnect();
    connects++;
  }

  /**
   * Nested use: an outer connect makes the count 1, an inner connect makes it 2 and the inner
   * release brings it back to 1, so the connection survives until the outer release reaches 0. A
   * release made when the count is already 0 still calls super.dbRelease.
   */
  public void dbRelease()
  {
    if (connects > 0)
      connects--;
    if (connects == 0)
      super.dbRelease();
  }

  /** Reads the stored task; a failed read is the DBSyncException that these methods declare. */
  private static void sync(Task task) throws DBSyncException
  {
    try {
      task.sync();
    } catch (XtelaDBException e) {
      // The XtelaDBException is passed along with its message so the original failure travels
      // inside the DBSyncException.
      throw new DBSyncException(e.getMessage(), e);
    }
  }
  
  /**
   * Returns one row per task and endpoint pair, taken at that pair's latest reportdate, limited to
   * committed tasks of the four monitoring types by the grouped subquery. If two rows share the
   * maximum date, both match the IN list. The column order is read by index in getWCMReportTasks.
   * The text ends inside the WHERE clause so that WCM_REPORT_TASKS_OPT can append a status
   * condition before the ORDER BY.
   */
  public static final String WCM_REPORT_TASKS_PART1 = 
  "SELECT " +
  "t1.uuid, " +
  "rtrd1.endpointid, " +
  "t1.name, " +
  "t1.description, " +
  "t1.type, " +
  "e.name, " +
  "rtrd1.status, " +
  "rtrd1.reportdate " + 
  "FROM " +
  "task t1, " +
  "realtimereportdata rtrd1, " +
  "endpoint e " +
  "WHERE " +
  "   rtrd1.taskid = t1.uuid " +
  "AND " +
  "   rtrd1.endpointid = e.uuid " +
  "AND " + 
  "   (rtrd1.taskid, rtrd1.endpointid, rtrd1.reportdate) in ( " +
  "SELECT rtrd2.taskid, rtrd2.endpointid, MAX(rtrd2.reportdate)" + 
  "                         FROM realtimereportdata rtrd2, task t2" +
  "                         WHERE" +
  "                              rtrd2.taskid = t2.uuid AND" + 
  "                             (t2.type = '"+Task.APACHEMONITORINGTASK+"' OR " +
  "                              t2.type = '"+Task.IISMONITORINGTASK+"' OR " +
  "                              t2.type = '"+Task.SYSTEMMONITORINGTASK+"' OR " +
  "                              t2.type = '"+Task.WASMONITORINGTASK+"') AND " +
  "                             t2.state = '"+Task.COMMITTED+"' " +
  "                        GROUP BY rtrd2.taskid, rtrd2.endpointid " +
  "                      ) " ;
 
  /**
   * The only placeholder in the assembled report query; buildSQLfromStatus binds it to a status
   * text.
   */
  public static final String WCM_REPORT_TASKS_OPT =
  "   AND rtrd1.status = ? " ;
  
  /**
   * Sorting by name and then uuid keeps every row of one task next to each other, which the
   * grouping loop in getWCMReportTasks depends on.
   */
  public static final String WCM_REPORT_TASKS_PART2 =
    "ORDER BY " +
    "t1.name, t1.uuid";  


//************************  Query Strings used  ****************************//
  public static String  TASKSFORTYPE =
   "SELECT UUID FROM TASK WHERE TYPE = ?";
      
  /**
   * Binds in the order endpoint, task, endpoint, task; the subquery selects the newest report date
   * for the same pair.
   */
  public static String  XMLDOC =
    "SELECT XMLDOCUMENT" +
    " FROM REALTIMEREPORTDATA" +
    " WHERE ENDPOINTID=?" +
    " AND TASKID=?" +
    " AND REPORTDATE=(" +
    " SELECT MAX(REPORTDATE) " +
    " FROM REALTIMEREPORTDATA" + 
    " WHERE ENDPOINTID =?" + 
    " AND TASKID=?)";
  
  /**
   * Every report row for the pair, in no specified order.
   */
  public static String ALLXMLDOCS =
    "SELECT XMLDOCUMENT FROM REALTIMEREPORTDATA" +
    " WHERE ENDPOINTID=?" +
    " AND TASKID=?";  
    
    /**
     * Binds in the order task, endpoint, task, endpoint, which is the reverse of XMLDOC, and
     * selects the status of the newest report.
     */
    public static String STATUS = 
      "SELECT STATUS FROM REALTIMEREPORTDATA " +
      "WHERE TASKID=? AND ENDPOINTID=? " +
      "AND REPORTDATE=(SELECT MAX(REPORTDATE) FROM " +
      "REALTIMEREPORTDATA WHERE TASKID=? AND ENDPOINTID=?)";
    
    /**
     * The join with REALTIMEREPORTDATA keeps only tasks that have reported on the endpoint.
     * DISTINCT collapses the many report rows of one task into a single uuid.
     */
    public static String GETTASKONENDPOINTOFTYPE =
        "SELECT DISTINCT" +
        " \tT.UUID" +
        " FROM" +
        " \tTASK T," +
        " \tREALTIMEREPORTDATA R" +
        " WHERE" +
        " \tT.ENDPOINTID=?" +
        " AND" +
        " \tT.TYPE=?" +
        " AND" +
        " \tT.STATE=?" +
        " AND"+
        " \tT.ENDPOINTID = R.ENDPOINTID" +
        " AND" +
        " \tT.UUID = R.TASKID ";
    

    
    /**
     * Endpoint ids are taken from TASKMAP with no state or report-data condition, and GROUP BY
     * makes each id appear once. An endpoint can therefore come back whose task lists turn out
     * empty.
     */
    public  static String GETENDPOINTSFORWCM =
      "SELECT TM.ENDPOINTID " +
      "FROM " +
      "\tTASKMAP TM, " +
      "\tTASK T " +
      "WHERE " +
      "(\tT.TYPE ='"+Task.APACHEMONITORINGTASK+"' OR " +
      "\tT.TYPE ='"+Task.IISMONITORINGTASK+"' OR " +
      "\tT.TYPE ='"+Task.WASMONITORINGTASK+"' OR " +
      "\tT.TYPE ='"+Task.SYSTEMMONITORINGTASK+"') AND " +
      "\tT.UUID = TM.TASKID " +
      "GROUP BY TM.ENDPOINTID";
     
    public static String ENDPOINT = 
      "SELECT UUID, NAME, DESCRIPTION, IPADDRESS, STATE " +
      "FROM ENDPOINT " +
      "WHERE UUID=?";
    
    public static String ENDPOINTNAME = 
      "SELECT NAME " +
      "FROM ENDPOINT " +
      "WHERE UUID=?";
    
    public static String TASKTYPE = 
      "SELECT TYPE " +
      "FROM TASK " +
      "WHERE UUID=?";    
    
    /**
     * Table names concatenated into the query built in getWebSite; only these two values ever
     * reach that SQL text.
     */
    public static String APACHEMONITORPARAMETERS = "APACHEMONITORPARAMETERS";
    public static String IISMONITORPARAMETERS = "IISMONITORPARAMETERS";
    
    /**
     * The scalar subquery finds the task's schedule id, and the outer query reads its unit type
     * and unit count.
     */
    public static String UPLOADFREQUENCYBYTASKID =
      "   SELECT " +
      "\tINNERUNITTYPE, " +
      "\tNUMINNERUNITS " +
      "FROM  " +
      "\tTASKSCHEDULE " +
      "WHERE  " +
      "\tSCHEDULEID= (SELECT TASKSCHEDULEID FROM TASK WHERE UUID=?)";

    /**
     * The type condition makes a non-WAS task match no row, so this lookup and the next three
     * return an empty string for such tasks.
     */
    public static String WASSERVLETNAME = 
      "SELECT " +
      "\tP.SERVLET " +
      "FROM " +
      "\tWASMONITORPARAMETERS P, " +
      "\tTASK T " +
      "WHERE " +
      "\tT.UUID=? AND " +
      "\tT.TASKPARAMETERSID=P.UUID AND " +
      "\tT.TYPE='"+Task.WASMONITORINGTASK+"'";

    public static String WASEJBNAME = 
      "SELECT " +
      "\tP.EJB " +
      "FROM " +
      "\tWASMONITORPARAMETERS P, " +
      "\tTASK T " +
      "WHERE " +
      "\tT.UUID=? AND " +
      "\tT.TASKPARAMETERSID=P.UUID AND " +
      "\tT.TYPE='"+Task.WASMONITORINGTASK+"'";    
    
    public static String GETTASKSTATE = 
      "SELECT " +
      "       STATE " +
      "FROM " +
      "       TASK " +
      "WHERE " +
      "       UUID=? ";
    
    public static String WASAPPLICATIONSERVER = 
      "\tSELECT " +
      "\tP.APPLICATIONSERVER " +
      "FROM  " +
      "\tWASMONITORPARAMETERS P, " +
      "\tTASK T  " +
      "WHERE " +
      "\tT.UUID=? AND " +
      "\tT.TASKPARAMETERSID=P.UUID AND " +
      "\tT.TYPE='"+Task.WASMONITORINGTASK+"'";
  
    public static String WASCONTAINER = 
      "\tSELECT " +
      "\tP.CONTAINER " +
      "FROM  " +
      "\tWASMONITORPARAMETERS P, " +
      "\tTASK T  " +
      "WHERE " +
      "\tT.UUID=? AND " +
      "\tT.TASKPARAMETERSID=P.UUID AND " +
      "\tT.TYPE='"+Task.WASMONITORINGTASK+"'";
    
    public static String TASKNAME = "SELECT NAME FROM TASK WHERE UUID=?";
  
    /**
     * Parameters are task id, endpoint id, facility id and a lower bound on the event time stamp;
     * the bound is exclusive.
     */
    public static String GETEVENTSFORTASKONENDPOINT =
      "SELECT logID, recordID, event_ID, " +
      "facilityID, priority, event_time_stamp, endpointID, annotation, " +
      "eventsource, constraintID, annotation_rbname, annotation_rbkey, " +
      "taskid, eventrecord " +
      "FROM " +
      "\tGENERICEVENTLOG " +
      "WHERE " +
      "\tTASKID=? AND " +
      "\tENDPOINTID=? AND " +
      "\tFACILITYID=? AND " +
      "\tEVENT_TIME_STAMP > ?";

    //************************  Query Strings used  ****************************//
    
    public void setEndpointID(String endpointID) throws 
    DBSyncException,
    ReportException,
    SQLException,
    DBNoSuchElementException{
      // Blanking first means an exception anywhere below leaves no endpoint marked as cached.
      this.endpointID = "";
      // New lists are created so that lists handed out for an earlier endpoint are not refilled
      // with this endpoint's tasks.
      iisMonitorTask = new ArrayList();
      apacheMonitorTask = new ArrayList();
      systemMonitorTask = new ArrayList();
      wasMonitorTask = new ArrayList();
      views = new ArrayList();
      
      //get IIS Task
      ArrayList tasks = getTasksOnEndpointOfType(endpointID,
                                                 Task.IISMONITORINGTASK);
      if (tasks.size() > 0) //check if there is IIS task on this endpoint
      {
        // A view is added only when the type has at least one task, so types without tasks never
        // appear in views.
        views.add(Task.IISMONITORINGTASK);
        for (int i = 0 ; i < tasks.size() ; i++)
        {
          Task task = new Task((String)tasks.get(i));
          // Each task is read from the store to get its name, and its status comes from a separate
          // query. The task query only returns tasks joined to a report row for this endpoint, so
          // the status row is normally present; if it is missing, the ReportException stops the
          // whole load.
          sync(task);
          String uuid = task.getUUID();
          iisMonitorTask.add(new EndpointTaskInfo(uuid,
                                                  task.getName(),
                                                  getStatusForEndpointAndTask(uuid, endpointID)));
        }
      }
      //get Apache Task
      tasks = getTasksOnEndpointOfType(endpointID,
                                       Task.APACHEMONITORINGTASK);
      if (tasks.size() > 0) //check if there is Apache task on this endpoint
      {
        views.add(Task.APACHEMONITORINGTASK);
        for (int i = 0 ; i < tasks.size() ; i++)
        {
          Task task = new Task((String)tasks.get(i));
          sync(task);
          String uuid = task.getUUID();
          apacheMonitorTask.add(new EndpointTaskInfo(uuid,
                                                     task.getName(),
                                                     getStatusForEndpointAndTask(uuid, endpointID)));
        }
      }
      
      //get System Task
      tasks = getTasksOnEndpointOfType(endpointID,
                                       Task.SYSTEMMONITORINGTASK);
      if (tasks.size() > 0) //check if there is System task on this endpoint
      {
        views.add(Task.SYSTEMMONITORINGTASK);
        for (int i = 0 ; i < tasks.size() ; i++)
        {
          Task task = new Task((String)tasks.get(i));
          sync(task);
          String uuid = task.getUUID();
          systemMonitorTask.add(new EndpointTaskInfo(uuid,
                                                     task.getName(),
                                                     getStatusForEndpointAndTask(uuid, endpointID)));
        }
      }
      
      //get WAS Task
      tasks = getTasksOnEndpointOfType(endpointID,
                                       Task.WASMONITORINGTASK);
      if (tasks.size() > 0) //check if there is WAS task on this endpoint
      {
        views.add(Task.WASMONITORINGTASK);
        for (int i = 0 ; i < tasks.size() ; i++)
        {
          Task task = new Task((String)tasks.get(i));
          sync(task);
          String uuid = task.getUUID();
          wasMonitorTask.add(new EndpointTaskInfo(uuid,
                                                  task.getName(),
                                                  getStatusForEndpointAndTask(uuid, endpointID)));
        }
      }//end if
      // Set last, so the cache counts as valid only once all four types have loaded without error.
      this.endpointID = endpointID;

    }
  public ArrayList getViewsforEndpointID(String endpointID)throws 
    DBSyncException,
    ReportException,
    SQLException,
    DBNoSuchElementException
  {
    // A change of endpoint triggers a full reload: four type queries, plus one task read and one
    // status query for each task found.
    if(!this.endpointID.equals(endpointID))
      setEndpointID(endpointID);
    return views;
  }
  
  public String getStatusForEndpointAndTask(String uuid, String endpointID)throws
    ReportException,
    SQLException{
    String status = "";
    dbConnect();
    PreparedStatement pstmt = m_conn.prepareStatement(STATUS);
    pstmt.setString(1,uuid);
    pstmt.setString(2,endpointID);
    pstmt.setString(3,uuid);
    pstmt.setString(4,endpointID);
    ResultSet status_rs = pstmt.executeQuery();
    // Both branches close the result set and statement and release before they return or throw, so
    // the nesting count comes back to its value on entry.
    if (status_rs.next()) {
      status = status_rs.getString(1);
      status_rs.close();
      pstmt.close();
      dbRelease();
      return status;
    } else {
      status_rs.close();
      pstmt.close();
      dbRelease();
      throw new ReportException("Cannot get status for task "+uuid+" on endpoint "+endpointID+".  ResultSet contains no values.");
    }
    
  }
  
  public ArrayList getTasksForViewandEndpointID(String view,
                                                String endpointID)throws 
  DBSyncException,
  ReportException,
  SQLException,
  DBNoSuchElementException
                                              {
    if (!this.endpointID.equals(endpointID))
    {
      setEndpointID(endpointID);
    }

    // An unknown type string throws. A known type with no tasks returns its empty list instead.
    if (view.equals(Task.IISMONITORINGTASK)) {
      return iisMonitorTask;
    } else if (view.equals(Task.APACHEMONITORINGTASK)) {
      return apacheMonitorTask;
    } else if (view.equals(Task.SYSTEMMONITORINGTASK)) {
      return systemMonitorTask;
    } else if (view.equals(Task.WASMONITORINGTASK)) {
      return wasMonitorTask;
    } else {
      throw new ReportException("Task type "+view+" is not valid for endpoint "+endpointID);
    }

  }
  
  /**
   * Reads the newest report for the pair as an ASCII stream and passes it through
   * StringUncompressUtility. The result is returned after the source stream and the statement are
   * closed.
   */
  public InputStream getXMLDocument(String taskUUID, String endpoinId) throws SQLException, ReportException
  {
    InputStream isXML = null;
    dbConnect();
    PreparedStatement pstmt = m_conn.prepareStatement(XMLDOC);
    pstmt.setString(1,endpoinId);
    pstmt.setString(2,taskUUID);
    pstmt.setString(3,endpoinId);
    pstmt.setString(4,taskUUID);
    ResultSet rs_xml = pstmt.executeQuery();
    StringUncompressUtility suUtil = new StringUncompressUtility();
    if (rs_xml.next()) {
      try{
        InputStream theXML = rs_xml.getAsciiStream(1);
        isXML = suUtil.uncompressInputStream(theXML); //We need to uncompress the string.
        theXML.close();
      }catch(java.io.IOException ioe){
        // On a failed read the statement is closed and the connection released before the
        // ReportException is thrown.
        System.out.println("Caught IOException trying to retrieve and uncompress XMLDocument.");
        ioe.printStackTrace();
        rs_xml.close();
        pstmt.close();
        dbRelease();
        throw new ReportException("Error retrieving XML Document.");
      }
    }
    rs_xml.close();
    pstmt.close();
    dbRelease();
    // Covers both a missing row and an uncompress call that returned null.
    if (isXML == null)
    {
      //The contents of the document is null
      throw new ReportException("Error retrieving XML Document.  The contents of the document is NULL");
    }
    return isXML;
  }  
  
  /**
   * For each row the Vector receives a Long holding whatever available() reports on the
   * uncompressed stream, followed by the stream itself. For two rows the layout is Long, stream,
   * Long, stream.
   */
  public Vector getXMLDocuments(String taskUUID, String endpoinId) throws SQLException {
    Vector results = new Vector();
    InputStream isXML = null;
    dbConnect();
    PreparedStatement pstmt = m_conn.prepareStatement(ALLXMLDOCS);
    pstmt.setString(1,endpoinId);
    pstmt.setString(2,taskUUID);
    ResultSet rs_xml = pstmt.executeQuery();
    StringUncompressUtility suUtil = new StringUncompressUtility();
    while (rs_xml.next()) {
      try{
        InputStream theXML = rs_xml.getAsciiStream(1);
        isXML = suUtil.uncompressInputStream(theXML); //We need to uncompress the string.
        theXML.close();
        long size = isXML.available();
        results.add(new Long(size));
      }catch(IOException e) {
        // On an IOException only isXML is added for the row, and it still holds the previous row's
        // stream, or null on the first row.
        e.printStackTrace();
      }
      results.add(isXML);
    }
    rs_xml.close();
    pstmt.close();
    dbRelease();
    return results;
  }  
  
  public ArrayList getEndpointsForWCMTypes() throws
  SQLException,
  DBSyncException,
  ReportException,
  DBNoSuchElementException
  {
    ResultSet rs = null;
    ArrayList uuidList = new ArrayList();
    ArrayList endpointInfoList = new ArrayList();
    
    dbConnect();   
    
    // Both statements are prepared up front. The endpoint id list is read fully and its statement
    // closed before the per-endpoint loop runs.
    Statement stmt = m_conn.createStatement();
    PreparedStatement detailOnEndpointpstmt = m_conn.prepareStatement(ENDPOINT);
    rs = stmt.executeQuery(GETENDPOINTSFORWCM);
    while (rs.next()) {
      uuidList.add(rs.getString(1));
    }
    
    rs.close();
    stmt.close();
    for (int i = 0 ; i < uuidList.size() ; i++)
    {      
      String currentEndpointUUID = (String)uuidList.get(i);
      
      // One prepared detail statement is reused for every id by clearing and rebinding its single
      // parameter.
      detailOnEndpointpstmt.clearParameters();
      detailOnEndpointpstmt.setString(1, currentEndpointUUID);
      rs = detailOnEndpointpstmt.executeQuery();
      while (rs.next()) {
        // The views call loads the cache for this endpoint, and the four task-list calls that
        // follow find the same endpointID and reuse it. Their nested connects and releases only
        // move the count, so the outer connection and the open detail statement stay usable. The
        // lists are passed in the order Apache, IIS, System, WAS.
        endpointInfoList.add(new RealTimeEndpointInfo(rs.getString(1),
                                                      rs.getString(2),
                                                      rs.getString(3),
                                                      rs.getString(4),
                                                      rs.getString(5),
                                                      getViewsforEndpointID(currentEndpointUUID),
                                                      getTasksForViewandEndpointID(Task.APACHEMONITORINGTASK,currentEndpointUUID),
                                                      getTasksForViewandEndpointID(Task.IISMONITORINGTASK,currentEndpointUUID),
                                                      getTasksForViewandEndpointID(Task.SYSTEMMONITORINGTASK,currentEndpointUUID),
                                                      getTasksForViewandEndpointID(Task.WASMONITORINGTASK,currentEndpointUUID)));
      }
    }//end for
    if ( rs != null )
    {
      rs.close();
    }
    detailOnEndpointpstmt.close();    
    dbRelease();    
    
    return endpointInfoList;
  }
  
  public String getWebSite(String taskUUID) throws SQLException
  {
    ResultSet rs = null;
    String webSite="";
    PreparedStatement stmt = null;
    // getTaskType connects and releases on its own, before this method connects.
    String taskType = getTaskType(taskUUID);
    String taskTable = "";
    if (taskType.equals(Task.IISMONITORINGTASK))
    {
      taskTable = IISMONITORPARAMETERS;
    }else if (taskType.equals(Task.APACHEMONITORINGTASK))
    {
      taskTable = APACHEMONITORPARAMETERS;
    }else
    {
      // Types other than IIS and Apache return the empty string without touching the database.
      return webSite;
    }
    dbConnect();
    // The task uuid is matched against the UUID column of the chosen parameter table; if several
    // rows match, the last one read wins.
    stmt = m_conn.prepareStatement("SELECT WEBSITE FROM "+taskTable+" WHERE UUID= ?");
    stmt.setString(1, taskUUID);
    rs = stmt.executeQuery();
    while (rs.next()) {
      webSite = rs.getString(1);
    }
    rs.close();
    stmt.close();
    dbRelease();
    return webSite;
  }
  
  public String getTaskType(String taskUUID) throws SQLException
  {
    // Stays empty when no task has this uuid; if several rows came back, the last one would win.
    String taskType = "";
    ResultSet rs = null;
    dbConnect();
    PreparedStatement pstmt = m_conn.prepareStatement(TASKTYPE);
    pstmt.setString(1,taskUUID);
    rs = pstmt.executeQuery();
    while (rs.next()) {
      taskType = rs.getString(1);
    }
    rs.close();
    pstmt.close();
    dbRelease();
    return taskType;
  }
  
  public ArrayList getTasksOnEndpointOfType(String endpoint, String type) throws
  SQLException
  {
    ArrayList uuidList = new ArrayList();
    ResultSet rs = null;
    dbConnect();
    PreparedStatement pstmt = m_conn.prepareStatement(GETTASKONENDPOINTOFTYPE);
    pstmt.setString(1,endpoint);
    pstmt.setString(2,type);
    // Only tasks in the COMMITTED state are returned.
    pstmt.setString(3,Task.COMMITTED);
    rs = pstmt.executeQuery();
    while (rs.next()) {      
      uuidList.add(rs.getString(1));
    }
    rs.close();
    pstmt.close();
    dbRelease();
    return uuidList;
  }
  
  public Vector getWCMEvents(String taskUUID, String endpointUUID) throws
  SQLException,
  DBSyncException,
  DBNoSuchElementException
  {
    Vector TotalResultSets = new Vector();		
    dbConnect();
    
    //start of the event window
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT")); 		 
      Date time = DateUtility.getStartWindowDate(calendar);

    PreparedStatement pstmt = m_conn.prepareStatement(GETEVENTSFORTASKONENDPOINT);
    pstmt.setString(1,taskUUID);
    pstmt.setString(2,endpointUUID);
      // The facility id is fixed here, so only events logged under that facility are returned.
      pstmt.setInt(3,20);
      pstmt.setLong(4,time.getTime());
    ResultSet rs = pstmt.executeQuery();
    
    // The result set is turned into event objects by GenericEventlog, and the returned Vector
    // replaces the empty one created at the top.
    TotalResultSets = GenericEventlog.translateGenericEventlogs(rs);
    pstmt.close();
    dbRelease();
    return TotalResultSets;    
  }
  
  public String getEndpointName(String uuid) throws SQLException,
  ReportException
  {
    // The literal "UNKNOWN" id returns an empty name without a query.
    if (uuid.equals("UNKNOWN"))
    {
      return "";
    }
    String name = "";
    ResultSet rs  = null;
    dbConnect();
    PreparedStatement pstmt = m_conn.prepareStatement(ENDPOINTNAME);
    pstmt.setString(1, uuid);
    rs = pstmt.executeQuery();
    // A missing endpoint row is an error here, unlike getTaskName, which returns an empty string.
    if (rs.next()) {
      name = rs.getString(1);
    } else {
      rs.close();
      pstmt.close();
      dbRelease();
      throw new ReportException("Cannot retreive endpoint name for endpoint with id "+uuid);
    }

    rs.close();
    pstmt.close();    
    dbRelease();
    return name;
  }
  
  public List getWCMReportTasks(int status)
    throws SQLException, ReportException {

    /* The table is 
     * task.uuid task.name task.description task.endpoint task.type 
     * [rtrd1.reportdate endpoint.name status] 
     */
    PreparedStatement pstmt = null;
    ResultSet rs            = null;    
    
    List tasks = new ArrayList();
    
    String taskUUID         = null;
    String taskName         = null;
    String taskDescription  = null;
    String taskType         = null;
    String endpointUUID     = null;
    String endpointName     = null;
    String status_text      = null;
    // Column 8 is read as a long; -1 is only an initial value and is overwritten for every row.
    long reportDate         = -1; //date is represented in a long
    
    // The empty initial value makes the first row always start a new task entry.
    String last_taskUUID = new String("");
    ReportTasksTableInfo rti = null;
    ReportEndpointInfo rei = null;
    
    // buildSQLfromStatus prepares on m_conn, so the connection must be open before it is called.
    dbConnect();
    
    pstmt = buildSQLfromStatus(status);    
    
    rs = pstmt.executeQuery();
    
    while (rs.next()){
      taskUUID = rs.getString(1);
      endpointUUID = rs.getString(2);      
      taskName = rs.getString(3);
      taskDescription = rs.getString(4);
      taskType = rs.getString(5);
      endpointName = rs.getString(6);
      status_text = rs.getString(7);
      reportDate = rs.getLong(8);
      
      // Rows arrive sorted by task, so a change of uuid closes the previous entry. For rows
      // (A,e1), (A,e2), (B,e1) the result is A with endpoints e1 and e2, then B with e1.
      if(!taskUUID.equals(last_taskUUID)){
        if(rti!=null){
          tasks.add(rti);
        }
        rti = new ReportTasksTableInfo(taskUUID, taskName, taskDescription, taskType, new ReportEndpointInfo(endpointUUID, endpointName, reportDate, status_text));
      }else{
        rei = new ReportEndpointInfo(endpointUUID, endpointName, reportDate, status_text);
        rti.addReportInfo(rei);
      }
      
      last_taskUUID = taskUUID;
    }
    
    // Adds the last task, which no following row closes; with no rows the list stays empty.
    if(rti!=null){
      tasks.add(rti);
    }
    
    rs.close();
    pstmt.close();
    dbRelease();
    return tasks;
  }

  // status: 0 = all tasks, 1 = not running, 2 = running
  private PreparedStatement buildSQLfromStatus(int status) throws SQLException, ReportException 
  {
    // Status 1 and status 2 differ only in the text bound to the status placeholder. Any other
    // value throws before a statement is prepared.
    PreparedStatement stmt = null;
    StringBuffer sql = new StringBuffer(WCM_REPORT_TASKS_PART1);
    if(status==0)
    {
      sql.append(WCM_REPORT_TASKS_PART2);
      stmt = m_conn.prepareStatement(sql.toString());
    }else if(status==1)
    { 
      sql.append(WCM_REPORT_TASKS_OPT);
      sql.append(WCM_REPORT_TASKS_PART2);
      stmt = m_conn.prepareStatement(sql.toString());
      stmt.setString(1,"Not Running");
    }else if(status==2)
    { 
      sql.append(WCM_REPORT_TASKS_OPT);
      sql.append(WCM_REPORT_TASKS_PART2);
      stmt = m_conn.prepareStatement(sql.toString());
      stmt.setString(1,"Running");
    }else{
      throw new ReportException("WCMQuery.buildSQLfromStatus: trying to build sql string for an unknown status type: "+status);
    }
    return stmt;
  }
  
  /**
   * Converts the schedule interval to minutes.
   */
  public int getUploadFrequency(String taskUUID) throws SQLException
  {
    ResultSet rs = null;
    String UploadAmount = "";
    int amount = 0;
        
    dbConnect();
    
    PreparedStatement pstmt=m_conn.prepareStatement(UPLOADFREQUENCYBYTASKID);
    pstmt.setString(1, taskUUID);
    rs = pstmt.executeQuery();   
    
    if(rs.next())
    {
      //unit type and number of units of the schedule
      UploadAmount = rs.getString(1);
      amount = rs.getInt(2);
    }
    rs.close();
    pstmt.close();    
    dbRelease();
    
    // Hours are multiplied by 60, and seconds use integer division by 60, so 90 seconds gives 1
    // and 30 seconds gives 0. Any other unit, or no schedule row (leaving the empty string), gives
    // -1.
    if (UploadAmount.equals(TaskSchedule.MINUTES))
    {
      return amount;
    }else if (UploadAmount.equals(TaskSchedule.HOURS))
    {
      return amount*60;
    }else if (UploadAmount.equals(TaskSchedule.SECONDS))
    {
      return amount / 60;
    }   
    return -1;
  }
  
  public String getEJBName(String taskUUID) throws SQLException
  {
    ResultSet rs = null;
    String ejbName = "";
            
    dbConnect();
    
    PreparedStatement pstmt=m_conn.prepareStatement(WASEJBNAME);
    pstmt.setString(1, taskUUID);
    rs = pstmt.executeQuery();   
    
    // No matching row, including for a task that is not a WAS task, leaves the empty string.
    if(rs.next()){
      ejbName = rs.getString(1);
    }
    
    rs.close();
    pstmt.close();  
    dbRelease();
    return ejbName;
  }
  
  public String getServletName(String taskUUID) throws SQLException
  {
    ResultSet rs = null;
    String servletName = "";
            
    dbConnect();
    
    PreparedStatement pstmt=m_conn.prepareStatement(WASSERVLETNAME);
    pstmt.setString(1, taskUUID);
    rs = pstmt.executeQuery();   
    
    // As with the EJB name, the result is empty when the task is missing or is not a WAS task.
    if(rs.next()){
      servletName = rs.getString(1);
    }
    
    rs.close();
    pstmt.close();    
    dbRelease();
    return servletName;
  }
  
  /**
   * True only when the stored state equals COMMITTED. A missing task leaves the state empty and
   * gives false.
   */
  public boolean isTaskAlive(String taskUUID) throws SQLException
  {
    ResultSet rs = null;
    String state = "";
            
    dbConnect();
    
    PreparedStatement pstmt=m_conn.prepareStatement(GETTASKSTATE);
    pstmt.setString(1, taskUUID);
    rs = pstmt.executeQuery();   
    
    if(rs.next()){
      state = rs.getString(1);
    }
    
    rs.close();
    pstmt.close();    
    dbRelease();
    if (state.equals(Task.COMMITTED))
    {
      return true;
    }else
    {
      return false;
    }
  }

  public String getApplicationServerName(String taskUUID) throws SQLException{
    ResultSet rs = null;
    String applicationServerName = "";
            
    dbConnect();
    
    PreparedStatement pstmt=m_conn.prepareStatement(WASAPPLICATIONSERVER);
    pstmt.setString(1, taskUUID);
    rs = pstmt.executeQuery();   
    
    // Empty when no WAS parameter row is joined to the task.
    if(rs.next()){
      applicationServerName = rs.getString(1);
    }
    
    rs.close();
    pstmt.close();  
    dbRelease();
    return applicationServerName;
  }

 public String getContainerName(String taskUUID) throws SQLException{
    ResultSet rs = null;
    String containerName = "";
    
    dbConnect();
    
    PreparedStatement pstmt=m_conn.prepareStatement(WASCONTAINER);
    pstmt.setString(1, taskUUID);
    rs = pstmt.executeQuery();   
    
    // Empty when no WAS parameter row is joined to the task.
    if(rs.next()){
      containerName = rs.getString(1);
    }
    
    rs.close();
    pstmt.close();    
    dbRelease();
    return containerName;
  }//end getContainerName
  
  private void print(String msg)
  {
    // Writes to standard output with a fixed class prefix.
    System.out.println("[WCMQuery ]"+msg);
  }
  
  public Vector getStmStatisticsVector(String iHostName, String iGroup,Locale l, TimeZone tz) throws SQLException {
        Vector results = new Vector();
        ResultSet rs = null;
        dbConnect(); //open a new connection
        // SELECT * ties the column indexes below to the table's column order.
        String selectSQL = "SELECT * FROM STMSTATISTICS WHERE taskinfoid = ? AND SID LIKE ?";
        PreparedStatement stmt = m_conn.prepareStatement(selectSQL);
        stmt.setString(1, iHostName);
        // SID is matched by prefix, so group "g" matches "g:1" and "g:abc". Any % or _ inside the
        // group also act as LIKE wildcards.
        stmt.setString(2, iGroup+":%");
        rs = stmt.executeQuery();
       
        while(rs.next()) {
          String col1 = rs.getString(1);
          String col2 = rs.getString(2);
          String col3 = rs.getString(3);
          String col4 = rs.getString(4);
          String col5 = rs.getString(5);
          Timestamp col6 = rs.getTimestamp(6);
          // Column 6 is formatted as a medium date and time in the caller's locale and time zone.
          // From there on, result column n goes into variable col(n+1).
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM,l);
          df.setTimeZone(tz);
          String col7 = df.format(col6);
          String col8 = rs.getString(7);
          String col9 = rs.getString(8);
          String col10 = rs.getString(9);
          int col11 = rs.getInt(10);
          int col12 = rs.getInt(11);
          String col13 = rs.getString(12);
          long col14 = rs.getLong(13);
          long col15 = rs.getLong(14);
          String col16 = rs.getString(15);
          String col17 = rs.getString(16);

          // A row is skipped when column 12 contains "-1" anywhere, so a value like "x-12" is
          // dropped too.
          if (col13.indexOf("-1")==-1){
            results.add(new StmStatistics(col1,col2,col3,col4,col5,col7,col8,col9,col10,col11,col12,col13,col14,col15,col16,col17));
          }
         
        }    
        rs.close();
        stmt.close();
        dbRelease();
        return results;
  
   }//end of function
  
  
  public String getTaskName(String uuid)throws SQLException
  {
    ResultSet rs = null;
    String name = "";
    dbConnect();    
    
    PreparedStatement pstmt = m_conn.prepareStatement(TASKNAME);
    pstmt.setString(1, uuid);
    rs = pstmt.executeQuery();
    
    // Returns an empty string when no task has this uuid.
    if (rs.next())
    {
      name =  rs.getString(1);
    }
    rs.close();
    pstmt.close();
    dbRelease();
    return name;
  }
  
  /**
   * Uses no query of its own. The task is read from the store, and one IP address is added for
   * each of its endpoints, in the order getEndPoints returns them.
   */
  public ArrayList getEPIPAddressForTaskID(String taskUUID)
    throws DBSyncException, DBNoSuchElementException 
  {
    ArrayList results = new ArrayList();
    Task theTask = new Task(taskUUID);
    sync(theTask);
    EndPoint[] endpoints = theTask.getEndPoints();
    for (int x=0;x<endpoints.length;x++)
    {
      results.add( endpoints[x].getIpaddress() );
    }
    return results;
  }    
}
