/*
 * Signals an unsupported operation name or a non-Float value to average.
 */
package com.syrerio.xtela.report.analysis;

public class StatOperationException extends Exception {
	public StatOperationException(String msg) {
		super(msg);
	}
}
