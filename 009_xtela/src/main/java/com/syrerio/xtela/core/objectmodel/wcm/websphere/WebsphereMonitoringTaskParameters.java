/*
 * Backs a WebSphere monitoring task's settings with one row of its table, held in the inherited
 * m_row. Each of the nineteen measures has an integer switch column, read as true only when it
 * holds 1, and a long polling-rate column. Sixteen of them also have a threshold in
 * WebsphereMonitoringTaskConstraints. String columns choose what is measured: application server,
 * container, data source, EJB, servlet, servlet context virtual host and web app name, and web
 * site name. Every accessor here only reads or writes m_row, and no method in this class stores
 * the row.
 */
package com.syrerio.xtela.core.objectmodel.wcm.websphere;

import com.syrerio.xtela.core.objectmodel.wcm.WebServerParametersIF;
import com.syrerio.xtela.core.task.TaskParameters;

/**
 * What a WebSphere monitoring task measures and how often, in milliseconds (table WASMONITORPARAMETERS).
 */
public class WebsphereMonitoringTaskParameters extends TaskParameters implements WASMonitorTaskParametersIF, WebServerParametersIF
{
   public WebsphereMonitoringTaskParameters()
   {
      this(null);
   }

   /**
    * The table name selects the row m_row represents. The no-argument constructor passes a null
    * uuid through here.
    */
   public WebsphereMonitoringTaskParameters(String uuid)
   {
      super("WASMONITORPARAMETERS", uuid);
   }

   /**
    * Rate getters read the column as long with no check that the rate is positive. A measure that
    * is switched off keeps whatever rate is stored.
    */
   public long getAdminServerStatusRate()
   {
      return m_row.getLong("ADMINSERVERSTATUSRATE");
   }

   public long getAppServerStatusRate()
   {
      return m_row.getLong("APPSERVERSTATUSRATE");
   }

   /**
    * Same APPLICATIONSERVER column name as WebsphereManageTaskParameters uses, but read from table
    * WASMONITORPARAMETERS.
    */
   public String getApplicationServer()
   {
      return m_row.getString("APPLICATIONSERVER");
   }

   /**
    * CONTAINER is stored alongside APPLICATIONSERVER, and no method here checks that the two
    * agree.
    */
   public String getContainer()
   {
      return m_row.getString("CONTAINER");
   }

   public long getDBConnCreatedRate()
   {
      return m_row.getLong("DBCONNCREATEDRATE");
   }

   public long getDBConnPercentMaxRate()
   {
      return m_row.getLong("DBCONNPERCENTMAXRATE");
   }

   public long getDBConnThreadsRate()
   {
      return m_row.getLong("DBCONNTHREADSRATE");
   }

   /**
    * Read as long like every rate. A value above Integer.MAX_VALUE milliseconds, about 24.8 days,
    * therefore still fits.
    */
   public long getDBConnWaitTimeRate()
   {
      return m_row.getLong("DBCONNWAITTIMERATE");
   }

   public String getDataSource()
   {
      return m_row.getString("DATASOURCE");
   }

   public String getEJB()
   {
      return m_row.getString("EJB");
   }

   public long getEJBAliveNumRate()
   {
      return m_row.getLong("EJBALIVENUMRATE");
   }

   public long getEJBMethodCallsRate()
   {
      return m_row.getLong("EJBMETHODCALLSRATE");
   }

   public long getEJBMethodRespTimeRate()
   {
      return m_row.getLong("EJBMETHODRESPTIMERATE");
   }

   public long getJVMPercentUsedRate()
   {
      return m_row.getLong("JVMPERCENTUSEDRATE");
   }

   /**
    * The column name keeps MonitorActive before Rate, unlike the other rate columns. It pairs with
    * isORBThreadsAvgMonitorActive and setORBThreadsAvgMonitorActiveRate.
    */
   public long getORBThreadsAvgMonitorActiveRate()
   {
      return m_row.getLong("ORBTHREADSAVGMONITORACTIVERATE");
   }

   public long getORBThreadsAvgNumRate()
   {
      return m_row.getLong("ORBTHREADSAVGNUMRATE");
   }

   public long getORBThreadsCreatedRate()
   {
      return m_row.getLong("ORBTHREADSCREATEDRATE");
   }

   public long getORBThreadsPercentMaxRate()
   {
      return m_row.getLong("ORBTHREADSPERCENTMAXRATE");
   }

   public String getServlet()
   {
      return m_row.getString("SERVLET");
   }

