package com.syrerio.xtela.core.ui.util;

/**
 * Requires that the a param contains a int value within a range of values, and 
 * which also is not equal to a set of disallowed values.
 */
public class IntRangeWithDisallowedValuesValidator extends IntRangeValidator {
    
    /**
     * Values rejected even when they lie inside the range. They are checked in
     * integerMeetsCondition on every call.
     */
    protected int[] disallowedValues = null;

    /**
     * The range runs from -1 to Integer.MAX_VALUE with 0 removed: -1 and 1 or more pass, while 0
     * and -2 fail.
     */
    public static final IntRangeWithDisallowedValuesValidator POSITIVE_INT_WITH_NEG_1 = 
        new IntRangeWithDisallowedValuesValidator(-1, Integer.MAX_VALUE, 0);
    
    public static final IntRangeWithDisallowedValuesValidator PERCENTAGE_WITH_NEG_1 = 
        new IntRangeWithDisallowedValuesValidator(-1, 100, 0);
    
    /**
     * Same rule as POSITIVE_INT_WITH_NEG_1.
     */
    public static final IntRangeWithDisallowedValuesValidator MONITOR_INT_VALIDATOR_NON_ZERO = 
      	new IntRangeWithDisallowedValuesValidator(-1, Integer.MAX_VALUE, 0);
    
    public static final IntRangeWithDisallowedValuesValidator MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO = 
      new IntRangeWithDisallowedValuesValidator(-1, 100, 0);

    /**
     * Requires that the a param contains an int value within a range of values, and 
     * the value is not among the disallowed values.
     */
    public IntRangeWithDisallowedValuesValidator(int min, int max, int[] disallowedVals) {
        setMin(min);
        setMax(max);
        this.disallowedValues = disallowedVals;
    }
    
    /**
     * Requires that the a param contains an int value within a range of values, 
     * and which is not equal to the given disallowed value.
     */
    public IntRangeWithDisallowedValuesValidator(int min, int max, int disallowedVal) {
    	// Wraps the single value in a one-element array so the check loop treats both constructors
    	// alike.
    	int[] disallowedValues = new int[1];
    	disallowedValues[0] = disallowedVal;
        setMin(min);
        setMax(max);
        this.disallowedValues = disallowedValues;
    }
    
    /**
     * returns true if the range of min, max values contains the given value
     * and if this int is not found in the set of disallowed values; 
     * otherwise, returns false.
     */
    protected boolean integerMeetsCondition(int value) {
        // The range is read through getMin and getMax because the parent's fields are private.
        boolean disallowed = false;
       //test to see if the value is in the disallowed set
    	for (int i = 0; i < disallowedValues.length; i++) {
    		int disallowedValue = disallowedValues[i];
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
