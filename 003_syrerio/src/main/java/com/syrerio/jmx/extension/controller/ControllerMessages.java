package com.syrerio.jmx.extension.controller;

import java.util.ListResourceBundle;

public class ControllerMessages extends ListResourceBundle {
	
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
     * Equals this class's fully qualified name, so it can be passed as the base name to
     * ResourceBundle.getBundle; it has to be edited along with any rename or package move.
     */
    public static final String CLASS_NAME = "com.syrerio.jmx.extension.controller.ControllerMessages";    
    
    /**
     * Every key constant holds a string equal to its own name. Since contents_ uses these
     * constants, changing a value renames the stored key too, but a lookup written with the
     * literal string would then miss and getString would throw MissingResourceException.
     */
    public static final String  JMXcl0001I = "JMXcl0001I"; 
    	
    public static final String  JMXcl0002I = "JMXcl0002I"; 
    	
    public static final String  JMXcl0003I = "JMXcl0003I";
    
    public static final String  JMXcl0004I = "JMXcl0004I";
    
    public static final String  JMXcl0005I = "JMXcl0005I";
    
    public static final String  JMXcl0006I = "JMXcl0006I";
    
    public static final String  JMXcl0007I = "JMXcl0007I";
    
    /**
     * Its one placeholder is joined directly to the word Controller: formatted with MessageFormat
     * and the argument Gauge, the text becomes "JMXcl0008I The GaugeController has been started".
     * JMXcl0009I follows the same pattern.
     */
    public static final String  JMXcl0008I = "JMXcl0008I";
    
    public static final String  JMXcl0009I = "JMXcl0009I";
    
    /**
     * Takes two arguments in this order: the controller prefix as {0} and the notification type as
     * {1}.
     */
    public static final String  JMXcl0010I = "JMXcl0010I";
    
    public static final String  JMXcl0011I = "JMXcl0011I";
    
    public static final String  JMXcl0012I = "JMXcl0012I"; 
	
    public static final String  JMXcl0013I = "JMXcl0013I";
    
    public static final String  JMXcl0014I = "JMXcl0014I";
    
    public static final String  JMXcl0015I = "JMXcl0015I";
    
    public static final String  JMXcl0016I = "JMXcl0016I";
    
    /**
     * Its text refers only to {1}, so the number has to be passed as the second argument; whatever
     * is passed first is not printed.
     */
    public static final String  JMXcl0017I = "JMXcl0017I";
    
    /**
     * Takes pool, Min, Max and Growth as {0} to {3}. The concatenated pieces leave double spaces,
     * so the arguments p1, 2, 10, 1 give "pool  p1: Min = 2, Max =  10, Growth =  1".
     */
    public static final String  JMXcl0018I = "JMXcl0018I";
    
    public static final String  JMXcl0019I = "JMXcl0019I";
    
    /**
     * JMXcl0020I through JMXcl0024I each join a label to a one-argument piece that begins with a
     * space, so label and value end up at least two spaces apart, as in "DifferenceMode  true" for
     * the argument true.
     */
    public static final String  JMXcl0020I = "JMXcl0020I";
    
    public static final String  JMXcl0021I = "JMXcl0021I";
    
    public static final String  JMXcl0022I = "JMXcl0022I";  

    public static final String  JMXcl0023I = "JMXcl0023I";
    
    public static final String  JMXcl0024I = "JMXcl0024I";
    
    /**
     * Needs nine arguments, filling {0} to {8} in this order: granularity period, observed object,
     * observed attribute, difference mode, notify, threshold, notify derived gauge, modulus,
     * offset.
     */
    public static final String  JMXcl0025I = "JMXcl0025I";
    
    public static final String  JMXcl0026I = "JMXcl0026I";
    
    public static final String  JMXcl0027I = "JMXcl0027I";
    
    public static final String  JMXcl0028I = "JMXcl0028I";
    
    /**
     * Needs ten arguments, {0} to {9}, in the order the text names them, starting with granularity
     * period and ending with notify derived gauge.
     */
    public static final String  JMXcl0029I = "JMXcl0029I";
    
    public static final String  JMXcl0030I = "JMXcl0030I";
    
    public static final String  JMXcl0031I = "JMXcl0031I";
    
    public static final String  JMXcl0032I = "JMXcl0032I"; 
	
    /**
     * Needs seven arguments, {0} to {6}, from granularity period through notify derived gauge.
     * JMXcl0030I to JMXcl0032I and JMXcl0034I to JMXcl0038I each take a single value.
     */
    public static final String  JMXcl0033I = "JMXcl0033I";
    
