/*
 * Supplies the default-locale labels for the transaction document upload page as a
 * java.util.ListResourceBundle, whose keys are the same strings as their constant names.
 */
package com.syrerio.xtela.stm.stmr;

import java.util.ListResourceBundle;

public class STIRResourceBundle extends ListResourceBundle {
	
	/**
	 * Matches the fully qualified class name so ResourceBundle.getBundle can locate the bundle by
	 * it.
	 */
	public static final String BASE_NAME="com.syrerio.xtela.stm.stmr.STIRResourceBundle";
 		
	public	static final String	STIR_UPLOAD_TITLE		= "STIR_UPLOAD_TITLE";
	public	static final String	STIR_UPLOAD_HEADING		= "STIR_UPLOAD_HEADING";
	public	static final String STIR_UPLOAD_IMAGE_TXT	= "STIR_UPLOAD_IMAGE_TXT";
	
	public	static final String STIR_UPLOAD_TRANS_NAME_TXT	= "STIR_UPLOAD_TRANS_NAME_TXT";
	public	static final String STIR_UPLOAD_INIT_URL_TXT	= "STIR_UPLOAD_INIT_URL_TXT";
	public	static final String STIR_UPLOAD_TRANS_DOC_TXT	= "STIR_UPLOAD_TRANS_DOC_TXT";
	public	static final String STIR_UPLOAD_SUBMIT_TXT		= "STIR_UPLOAD_SUBMIT_TXT";
	public	static final String STIR_UPLOAD_RESET_TXT		= "STIR_UPLOAD_RESET_TXT";

	/**
	 * Returns the table declared below; static initialization fills it before any instance can
	 * call this, so its later position is harmless.
	 */
	public Object[][] getContents(){
		return contents;
	}

	/**
	 * Each key appears once; looking up any key not listed here throws MissingResourceException.
	 */
	static final Object[][] contents={
		{STIR_UPLOAD_TITLE,"Synthetic Transaction Investigator Recorder transaction document upload page"},
		{STIR_UPLOAD_HEADING,"Web Solutions Manager Transaction Recorder"},
		{STIR_UPLOAD_IMAGE_TXT,"Synthetic Trasaction Investigator Recorder"},		
		{STIR_UPLOAD_TRANS_NAME_TXT,"Transaction Name"},
		{STIR_UPLOAD_INIT_URL_TXT,"Initial URL"},
		{STIR_UPLOAD_TRANS_DOC_TXT,"Transaction Document"},
		{STIR_UPLOAD_SUBMIT_TXT,"Submit"},
		{STIR_UPLOAD_RESET_TXT,"Reset"}
	};
	
}
