package com.syrerio.xtela.report.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.report.analysis.StatOperation;
import com.syrerio.xtela.report.analysis.StatOperationException;
import com.syrerio.xtela.report.analysis.StatOperationFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** 
 * This class is used for testing.
 */


public class ParserDriver {
	
    private static TraceLogger tracer =
        TracerFactory.getTracer("wcmreport");
	
	/**
	 * Parses the given result set file and traces the average of the 
	 * "rtt" values.
	 *@param args	args[0] is the result set to parse
	 */
	public static void main(String[] args) {
        // Requires args[0], the result set to parse.
        Vector keysOfInterest = new Vector();
        keysOfInterest.add("sid");
        keysOfInterest.add("rtt");
        keysOfInterest.add("dateStamp");
        keysOfInterest.add("st");
	    XMLDocumentParser parser = new XMLDocumentParser(keysOfInterest);
        parser.parseResultSet(args[0]);
        
        Hashtable h = parser.getCDATA();
        Enumeration e = h.keys();
        TRACE("main", "Population: " + parser.getPopulation());
        Vector colNames = parser.getColumnNames();
        for (int i = 0; i < colNames.size(); i++) {
            TRACE("main",
            		"Column Name: " + (String) colNames.elementAt(i));
        }
        
        int totalIntervals = 0, totalUsers = 0;
        while (e.hasMoreElements()) {
        	String key = (String)e.nextElement();
        	Vector sp =  (Vector)h.get(key);

			Vector v = new Vector();
			// Only the "rtt" column is averaged; other keys are skipped.
			if (!key.equals("rtt")) {
				continue;
			}
			for (int i = 0; i < sp.size(); i++) {
				// "-1" entries are left out, e.g. "5", "-1", "7", "9" averages 5, 7 and 9 to "7.0".
				// A non-numeric value throws NumberFormatException, which is not caught.
				if (!sp.elementAt(i).equals("-1")) {
					v.addElement(new Float((String)sp.elementAt(i)));
				}
			}
			try {
				// AVG is the only name the factory turns into an operation.
				StatOperation so = StatOperationFactory.instance("AVG");
				TRACE(
					"main",
					"Avg: " + (String)so.doStatOperation(v) 
				);

			} catch (StatOperationException soe) {
				if (tracer.isLogging)
					tracer.exception(4L,
						"ParserDriver",
						"main",
						soe);
			}
        }
	}
	private static void TRACE(String func, String message) {
			if (tracer.isLogging)
				tracer.text(1L, 
					"ParserDriver", 
					func,
					"TRACE: {0}",
					new Object[] {message});
	}

    
}
