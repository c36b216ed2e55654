package com.syrerio.instrumentation.system;

import java.util.ListResourceBundle;

/**
 * Resource bundle of message texts, looked up by the key constants below. Each key is a string
 * equal to its constant's name. Numbering restarts for each trailing letter (I, E, W), so
 * BWCis0001I, BWCis0001E and BWCis0001W are three separate entries. A key is unique only together
 * with its suffix.
 */
public class InstrumentationSystemMessages extends ListResourceBundle {

  /**
   * This is not a bundle entry. Only the rows returned by getContents can be looked up through the
   * bundle, so this text is never served as a message.
   */
  private static final String COPYRIGHT =
      "Licensed Materials - Property of IBM "
      + "(Place your product number here)> "
      + " (C) Copyright IBM Corp. "
      + "(Place dates here). All Rights Reserved US Government Users "
      + "Restricted Rights - Use, duplication, or disclosure restricted by "
      + "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * The fully qualified name of this class, usable as the base name for ResourceBundle.getBundle.
   * It must be edited by hand if the class or package is renamed; otherwise lookups by this name
   * fail with MissingResourceException. Locale variants would have to be named on the same base,
   * e.g. InstrumentationSystemMessages_fr.
   */
  public static final String CLASS_NAME =
      "com.syrerio.instrumentation.system"
      + ".InstrumentationSystemMessages";

  /** NT log event matched the filters. */
  public static final String BWCis0001I = "BWCis0001I";

  /** UserData is not a Win32NTLogEvent instance. */
  public static final String BWCis0002I = "BWCis0002I";

  /** "Begin" commands for methods with one parameters. */
  public static final String BWCis0003I = "BWCis0003I";

  /** Common string for "End" commands for methods. */
  public static final String BWCis0004I = "BWCis0004I";

  /** "Begin" commands for methods. */
  public static final String BWCis0005I = "BWCis0005I";

  /** "Begin" commands for methods with two parameters. */
  public static final String BWCis0006I = "BWCis0006I";

  /** CPU utilization. */
  public static final String BWCis0007I = "BWCis0007I";

  /** Opening the connection. */
  public static final String BWCis0008I = "BWCis0008I";

  /** Connection successful. */
  public static final String BWCis0009I = "BWCis0009I";

  /** Connection closed. */
  public static final String BWCis0010I = "BWCis0010I";

  /** Event notification. */
  public static final String BWCis0011I = "BWCis0011I";

  /** MBean instantiated. */
  public static final String BWCis0012I = "BWCis0012I";

  /** WMI query successful. */
  public static final String BWCis0013I = "BWCis0013I";

  /** Performance Monitor query successful. */
  public static final String BWCis0014I = "BWCis0014I";

  /** Opening the connection. */
  public static final String BWCis0015I = "BWCis0015I";

  /** Connection successful. */
  public static final String BWCis0016I = "BWCis0016I";

  /** Connection closed. */
  public static final String BWCis0017I = "BWCis0017I";

  /** Process Set MBean instantiated. */
  public static final String BWCis0018I = "BWCis0018I";

  /** Event fired from poller. */
  public static final String BWCis0019I = "BWCis0019I";

  /** Polled File System name. */
  public static final String BWCis0020I = "BWCis0020I";

  /** Polled Win Service name. */
  public static final String BWCis0021I = "BWCis0021I";

  /** Polled Logical Disk name. */
  public static final String BWCis0022I = "BWCis0022I";

  /** Polled file name. */
  public static final String BWCis0023I = "BWCis0023I";

  /** Configurated filters. */
  public static final String BWCis0024I = "BWCis0024I";

  /** NTLog started. */
  public static final String BWCis0025I = "BWCis0025I";

  /** NTLog stopped. */
  public static final String BWCis0026I = "BWCis0026I";

  /** MBean not configured correctly. */
  public static final String BWCis0001E = "BWCis0001E";

  /** File not found. */
  public static final String BWCis0002E = "BWCis0002E";
  
  /** WMI query error. */
  public static final String BWCis0003E = "BWCis0003E";

  /** Performance Monitor query error. */
  public static final String BWCis0004E = "BWCis0004E";

  /** Invalid NT event filters. */
  public static final String BWCis0005E = "BWCis0005E";

  /** Failed to connect to WMI. */
  public static final String BWCis0006E = "BWCis0006E";

  /** Error at the OS level. */
  public static final String BWCis0007E = "BWCis0007E";

  /** The Process ID has to be in the range 0 - 65535. */
  public static final String BWCis0008E = "BWCis0008E";

  /** Neither the Process ID nor the name of the process have been set. */
  public static final String BWCis0009E = "BWCis0009E";

  /** The Process ID is not associated with the process. */
  public static final String BWCis0010E = "BWCis0010E";
  
