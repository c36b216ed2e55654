package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.List;
import java.util.Vector;

/**
 * The value in the UIParams has at least one token, and it must 
 * pass the specified MultipleValidator
 */
public class ArrayOfStringsValidator extends MultipleValidators {

    /**
     * Constructs a string validator that ensures that all tokens 
     * pass the given validator.
     * @param validator - A non-null validater.
     */
    public ArrayOfStringsValidator(IInputValidator validator) {
        Vector newList = new Vector();
        newList.add(validator);
        this.validators = newList;
    }
    
    /**
     * Constructs a string validator using a new list of validators. 
     * @param validators.
     */
    public ArrayOfStringsValidator (List validators) {
        this.validators = validators;
    }

    /**
     * Each array entry is checked whole, without splitting. A null validator list passes
     * everything. If getArray returns an empty array the loop never runs, so the result is true.
     * The first failing entry stops the scan.
     */
    public boolean isValid(String key, UIParameters params) {
        boolean valid = true;
        if (validators != null) {
            String[] values = params.getArray(key);
            for (int j=0; j < values.length; j++) {  //for each String in an array of bundles...
                if (!super.isValid(values[j])) {   //if any one string is invalid, then the whole list is invalid...
                    valid = false;
                    break;
                }
            }
        }
        return valid;
    }
}
