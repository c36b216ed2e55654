/*
 * Joins result sets side by side, copying every column and cell of each into one output. No column
 * ID may appear in more than one visited set. Unlike the concatenating visitor, it never sets the
 * output's ID or label.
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
 * <code>JOINOperation</code> 
 * </p>
 * 
 */
public class JOINOperation implements AggOperation
{

	private TraceLogger traceLogger;
	
	QueryResults CurrentQueryResults;
	
	JOINOperation()
	{
		this.traceLogger = TracerFactory.getTracer("xform");
		CurrentQueryResults=new QueryResults();  
	}
	
	public QueryResults getQueryResults()
	{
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

		// A column ID already made by an earlier set, such as "cpu" present in both operands,
		// throws here, and so does an ID repeated within one set.
		if (CurrentQueryResults.isColumn(col.getID()))
		{
			throw new ReportException("Unable to JOIN QueryResults.  Intersection of operands' columns not null");
		}
		
		
		  CurrentQueryResults.makeColumn(col.getID(), col.getType());
		
	}
	

	
	public void visit(Cell cell) throws ReportException
	{
		 // No rows are matched across sets; each cell is simply added to its own column with its
		 // source timestamp.
		 CurrentQueryResults.addCell(cell.getID(), cell.getValue(), cell.getTimestamp());
		
	}



}
