package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to validate a long time constraint input from the user. The value is valid when it is
 * -1 or greater than 0.
 *
 */
public class LongTimeConstraintValidator implements IUserInputValidator {
    
    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    private static final LongTimeConstraintValidator singleton = new LongTimeConstraintValidator();
    
    /**
     * Singleton class - private constructor
     */
    private LongTimeConstraintValidator() {}
    
    /**
     * Reads the value on the key as a long and determines whether it is valid.
     *
     * @param key
     *            The key to look for in parameters.
     * @param parameters
     *            The parameters containing the value on the key
     *
     * @return boolean true if the value is -1 or positive
     */
    public boolean isValid(String key, UIParameters parameters) {
        boolean result = false;
        long value = parameters.getLong(key);
        // Only -1 and positive values pass: -1 and 5 are valid, while 0 and -2 are rejected.
        if (value == -1) {
            result = true;
        }
        else if (value > 0) {
            result = true;
        }
        return result;
    }
    
    /**
     * Singleton method
     */
    public static LongTimeConstraintValidator instance() {
        return singleton;
    }
}
