/*
 * Provides the instrumentation package's message texts as a ListResourceBundle. getContents hands
 * the standard lookup a fixed table of key and pattern rows, and callers fetch a pattern by one of
 * the key constants and fill its {0} slot themselves.
 */
package com.syrerio.instrumentation;

import java.util.ListResourceBundle;

/**
 * This class contains the hard-coded strings used in the
 * Instrumentation package.
 */
public class InstrumentationMessages extends ListResourceBundle {

    /**
     * Private and given no row in contents_, so no bundle lookup can return this text.
     */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems "
            + "(Place your product number here)> (C) Copyright Acme Systems "
            + "(Place dates here). All Rights Reserved US Government Users "
            + "Restricted Rights - Use, duplication, or disclosure "
            + "restricted by GSA ADP Schedule Contract with Acme Systems.";

    public static final String CLASS_NAME = 
        "com.syrerio.instrumentation.InstrumentationMessages";

    //
    // Message keys.
    //
    public static final String BWCiz0001I = "BWCiz0001I";
    /**
     * Each key's value is its own name, and the matching text in contents_ begins with that same
     * id, so the id travels with the message.
     */
    public static final String BWCiz0001E = "BWCiz0001E";
    public static final String BWCiz0002E = "BWCiz0002E";
    public static final String BWCiz0001W = "BWCiz0001W";
    public static final String BWCiz0002W = "BWCiz0002W";
  
    public Object[][] getContents() {

        return contents_;
    }

    /**
     * Each of the five keys has exactly one row. Under java.text.MessageFormat the doubled quotes
     * in BWCiz0002E stand for one literal quote, so argument x gives Static initialization failed:
     * ' x '.
     */
    private static final Object[][] contents_ = {
        { BWCiz0001I, "BWCiz0001I An NT event occurred:\n {0} \n"},
        { BWCiz0001E, "BWCiz0001E Illegal input parameters: " +
		      "parameter not specified, or a zero array length"},
        { BWCiz0002E, "BWCiz0002E Static initialization failed: '' {0} ''"},
        { BWCiz0001W, "BWCiz0001W The Operating System name {0} "+
	                "is not recognized."},
        { BWCiz0002W, "BWCiz0002W The Windows version {0} is not recognized."+
                " Assuming Windows NT 4.0."}
    };
}
