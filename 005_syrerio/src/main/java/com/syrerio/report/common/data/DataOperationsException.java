/*
 * Carries the message for DataOperations failures, such as unset data or mismatched columns, as a
 * ReportException.
 */
package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

public class DataOperationsException extends ReportException {
	
	/**
	 * Takes only a message, so wrapped exceptions arrive as their toString text.
	 */
	public DataOperationsException(String message) {
		super(message);
	}

}