   /**
    * Kept in its own column apart from SERVLETCONTEXTWEBAPPNAME; the class never joins the two.
    */
   public String getServletContextVirtualHost()
   {
      return m_row.getString("SERVLETCONTEXTVIRTUALHOST");
   }

   public String getServletContextWebAppName()
   {
      return m_row.getString("SERVLETCONTEXTWEBAPPNAME");
   }

   /**
    * Rate of the invalid-session measure. It is one of three measures with a rate here but no
    * threshold in WebsphereMonitoringTaskConstraints.
    */
   public long getServletEngInvalidSessionsRate()
   {
      return m_row.getLong("SERVLETENGINVALIDSESSIONSRATE");
   }

   /**
    * The word order matches isServletEngMonitorActiveSessionsActive from
    * WASMonitorTaskParametersIF, not the pattern of the other rate getters.
    */
   public long getServletEngMonitorActiveSessionsRate()
   {
      return m_row.getLong("SERVLETENGMONITORACTIVESESSIONSRATE");
   }

   public long getServletRequestsRate()
   {
      return m_row.getLong("SERVLETREQUESTSRATE");
   }

   public long getServletResponseTimeRate()
   {
      return m_row.getLong("SERVLETRESPONSETIMERATE");
   }

   public long getServletsLoadedRate()
   {
      return m_row.getLong("SERVLETSLOADEDRATE");
   }

   /**
    * A flag reads true only for a stored 1; 0, -1, 2 or any other integer reads false.
    * setAdminServerStatusMonitorActive(true) stores 1, so the flag then reads back true.
    */
   public boolean isAdminServerStatusMonitorActive()
   {
      return m_row.getInt("ADMINSERVERSTATUSMONITORACTIVE") == 1;
   }

   public boolean isAppServerStatusMonitorActive()
   {
      return m_row.getInt("APPSERVERSTATUSMONITORACTIVE") == 1;
   }

   public boolean isDBConnCreatedMonitorActive()
   {
      return m_row.getInt("DBCONNCREATEDMONITORACTIVE") == 1;
   }

   public boolean isDBConnPercentMaxMonitorActive()
   {
      return m_row.getInt("DBCONNPERCENTMAXMONITORACTIVE") == 1;
   }

   public boolean isDBConnThreadsMonitorActive()
   {
      return m_row.getInt("DBCONNTHREADSMONITORACTIVE") == 1;
   }

   /**
    * Wait-time switch. Its threshold in WebsphereMonitoringTaskConstraints is one of the three
    * long-typed ones, matching the long rate here.
    */
   public boolean isDBConnWaitTimeMonitorActive()
   {
      return m_row.getInt("DBCONNWAITTIMEMONITORACTIVE") == 1;
   }

   public boolean isEJBAliveNumMonitorActive()
   {
      return m_row.getInt("EJBALIVENUMMONITORACTIVE") == 1;
   }

   public boolean isEJBMethodCallsMonitorActive()
   {
      return m_row.getInt("EJBMETHODCALLSMONITORACTIVE") == 1;
   }

   public boolean isEJBMethodRespTimeMonitorActive()
   {
      return m_row.getInt("EJBMETHODRESPTIMEMONITORACTIVE") == 1;
   }

   public boolean isJVMPercentUsedMonitorActive()
   {
      return m_row.getInt("JVMPERCENTUSEDMONITORACTIVE") == 1;
   }

   /**
    * Implements isORBThreadsAvgMonitorActive of WASMonitorTaskParametersIF. Its rate is
    * getORBThreadsAvgMonitorActiveRate, not getORBThreadsAvgRate.
    */
   public boolean isORBThreadsAvgMonitorActive()
   {
      return m_row.getInt("ORBTHREADSAVGMONITORACTIVE") == 1;
   }

   public boolean isORBThreadsAvgNumMonitorActive()
   {
      return m_row.getInt("ORBTHREADSAVGNUMMONITORACTIVE") == 1;
   }

   public boolean isORBThreadsCreatedMonitorActive()
   {
      return m_row.getInt("ORBTHREADSCREATEDMONITORACTIVE") == 1;
   }

   public boolean isORBThreadsPercentMaxMonitorActive()
   {
      return m_row.getInt("ORBTHREADSPERCENTMAXMONITORACTIVE") == 1;
   }

   public boolean isServletEngInvalidSessionsMonitorActive()
   {
      return m_row.getInt("SERVLETENGINVALIDSESSIONSMONITORACTIVE") == 1;
   }

