package com.syrerio.xtela.core.ui.util;

/**
 * Requires that the a param contains a long value within a range of values, and 
 * which also is not equal to a set of disallowed values.
 */
public class LongRangeWithDisallowedValuesValidator extends LongRangeValidator {
	
    protected long[] disallowedValues = null;
    
    /**
     * The range runs from -1 to Long.MAX_VALUE with 0 removed: -1 and 1 or more pass, and 0 fails.
     */
    public static final LongRangeWithDisallowedValuesValidator MONITOR_LONG_VALIDATOR_NON_ZERO = 
    	new LongRangeWithDisallowedValuesValidator(-1, Long.MAX_VALUE, 0);

    /**
     * Requires that the a param contains a long value within a range of values, 
     * and the value is not among the disallowed values.
     */
    public LongRangeWithDisallowedValuesValidator(long min, long max, long[] disallowedVals) {
        setMin(min);
        setMax(max);
        this.disallowedValues = disallowedVals;
    }
    
    /**
     * Requires that the a param contains a long value within a range of values, 
     * and which is not equal to the given disallowed value.
     */
    public LongRangeWithDisallowedValuesValidator(long min, long max, long disallowedVal) {
    	// A one-element array lets the check loop treat both constructors alike.
    	long[] disallowedValues = new long[1];
    	disallowedValues[0] = disallowedVal;
        setMin(min);
        setMax(max);
        this.disallowedValues = disallowedValues;
    }
    
    /**
     * returns true if the range of min, max values contains the given value
     * and if this long is not found in the set of disallowed values; 
     * otherwise, returns false.
     */
    protected boolean longMeetsCondition(long value) {
        // The range is read through getMin and getMax because the parent's fields are private. A
        // value must be inside the range and absent from the disallowed list to pass.
        boolean disallowed = false;
       //test to see if the value is in the disallowed set
    	for (int i = 0; i < disallowedValues.length; i++) {
    		long disallowedValue = disallowedValues[i];
    		if (value == disallowedValue) {
    			disallowed = true;
    			break;
    		}
    	}
    	//return true if the value is within range
    	// and not on the disallowed list
        return (value >= getMin()) && (value <= getMax()) && !disallowed;   	
    }

}
