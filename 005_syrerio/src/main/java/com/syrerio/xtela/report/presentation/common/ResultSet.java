/*
 * Produces a table view XML document from report data in three stages. Each source goes through a
 * DataSourceAdapter to get a document, all those documents go into one DataAnalysis, and the
 * analysis document is rendered by a View in TABLE_VIEW mode. The two getResultSet overloads
 * differ only in the first stage: one builds an adapter per string in source, the other hands the
 * whole source vector to a single adapter and ignores its boolean flag. Both turn each checked
 * failure from the pipeline into a ResultSetException whose message names this class and the
 * original exception type.
 */
package com.syrerio.xtela.report.presentation.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.report.adapter.common.DataHandlerException;
import com.syrerio.xtela.report.adapter.common.DataSourceAdapter;
import com.syrerio.xtela.report.adapter.common.DataSourceException;
import com.syrerio.xtela.report.analysis.DataAnalysis;
import com.syrerio.xtela.report.analysis.DataAnalysisException;
import com.syrerio.xtela.report.analysis.DataAnalysisMBean;
import com.syrerio.xtela.report.view.View;
import com.syrerio.xtela.report.view.ViewException;
import com.syrerio.xtela.report.view.ViewMBean;

import java.io.IOException;
import java.util.Vector;

public class ResultSet {
    /**
     * Every trace call below is guarded by isLogging, so no trace call is made when tracing is
     * off.
     */
    private TraceLogger tracer = TracerFactory.getTracer("wsmreport");


	/**
	 * Runs the data sources through the data analysis and returns the table view document.
	 *
	 * @param source the data source strings, one document per entry
	 * @param resultSetParms the result set parameters
	 */
	public String getResultSet(Vector source, Vector resultSetParms)
	                                       throws ResultSetException{
	    if ((tracer.isLogging))
	      tracer.text(128L, "ResultSet", "getResultSet", "Enter into method: getResultSet");                                             
		try {
			// call Data Source Adapter wrapper class to discover data
			Vector docs       = new Vector();

			// Each entry must be a String, else a ClassCastException is thrown; it is not among
			// the caught types, so it escapes unwrapped. Documents keep the order of source, and
			// an empty source passes an empty docs vector on to DataAnalysis.
			for( int i=0; i<source.size(); i++ )
				docs.addElement( new DataSourceAdapter( (String)source.elementAt(i), resultSetParms ).getDocument() );

			// call Data Analysis wrapper class
			if ((tracer.isLogging))
			  tracer.text(1L, "ResultSet", "getResultSet", "adding dsa result sets to analysis bean");
			DataAnalysisMBean analysis = new DataAnalysis(docs);
			
			// call the view class to map result set data to view
			if ((tracer.isLogging))
			  tracer.text(1L, "ResultSet", "getResultSet", "creating view bean with analaysis result set");
			// The view is built from the analysis output, not from the source documents, so the
			// table shows whatever DataAnalysis produced.
			ViewMBean view     = new View(analysis.getDocument(), View.TABLE_VIEW);
			
			if ((tracer.isLogging))
			  tracer.text(256L, "ResultSet", "getResultSet", "returning the result set from VIEW");
			// The view's document string is returned to the caller unchanged.
			return view.getDocument();

		} catch (DataSourceException dse) {
            // Each catch traces the exception at level 4 and rethrows it as a ResultSetException.
            // The new exception carries only the class name, the exception type and the original
            // message, not the cause object.
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", dse );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : DataSourceException : " + dse.getMessage());			    
		} catch (DataHandlerException dhe) {
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", dhe );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : DataHandlerException : " + dhe.getMessage());				    
		} catch (IOException ioe){
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", ioe );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : IOException : " + ioe.getMessage());			    
		} catch (DataAnalysisException dae){
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", dae );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : DataAnalysisException : " + dae.getMessage());			    
		} catch (ViewException ve){
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", ve );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : ViewException : " + ve.getMessage());			    
		}
	}
	
		/**
	 * Runs the given data through the data analysis and returns the table view document.
	 *
	 * @param source the data for a single data source adapter
	 * @param resultSetParms the result set parameters
	 */
	public String getResultSet(Vector source, Vector resultSetParms, boolean fromtable)
	                                       throws ResultSetException{
	    // Same pipeline as the two-argument overload, but source is passed whole to the
	    // DataSourceAdapter constructor that takes a Vector, so exactly one document reaches
	    // DataAnalysis.
	    if ((tracer.isLogging))
	      tracer.text(128L, "ResultSet", "getResultSet", "Enter into method: getResultSet, got StmStatistics from DB");                                             
		try {
			// call Data Source Adapter wrapper class to discover data
			Vector docs       = new Vector();
			docs.addElement( new DataSourceAdapter( source, resultSetParms ).getDocument() );

			// call Data Analysis wrapper class
			if ((tracer.isLogging))
			  tracer.text(1L, "ResultSet", "getResultSet", "adding dsa result sets to analysis bean");
			DataAnalysisMBean analysis = new DataAnalysis(docs);
			
			// call the view class to map result set data to view
			if ((tracer.isLogging))
			  tracer.text(1L, "ResultSet", "getResultSet", "creating view bean with analaysis result set");
			ViewMBean view     = new View(analysis.getDocument(), View.TABLE_VIEW);
			
			if ((tracer.isLogging))
			  tracer.text(256L, "ResultSet", "getResultSet", "returning the result set from VIEW");
			return view.getDocument();

		} catch (DataSourceException dse) {
            // Error handling mirrors the first overload, including the EventDrillDown wording in
            // each message.
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", dse );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : DataSourceException : " + dse.getMessage());			    
		} catch (DataHandlerException dhe) {
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", dhe );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : DataHandlerException : " + dhe.getMessage());				    
		} catch (IOException ioe){
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", ioe );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : IOException : " + ioe.getMessage());			    
		} catch (DataAnalysisException dae){
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", dae );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : DataAnalysisException : " + dae.getMessage());			    
		} catch (ViewException ve){
            if ((tracer.isLogging)) tracer.exception(4L, "ResultSet", "getResultSet", ve );
			throw new ResultSetException (this.getClass().toString() +
			" EventDrillDown Error : ViewException : " + ve.getMessage());			    
		}
	}

}
