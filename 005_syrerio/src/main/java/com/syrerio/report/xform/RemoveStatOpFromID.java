package com.syrerio.report.xform;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsProvider;
import com.syrerio.report.logging.TracerFactory;

//This class visits the elements of a QueryResults and copies those
//with a stats ID over to a new QueryResults.  In the process, it removes the
//stats operator (mean-, sum-, etc...) from the IDs. For example,
//an input results set with ID "stats-sum-web_QRRES" would have
//the resultant ID as "web_QRRES".
public class RemoveStatOpFromID implements QueryResultsProvider, QueryResultsVisitor {
    /**
     * All xform tracers share the XformEngine component name.
     */
    private TraceLogger traceLogger = TracerFactory.getTracer(XformEngine.XFORM_COMPONENT);
	
    QueryResults CurrentQueryResults;

    public RemoveStatOpFromID() {
	CurrentQueryResults = new QueryResults();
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
    //In the process remove the stats operator (mean,sum, etc...) from the ID.
    public void visit(Column col) throws ReportException {
        if(traceLogger.isLogging())
            traceLogger.text(1048576L, this,
                             "visit(Column col)", "Visiting  Column: {0}", col.getID());
			
        String ID = col.getID();		
        // IDs without "stats-" are dropped entirely, not copied.
        if(ID.indexOf("stats-") != -1){
            // Searching from index 7 skips the hyphen of a leading "stats-". For
            // "stats-sum-web_QRRES" the next hyphen is at 9, so the ID becomes "web_QRRES". With
            // no later hyphen, indexOf gives -1 and the whole ID is kept.
            String cutID = ID.substring(ID.indexOf("-", 7) + 1, ID.length()) ;
            CurrentQueryResults.makeColumn(cutID, col.getType());
        }
    }	

    //Visit a Cell and copy it from the incoming QueryResults to the Outgoing QueryResults. 
    //In the process remove the stats operator (mean,sum, etc...) from the ID.
    public void visit(Cell cell) throws ReportException {
		
        String ID = cell.getID();		
        // Same rule as for columns, so cells keep matching their renamed columns.
        if(ID.indexOf("stats-") != -1){
            String cutID = ID.substring(ID.indexOf("-", 7) + 1, ID.length()) ;
            CurrentQueryResults.addCell(cutID, cell.getValue(), cell.getTimestamp());
        }

    }	
}
