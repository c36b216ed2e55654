package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.List;
import java.util.Vector;

/**
 * A MultipleValidators class checks the value of a single key against a list of validators.
 * 
 * The value is valid only if every validator in the list accepts it. Checking stops at the first failure.
 */
public class MultipleValidators extends ManyKeysMultipleValidators {
    
    /**
     * protected constructor, for use by subclasses
     */
    protected MultipleValidators() {
    }
    
    /**
     * Constructor
     *
     * @param validators The list of validators
     */
    public MultipleValidators(List validators) {
        // keys is left unset here; isValid fills it with the single key on each call.
        this.validators = validators;
    }
    
    /**
     * Accepts a UIParameters object and determines whether the value in key is valid, by checking whether each validator
     * in the validators list is valid.
     *
     * @param key
     *            the key
     * @param parameters
     *            the parameters, from which the value will be extracted
     *
     * @return true if the value is valid
     */
    public boolean isValid(String key, UIParameters parameters) {
        // The keys field is replaced on every call, so it only ever holds the key of the latest
        // call.
        keys = new Vector();
        keys.add(key);
        return super.isValid(key, parameters);
    }
}
