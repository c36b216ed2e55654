package com.syrerio.report.xform;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsProvider;
import com.syrerio.report.logging.TracerFactory;

//AddTimeStamp is an implementation of a QueryResults Provider
//and Visitor.  It copies a QueryResults and gives every cell
//that has no timestamp (Long.MIN_VALUE) a user-defined value.
//Cells that already carry a timestamp keep it.
public class AddTimeStamp implements QueryResultsProvider, QueryResultsVisitor {
    /**
     * All xform tracers share the XformEngine component name.
     */
    private TraceLogger traceLogger = TracerFactory.getTracer(XformEngine.XFORM_COMPONENT);
	
    long timeStamp;		
    /**
     * Output grows with every visit and the same instance is always returned, so use a new
     * AddTimeStamp for each input.
     */
    QueryResults CurrentQueryResults;

    public AddTimeStamp(long t) {
		CurrentQueryResults = new QueryResults();
		timeStamp = t;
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
    public void visit(Column col) throws ReportException {
        if(traceLogger.isLogging())
            traceLogger.text(1048576L, this,
                             "visit(Column col)", "Visiting  Column: {0}", col.getID());
			
        // Columns are copied with their ID and type unchanged.
        CurrentQueryResults.makeColumn(col.getID(), col.getType());
    }	
	
    //Visit a cell and copy it from the incoming QueryResults to the Outgoing QueryResults.
    public void visit(Cell cell) throws ReportException {
		
        // Long.MIN_VALUE marks a cell with no timestamp, the same marker XformEngine uses for "not
        // set". Only those cells get the constructor's value.
        if((cell.getTimestamp()) == Long.MIN_VALUE){
            CurrentQueryResults.addCell(cell.getID(), cell.getValue(), timeStamp);
        }
        else{
            CurrentQueryResults.addCell(cell.getID(), cell.getValue(), cell.getTimestamp());
        }
    }	
	
}
