/*
 * Combines visiting query results with providing the computed results in one type.
 */
package com.syrerio.report.xform.analysis;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.data.QueryResultsProvider;

public interface StatOperation 
    extends QueryResultsVisitor, QueryResultsProvider {

}
