/*
 * Thrown by Aggregator when it is given no result sets.
 */
package com.syrerio.xtela.report.analysis;

public class AggregatorException extends Exception{
	public AggregatorException(String msg) {
		super(msg);
	}
}
