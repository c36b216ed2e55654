package com.syrerio.report.xform.aggregation;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * <p>
 * <code>SUMSetColumnsOperation</code> 
 * </p>
 * 
 */

public class SUMSetColumnsOperation implements AggOperation
{

	private TraceLogger traceLogger;


	QueryResults CurrentQueryResults;
	Hashtable tempCols, tempColsTimestamp;
	ArrayList tempCol, tempColTimestamp;
	int firstQRFlag, rowNumber;	
	String CurrentColType,colID;
	/**
	 * Copied from the constructor argument, so duplicate names collapse. Columns not in this set
	 * are left out of the output.
	 */
	private HashSet colsToSumSet;

	SUMSetColumnsOperation(ArrayList colsToSum)
	{
		this.traceLogger = TracerFactory.getTracer("xform");
		colsToSumSet = new HashSet(colsToSum);
		CurrentQueryResults=new QueryResults();
		tempCol = new ArrayList();
		tempColTimestamp = new ArrayList();
		tempCols = new Hashtable();
		tempColsTimestamp = new Hashtable();
		CurrentColType = new String();
		firstQRFlag= -1;
	}


	/**
	 * Writes the summed buffers; column order follows Hashtable enumeration, not visit order.
	 */
	public QueryResults getQueryResults() throws ReportException
	{

		//place the cells in the query results
		for(Enumeration enumeration=tempCols.keys();enumeration.hasMoreElements();)
		{

			String colName = (String) enumeration.nextElement();
			tempCol = (ArrayList)tempCols.get(colName);          
			tempColTimestamp = (ArrayList)tempColsTimestamp.get(colName);         
			for (int i = 0; i < tempCol.size();i++)
			{
				CurrentQueryResults.addCell(colName, new CellValue(tempCol.get(i)), ((Long)tempColTimestamp.get(i)).longValue());
			}          
		}
		return CurrentQueryResults;   
	}

	public void visit(QueryResults qr) throws ReportException
	{
		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(QueryResults qr)", "Visiting  QueryResults Object");      
		firstQRFlag++;
		if (firstQRFlag == 0)
		{
			CurrentQueryResults.setID(qr.getID());
			CurrentQueryResults.setLabel(qr.getLabel());
		}
	}


