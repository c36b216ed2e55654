package com.syrerio.xtela.core.ui.util;

/**
* Validates string input.
*/
public interface IInputValidator {

	/**
	 * Checks one string directly, without looking it up by key.
	 */
	public boolean isValid(String string);
	
}
