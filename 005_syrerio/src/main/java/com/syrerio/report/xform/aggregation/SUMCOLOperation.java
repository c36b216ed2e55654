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
import java.util.Hashtable;

/**
 * <p>
 * <code>SUMCOLOperation</code> 
 * </p>
 * 
 */
public class SUMCOLOperation implements AggOperation
{

	private TraceLogger traceLogger;


	QueryResults CurrentQueryResults;
	Hashtable tempCols, tempColsTimestamp;
	/**
	 * These are the buffers of the column now being visited; cells go into them by row position.
	 */
	ArrayList tempCol, tempColTimestamp;
	/**
	 * rowNumber is the position within the current column, and each column visit resets it.
	 */
	int firstQRFlag, rowNumber;	
	String CurrentColType,colID;


	SUMCOLOperation()
	{
		this.traceLogger = TracerFactory.getTracer("xform");
		CurrentQueryResults=new QueryResults();
		tempCol = new ArrayList();
		tempColTimestamp = new ArrayList();
		tempCols = new Hashtable();
		tempColsTimestamp = new Hashtable();
		CurrentColType = new String();
		firstQRFlag= -1;
	}


	/**
	 * Column order follows Hashtable enumeration, not visit order.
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


	/**
	 * A column must be visited before its cells, since this resets rowNumber and selects the
	 * column's buffers.
	 */
	public void visit(Column col) throws ReportException
	{

		if(traceLogger.isLogging())
			traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());

		if (CurrentQueryResults.isColumn(col.getID())==false && firstQRFlag > 0)
		{
			throw new ReportException("Unable to CONCAT query result sets.  Columns are not identical.");

		}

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


	/**
	 * Sums row by row across result sets: rows [1,2] then [3,4,5] give [4,6,5]. A timestamp is
	 * kept only when a row is first added, so rows 0 and 1 keep the first set's timestamps.
	 */
	public void visit(Cell cell) throws ReportException
	{
		//if the column with the id cell.getID does not yet have a value for row rowNUmber,
		//create a new element for that column. If it does, add to the element


		if ( cell.getValue().getType().equals("ERROR"))
		{	if (	rowNumber < tempCol.size()){}//do nothing, just go to the next cell 
		else  {
			//first element in that column, so add it
			if (CurrentColType.equals("DOUBLE"))
			{
				// A zero of the column's type keeps later rows in place. An ERROR on an existing
				// row leaves that sum unchanged.
				tempCol.add(rowNumber,new Double(0));
			}
			if (CurrentColType.equals("FLOAT"))
			{
				tempCol.add(rowNumber,new Float(0));
			}
			if (CurrentColType.equals("INTEGER"))
			{
				tempCol.add(rowNumber,new Integer(0));
			}
			if (CurrentColType.equals("LONG"))
			{
				tempCol.add(rowNumber,new Long(0));
			}
			if (tempCol.size() == rowNumber)
			{
				tempCol.add(rowNumber,cell.getValue().getValue());
			}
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
					// The stored value must have the cell's type or the cast fails. INTEGER and
					// LONG sums wrap on overflow.
					tempCol.set(rowNumber, new Double(((Double)tempCol.get(rowNumber)).doubleValue() + ((Double)cell.getValue().getValue()).doubleValue() ));
				}
				if (cell.getValue().getType().equals("FLOAT")) 
				{  
					tempCol.set(rowNumber, new Float(((Float)tempCol.get(rowNumber)).floatValue() + ((Float)cell.getValue().getValue()).floatValue() ));
				}
				if (cell.getValue().getType().equals("INTEGER")) 
				{  
					tempCol.set(rowNumber, new Integer(((Integer)tempCol.get(rowNumber)).intValue() + ((Integer)cell.getValue().getValue()).intValue() ));
				}
				if (cell.getValue().getType().equals("LONG")) 
				{  
					tempCol.set(rowNumber, new Long(((Long)tempCol.get(rowNumber)).longValue() + ((Long)cell.getValue().getValue()).longValue() ));
				}

			} 
			else  //otherwise create a cell for it           
			{


				//add the value of the cell into the correct ArrayList where we store all the instances of 
				//the col
				tempCol.add(rowNumber,cell.getValue().getValue()); 

				//need to add the cell timestamp into the array list                    
				tempColTimestamp.add(rowNumber, new Long(cell.getTimestamp()));     

			}
		}             
		// Advances for every cell, ERROR or not, so row positions line up across sets.
		rowNumber++;
	}

}
