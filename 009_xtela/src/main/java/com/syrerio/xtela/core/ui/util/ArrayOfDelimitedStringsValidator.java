package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The value in the UIParams has a list of delimited items, and they must all pass the specified MultipleValidator
 */
public class ArrayOfDelimitedStringsValidator extends MultipleValidators {
    /**
     * A set of separator characters, as StringTokenizer takes them. Each character splits on its
     * own, so ",;" splits on either one.
     */
    private String delimiter;

    /**
     * Constructs a string validator that decomposes a single or array of delimited strings into
     * individual tokens, and ensures that all tokens pass the given validator.
     * @param validator - A non-null validater.
     * @param delimiter - the delimiter characters; if null, no validation is done
     */
    public ArrayOfDelimitedStringsValidator (String delimiter, IInputValidator validator) {
        // The single validator is wrapped in a one-element Vector so the inherited check always
        // works on a list.
        this.delimiter = delimiter;
        Vector newList = new Vector();
        newList.add(validator);
        validators = newList;
    }
    
    /**
     * Constructs a string validator with multiple validators 
     * @param delimiter - the delimiter characters; if null, no validation is done
     * @param vals - A non-null List of IInputValidators.
     */
    public ArrayOfDelimitedStringsValidator (String delimiter, List vals) {
        this.delimiter = delimiter;
        validators=vals;
    }

    public boolean isValid(String key, UIParameters params) {
        boolean valid = true;
        // A null delimiter or a null validator list skips every check and passes. StringTokenizer
        // drops empty tokens, so "a,,b" checks only a and b. A value made only of delimiters
        // passes.
        if ((delimiter != null) && (validators != null)) {
            String[] values = params.getArray(key);   
            for (int j=0; j < values.length; j++) {  //for each String in an array of bundles...
                StringTokenizer st = 
                    new StringTokenizer(values[j], delimiter);  //parse out each string in the bundle and validate
                while (st.hasMoreTokens()) {    
                    if (!super.isValid(st.nextToken())) {   //if any one string is invalid, then the whole list is invalid...
                        valid = false;
                        break;
                    }
                }
                if (!valid) {
                    break;
                }
            }
        }
        return valid;
    }
}
