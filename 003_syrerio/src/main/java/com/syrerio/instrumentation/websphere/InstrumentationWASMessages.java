/*
 * Supplies three message texts to ResourceBundle lookups, keyed by the public constants below.
 * Each stored text starts with its own key, so a printed message carries its identifier, and
 * callers fill the single {0} placeholder themselves.
 */
package com.syrerio.instrumentation.websphere;

import java.util.ListResourceBundle;

public class InstrumentationWASMessages extends ListResourceBundle {
    
	private final static String COPYRIGHT = 
    "Licensed Materials - Property of Example " +
    "(Place your product number here)> " +
    "(C) Copyright Example Corp. " +
    "(Place dates here). All Rights Reserved " +
    "US Government Users Restricted Rights - " +
    "Use, duplication, " +
    "or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";

    public static final String CLASS_NAME = "com.syrerio.instrumentation.websphere.InstrumentationWASMessages";    
    
    public static final String  BWCih0001I = "BWCih0001I"; 
    	
    public static final String  BWCih0001E = "BWCih0001E"; 
    	
    public static final String  BWCih0001W = "BWCih0001W"; 

    /**
     * Each pair is key then text; ListResourceBundle reads this table when a key is first
     * requested and needs every key to be a non-null String and every text non-null.
     */
    private static final Object[][] contents_ = {
    	{BWCih0001I, BWCih0001I + " Foo message: {0}."},
    	{BWCih0001E, BWCih0001E + " Foo message: {0}."},
    	{BWCih0001W, BWCih0001W + " Foo message: {0}."}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
