package com.syrerio.report.history;

import com.syrerio.report.common.ReportException;

/**
 * Thrown when an operation on a query results history fails.
 */

public class HistoryException extends ReportException {
    public HistoryException(String msg) {
	super(msg);
    }
}
