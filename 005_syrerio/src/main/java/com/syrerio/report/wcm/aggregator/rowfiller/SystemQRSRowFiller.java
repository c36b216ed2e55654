package com.syrerio.report.wcm.aggregator.rowfiller;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.wcm.aggregator.AggregatorException;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParametersIF;

/**
 * Filler for the system monitor. Only the CPU and memory percentage columns can be active here.
 */
public class SystemQRSRowFiller extends AbstractQRSRowFiller {

  //-------------------------------------------------------------------------
  /**
   * constructor based on the super
   * @param bundle name of the ResourceBundle to use
   */
  public SystemQRSRowFiller(String bundle) {
    super(bundle);
  }

 // -------------------------------------------------------------------------
  /**
   * is the passed columnName and value is on for this parameters configuration
   * return false all column name passes in ar for a different configuration
   * This expects the tpif to be SystemMonitoringTaskParametersIF
   * @param colName to look for
   * @param tpif to check
   * @throws AggregatorException if can not get parms correctly
   */
  protected boolean isColumnActive(String colName,TaskParametersIF tpif)
          throws AggregatorException {
    // Any other parameter type is rejected, so setParameters fails before either list is built.
    if ( ! ( tpif instanceof SystemMonitoringTaskParametersIF ) ) {
      throw new AggregatorException(
        "SystemQRSRowFiller: not passing SystemMonitoringTaskParametersIF");
    }
    SystemMonitoringTaskParametersIF smtpif = (SystemMonitoringTaskParametersIF) tpif;
    // Each of these four columns follows its own monitor flag. Every other bundle key gives false.
    if ( colName.equals(ReportConstants.CPU_SYSTEM_PERCENT) &&
      smtpif.isSystemPercentageCPUMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.CPU_TOTAL_PERCENT) &&
      smtpif.isTotalPercentageCPUMonitorActive() ) {
       return true;
    }
    if ( colName.equals(ReportConstants.CPU_USER_PERCENT) &&
      smtpif.isUserPercentageCPUMonitorActive() ) {
       return true;
    }

    if ( colName.equals(ReportConstants.MEMORY_PERCENT) &&
      smtpif.isPercentageMemoryUsedMonitorActive() ) {
       return true;
    }
    return false;
  } // end of is column active


  //-------------------------------------------------------------------------
  /**
   * Do nothing
   * @param qrs the row, returned unchanged
   * @param timestamp of creation of the row that is added to the qrs
   * @return the passed QueryResults
   * @throws ReportException never thrown here
   */
  public QueryResults fillVarcharRow(QueryResults qrs, long timestamp)
          throws ReportException {
    // This returns the same object that was passed in, not a copy, and skips the column-count
    // checks in fillRow. Callers therefore get their own row back unchanged.
    return qrs;
  } // end of fill varchar


}
