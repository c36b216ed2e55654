/*
 * Supplies the message text for the webserver instrumentation as a java.util.ListResourceBundle.
 * Each public String constant names a key, and the private contents_ table pairs that key with its
 * display text, which starts with the key itself. Callers pass a constant to the bundle's lookup
 * methods: for example, getString(BWCiw0004E) returns "BWCiw0004E Webserver not started." The base
 * class calls getContents on the first lookup and builds its key-to-value map from the rows, so
 * the constants and the table rows must be kept in step by hand. Text holding {0} or {1} markers
 * comes back with the markers unchanged, and filling them in is left to the caller.
 */
package com.syrerio.instrumentation.webserver;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep a public no-argument constructor (here the implicit one),
 * because ResourceBundle.getBundle creates it by reflection from its class name. A locale variant
 * would be a sibling class whose name adds a suffix such as _fr. A key that the variant does not
 * define falls back to this class through the parent chain.
 */
public class InstrumentationWebServerMessages extends ListResourceBundle {


        private static final String COPYRIGHT="Licensed Materials - Property of Acme Works" +
                " (Place your product number here)> (C) Copyright Acme Works. (Place dates here)." +
                " All Rights Reserved US Government Users Restricted Rights - Use, duplication, " +
                "or disclosure restricted by GSA ADP Schedule Contract with Acme Works.";

	/**
	 * Fully qualified name of this class, the base-name form that ResourceBundle.getBundle
	 * expects. It is a plain literal, so the compiler does not tie it to the real class. If the
	 * class is moved or renamed, this string must change with it, or getBundle(CLASS_NAME) ends in
	 * a MissingResourceException.
	 */
	public static final String CLASS_NAME = "com.syrerio.instrumentation.webserver.InstrumentationWebServerMessages";
	
