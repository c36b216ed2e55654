package com.syrerio.xtela.logging.ui;

import com.ibm.logging.Logger;
import com.ibm.logging.utilities.LogStackTrace;

/**
 * UILogger defines the logger for the UI. It can be used to log messages, text,
 * exceptions, entry, exit, and stackTrace logging during the execution of UI
 * logic.
 * 
 */
public class UILogger extends Logger {

	// **Log properties **//
	public static LogProperties properties = LogProperties.instance();

	// ** UILogger instance **//
	private static UILogger instance = new UILogger();

	/**
	 * Accessor for the UILogger.
	 * 
	 * @return UILogger instance
	 */
	public static UILogger instance() {
		return instance;
	}

	/**
	 * Default constructor for the UILogger. It sets the messageFile and
	 * component for the underlying LoggerCfg.
	 */
	private UILogger() {
		// Create UILogger
		super("UILogger", "UI Logger");
		// The constructor runs while instance is initialized. properties is declared above
		// instance, so it is already set when the logging flag is read below.
		this.setMessageFile("com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
		this.setComponent("UI");
		// Enable or disable logging according to the logging property.
		this.setLogging(properties.isLogging());
	}

	/**
	 * Logs the given throwable.
	 */
	public void exception(String indexRef, long type, Object fullTypeName, String methodName, Throwable ex) {
		// Each public method checks the logger's flag first, so calls made without the
		// LogService.isLogging guard still write nothing when logging is off.
		if (isLogging) {
			logUIRecord(indexRef, type, fullTypeName, methodName, ex);

		}
	}

	/**
	 * Logs the given message key using the logger's message file.
	 */
	public void message(String indexRef, long type, Object fullTypeName, String methodName, String messageKey) {
		if (isLogging) {
			logUIRecord(indexRef, type, fullTypeName, methodName, messageKey, this.getMessageFile(), (Object[]) null);

		}
	}

	/***************************************************************************
	 * *
	 * 
	 * @param text
	 *            The text to log **/
	public void text(String indexRef, long type, Object fullTypeName, String methodName, String text) {
		if (isLogging) {
			// A null message file skips the suppressed-key check.
			logUIRecord(indexRef, type, fullTypeName, methodName, text, null, null);

		}
	}

	/***************************************************************************
	 * * Log UI entry operation **
	 * 
	 * @param indexRef
	 *            The error message reference number as "BWAUG0000E".
	 * @param methodName
	 *            The method name of this Operation.
	 */
	public void entry(String indexRef, long type, Object fullTypeName, String methodName) {
		if (isLogging) {
			// mark as entry record
			type |= 0x80L;
			// The OR changes nothing for ENTRY, which already has 0x80, but it marks any other
			// type passed in.
			logUIRecord(indexRef, type, fullTypeName, methodName, "Entry", null, null);

		}
	}

	/***************************************************************************
	 * * Log UI entry operation **
	 * 
	 * @param indexRef
	 *            The error message reference number as "BWAUG0000E".
	 * @param methodName
	 *            The method name of this Operation.
	 * @param xtelaDN
	 *            The XTELA distinguished name.
	 */
	public void entry(String indexRef, long type, Object fullTypeName, String methodName, Object xtelaDN) {
		if (isLogging) {
			type |= 0x80L;
			Object[] parms = new Object[1];
			parms[0] = xtelaDN;

			// One parameter, substituted into {0}.
			logUIRecord(indexRef, type, fullTypeName, methodName, "Entry, parm 1 = {0}", null, parms);

		}
	}

	/***************************************************************************
	 * * Log Authentication operation **
	 * 
	 * @param indexRef
	 *            The error message reference number as "BWAUG0000E".
	 * @param methodName
	 *            The method name of this Operation.
	 * @param authHandle
	 *            The handle used for authentication.
	 */
	public void entry(String indexRef, long type, Object fullTypeName, String methodName, Object[] authHandle) {
		if (isLogging) {
			type |= 0x80L;
			StringBuffer entryMsg = new StringBuffer("Entry");
			if (authHandle != null) {
				for (int i = 0; i < authHandle.length; i++) {
					// For two elements this gives "Entry, parm 1 = {0}, parm 2 = {1}". A null or
					// empty array leaves plain "Entry".
					entryMsg.append(", parm " + (i + 1) + " = {" + i + "}");
				}
			}
			logUIRecord(indexRef, type, fullTypeName, methodName, entryMsg.toString(), null, authHandle);

		}
	}

	/**
	 * Logs the exit of the given method.
	 */
	public void exit(String indexRef, long type, Object fullTypeName, String methodName) {
		if (isLogging) {
			// mark as exit record
			type |= 0x100L;
			// 0x100 is already part of EXIT; the OR marks any other type.
			logUIRecord(indexRef, type, fullTypeName, methodName, "Exit", null, null);

		}
	}

	/***************************************************************************
	 * *
	 * 
	 * @param indexRef
	 *            The error message reference number as "BWAUG0000E".
	 * @param methodName
	 *            The method name of this Operation.
	 * @param xtelaDN
	 *            The XTELA distinguished name.
	 */

	public void exit(String indexRef, long type, Object fullTypeName, String methodName, Object xtelaDN) {
		if (isLogging) {
			type |= 0x100L;
			Object[] parms = new Object[1];
			parms[0] = xtelaDN;

			logUIRecord(indexRef, type, fullTypeName, methodName, "Exit, return code = {0}", null, parms);

		}
	}

	/**
	 * Logs the current call stack.
	 */
	public void stackTrace(String indexRef, long type, Object fullTypeName, String methodName) {
		if (isLogging) {
			// LogStackTrace goes through the Throwable overload, so no suppressed-key check
			// applies.
			logUIRecord(indexRef, type, fullTypeName, methodName, new LogStackTrace());

		}
	}

	/**
	 * Logs the current call stack with the given text.
	 */
	public void stackTrace(String indexRef, long type, Object fullTypeName, String methodName, String text) {
		if (isLogging) {
			logUIRecord(indexRef, type, fullTypeName, methodName, new LogStackTrace(text));

		}
	}

	/**
	 * Builds and logs a record carrying the given throwable.
	 */
	protected void logUIRecord(String indexRef, long type, Object fullTypeName, String methodName, Throwable throwable) {

		String className;
		// A String is taken as the class name, and any other object gives its runtime class name;
		// null throws NullPointerException.
		if (fullTypeName instanceof String) {
			className = (String) fullTypeName;
		} else {
			className = fullTypeName.getClass().getName();
		}

		this.log(new UILogRecord(indexRef, type, className, methodName, this.getOrganization(), this.getProduct(),
				this.getComponent(), this.getClient(), this.getServer(), throwable));
	}

	/**
	 * Builds and logs a message record unless its key is suppressed.
	 */
	protected void logUIRecord(String indexRef, long type, Object fullTypeName,
			String methodName, String messageKey, String messageFile,
			Object[] args) {
		// Only records with a message file can be suppressed. Text, entry and exit records pass
		// null and are never dropped here.
		if ((messageFile != null)&&(getSuppressedKeys().contains(messageKey))) {
			return;
		}
		String className;
		if (fullTypeName instanceof String)
			className = (String) fullTypeName;
		else
			className = fullTypeName.getClass().getName();

		this.log(new UILogRecord(indexRef, type, className, methodName, this.getOrganization(), this.getProduct(),
				this.getComponent(), this.getClient(), this.getServer(), messageKey, messageFile, args));
	}
}
