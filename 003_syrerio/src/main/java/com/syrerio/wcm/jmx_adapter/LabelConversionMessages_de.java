/*
 * Gives German texts for the five labels; ResourceBundle.getBundle picks this class when the base
 * name LabelConversionMessages is requested for a German locale. It defines every key the base
 * bundle defines, so no lookup reaches the English parent. Its non-ASCII letters need the compiler
 * to use the encoding the source is saved in.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

public class LabelConversionMessages_de extends ListResourceBundle {
    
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
     * Includes the _de suffix, so used as a base name it names this class directly, not the whole
     * family.
     */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages_de";    
    
    public static final String  BWCcv0001I = "BWCcv0001I"; 
    	
    public static final String  BWCcv0002I = "BWCcv0002I"; 
    	
    public static final String  BWCcv0003I = "BWCcv0003I"; 
    
    public static final String  BWCcv0004I = "BWCcv0004I"; 
    
    public static final String  BWCcv0005I = "BWCcv0005I"; 
    
    private static final Object[][] contents_ = {
    	{BWCcv0001I, "Fehler"},
    	{BWCcv0002I, "Warnung"},
    	{BWCcv0003I, "Informationen"},
    	{BWCcv0004I, "Überwachung erfolgreich"},
    	{BWCcv0005I, "Überwachungsfehler"}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
