package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

/**
 * This is an abstraction of some source .
 */
public interface QueryResultsProvider {
	/**
	 * Supplies one QueryResults; DataOperations returns its working data set.
	 */
	QueryResults getQueryResults() throws ReportException;
}