   /**
    * The name is fixed by WASMonitorTaskParametersIF. Renaming it here alone stops the class
    * compiling against that interface.
    */
   public boolean isServletEngMonitorActiveSessionsActive()
   {
      return m_row.getInt("SERVLETENGMONITORACTIVESESSIONSACTIVE") == 1;
   }

   public boolean isServletRequestsMonitorActive()
   {
      return m_row.getInt("SERVLETREQUESTSMONITORACTIVE") == 1;
   }

   public boolean isServletResponseTimeMonitorActive()
   {
      return m_row.getInt("SERVLETRESPONSETIMEMONITORACTIVE") == 1;
   }

   public boolean isServletsLoadedMonitorActive()
   {
      return m_row.getInt("SERVLETSLOADEDMONITORACTIVE") == 1;
   }

   /**
    * Booleans are written as 1 or 0, the only values these setters store. A flag saved through a
    * setter therefore reads back exactly as set.
    */
   public void setAdminServerStatusMonitorActive(boolean value)
   {
      m_row.set("ADMINSERVERSTATUSMONITORACTIVE", value ? 1 : 0);
   }

   /**
    * Rate setters take the value as given; zero or a negative rate is not rejected here.
    */
   public void setAdminServerStatusRate(long value)
   {
      m_row.set("ADMINSERVERSTATUSRATE", value);
   }

   public void setAppServerStatusMonitorActive(boolean value)
   {
      m_row.set("APPSERVERSTATUSMONITORACTIVE", value ? 1 : 0);
   }

   public void setAppServerStatusRate(long value)
   {
      m_row.set("APPSERVERSTATUSRATE", value);
   }

   /**
    * Writes the column read by getApplicationServer. A null value is passed on to m_row as is.
    */
   public void setApplicationServer(String value)
   {
      m_row.set("APPLICATIONSERVER", value);
   }

   public void setContainer(String value)
   {
      m_row.set("CONTAINER", value);
   }

   public void setDBConnCreatedMonitorActive(boolean value)
   {
      m_row.set("DBCONNCREATEDMONITORACTIVE", value ? 1 : 0);
   }

   public void setDBConnCreatedRate(long value)
   {
      m_row.set("DBCONNCREATEDRATE", value);
   }

   public void setDBConnPercentMaxMonitorActive(boolean value)
   {
      m_row.set("DBCONNPERCENTMAXMONITORACTIVE", value ? 1 : 0);
   }

   public void setDBConnPercentMaxRate(long value)
   {
      m_row.set("DBCONNPERCENTMAXRATE", value);
   }

   public void setDBConnThreadsMonitorActive(boolean value)
   {
      m_row.set("DBCONNTHREADSMONITORACTIVE", value ? 1 : 0);
   }

   public void setDBConnThreadsRate(long value)
   {
      m_row.set("DBCONNTHREADSRATE", value);
   }

   public void setDBConnWaitTimeMonitorActive(boolean value)
   {
      m_row.set("DBCONNWAITTIMEMONITORACTIVE", value ? 1 : 0);
   }

   public void setDBConnWaitTimeRate(long value)
   {
      m_row.set("DBCONNWAITTIMERATE", value);
   }

   public void setDataSource(String value)
   {
      m_row.set("DATASOURCE", value);
   }

   public void setEJB(String value)
   {
      m_row.set("EJB", value);
   }

   public void setEJBAliveNumMonitorActive(boolean value)
   {
      m_row.set("EJBALIVENUMMONITORACTIVE", value ? 1 : 0);
   }

   public void setEJBAliveNumRate(long value)
   {
      m_row.set("EJBALIVENUMRATE", value);
   }

   public void setEJBMethodCallsMonitorActive(boolean value)
   {
      m_row.set("EJBMETHODCALLSMONITORACTIVE", value ? 1 : 0);
   }

   public void setEJBMethodCallsRate(long value)
   {
      m_row.set("EJBMETHODCALLSRATE", value);
   }

   public void setEJBMethodRespTimeMonitorActive(boolean value)
   {
      m_row.set("EJBMETHODRESPTIMEMONITORACTIVE", value ? 1 : 0);
   }

   public void setEJBMethodRespTimeRate(long value)
   {
      m_row.set("EJBMETHODRESPTIMERATE", value);
   }

   public void setJVMPercentUsedMonitorActive(boolean value)
   {
      m_row.set("JVMPERCENTUSEDMONITORACTIVE", value ? 1 : 0);
   }

