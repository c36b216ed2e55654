/*
 * Thrown when an operation list is empty, malformed or unsupported.
 */
package com.syrerio.xtela.report.analysis;

public class AnalyzerException extends Exception {
	public AnalyzerException(String msg) {
		super(msg);
	}
}
