/*
 * Reads and writes the shared monitoring columns of whatever table a subclass names, all through
 * the m_row that TaskParameters holds. Each measure has an on/off flag, stored as 1 or 0 and read
 * back as true only for 1, and a sampling-rate setter; of the rates, only the web server status
 * rate also has a getter here. The web-site name pair fulfils WebServerParametersIF.
 * getURLToCheckAvailability and its setter hold the address text as given.
 */
package com.syrerio.xtela.core.objectmodel.wcm;

import com.syrerio.xtela.core.task.TaskParameters;

/**
 * The measures the Apache and IIS monitoring tasks share: the web site, the server's status and
 * availability, and its request, page and login counts.
 */
public abstract class WebServerMonitoringTaskParameters extends TaskParameters implements WebServerParametersIF
{
   /**
    * Subclasses pass their own table, for example APACHEMONITORPARAMETERS, so one set of accessors
    * serves each of them.
    */
   protected WebServerMonitoringTaskParameters(String table, String uuid)
   {
      super(table, uuid);
   }

   public String getURLToCheckAvailability()
   {
      return m_row.getString("URLTOCHECKAVAILABILITY");
   }

   public long getWebServerStatusSamplingRate()
   {
      return m_row.getLong("WEBSERVERSTATUSSAMPLINGRATE");
   }

   /**
    * Any stored value other than 1 reads as false; the other is* methods follow the same rule.
    */
   public boolean isFailedConnectionsCountMonitorActive()
   {
      return m_row.getInt("FAILEDCONNECTIONSCOUNTMONITORACTIVE") == 1;
   }

   public boolean isFailedLoginCountMonitorActive()
   {
      return m_row.getInt("FAILEDLOGINCOUNTMONITORACTIVE") == 1;
   }

   public boolean isFailedPagesMonitorActive()
   {
      return m_row.getInt("FAILEDPAGESMONITORACTIVE") == 1;
   }

   public boolean isHitCountMonitorActive()
   {
      return m_row.getInt("HITCOUNTMONITORACTIVE") == 1;
   }

   public boolean isRequestsPerSecMonitorActive()
   {
      return m_row.getInt("REQUESTSPERSECMONITORACTIVE") == 1;
   }

   public boolean isServerFailuresCountMonitorActive()
   {
      return m_row.getInt("SERVERFAILURESCOUNTMONITORACTIVE") == 1;
   }

   public boolean isSuccessfulLoginCountMonitorActive()
   {
      return m_row.getInt("SUCCESSFULLOGINCOUNTMONITORACTIVE") == 1;
   }

   public boolean isWebServerStatusMonitorActive()
   {
      return m_row.getInt("WEBSERVERSTATUSMONITORACTIVE") == 1;
   }

   public void setFailedConnectionsCountMonitorActive(boolean value)
   {
      // Writes 1 or 0, the pair the matching is* method tests for; every flag setter below does
      // the same.
      m_row.set("FAILEDCONNECTIONSCOUNTMONITORACTIVE", value ? 1 : 0);
   }

   public void setFailedConnectionsCountSamplingRate(long value)
   {
      // Rates have setters only here. ApacheMonitoringTaskParameters adds a getter for the
      // requests-per-second rate.
      m_row.set("FAILEDCONNECTIONSCOUNTSAMPLINGRATE", value);
   }

   public void setFailedLoginCountMonitorActive(boolean value)
   {
      m_row.set("FAILEDLOGINCOUNTMONITORACTIVE", value ? 1 : 0);
   }

   public void setFailedLoginCountSamplingRate(long value)
   {
      m_row.set("FAILEDLOGINCOUNTSAMPLINGRATE", value);
   }

   public void setFailedPagesMonitorActive(boolean value)
   {
      m_row.set("FAILEDPAGESMONITORACTIVE", value ? 1 : 0);
   }

   public void setFailedPagesSamplingRate(long value)
   {
      m_row.set("FAILEDPAGESSAMPLINGRATE", value);
   }

   public void setHitCountMonitorActive(boolean value)
   {
      m_row.set("HITCOUNTMONITORACTIVE", value ? 1 : 0);
   }

   public void setHitCountSamplingRate(long value)
   {
      m_row.set("HITCOUNTSAMPLINGRATE", value);
   }

   public void setRequestsPerSecMonitorActive(boolean value)
   {
      m_row.set("REQUESTSPERSECMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsPerSecSamplingRate(long value)
   {
      m_row.set("REQUESTSPERSECSAMPLINGRATE", value);
   }

   public void setServerFailuresCountMonitorActive(boolean value)
   {
      m_row.set("SERVERFAILURESCOUNTMONITORACTIVE", value ? 1 : 0);
   }

   public void setServerFailuresCountSamplingRate(long value)
   {
      m_row.set("SERVERFAILURESCOUNTSAMPLINGRATE", value);
   }

   public void setSuccessfulLoginCountMonitorActive(boolean value)
   {
      m_row.set("SUCCESSFULLOGINCOUNTMONITORACTIVE", value ? 1 : 0);
   }

   public void setSuccessfulLoginCountSamplingRate(long value)
   {
      m_row.set("SUCCESSFULLOGINCOUNTSAMPLINGRATE", value);
   }

   public void setURLToCheckAvailability(String value)
   {
      // Stored as given, with no check that the text is a URL.
      m_row.set("URLTOCHECKAVAILABILITY", value);
   }

   public void setWebServerStatusMonitorActive(boolean value)
   {
      m_row.set("WEBSERVERSTATUSMONITORACTIVE", value ? 1 : 0);
   }

   public void setWebServerStatusSamplingRate(long value)
   {
      // Takes a long like the other rate setters; getWebServerStatusSamplingRate reads this column
      // back with getLong.
      m_row.set("WEBSERVERSTATUSSAMPLINGRATE", value);
   }

   public String getWebSiteName()
   {
      // Same WEBSITENAME column that ApacheMonitoringTaskParameters.getWebSite reads.
      return m_row.getString("WEBSITENAME");
   }

   public void setWebSiteName(String value)
   {
      m_row.set("WEBSITENAME", value);
   }
}
