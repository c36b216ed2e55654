package com.syrerio.loggingUtilities;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.MaskFilter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 *  Process the mask properties and return a maskBitmap
 */
public class MaskFilterFactory {

	/**
	 * Maps IRecordType field names that start with TYPE_ to their long values. Stays null until
	 * setBitmaps gets far enough to create it.
	 */
	private static Hashtable bitmaps = null;

	/**
	 *  Get all the long values and save them off for later
	 */
	public static void setBitmaps() {
		try {
			Field fields[] = Class.forName("com.ibm.logging.IRecordType").getDeclaredFields();
			// Lets the fields be read whatever their access modifiers.
			AccessibleObject.setAccessible(fields, true);
			
			bitmaps = new Hashtable();
			
			for(int i=0; i<fields.length; i++) {
				Field field = fields[i];
				String name = field.getName();
				if (name.startsWith("TYPE_")) {
					// getLong(null) reads a static field. A non-static or non-long field throws
					// and ends the loop, leaving the table partly filled.
					bitmaps.put(name,new Long(field.getLong(null)));
				}
			}
		} catch (Exception e) {
			// If the class cannot be loaded, bitmaps stays null and the next getMaskFilter call
			// tries again.
			return;
		}
	}
	
	/**
	 *  Build the configured mask filter; fall back to an AnyMaskFilter if it fails
	 */	
	public static synchronized MaskFilter getMaskFilter(String s) {
		// Cache the bit mask and get all of the property values
		long mask = 0;
		String bitMaskName = null;
        ResourceBundle config = LoggingConfig.config; 
		
		if ( bitmaps == null ) setBitmaps();
		
		String maskkey = new StringBuffer(s).append(LoggingConfig.MASK).toString();
		String maskfilterkey = new StringBuffer(s).append(LoggingConfig.MASK_FILTER).toString();
		
		String maskstring = null;
		String maskfiltername = null;
		
		try {
			maskstring = config.getString(maskkey);
		} catch (Exception e) {
			// An empty mask string selects no record types, so mask stays 0.
			maskstring = new String();
		}

		try {
			maskfiltername = config.getString(maskfilterkey);
		} catch (Exception e) {
			maskfiltername = "com.ibm.logging.AnyMaskFilter";
		}

		// What mask or masks are associated with the logger being defined?
		// each record type named (without its TYPE_ prefix) in maskstring is set
		try {
			Enumeration e = bitmaps.keys();

			while (e.hasMoreElements()) {
				bitMaskName = (String)e.nextElement();
				// substring(5) drops "TYPE_", and the test is a substring match. For example, with
				// TYPE_A=1 and TYPE_B=4, the string "A B" gives mask 5.
				if (maskstring.indexOf(bitMaskName.substring(5)) !=-1) {
					mask = (mask |  ((Long)bitmaps.get(bitMaskName)).longValue());
				}
			}
		} catch (Exception e) {
			// Also reached when bitmaps is null, which leaves a mask of 0.
			mask = 0;
		}

		// Construct the desired mask filter
			MaskFilter hfilter = null;

			try {
            	// The named class needs a public no-argument constructor. On any failure an
            	// AnyMaskFilter with the same name, description and mask is returned.
            	hfilter = (MaskFilter) Class.forName(maskfiltername).newInstance();
				hfilter.setName(maskkey);
				hfilter.setDescription(new StringBuffer(maskfiltername).append(" for ").append(maskkey).toString());
            	hfilter.setMaskValue(mask);

        	} catch (Exception e) {
            	hfilter = new AnyMaskFilter(maskkey,
                	new StringBuffer(maskfiltername).append(" for ").append(maskkey).toString(),
                	mask);
        	}
			
			return hfilter;
	}
}
