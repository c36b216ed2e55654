/*
 * Decides, for an IIS monitoring task, which IIS columns a row filler expects. The inherited
 * setParameters walks the resource bundle keys whose value is NUMBER, then those whose value is
 * VARCHAR, and calls isColumnActive on each one. Keys for which it returns true become the
 * expected lists. fillHistoricalRow and fillVarcharRow later pad a copy of each row with an empty
 * cell for every expected column the row lacks. Bundle loading and row filling are inherited
 * unchanged.
 */
package com.syrerio.report.wcm.aggregator.rowfiller;

import com.syrerio.report.wcm.aggregator.AggregatorException;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParametersIF;

/**
 * setParameters must run before either fill method, because those methods read the expected lists
 * that setParameters builds.
 */
public class IISQRSRowFiller extends AbstractQRSRowFiller {

  //-------------------------------------------------------------------------
  /**
   * constructor based on the super
   * @param bundle name of the ResourceBundle to use
   */
  public IISQRSRowFiller(String bundle) {
    // The bundle loaded here is read by setParameters and then cleared, so setParameters is meant
    // to run once per instance.
    super(bundle);
  }

 // -------------------------------------------------------------------------
  /**
   * is the passed columnName and value is on for this parameters configuration
   * return false all column name passes in ar for a different configuration
   * This expects the tpif to be IISMonitoringTaskParametersIF
   * @param colName to look for
   * @param tpif to check
   * @throws AggregatorException if can not get parms correctly
   */
  protected boolean isColumnActive(String colName,TaskParametersIF tpif)
          throws AggregatorException {
    // The type test comes before any name test, and null also fails instanceof. A wrong parameters
    // object therefore throws on the first bundle key of the requested type, whatever its name. If
    // the bundle has no key of that type, this method is never called and nothing is thrown.
    if ( ! ( tpif instanceof IISMonitoringTaskParametersIF ) ) {
      throw new AggregatorException(
        "IISQRSRowFiller: not passing IISMonitoringTaskParametersIF");
    }
    IISMonitoringTaskParametersIF iismtpif = (IISMonitoringTaskParametersIF) tpif;
    // Each branch pairs one column name with one monitor flag, and a name is active only when both
    // match. The names are distinct strings, so at most one branch can match and the branch order
    // does not change the result. Example: key iis-request-per-sec with
    // isRequestsPerSecMonitorActive false passes every test untaken and ends at false.
    if ( colName.equals(ReportConstants.IIS_ASP_ERRORS_PER_SEC) &&
            iismtpif.isErrorsPerSecASPMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_ASP_MEMORY_ALLOCATED) &&
            iismtpif.isMemoryAllocatedASPMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_ASP_TRANSACTION_PER_SEC) &&
            iismtpif.isTransactionsPerSecASPMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_CACHE_HIT_PERCENT) &&
            iismtpif.isPercentageCacheHitsMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_KB_RECEIVED_PER_SEC) &&
            iismtpif.isBytesReceivedPerSecMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_KB_SENT_PER_SEC) &&
            iismtpif.isBytesSentPerSecMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_REQUEST_PER_SEC) &&
            iismtpif.isRequestsPerSecMonitorActive() ) {
       return true;
    }
    // The successful-request column is switched by the hit-count flag, and the alive column below
    // by the web-server-status flag.
    if ( colName.equals(ReportConstants.IIS_SUCCESSFUL_REQUEST) &&
            iismtpif.isHitCountMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.IIS_ALIVE) &&
            iismtpif.isWebServerStatusMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_CURRENT_SESSIONS) &&
            iismtpif.isCurrentSessionsASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_DISCONNECTED) &&
            iismtpif.isRequestsDisconnectedASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_EXECUTING) &&
            iismtpif.isRequestsExecutingASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_EXECUTION_TIME) &&
            iismtpif.isRequestExecutionTimeASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_FAILED) &&
            iismtpif.isRequestsFailedASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_NOT_AUTHORIZED) &&
            iismtpif.isRequestsNotAuthorizedASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_NOT_FOUND) &&
            iismtpif.isRequestsNotFoundASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_QUEUED) &&
            iismtpif.isRequestsQueuedASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_SUCCEEDED) &&
            iismtpif.isRequestsSucceededASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_TIMED_OUT) &&
            iismtpif.isRequestsTimedOutASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_TOTAL) &&
            iismtpif.isTotalRequestsASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_REQUEST_WAIT_TIME) &&
            iismtpif.isRequestWaitTimeASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_TRANSACTION_ABORTED) &&
            iismtpif.isTransactionsAbortedASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_TRANSACTION_COMMITTED) &&
            iismtpif.isTransactionsCommittedASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_TRANSACTION_PENDING) &&
            iismtpif.isTransactionsPendingASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_ASP_TRANSACTION_TOTAL) &&
            iismtpif.isTotalTransactionsASPMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_CURRENT_ANONYMOUS_CONNECTION) &&
            iismtpif.isCurrentAnonymousConnectionsMonitorActive() ) {
      return true;
    }  
    // These last five use the same flag getter names as the Apache filler but test IIS-prefixed
    // column names, so the same flag state enables differently named columns for each server type.
    if ( colName.equals(ReportConstants.IIS_FAILED_CONNECTIONS_COUNT) &&
            iismtpif.isFailedConnectionsCountMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_FAILED_LOGIN_COUNT) &&
            iismtpif.isFailedLoginCountMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_FAILED_PAGES) &&
            iismtpif.isFailedPagesMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_LOGIN_COUNT) &&
            iismtpif.isSuccessfulLoginCountMonitorActive() ) {
      return true;
    }  
    if ( colName.equals(ReportConstants.IIS_SERVER_FAILURE_COUNT) &&
            iismtpif.isServerFailuresCountMonitorActive() ) {
      return true;
    }  
    // Any bundle key not named above, such as a name from another server type, ends here and is
    // never expected, so fillRow adds no cell for it. A row that already carries such a column
    // still counts toward the total that fillRow compares with the expected count, and can make it
    // throw.
    return false;
  } // end of is column active


}
