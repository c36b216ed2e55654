package com.syrerio.report.xform;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsProvider;
import com.syrerio.report.logging.TracerFactory;

import java.util.PropertyResourceBundle;

/**
 * Copies a QueryResults and renames every column and cell ID to its value in the bundle. Any ID
 * the bundle lacks aborts the copy with a ReportException.
 */
public class TranslateIDs implements QueryResultsProvider, QueryResultsVisitor {
    private TraceLogger traceLogger = TracerFactory.getTracer(XformEngine.XFORM_COMPONENT);
	
    /**
     * Keys are incoming IDs; values are the new IDs.
     */
    PropertyResourceBundle props;
    QueryResults CurrentQueryResults;

    public TranslateIDs(PropertyResourceBundle p) {
		CurrentQueryResults = new QueryResults();
		props = p;
	}

    // Public method through which component requests the next QueryResults.
    public QueryResults getQueryResults() throws ReportException {
	return CurrentQueryResults;
    }

    //Visitor Interface methods
    //Start having the Visitor visit the other result-set elements.
    public void visit(QueryResults qr) throws ReportException {
        if(traceLogger.isLogging())
            traceLogger.text(1048576L, this,
                             "visit(QueryResults qr)", "Visiting  QueryResults Object");
		
    }
    //Visit a column and copy it from the incoming QueryResults to the Outgoing QueryResults. 
    //In the process change the ID of the Column based on the properties file.
    public void visit(Column col) throws ReportException {
        if(traceLogger.isLogging())
            traceLogger.text(1048576L, this,
                             "visit(Column col)", "Visiting  Column: {0}", col.getID());
			
		
        // handleGetObject looks only in this bundle, not its parents, and returns null instead of
        // throwing MissingResourceException.
        if(props.handleGetObject(col.getID()) == null){
            if(traceLogger.isLogging())
                traceLogger.text(1048576L, this,
                                 "visit(Column col)", "Column ID: {0} not listed in properties file.", col.getID());
            throw new ReportException("Monitor ID: " + col.getID() + " not recognized.");
        }
        // The cast relies on a properties bundle holding only string values.
        CurrentQueryResults.makeColumn((String)props.handleGetObject(col.getID()), col.getType());
    }	
	
    //Visit a Cell and copy it from the incoming QueryResults to the Outgoing QueryResults. 
    //In the process translate the ID to a readable string from the properties file.
    public void visit(Cell cell) throws ReportException {
		
        if(props.handleGetObject(cell.getID()) == null){
            // Unlike the column case, this message omits the ID.
            throw new ReportException("Monitor ID not recognized.");
        }

   		CurrentQueryResults.addCell((String)props.handleGetObject(cell.getID()), cell.getValue(), cell.getTimestamp());

    }	
	
}
