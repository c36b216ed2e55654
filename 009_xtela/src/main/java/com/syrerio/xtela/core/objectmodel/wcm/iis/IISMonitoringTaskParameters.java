/*
 * Maps each IIS measure to two columns of the IISMONITORPARAMETERS row through the inherited
 * m_row: a long sampling rate and an on/off flag stored as the int 1 or 0. Getters read their
 * column directly and setters write it, with no validation and no cross-field checks, so a flag
 * and its rate can be set in either order and neither one changes the other. Flag getters treat
 * only the stored int 1 as on. The table name is handed to WebServerMonitoringTaskParameters
 * through the uuid constructor.
 */
package com.syrerio.xtela.core.objectmodel.wcm.iis;

import com.syrerio.xtela.core.objectmodel.wcm.WebServerMonitoringTaskParameters;

/**
 * What an IIS monitoring task measures and how often, in milliseconds (table IISMONITORPARAMETERS).
 */
public class IISMonitoringTaskParameters extends WebServerMonitoringTaskParameters implements IISMonitoringTaskParametersIF
{
   public IISMonitoringTaskParameters()
   {
      // Passes a null uuid to the uuid constructor, so both constructors bind the same table name.
      this(null);
   }

   public IISMonitoringTaskParameters(String uuid)
   {
      super("IISMONITORPARAMETERS", uuid);
   }

   /**
    * Returns the raw stored long. Nothing here rejects 0 or a negative rate, so the caller decides
    * what a non-positive sampling rate means.
    */
   public long getBytesReceivedPerSecSamplingRate()
   {
      return m_row.getLong("BYTESRECEIVEDPERSECSAMPLINGRATE");
   }

   public long getBytesSentPerSecSamplingRate()
   {
      return m_row.getLong("BYTESSENTPERSECSAMPLINGRATE");
   }

   public long getCurrentAnonymousConnectionsSamplingRate()
   {
      return m_row.getLong("CURRENTANONYMOUSCONNECTIONSSAMPLINGRATE");
   }

   public long getCurrentSessionsASPSamplingRate()
   {
      return m_row.getLong("CURRENTSESSIONSASPSAMPLINGRATE");
   }

   public long getErrorsPerSecASPSamplingRate()
   {
      return m_row.getLong("ERRORSPERSECASPSAMPLINGRATE");
   }

   /**
    * Like the other sampling-rate getters, this reads its own column only, independent of any
    * flag, so a rate can be non-zero while its measure is off.
    */
   public long getFailedConnectionsCountSamplingRate()
   {
      return m_row.getLong("FAILEDCONNECTIONSCOUNTSAMPLINGRATE");
   }

   public long getFailedLoginCountSamplingRate()
   {
      return m_row.getLong("FAILEDLOGINCOUNTSAMPLINGRATE");
   }

   public long getFailedPagesSamplingRate()
   {
      return m_row.getLong("FAILEDPAGESSAMPLINGRATE");
   }

   public long getHitCountSamplingRate()
   {
      return m_row.getLong("HITCOUNTSAMPLINGRATE");
   }

   public long getMemoryAllocatedASPSamplingRate()
   {
      return m_row.getLong("MEMORYALLOCATEDASPSAMPLINGRATE");
   }

   public long getPercentageCacheHitsSamplingRate()
   {
      return m_row.getLong("PERCENTAGECACHEHITSSAMPLINGRATE");
   }

   public long getRequestExecutionTimeASPSamplingRate()
   {
      return m_row.getLong("REQUESTEXECUTIONTIMEASPSAMPLINGRATE");
   }

   public long getRequestWaitTimeASPSamplingRate()
   {
      return m_row.getLong("REQUESTWAITTIMEASPSAMPLINGRATE");
   }

   /**
    * ASP request outcome rates (disconnected, failed, not authorized, not found, succeeded, timed
    * out) each have their own column, so each can be sampled at a different rate.
    */
   public long getRequestsDisconnectedASPSamplingRate()
   {
      return m_row.getLong("REQUESTSDISCONNECTEDASPSAMPLINGRATE");
   }

   public long getRequestsExecutingASPSamplingRate()
   {
      return m_row.getLong("REQUESTSEXECUTINGASPSAMPLINGRATE");
   }

   public long getRequestsFailedASPSamplingRate()
   {
      return m_row.getLong("REQUESTSFAILEDASPSAMPLINGRATE");
   }

   public long getRequestsNotAuthorizedASPSamplingRate()
   {
      return m_row.getLong("REQUESTSNOTAUTHORIZEDASPSAMPLINGRATE");
   }

   public long getRequestsNotFoundASPSamplingRate()
   {
      return m_row.getLong("REQUESTSNOTFOUNDASPSAMPLINGRATE");
   }

