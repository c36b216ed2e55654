package com.syrerio.instrumentation.util;

import java.util.ListResourceBundle;

/**
 * Message bundle for the util package. Each text starts with its key, so BWCut0002E resolves to
 * "BWCut0002E parameter not specified".
 */
public class UtilMessages extends ListResourceBundle {

        private static final String COPYRIGHT="Licensed Materials - Property of Acme Works" +
                " (Place your product number here)> (C) Copyright Acme Works. (Place dates here)." +
                " All Rights Reserved US Government Users Restricted Rights - Use, duplication, " +
                "or disclosure restricted by GSA ADP Schedule Contract with Acme Works.";

	public static final String CLASS_NAME = "com.syrerio.instrumentation.util.UtilMessages";

	// declare all the contants for the message keys here.
	public static final String BWCut0001E = "BWCut0001E";
    	public static final String BWCut0002E = "BWCut0002E";
    	public static final String BWCut0003E = "BWCut0003E";
    	public static final String BWCut0004E = "BWCut0004E";
    

	// Messages resource bundle.
	// The first element is the key name,
	// the second element is the message itself.
	private static final Object[][] contents_ = {
	      {BWCut0001E, BWCut0001E + " Upgrade lock."},
          {BWCut0002E, BWCut0002E + " parameter not specified"},
          {BWCut0003E, BWCut0003E + " The component is already associated with another catalog"},
          {BWCut0004E, BWCut0004E + " Lock not held"},

	};

	// return the content
	public Object[][] getContents() {
		// Returns the shared array itself. A null key or value in any row throws
		// NullPointerException when the bundle first loads.
		return contents_;
	}
}
