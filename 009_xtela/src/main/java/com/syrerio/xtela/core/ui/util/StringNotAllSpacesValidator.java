package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to check that a String user input value does not consist only of spaces
 */
public class StringNotAllSpacesValidator implements IUserInputValidator, IInputValidator {
    
    private static final StringNotAllSpacesValidator instance = new StringNotAllSpacesValidator();
    
    /**
     * Singleton class - private constructor
     */
    private StringNotAllSpacesValidator() {
    }
    
    public static StringNotAllSpacesValidator instance() {
        return instance;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.syrerio.xtela.core.ui.util.IUserInputValidator#isValid(java.lang.String,
     *      com.syrerio.xtela.core.ui.web.task.UIParameters)
     */
    public boolean isValid(String fieldname, UIParameters parameters) {
        boolean result = false;
        
        String v = parameters.getString(fieldname);
        
        if (this.isValid(v)) {
            result = true;
        }
        
        return result;
    }
    
    public boolean isValid(String value) {
        return !isAllSpaces(value);
    }
    
    /**
     * Checks whether the value is non-empty and contains only whitespace, including at least one space
     */
    public static boolean isAllSpaces(String value) {
        // value must not be null. Tabs and other whitespace count only alongside a space: "  " and
        // " \t" are all spaces, "\t" and "" are not, so "" passes this validator.
        return (value.trim().equals("")) && StringWithDisallowedCharactersValidator.stringContains(value, ' ');
    }
}
