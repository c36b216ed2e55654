/*
 * Validates one selection field against a host, web application and servlet hierarchy in which "*"
 * means any, through a single shared instance. A field must be non-empty, and a specific web
 * application or servlet is rejected when a parent level is the wildcard.
 */
package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class WASServletValidator implements IUserInputValidator{

	private static final WASServletValidator instance = new WASServletValidator();

	private WASServletValidator() {

	}

	public static WASServletValidator instance() {
		return instance;
	}

	public boolean isValid(String variableName, UIParameters uiParameters) {

		boolean valid = true;
		String hostStr = "";
		String appsStr = "";
		String servletStr = "";
		String varStr = uiParameters.getString(variableName);

		// Any variable name, VIRTUALHOST included, gets this emptiness check, and only the two
		// names below get further checks.
		if (varStr.equals("")) {
			valid = false;
		} else {

			hostStr = uiParameters.getString("VIRTUALHOST");
			appsStr = uiParameters.getString("WEBAPPNAME");
			servletStr = uiParameters.getString("SERVLET");

			if (variableName.equals("WEBAPPNAME")){
				if (!varStr.equals("*") &&  hostStr.equals("*")) {
					valid = false;
				}
			}
			if (variableName.equals("SERVLET")){
				// Example: VIRTUALHOST=h1, WEBAPPNAME=*, SERVLET=s1 gives false, while SERVLET=*
				// passes whatever its parents hold.
				if (!varStr.equals("*") && (appsStr.equals("*") || hostStr.equals("*"))) {
					valid = false;
				}
			}

		}
		return valid;
	}
}
