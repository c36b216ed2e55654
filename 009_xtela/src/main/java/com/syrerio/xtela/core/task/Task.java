/*
 * Maps a row of table TASK to an object and links it to a schedule, a parameters record and an
 * event priority list by IDs kept in that row, and to TASKMAP rows listing its endpoints. Each
 * linked part is read lazily by its getter and cached in a field. persist writes the cached
 * schedule, parameters and priority list before the task row so that their IDs land in it, and
 * writes the endpoint list after it; destroy deletes them all before the row. The static factories
 * choose the class for a TYPE value, so tasks read by stored or the listing methods come back as
 * their type's abstract task class, or as a plain Task for an unknown type.
 */
package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.cswi.CSWIAbstractTask;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.STMRTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A job of one application (table TASK): its name, type and state, the endpoints it runs on
 * (TASKMAP), its schedule, its parameters and its event priority list. persist writes the task
 * with the parts set on it; destroy deletes them all. The enumerations give each task as the
 * abstract task class of its type.
 */
public class Task extends DBObject
{
   /**
    * TYPE values. Every one but WCMREPORTTASK has a class in both forType and parametersFor.
    */
   public static final String CRAWLERTASK = "CRAWLERTASK";
   public static final String CSWITASK = "CSWITASK";
   public static final String EAATASK = "EAATASK";
   public static final String STMTASK = "STMTASK";
   public static final String STMRTASK = "STMRTASK";
   public static final String APACHEMONITORINGTASK = "APACHEMONITORINGTASK";
   public static final String IISMONITORINGTASK = "IISMONITORINGTASK";
   public static final String SYSTEMMONITORINGTASK = "SYSTEMMONITORINGTASK";
   public static final String WASMONITORINGTASK = "WASMONITORINGTASK";
   public static final String APACHEMANAGETASK = "APACHEMANAGETASK";
   public static final String IISMANAGETASK = "IISMANAGETASK";
   public static final String SYSTEMMANAGETASK = "SYSTEMMANAGETASK";
   public static final String WASMANAGETASK = "WASMANAGETASK";
   /** the reporting data collection of the management server (task and schedule 10) */
   public static final String WCMREPORTTASK = "WCMREPORTTASK";

   /** States: a new task is INITIAL; the finished ones are COMPLETED, INCOMPLETE or RECORDED. */
   public static final String INITIAL = "INITIAL";
   public static final String COMMITTED = "COMMITTED";
   public static final String RUNNING = "RUNNING";
   public static final String COMPLETED = "COMPLETED";
   public static final String INCOMPLETE = "INCOMPLETE";
   public static final String RECORDED = "RECORDED";

   /** Report types of the monitoring tasks. */
   public static final String DAILY = "DAILY";
   public static final String WEEKLY = "WEEKLY";
   public static final String MONTHLY = "MONTHLY";

   /**
    * The finished states as an SQL value list, ('COMPLETED', 'INCOMPLETE', 'RECORDED'), joined
    * into the text of the NOT IN queries of getAbstractTasks.
    */
   private static final String FINISHED = "('" + COMPLETED + "', '" + INCOMPLETE + "', '" + RECORDED
                                          + "')";

   /** Empty for a task not read (an event without a task shows no job name). */
   protected String m_name = "";
   /**
    * Copies of the ENDPOINTID and STATE columns, kept in step by load, setEndPoint and setState;
    * the getters read these fields, not the row.
    */
   protected String m_endPointID;
   protected String m_state;
   /**
    * Cached parts: null means not read or set yet, or none stored. The getters fill them from the
    * stored IDs, and persist writes only the ones that are not null.
    */
   protected Parameters m_taskParameters;
   private TaskSchedule m_taskSchedule;
   private EventPriorityList m_eventPriorityList;
   /**
    * Null until getEndPoints or setEndPoints is called. While it is null, persist leaves TASKMAP
    * alone; an empty array clears the task's rows there.
    */
   private EndPoint[] m_endPoints;

