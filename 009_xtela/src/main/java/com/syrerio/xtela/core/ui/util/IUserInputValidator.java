package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
* Performs validations on web controller form values before 
* those values are transformed. These validators are typically 
* attached to form elements for which we may post default values 
* or for which we may need to do validations in a batch. 
*/
public interface IUserInputValidator {

	/**
	 * Looks up the value stored under key in params and reports whether it passes.
	 */
	public boolean isValid(String key, UIParameters params);
	
}
