package com.syrerio.cswa.controller;

/** This Exception class is thrown by classes which are a part of the CSWA process.
 */
public class CSWAException extends Exception {
	// Default constructor
	public CSWAException() {
		super();
	}

	// Constructor accepts a string as the message
	public CSWAException(String msgString) {
		super(msgString);
	}
}
