package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Iterator;
import java.util.List;

/**
 * A ManyKeysMultipleValidators class checks the values of a list of keys against a list of validators.
 *
 * The values are valid only if every validator in the list accepts every value. Checking stops at the
 * first failure. Null entries in the list of validators are skipped.
 */
public class ManyKeysMultipleValidators implements IUserInputValidator, IInputValidator {
    protected List keys;
    protected List validators;

    /**
	 * protected constructor, for use by subclasses
	 */
    protected ManyKeysMultipleValidators() { }

    /**
     * Constructor
     *
     * @param keys The list of keys
     * @param validators The list of validators
     */
    public ManyKeysMultipleValidators(List keys, List validators) {
        this.keys = keys;
        this.validators = validators;
    }

    /**
     * Accepts a UIParameters object and determines whether the values of all keys are valid, by checking each value
     * against the validators list.
     *
     * @param key the key
     * @param parameters the parameters, from which the values will be extracted
     *
     * @return true if the values are valid
     */
    public boolean isValid(String key, UIParameters parameters) {
        
        // The key argument is not used; the values come from every key in the keys list. An empty
        // keys list returns true.
        boolean result = true;
        
        if ((keys == null) || (validators == null)) {
            return result;
        }
        
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            // Each entry must be a String key; its value goes to every validator through
            // isValid(String).
            result = isValid(parameters.getString((String)iter.next()));
            if (!result) break;
        }
        
        return result;
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.xtela.core.ui.util.IInputValidator#isValid(java.lang.String)
     */
    public boolean isValid(String value) {
        
        boolean result = true;
        
        // A null validators list accepts any value, including null.
        if (validators == null) {
            return result;
        }
        
        for (Iterator iter = validators.iterator(); iter.hasNext();) {
            // Each non-null entry must implement IInputValidator, otherwise this cast throws
            // ClassCastException.
            IInputValidator cur = (IInputValidator) iter.next();
            if (cur == null) continue;
            if (!cur.isValid(value)) {
                result = false;
                break;
            }
        }
        
        return result;
    }
}
