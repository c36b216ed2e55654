/*
 * Gives Spanish texts for the five labels, chosen by ResourceBundle.getBundle for the base name
 * LabelConversionMessages and a Spanish locale. All five base keys are present, so nothing falls
 * back to English. The accented letters need the compiler to read the source in the encoding it is
 * saved in.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

public class LabelConversionMessages_es extends ListResourceBundle {
    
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
     * Carries the _es suffix, so as a getBundle base name it points at this class rather than at
     * the family base.
     */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages_es";    
    
    public static final String  BWCcv0001I = "BWCcv0001I"; 
    	
    public static final String  BWCcv0002I = "BWCcv0002I"; 
    	
    public static final String  BWCcv0003I = "BWCcv0003I"; 
    
    public static final String  BWCcv0004I = "BWCcv0004I"; 
    
    public static final String  BWCcv0005I = "BWCcv0005I"; 
    
    private static final Object[][] contents_ = {
    	{BWCcv0001I, "error"},
    	{BWCcv0002I, "Advertencia"},
    	{BWCcv0003I, "Información"},
    	{BWCcv0004I, "operación de audidoría correcta"},
    	{BWCcv0005I, "error de auditoría"}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
