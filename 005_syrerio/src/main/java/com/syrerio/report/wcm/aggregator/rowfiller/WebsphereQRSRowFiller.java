/*
 * Decides, for a WebSphere monitoring task, which WAS columns the inherited setParameters puts
 * into the expected NUMBER and VARCHAR lists. It does this by testing each bundle key against the
 * matching flag of the WAS parameters. The base class fill methods then pad rows with empty cells
 * for those columns only. Construction and list building are inherited unchanged.
 */
package com.syrerio.report.wcm.aggregator.rowfiller;

import com.syrerio.report.wcm.aggregator.AggregatorException;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WASMonitorTaskParametersIF;

public class WebsphereQRSRowFiller extends AbstractQRSRowFiller {

  //-------------------------------------------------------------------------
  /**
   * constructor based on the super
   * @param bundle name of the ResourceBundle to use
   */
  public WebsphereQRSRowFiller(String bundle) {
    // The named bundle must list the WAS column names as keys with the value NUMBER or VARCHAR.
    // Keys with any other value are never passed to isColumnActive.
    super(bundle);
  }

 // -------------------------------------------------------------------------
  /**
   * is the passed columnName and value is on for this parameters configuration
   * return false all column name passes in ar for a different configuration
   * This expects the tpif to be WASMonitorTaskParametersIF
   * @param colName to look for
   * @param tpif to check
   * @throws AggregatorException if can not get parms correctly
   */
  protected boolean isColumnActive(String colName,TaskParametersIF tpif)
          throws AggregatorException {
    // Any other parameters type, null included, is rejected before the name is examined. A
    // mismatched task therefore fails setParameters at the first bundle key of the requested type.
    if ( ! ( tpif instanceof WASMonitorTaskParametersIF ) ) {
      throw new AggregatorException(
        "WebsphereQRSRowFiller: not passing WASMonitorTaskParametersIF");
    }
    WASMonitorTaskParametersIF wasmtpif = (WASMonitorTaskParametersIF) tpif;
    // Column names are distinct, so at most one branch can match and reordering the branches
    // changes nothing. Each branch needs both the exact name and its flag.
    if ( colName.equals(ReportConstants.WAS_DB_CONNECTION_CREATED) &&
      wasmtpif.isDBConnCreatedMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_DB_CONNECTION_PERCENT_MAX) &&
      wasmtpif.isDBConnPercentMaxMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_DB_CONNECTION_THREADS) &&
      wasmtpif.isDBConnThreadsMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_DB_CONNECTION_WAIT_TIME) &&
      wasmtpif.isDBConnWaitTimeMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_EJB_ALIVE_NUMBER) &&
      wasmtpif.isEJBAliveNumMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_EJB_METHOD_CALLS) &&
      wasmtpif.isEJBMethodCallsMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_EJB_METHOD_RESPONSE_TIME) &&
      wasmtpif.isEJBMethodRespTimeMonitorActive() ) {
       return true;
    }
    // Example: was-jvm-used returns true when isJVMPercentUsedMonitorActive is true. With that
    // flag false, the same name passes the remaining tests untaken and returns false.
    if ( colName.equals(ReportConstants.WAS_JVM_USED) &&
      wasmtpif.isJVMPercentUsedMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_ORB_THREADS_AVG_ACTIVE) &&
      wasmtpif.isORBThreadsAvgMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_ORB_THREADS_AVG_NUMBER) &&
      wasmtpif.isORBThreadsAvgNumMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_ORB_THREADS_CREATED) &&
      wasmtpif.isORBThreadsCreatedMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_ORB_THREADS_PERCENT_MAX) &&
      wasmtpif.isORBThreadsPercentMaxMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_SERVLET_ACTIVE_SESSIONS) &&
      wasmtpif.isServletEngMonitorActiveSessionsActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_SERVLET_INVALID_SESSIONS) &&
      wasmtpif.isServletEngInvalidSessionsMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_SERVLET_LOADED) &&
      wasmtpif.isServletsLoadedMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_SERVLET_REQUESTS) &&
      wasmtpif.isServletRequestsMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.WAS_SERVLET_RESPONSE_TIME) &&
      wasmtpif.isServletResponseTimeMonitorActive() ) {
       return true;
    }
    
    if ( colName.equals(ReportConstants.WAS_ADMIN_ALIVE) &&
      wasmtpif.isAdminServerStatusMonitorActive() ) {
       return true;
    }
    
    if ( colName.equals(ReportConstants.WAS_APP_ALIVE) &&
      wasmtpif.isAppServerStatusMonitorActive() ) {
       return true;
    }
    // the was app server list column is always active
    if ( colName.equals(ReportConstants.WAS_APP_SERVER_LIST) ) {
       // No flag is read here, so turning off every monitor still leaves this column expected
       // whenever the bundle types it for the list being built.
       return true;
    }
    
    // Names from other server types end here as inactive. A row that still carries one counts
    // toward the column total fillRow checks, and can make it throw.
    return false;
  } // end of is column active


}
