package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to check that a String user input value is non-null, not empty and not all spaces.
 */
public class NonEmptyStringValidator implements IUserInputValidator {
    
    private static final NonEmptyStringValidator instance = new NonEmptyStringValidator();
    
    private NonEmptyStringValidator() {
    }
    
    public static NonEmptyStringValidator instance() {
        return instance;
    }
    
    public boolean isValid(String fieldname, UIParameters parameters) {
        boolean result = false;

        String v = parameters.getString(fieldname);
        // Requires a non-null, non-empty value; a space-only value like "  " fails, but one of
        // only tabs passes, as isAllSpaces needs a space.
        if ( v != null && !v.equals("") && !StringNotAllSpacesValidator.isAllSpaces(v)) result = true;
 
        return result;
    }
    
}
