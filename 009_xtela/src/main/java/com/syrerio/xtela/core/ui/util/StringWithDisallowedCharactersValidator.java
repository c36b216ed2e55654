/*
 * Checks that a string contains none of a configured set of characters, either directly through
 * isValid(String) or by reading a field from UIParameters. The two-argument form branches on the
 * required flag inherited from Validator. When required, it applies the one-argument rule, which
 * also rejects null and empty values. Otherwise it rejects only null and values holding a
 * disallowed character. The static stringContains helpers do the scanning and are also called by
 * the other validators here to look for a single character.
 */
package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.text.StringCharacterIterator;

/**
 * This class is used to check that a String user input value contains none of a set of disallowed characters
 */
public class StringWithDisallowedCharactersValidator extends Validator implements IUserInputValidator, IInputValidator {

    /**
     * Must be non-null, since stringContains reads its length; an empty array lets every non-null
     * string pass the character check.
     */
    protected char disallowedChars[] = null;
        
    public StringWithDisallowedCharactersValidator(char[] disallowedChars) { 
        this.disallowedChars = disallowedChars;
    }
    
    public StringWithDisallowedCharactersValidator(char[] disallowedChars, boolean required) { 
        this.setRequired(required);
        this.disallowedChars = disallowedChars;
    }
   
    /* (non-Javadoc)
     * @see com.syrerio.xtela.core.ui.util.IInputValidator#isValid(java.lang.String)
     */     
    public boolean isValid(String value) {
        boolean result = false;

        if (value == null) {
            return false;
        }
        
        if (value.equals("")) {
            return false;
        }

        if (stringContains(value, disallowedChars)) {
            return false;
        }

        result = true;
        return result;
    }

    /* (non-Javadoc)
     * @see com.syrerio.xtela.core.ui.util.IUserInputValidator#isValid(java.lang.String, com.syrerio.xtela.core.ui.web.task.UIParameters)
     */     
    public boolean isValid(String fieldname, UIParameters parameters) {
        boolean result = false;

        String value = parameters.getString(fieldname);
        
        if (this.isRequired()) {
            result = isValid(value);
        }
        else {
            // When not required, an empty string passes because it holds no characters: with {'<'}
            // the value "" gives true, while "a<b" and null give false.
            if (value != null) {
                if (!stringContains(value, disallowedChars)) {
                    result = true;
                }
            }
        }
       
        return result;
    }
   
    public static boolean stringContains(String value, char lookingFor) {
        StringCharacterIterator iter = new StringCharacterIterator(value);

        for (char c = iter.first(); c != StringCharacterIterator.DONE; c = iter.next()) {
            if (c == lookingFor) {
               return true;
            }
        }

        return false;
    }
    
    public static boolean stringContains(String value, char[] lookingFor) {
        for (int i = 0; i < lookingFor.length; i++) {
            if (stringContains(value, lookingFor[i])) {
                return true;
            }
        }

        return false;
    }
}
