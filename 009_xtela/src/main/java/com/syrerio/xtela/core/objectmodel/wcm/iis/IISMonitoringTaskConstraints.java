/*
 * Reads and writes the per-measure IIS thresholds as named columns of one IISMONITORCONSTRAINTS
 * row, through the typed getInt, getLong, getString and set helpers inherited from
 * TaskConstraints. Each getter and setter pair shares one column name, so a value set here is read
 * back by the matching getter. The threshold names follow the measure names used for the sampling
 * rates and on/off flags in IISMonitoringTaskParameters. The web server status threshold is the
 * one non-numeric field, and its getter never returns null.
 */
package com.syrerio.xtela.core.objectmodel.wcm.iis;

import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.task.TaskConstraints;

/**
 * The thresholds of an IIS monitoring task; -1 is no threshold (table IISMONITORCONSTRAINTS).
 */
public class IISMonitoringTaskConstraints extends TaskConstraints implements TaskConstraintsIF
{
   public IISMonitoringTaskConstraints()
   {
      // Delegates with a null uuid, so both constructors bind the same table name.
      this(null);
   }

   public IISMonitoringTaskConstraints(String uuid)
   {
      super("IISMONITORCONSTRAINTS", uuid);
   }

   /**
    * The per-second thresholds (bytes received, bytes sent, ASP errors, requests, ASP
    * transactions) are read as long. The count, time, memory and percentage thresholds are read as
    * int.
    */
   public long getBytesReceivedPerSecConstraint()
   {
      return getLong("BYTESRECEIVEDPERSECCONSTRAINT");
   }

   public long getBytesSentPerSecConstraint()
   {
      return getLong("BYTESSENTPERSECCONSTRAINT");
   }

   /**
    * Returned as stored, with no range check, so the -1 marker or any other negative value reaches
    * the caller unchanged.
    */
   public int getCurrentAnonymousConnectionsConstraint()
   {
      return getInt("CURRENTANONYMOUSCONNECTIONSCONSTRAINT");
   }

   public int getCurrentSessionsASPConstraint()
   {
      return getInt("CURRENTSESSIONSASPCONSTRAINT");
   }

   public long getErrorsPerSecASPConstraint()
   {
      return getLong("ERRORSPERSECASPCONSTRAINT");
   }

   public int getMemoryAllocatedASPConstraint()
   {
      return getInt("MEMORYALLOCATEDASPCONSTRAINT");
   }

   public int getNormalization()
   {
      // A plain int column kept in the same row as the thresholds; nothing in this class limits
      // its range or ties it to a particular threshold.
      return getInt("NORMALIZATION");
   }

   public int getPercentageCacheHitsConstraint()
   {
      // Read as an int like the other thresholds, so a stored 95 comes back as 95 with no scaling;
      // this class does not bound it to 0..100.
      return getInt("PERCENTAGECACHEHITSCONSTRAINT");
   }

   public int getRequestExecutionTimeASPConstraint()
   {
      return getInt("REQUESTEXECUTIONTIMEASPCONSTRAINT");
   }

   public int getRequestWaitTimeASPConstraint()
   {
      return getInt("REQUESTWAITTIMEASPCONSTRAINT");
   }

   public int getRequestsExecutingASPConstraint()
   {
      return getInt("REQUESTSEXECUTINGASPCONSTRAINT");
   }

   public long getRequestsPerSecConstraint()
   {
      return getLong("REQUESTSPERSECCONSTRAINT");
   }

   public int getRequestsQueuedASPConstraint()
   {
      return getInt("REQUESTSQUEUEDASPCONSTRAINT");
   }

   public int getTransactionsPendingASPConstraint()
   {
      return getInt("TRANSACTIONSPENDINGASPCONSTRAINT");
   }

   public long getTransactionsPerSecASPConstraint()
   {
      return getLong("TRANSACTIONSPERSECASPCONSTRAINT");
   }

   /** "Running" when the server's unavailability is a violation; "" when no status is set. */
   public String getWebServerStatusConstraint()
   {
      // getString may return null here; that null is folded into the empty string.
      String status = getString("WEBSERVERSTATUSCONSTRAINT");
      // Because of this mapping, a caller can write result.equals("Running") with no null check,
      // and the result is false when no status is stored.
      return status == null ? "" : status;
   }

   /**
    * Setters write straight to the column their getter reads, with no validation, so -1 or any
    * other value is stored as given.
    */
   public void setBytesReceivedPerSecConstraint(long value)
   {
      set("BYTESRECEIVEDPERSECCONSTRAINT", value);
   }

   public void setBytesSentPerSecConstraint(long value)
   {
      set("BYTESSENTPERSECCONSTRAINT", value);
   }

   public void setCurrentAnonymousConnectionsConstraint(int value)
   {
      set("CURRENTANONYMOUSCONNECTIONSCONSTRAINT", value);
   }

   public void setCurrentSessionsASPConstraint(int value)
   {
      set("CURRENTSESSIONSASPCONSTRAINT", value);
   }

   public void setErrorsPerSecASPConstraint(int value)
   {
      set("ERRORSPERSECASPCONSTRAINT", value);
   }

   public void setMemoryAllocatedASPConstraint(int value)
   {
      set("MEMORYALLOCATEDASPCONSTRAINT", value);
   }

   /**
    * Stored as a scalar int next to the thresholds; setting it leaves every threshold column
    * unchanged.
    */
   public void setNormalization(int value)
   {
      set("NORMALIZATION", value);
   }

   public void setPercentageCacheHitsConstraint(int value)
   {
      set("PERCENTAGECACHEHITSCONSTRAINT", value);
   }

   public void setRequestExecutionTimeASPConstraint(int value)
   {
      set("REQUESTEXECUTIONTIMEASPCONSTRAINT", value);
   }

   public void setRequestWaitTimeASPConstraint(int value)
   {
      set("REQUESTWAITTIMEASPCONSTRAINT", value);
   }

   public void setRequestsExecutingASPConstraint(int value)
   {
      set("REQUESTSEXECUTINGASPCONSTRAINT", value);
   }

   public void setRequestsPerSecConstraint(long value)
   {
      set("REQUESTSPERSECCONSTRAINT", value);
   }

   public void setRequestsQueuedASPConstraint(int value)
   {
      set("REQUESTSQUEUEDASPCONSTRAINT", value);
   }

   public void setTransactionsPendingASPConstraint(int value)
   {
      set("TRANSACTIONSPENDINGASPCONSTRAINT", value);
   }

   public void setTransactionsPerSecASPConstraint(int value)
   {
      set("TRANSACTIONSPERSECASPCONSTRAINT", value);
   }

   /**
    * Any string is accepted as is. The only shaping of what is read back is the null-to-empty
    * mapping in getWebServerStatusConstraint.
    */
   public void setWebServerStatusConstraint(String value)
   {
      set("WEBSERVERSTATUSCONSTRAINT", value);
   }
}
