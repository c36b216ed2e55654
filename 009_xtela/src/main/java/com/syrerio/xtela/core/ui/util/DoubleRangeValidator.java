package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * Requires that the a param contains a double value within a range of values.
 */
public class DoubleRangeValidator extends Validator implements IUserInputValidator {
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. So the default
     * range admits only values above zero.
     */
    private double min = Double.MIN_VALUE;
    private double max = Double.MAX_VALUE;

    public static final DoubleRangeValidator POSITIVE_DOUBLE_VALIDATOR = new DoubleRangeValidator(0, Double.MAX_VALUE);
    /**
     * Using Double.MIN_VALUE as the minimum excludes zero: 0.0 fails and 0.001 passes.
     */
    public static final DoubleRangeValidator POSITIVE_NONZERO_DOUBLE_VALIDATOR = new DoubleRangeValidator(Double.MIN_VALUE, Double.MAX_VALUE);

    /**
     * The same ranges as above, but marked required through the inherited setRequired.
     */
    public static final DoubleRangeValidator REQUIRED_POSITIVE_DOUBLE_VALIDATOR = new DoubleRangeValidator(true, 0, Double.MAX_VALUE);
    public static final DoubleRangeValidator REQUIRED_POSITIVE_NONZERO_DOUBLE_VALIDATOR = new DoubleRangeValidator(true, Double.MIN_VALUE, Double.MAX_VALUE);

    /**
     * Uses the default range of values.
     */
    protected DoubleRangeValidator() {
    }
    
    /**
     * Requires that the a param contains a double value within a range of values.
     */
    public DoubleRangeValidator(double min, double max) {
        this.min = min;
        this.max = max;
    }
    
    /**
     * Requires that the a param contains a double value within a range of values, 
     * if required is true, or an empty string if false.
     */
    public DoubleRangeValidator(boolean required, double min, double max) {
        this.setRequired(required);
        this.min = min;
        this.max = max;
    }
    
    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }
    
    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /**
     * Returns true if no validation is needed for the parameter with the given key 
     * or if the parameter's double value is within this validator's range of values.
     */
    public boolean isValid(String key, UIParameters params) {
        boolean valid = true;
        // When no validation is needed, the param is never read and true is returned.
        if (isValidationNeeded(key, params)) {
            valid = doubleMeetsCondition(params.getDouble(key));
        }
        return valid;
    }
    
    /**
     * Determines whether the given value is within the range of this 
     * validator, which is inclusive of the endpoints.
     * @param value the double value to be tested.
     * @return boolean true if the given value is between this validator's 
     * minimum value and its maximum value; otherwise, this method returns false.
     */
    protected boolean doubleMeetsCondition(double value) {
        // NaN fails both comparisons, so it is always rejected.
        return (value >= min) && (value <= max);
    }

}