    public static final String  JMXcl0034I = "JMXcl0034I";
    
    public static final String  JMXcl0035I = "JMXcl0035I";
    
    public static final String  JMXcl0036I = "JMXcl0036I";
    
    public static final String  JMXcl0037I = "JMXcl0037I";
    
    public static final String  JMXcl0038I = "JMXcl0038I";
    
    /**
     * Keys from here through JMXcl0014E are listed under the error heading in contents_. None of
     * their texts contains a placeholder, so they need no arguments.
     */
    public static final String  JMXcl0001E = "JMXcl0001E";
    
    public static final String  JMXcl0002E = "JMXcl0002E";
    
    public static final String  JMXcl0003E = "JMXcl0003E"; 
	
    public static final String  JMXcl0004E = "JMXcl0004E";
    
    public static final String  JMXcl0005E = "JMXcl0005E";
    
    public static final String  JMXcl0006E = "JMXcl0006E";
    
    public static final String  JMXcl0007E = "JMXcl0007E";
    
    public static final String  JMXcl0008E = "JMXcl0008E";
    
    public static final String  JMXcl0009E = "JMXcl0009E";
    
    public static final String  JMXcl0010E = "JMXcl0010E";
    
    public static final String  JMXcl0011E = "JMXcl0011E";
    
    public static final String  JMXcl0012E = "JMXcl0012E"; 
	
    public static final String  JMXcl0013E = "JMXcl0013E";
    
    public static final String  JMXcl0014E = "JMXcl0014E";  
    
    /**
     * Keys from here on appear under the warning heading. JMXcl0001W and JMXcl0002W take no
     * arguments, while JMXcl0003W to JMXcl0005W take pool, Min, Max and Growth as {0} to {3}, the
     * same order as JMXcl0018I.
     */
    public static final String  JMXcl0001W = "JMXcl0001W";
    
    public static final String  JMXcl0002W = "JMXcl0002W";
    
    public static final String  JMXcl0003W = "JMXcl0003W"; 
	
    public static final String  JMXcl0004W = "JMXcl0004W";
    
