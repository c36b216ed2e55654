package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Checks a group of strings, all of which must be either present or absent. 
 */
public class AllOrNoneValidator extends Validator implements IUserInputValidator{

    List keys;
    
    /**
     * 
     * @param keys List of the keys to be checked. 
     */
    public AllOrNoneValidator(List keys) {
        this.keys = keys;
    }

    /**
     * Passes when every listed key is blank or every one is filled; a mix fails. Example: a="x"
     * with b=" " fails, because trimming leaves b empty. A null or empty key list passes, and so
     * does a param that needs no validation.
     */
    public boolean isValid(String key, UIParameters params) {
        boolean valid = true;
        if(isValidationNeeded(key, params) && (keys != null)) {
            Iterator i = keys.iterator();
            HashMap emptyMap = new HashMap();
            HashMap nonEmptyMap = new HashMap();
            while(i.hasNext()) {
                String k = (String)i.next();
                String value = params.getString(k); 
                if(value==null || value.trim().equals("")) //null and blank values both count as absent
                	emptyMap.put(k, value);
                else
                    nonEmptyMap.put(k, value);
            }
            if(!emptyMap.isEmpty() && !nonEmptyMap.isEmpty())
                valid = false;
        }
        return valid;
    }

}
