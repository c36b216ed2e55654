package com.syrerio.report.common.formatter;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;

/**
 * Converts query results into a document for consumption by clients.
 * QueryResults data objects are visited through the QueryResultsVisitor
 * interface and their values formatted as strings (usually with the help
 * of a CellValueFormatterIF) that are combined into a document.
 * DataFormatters return their documents as String objects so that any
 * consumer of the results is able to read them.
 * @see QueryResultsVisitor
 * @see CellValueFormatterIF
 */
public interface DataFormatter extends QueryResultsVisitor {

    /**
     * @return String data result;
     */
    public String getDocument() throws ReportException;

}
