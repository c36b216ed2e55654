/*
 * Checked exception with only a message, thrown by EventDrillDownFactory for unrecognized event
 * IDs.
 */
package com.syrerio.xtela.report.presentation.common;

public class EventNotSupportedException extends java.lang.Exception {
	public EventNotSupportedException(String errorMsg) {
		super(errorMsg);
	}
}
