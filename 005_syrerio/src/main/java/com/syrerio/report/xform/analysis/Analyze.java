/*
 * Builds the statistic operation named by specs, lets qr accept it as a visitor, then returns the
 * operation's summary results.
 */
package com.syrerio.report.xform.analysis;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;

public class Analyze {
  public static QueryResults analyze(String specs, QueryResults qr) throws ReportException {
    StatOperation experiment = StatOperationFactory.instance(specs);
    qr.accept(experiment);
    experiment.visit(qr);
    return experiment.getQueryResults();
  }
}
