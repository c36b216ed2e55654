package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Iterator;
import java.util.List;

/**
 * Checks to see that one of the values of the fields in a list is set. optionally, if one of the fields in the list is
 * set, then validates against an additional validator
 *
 */
public class SomethingSetValidator implements IUserInputValidator {
    
    private List keys;
    //
    // A specialized validator that validates the given key if one of the fields is set
    // if null does nothing
    //
    private IUserInputValidator specializedValidator = null;
    
    /**
     * Constructor
     *
     * @param keys
     *            the keys to validate
     */
    public SomethingSetValidator(List keys) {
        this.keys = keys;
    }
    
    /**
     * Constructor
     *
     * @param keys
     *            the keys to validate
     */
    public SomethingSetValidator(List keys, IUserInputValidator specializedValidate) {
        this.keys = keys;
        this.specializedValidator = specializedValidate;
    }
    
    /**
     * Accepts a UIParameters object and determines whether the value in key is valid
     *
     * @param key
     *            the key
     * @param parameters
     *            the parameters, from which the value will be extracted
     *
     * @return true if the value is valid
     */
    public boolean isValid(String key, UIParameters parameters) {
        boolean result = true;
        Validator v = null;
        String firstvalue = null;
        // keys must be non-null. A key counts as set when its value is non-blank and not "false"
        // in any case.
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            String curkey = (String) iter.next();
            String val = parameters.getString(curkey);
            if ((val != null) && (!val.trim().equals(""))) {
                if (!val.equalsIgnoreCase("false")) {
                    if (specializedValidator != null) {
                    // The specialized validator checks the passed key, not the set key that was
                    // found.
                    result = specializedValidator.isValid(key, parameters);
                    }
                    // Scanning stops at the first set key, so the specialized validator runs at
                    // most once.
                    break;
                }
            }
        }
        // When no key is set, or no specialized validator is given, the result stays true.
        return result;
    }
}
