/*
 * Computes the 75th percentile of each numeric column, using the same visit pattern as the median
 * operation. visit(Column) registers numeric column IDs and their types, and visit(Cell) gathers
 * every cell value into a per-ID list with a running count. After all visits, getQueryResults
 * sorts each list, picks the percentile element and adds it to CurrentQueryResults as
 * stats-per_75-<id>; columns that received no values get an empty cell instead. The col field is
 * scratch space that visit(Cell) and getQueryResults each rebind.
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

public class PER_75StatOperation 

implements StatOperation, QueryResultsVisitor {

    private TraceLogger traceLogger = TracerFactory.getTracer("xform");

    QueryResults CurrentQueryResults = new QueryResults();
    Hashtable stats = new Hashtable();
    /**
     * Per-ID count as a Double; its int value is the sample size used in the index formula.
     */
    Hashtable statsCount = new Hashtable();
    /**
     * Keys are the numeric column IDs to report; the empty-string values carry nothing.
     */
    Hashtable colHash = new Hashtable();
    /**
     * Column type per ID; it decides both the cast when appending later cells and the output
     * column type.
     */
    Hashtable colTypeHash = new Hashtable();
    ArrayList col;


    PER_75StatOperation() {

    }

    public QueryResults getQueryResults() throws ReportException {
	// Only IDs registered by visit(Column) are reported, in Hashtable key order, which is
	// unspecified.
	Enumeration e = colHash.keys();
        while(e.hasMoreElements()) {

            String temp = (String)e.nextElement();

            String colString = "stats-per_75-"+temp;


            if (stats.get(temp)!=null) {

                col = (ArrayList)stats.get(temp);

                // Ascending order turns the rank into a list index; elements of one ID must be
                // mutually comparable or the sort throws ClassCastException.
                Collections.sort(col);

                // An entry in stats means at least one value arrived, so position is at least 1
                // and tempPosition never goes below 0.
                int position = ((Double)statsCount.get(temp)).intValue();

		// index of the 75th percentile; small samples use the last element
		int tempPosition;
		// With 1 to 3 values the index is position-1. From 4 values up it is the nearest rank
		// position - position/4, less one as an index: 5 values give index 3, 8 give index 5 and
		// 10 give index 7.
		if (position < 4)
		    tempPosition = position - 1; 
		else 
		    tempPosition = position - (position/4) - 1;

                try {
                    // The column's recorded type chooses the cast, and the element must be of that
                    // class or the cast throws ClassCastException.
                    if (((String)colTypeHash.get(temp)).equals("DOUBLE"))
                        CurrentQueryResults.addCell(colString, new CellValue((Double)col.get(tempPosition)));

                    if (((String)colTypeHash.get(temp)).equals("LONG"))
                        CurrentQueryResults.addCell(colString, new CellValue((Long)col.get(tempPosition)));

                    if (((String)colTypeHash.get(temp)).equals("FLOAT"))
                        CurrentQueryResults.addCell(colString, new CellValue((Float)col.get(tempPosition)));

                    if (((String)colTypeHash.get(temp)).equals("INTEGER"))
                        CurrentQueryResults.addCell(colString, new CellValue((Integer)col.get(tempPosition)));
                } catch(ReportException ex) {
                    throw ex;
                }
            } else {
                // With no collected values, an output column of the registered type is created and
                // given one empty CellValue.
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

	// Only these numeric types are registered; any other column is skipped and gets no output.
	if (col.getType().equals("DOUBLE") || col.getType().equals("LONG") || col.getType().equals("FLOAT") || col.getType().equals("INTEGER") || col.getType().equals("NUMBER")) {
            colHash.put(col.getID(),"");
            colTypeHash.put(col.getID(),col.getType());
        }
    }

    public void visit(Cell cell) throws ReportException {
	// The first cell for an ID creates its list with count 1, picking the branch by the value's
	// own type; a value of another type stores nothing.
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
	    // Later cells add one to the count and append the value, cast by the column type in
	    // colTypeHash rather than by the value's own type.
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