	// declare all the contants for the message keys here.
	public static final String BWCiw0001I = "BWCiw0001I";
	/**
	 * Each key constant holds its own name as its value, so the identifier used in code and the
	 * key stored in the bundle are the same text. If a constant's value differed from the first
	 * element of its table row, a lookup through that constant would find no entry and throw
	 * MissingResourceException.
	 */
	public static final String BWCiw0002I = "BWCiw0002I";
 	/**
 	 * Keys fall into three groups by their trailing letter, I, E or W. The table lists them in
 	 * that same grouping, but the base class stores rows in a map, so lookups do not depend on row
 	 * order.
 	 */
 	public static final String BWCiw0001E = "BWCiw0001E";
	public static final String BWCiw0002E = "BWCiw0002E";
	public static final String BWCiw0003E = "BWCiw0003E";
	public static final String BWCiw0004E = "BWCiw0004E";
	public static final String BWCiw0005E = "BWCiw0005E";
	public static final String BWCiw0006E = "BWCiw0006E";
	public static final String BWCiw0007E = "BWCiw0007E";
	public static final String BWCiw0008E = "BWCiw0008E";
	/**
	 * This key's text, "Date parsing failed: {0}", has a single {0} marker. The bundle returns the
	 * marker literally, so the caller must substitute one value, for example the date string that
	 * failed.
	 */
	public static final String BWCiw0009E = "BWCiw0009E";	
	public static final String BWCiw0010E = "BWCiw0010E";
	public static final String BWCiw0011E = "BWCiw0011E";
	public static final String BWCiw0012E = "BWCiw0012E";
	public static final String BWCiw0013E = "BWCiw0013E";
	public static final String BWCiw0014E = "BWCiw0014E";
	public static final String BWCiw0015E = "BWCiw0015E";
	public static final String BWCiw0016E = "BWCiw0016E";
	public static final String BWCiw0017E = "BWCiw0017E";
	public static final String BWCiw0018E = "BWCiw0018E";
    	/**
    	 * Lookups compare keys exactly, case included. getString("bwciw0019e") therefore finds
    	 * nothing, even though BWCiw0019E exists.
    	 */
    	public static final String BWCiw0019E = "BWCiw0019E";
    	public static final String BWCiw0020E = "BWCiw0020E";
   	public static final String BWCiw0021E = "BWCiw0021E";
    	public static final String BWCiw0022E = "BWCiw0022E";
    	public static final String BWCiw0023E = "BWCiw0023E";
    	public static final String BWCiw0024E = "BWCiw0024E";
    	public static final String BWCiw0025E = "BWCiw0025E";
	public static final String BWCiw0026E = "BWCiw0026E";
	public static final String BWCiw0027E = "BWCiw0027E";
	public static final String BWCiw0028E = "BWCiw0028E";
	public static final String BWCiw0029E = "BWCiw0029E";
	public static final String BWCiw0030E = "BWCiw0030E";
	public static final String BWCiw0031E = "BWCiw0031E";
	public static final String BWCiw0032E = "BWCiw0032E";
	public static final String BWCiw0033E = "BWCiw0033E";
	public static final String BWCiw0034E = "BWCiw0034E";
	public static final String BWCiw0035E = "BWCiw0035E";
	public static final String BWCiw0036E = "BWCiw0036E";
	public static final String BWCiw0037E = "BWCiw0037E";
	public static final String BWCiw0038E = "BWCiw0038E";
	public static final String BWCiw0039E = "BWCiw0039E";
	public static final String BWCiw0040E = "BWCiw0040E";
	/**
	 * Key numbers need not be contiguous. No BWCiw0041E constant or row exists, so looking up
	 * "BWCiw0041E" ends in MissingResourceException, not in empty text.
	 */
	public static final String BWCiw0042E = "BWCiw0042E";
	/**
	 * The text for this key uses two markers in a fixed order: {0} is the host and {1} is the
	 * port. Arguments given in the other order would produce a wrong but well-formed sentence.
	 */
	public static final String BWCiw0043E = "BWCiw0043E";
	public static final String BWCiw0044E = "BWCiw0044E";
	public static final String BWCiw0045E = "BWCiw0045E";
	public static final String BWCiw0046E = "BWCiw0046E";
	public static final String BWCiw0047E = "BWCiw0047E";
    	public static final String BWCiw0048E = "BWCiw0048E";
    	public static final String BWCiw0049E = "BWCiw0049E";
    	public static final String BWCiw0050E = "BWCiw0050E";
    	public static final String BWCiw0051E = "BWCiw0051E";
    	public static final String BWCiw0052E = "BWCiw0052E";
    	public static final String BWCiw0053E = "BWCiw0053E";
    	public static final String BWCiw0054E = "BWCiw0054E";
    	public static final String BWCiw0055E = "BWCiw0055E";
    	public static final String BWCiw0056E = "BWCiw0056E";
    	public static final String BWCiw0057E = "BWCiw0057E";
        /**
         * These are compile-time constants, so javac copies their values into every class that
         * uses them. Changing a value here takes effect in a caller only after that caller is
         * recompiled.
         */
        public static final String BWCiw0058E = "BWCiw0058E";
        public static final String BWCiw0059E = "BWCiw0059E";
        public static final String BWCiw0060E = "BWCiw0060E";
        public static final String BWCiw0061E = "BWCiw0061E";
        public static final String BWCiw0062E = "BWCiw0062E";
        public static final String BWCiw0063E = "BWCiw0063E";
        /**
         * The numbering jumps from BWCiw0063E to BWCiw0065E. As with BWCiw0041E, no entry exists
         * for the skipped number.
         */
        public static final String BWCiw0065E = "BWCiw0065E";
        public static final String BWCiw0066E = "BWCiw0066E";
        public static final String BWCiw0067E = "BWCiw0067E";
        public static final String BWCiw0068E = "BWCiw0068E";
        public static final String BWCiw0069E = "BWCiw0069E";
        public static final String BWCiw0070E = "BWCiw0070E";
        public static final String BWCiw0071E = "BWCiw0071E";
        public static final String BWCiw0072E = "BWCiw0072E";  
	/**
	 * Because each text begins with its own key, rows with the same wording still yield distinct
	 * strings. BWCiw0073E and BWCiw0084E both read "Unknown key.", but they come out as
	 * "BWCiw0073E Unknown key." and "BWCiw0084E Unknown key."
	 */
	public static final String BWCiw0073E = "BWCiw0073E";
        public static final String BWCiw0074E = "BWCiw0074E";
    	public static final String BWCiw0075E = "BWCiw0075E";
    	public static final String BWCiw0076E = "BWCiw0076E";
    	public static final String BWCiw0077E = "BWCiw0077E";
    	public static final String BWCiw0078E = "BWCiw0078E";
    	public static final String BWCiw0079E = "BWCiw0079E";
    	public static final String BWCiw0080E = "BWCiw0080E";
    	public static final String BWCiw0081E = "BWCiw0081E";
    	public static final String BWCiw0082E = "BWCiw0082E";
    	public static final String BWCiw0083E = "BWCiw0083E";
    	public static final String BWCiw0084E = "BWCiw0084E";
    	public static final String BWCiw0085E = "BWCiw0085E";
	/**
	 * The text for BWCiw0088E names the server kind in fixed wording, while BWCiw0008E and
	 * BWCiw0058E take the webserver type as {0}. Which form appears depends on which key the
	 * caller picks.
	 */
	public static final String BWCiw0086E = "BWCiw0086E";
	public static final String BWCiw0087E = "BWCiw0087E";
	public static final String BWCiw0088E = "BWCiw0088E";
	public static final String BWCiw0089E = "BWCiw0089E";
	public static final String BWCiw0090E = "BWCiw0090E";
	public static final String BWCiw0091E = "BWCiw0091E";
	public static final String BWCiw0092E = "BWCiw0092E";
	public static final String BWCiw0093E = "BWCiw0093E";
    	public static final String BWCiw0094E = "BWCiw0094E";
	public static final String BWCiw0095E = "BWCiw0095E";
	public static final String BWCiw0096E = "BWCiw0096E";
	public static final String BWCiw0097E = "BWCiw0097E";
	public static final String BWCiw0098E = "BWCiw0098E";
	public static final String BWCiw0099E = "BWCiw0099E";
	/**
	 * Keys from BWCiw0094E to BWCiw0103E give separate texts for the outcomes of one kind of
	 * metabase call. Callers choose among them by key, so each outcome keeps its own message even
	 * when several have short, similar wording.
	 */
	public static final String BWCiw0100E = "BWCiw0100E";
	public static final String BWCiw0101E = "BWCiw0101E";
	public static final String BWCiw0102E = "BWCiw0102E";
	public static final String BWCiw0103E = "BWCiw0103E";
	public static final String BWCiw0104E = "BWCiw0104E";
	public static final String BWCiw0105E = "BWCiw0105E";
	public static final String BWCiw0106E = "BWCiw0106E";
	public static final String BWCiw0107E = "BWCiw0107E";
	public static final String BWCiw0108E = "BWCiw0108E";
	public static final String BWCiw0109E = "BWCiw0109E";
	public static final String BWCiw0110E = "BWCiw0110E";
	public static final String BWCiw0111E = "BWCiw0111E";
	/**
	 * Like BWCiw0043E, this text takes the host as {0} and the port as {1}. A caller that reports
	 * both a connection failure and a read timeout can reuse the same two arguments for each
	 * message.
	 */
	public static final String BWCiw0112E = "BWCiw0112E";
	public static final String BWCiw0113E = "BWCiw0113E";
	public static final String BWCiw0114E = "BWCiw0114E";
	public static final String BWCiw0115E = "BWCiw0115E";
	public static final String BWCiw0116E = "BWCiw0116E";
	public static final String BWCiw0117E = "BWCiw0117E";
	public static final String BWCiw0118E = "BWCiw0118E";
	/**
	 * The W group begins here. Its first text carries three markers, {0}, {1} and {2}, for the
	 * value found, the property name and the default used. A caller filling it with
	 * java.text.MessageFormat must therefore pass three arguments in that order.
	 */
	public static final String BWCiw0001W = "BWCiw0001W";
	public static final String BWCiw0002W = "BWCiw0002W";
	public static final String BWCiw0003W = "BWCiw0003W";
	public static final String BWCiw0004W = "BWCiw0004W";
	public static final String BWCiw0005W = "BWCiw0005W";
	/**
	 * Last key constant. To add a message, declare a constant in this block with its own name as
	 * its value, then add a row to contents_ whose first element is that constant. A row with a
	 * null key or a null text makes the base class throw NullPointerException on the first lookup
	 * of any key in this bundle. A duplicate key would leave only the row read last in the map.
	 */
	public static final String BWCiw0006W = "BWCiw0006W";
	

