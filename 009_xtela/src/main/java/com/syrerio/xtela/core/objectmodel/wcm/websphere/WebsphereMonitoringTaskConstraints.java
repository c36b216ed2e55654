/*
 * Reads and writes a WebSphere monitoring task's thresholds, one column each, through the getInt,
 * getLong and set methods inherited from TaskConstraints. Each threshold pairs with a switch and a
 * rate in WebsphereMonitoringTaskParameters. The ORB threads created, invalid sessions and servlet
 * requests measures have a switch and rate there but no threshold column here. The getter and
 * setter of one threshold name the same column, so a rename must change both strings.
 */
package com.syrerio.xtela.core.objectmodel.wcm.websphere;

import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.task.TaskConstraints;

/**
 * The thresholds of a WebSphere monitoring task; -1 is no threshold (table WASMONITORCONSTRAINTS).
 */
public class WebsphereMonitoringTaskConstraints extends TaskConstraints implements TaskConstraintsIF
{
   public WebsphereMonitoringTaskConstraints()
   {
      this(null);
   }

   public WebsphereMonitoringTaskConstraints(String uuid)
   {
      // The table name passed up selects the table whose row these accessors read and write.
      super("WASMONITORCONSTRAINTS", uuid);
   }

   public int getAdminServerStatusConstraint()
   {
      return getInt("ADMINSERVERSTATUSCONSTRAINT");
   }

   public int getAppServerStatusConstraint()
   {
      return getInt("APPSERVERSTATUSCONSTRAINT");
   }

   public int getDBConnCreatedConstraint()
   {
      return getInt("DBCONNCREATEDCONSTRAINT");
   }

   public int getDBConnPercentMaxConstraint()
   {
      return getInt("DBCONNPERCENTMAXCONSTRAINT");
   }

   public int getDBConnThreadsConstraint()
   {
      return getInt("DBCONNTHREADSCONSTRAINT");
   }

   /**
    * There are three time thresholds: this one and the EJB method and servlet response times. They
    * are long, and every other threshold is int.
    */
   public long getDBConnWaitTimeConstraint()
   {
      return getLong("DBCONNWAITTIMECONSTRAINT");
   }

   public int getEJBAliveNumConstraint()
   {
      return getInt("EJBALIVENUMCONSTRAINT");
   }

   public int getEJBMethodCallsConstraint()
   {
      return getInt("EJBMETHODCALLSCONSTRAINT");
   }

   public long getEJBMethodRespTimeConstraint()
   {
      return getLong("EJBMETHODRESPTIMECONSTRAINT");
   }

   public int getJVMPercentUsedConstraint()
   {
      return getInt("JVMPERCENTUSEDCONSTRAINT");
   }

   /**
    * Unlike the other columns here, it pairs with no monitor switch in WASMonitorTaskParametersIF.
    */
   public int getNormalization()
   {
      return getInt("NORMALIZATION");
   }

   /**
    * Its name lacks the Monitor word found in isORBThreadsAvgMonitorActive and
    * getORBThreadsAvgMonitorActiveRate. Search for ORBThreadsAvg to find all three.
    */
   public int getORBThreadsAvgActiveConstraint()
   {
      return getInt("ORBTHREADSAVGACTIVECONSTRAINT");
   }

   public int getORBThreadsAvgNumConstraint()
   {
      return getInt("ORBTHREADSAVGNUMCONSTRAINT");
   }

   public int getORBThreadsPercentMaxConstraint()
   {
      return getInt("ORBTHREADSPERCENTMAXCONSTRAINT");
   }

   /**
    * Named ServletEngActiveSessions here but ServletEngMonitorActiveSessions on the switch and
    * rate side.
    */
   public int getServletEngActiveSessionsConstraint()
   {
      return getInt("SERVLETENGACTIVESESSIONSCONSTRAINT");
   }

   public long getServletResponseTimeConstraint()
   {
      return getLong("SERVLETRESPONSETIMECONSTRAINT");
   }

   public int getServletsLoadedConstraint()
   {
      return getInt("SERVLETSLOADEDCONSTRAINT");
   }

   /**
    * Setters store the value as given, -1 included. Nothing here checks ranges, such as 0 to 100
    * for the percentage thresholds.
    */
   public void setAdminServerStatusConstraint(int value)
   {
      set("ADMINSERVERSTATUSCONSTRAINT", value);
   }

   public void setAppServerStatusConstraint(int value)
   {
      set("APPSERVERSTATUSCONSTRAINT", value);
   }

   public void setDBConnCreatedConstraint(int value)
   {
      set("DBCONNCREATEDCONSTRAINT", value);
   }

   public void setDBConnPercentMaxConstraint(int value)
   {
      set("DBCONNPERCENTMAXCONSTRAINT", value);
   }

   public void setDBConnThreadsConstraint(int value)
   {
      set("DBCONNTHREADSCONSTRAINT", value);
   }

   /**
    * Takes long to match getDBConnWaitTimeConstraint. An int argument widens without loss.
    */
   public void setDBConnWaitTimeConstraint(long value)
   {
      set("DBCONNWAITTIMECONSTRAINT", value);
   }

   public void setEJBAliveNumConstraint(int value)
   {
      set("EJBALIVENUMCONSTRAINT", value);
   }

   public void setEJBMethodCallsConstraint(int value)
   {
      set("EJBMETHODCALLSCONSTRAINT", value);
   }

   public void setEJBMethodRespTimeConstraint(long value)
   {
      set("EJBMETHODRESPTIMECONSTRAINT", value);
   }

   public void setJVMPercentUsedConstraint(int value)
   {
      set("JVMPERCENTUSEDCONSTRAINT", value);
   }

   public void setNormalization(int value)
   {
      set("NORMALIZATION", value);
   }

   public void setORBThreadsAvgActiveConstraint(int value)
   {
      set("ORBTHREADSAVGACTIVECONSTRAINT", value);
   }

   public void setORBThreadsAvgNumConstraint(int value)
   {
      set("ORBTHREADSAVGNUMCONSTRAINT", value);
   }

   public void setORBThreadsPercentMaxConstraint(int value)
   {
      set("ORBTHREADSPERCENTMAXCONSTRAINT", value);
   }

   public void setServletEngActiveSessionsConstraint(int value)
   {
      set("SERVLETENGACTIVESESSIONSCONSTRAINT", value);
   }

   public void setServletResponseTimeConstraint(long value)
   {
      set("SERVLETRESPONSETIMECONSTRAINT", value);
   }

   public void setServletsLoadedConstraint(int value)
   {
      set("SERVLETSLOADEDCONSTRAINT", value);
   }
}
