package com.syrerio.report.common.data;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;

/**
 * An component of the ABstracted Representation Model whose instances  
 * can be treated by the visitor ({@link QueryResultsVisitor}). 
 */
public interface Visitable {
	/**
	 * Lets a QueryResultsVisitor visit this component; QueryResults also passes the visitor on to
	 * its columns.
	 */
	void accept(QueryResultsVisitor v) throws ReportException;
}
