/*
 * Gives Brazilian Portuguese texts for the five labels. ResourceBundle.getBundle picks this class
 * only for a locale with language pt and country BR; a plain pt locale does not select it. All
 * five base keys are defined, and the accented letters need compiling with the encoding the source
 * is saved in.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

public class LabelConversionMessages_pt_BR extends ListResourceBundle {
    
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
     * Includes the _pt_BR suffix, so used as a base name it names this class itself rather than
     * the LabelConversionMessages family.
     */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages_pt_BR";    
    
    public static final String  BWCcv0001I = "BWCcv0001I"; 
    	
    public static final String  BWCcv0002I = "BWCcv0002I"; 
    	
    public static final String  BWCcv0003I = "BWCcv0003I"; 
    
    public static final String  BWCcv0004I = "BWCcv0004I"; 
    
    public static final String  BWCcv0005I = "BWCcv0005I"; 
    
    private static final Object[][] contents_ = {
    	{BWCcv0001I, "erro"},
    	{BWCcv0002I, "aviso"},
    	{BWCcv0003I, "Informações"},
    	{BWCcv0004I, "êxito na auditoria"},
    	{BWCcv0005I, "falha de auditoria"}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