	public void visit(Column col) throws ReportException
	{

		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());
		// A column outside the set is skipped entirely: it gets no buffers, no output column and
		// no rowNumber reset.
		if (this.colsToSumSet.contains(col.getID())) 
		{
			// From the second result set on, a summed column must already exist from an earlier
			// set.
			if (CurrentQueryResults.isColumn(col.getID())==false && firstQRFlag > 0)
			{
				throw new ReportException("Unable to SUMSetColumns query result sets.  Columns are not identical.");
	
			}
	
			// Each summed column's cells restart at row 0, so row i of every set adds into one
			// sum: [1,2] then [3,4,5] give [4,6,5].
			rowNumber=0;                 
			//if the columns is already in the array list then set the arraylist the temp array list storing all 
			//information about that column
			if( tempCols.get(col.getID())!= null )
			{
				tempCol = (ArrayList)tempCols.get(col.getID());            
				tempColTimestamp = (ArrayList)tempColsTimestamp.get(col.getID());
			}
			else //the col does not exist so create it
			{
	
				//initialize new arrayList
				tempCol = new ArrayList();
				tempCols.put(col.getID(),tempCol);
				tempColTimestamp = new ArrayList();
				tempColsTimestamp.put(col.getID(),tempColTimestamp);  
			}
			CurrentColType = col.getType();                 
			CurrentQueryResults.makeColumn(col.getID(), col.getType());             
		}
	}


	public void visit(Cell cell) throws ReportException
	{
		if (this.colsToSumSet.contains(cell.getID())) 
		{
			//if the column with the id cell.getID() does not yet have a value for row rowNUmber,
			//create a new element for that column. If it does, add to the element
	
	
			if ( cell.getValue().getType().equals("ERROR"))
			{	if (	rowNumber < tempCol.size()){}//do nothing, just go to the next cell 
			else  {
				//first element in that column, so add it
				if (CurrentColType.equals("DOUBLE"))
				{
					// A zero of the column's type keeps later rows in place. An ERROR on an
					// existing row leaves that sum unchanged.
					tempCol.add(rowNumber,new Double(0));
				}
				else if (CurrentColType.equals("FLOAT"))
				{
					tempCol.add(rowNumber,new Float(0));
				}
				else if (CurrentColType.equals("INTEGER"))
				{
					tempCol.add(rowNumber,new Integer(0));
				}
				else if (CurrentColType.equals("LONG"))
				{
					tempCol.add(rowNumber,new Long(0));
				}
				else if (CurrentColType.equals("VARCHAR"))
				{
					//varchar values are summed as doubles, so put in 0.0
					tempCol.add(rowNumber,new Double(0));
				}
				else if (CurrentColType.equals("NUMBER"))
				{
					//unexpected column type, logged and given a 0.0 to keep later rows in place
					this.traceLogger.text(2L, this,
										  "visit(Cell)", "Have a column of NUMBER_TYPE");
					tempCol.add(rowNumber,new Double(0));
				}
				// A timestamp is recorded only when a row is first added, so each row keeps the
				// timestamp of the first set that had it.
				tempColTimestamp.add(rowNumber, new Long(cell.getTimestamp()));           
			}
	
			}
			else
			{     
				//if theres already a cell at that position in the row
				if ( rowNumber < tempCol.size()) 
				{
	
	
					if (cell.getValue().getType().equals("DOUBLE")) 
					{  
						// The stored sum must have the cell's type or the cast fails. INTEGER and
						// LONG sums wrap on overflow.
						tempCol.set(rowNumber, new Double(((Double)tempCol.get(rowNumber)).doubleValue() + ((Double)cell.getValue().getValue()).doubleValue() ));
					}
					else if (cell.getValue().getType().equals("FLOAT")) 
					{  
						tempCol.set(rowNumber, new Float(((Float)tempCol.get(rowNumber)).floatValue() + ((Float)cell.getValue().getValue()).floatValue() ));
					}
					else if (cell.getValue().getType().equals("INTEGER")) 
					{  
						tempCol.set(rowNumber, new Integer(((Integer)tempCol.get(rowNumber)).intValue() + ((Integer)cell.getValue().getValue()).intValue() ));
					}
					else if (cell.getValue().getType().equals("LONG")) 
					{  
						tempCol.set(rowNumber, new Long(((Long)tempCol.get(rowNumber)).longValue() + ((Long)cell.getValue().getValue()).longValue() ));
					}
					else if (cell.getValue().getType().equals("VARCHAR")) 
					{  
						//varchar: parse the string as a double and add it
						tempCol.set(rowNumber, new Double(((Double)tempCol.get(rowNumber)).doubleValue() + new Double((String)cell.getValue().getValue()).doubleValue() ));
					}
				} 
				else  //otherwise create a cell for it           
				{
	
					// VARCHAR text is parsed with new Double(String), which throws
					// NumberFormatException on non-numeric text. The sum is kept as a Double,
					// which the average turns back into a string.
					if (!cell.getValue().getType().equals("VARCHAR")) {
	
						//add the value of the cell into the correct ArrayList where we store all the instances of 
						//the col
						tempCol.add(rowNumber,cell.getValue().getValue());
	
					} else { 
						//varchar: convert from String to Double
						tempCol.add(rowNumber,(new Double((String)cell.getValue().getValue())));				
					}
	
					//need to add the cell timestamp into the array list                    
					tempColTimestamp.add(rowNumber, new Long(cell.getTimestamp()));     
	
				}
			}             
		}
		// Counts every cell, whether it was summed or skipped.
		rowNumber++;
	}
}
