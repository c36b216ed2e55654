package com.syrerio.report.wcm.aggregator;

import com.syrerio.report.common.ReportException;

/** This exception is raised if a ReportAggregatorIF cannot be created,
 * set up or run.
 */
public class AggregatorException extends ReportException {


  /**
   * The reason is passed on unchanged as the ReportException message.
   */
  public AggregatorException(String reason) {
    super(reason);
  }
}
