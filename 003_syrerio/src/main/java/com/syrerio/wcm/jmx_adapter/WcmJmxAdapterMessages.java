/*
 * Supplies English message texts for the JMX adapter as a ListResourceBundle keyed by message
 * codes. Callers look up a code constant through ResourceBundle, and each returned text starts
 * with that same code, so the code stays visible wherever the text is shown. Codes ending in I, E
 * and W form informational, error and warning groups, each numbered from 0001 on its own, so the
 * number alone does not identify a message.
 */
package com.syrerio.wcm.jmx_adapter;

import java.util.ListResourceBundle;

/**
 * ResourceBundle treats this class, which has no locale suffix, as the base of the lookup chain,
 * so locale-specific classes with the same base name fall back to it for keys they lack.
 */
public class WcmJmxAdapterMessages extends ListResourceBundle
{
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM (Place your product number here)> (C) Copyright IBM Corp. (Place dates here). All Rights Reserved US Government Users Restricted Rights - Use, duplication, or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** File Name, contains the File Name for the current class. */
    public static final String CLASS_NAME = "com.syrerio.wcm.jmx_adapter.WcmJmxAdapterMessages";

    //----------------------------------------------------------------------------------------
    // Message Codes
    //---------------------------------------------------------------------------------------- 
   
    public static final String BWCad0001I = "BWCad0001I";
    public static final String BWCad0002I = "BWCad0002I";
    public static final String BWCad0003I = "BWCad0003I";
    public static final String BWCad0004I = "BWCad0004I";
    public static final String BWCad0005I = "BWCad0005I";
    public static final String BWCad0006I = "BWCad0006I";

    /**
     * Error codes. In the texts whose pattern ends in {0}, the argument is appended right after
     * the words with no space, so BWCad0003E with the argument " x" gives "BWCad0003E Failure
     * during monitor start x".
     */
    public static final String BWCad0001E = "BWCad0001E";
    public static final String BWCad0002E = "BWCad0002E";
    public static final String BWCad0003E = "BWCad0003E";
    public static final String BWCad0004E = "BWCad0004E";
    public static final String BWCad0005E = "BWCad0005E";
    public static final String BWCad0006E = "BWCad0006E";
    public static final String BWCad0007E = "BWCad0007E";
    public static final String BWCad0008E = "BWCad0008E";
    public static final String BWCad0009E = "BWCad0009E";
    public static final String BWCad0010E = "BWCad0010E";
    public static final String BWCad0011E = "BWCad0011E";
    public static final String BWCad0012E = "BWCad0012E";
    public static final String BWCad0013E = "BWCad0013E";
    
    public static final String BWCad0001W = "BWCad0001W";
    public static final String BWCad0002W = "BWCad0002W";
    public static final String BWCad0003W = "BWCad0003W";

    
    //----------------------------------------------------------------------------------------
    // Message Texts
    //---------------------------------------------------------------------------------------- 
    /** Return a list of message text contents.
      * @return list of message text contents.
      */
    public Object[][] getContents() {
        // Returns the shared static array itself. ListResourceBundle copies it into its own lookup
        // table on first use, so a repeated key would let the later pair replace the earlier one,
        // and a null key or value would fail with a NullPointerException.
        return contents_;
    }

    /**
     * Each row pairs a code constant with its text. The trailing comma after the last row is
     * allowed in a Java array initializer and adds no element.
     */
    private static final Object[][] contents_ = {

      {BWCad0001I, "BWCad0001I A MBean has been registered ({0})."},
      {BWCad0002I, "BWCad0002I A MBean has been deregistered ({0})."},
      {BWCad0003I, "BWCad0003I A Monitor has been registered ({0})."},
      {BWCad0004I, "BWCad0004I A Monitor has been deregistered ({0})."},
      {BWCad0005I, "BWCad0005I A Listener has been registered ({0})."},
      {BWCad0006I, "BWCad0006I A Listener has been deregistered ({0})."},

      {BWCad0001E, "BWCad0001E Event Handler and/or Aggregator have not been specified" },
      {BWCad0002E, "BWCad0002E Error registering Listeners"},
      {BWCad0003E, "BWCad0003E Failure during monitor start{0}" },
      {BWCad0004E, "BWCad0004E Failure during  monitor stop{0}" },  
      {BWCad0005E, "BWCad0005E Failure during Object Name creation" },
      {BWCad0006E, "BWCad0006E Failure during MBean creation{0}" },
      {BWCad0007E, "BWCad0007E Failure Web Server invoking operation{0}"},
      {BWCad0008E, "BWCad0008E Failure: init method already called" },
      {BWCad0009E, "BWCad0009E Failure: Task not found{0}" },
      {BWCad0010E, "BWCad0010E Failure: init method not yet called" },
      {BWCad0011E, "BWCad0011E Failure during initialization of the TaskAdapter"},
      {BWCad0012E, "BWCad0012E Failure during the creation of the TaskAdapter{0}"},
      {BWCad0013E, "BWCad0013E Unable to start the NTLog" },	

      {BWCad0001W, "BWCad0001W The Event Handler has not been specified"},
      {BWCad0002W, "BWCad0002W The Aggregator has not been specified" },
      {BWCad0003W, "BWCad0003W Error during the creation of the MBean{0}"},
      
    };
}
