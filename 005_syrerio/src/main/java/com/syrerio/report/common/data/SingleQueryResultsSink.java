package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

/**
 * <p>
 * This is an abstraction of some source which
 * accept one Query Results.
 * It is almost always assumed, that the accaptor
 * has one instance of QueryResults in it. Name
 * "Sink" just mean, that the data from QueryResult is somehow 
 * directed into this class.
 * </p>
 */
public interface SingleQueryResultsSink extends QueryResultsProvider {
	/**
	 * Takes the data set to hold; DataOperations keeps a copy that shares columns.
	 */
	void setQueryResults(QueryResults r) throws ReportException;
	/**
	 * DataOperations accepts this call and does nothing with it.
	 */
	void setXMLDocument(String XMLDocument) throws ReportException;
}
