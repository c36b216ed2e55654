/*
 * Loads the "cswa" resource bundle once, at class load, and uses it to build a configured trace
 * service for any caller class. getTraceService reads the service class name from trace.service
 * and the switch setting from trace.switches. When the bundle or a single key is missing, it falls
 * back to the default service class and a switch range built from SWITCHBASE and LASTSWITCH. It
 * then loads the service, applies the switches and sets the caller's class name.
 */
package com.syrerio.cswa.util.trace;

import com.syrerio.xtela.core.util.Trace;
import com.syrerio.xtela.core.util.TraceService;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Given a SAT-wide service and its associated class,
 *  return a tracer to that class
 */
public class CSWATraceService {

	private static final int SWITCHBASE = 1;

	// interesting/useful trace categories
	public static final int LASTSWITCH  = 12;	
	public static final int ENTRYEXIT   = 1;
	public static final int THROWEXIT   = 2;
	public static final int EAA         = 3;
	public static final int CRAWLER     = 5;
	public static final int STM         = 6;
	public static final int CSWA        = 7;
	public static final int UTIL        = 8;
	public static final int CONTROLLER  = 9;
	public static final int CONNECTION  = 10;
	public static final int DNSLOOKUP   = 11;
	public static final int INDEXPARSER = 12;
	public static final int EXCEPTIONS  = 13;

	/** Cache the resources from the local properties file */
	private static ResourceBundle fgCSWAResources = null;

	static {
		try {
			fgCSWAResources = ResourceBundle.getBundle("cswa");
		} catch (MissingResourceException ex) {
			// A null bundle sends getTraceService down the built-in defaults path instead of
			// failing at class load.
			fgCSWAResources = null;
				
		}

	}
	/**
	 *  @return The trace service for the configured trace system
 	 * @param className name of the calling class
	 */
	public static TraceService getTraceService(String className) {

	    String traceService = null;
	    String traceLevel = null;
	    TraceService ts = null;

		if ( fgCSWAResources == null ){
			// build some defaults
			traceService = "com.syrerio.xtela.core.util.DefaultTraceService";
	 		// With SWITCHBASE 1 and LASTSWITCH 12 this builds "1-12.0", the same value used when
	 		// only the trace.switches key is missing.
	 		traceLevel  = new StringBuffer(new Integer(SWITCHBASE).toString())
  				.append("-")
  				.append(new Integer(LASTSWITCH).toString())
  				.append(".0").toString();
		} else {
			try {
		    	traceService = fgCSWAResources.getString("trace.service");
			} catch (MissingResourceException mre) {
				traceService = "com.syrerio.xtela.core.util.DefaultTraceService";
			}
			try {
			    traceLevel = fgCSWAResources.getString("trace.switches");
			} catch (MissingResourceException mre) {
					traceLevel  = new StringBuffer(new Integer(SWITCHBASE).toString())
	  				.append("-")
  					.append(new Integer(LASTSWITCH).toString())
  					.append(".0").toString();
			}
		}

		// The service is loaded by class name, then given the switch setting and the caller's name
		// before it is returned.
		ts = Trace.loadService(traceService);
		ts.setSwitches(traceLevel);
		ts.setClass(className);

		return ts;
	}
}