   /**
    * The request-per-second rate has no ASP suffix and uses the REQUESTSPERSECSAMPLINGRATE column,
    * separate from the ASP request rates.
    */
   public long getRequestsPerSecSamplingRate()
   {
      return m_row.getLong("REQUESTSPERSECSAMPLINGRATE");
   }

   public long getRequestsQueuedASPSamplingRate()
   {
      return m_row.getLong("REQUESTSQUEUEDASPSAMPLINGRATE");
   }

   public long getRequestsSucceededASPSamplingRate()
   {
      return m_row.getLong("REQUESTSSUCCEEDEDASPSAMPLINGRATE");
   }

   public long getRequestsTimedOutASPSamplingRate()
   {
      return m_row.getLong("REQUESTSTIMEDOUTASPSAMPLINGRATE");
   }

   public long getServerFailuresCountSamplingRate()
   {
      return m_row.getLong("SERVERFAILURESCOUNTSAMPLINGRATE");
   }

   public long getSuccessfulLoginCountSamplingRate()
   {
      return m_row.getLong("SUCCESSFULLOGINCOUNTSAMPLINGRATE");
   }

   public long getTotalRequestsASPSamplingRate()
   {
      return m_row.getLong("TOTALREQUESTSASPSAMPLINGRATE");
   }

   public long getTotalTransactionsASPSamplingRate()
   {
      return m_row.getLong("TOTALTRANSACTIONSASPSAMPLINGRATE");
   }

   public long getTransactionsAbortedASPSamplingRate()
   {
      return m_row.getLong("TRANSACTIONSABORTEDASPSAMPLINGRATE");
   }

   public long getTransactionsCommittedASPSamplingRate()
   {
      return m_row.getLong("TRANSACTIONSCOMMITTEDASPSAMPLINGRATE");
   }

   public long getTransactionsPendingASPSamplingRate()
   {
      return m_row.getLong("TRANSACTIONSPENDINGASPSAMPLINGRATE");
   }

   public long getTransactionsPerSecASPSamplingRate()
   {
      return m_row.getLong("TRANSACTIONSPERSECASPSAMPLINGRATE");
   }

   /**
    * The flag is on only when the column holds exactly 1. A stored 0, 2 or -1 all read as false.
    */
   public boolean isBytesReceivedPerSecMonitorActive()
   {
      return m_row.getInt("BYTESRECEIVEDPERSECMONITORACTIVE") == 1;
   }

   /**
    * Reads its own flag column, so turning bytes-sent monitoring on or off has no effect on the
    * bytes-received flag.
    */
   public boolean isBytesSentPerSecMonitorActive()
   {
      return m_row.getInt("BYTESSENTPERSECMONITORACTIVE") == 1;
   }

   public boolean isCurrentAnonymousConnectionsMonitorActive()
   {
      return m_row.getInt("CURRENTANONYMOUSCONNECTIONSMONITORACTIVE") == 1;
   }

   public boolean isCurrentSessionsASPMonitorActive()
   {
      return m_row.getInt("CURRENTSESSIONSASPMONITORACTIVE") == 1;
   }

   public boolean isErrorsPerSecASPMonitorActive()
   {
      return m_row.getInt("ERRORSPERSECASPMONITORACTIVE") == 1;
   }

   public boolean isMemoryAllocatedASPMonitorActive()
   {
      return m_row.getInt("MEMORYALLOCATEDASPMONITORACTIVE") == 1;
   }

   public boolean isPercentageCacheHitsMonitorActive()
   {
      return m_row.getInt("PERCENTAGECACHEHITSMONITORACTIVE") == 1;
   }

   public boolean isRequestExecutionTimeASPMonitorActive()
   {
      return m_row.getInt("REQUESTEXECUTIONTIMEASPMONITORACTIVE") == 1;
   }

   public boolean isRequestWaitTimeASPMonitorActive()
   {
      return m_row.getInt("REQUESTWAITTIMEASPMONITORACTIVE") == 1;
   }

