package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to check that a maximum value input from the user is valid and greater than a minimum value
 * (or equal to it, if allowed).
 *
 *
 */
public class MinLessThanMaxValidator implements IUserInputValidator {
    
    private String minKey = "";
    
    private boolean canEqual = false;
    
    /**
     * Used unless a constructor supplies another range validator; canEqual defaults to false.
     */
    IntRangeValidator maxvalidator = IntRangeValidator.MONITOR_INT_VALIDATOR;
    
    /**
     *Constructor
     */
    public MinLessThanMaxValidator(String minKey) {
        this.minKey = minKey;
    }
    
    public MinLessThanMaxValidator(String minKey, boolean canEqual) {
        this.minKey = minKey;
        this.canEqual = canEqual;
    }
    
    public MinLessThanMaxValidator(String minKey, IntRangeValidator maxvalidator) {
        this.minKey = minKey;
        this.maxvalidator = maxvalidator;
    }
    
    public MinLessThanMaxValidator(String minKey, IntRangeValidator maxvalidator, boolean canEquals) {
        this.minKey = minKey;
        this.canEqual = canEquals;
        this.maxvalidator = maxvalidator;
    }

    /**
     * validate the maximum value against the range validator and the minimum value
     *
     * @param s The key of the maximum value in parameters.
     * @param parameters The parameters containing the minimum and maximum values
     *
     * @return boolean true if the maximum value is valid
     */
    public boolean isValid(String s, UIParameters parameters) {
        // The min/max comparison runs even when the range check fails; it can only turn the result
        // to false, never back to true.
        boolean result = maxvalidator.isValid(s, parameters);
        int minVal = parameters.getInt(minKey);
        int maxVal = parameters.getInt(s);
        
        if (canEqual) {
            if (minVal > maxVal) result = false;
        } else {
            // Example: min 5, max 5 fails here but passes when canEqual is set; min 6, max 5
            // always fails.
            if (minVal >= maxVal) result = false;
        }
        return result;
    }
}