    public static final String  JMXcl0005W = "JMXcl0005W";
    
    
    /**
     * ListResourceBundle calls getContents and builds its lookup from these pairs the first time a
     * key is requested; every key must be a non-null String and every text non-null, or loading
     * fails. Order within the table does not affect lookup. No text contains an apostrophe, which
     * MessageFormat would treat as a quote character.
     */
    private static final Object[][] contents_ =  {
    	{JMXcl0001I, JMXcl0001I + " The observed attribute is not contained in the observed object."},
        {JMXcl0002I, JMXcl0002I + " The type of the observed attribute is not correct."},
        {JMXcl0003I, JMXcl0003I + " The observed object is not registered in the MBean server."},
        {JMXcl0004I, JMXcl0004I + " The observed attribute has an incorrect value"},
        {JMXcl0005I, JMXcl0005I + " A runtime error occurred while trying to retrieve the observed value"},
        {JMXcl0006I, JMXcl0006I + " The observed attribute matched the String To Compare"},
        {JMXcl0007I, JMXcl0007I + " The observed attribute differed from the String To Compare"},
        {JMXcl0008I, JMXcl0008I + " The {0}Controller has been started"},
        {JMXcl0009I, JMXcl0009I + " The {0}Controller has been stopped"}, 
        {JMXcl0010I, JMXcl0010I + " {0}Controller emitted a Notification of type: {1}"},
        {JMXcl0011I, JMXcl0011I + " The observed attribute reached the threshold value"},
        {JMXcl0012I, JMXcl0012I + " The observed attribute exceeded the High Threshold"}, 
        {JMXcl0013I, JMXcl0013I + " The observed attribute exceeded the Low Threshold"},
        {JMXcl0014I, JMXcl0014I + " The type of the thresholds, offset or modulus is not correct"}, 
        {JMXcl0015I, JMXcl0015I + " The observed attribute reached the threshold value"},
        {JMXcl0016I, JMXcl0016I + " Unable to execute the scheduled task"}, 
        {JMXcl0017I, JMXcl0017I + " missed {1} observations"}, 
        {JMXcl0018I, JMXcl0018I + " Loaded the following config values for the pool  {0}: Min = {1}, Max = " +
    	" {2}, Growth = " +  " {3}"}, 
        {JMXcl0019I, JMXcl0019I + " Observed value read"},
        {JMXcl0020I, JMXcl0020I + " DifferenceMode " + " {0}"},
        {JMXcl0021I, JMXcl0021I + " Modulus  "+ " {0}"}, 
        {JMXcl0022I, JMXcl0022I + " Notify " + " {0}"},
        {JMXcl0023I, JMXcl0023I + " Offset " + " {0}"}, 
        {JMXcl0024I, JMXcl0024I + " Threshold " + " {0}"}, 
        {JMXcl0025I, JMXcl0025I + " Granularity Period {0}, Observed Object {1}, Observed Attribute {2}, Difference Mode" +
        " {3}, Notify {4}, Threshold {5}, Notify Derived Gauge {6}, Modulus {7}, Offset {8}"}, 
        {JMXcl0026I, JMXcl0026I + " Main Threshold {0}"}, 
        {JMXcl0027I, JMXcl0027I + " Notify High " + " {0}"},
        {JMXcl0028I, JMXcl0028I + " High Threshold {0}, Low Threshold {1}"},
        {JMXcl0029I, JMXcl0029I + " Granularity Period {0}, Observed Object {1}, Observed Attribute {2}, Difference Mode {3}, " + 
        "High Threshold {4}, Low Threshold {5}, Main Threshold {6}, Notify High {7}, Notify Low {8}, Notify Derived Gauge {9}"}, 
        {JMXcl0030I, JMXcl0030I + " Notify Differ" + " {0}"},
        {JMXcl0031I, JMXcl0031I + " Notify Match  " + " {0}"},
        {JMXcl0032I, JMXcl0032I + " String To Compare " + " {0}"},
        {JMXcl0033I, JMXcl0033I + " Granularity Period {0}, Observed Object {1}, Observed Attribute {2}, " + 
        "String To Compare {3}, Notify Differ {4}, Notify Match {5}, Notify Derived Gauge {6}"}, 
        {JMXcl0034I, JMXcl0034I + " Granularity Period " + " {0}"}, 
        {JMXcl0035I, JMXcl0035I + " Notify Derived Gauge " + " {0}"},
        {JMXcl0036I, JMXcl0036I + " Observed Attribute " + " {0}"}, 
        {JMXcl0037I, JMXcl0037I + " Observed Object " + " {0}"}, 
        {JMXcl0038I, JMXcl0038I + " Notify Low" + " {0}"},
        	
//      {Error message key, Error message text}
        {JMXcl0001E, JMXcl0001E + " Controller must have a granularity period greater than 0"},
        {JMXcl0002E, JMXcl0002E + " The observed attribute has not been specified"},
        {JMXcl0003E, JMXcl0003E + " The observed object has not been specified"},
        {JMXcl0004E, JMXcl0004E + " Invalid parameter type"},
        {JMXcl0005E, JMXcl0005E + " Controller is not registered or String to compare has not been specified"},
        {JMXcl0006E, JMXcl0006E + " Invalid Threshold values"},
        {JMXcl0007E, JMXcl0007E + " Invalid modulus value"},
        {JMXcl0008E, JMXcl0008E + " Invalid Offset value"},
        {JMXcl0009E, JMXcl0009E + " Invalid Threshold value"},
        {JMXcl0010E, JMXcl0010E + " The scheduler has not been specified"},
        {JMXcl0011E, JMXcl0011E + " The pool Id has not been specified"},
        {JMXcl0012E, JMXcl0012E + " Pool already running"},
        {JMXcl0013E, JMXcl0013E + " Controller not configured or not registered."},
        {JMXcl0014E, JMXcl0014E + " Invalid MainThreshold value"},
        	
//      {Warning message key, Warning message text}
        {JMXcl0001W, JMXcl0001W + " Controller has already been started"},
        {JMXcl0002W, JMXcl0002W + " Controller has already been stopped"},
        {JMXcl0003W, JMXcl0003W + " Loaded the default values for the pool  {0}: Min = {1}, Max = " +
    	" {2}, Growth =  {3}"},
        {JMXcl0004W, JMXcl0004W + " Wrong key value, only integer values allowed. Loaded the default values for the pool {0}: Min = {1}, Max =  {2}, Growth =  {3}"},
        {JMXcl0005W, JMXcl0005W + " Incompatible configuration values. Loaded the default values for the pool {0}: Min = {1}, Max =  {2}, Growth =  {3}"}
	};

    /**
     * Returns the shared static table itself, not a copy; ListResourceBundle reads it when first
     * needed, so the entries are expected to stay as declared.
     */
    public Object[][] getContents() {
    	return contents_;
    }

}
