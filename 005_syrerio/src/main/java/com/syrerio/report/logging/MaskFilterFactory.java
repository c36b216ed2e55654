/*
 * Turns a per-component mask string from the reportlogging bundle into a MaskFilter whose mask
 * value ORs together the record-type bits that the string names. The bit values are read by
 * reflection from the TYPE_ constants of IRecordType and kept in a shared table, which
 * getMaskFilter fills on first use.
 */
package com.syrerio.report.logging;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.MaskFilter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

public class MaskFilterFactory {
  private static Hashtable bitmaps=null;

  public static void setBitmaps() {
    try {
    Field [] fields = Class.forName( "com.ibm.logging.IRecordType" ).getDeclaredFields();
    AccessibleObject.setAccessible(fields, true);

    bitmaps = new Hashtable();
    for (int i=0; i<fields.length; i++) {
      String s = fields[i].getName();
      if (s.startsWith("TYPE_")) {
        // getLong(null) reads a static field's value, so each entry maps a constant's name to its
        // bit.
        bitmaps.put(s, new Long(fields[i].getLong(null)));
      }
    }
    } catch ( Exception e ) {   
    }
  }

  public static MaskFilter getMaskFilter(String component) {
    long b = 0;
    Enumeration keys = null;

    ResourceBundle config = LoggingConfig.config;
    // If an earlier attempt failed before the table was created, it is still null and the load is
    // retried here.
    if (bitmaps == null) {
      setBitmaps();
    }

    String maskProp = component+LoggingConfig.MASK;
    String maskFilter = component+LoggingConfig.MASK_FILTER;

    String mask = null;
    String mfilter = null;

    try {
      mask = config.getString(maskProp);
    } catch (Exception e) {
      mask = new String();
    }
    try {
      mfilter = config.getString(maskFilter);
    } catch (Exception e) {
      mfilter = "com.ibm.logging.AnyMaskFilter";
    }
    
    try {
      keys = bitmaps.keys();
      while (keys.hasMoreElements()) {
        String key = (String)keys.nextElement();
        // The "TYPE_" prefix is dropped and a substring test is used, so a mask text "ABC XYZ"
        // sets the bits of TYPE_ABC and TYPE_XYZ, and also of any key whose suffix is part of it,
        // such as TYPE_AB. If the table is still null, the exception resets the mask to 0.
        if (mask.indexOf(key.substring(5))!=-1) 
          b = b | ((Long)bitmaps.get(key)).longValue();
      }
    } catch (Exception e) {
      b=0;
    }

    MaskFilter mf;
    try {
      // If the configured filter class can't be loaded, built or cast, an AnyMaskFilter with the
      // same name, description and mask is returned instead.
      mf = (MaskFilter)Class.forName(mfilter).newInstance(); 
      mf.setName(maskProp);
      mf.setDescription(mfilter + " for " + maskProp);
      mf.setMaskValue(b);
    } catch (Exception e) {
      mf = new AnyMaskFilter( maskProp, mfilter + " for " + maskProp, b );
    }
    return mf;
  }
}
