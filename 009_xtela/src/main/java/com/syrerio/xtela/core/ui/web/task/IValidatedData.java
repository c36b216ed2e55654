package com.syrerio.xtela.core.ui.web.task;

import java.util.List;
import java.util.Map;

/**
 * Data that can be validated.
 */
public interface IValidatedData
{

	/**
	 * Gets the validators, keyed by parameter name.
	 *
	 * @return The Validators value
	 */
	public Map getValidators();

	/**
	 * Gets the error messages, keyed by parameter name.
	 *
	 * @return The ErrorMessages value
	 */
	public Map getErrorMessages();

	/**
	 * Validates the data.
	 *
	 * @return The error keys of the failed validations
	 */
	public List validate();
}
