/*
 * Adds the kilobytes-per-second measure, its rate and the config file path to the shared web
 * server columns, on table APACHEMONITORPARAMETERS.
 */
package com.syrerio.xtela.core.objectmodel.wcm.apache;

import com.syrerio.xtela.core.objectmodel.wcm.WebServerMonitoringTaskParameters;

/**
 * What an Apache monitoring task measures and how often, in milliseconds (table APACHEMONITORPARAMETERS).
 */
public class ApacheMonitoringTaskParameters extends WebServerMonitoringTaskParameters implements ApacheMonitoringTaskParametersIF
{
   public ApacheMonitoringTaskParameters()
   {
      this(null);
   }

   public ApacheMonitoringTaskParameters(String uuid)
   {
      super("APACHEMONITORPARAMETERS", uuid);
   }

   public int getKBytesPerSecSamplingRate()
   {
      return m_row.getInt("KBYTESPERSECSAMPLINGRATE");
   }

   public int getRequestsPerSecSamplingRate()
   {
      // Adds a getter, read as an int, for the rate that the inherited
      // setRequestsPerSecSamplingRate writes.
      return m_row.getInt("REQUESTSPERSECSAMPLINGRATE");
   }

   public String getWebSite()
   {
      // Reads the same WEBSITENAME column as the inherited getWebSiteName.
      return m_row.getString("WEBSITENAME");
   }

   public boolean isKBytesPerSecMonitorActive()
   {
      // True only for a stored 1, the value setKBytesPerSecMonitorActive(true) writes.
      return m_row.getInt("KBYTESPERSECMONITORACTIVE") == 1;
   }

   public void setKBytesPerSecMonitorActive(boolean value)
   {
      m_row.set("KBYTESPERSECMONITORACTIVE", value ? 1 : 0);
   }

   public void setKBytesPerSecSamplingRate(long value)
   {
      m_row.set("KBYTESPERSECSAMPLINGRATE", value);
   }

   public void setPathToConfigFile(String value)
   {
      m_row.set("PATHTOCONFIGFILE", value);
   }
}
