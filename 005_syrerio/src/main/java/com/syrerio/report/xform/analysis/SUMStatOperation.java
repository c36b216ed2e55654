/*
 * Sums the numeric cell values of each non-text column and reports each total as a DOUBLE column
 * named stats-sum-<id>. visit(Column) registers every column whose type is not VARCHAR,
 * visit(Cell) adds numeric values into a per-ID running Double, and getQueryResults, called after
 * the visits, writes one cell per registered column into CurrentQueryResults.
 */
package com.syrerio.report.xform.analysis;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;

import java.util.Enumeration;
import java.util.Hashtable;

public class SUMStatOperation
implements StatOperation, QueryResultsVisitor {
    private TraceLogger traceLogger = TracerFactory.getTracer("xform");

    QueryResults CurrentQueryResults = new QueryResults();
    /**
     * Running total per ID; absent until the first numeric cell, so a missing entry means nothing
     * was summed.
     */
    Hashtable stats = new Hashtable();
    Hashtable colHash = new Hashtable();
  

    SUMStatOperation() {

    }

    public QueryResults getQueryResults() throws ReportException {
	Enumeration e = colHash.keys();
	while(e.hasMoreElements()) {
	    String temp = (String)e.nextElement();

	    String colString = "stats-sum"+"-"+temp;
	    // A column with no numeric cells gets an empty CellValue rather than a zero; totals kept
	    // under IDs never registered by visit(Column) are not reported.
	    if (stats.get(temp)!=null) {
		try {
		    CurrentQueryResults.addCell(colString, new CellValue((Double)stats.get(temp)));
		} catch(ReportException ex) {
		    throw ex;
		}
	    } else {
		CurrentQueryResults.makeColumn(colString,"DOUBLE");
		CurrentQueryResults.addCell(colString,new CellValue());
	    }
	}
	return CurrentQueryResults;
    }

    public void visit(QueryResults qr) throws ReportException {
        if (traceLogger.isLogging()) 
            traceLogger.text(1048576L,this,
                                    "visit(QueryResults qr)", 
                                    "Visiting  QueryResults Object");
    }

    public void visit(Column col) throws ReportException {
        if (traceLogger.isLogging()) 
            traceLogger.text(1048576L,this,
                                    "visit(Column col)", 
                                    "Visiting  Column: {0}",col.getID());

	// Every type other than VARCHAR is registered, so other non-numeric columns are still
	// reported, with an empty cell if none of their values are numbers.
	if (!col.getType().equals("VARCHAR")) {
	    colHash.put(col.getID(),"");
	}

    }

    public void visit(Cell cell) throws ReportException {
	// Numeric values are summed as doubles; ERROR, blank and text cells add nothing.
	if (!(cell.getValue().getValue() instanceof Number)) {
	    return;
	}
	if (stats.get(cell.getID()) == null) {
		stats.put(cell.getID(), new Double(((Number)cell.getValue().getValue()).doubleValue()));
	} else { 
		Double ddd = (Double)stats.get(cell.getID());
		Number cell2 = (Number)cell.getValue().getValue();

		// Integer, long and float values are all widened to double: adding 2 then 3.5 gives 5.5.
		stats.put(cell.getID(), new Double(ddd.doubleValue()+cell2.doubleValue()));
	}
    }
}
