package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Works on a copy of one data set. The copy shares its Column instances with the source, so adding
 * or removing cells here also changes the source's columns, while adding or removing whole columns
 * does not.
 */
public class DataOperations implements SingleQueryResultsSink, QueryResultsProvider {

	// The data set all operations of this class work on.
	QueryResults CurrentQueryResults; 

	public DataOperations(QueryResults origQR) throws ReportException 
	{
		// Only the column table is copied; the cell lists stay shared with origQR.
		CurrentQueryResults = origQR.copy();
	}
	
	public DataOperations() {
		// Starts with no columns; the first row appended, prepended or inserted defines them.
		CurrentQueryResults = new QueryResults();
	}
	
	/**
	 * Stores the data set on which manipulations will be performed.
	 * @param input data set we will use
	 */
	public void setQueryResults(QueryResults input) throws ReportException
	{
		CurrentQueryResults = input.copy();
	}

	/**
	 * Allows other classes to retrieve the data after manipulation.
	 * Make sure to only use this function after all QueryResults have been appended.
	 * @return All data combined that was given to this object minus any deletions
	 * @throws DataOperationsException If no QueryResults has been set
	 */
	public QueryResults getQueryResults() throws DataOperationsException 
	{
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set yet to be operated on.");
		else
			return CurrentQueryResults;
	}	
	
	/**
	 * Convenience function that is used in many different places.
	 * Checks to see if the query results stored is not null
	 * @throws DataOperationsException if no QueryResults has been set
	 * 
	 */
	private boolean isCurrentQueryResultsSet() throws DataOperationsException {
		// Never returns false: an unset data set is reported by throwing.
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");
		else
			return true;
	}

