/*
 * Checks a form field as a URL. When the text parses, it is stored back with a trailing slash. One
 * shared validator instance is used.
 */
package com.syrerio.xtela.cswa.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.net.MalformedURLException;
import java.net.URL;

public class LogFileURLValidator implements IUserInputValidator {
	private final static LogFileURLValidator instance = new LogFileURLValidator();
	
	private LogFileURLValidator() {}
	
	public static LogFileURLValidator instance() {
		return instance;
	}
	
	public boolean isValid(String mapKey, UIParameters data) {
		boolean isValid = false;
		String input = data.getString(mapKey);
		data.getString("SERVERHOSTNAME");
		try {
			URL thisURL = new URL(input);
			input = thisURL.toString();
			// ensure uri log file ends with a slash, otherwise append a slash.
			if (!input.endsWith("/")) {
				// The slashed form goes under URILOGFILE whatever mapKey names. A parse failure
				// writes nothing and returns false.
				data.setString("URILOGFILE", input + "/");
			}
			isValid = true;
		} catch (MalformedURLException e) {
			isValid = false;
		}

		return isValid;
	}
}
