package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.List;

/**
 * A "required field" validator used to ensure that the param with the given key holds at least one value
 */
public class EndPointsValidator implements IUserInputValidator {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final EndPointsValidator singleton = new EndPointsValidator();
    
    private EndPointsValidator(){
    }
    
    public static EndPointsValidator instance(){
        return singleton;
    }
    
    /**
     * Fails on a null or empty list; the entries themselves are not examined.
     */
    public boolean isValid (String key,UIParameters params) {
        List endpoints = params.getStrings(key);
        boolean valid = true;
        if ((endpoints == null) || (endpoints.isEmpty())) {
            valid = false;
        }
        return valid;
    }
}