	/**
	 * If the stored data set has no columns yet, creates the columns of the
	 * given QueryResults in it.
	 * @throws DataOperationsException if a column cannot be created
	 * 
	 */
	private void InitializeCurrentQueryResults(QueryResults origQR) throws DataOperationsException {
		// Runs only while the data set has no columns, so the first row fixes the column IDs and
		// types; later rows are only checked against them.
		if(CurrentQueryResults.getNumberOfColumns() == 0) {
			Enumeration keys = origQR.columns.keys();
			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				try {
					CurrentQueryResults.makeColumn(id, ((Column) origQR.columns.get(id)).getType());
				} catch (ReportException e) {
					throw new DataOperationsException(e.toString());
				}
			}
		} 
	}

	/**
	 * Every column of the row must exist here and hold at most one cell. Columns here that the row
	 * lacks are not required, so a partial row passes and those columns receive nothing.
	 */
	private void CheckColumnAggreementAndSingletonRow(QueryResults origQR) throws DataOperationsException {
		Enumeration keys = origQR.columns.keys();
		while (keys.hasMoreElements()) {
			String id= (String) keys.nextElement();
			
			if(CurrentQueryResults.isColumn(id) != true)
				throw new DataOperationsException("The row to be added does not contain the same columns as the original QueryResults");
			else if (((Column) origQR.columns.get(id)).cells.size() > 1) 
				throw new DataOperationsException("QueryResults to be added contains more than one row.");
		}
	}

	/**
	 * Only counts are compared; once the agreement check has shown that every row column exists
	 * here, equal counts mean the row covers every column.
	 */
	private void CheckRowCompleteness(QueryResults origQR) throws DataOperationsException {
		if( CurrentQueryResults.getNumberOfColumns() != origQR.getNumberOfColumns() )
			throw new DataOperationsException("The row to be added is not a complete row.");
	}
	
	/**
	 * The function append a row of data to the complete data set.  This will not
	 * append a row if the columns of the row do not match with the original data set.
	 * @param dataRow A QueryResults object consisting of a single row worth of data.
	 * @throws DataOperationsException Appending a row of data that does not have the columns the dataset has.
	 */
	public void appendRow(QueryResults dataRow) throws DataOperationsException {
	
		try {
			if (isCurrentQueryResultsSet() != true) {
				return;
			}
	
			InitializeCurrentQueryResults(dataRow);
		
			CheckColumnAggreementAndSingletonRow(dataRow);
			
			// Each cell goes to the end of the column with the same ID.
			Enumeration keys = dataRow.columns.keys();
			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				((Column) CurrentQueryResults.columns.get(id)).cells.addAll(((Column) dataRow.columns.get(id)).cells);
			}
		} catch (DataOperationsException e) {
			throw e;
		}
	}
	/**
	 * The function append a row of data to the complete data set.  Like appendRow,
	 * it initializes an empty data set with the columns of the dataRow.
	 * This will also check to make sure the row is completely filled.
	 * @param dataRow A QueryResults object consisting of a single row worth of data.
	 * @throws DataOperationsException Appending a row of data that does not have the columns the dataset has.
	 */
	public void appendCompleteRow(QueryResults dataRow) throws DataOperationsException {
		try {
			if (isCurrentQueryResultsSet() != true)		
				return;

			InitializeCurrentQueryResults(dataRow);
			CheckColumnAggreementAndSingletonRow(dataRow);
			CheckRowCompleteness(dataRow);
			
			Enumeration keys = dataRow.columns.keys();
			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				((Column) CurrentQueryResults.columns.get(id)).cells.addAll(((Column) dataRow.columns.get(id)).cells);
			}
		} catch (DataOperationsException e) {
			throw e;
		}
	}


	
	/**
	 * The function prepend a row of data to the complete data set.  This will not
	 * prepend a row if the columns of the row do not match with the original data set.
	 * @param dataRow A QueryResults object consisting of a single row worth of data.
	 * @throws DataOperationsException Prepending a row of data that does not have the columns the dataset has.
	 */	
	public void prependRow(QueryResults dataRow) throws DataOperationsException {
		try {
			if (isCurrentQueryResultsSet() != true)
				return;

			InitializeCurrentQueryResults(dataRow);		
			CheckColumnAggreementAndSingletonRow(dataRow);
			
			// Index 0 places the row's cell before all existing cells of each column.
			Enumeration keys = dataRow.columns.keys();
			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				((Column) CurrentQueryResults.columns.get(id)).cells.addAll(0, ((Column) dataRow.columns.get(id)).cells);
			}
		} catch (DataOperationsException e) {
			throw e;
		}
	}
	/**
	 * The function prepend a row of data to the complete data set.  This will not
	 * prepend a row if the columns of the row do not match with the original data set.
	 * This will also check to make sure the row is completely filled.
	 * @param dataRow A QueryResults object consisting of a single row worth of data.
	 * @throws DataOperationsException Prepending a row of data that does not have the columns the dataset has.
	 */	
	public void prependCompleteRow(QueryResults dataRow) throws DataOperationsException {
		try {
			if (isCurrentQueryResultsSet() != true)
				return;		

			InitializeCurrentQueryResults(dataRow);
			CheckColumnAggreementAndSingletonRow(dataRow);
			CheckRowCompleteness(dataRow);
			
			Enumeration keys = dataRow.columns.keys();
			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				((Column) CurrentQueryResults.columns.get(id)).cells.addAll(0, ((Column) dataRow.columns.get(id)).cells);
			}
		} catch (DataOperationsException e) {
			throw e;
		}
	}
	
	/**
	 * The function inserts a row of data to the complete data set. The number indicates
	 * where the new row will be placed in the set.  This will not
	 * insert a row if the columns of the row do not match with the original data set.
	 * @param dataRow A QueryResults object consisting of a single row worth of data.
	 * @param location an int to indicate where to place the new row
	 * @throws DataOperationsException Inserting a row of data that does not have the columns the dataset has.
	 */
	public void insertRowAtRowN(QueryResults dataRow, int location) 
	throws DataOperationsException {
		try {
			if (isCurrentQueryResultsSet() != true)
				return;

			InitializeCurrentQueryResults(dataRow);		
			CheckColumnAggreementAndSingletonRow(dataRow);

			// location is a 0-based index; a column's list throws IndexOutOfBoundsException when
			// it is negative or above that column's size, and a location equal to the size
			// appends. Columns are changed one by one, so such a failure leaves earlier columns
			// already extended.
			Enumeration keys = dataRow.columns.keys();

			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				((Column) CurrentQueryResults.columns.get(id)).cells.addAll(location, ((Column) dataRow.columns.get(id)).cells);
			}
		} catch (DataOperationsException e) {
			throw e;
		}
	}
	/**
	 * The function inserts a row of data to the complete data set. The number indicates
	 * where the new row will be placed in the set.  This will not
	 * insert a row if the columns of the row do not match with the original data set.
	 * This will also check to make sure the row is completely filled.
	 * @param dataRow A QueryResults object consisting of a single row worth of data.
	 * @param location an int to indicate where to place the new row
	 * @throws DataOperationsException Inserting a row of data that does not have the columns the dataset has.
	 */
	public void insertCompleteRowAtRowN(QueryResults dataRow, int location) 
	throws DataOperationsException {
		try {
			if (isCurrentQueryResultsSet() != true)
				return;

			InitializeCurrentQueryResults(dataRow);
			CheckColumnAggreementAndSingletonRow(dataRow);
			CheckRowCompleteness(dataRow);
			
			// Same insertion rules as insertRowAtRowN.
			Enumeration keys = dataRow.columns.keys();

			while (keys.hasMoreElements()) {
				String id= (String) keys.nextElement();
				((Column) CurrentQueryResults.columns.get(id)).cells.addAll(location, ((Column) dataRow.columns.get(id)).cells);
			}

		} catch (DataOperationsException e) {
			throw e;
		}
	}	
	
	/**
	 * The function removes the first row (0) of data from the original dataset
	 * @throws DataOperationsException if no QueryResults has been set.
	 */
	public void removeFirstRow() throws DataOperationsException 
	{
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");

		// remove(0) on a column with no cells throws IndexOutOfBoundsException rather than
		// DataOperationsException.
		Enumeration keys = CurrentQueryResults.columns.keys();
		while (keys.hasMoreElements()) {
			String id= (String) keys.nextElement();
			((Column) CurrentQueryResults.columns.get(id)).cells.remove(0);
		}
	}  

	/**
	 * The function removes the last row of data from the original dataset
	 * @throws DataOperationsException if no QueryResults has been set.
	 */
	public void removeLastRow() throws DataOperationsException
	{
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");

		// Each column loses its own last cell, so columns of unequal length lose cells of
		// different rows.
		Enumeration keys = CurrentQueryResults.columns.keys();
		while (keys.hasMoreElements()) 
		{
			String id= (String) keys.nextElement();
			((Column) CurrentQueryResults.columns.get(id)).cells.remove
			(((Column) CurrentQueryResults.columns.get(id)).cells.size()-1);
		}
	}

	
	/**
	 * The function removes the Nth row of data from the original dataset
	 * @param number An int indicating the row to remove, counted from 1
	 * @throws DataOperationsException if no QueryResults has been set.
	 */
	public void removeNthRow(int number) throws DataOperationsException
	{
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");
		
		// number counts from 1, so number 3 removes index 2. A number of 0, or one beyond a
		// column's size, throws IndexOutOfBoundsException.
		Enumeration keys = CurrentQueryResults.columns.keys();
		
		while (keys.hasMoreElements()) 
		{
			String id= (String) keys.nextElement();
			((Column) CurrentQueryResults.columns.get(id)).cells.remove(number-1);
		}
	}

	/**
	 * Removes the first count cells from every column that is neither
	 * VARCHAR nor DATE and holds more than count cells.
	 * @param count The count number indicates how many rows to remove
	 * @throws DataOperationsException if no QueryResults has been set.
	 */
	public void removeNonVarcharFirstRows(int count) throws DataOperationsException 
	{		
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");
		
		ArrayList cells;
		Column column;
		
		Enumeration keys = CurrentQueryResults.columns.keys();

		while (keys.hasMoreElements()) 
		{
			String id= (String) keys.nextElement();
			column = (Column) CurrentQueryResults.columns.get(id);

			// We always want to leave at least one cell in the column
			// Date and Varchar column types are left untouched.  
			if(
					column.getType().equals("VARCHAR") != true
					&& column.getType().equals("DATE") != true
					&& column.getPopulation() > 1
					&& column.getPopulation() > count
			)
			{	
				cells = column.getCells();	
				
				// With count 2, a NUMBER column whose population exceeds 2 loses its first two
				// cells while VARCHAR and DATE columns lose none, so cell counts can differ
				// between columns afterwards.
				for(int i=0 ; i < count ; i++) 
					cells.remove(0);
			}
		}
	}

	/**
	 * This function is needed by the interface of SingleQueryResultsSink but it does nothing
	 * in this instance.
	 */
	public void setXMLDocument(String XMLDocument) throws ReportException
	{
	}

	/**
	 * For each of the given columns, discards all cells but the last one.
	 * @param colIDs The IDs of the columns to crop
	 * @throws DataOperationsException If the column does not exist in the QueryResults.
	 */
	public void cropColumns(ArrayList colIDs) 
	throws DataOperationsException
	{
		String colID;
		
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");
				
		// Columns listed before a missing ID are already cropped when the exception is thrown.
		// Columns not listed keep all their cells.
		for(int j = 0; j < colIDs.size() ; j++)
		{
			colID = (String) colIDs.get(j);

			if(CurrentQueryResults.isColumn(colID) != true)
			{
				throw new DataOperationsException
				("Column: " + colID + " does not exist in the QueryResults to be worked on");
			}
						
			// Keeps the last cell: cells a, b, c leave only c. An empty column stays empty.
			Column column = (Column) CurrentQueryResults.columns.get(colID);

			// Leave one row in the data set
			while(column.cells.size() > 1)
			{
				column.cells.remove(0);
			}
		}
	}

	/**
	 * Removes the column with the given id together with its data.
	 * @param colID The column id to be removed.
	 * @throws DataOperationsException If the column does not exist in the QueryResults.
	 */
	public boolean removeColumnByID(String colID) throws DataOperationsException {
		if(CurrentQueryResults == null)
			throw new DataOperationsException("No QueryResults has been set to be modified.");

		// Returns true or throws; it never returns false.
		if(CurrentQueryResults.isColumn(colID) == true)
		{
			// Removes the column only from this table; the source keeps its own table because
			// copy() clones it.
			CurrentQueryResults.columns.remove(colID);
			return true;
		}
		else
			throw new DataOperationsException("Column " + colID + " does not exist to be deleted.");
	}

	/**
	 * <p>
	 * Concatenate these QueryResults together.
	 * All QueryResults that are to be concatenated must have same number of columns with same IDs.
	 * The order of concatenation is not defined, therefore the user 
	 * should not use this function if they want a specific order to the output
	 * </p>
	 * <p>
	 * The cells of columns with the same ID are appended into one column.
	 * A NUMBER column takes over a differing type of a column with the same ID.
	 * </p>
	 * @param QRs The ArrayList of QueryResults that contains the data.
	 * @return A QueryResults containing the concatenated data
	 * @throws DataOperationsException if columns are mismatched or the list is empty
	 */
	public QueryResults quickConcat(ArrayList QRs)
	throws DataOperationsException, ReportException 
	{
		Enumeration ids;
		QueryResults tempQR = new QueryResults();
		Column col = new Column("temp", "NUMBER");
		Column currCol;
		Hashtable colsWithCount;
		// The previous data set is discarded before any check, so it is gone even when the method
		// throws.
		CurrentQueryResults = new QueryResults();
		QueryResults newRow;
		QueryResults origQR;
		Iterator qrIter = QRs.iterator();

		// Maps each column ID to the number of later QueryResults that contained it. The counts
		// are Doubles holding small whole numbers, so exact comparison works.
		colsWithCount = new Hashtable();

		// Checks to see if this table has all the columns that QR_n has also.
		if( qrIter.hasNext() )
		{
			newRow = (QueryResults) qrIter.next(); 
			Double count = new Double(0.00);
			
			ids = newRow.columns.elements();

			while(ids.hasMoreElements()) 
			{
				col = (Column) ids.nextElement();
				colsWithCount.put(col.getID(), count);
			}

			// Example with columns A and B: after the second QueryResults both counts are 1, and
			// after the third both are 2. If the third lacks B, A is 2 and B is 1, and the check
			// throws. A new ID also throws at once. With a single QueryResults nothing
			// is checked.
			while(qrIter.hasNext())
			{
				newRow = (QueryResults) qrIter.next();
				ids = newRow.columns.elements();

				while(ids.hasMoreElements())
				{
					col = (Column) ids.nextElement();
					
					count = (Double) colsWithCount.get(col.getID());
					
					if(count != null)
					{
						double dCount =  count.doubleValue() + 1;
						colsWithCount.put
						(
							col.getID(), 
							new Double(dCount)
						);
					}
					else
					{
						colsWithCount.put
						(
							col.getID(), 
							new Double(0.00)
						);
						throw new DataOperationsException
						("Columns are not common across all QueryResults.");
					}
				}

				// All counts must equal the count of the last column read
				count = (Double) colsWithCount.get(col.getID());
				
				ids = colsWithCount.elements();
				while (ids.hasMoreElements())
				{
					double dCount =  ((Double) ids.nextElement()).doubleValue();

					if (count.doubleValue() != dCount)
						throw new DataOperationsException
						("Columns are not common across all QueryResults.");
				}
			}

			// Second pass in list order, so each column's cells follow the order of the list.
			qrIter = QRs.iterator();

			while(qrIter.hasNext()) 
			{
				origQR = (QueryResults) qrIter.next();
				
				ids = origQR.columns.elements();
				
				while(ids.hasMoreElements()) 
				{
					col = (Column) ids.nextElement();

					if(!CurrentQueryResults.isColumn(col.getID()))
						CurrentQueryResults.makeColumn(col.getID(), col.getType());

					currCol = (Column) CurrentQueryResults.columns.get(col.getID());

					// A NUMBER column takes the first differing type; any other type is kept.
					// Example: NUMBER then VARCHAR gives VARCHAR, while VARCHAR then NUMBER stays
					// VARCHAR.
					if( 
						currCol.getType().equals("NUMBER") 
						&& !currCol.getType().equals(col.getType())
					)
					{
						currCol.type = col.getType();
					}
					
					currCol.cells.addAll( col.cells );
					
					CurrentQueryResults.columns.put(col.getID(), currCol);
				}
			}
		}
		else
		{
			// An empty list is rejected here, while the two-argument version returns an empty
			// result.
			throw new DataOperationsException
			("Nothing to be Concatted.  Please supply a valid ArrayList");
		}
		
		return CurrentQueryResults;
	}






	/**
	 * <p>
	 * Concatenate these QueryResults together.
	 * The order of concatenation is not defined.
	 * All QueryResults that are to be concatenated must have the same column IDs.
	 * </p>
	 * <p>
	 * The cells of all common columns are appended into one column; for the columns whose IDs
	 * are specified as independent variables only the cells of the last QueryResults are taken.
	 * </p>
	 * @param QRs The ArrayList of QueryResults that contains the data.
	 * @param independentVars    independent variables used as many to one conversion key
	 * @return A QueryResults containing the concatenated data
	 * @throws DataOperationsException if Input data does not have common columns
	 */
	public QueryResults quickConcat( ArrayList QRs, ArrayList independentVars ) throws DataOperationsException, ReportException 
	{
		CurrentQueryResults = new QueryResults();
		// Runs after the reset, so a column mismatch still leaves an empty data set.
		this.checkIdenticalColumns(QRs);

		int arraySize = QRs.size();
		
		if(QRs.isEmpty()) return CurrentQueryResults;

		
		for(int numQR = 0; numQR < arraySize ; numQR++)
		{
			Enumeration ids = ((QueryResults)QRs.get(numQR)).columns.elements();

			while(ids.hasMoreElements()) 
			{
				Column col = (Column) ids.nextElement();
				String colID = col.getID();

				if(!CurrentQueryResults.isColumn(colID))
				{
					CurrentQueryResults.makeColumn(colID, col.getType());
				}

				// Independent-variable columns take cells only from the last QueryResults.
				// Example: three inputs of 4 rows each give 12 cells in the other columns but only
				// 4 in these.
				if(independentVars.contains(colID))
				{
					// We need to make sure that the last QR that
					// comes in has all the data added for indep vars
					if( numQR == arraySize-1)
						( (Column) CurrentQueryResults.columns.get(colID) ).cells.addAll(col.cells);
				} 
				else
				{
					Column currCol = (Column) CurrentQueryResults.columns.get(colID);
					
					currCol.cells.addAll( col.cells );
					
					// Same type rule as the one-argument version, applied here after the cells are
					// added.
					if( 
						currCol.getType().equals("NUMBER") 
						&& !currCol.getType().equals(col.getType())
					)
					{
						currCol.type = col.getType();
					}
				}
			}
		}
		return CurrentQueryResults;
	}

	/**
	 * Checks that every QueryResults in the list has exactly the column IDs of the first one.
	 * @throws DataOperationsException if the columns differ
	 */
	private void checkIdenticalColumns(ArrayList QRs) throws DataOperationsException
	{
		HashSet colIDs = new HashSet();
		
		if(!QRs.isEmpty())
		{
			int numQR = 0;
			Enumeration keys = ((QueryResults)QRs.get(numQR)).columns.keys();
			while(keys.hasMoreElements())
			{
				colIDs.add((String) keys.nextElement());
			}
			
			// Starts at the first entry again, which matches itself. Keys of one table are unique,
			// so holding only known IDs, and as many of them, means the same ID set.
			for(; numQR < QRs.size(); numQR++)
			{
				Enumeration qrKeys = ((QueryResults)QRs.get(numQR)).columns.keys();
				int colCount = 0;
				while(qrKeys.hasMoreElements())
				{
					if(!colIDs.contains((String) qrKeys.nextElement()))
						throw new DataOperationsException
						("Columns are not common across all QueryResults.");
					colCount++;
				}
				if(colCount != colIDs.size())
					throw new DataOperationsException
					("Columns are not common across all QueryResults.");
			}
		}
	}
	
}
