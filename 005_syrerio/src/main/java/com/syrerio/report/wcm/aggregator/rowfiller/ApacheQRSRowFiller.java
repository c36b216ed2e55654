package com.syrerio.report.wcm.aggregator.rowfiller;

import com.syrerio.report.wcm.aggregator.AggregatorException;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParametersIF;

/**
 * Filler for the Apache monitor. Each Apache column is active only when its matching monitor flag
 * is on in the task parameters.
 */
public class ApacheQRSRowFiller extends AbstractQRSRowFiller {

  //-------------------------------------------------------------------------
  /**
   * constructor based on the super
   * @param bundle name of the ResourceBundle to use
   */
  public ApacheQRSRowFiller(String bundle) {
    super(bundle);
  }


  //-------------------------------------------------------------------------
  /**
   * is the passed columnName and value is on for this parameters configuration
   * return false all column name passes in ar for a different configuration
   * This expects the tpif to be ApacheMonitoringTaskParametersIF
   * @param colName to look for
   * @param tpif to check
   * @throws AggregatorException if can not get parms correctly
   */
  protected boolean isColumnActive(String colName,TaskParametersIF tpif)
          throws AggregatorException {
    // Any other parameter type is a configuration error, and it stops setParameters before either
    // list is built.
    if ( ! ( tpif instanceof ApacheMonitoringTaskParametersIF ) ) {
      throw new AggregatorException(
        "ApacheQRSRowFiller: not passing ApacheMonitoringTaskParametersIF");
    }
    ApacheMonitoringTaskParametersIF amtpif = (ApacheMonitoringTaskParametersIF) tpif;
    // Column names and monitor flags pair one to one. Adding a column means adding both a bundle
    // entry and a branch here.
    if ( colName.equals(ReportConstants.APACHE_REQUEST_PER_SEC) &&
      amtpif.isRequestsPerSecMonitorActive() ) {
       return true;
    }  
    if ( colName.equals(ReportConstants.APACHE_KB_PER_SEC) &&
      amtpif.isKBytesPerSecMonitorActive() ) {
       return true;
    }  
    if ( colName.equals(ReportConstants.APACHE_FAILED_CONNECTIONS_COUNT) &&
      amtpif.isFailedConnectionsCountMonitorActive() ) {
       return true;
    }  
    if ( colName.equals(ReportConstants.APACHE_FAILED_LOGIN_COUNT) &&
      amtpif.isFailedLoginCountMonitorActive() ) {
       return true;
    }  
    if ( colName.equals(ReportConstants.APACHE_FAILED_PAGES) &&
      amtpif.isFailedPagesMonitorActive() ) {
       return true;
    }  
    if ( colName.equals(ReportConstants.APACHE_LOGIN_COUNT) &&
      amtpif.isSuccessfulLoginCountMonitorActive() ) {
       return true;
    }  
    if ( colName.equals(ReportConstants.APACHE_SERVER_FAILURE_COUNT) &&
      amtpif.isServerFailuresCountMonitorActive() ) {
       return true;
    }  
    // The total request column follows the hit count monitor.
    if ( colName.equals(ReportConstants.APACHE_TOTAL_REQUEST) &&
      amtpif.isHitCountMonitorActive() ) {
       return true;
    }  
    // The alive column follows the web server status monitor.
    if ( colName.equals(ReportConstants.APACHE_ALIVE) &&
      amtpif.isWebServerStatusMonitorActive() ) {
       return true;
    }
    // Bundle keys with no branch here, or whose monitor is off, are left out of the expected
    // lists.
    return false;
  } // end of is column active



}