   public Task(String uuid)
   {
      super("TASK", "UUID", uuid);
   }

   /**
    * Sets TYPE at once, so getType, and through it getParameters, already work on a task that is
    * not stored yet.
    */
   protected Task(String uuid, String type)
   {
      this(uuid);
      set("TYPE", type);
   }

   /** The abstract task class of a type, for the task of a UUID. */
   static Task forType(String type, String uuid)
   {
      // String.valueOf turns a null type into "null", which matches no case, so a missing type
      // reaches default instead of making the switch throw NullPointerException.
      switch (String.valueOf(type))
      {
         case CRAWLERTASK:
            return new CrawlerAbstractTask(uuid);
         case CSWITASK:
            return new CSWIAbstractTask(uuid);
         case EAATASK:
            return new EAAAbstractTask(uuid);
         case STMTASK:
            return new StmAbstractTask(uuid);
         case STMRTASK:
            return new STMRAbstractTask(uuid);
         case APACHEMANAGETASK:
            return new ApacheManageAbstractTask(uuid);
         case APACHEMONITORINGTASK:
            return new ApacheMonitoringAbstractTask(uuid);
         case IISMANAGETASK:
            return new IISManageAbstractTask(uuid);
         case IISMONITORINGTASK:
            return new IISMonitoringAbstractTask(uuid);
         case SYSTEMMANAGETASK:
            return new SystemManageAbstractTask(uuid);
         case SYSTEMMONITORINGTASK:
            return new SystemMonitoringAbstractTask(uuid);
         case WASMANAGETASK:
            return new WebsphereManageAbstractTask(uuid);
         case WASMONITORINGTASK:
            return new WebsphereMonitoringAbstractTask(uuid);
         // An unknown type still gives a plain Task, so the listings include it; its getParameters
         // then throws if it has a TASKPARAMETERSID, because parametersFor has no class for that
         // type.
         default:
            return new Task(uuid);
      }
   }

   /** The parameters class of a task type, for the parameters of a UUID. */
   static TaskParameters parametersFor(String type, String uuid)
   {
      // A null type reaches default here too, and the IllegalStateException message then says
      // "null".
      switch (String.valueOf(type))
      {
         case CRAWLERTASK:
            return new CrawlerTaskParameters(uuid);
         case CSWITASK:
            return new CSWITaskParameters(uuid);
         case EAATASK:
            return new EAATaskParameters(uuid);
         case STMTASK:
            return new StmTaskParameters(uuid);
         case STMRTASK:
            return new STMRTaskParameters(uuid);
         case APACHEMANAGETASK:
            return new ApacheManageTaskParameters(uuid);
         case APACHEMONITORINGTASK:
            return new ApacheMonitoringTaskParameters(uuid);
         case IISMANAGETASK:
            return new IISManageTaskParameters(uuid);
         case IISMONITORINGTASK:
            return new IISMonitoringTaskParameters(uuid);
         case SYSTEMMANAGETASK:
            return new SystemManageTaskParameters(uuid);
         case SYSTEMMONITORINGTASK:
            return new SystemMonitoringTaskParameters(uuid);
         case WASMANAGETASK:
            return new WebsphereManageTaskParameters(uuid);
         case WASMONITORINGTASK:
            return new WebsphereMonitoringTaskParameters(uuid);
         default:
            throw new IllegalStateException("No parameters for task type " + type);
      }
   }