   /**
    * Flag for the disconnected ASP requests measure; the same exact-1 test applies to every ASP
    * outcome flag that follows.
    */
   public boolean isRequestsDisconnectedASPMonitorActive()
   {
      return m_row.getInt("REQUESTSDISCONNECTEDASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsExecutingASPMonitorActive()
   {
      return m_row.getInt("REQUESTSEXECUTINGASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsFailedASPMonitorActive()
   {
      return m_row.getInt("REQUESTSFAILEDASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsNotAuthorizedASPMonitorActive()
   {
      return m_row.getInt("REQUESTSNOTAUTHORIZEDASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsNotFoundASPMonitorActive()
   {
      return m_row.getInt("REQUESTSNOTFOUNDASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsQueuedASPMonitorActive()
   {
      return m_row.getInt("REQUESTSQUEUEDASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsSucceededASPMonitorActive()
   {
      return m_row.getInt("REQUESTSSUCCEEDEDASPMONITORACTIVE") == 1;
   }

   public boolean isRequestsTimedOutASPMonitorActive()
   {
      return m_row.getInt("REQUESTSTIMEDOUTASPMONITORACTIVE") == 1;
   }

   /**
    * The ASP totals flags (requests, transactions) use the same 1-or-not test as the rate-style
    * flags above.
    */
   public boolean isTotalRequestsASPMonitorActive()
   {
      return m_row.getInt("TOTALREQUESTSASPMONITORACTIVE") == 1;
   }

   public boolean isTotalTransactionsASPMonitorActive()
   {
      return m_row.getInt("TOTALTRANSACTIONSASPMONITORACTIVE") == 1;
   }

   public boolean isTransactionsAbortedASPMonitorActive()
   {
      return m_row.getInt("TRANSACTIONSABORTEDASPMONITORACTIVE") == 1;
   }

   public boolean isTransactionsCommittedASPMonitorActive()
   {
      return m_row.getInt("TRANSACTIONSCOMMITTEDASPMONITORACTIVE") == 1;
   }

   public boolean isTransactionsPendingASPMonitorActive()
   {
      return m_row.getInt("TRANSACTIONSPENDINGASPMONITORACTIVE") == 1;
   }

   public boolean isTransactionsPerSecASPMonitorActive()
   {
      return m_row.getInt("TRANSACTIONSPERSECASPMONITORACTIVE") == 1;
   }

   /**
    * Writes 1 for true and 0 for false, the encoding the flag getters test against. For example,
    * setBytesReceivedPerSecMonitorActive(true) stores 1, and isBytesReceivedPerSecMonitorActive
    * then returns true because 1 == 1.
    */
   public void setBytesReceivedPerSecMonitorActive(boolean value)
   {
      m_row.set("BYTESRECEIVEDPERSECMONITORACTIVE", value ? 1 : 0);
   }

   /**
    * Sampling-rate setters store the value unchanged, so 60000 stays 60000. No minimum is
    * enforced, and the monitor flag is left untouched.
    */
   public void setBytesReceivedPerSecSamplingRate(long value)
   {
      m_row.set("BYTESRECEIVEDPERSECSAMPLINGRATE", value);
   }

   public void setBytesSentPerSecMonitorActive(boolean value)
   {
      m_row.set("BYTESSENTPERSECMONITORACTIVE", value ? 1 : 0);
   }

   public void setBytesSentPerSecSamplingRate(long value)
   {
      m_row.set("BYTESSENTPERSECSAMPLINGRATE", value);
   }

   /**
    * Flag and rate setters alternate per measure here; each writes only its own column.
    */
   public void setCurrentAnonymousConnectionsMonitorActive(boolean value)
   {
      m_row.set("CURRENTANONYMOUSCONNECTIONSMONITORACTIVE", value ? 1 : 0);
   }

   public void setCurrentAnonymousConnectionsSamplingRate(long value)
   {
      m_row.set("CURRENTANONYMOUSCONNECTIONSSAMPLINGRATE", value);
   }

   public void setCurrentSessionsASPMonitorActive(boolean value)
   {
      m_row.set("CURRENTSESSIONSASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setCurrentSessionsASPSamplingRate(long value)
   {
      m_row.set("CURRENTSESSIONSASPSAMPLINGRATE", value);
   }

   public void setErrorsPerSecASPMonitorActive(boolean value)
   {
      m_row.set("ERRORSPERSECASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setErrorsPerSecASPSamplingRate(long value)
   {
      m_row.set("ERRORSPERSECASPSAMPLINGRATE", value);
   }

   public void setMemoryAllocatedASPMonitorActive(boolean value)
   {
      m_row.set("MEMORYALLOCATEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setMemoryAllocatedASPSamplingRate(long value)
   {
      m_row.set("MEMORYALLOCATEDASPSAMPLINGRATE", value);
   }

   public void setPercentageCacheHitsMonitorActive(boolean value)
   {
      m_row.set("PERCENTAGECACHEHITSMONITORACTIVE", value ? 1 : 0);
   }

   public void setPercentageCacheHitsSamplingRate(long value)
   {
      m_row.set("PERCENTAGECACHEHITSSAMPLINGRATE", value);
   }

   /**
    * Each ASP timing measure, execution time and wait time, has its own flag and rate pair.
    */
   public void setRequestExecutionTimeASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTEXECUTIONTIMEASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestExecutionTimeASPSamplingRate(long value)
   {
      m_row.set("REQUESTEXECUTIONTIMEASPSAMPLINGRATE", value);
   }

   public void setRequestWaitTimeASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTWAITTIMEASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestWaitTimeASPSamplingRate(long value)
   {
      m_row.set("REQUESTWAITTIMEASPSAMPLINGRATE", value);
   }

   public void setRequestsDisconnectedASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSDISCONNECTEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsDisconnectedASPSamplingRate(long value)
   {
      m_row.set("REQUESTSDISCONNECTEDASPSAMPLINGRATE", value);
   }

   public void setRequestsExecutingASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSEXECUTINGASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsExecutingASPSamplingRate(long value)
   {
      m_row.set("REQUESTSEXECUTINGASPSAMPLINGRATE", value);
   }

   public void setRequestsFailedASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSFAILEDASPMONITORACTIVE", value ? 1 : 0);
   }

   /**
    * Writes the rate read by getRequestsFailedASPSamplingRate; like the other rate setters it does
    * not turn the measure on.
    */
   public void setRequestsFailedASPSamplingRate(long value)
   {
      m_row.set("REQUESTSFAILEDASPSAMPLINGRATE", value);
   }

   public void setRequestsNotAuthorizedASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSNOTAUTHORIZEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsNotAuthorizedASPSamplingRate(long value)
   {
      m_row.set("REQUESTSNOTAUTHORIZEDASPSAMPLINGRATE", value);
   }

   public void setRequestsNotFoundASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSNOTFOUNDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsNotFoundASPSamplingRate(long value)
   {
      m_row.set("REQUESTSNOTFOUNDASPSAMPLINGRATE", value);
   }

   public void setRequestsQueuedASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSQUEUEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsQueuedASPSamplingRate(long value)
   {
      m_row.set("REQUESTSQUEUEDASPSAMPLINGRATE", value);
   }

   public void setRequestsSucceededASPMonitorActive(boolean value)
   {
      m_row.set("REQUESTSSUCCEEDEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setRequestsSucceededASPSamplingRate(long value)
   {
      m_row.set("REQUESTSSUCCEEDEDASPSAMPLINGRATE", value);
   }

   /**
    * Rate for timed-out ASP requests, read back by getRequestsTimedOutASPSamplingRate.
    */
   public void setRequestsTimedOutASPSamplingRate(long value)
   {
      m_row.set("REQUESTSTIMEDOUTASPSAMPLINGRATE", value);
   }

   /**
    * Despite the shorter name, writes REQUESTSTIMEDOUTASPMONITORACTIVE, the column that
    * isRequestsTimedOutASPMonitorActive reads, so the two round-trip.
    */
   public void setRequestsTimedOutMonitorActive(boolean value)
   {
      m_row.set("REQUESTSTIMEDOUTASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTotalRequestsASPMonitorActive(boolean value)
   {
      m_row.set("TOTALREQUESTSASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTotalRequestsASPSamplingRate(long value)
   {
      m_row.set("TOTALREQUESTSASPSAMPLINGRATE", value);
   }

   /**
    * Rate for total ASP transactions, read back by getTotalTransactionsASPSamplingRate.
    */
   public void setTotalTransactionsASPSamplingRate(long value)
   {
      m_row.set("TOTALTRANSACTIONSASPSAMPLINGRATE", value);
   }

   /**
    * Despite the shorter name, writes TOTALTRANSACTIONSASPMONITORACTIVE, the column that
    * isTotalTransactionsASPMonitorActive reads.
    */
   public void setTotalTransactionsMonitorActive(boolean value)
   {
      m_row.set("TOTALTRANSACTIONSASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTransactionsAbortedASPMonitorActive(boolean value)
   {
      m_row.set("TRANSACTIONSABORTEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTransactionsAbortedASPSamplingRate(long value)
   {
      m_row.set("TRANSACTIONSABORTEDASPSAMPLINGRATE", value);
   }

   public void setTransactionsCommittedASPMonitorActive(boolean value)
   {
      m_row.set("TRANSACTIONSCOMMITTEDASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTransactionsCommittedASPSamplingRate(long value)
   {
      m_row.set("TRANSACTIONSCOMMITTEDASPSAMPLINGRATE", value);
   }

   public void setTransactionsPendingASPMonitorActive(boolean value)
   {
      m_row.set("TRANSACTIONSPENDINGASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTransactionsPendingASPSamplingRate(long value)
   {
      m_row.set("TRANSACTIONSPENDINGASPSAMPLINGRATE", value);
   }

   /**
    * The last flag and rate pair. As with the others, setting the flag leaves the rate column
    * untouched, and the reverse also holds.
    */
   public void setTransactionsPerSecASPMonitorActive(boolean value)
   {
      m_row.set("TRANSACTIONSPERSECASPMONITORACTIVE", value ? 1 : 0);
   }

   public void setTransactionsPerSecASPSamplingRate(long value)
   {
      m_row.set("TRANSACTIONSPERSECASPSAMPLINGRATE", value);
   }
}
