package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * Requires that 2 params contain the same string value.
 */
public class EqualStringsValidator implements IUserInputValidator {

    private String otherString = "";

    /**
     * Constructs a string validator to make sure the given param is equal to another.
     * @param other key of the other param, whose value must be non-empty and equal
     */
    public EqualStringsValidator(String other) {
        this.otherString = other;
    }
    
	/**
	 * Passes only when both values are non-null, non-empty and equal. Nothing is trimmed, so " "
	 * counts as filled and "a " differs from "a".
	 */
	public boolean isValid(String key, UIParameters params) {
		boolean valid = false;
		String first = params.getString(key);
        String second = params.getString(otherString);
        if ((first != null) && (!first.equals(""))
            && (second != null) && (!second.equals(""))
            && (first.equals(second))) {
            valid = true;
        }
        return valid;
	}

}
