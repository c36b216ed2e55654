package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to validate an user input url. This class is used to check that urls
 * don't have any protocol prefix attached to it.
 */
public class NoProtocolPrefix implements IUserInputValidator, IInputValidator {
    
    public static final String HTTP_PREFIX = "http";
    public static final String WWW_PREFIX = "www.";
    
    private static final NoProtocolPrefix instance = new NoProtocolPrefix();
    
    private NoProtocolPrefix() {
    }
    
    public static NoProtocolPrefix instance() {
        return instance;
    }
    
    public boolean isValid(String fieldname, UIParameters parameters) {
        boolean result = false;
        if (isValid(parameters.getString(fieldname))) {
            result = true;
        }
        return result;
    }
    
    public boolean isValid(String value) {
        return !isProtocolPrefixed(value);
    }
    
    /**
     * Checks whether the value starts with "http" or "www.", ignoring case and surrounding spaces
     */
    public static boolean isProtocolPrefixed(String value) {
        String s1 = value.trim().toLowerCase();
        return s1.startsWith(HTTP_PREFIX) || s1.startsWith(WWW_PREFIX);
    }
}
