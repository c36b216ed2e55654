/*
 * Carries a message from the report error bundle when aggregation or analysis fails.
 */
package com.syrerio.xtela.report.analysis;

public class DataAnalysisException extends Exception {
	public DataAnalysisException(String msg) {
		super(msg);
	}
}
