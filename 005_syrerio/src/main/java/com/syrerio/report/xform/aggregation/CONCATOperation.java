/*
 * Concatenates result sets that have the same columns, appending each set's cells under matching
 * column IDs in visit order. The output takes the ID and label of the first result set only.
 * firstQRFlag starts at -1 and rises per visited set, so it is 0 during the first set and positive
 * after.
 */
package com.syrerio.report.xform.aggregation;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;

/**
 * <p>
 * <code>CONCATOperation</code> 
 * </p>
 * 
 */
public class CONCATOperation implements AggOperation
{

	private TraceLogger traceLogger;


	QueryResults CurrentQueryResults;
	int firstQRFlag;


	CONCATOperation()
	{
		this.traceLogger = TracerFactory.getTracer("xform");
		CurrentQueryResults=new QueryResults();
		firstQRFlag= -1;
	}


	public QueryResults getQueryResults()
	{
		return CurrentQueryResults;
	}


	public void visit(QueryResults qr) throws ReportException
	{
		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(QueryResults qr)", "Visiting  QueryResults Object");
		firstQRFlag++;
		if (firstQRFlag== 0)
		{
			CurrentQueryResults.setID(qr.getID());
			CurrentQueryResults.setLabel(qr.getLabel());


		}

	}


	public void visit(Column col) throws ReportException
	{

		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());

		// From the second set on, a column ID not already made in the output throws; this only
		// checks that later columns exist, not that every earlier column reappears.
		if (CurrentQueryResults.isColumn(col.getID())==false && firstQRFlag >0)
		{
			throw new ReportException("Unable to CONCAT query result sets.  Columns are not identical.");

		}


		CurrentQueryResults.makeColumn(col.getID(), col.getType());

	}


	public void visit(Cell cell) throws ReportException
	{
		// Each cell keeps its own timestamp, so rows from later sets follow those of earlier sets
		// in each column.
		CurrentQueryResults.addCell(cell.getID(), cell.getValue(), cell.getTimestamp());


	}

}
