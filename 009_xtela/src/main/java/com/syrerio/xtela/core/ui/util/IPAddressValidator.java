package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Requires that a param contains a String that appears to be an IP ADDRESS 
 */
public class IPAddressValidator implements IUserInputValidator, IInputValidator {
    /**
     * Holds no state, so one shared instance is reused.
     */
    private static final IPAddressValidator instance = new IPAddressValidator();

    private IPAddressValidator() {
    }
    
    /**
     * Returns true only if the value of the param with the given key is a properly 
     * formatted, dotted decimal, numeric IP address in which each 
     * octet holds an integer value in the range between zero and 255.
     */
    public boolean isValid(String key, UIParameters params) {
        String value = params.getString(key);
        return isValid(value);
    }

    /**
     * Returns true only if the given string is a properly formatted, dotted decimal, 
     * numeric IP address in which each 
     * octet holds an integer value in the range between zero and 255.
     */
    public boolean isValid(String ipAddress) {
        boolean valid = false;
        byte[] octets = new byte[4];
        StringTokenizer st = new StringTokenizer(ipAddress, ".");
        if (ipAddress.startsWith(".") || ipAddress.endsWith(".") || ipAddress.contains("..")) {
            return false;
        }
        try {
            for (int i = 0; i < octets.length; i++) {
                int octet = Integer.parseInt(st.nextToken());
                if ((octet < 0) || (octet > 255)) {
                    // Out-of-range octets take the same catch path as non-numeric ones, so both
                    // end with false.
                    throw new NumberFormatException();
                }
                octets[i] = (byte) octet;
            }
            if (!st.hasMoreTokens()) {
                valid = true;
            }
        } catch (NoSuchElementException e) {
        } catch (NumberFormatException e) {
        }
        return valid;
    }
    
    /**
     * Returns the singleton instance of this validator.
     */
    public static IPAddressValidator instance() {
        return instance;
    }

}
