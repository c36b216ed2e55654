/*
 * Averages the chosen columns over a list of result sets. It reuses the summing visitor, then
 * divides each per-row sum by the number of result sets visited. Each visit(QueryResults) counts
 * one set, and visit(Column) also records which columns are VARCHAR. getQueryResults must be
 * called after all visits, and it writes each row's average into the inherited output with that
 * row's stored timestamp.
 */
package com.syrerio.report.xform.aggregation;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * <p>
 * <code>AVGSetColumnsOperation</code> 
 * </p>
 * 
 */

public class AVGSetColumnsOperation extends SUMSetColumnsOperation {
	
	/**
	 * Count of result sets visited, which is the divisor for every row; it stays 0 if nothing was
	 * visited.
	 */
	private int totalDivisor;
	private ArrayList colsThatAreStrs = new ArrayList();

	AVGSetColumnsOperation(ArrayList colsToSum)
	{
		super(colsToSum);
	}

	public void visit(QueryResults results) throws ReportException {
		super.visit(results);
		totalDivisor++;


	}
	public void visit(Column column) throws ReportException {
		super.visit(column);
		// Any VARCHAR column is recorded here, even one outside the chosen set, but only summed
		// columns are ever looked up later.
		if (column.getType().equals("VARCHAR")) {
			colsThatAreStrs.add(column.getID());
		}           
	}

	public QueryResults getQueryResults() throws ReportException { 

	
		// An empty list of result sets leaves the divisor at 0, so this check throws instead of
		// dividing by zero.
		if (totalDivisor < 1) {
	
			throw new ReportException ("Can't average columns because divisor is " + totalDivisor);

		}
		for(Enumeration enumeration=tempCols.keys();enumeration.hasMoreElements();)


		{
			String colName = (String) enumeration.nextElement();
			tempCol = (ArrayList)tempCols.get(colName);          
			tempColTimestamp = (ArrayList)tempColsTimestamp.get(colName);         
			boolean isColOfStrs = colsThatAreStrs.contains(colName);
			for (int i = 0; i < tempCol.size();i++)
			{

				Object tempObject = tempCol.get(i);

				// Integer and Long sums use integer division, so a sum of 7 over 2 sets gives 3,
				// not 3.5.
				if (tempObject instanceof Integer) { 

					int newInt = ((Integer) tempObject).intValue()/totalDivisor;

					CurrentQueryResults.addCell(colName, new CellValue(new Integer(newInt)), ((Long)tempColTimestamp.get(i)).longValue());                
				} else if ((tempObject instanceof Long)) { 


					long newLong = ((Long) tempObject).longValue()/totalDivisor;
					CurrentQueryResults.addCell(colName, new CellValue(new Long(newLong)), ((Long)tempColTimestamp.get(i)).longValue());

				} else if ((tempObject instanceof Double)) { 


					double newDouble = (((Double) tempObject).doubleValue())/totalDivisor;        

					// The parent stores VARCHAR sums as Double, so a VARCHAR sum of 7.0 over 2
					// sets is written back as the string "3.5".
					if (!isColOfStrs) {			
	                    CurrentQueryResults.addCell(colName, new CellValue(new Double(newDouble)), ((Long)tempColTimestamp.get(i)).longValue());
					} else { 

						CurrentQueryResults.addCell(colName, new CellValue(Double.toString(newDouble)), ((Long)tempColTimestamp.get(i)).longValue());

					}


				} else if ((tempObject instanceof Float)) { 


				float newFloat = (((Float) tempObject).floatValue())/totalDivisor;
				CurrentQueryResults.addCell(colName, new CellValue(new Float(newFloat)), ((Long)tempColTimestamp.get(i)).longValue());

			} else {

				// A null or any other stored object also ends up here.
				throw new ReportException ("Unexpected type of CellValue: " + tempObject);

			}
		}          
	}   
	return CurrentQueryResults;

}




}
