/*
 * Runs a report from the command line. args[0] goes to a DataSourceAdapter, and args[1] picks the
 * query expressions. The fetched document then passes through DataAnalysis and a table View before
 * being written to a file. Each failure is traced through the shared tracer.
 */
package com.syrerio.xtela.report.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.report.adapter.common.DataHandlerException;
import com.syrerio.xtela.report.adapter.common.DataSourceAdapter;
import com.syrerio.xtela.report.adapter.common.DataSourceAdapterMBean;
import com.syrerio.xtela.report.adapter.common.DataSourceException;
import com.syrerio.xtela.report.analysis.DataAnalysis;
import com.syrerio.xtela.report.analysis.DataAnalysisException;
import com.syrerio.xtela.report.analysis.DataAnalysisMBean;
import com.syrerio.xtela.report.view.View;
import com.syrerio.xtela.report.view.ViewException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/** This class is used only for testing purposes.
 */

public class ReportDriver{
    
    private static TraceLogger tracer = 
        TracerFactory.getTracer("wcmreport");
    
	public static void main (String[] args){
	    Vector expressions = new Vector();
	    // Needs at least two arguments, because reading args[1] otherwise throws
	    // ArrayIndexOutOfBoundsException; "qos" limits gmtDateStamp to a date range and rtt to 765
	    // through 827, then selects four columns.
	    if ("qos".equals(args[1])) {
	    expressions.addElement("RANGE BI gmtDateStamp 2000-10-06 20:58:20 2000-10-06 20:58:26");
        expressions.addElement("RANGE BI rtt 765 827");
	    expressions.addElement("SELECT uri,gmtDateStamp,gmtOffset,rtt");
	    }
	    TRACE("main", "args[1]: " + args[1]);
	    // Any value other than "qos" or "sti" leaves expressions empty, and the adapter is still
	    // built with it.
	    if (args[1].equals("sti")) {
	    	TRACE("main", "adding expressions...");
	    expressions.addElement("KEY_VALUE STARTS_WITH sid 1:");
	    expressions.addElement("SELECT uri,gmtDateStamp,sid,rtt");
	    }
	    DataSourceAdapterMBean dsa = 
	        new DataSourceAdapter (args[0], expressions);
	    
	    String resultSet = null;
        try {
            Vector results = new Vector();
            results.addElement(dsa.getDocument());
            // No operations are set, so the Analyzer has no keys; with one element the Aggregator
            // returns it, and getDocument yields the adapter's document unchanged.
            DataAnalysisMBean da = new DataAnalysis(results);
            String d = new View(da.getDocument(), 
                                View.TABLE_VIEW).getDocument();
            TRACE("main", "DOCUMENT: " + d);
            // Output goes to a fixed Windows path, and getBytes uses the platform default charset.
            FileOutputStream fos = 
                new FileOutputStream("c:\\result-set.xml");
            fos.write(d.getBytes());
            fos.flush();
            fos.close();
        }catch (DataSourceException dse){
            TRACE(4L, "main", dse);
            // These failures exit with status 1, while a ViewException only returns from main.
            System.exit(1);
        }catch (DataHandlerException dhe){
            TRACE(4L, "main", dhe);
            System.exit(1);
        }catch (IOException ioe){
            TRACE(4L, "main", ioe);
            System.exit(1);
        }catch (DataAnalysisException dae){
            TRACE(4L, "main", dae);
            System.exit(1);
        }catch (ViewException ve){
            TRACE(4L, "main", ve);
        }
        
	}
		
	/**
	 * Exception overload: traces the cause at the given level, but only when tracing is on.
	 */
	private static void TRACE(long level, String func, Throwable cause) {
			if (tracer.isLogging)
				tracer.exception(level,
					"ReportDriver",
					func,
					cause);
	}
	/**
	 * Message overload: traces the text at level 1 through the "TRACE: {0}" pattern.
	 */
	private static void TRACE(String func, String message) {
			if (tracer.isLogging)
				tracer.text(1L, 
					"ReportDriver", 
					func,
					"TRACE: {0}",
					new Object[] {message});
	}

	
}
