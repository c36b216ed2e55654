package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * Requires that the a param contains a int value within a range of values.
 */
public class IntRangeValidator implements IUserInputValidator {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public static final IntRangeValidator POSITIVE_INT_VALIDATOR = new IntRangeValidator(0, Integer.MAX_VALUE);
    /**
     * Starts at 1, so zero fails here but passes POSITIVE_INT_VALIDATOR.
     */
    public static final IntRangeValidator POSITIVE_NONZERO_INT_VALIDATOR = new IntRangeValidator(1, Integer.MAX_VALUE);

    public static final IntRangeValidator PERCENTAGE_VALIDATOR = new IntRangeValidator(0, 100);
    public static final IntRangeValidator NORMALIZATION_VALIDATOR = new IntRangeValidator(0, 50);

    //for the Monitors, add support for -1, so a user can specify -1 to 
    //mean "no checking"
    public static final IntRangeValidator MONITOR_PERCENTAGE_VALIDATOR = new IntRangeValidator(-1, 100);
    public static final IntRangeValidator MONITOR_NON_ZERO_PERCENTAGE_VALIDATOR = new IntRangeValidator(1, 100);
    public static final IntRangeValidator MONITOR_INT_VALIDATOR = new IntRangeValidator(-1, Integer.MAX_VALUE);

    /**
     * Uses the full range of int values.
     */
    protected IntRangeValidator() {
    }
    
    /**
     * Requires that the a param contains an int value within a range of values.
     */
    public IntRangeValidator(int min, int max) {
        this.min = min;
        this.max = max;
    }
    
    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }
    
    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * returns true if the range of min, max values contains the given value; otherwise, returns false.
     */
    public boolean isValid(String key, UIParameters params) {
        // Starts false, so text that fails the round-trip check below is rejected.
        boolean valid = false;
        String val = params.getString(key);
        int intVal = params.getInt(key);
        
        //this next block of code is to catch any chars in the string which
        //don't show up in the int.  if the int equals the string, then all is well,
        //otherwise, we didn't have an int string to begin with.  the empty string
        //never equals the int's string form, so it is tested for separately. 
        if (val.equals("") || String.valueOf(intVal).equals(val)) {
            // Example: "42" survives the round trip, while "042", "+42" and " 42" fail, because
            // String.valueOf never writes leading zeros, a plus sign or spaces. For the empty
            // string, the range test uses whatever getInt returns.
            valid = integerMeetsCondition(intVal);
        }
        return valid; 
    }

    /**
     * returns true if the range of min, max values contains the given value; otherwise, returns false.
     */
    protected boolean integerMeetsCondition(int value) {
        // Inclusive at both ends. Subclasses override this method to add further rules.
        return (value >= min) && (value <= max);
    }

}
