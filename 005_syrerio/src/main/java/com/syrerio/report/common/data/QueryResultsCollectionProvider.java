package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

import java.util.Collection;

/**
 * This is an abstraction of some source .
 */
public interface QueryResultsCollectionProvider {
	/**
	 * Supplies every QueryResults of a source as a Collection.
	 */
	Collection getAllQueryResults() throws ReportException;
}
