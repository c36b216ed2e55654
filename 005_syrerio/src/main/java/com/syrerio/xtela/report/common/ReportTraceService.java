package com.syrerio.xtela.report.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.util.Trace;
import com.syrerio.xtela.core.util.TraceService;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides TraceService instances for the Report.
 *
 * The trace properties are read from the resource bundle ReportConfig.
 * The following properties are used:
 *  trace.service
 *  trace.switches
 * If they are missing, defaults are used.
 */

public class ReportTraceService
{
	/**
	 * Switch numbers run from 1 to 4: ENTRYEXIT 1, THROWEXIT 2, REPORT 3, LASTSWITCH 4.
	 */
	private final static int SWITCHBASE = 1;
    public final static int LASTSWITCH = SWITCHBASE + 3;
    public final static int ENTRYEXIT = SWITCHBASE + 0;
    public final static int THROWEXIT = SWITCHBASE + 1;
    public final static int REPORT = SWITCHBASE + 2;

	private static ResourceBundle fgReportResources = null;
	private static TraceLogger tracer = 
    	TracerFactory.getTracer("wcmreport");

    /* static initializer */
    static {
		try {
        	// Loaded once when the class loads; if the bundle is absent, every call uses the
        	// defaults.
        	fgReportResources = ResourceBundle.getBundle("ReportConfig");
		}
		catch (MissingResourceException e) { 
			if (tracer.isLogging)
				tracer.exception(4L, "ReportTraceService", "static", e);
			fgReportResources = null;
		}
	}

	/**
	 * Instantiates a TraceService based on the values defined in
	 * resources.<P>
	 * If they can not be found, the default TraceService is used and<BR>
	 * SWITCHES: 1-4.0 (ENTRYEXIT-LASTSWITCH.LEVEL)<P>
	 * 
	 * @param className Name of the class for which trace will be 
	 * 		  enabled
	 * @return A TraceService
	 */
	public static TraceService getTraceService (String className) {
		// intialize out parameters
		String traceServiceName = null;
		String traceSwitches = null;

		if(fgReportResources == null) {
			traceServiceName = "com.syrerio.xtela.core.util.DefaultTraceService";
			// The default switches string is "1-4.0".
			traceSwitches = new StringBuffer()
				.append(new Integer(SWITCHBASE))
				.append("-")
				.append(new Integer(LASTSWITCH))
				.append(".0")
				.toString();
		}
		else {
			try {
				// Each property falls back on its own, so the bundle may set just one of them.
				traceServiceName = fgReportResources.
									getString("trace.service");
			}
			catch(MissingResourceException ex) {
				traceServiceName =  "com.syrerio.xtela.core.util.DefaultTraceService";
			}
			try {
				traceSwitches = fgReportResources.
									getString("trace.switches");
			}
			catch(MissingResourceException ex) {
				traceSwitches = new StringBuffer()
					.append(new Integer(SWITCHBASE))
					.append("-")
					.append(new Integer(LASTSWITCH))
					.append(".0")
					.toString();
			}
		}
		TraceService ts = Trace.loadService(traceServiceName);
		ts.setSwitches(traceSwitches);
		ts.setClass(className);
		return ts;
	}
}