   public void setJVMPercentUsedRate(long value)
   {
      m_row.set("JVMPERCENTUSEDRATE", value);
   }

   public void setORBThreadsAvgMonitorActive(boolean value)
   {
      m_row.set("ORBTHREADSAVGMONITORACTIVE", value ? 1 : 0);
   }

   /**
    * Sets the rate for isORBThreadsAvgMonitorActive. The odd column name must stay identical to
    * the one in getORBThreadsAvgMonitorActiveRate, or the value will not round-trip.
    */
   public void setORBThreadsAvgMonitorActiveRate(long value)
   {
      m_row.set("ORBTHREADSAVGMONITORACTIVERATE", value);
   }

   public void setORBThreadsAvgNumMonitorActive(boolean value)
   {
      m_row.set("ORBTHREADSAVGNUMMONITORACTIVE", value ? 1 : 0);
   }

   public void setORBThreadsAvgNumRate(long value)
   {
      m_row.set("ORBTHREADSAVGNUMRATE", value);
   }

   /**
    * The ORB threads created measure has a switch and a rate here but no threshold column in
    * WebsphereMonitoringTaskConstraints.
    */
   public void setORBThreadsCreatedMonitorActive(boolean value)
   {
      m_row.set("ORBTHREADSCREATEDMONITORACTIVE", value ? 1 : 0);
   }

   public void setORBThreadsCreatedRate(long value)
   {
      m_row.set("ORBTHREADSCREATEDRATE", value);
   }

   public void setORBThreadsPercentMaxMonitorActive(boolean value)
   {
      m_row.set("ORBTHREADSPERCENTMAXMONITORACTIVE", value ? 1 : 0);
   }

   public void setORBThreadsPercentMaxRate(long value)
   {
      m_row.set("ORBTHREADSPERCENTMAXRATE", value);
   }

   public void setServlet(String value)
   {
      m_row.set("SERVLET", value);
   }

   public void setServletContextVirtualHost(String value)
   {
      m_row.set("SERVLETCONTEXTVIRTUALHOST", value);
   }

   public void setServletContextWebAppName(String value)
   {
      m_row.set("SERVLETCONTEXTWEBAPPNAME", value);
   }

   public void setServletEngInvalidSessionsMonitorActive(boolean value)
   {
      m_row.set("SERVLETENGINVALIDSESSIONSMONITORACTIVE", value ? 1 : 0);
   }

   public void setServletEngInvalidSessionsRate(long value)
   {
      m_row.set("SERVLETENGINVALIDSESSIONSRATE", value);
   }

   /**
    * Writes the SERVLETENGMONITORACTIVESESSIONSACTIVE column that
    * isServletEngMonitorActiveSessionsActive reads; the two strings must stay equal.
    */
   public void setServletEngMonitorActiveSessionsActive(boolean value)
   {
      m_row.set("SERVLETENGMONITORACTIVESESSIONSACTIVE", value ? 1 : 0);
   }

   public void setServletEngMonitorActiveSessionsRate(long value)
   {
      m_row.set("SERVLETENGMONITORACTIVESESSIONSRATE", value);
   }

   public void setServletRequestsMonitorActive(boolean value)
   {
      m_row.set("SERVLETREQUESTSMONITORACTIVE", value ? 1 : 0);
   }

   public void setServletRequestsRate(long value)
   {
      m_row.set("SERVLETREQUESTSRATE", value);
   }

   public void setServletResponseTimeMonitorActive(boolean value)
   {
      m_row.set("SERVLETRESPONSETIMEMONITORACTIVE", value ? 1 : 0);
   }

   public void setServletResponseTimeRate(long value)
   {
      m_row.set("SERVLETRESPONSETIMERATE", value);
   }

   /**
    * Last switch setter. The nineteen switch columns written by the setters match the nineteen
    * read by the is methods, one for one.
    */
   public void setServletsLoadedMonitorActive(boolean value)
   {
      m_row.set("SERVLETSLOADEDMONITORACTIVE", value ? 1 : 0);
   }

   public void setServletsLoadedRate(long value)
   {
      m_row.set("SERVLETSLOADEDRATE", value);
   }

   /**
    * WEBSITENAME sits outside the measure columns, and no other method here reads it.
    */
   public String getWebSiteName()
   {
      return m_row.getString("WEBSITENAME");
   }

   /**
    * Paired with getWebSiteName through the same WEBSITENAME string.
    */
   public void setWebSiteName(String value)
   {
      m_row.set("WEBSITENAME", value);
   }
}
