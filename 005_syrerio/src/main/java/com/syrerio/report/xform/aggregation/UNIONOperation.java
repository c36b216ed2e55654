/*
 * Merges result sets by copying every column and cell into one output with no checks, so sets with
 * different or overlapping columns are all accepted. The output's ID and label are never set.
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
 * <code>UNIONOperation</code> 
 * </p>
 * 
 */
public class UNIONOperation implements AggOperation
{

	private TraceLogger traceLogger;
	
	QueryResults CurrentQueryResults;
	
	UNIONOperation()
	{
		this.traceLogger = TracerFactory.getTracer("xform");
		CurrentQueryResults=new QueryResults();  
	}
	
	public QueryResults getQueryResults()
	{
	  // This returns the output still being built, so a read before all sets are visited sees
	  // partial data.
	  return CurrentQueryResults;	
	}
	
	
	public void visit(QueryResults qr) throws ReportException
	{
		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(QueryResults qr)", "Visiting  QueryResults Object");
			   }

	
	public void visit(Column col) throws ReportException
	{
		
		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());
		
		
		  // A column ID already present is passed to makeColumn again rather than rejected, as the
		  // joining visitor would do.
		  CurrentQueryResults.makeColumn(col.getID(), col.getType());
		
	}
	

	
	public void visit(Cell cell) throws ReportException
	{
		 CurrentQueryResults.addCell(cell.getID(), cell.getValue(), cell.getTimestamp());
		
	}



}
