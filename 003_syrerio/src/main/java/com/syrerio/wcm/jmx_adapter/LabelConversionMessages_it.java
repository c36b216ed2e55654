/*
 * Gives Italian texts for the five labels, chosen by ResourceBundle.getBundle for the base name
 * LabelConversionMessages and an Italian locale. All five base keys are defined here, so none fall
 * back to English. The texts are lowercase and plain ASCII.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

public class LabelConversionMessages_it extends ListResourceBundle {
    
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
     * Includes the _it suffix, so passing it as a base name selects this class itself instead of
     * the LabelConversionMessages family.
     */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages_it";    
    
    public static final String  BWCcv0001I = "BWCcv0001I"; 
    	
    public static final String  BWCcv0002I = "BWCcv0002I"; 
    	
    public static final String  BWCcv0003I = "BWCcv0003I"; 
    
    public static final String  BWCcv0004I = "BWCcv0004I"; 
    
    public static final String  BWCcv0005I = "BWCcv0005I"; 
    
    private static final Object[][] contents_ = {
    	{BWCcv0001I, "errore"},
    	{BWCcv0002I, "avviso"},
    	{BWCcv0003I, "informazioni"},
    	{BWCcv0004I, "controllo riuscito"},
    	{BWCcv0005I, "controllo non riuscito"}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