   /** The constraints class of a task type, for the constraints of a UUID. */
   static TaskConstraints constraintsFor(String type, String uuid)
   {
      // Only the seven monitoring, crawler, EAA and STM types have constraints. CSWITASK,
      // STMRTASK, WCMREPORTTASK and the four manage types fall to default and throw.
      switch (String.valueOf(type))
      {
         case CRAWLERTASK:
            return new CrawlerTaskConstraints(uuid);
         case EAATASK:
            return new EAATaskConstraints(uuid);
         case STMTASK:
            return new StmTaskConstraints(uuid);
         case APACHEMONITORINGTASK:
            return new ApacheMonitoringTaskConstraints(uuid);
         case IISMONITORINGTASK:
            return new IISMonitoringTaskConstraints(uuid);
         case SYSTEMMONITORINGTASK:
            return new SystemMonitoringTaskConstraints(uuid);
         case WASMONITORINGTASK:
            return new WebsphereMonitoringTaskConstraints(uuid);
         default:
            throw new IllegalStateException("No constraints for task type " + type);
      }
   }

   /**
    * Refreshes the cached name, endpoint and state from the row just loaded, so values set on the
    * fields before are replaced by the stored ones.
    */
   protected void load(Map<String, Object> row)
   {
      super.load(row);
      m_name = getString("NAME");
      m_endPointID = getString("ENDPOINTID");
      m_state = getString("STATE");
   }

   /** The stored task of a UUID, as the class of its type; DBNoSuchElementException if none. */
   static Task stored(String uuid) throws DBNoSuchElementException
   {
      List<Map<String, Object>> rows = DBManager.selectRows("TASK", "UUID", uuid);
      // The row's TYPE picks the class before the task is loaded, from the same query, so nothing
      // is read twice. With no row the type is null, which gives a plain Task, and the empty list
      // is still passed to load.
      Task task = forType(rows.isEmpty() ? null : (String) rows.get(0).get("TYPE"), uuid);
      task.load(rows);
      return task;
   }

   private static Vector<Task> tasks(String where, Object... params)
   {
      Vector<Task> tasks = new Vector<Task>();
      // Selects only the UUIDs, ordered by NAME, then reads each task through stored, which is one
      // more query per task. The where text is joined into the SQL, and params are bound to its ?
      // marks in order.
      for (Object[] row : DBManager.select("SELECT UUID FROM TASK WHERE " + where + " ORDER BY NAME",
                                           params))
         try
         {
            tasks.add(stored((String) row[0]));
         }
         catch (DBNoSuchElementException e)
         {
            // A DBNoSuchElementException for any one UUID ends the whole listing as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e.getMessage(), e);
         }
      return tasks;
   }

   /** The tasks that are not finished. */
   public static Enumeration getAbstractTasks()
   {
      // A task in state RUNNING or INITIAL is listed; one in RECORDED is not. A task whose STATE
      // is NULL is not listed either, since in SQL a NOT IN test on NULL is not true.
      return tasks("STATE NOT IN " + FINISHED).elements();
   }

   /** The tasks of a type that are not finished. */
   public static Enumeration getAbstractTasks(String type) throws XtelaDBException
   {
      return tasks("STATE NOT IN " + FINISHED + " AND TYPE = ?", type).elements();
   }

   public static Enumeration getAbstractTasksByState(String state) throws XtelaDBException
   {
      return tasks("STATE = ?", state).elements();
   }

   public static Enumeration getAbstractTasksByStateOfType(String state, String type)
   {
      return tasks("STATE = ? AND TYPE = ?", state, type).elements();
   }

   /** The tasks of a type that run on an endpoint. */
   public static Vector getTasksOnEndpointOfType(String endpointID, String type) throws XtelaDBException
   {
      // A task is listed if the endpoint is its own ENDPOINTID or appears among its TASKMAP rows;
      // endpointID is bound once for each test. Finished tasks are included, and each task appears
      // once, because the TASKMAP test is a subquery and not a join.
      return tasks("TYPE = ? AND (ENDPOINTID = ? OR UUID IN (SELECT TASKID FROM TASKMAP WHERE "
                   + "ENDPOINTID = ?))", type, endpointID, endpointID);
   }

