/*
 * Checked exception with only a message, raised when building a result set or drill-down data
 * fails.
 */
package com.syrerio.xtela.report.presentation.common;

public class ResultSetException extends java.lang.Exception {
	public ResultSetException(String errorMsg) {
		super(errorMsg);
	}
}
