/*
 * Names the property keys for the logging setup and loads the "cswalogging" resource bundle once,
 * at class load, sharing it through the public config field. A missing bundle leaves config null,
 * so the logger, tracer and mask filter factories catch an exception on each lookup and fall back
 * to their defaults.
 */
package com.syrerio.loggingUtilities;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Retrieve the boilerplate logging variables
 */
class LoggingConfig {
	
	// Place constants in some meaningful names
	public static final String LOG_COMPONENTS = "log.components";
    public static final String MSG_FILE = "messagefile";
	public static final String TRACE_COMPONENTS = "trace.components";
	public static final String HANDLER = "handler";
	public static final String FILE_NUMBER = "max.filenumber";
	public static final String FILE_SIZE = "max.filesize";
	public static final String FORMATTER = "formatter";
	public static final String MASK = "mask";
	public static final String MASK_FILTER = "maskfilter";
	
	// Cache the resource
	public static ResourceBundle config = null;
	static {
		try {
			config = ResourceBundle.getBundle("cswalogging");
		} catch (MissingResourceException e) {
			config = null;
		}
	}

	public LoggingConfig() {}
}
