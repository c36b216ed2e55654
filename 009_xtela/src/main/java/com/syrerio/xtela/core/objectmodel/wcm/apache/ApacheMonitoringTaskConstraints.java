/*
 * Reads and writes the thresholds on an APACHEMONITORCONSTRAINTS row through TaskConstraints: two
 * rate limits stored as longs, a normalization integer and a status text.
 */
package com.syrerio.xtela.core.objectmodel.wcm.apache;

import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.task.TaskConstraints;

/**
 * The thresholds of an Apache monitoring task; -1 is no threshold (table APACHEMONITORCONSTRAINTS).
 */
public class ApacheMonitoringTaskConstraints extends TaskConstraints implements TaskConstraintsIF
{
   public ApacheMonitoringTaskConstraints()
   {
      this(null);
   }

   public ApacheMonitoringTaskConstraints(String uuid)
   {
      super("APACHEMONITORCONSTRAINTS", uuid);
   }

   public double getKBytesPerSecConstraint()
   {
      // Read with getLong and widened to double, so a stored 500 comes back as 500.0; the
      // requests-per-second getter works the same way.
      return getLong("KBYTESPERSECCONSTRAINT");
   }

   public int getNormalization()
   {
      return getInt("NORMALIZATION");
   }

   public double getRequestsPerSecConstraint()
   {
      return getLong("REQUESTSPERSECCONSTRAINT");
   }

   /** "Running" when the server's unavailability is a violation; "" when no status is set. */
   public String getWebServerStatusConstraint()
   {
      String status = getString("WEBSERVERSTATUSCONSTRAINT");
      // Mapping null to "" lets callers compare the result without a null check.
      return status == null ? "" : status;
   }

   public void setKBytesPerSecConstraint(long value)
   {
      set("KBYTESPERSECCONSTRAINT", value);
   }

   public void setNormalization(int value)
   {
      set("NORMALIZATION", value);
   }

   public void setRequestsPerSecConstraint(long value)
   {
      set("REQUESTSPERSECCONSTRAINT", value);
   }

   /**
    * Stores the text as given; a null stored here reads back as "" through the getter.
    */
   public void setWebServerStatusConstraint(String value)
   {
      set("WEBSERVERSTATUSCONSTRAINT", value);
   }
}