  /** There are multiple processes with the given name. */
  public static final String BWCis0011E = "BWCis0011E";

  /** No process has been found with the given ID. */
  public static final String BWCis0012E = "BWCis0012E";

  /** WCMJNIException could not be generated. */
  public static final String BWCis0013E = "BWCis0013E";

  /** Kstat could not be opened. */
  public static final String BWCis0014E = "BWCis0014E";

  /** There are no CPUs to monitor. */
  public static final String BWCis0015E = "BWCis0015E";

  /** Unable to stay in sync with the kstat info. */
  public static final String BWCis0016E = "BWCis0016E";

  /** Unable to reallocate memory for CPU statistic structures. */
  public static final String BWCis0017E = "BWCis0017E";

  /** A JNI method has thrown an exception. */
  public static final String BWCis0018E = "BWCis0018E";

  /** Unable to access to the kstat info about the free memory. */
  public static final String BWCis0019E = "BWCis0019E";

  /** Unable to access to the kstat info about the max memory available. */
  public static final String BWCis0020E = "BWCis0020E";

  /** Unable to allocate memory. */
  public static final String BWCis0021E = "BWCis0021E";

  /** The File System name has not been specified. */
  public static final String BWCis0022E = "BWCis0022E";

  /** The string conversion has failed. */
  public static final String BWCis0023E = "BWCis0023E";

  /** Unable to access the File System statistic info. */
  public static final String BWCis0024E = "BWCis0024E";

  /** Error at the OS level while performing the encoding conversion. */
  public static final String BWCis0025E = "BWCis0025E";

  /** The Process ID is null. */
  public static final String BWCis0026E = "BWCis0026E";

  /** The name is null. */
  public static final String BWCis0027E = "BWCis0027E";

  /** No process has been found with the given name. */
  public static final String BWCis0028E = "BWCis0028E";

  /** Structure Kstat has found too many CPUs. */
  public static final String BWCis0029E = "BWCis0029E";

  /** A Class cannot be located. */
  public static final String BWCis0030E = "BWCis0030E";

  /** A class or initializer is not accessible. */
  public static final String BWCis0031E = "BWCis0031E";

  /** The instantiation has failed. */
  public static final String BWCis0032E = "BWCis0032E";

  /** The file name has not been specified. */
  public static final String BWCis0033E = "BWCis0033E";

  /** The Process name has not been specified. */
  public static final String BWCis0034E = "BWCis0034E";

  /** RuntimeException thrown. */
  public static final String BWCis0035E = "BWCis0035E";

  /** Problem trying to find the Class java/util/ArrayList. */
  public static final String BWCis0036E = "BWCis0036E";

  /** Error while instantiating the class java/util/ArrayList. */
  public static final String BWCis0037E = "BWCis0037E";

  /** Error while converting a string to the default encoding. */
  public static final String BWCis0038E = "BWCis0038E";

  /** Error while opening File System /proc. */
  public static final String BWCis0039E = "BWCis0039E";

  /** Error while creating a java string. */
  public static final String BWCis0040E = "BWCis0040E";

  /** Problems trying to find class ProcessData. */
  public static final String BWCis0041E = "BWCis0041E";

  /** Problems instantiating the class ProcessData. */
  public static final String BWCis0042E = "BWCis0042E";

  /** Problems calling add method of ArrayList. */
  public static final String BWCis0043E = "BWCis0043E";

  /** Error closing a file. */
  public static final String BWCis0044E = "BWCis0044E";

  /** Illegal value for parameter. */
  public static final String BWCis0045E = "BWCis0045E";
  
  /** The query to obtain the process names has failed. */
  public static final String BWCis0046E = "BWCis0046E";

  /** Error getting process information. */
  public static final String BWCis0047E = "BWCis0047E";
  
  /** An error has occurred while retrieving the total amount of physical
    * memory available. */
  public static final String BWCis0048E = "BWCis0048E";
  
  /** The logical disk name has not been specified. */
  public static final String BWCis0049E = "BWCis0049E";
  
  /** The service name has not been specified. */
  public static final String BWCis0050E = "BWCis0050E";
  
  /** The WMI ExecQuery() call has failed. */
  public static final String BWCis0051E = "BWCis0051E";
  
  /** The WMI Next() call has failed. */
  public static final String BWCis0052E = "BWCis0052E";
  
  /** The WMI Get() call has failed. */
  public static final String BWCis0053E = "BWCis0053E";
  
  /** VARIANT type unexpected. */
  public static final String BWCis0054E = "BWCis0054E";
  
  /** WMI Enumeration is empty. */
  public static final String BWCis0055E = "BWCis0055E";

  /** The NTLog nextEvent() call has failed. */
  public static final String BWCis0056E = "BWCis0056E";

