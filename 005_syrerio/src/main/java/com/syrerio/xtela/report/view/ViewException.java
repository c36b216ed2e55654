package com.syrerio.xtela.report.view;

/**
 * This class is used for exceptions relating to view operations.
 */
public class ViewException extends Exception {
	
	/**
	 * Constructor.
	 * 
	 * @param message				the exception message
	 */
	public ViewException(String message) {
		// The message passes through unchanged; View supplies text from its resource bundle.
		super(message);
	}
}
