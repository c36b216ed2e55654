/*
 * Maps five key constants to English labels for error, warning and information levels and for
 * audit success and failure. It is the base of a family: ResourceBundle.getBundle, given this base
 * name and a locale, picks a subclass named with a suffix such as _de or _pt_BR, and falls back
 * here for any key that subclass lacks. The texts carry neither a key prefix nor placeholders.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

public class LabelConversionMessages extends ListResourceBundle {
    
	private final static String COPYRIGHT = 
    "Licensed Materials - Property of Example " +
    "(Place your product number here)> " +
    "(C) Copyright Example Corp. " +
    "(Place dates here). All Rights Reserved " +
    "US Government Users Restricted Rights - " +
    "Use, duplication, " +
    "or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";

    /**
     * Base name for getBundle; the locale classes' CLASS_NAME values add their suffix to it.
     */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages";    
    
    public static final String  BWCcv0001I = "BWCcv0001I"; 
    	
    public static final String  BWCcv0002I = "BWCcv0002I"; 
    	
    public static final String  BWCcv0003I = "BWCcv0003I"; 
    
    public static final String  BWCcv0004I = "BWCcv0004I"; 
    
    public static final String  BWCcv0005I = "BWCcv0005I"; 
    
    private static final Object[][] contents_ = {
    	{BWCcv0001I, "Error"},
    	{BWCcv0002I, "Warning"},
    	{BWCcv0003I, "Information"},
    	{BWCcv0004I, "Audit Success"},
    	{BWCcv0005I, "Audit Failure"}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