  /** WMI error. */
  public static final String BWCis0057E = "BWCis0057E";

  /** Wrong number format from WMI query. */
  public static final String BWCis0058E = "BWCis0058E";

  /** Wildcards are not supported. */
  public static final String BWCis0059E = "BWCis0059E";

  /** No threshold has been enabled, this makes the MBean useless. */
  public static final String BWCis0060E = "BWCis0060E";

  /** Invalid thresholds setting. */
  public static final String BWCis0061E = "BWCis0061E";

  /** Method has been invoked at an illegal or inappropriate time. */
  public static final String BWCis0062E = "BWCis0062E";

  /** No process has been found with the given name. */
  public static final String BWCis0001W = "BWCis0001W";

 /** NTLog already started. */
  public static final String BWCis0002W = "BWCis0002W";
  
 /** NTLog already stopped. */
  public static final String BWCis0003W = "BWCis0003W";

  /**
   * ListResourceBundle calls this when the bundle's entries are first needed and copies the rows
   * into its own lookup map. It rejects a null key or value with NullPointerException. If a key
   * appears twice, the later row wins.
   */
  public Object[][] getContents() {
    // This returns the shared static table itself, not a copy.
    return contents_;
  }

  private static final Object[][] contents_ = {
           {BWCis0001I, "BWCis0001I The NT log event occurred and matched"
                         + " the filters."},
           {BWCis0002I, "BWCis0002I The retrieved user data field is not a "
                         + "Win32NTLogEvent instance."},
           {BWCis0003I, "BWCis0003I Begin method with the following "
                         + "parameter:  {0}"},
           {BWCis0004I, "BWCis0004I End method."},
           {BWCis0005I, "BWCis0005I Begin method."},
           {BWCis0006I, "BWCis0006I Begin method with the following "
                         + "parameters: {0} {1}"},
           {BWCis0007I, "BWCis0007I CPU utilization: IDLE {0}; "
                         + "USER {1}; SYSTEM {2}"},
           {BWCis0008I, "BWCis0008I Opening a WMI connection"},
           {BWCis0009I, "BWCis0009I WMI connection successful"},
           {BWCis0010I, "BWCis0010I WMI connection closed"},
           {BWCis0011I, "BWCis0011I A notification of type NTLogNotification "
                         + "has been sent to the registered listeners"},
           {BWCis0012I, "BWCis0012I MBean instantiated"},
           {BWCis0013I, "BWCis0013I WMI query successful"},
           {BWCis0014I, "BWCis0014I Performance Monitor query successful"},
           {BWCis0015I, "BWCis0015I Opening a Performance Monitor connection"},
           {BWCis0016I, "BWCis0016I Performance Monitor connection successful"},
           {BWCis0017I, "BWCis0017I Performance Monitor connection closed"},
           {BWCis0018I, "BWCis0018I Process Set MBean instantiated"},
           {BWCis0019I, "BWCis0019I Event fired from poller"},
          {BWCis0020I, "BWCis0020I File System name: {0}"},
          {BWCis0021I, "BWCis0021I Win Service name: {0}"},
          {BWCis0022I, "BWCis0022I Logical Disk name: {0}"},
          {BWCis0023I, "BWCis0023I File name: {0}"},
          {BWCis0024I, "BWCis0024I Filters configurated successfully: {0}"},
          {BWCis0025I, "BWCis0025I NTLog has been started."},
          {BWCis0026I, "BWCis0026I NTLog has been stopped."},
           {BWCis0001E, "BWCis0001E MBean not configured correctly"},
           {BWCis0002E, "BWCis0002E File not found"},
           {BWCis0003E, "BWCis0003E WMI Query Error"},
           {BWCis0004E, "BWCis0004E Performance Monitor Query Error"},
          {BWCis0005E, "BWCis0005E Invalid NT event filters."},
           {BWCis0006E, "BWCis0006E Failed to connect to WMI."},
           {BWCis0007E, "BWCis0007E Error at the OS level."},
          {BWCis0008E, "BWCis0008E The Process ID has to be in the range "
               + "0 - 65535."},
          {BWCis0009E, "BWCis0009E Neither the Process ID nor the name of the "
               + "process have been set."},
           {BWCis0010E, "BWCis0010E The Process ID {0} is not associated with"
               + " the process{1}"},
           {BWCis0011E, "BWCis0011E There are multiple processes with the "
               + "name passed in input: {0}"},
           {BWCis0012E, "BWCis0012E No process has been found with the given "
               + "ID: {0}"},
          {BWCis0013E, "BWCis0013E An error occurred during the execution "
               + "of the native C code and it has not been possible to throw a "
               + "WCMJNIException."},
          {BWCis0014E, "BWCis0014E Unable to open the kernel statistic info."},
           {BWCis0015E, "BWCis0015E The number of CPUs is less than or equal "
               + "than zero."},
           {BWCis0016E, "BWCis0016E Unable to stay in sync with the kernel "
               + "statistic info."},
          {BWCis0017E, "BWCis0017E Unable to reallocate memory for CPU "
               + "statistic structures."},
          {BWCis0018E, "BWCis0018E A JNI method has thrown an exception."},
          {BWCis0019E, "BWCis0019E Unable to access to the kernel statistic "
               + "info about the free memory."},
          {BWCis0020E, "BWCis0020E Unable to access to the kernel statistic "
               + "info about the max memory available."},
          {BWCis0021E, "BWCis0021E Unable to allocate memory"},
          {BWCis0022E, "BWCis0022E The File System name has not been "
               + "specified."},
          {BWCis0023E, "BWCis0023E The string conversion has failed."},
          {BWCis0024E, "BWCis0024E Unable to access the File System "
               + "statistic info; "
               + "the File System could not exist or at least one directory "
               + "listed in "
               + "the path name leading to the file could not be searchable."},
          {BWCis0025E, "BWCis0025E Error at the OS level while performing the "
               + "encoding conversion."},
          {BWCis0026E, "BWCis0026E Null Process ID: error"},
          {BWCis0027E, "BWCis0027E Null name: error"},
           {BWCis0028E, "BWCis0028E No process has been found with the given "
               + "name: {0}"},
           {BWCis0029E, "BWCis0029E Structure Kstat has found too many CPUs."},
          {BWCis0030E, "BWCis0030E A Class cannot be located."},
          {BWCis0031E, "BWCis0031E A class or initializer is not accessible."},
          {BWCis0032E, "BWCis0032E The instantiation has failed."},
           {BWCis0033E, "BWCis0033E The file name has not been specified."},
          {BWCis0034E, "BWCis0034E The Process name has not been specified."},
          {BWCis0035E, "BWCis0035E RuntimeException thrown: {0}"},
           {BWCis0036E, "BWCis0036E Problem trying to find the Class "
                         + "java/util/ArrayList"},
           {BWCis0037E, "BWCis0037E Error while instantiating the class "
                         + "java/util/ArrayList"},
           {BWCis0038E, "BWCis0038E Error while converting a string to the "
                         + "default encoding"},
          {BWCis0039E, "BWCis0039E Error while opening File System /proc"},
          {BWCis0040E, "BWCis0040E Error while creating a java string"},
           {BWCis0041E, "BWCis0041E Problems trying to find class ProcessData"},
          {BWCis0042E, "BWCis0042E Problems instantiating the class "
               + "ProcessData"},
          {BWCis0043E, "BWCis0043E Problems calling add method of ArrayList"},
          {BWCis0044E, "BWCis0044E Error closing a file"},
          {BWCis0045E, "BWCis0045E Illegal value for parameter {0} {1}"},
          {BWCis0046E, "BWCis0046E The WMI Query to obtain process names"
              + " has failed"},
          {BWCis0047E, "BWCis0047E WMI Error getting process information"},
          {BWCis0048E, "BWCis0048E The WMI Query to retrieve system memory "
              + "has failed"},
          {BWCis0049E, "BWCis0049E The logical disk name has not been "
              + "specified"},
          {BWCis0050E, "BWCis0050E The service name has not been "
              + "specified"},
          {BWCis0051E, "BWCis0051E The WMI ExecQuery() call has failed"},
          {BWCis0052E, "BWCis0052E The WMI Next() call has failed"},
          {BWCis0053E, "BWCis0053E The WMI Get() call has failed"},
          {BWCis0054E, "BWCis0054E VARIANT type unexpected"},
          {BWCis0055E, "BWCis0055E WMI Enumeration is empty"},
          {BWCis0056E, "BWCis0056E The NTLog nextEvent() call has failed"},
          {BWCis0057E, "BWCis0057E WMI error"},
          {BWCis0058E, "BWCis0058E Wrong number format from WMI query"},
          {BWCis0059E, "BWCis0059E Wildcards are not supported"},
          {BWCis0060E, "BWCis0060E No threshold has been enabled, this makes " +
                        "the MBean useless"},
          {BWCis0061E, "BWCis0061E Invalid thresholds setting"},
          {BWCis0062E, "BWCis0062E The {0} has been invoked at an illegal or " +
        		  		"inappropriate time."},	
          {BWCis0001W, "BWCis0001W No process has been found with the given "
               + "name: {0}"},
         {BWCis0002W, "BWCis0002W NTLog has already been started"},
         {BWCis0003W, "BWCis0003W NTLog has already been stopped"},
  };
}