   /** Reads the stored task; DBNoSuchElementException if there is none. */
   public void sync() throws DBSyncException, DBNoSuchElementException
   {
      try
      {
         // Reads the row with the same query as stored but keeps this object's class. An
         // IllegalStateException from selecting or loading becomes the checked DBSyncException.
         load(DBManager.selectRows("TASK", "UUID", m_UUID));
      }
      catch (IllegalStateException e)
      {
         throw new DBSyncException(e.getMessage(), e);
      }
   }

   public void persist() throws XtelaDBException
   {
      // The creation time is set only on the first persist, in milliseconds since the epoch, so
      // later writes keep it.
      if (get("CREATIONTIMESTAMP") == null)
         set("CREATIONTIMESTAMP", System.currentTimeMillis());
      if (m_state == null)
         setState(INITIAL);
      // Each part is persisted before super.persist so that its ID is in the TASK row written
      // there.
      if (m_taskSchedule != null)
      {
         m_taskSchedule.persist();
         set("TASKSCHEDULEID", m_taskSchedule.getScheduleID());
      }
      // A Parameters that is not a TaskParameters is not stored, and TASKPARAMETERSID keeps the
      // value it had.
      if (m_taskParameters instanceof TaskParameters)
      {
         ((TaskParameters) m_taskParameters).persist();
         set("TASKPARAMETERSID", ((TaskParameters) m_taskParameters).getUUID());
      }
      if (m_eventPriorityList != null)
      {
         m_eventPriorityList.persist();
         set("PRIORITYLISTID", m_eventPriorityList.getUUID());
      }
      super.persist();
      // TASKMAP is written after the task row and replaced whole: the old rows are deleted, then
      // one row is inserted per array entry. Two endpoints give two rows, and an endpoint listed
      // twice is inserted twice.
      if (m_endPoints != null)
      {
         DBManager.delete("DELETE FROM TASKMAP WHERE TASKID = ?", m_UUID);
         for (int i = 0; i < m_endPoints.length; i++)
            DBManager.update("INSERT INTO TASKMAP (TASKID, ENDPOINTID) VALUES (?, ?)", m_UUID,
                             m_endPoints[i].getUUID());
      }
   }

   /** Deletes the task with its endpoint list, schedule, parameters and priority list. */
   public void destroy() throws XtelaDBException
   {
      // TASKMAP rows go first, and the task row is deleted last. The getters load any part not
      // read yet so that it can be deleted; an IllegalStateException from one of them stops
      // destroy after the deletes already done.
      DBManager.delete("DELETE FROM TASKMAP WHERE TASKID = ?", m_UUID);
      if (getTaskSchedule() != null)
         getTaskSchedule().delete();
      if (getParameters() instanceof TaskParameters)
         ((TaskParameters) getParameters()).delete();
      if (getEventPriorityList() != null)
         getEventPriorityList().delete();
      delete();
   }

   public String getTaskID()
   {
      return m_UUID;
   }

   public String getName()
   {
      return m_name;
   }

   public void setName(String name)
   {
      // Sets both the field and the NAME column; getName reads only the field.
      m_name = name;
      set("NAME", name);
   }

   public String getDescription()
   {
      return getString("DESCRIPTION");
   }

   public void setDescription(String description)
   {
      set("DESCRIPTION", description);
   }

   public String getType()
   {
      return getString("TYPE");
   }

   public String getCreator()
   {
      return getString("CREATOR");
   }

   public void setCreator(String creator)
   {
      set("CREATOR", creator);
   }

   public long getCreationTimestamp()
   {
      // Milliseconds since the epoch, set by the first persist.
      return getLong("CREATIONTIMESTAMP");
   }

   public String getState()
   {
      return m_state;
   }

   public void setState(String state)
   {
      m_state = state;
      set("STATE", state);
   }

   public String getReportType()
   {
      return getString("REPORTTYPE");
   }

   public void setReportType(String reportType)
   {
      set("REPORTTYPE", reportType);
   }

   public String getTaskParametersID()
   {
      return getString("TASKPARAMETERSID");
   }

   public String getTaskConstraintsID()
   {
      return getString("TASKCONSTRAINTSID");
   }

