/*
 * Gives simplified Chinese texts for the five labels. ResourceBundle.getBundle picks this class
 * for a locale with language zh and country CN, not for zh alone. Every base key is present, and
 * the source holds non-ASCII characters that need compiling with its saved encoding.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

public class LabelConversionMessages_zh_CN extends ListResourceBundle {
    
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
     * Includes the _zh_CN suffix, so as a base name it names this class directly, not the family.
     */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages_zh_CN";    
    
    public static final String  BWCcv0001I = "BWCcv0001I"; 
    	
    public static final String  BWCcv0002I = "BWCcv0002I"; 
    	
    public static final String  BWCcv0003I = "BWCcv0003I"; 
    
    public static final String  BWCcv0004I = "BWCcv0004I"; 
    
    public static final String  BWCcv0005I = "BWCcv0005I"; 
    
    private static final Object[][] contents_ = {
    	{BWCcv0001I, "错误"},
    	{BWCcv0002I, "警告"},
    	{BWCcv0003I, "信息"},
    	{BWCcv0004I, "审核成功"},
    	{BWCcv0005I, "审核失败"}
    	};

    public Object[][] getContents() {
    	return contents_;
    }

}
