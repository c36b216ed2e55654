/*
 * Declares one boolean query per IIS measure, each telling whether that measure is sampled.
 * IISMonitoringTaskParameters answers them by testing whether a stored int column equals 1.
 * Callers can check the flags through this type without knowing the table or the column encoding
 * behind them.
 */
package com.syrerio.xtela.core.objectmodel.wcm.iis;

import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;

/**
 * Which measures an IIS monitoring task takes.
 */
public interface IISMonitoringTaskParametersIF extends TaskParametersIF
{
   boolean isBytesReceivedPerSecMonitorActive();

   boolean isBytesSentPerSecMonitorActive();

   boolean isCurrentAnonymousConnectionsMonitorActive();

   boolean isCurrentSessionsASPMonitorActive();

   boolean isErrorsPerSecASPMonitorActive();

   /**
    * The failed-connection, failed-login, failed-page and hit-count flags take no ASP suffix, like
    * the request-rate and server-failure flags further down.
    */
   boolean isFailedConnectionsCountMonitorActive();

   boolean isFailedLoginCountMonitorActive();

   boolean isFailedPagesMonitorActive();

   boolean isHitCountMonitorActive();

   boolean isMemoryAllocatedASPMonitorActive();

   boolean isPercentageCacheHitsMonitorActive();

   boolean isRequestExecutionTimeASPMonitorActive();

   boolean isRequestWaitTimeASPMonitorActive();

   boolean isRequestsDisconnectedASPMonitorActive();

   boolean isRequestsExecutingASPMonitorActive();

   boolean isRequestsFailedASPMonitorActive();

   boolean isRequestsNotAuthorizedASPMonitorActive();

   boolean isRequestsNotFoundASPMonitorActive();

   /**
    * Request rate flag; it has no ASP suffix and is separate from the ASP request counters
    * declared around it.
    */
   boolean isRequestsPerSecMonitorActive();

   boolean isRequestsQueuedASPMonitorActive();

   boolean isRequestsSucceededASPMonitorActive();

   boolean isRequestsTimedOutASPMonitorActive();

   boolean isServerFailuresCountMonitorActive();

   boolean isSuccessfulLoginCountMonitorActive();

   boolean isTotalRequestsASPMonitorActive();

   boolean isTotalTransactionsASPMonitorActive();

   boolean isTransactionsAbortedASPMonitorActive();

   boolean isTransactionsCommittedASPMonitorActive();

   boolean isTransactionsPendingASPMonitorActive();

   boolean isTransactionsPerSecASPMonitorActive();

   /**
    * The web server status flag, sharing its measure name with the status threshold read by
    * getWebServerStatusConstraint.
    */
   boolean isWebServerStatusMonitorActive();
}
