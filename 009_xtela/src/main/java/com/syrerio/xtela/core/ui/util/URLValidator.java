/*
 * Accepts a string when java.net.URL can parse it, whether the string is passed directly or read
 * from a UIParameters field; one shared instance serves all callers.
 */
package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class is used to validate an user input url.
 */
public class URLValidator implements IUserInputValidator, IInputValidator {

    private static final URLValidator instance = new URLValidator();

    /**
     * Singleton class - private constructor
     */
    private URLValidator() {
    }

    public static URLValidator instance() {
        return instance;
    }

    public boolean isValid(String fieldname, UIParameters parameters) {
        int port = 0;
        return this.isValid(parameters.getString(fieldname));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.syrerio.xtela.core.ui.util.IInputValidator#isValid(java.lang.String)
     */
    public boolean isValid(String value) {
        boolean result = false;

        try {
            URL url = new URL(value);
            result = true;
        } catch( MalformedURLException e ){
            // invalid URL
        }

        return result;
    }

}
