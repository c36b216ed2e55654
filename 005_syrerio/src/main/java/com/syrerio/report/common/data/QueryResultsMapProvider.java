package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

import java.util.Map;

/**
 * This is an abstraction of some source .
 */
public interface QueryResultsMapProvider {
	/**
	 * Supplies the QueryResults of a source as a Map.
	 */
	Map getAllQueryResults() throws ReportException;
}