   public String getPriorityListID()
   {
      return getString("PRIORITYLISTID");
   }

   /** The endpoint this task runs on. */
   public String getEndPointID()
   {
      return m_endPointID;
   }

   /**
    * Reads a new EndPoint on each call and does not cache it; null when the task has no
    * ENDPOINTID.
    */
   public EndPoint getEndPoint() throws XtelaDBException
   {
      if (m_endPointID == null)
         return null;
      EndPoint endPoint = new EndPoint(m_endPointID);
      endPoint.sync();
      return endPoint;
   }

   public void setEndPoint(EndPoint endPoint)
   {
      // endPoint must not be null, since its UUID is read at once.
      m_endPointID = endPoint.getUUID();
      set("ENDPOINTID", m_endPointID);
   }

   /** The endpoints the job is given to. */
   public EndPoint[] getEndPoints() throws DBSyncException
   {
      // Read once from the ENDPOINTIDs in TASKMAP and then cached, so TASKMAP rows added later are
      // not seen through this object until setEndPoints replaces the array.
      if (m_endPoints == null)
         m_endPoints = find(EndPoint::new, "SELECT ENDPOINTID FROM TASKMAP WHERE TASKID = ?", m_UUID)
            .toArray(new EndPoint[0]);
      return m_endPoints;
   }

   public void setEndPoints(EndPoint[] endPoints)
   {
      // The array is kept as given, not copied; persist rewrites TASKMAP from it.
      m_endPoints = endPoints;
   }

   /** Unchecked (IllegalStateException) on failure, as the tasks call it. */
   public TaskSchedule getTaskSchedule()
   {
      // The schedule is cached only after sync succeeds, so a failed read is tried again on the
      // next call.
      if (m_taskSchedule == null && getString("TASKSCHEDULEID") != null)
      {
         TaskSchedule schedule = new TaskSchedule(getString("TASKSCHEDULEID"));
         try
         {
            schedule.sync();
         }
         catch (XtelaDBException e)
         {
            throw new IllegalStateException(e.getMessage(), e);
         }
         m_taskSchedule = schedule;
      }
      return m_taskSchedule;
   }

   public void setTaskSchedule(TaskSchedule schedule)
   {
      m_taskSchedule = schedule;
   }

   /**
    * The parameters set, or else the stored ones, of the class of the task's type. Unchecked
    * (IllegalStateException) on failure, as the tasks call it.
    */
   public Parameters getParameters()
   {
      // Parameters set with setParameters are returned as they are. Otherwise getType picks the
      // class through parametersFor, which throws IllegalStateException for a type without
      // parameters.
      if (m_taskParameters == null && getTaskParametersID() != null)
      {
         TaskParameters parameters = parametersFor(getType(), getTaskParametersID());
         try
         {
            parameters.sync();
         }
         catch (XtelaDBException e)
         {
            throw new IllegalStateException(e.getMessage(), e);
         }
         // Cached only after a successful sync, as in getTaskSchedule.
         m_taskParameters = parameters;
      }
      return m_taskParameters;
   }

   public void setParameters(TaskParameters parameters)
   {
      m_taskParameters = parameters;
   }

   /** The stored event priority list. Unchecked (IllegalStateException) on failure, as the callers use it. */
   public EventPriorityList getEventPriorityList()
   {
      // Loaded by PRIORITYLISTID and cached only after sync succeeds, so a failed read is tried
      // again on the next call.
      if (m_eventPriorityList == null && getPriorityListID() != null)
      {
         EventPriorityList list = new EventPriorityList(getPriorityListID());
         try
         {
            list.sync();
         }
         catch (XtelaDBException e)
         {
            throw new IllegalStateException(e.getMessage(), e);
         }
         m_eventPriorityList = list;
      }
      return m_eventPriorityList;
   }

   public void setEventPriorityList(EventPriorityList list)
   {
      m_eventPriorityList = list;
   }
}
