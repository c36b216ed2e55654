package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * Requires that the a param contains a long value within a range of values.
 */
public class LongRangeValidator implements IUserInputValidator {
    private long min = Long.MIN_VALUE;
    private long max = Long.MAX_VALUE;

    public static final LongRangeValidator POSITIVE_LONG_VALIDATOR = new LongRangeValidator(0, Long.MAX_VALUE);
    /**
     * Starts at 1, so zero fails here but passes POSITIVE_LONG_VALIDATOR.
     */
    public static final LongRangeValidator POSITIVE_NONZERO_LONG_VALIDATOR = new LongRangeValidator(1, Long.MAX_VALUE);    
    
    /**
     * Admits -1 as well as zero and above.
     */
    public static final LongRangeValidator MONITOR_LONG_VALIDATOR = new LongRangeValidator(-1, Long.MAX_VALUE);

    /**
     * Uses the full range of long values.
     */
    protected LongRangeValidator() {
    }
    
    /**
     * Requires that the a param contains a long value within a range of values.
     */
    public LongRangeValidator(long min, long max) {
        this.min = min;
        this.max = max;
    }
    
    /**
     * returns true if the range of min, max values contains the long value;
     * otherwise, returns false.
     */
    public boolean isValid(String key, UIParameters params) {
        // Starts false, so text that fails the round-trip check below is rejected.
        boolean valid = false;
        String val = params.getString(key);
        long longVal = params.getLong(key);
        
        //this next block of code is to catch any chars in the string which
        //don't show up in the long.  if the long equals the string, then all is well,
        //otherwise, we didn't have a long string to begin with.  the empty string
        //never equals the long's string form, so it is tested for separately. 
        if (val.equals("") || String.valueOf(longVal).equals(val)) {
            // Example: "42" passes, while "042", "+42" and " 42" fail, since String.valueOf never
            // writes leading zeros, a plus sign or spaces. For the empty string, the range test
            // uses whatever getLong returns.
            valid = longMeetsCondition(longVal);
        }
        return valid; 
    }
    
    public void setMin(long min) {
        this.min = min;
    }

    public void setMax(long max) {
        this.max = max;
    }
    
    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    protected boolean longMeetsCondition(long value) {
        return (value >= min) && (value <= max);
    }

}
