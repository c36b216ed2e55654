/*
 * Validates one form field as a server host name with a dot test on its text, using a single
 * shared instance.
 */
package com.syrerio.xtela.cswa.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class ServerHostNameValidator implements IUserInputValidator {
	private final static ServerHostNameValidator instance = new ServerHostNameValidator();
	
	private ServerHostNameValidator() {}
	
	public static ServerHostNameValidator instance() {
		return instance;
	}
	
	public boolean isValid(String mapKey, UIParameters data) {
		boolean isValid = false;
		String input = data.getString(mapKey);
		// a host name is accepted if it contains a dot
		int dotPos = input.indexOf(".");
		// So "db.example" passes, while "localhost" or an empty value fails.
		if (dotPos != -1) {
			isValid = true;
		}

		return isValid;
	}
}