	// Messages resource bundle.
	// The first element is the key name,
	// the second element is the message itself.
	private static final Object[][] contents_ = {
	      {BWCiw0001I, BWCiw0001I + " No directive found for PID File - default path set."},
	      {BWCiw0002I, BWCiw0002I + " Properties file not found"},	
	      {BWCiw0001E, BWCiw0001E + " Directive for Server Root not found in config file."},
	      {BWCiw0002E, BWCiw0002E + " The path to the webserver configuration file cannot be set to null"},
	      {BWCiw0003E, BWCiw0003E + " The webserver is already running"},
	      {BWCiw0004E, BWCiw0004E + " Webserver not started."},
	      {BWCiw0005E, BWCiw0005E + " Webserver still active."},
	      {BWCiw0006E, BWCiw0006E + " The Script startWebLogic.sh has not been found."},
	      {BWCiw0007E, BWCiw0007E + " The webserver Pid not found"},
	      {BWCiw0008E, BWCiw0008E + " Invalid webserver type {0}"},
	      {BWCiw0009E, BWCiw0009E + " Date parsing failed: {0}"},
	      {BWCiw0010E, BWCiw0010E + " Port and Listen directives do not match the specified virtual host name port number."},
	      {BWCiw0011E, BWCiw0011E + " The host name has not been specified in the given config file."},
	      {BWCiw0012E, BWCiw0012E + " A log file path is not specified in the Configuration file."},
	      {BWCiw0013E, BWCiw0013E + " Log file format unknown."},
	      {BWCiw0014E, BWCiw0014E + " The parameter logFileName is null."},
	      {BWCiw0015E, BWCiw0015E + " The parameter logRotationMode is null."},
	      {BWCiw0016E, BWCiw0016E + " Rotation mode not expected."},
	      {BWCiw0017E, BWCiw0017E + " The parameter oldLogFileName is null."},
	      {BWCiw0018E, BWCiw0018E + " The parameter lineParser is null."},
	      {BWCiw0019E, BWCiw0019E + " Parameter IsLoggingEnabled Not Found."},
	      {BWCiw0020E, BWCiw0020E + " Last log entry is null."},
	      {BWCiw0021E, BWCiw0021E + " Comment Not Found."},
	      {BWCiw0022E, BWCiw0022E + " State Not Found."},
	      {BWCiw0023E, BWCiw0023E + " Cannot read configuration parameters."},
	      {BWCiw0024E, BWCiw0024E + " State Not Found {0}"},
	      {BWCiw0025E, BWCiw0025E + " Null Parameters."},
	      {BWCiw0026E, BWCiw0026E + " IISLogFileRotationDiscovery file {0}"},
	      {BWCiw0027E, BWCiw0027E + " The webserver is already running."},
          {BWCiw0028E, BWCiw0028E + " Error starting the webserver."},
          {BWCiw0029E, BWCiw0029E + " Error stopping the webserver."},
          {BWCiw0030E, BWCiw0030E + " Error reading the webserver status."},
          {BWCiw0031E, BWCiw0031E + " Parameter: {0}"}, 
          {BWCiw0032E, BWCiw0032E + " The parameter representing the installation path is null."}, 
          {BWCiw0033E, BWCiw0033E + " Webserver is still active."}, 
          {BWCiw0034E, BWCiw0034E + " Unable to completely stop the Application Server."},
          {BWCiw0035E, BWCiw0035E + " The webserver host name cannot be set to null."},
          {BWCiw0036E, BWCiw0036E + " The webserver port cannot be set to null"},
          {BWCiw0037E, BWCiw0037E + " The webserver port must be in the range 0-65535."},
	  {BWCiw0038E, BWCiw0038E + " The specified port {0} cannot be parsed for an int value."},
	  {BWCiw0039E, BWCiw0039E + " The website name cannot be set to null or an empty string."},
	  {BWCiw0040E, BWCiw0040E + " Test HTML page cannot be set to null."},
	  {BWCiw0042E, BWCiw0042E + " Hostname and port or website name should be set before invoking isAlive."},
	  {BWCiw0043E, BWCiw0043E + " Unable to open a socket with the webserver host {0} on the port {1}."},
	  {BWCiw0044E, BWCiw0044E + " The webserver returned {0} {1}."},
	  {BWCiw0045E, BWCiw0045E + " The provided URL to the test page {0} is malformed."},
	  {BWCiw0046E, BWCiw0046E + " Unable to open an HTTP connection to the URL {0}."},
          {BWCiw0047E, BWCiw0047E + " Invalid Log type {0}."},
          {BWCiw0048E, BWCiw0048E + " Trying to compare to a non UniqueEntry."},
          {BWCiw0049E, BWCiw0049E + " Attribute IsLoggingEnabled Not Found {0}."},
          {BWCiw0050E, BWCiw0050E + " Attribute IsLoggingEnabled Not Found {0}."},
          {BWCiw0051E, BWCiw0051E + " Administrator password Not Found {0}."},
          {BWCiw0052E, BWCiw0052E + " The parameter for the installation Path is null."},
          {BWCiw0053E, BWCiw0053E + " The parameter port is null."},
          {BWCiw0054E, BWCiw0054E + " The parameter user name is null."},
          {BWCiw0055E, BWCiw0055E + " The parameter password is null."},
          {BWCiw0056E, BWCiw0056E + " The webserver MBean has already been initialized."},
	  {BWCiw0057E, BWCiw0057E + " Webserver type cannot be set to null."},
	  {BWCiw0058E, BWCiw0058E + " Unrecognized webserver type {0}."},
	  {BWCiw0059E, BWCiw0059E + " Website name cannot be set to null."},
	  {BWCiw0060E, BWCiw0060E + " The instance of IsAlive cannot be set to null."},
	  {BWCiw0061E, BWCiw0061E + " Webserver Type has not been set."},
	  {BWCiw0062E, BWCiw0062E + " The configuration file path or website name has not been set."},
          {BWCiw0063E, BWCiw0063E + " The website name has not been set."},
          {BWCiw0065E, BWCiw0065E + " The webserver MBean has to be initialized through the initializeParameters(String, String ) method."},
	  {BWCiw0066E, BWCiw0066E + " Logging not enabled."},
	  {BWCiw0067E, BWCiw0067E + " Log file path undefined."},
	  {BWCiw0068E, BWCiw0068E + " Common Log Format is required."},
	  {BWCiw0069E, BWCiw0069E + " The webserver is not running."},
	  {BWCiw0070E, BWCiw0070E + " Unexpected error reading the webserver cached log entries."},
	  {BWCiw0071E, BWCiw0071E + " Error reading the log file."},
	  {BWCiw0072E, BWCiw0072E + " Website name not set."},
	  {BWCiw0073E, BWCiw0073E + " Unknown key."}, 
          {BWCiw0074E, BWCiw0074E + " The start command parameter cannot be null."},
          {BWCiw0075E, BWCiw0075E + " Website name should be set before invoking isAlive."},
          {BWCiw0076E, BWCiw0076E + " The website {0} is not started."},
          {BWCiw0077E, BWCiw0077E + " The stop command parameter cannot be null."},
          {BWCiw0078E, BWCiw0078E + " The parameter for the pid file path cannot be null."},
          {BWCiw0079E, BWCiw0079E + " The parameter for the start of the administration site has not been set."},
          {BWCiw0080E, BWCiw0080E + " The parameter for the stop of the administration site has not been set."},
          {BWCiw0081E, BWCiw0081E + " Port Not Found."},
          {BWCiw0082E, BWCiw0082E + " Internal error - command cannot be null."},
          {BWCiw0083E, BWCiw0083E + " Problems loading the iisdbaccess.dll."},
          {BWCiw0084E, BWCiw0084E + " Unknown key."},
          {BWCiw0085E, BWCiw0085E + " Problems loading the readwinreg.dll."},
	  {BWCiw0086E, BWCiw0086E + " The file name is null."},
	  {BWCiw0087E, BWCiw0087E + " Unable to open the log file."},
	  {BWCiw0088E, BWCiw0088E + " The Apache instance is already running."},
	  {BWCiw0089E, BWCiw0089E + " Error executing the command."},
          {BWCiw0090E, BWCiw0090E + " Path to the log file Not Found."},
          {BWCiw0091E, BWCiw0091E + " Unable to get the IP address of the host."},
	  {BWCiw0092E, BWCiw0092E + " Syntax error in Apache configuration file or log file rotation utility not supported."},
	  {BWCiw0093E, BWCiw0093E + " The website Identifier of the {0} is null or an empty String."},
	  {BWCiw0094E, BWCiw0094E + " The array of data retrieved by the metabase of IIS is null."},
          {BWCiw0095E, BWCiw0095E + " Unable to get the handle to the metabase of IIS."},
          {BWCiw0096E, BWCiw0096E + " Unable to open the Metabase key."},
          {BWCiw0097E, BWCiw0097E + " Unable to close the Metabase key."},
          {BWCiw0098E, BWCiw0098E + " Metabase access denied."},
          {BWCiw0099E, BWCiw0099E + " Insufficient output buffer."},
          {BWCiw0100E, BWCiw0100E + " Invalid parameter."},
          {BWCiw0101E, BWCiw0101E + " Metabase path not found."},
          {BWCiw0102E, BWCiw0102E + " Data not found in Metabase."},
          {BWCiw0103E, BWCiw0103E + " Unknown return code."},
	  {BWCiw0104E, BWCiw0104E + " Problem occurred reading NT Registry."},
          {BWCiw0105E, BWCiw0105E + " Problem occurred using a JNI method."},
          {BWCiw0106E, BWCiw0106E + " Method IMSAdminBase.getData() has failed."},
          {BWCiw0107E, BWCiw0107E + " Method IMSAdminBase.setData() has failed."},
          {BWCiw0108E, BWCiw0108E + " Unable to get the parameters from the metabase of IIS."},
          {BWCiw0109E, BWCiw0109E + " Unable to get the webSiteID of the {0}."},
          {BWCiw0110E, BWCiw0110E + " Unable to read from the NT registry the log file name."},
	  {BWCiw0111E, BWCiw0111E + " The protocol of the URL To Check Availability must be http or https. URL To Check Availability is:  {0}"},
	  {BWCiw0112E, BWCiw0112E + " Timeout reached reading data from the webserver host {0} on the port {1}."},
	  {BWCiw0113E, BWCiw0113E + " Command execution failed"},
	  {BWCiw0114E, BWCiw0114E + " Error starting the webserver, timeout expired"},
	  {BWCiw0115E, BWCiw0115E + " Error stopping the webserver, timeout expired"},
	  {BWCiw0116E, BWCiw0116E + " Maximum number of managed services exceeded"},
	  {BWCiw0117E, BWCiw0117E + " Error parsing Apache configuration file."},
          {BWCiw0118E, BWCiw0118E + " Unable to get the website names of IIS from the metabase."},
          {BWCiw0001W, BWCiw0001W + " Found a negative value, {0}, in the {1} property. Assuming the default value, {2}."},
          {BWCiw0002W, BWCiw0002W + " The log file has not been found. It must be first created by the webserver."}, 
	  {BWCiw0003W, BWCiw0003W + " The logging has been disabled."},
	  {BWCiw0004W, BWCiw0004W + " The format of logging is no longer in Common Log Format."},
          {BWCiw0005W, BWCiw0005W + " The rotation mode of logging has been changed."},
          {BWCiw0006W, BWCiw0006W + " The attempt to uninstall the service {0} has failed."}
	};

	// return the content
	public Object[][] getContents() {
		// Returns the shared static array itself, so every instance of this bundle reads the same
		// rows. The base class calls this method when it first needs its lookup map and builds
		// that map from the rows at that point. A bundle already loaded keeps the text it read
		// then.
		return contents_;
	}
}
