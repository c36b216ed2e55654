/*
 * Computes the middle value (50th percentile) of each numeric column by visiting a result set's
 * columns and cells, then reports it as a new column. visit(Column) records which IDs hold numeric
 * data and their type, and visit(Cell) appends each cell value to a per-ID list and counts it.
 * getQueryResults, called after the visits, sorts each list and writes a cell named
 * stats-per_50-<id> into CurrentQueryResults. The col field is scratch space that both visit(Cell)
 * and getQueryResults reassign.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

public class PER_50StatOperation 
implements StatOperation, QueryResultsVisitor {
    private TraceLogger traceLogger = TracerFactory.getTracer("xform");

    QueryResults CurrentQueryResults = new QueryResults();
    /**
     * Per-ID lists of collected values; a list exists only once a cell with a DOUBLE, LONG, FLOAT
     * or INTEGER value type has been seen for that ID.
     */
    Hashtable stats = new Hashtable();
    /**
     * Per-ID cell count kept as a Double and read back with intValue() to pick the index.
     */
    Hashtable statsCount = new Hashtable();
    /**
     * Only the keys matter: they are the registered column IDs that getQueryResults reports.
     */
    Hashtable colHash = new Hashtable();
    Hashtable colTypeHash = new Hashtable();
    ArrayList col;
  

    PER_50StatOperation() {

    }

    public QueryResults getQueryResults() throws ReportException {
	// Hashtable key order is unspecified, so output order need not match visit order; values
	// stored under IDs never registered as columns are not reported.
	Enumeration e = colHash.keys();
	while(e.hasMoreElements()) {

	    String temp = (String)e.nextElement();

	    String colString = "stats-per_50-"+temp;


	    if (stats.get(temp)!=null) {

		col = (ArrayList)stats.get(temp);

		// Sorts in place, so the stored list stays sorted; all elements of one ID must be mutually
		// comparable or this throws ClassCastException.
		Collections.sort(col);

		int position = ((Double)statsCount.get(temp)).intValue();

		try {
		    // position/2 picks the middle of the sorted list: 5 values give index 2, the third; 4
		    // values also give index 2, the upper of the two middle values.
		    if (((String)colTypeHash.get(temp)).equals("DOUBLE"))
			CurrentQueryResults.addCell(colString, new CellValue((Double)col.get(position/2)));
		    
		    if (((String)colTypeHash.get(temp)).equals("LONG"))
			CurrentQueryResults.addCell(colString, new CellValue((Long)col.get(position/2)));
		    
		    if (((String)colTypeHash.get(temp)).equals("FLOAT"))
			CurrentQueryResults.addCell(colString, new CellValue((Float)col.get(position/2)));
		    
		    if (((String)colTypeHash.get(temp)).equals("INTEGER"))
			CurrentQueryResults.addCell(colString, new CellValue((Integer)col.get(position/2)));
		} catch(ReportException ex) {
		    throw ex;
		}
	    } else {
		// A registered column with no collected values still gets an output column of its own type
		// holding one empty CellValue.
		if (((String)colTypeHash.get(temp)).equals("DOUBLE"))
                    CurrentQueryResults.makeColumn(colString,"DOUBLE");

		if (((String)colTypeHash.get(temp)).equals("LONG"))
		    CurrentQueryResults.makeColumn(colString,"LONG");
		
		if (((String)colTypeHash.get(temp)).equals("FLOAT"))
		    CurrentQueryResults.makeColumn(colString,"FLOAT");
		
		if (((String)colTypeHash.get(temp)).equals("INTEGER"))
		    CurrentQueryResults.makeColumn(colString,"INTEGER");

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

	if (col.getType().equals("DOUBLE") || col.getType().equals("LONG") || col.getType().equals("FLOAT") || col.getType().equals("INTEGER") || col.getType().equals("NUMBER")) {
	    colHash.put(col.getID(),"");
	    colTypeHash.put(col.getID(),col.getType());
	}
    }

    public void visit(Cell cell) throws ReportException {
	// The first cell for an ID chooses its branch by the value's own type; other types store
	// nothing, so the next cell for that ID comes here again.
	if (stats.get(cell.getID()) == null) {
	    if (cell.getValue().getType().equals("DOUBLE")) {
		statsCount.put(cell.getID(), new Double(1));
		col = new ArrayList();
		Double value = (Double)cell.getValue().getValue();
                col.add(value);
		stats.put(cell.getID(), col);
	    }
	    if (cell.getValue().getType().equals("LONG")) {
		statsCount.put(cell.getID(), new Double(1));
		col = new ArrayList();
		Long value = (Long)cell.getValue().getValue();
                col.add(value);
                stats.put(cell.getID(), col);
            }
	    if (cell.getValue().getType().equals("FLOAT")) {
		statsCount.put(cell.getID(), new Double(1));
		col = new ArrayList();
		Float value = (Float)cell.getValue().getValue();
                col.add(value);
                stats.put(cell.getID(), col);
            }
	    if (cell.getValue().getType().equals("INTEGER")) {
		statsCount.put(cell.getID(), new Double(1));
		col = new ArrayList();
		Integer value = (Integer)cell.getValue().getValue();
                col.add(value);
                stats.put(cell.getID(), col);
            }
	} else { 
	    // Later cells raise the count by one and append the value, cast by the column type
	    // recorded in colTypeHash.
	    col = (ArrayList)stats.get(cell.getID());

	    Double ddd = (Double)statsCount.get(cell.getID());
	    statsCount.put(cell.getID(),new Double(ddd.doubleValue()+1));

	    if (((String)colTypeHash.get(cell.getID())).equals("DOUBLE")) {
		Double value = (Double)cell.getValue().getValue();
		col.add(value);
	    }
	    if (((String)colTypeHash.get(cell.getID())).equals("LONG")) {
		Long value = (Long)cell.getValue().getValue();
                col.add(value);
	    }
	    if (((String)colTypeHash.get(cell.getID())).equals("FLOAT")) {
		Float value = (Float)cell.getValue().getValue();
                col.add(value);
	    }
	    if (((String)colTypeHash.get(cell.getID())).equals("INTEGER")) {
		Integer value = (Integer)cell.getValue().getValue();
		col.add(value);
            }
	    stats.put(cell.getID(), col); 
	}
    }
}
