package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

/**
 * Chinese (Taiwan) bundle. ResourceBundle picks it for locale zh_TW under the base name
 * com.syrerio.wcm.jmx_adapter.LabelConversionMessages, so the class name must keep that suffix.
 */
public class LabelConversionMessages_zh_TW extends ListResourceBundle
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM (Place your product number here)> (C) Copyright IBM Corp. (Place dates here). All Rights Reserved US Government Users Restricted Rights - Use, duplication, or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** File Name, contains the File Name for the current class. */
	public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.LabelConversionMessages_zh_TW";

	//----------------------------------------------------------------------------------------
	// Message Codes
	//---------------------------------------------------------------------------------------- 
   	public static final String BWCcv0001I = "BWCcv0001I";
    /**
     * Every key equals its constant's name, so lookups by constant and by literal string give the
     * same entry.
     */
    public static final String BWCcv0002I = "BWCcv0002I";
    public static final String BWCcv0003I = "BWCcv0003I";
    public static final String BWCcv0004I = "BWCcv0004I";
    public static final String BWCcv0005I = "BWCcv0005I";


	//----------------------------------------------------------------------------------------
	// Message Texts
	//---------------------------------------------------------------------------------------- 
    /** Return a list of message text contents.
      * @return list of message text contents.
      */
    public Object[][] getContents() {
	// Returns the shared static array itself. ListResourceBundle reads it once to build its lookup
	// table.
	return contents_;
    }

    /**
     * Values are Unicode escapes so the source file stays ASCII. Each key appears once; a null key
     * or value fails when the table is built.
     */
    private static final Object[][] contents_ = {

  	//----------------------------------------------------------------------------------------
	// BWCcv0001 - BWCcv0005
	//---------------------------------------------------------------------------------------- 

	{BWCcv0001I, "\u932F\u8AA4"},
	{BWCcv0002I, "\u8B66\u544A"},
	{BWCcv0003I, "\u8CC7\u8A0A"},
	{BWCcv0004I, "\u7A3D\u6838\u6210\u529F"},
	{BWCcv0005I, "\u7A3D\u6838\u5931\u6557"}
	
    };
}
