package com.syrerio.report.xform.aggregation;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.data.QueryResultsProvider;

/**
 * <p>
 * <code>AggOperation</code> 
 * </p>
 *
 */
public interface AggOperation extends QueryResultsVisitor, QueryResultsProvider 
{

}
