package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to check that String user input value starts with a pre-defined string 
 */
public class StringStartsWithValidator implements IUserInputValidator, IInputValidator {
    
    private String startsWith;
    
    public StringStartsWithValidator(String startsWith) {
        this.startsWith = startsWith;
    }
    
    public boolean isValid(String fieldname, UIParameters parameters) {     
        String v = parameters.getString(fieldname);      
        return isValid(v);
    }

    
    public boolean isValid(String value) {
        return startsWith(value, startsWith);
    }
    
    public static boolean startsWith(String value, String startsWithStr) {
        // value must not be null; the match is case-sensitive, so with prefix "ab" the value "Abc"
        // fails.
        return value.startsWith(startsWithStr);
    }
}
