package com.syrerio.report.common.data;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * <p>
 * Represents the results of a query and data in the ABstracted Representation.
 * It is composed of columns indexed by unique id.
 * </p>
 * <p>
 * In all columns of Query Results #number of cells have to be equal!!!
 * </p>
 */
public class QueryResults implements Visitable {

	/**
	 * Maps column ID to Column. Hashtable accepts no null key, so a lookup with a null ID throws
	 * NullPointerException. Its enumeration order is unspecified, and that order decides column
	 * order wherever columns are enumerated.
	 */
	Hashtable columns = new Hashtable();

	String id;
	String lbl;

	/**
	 * construct an instance.
	 */
	public QueryResults() {

	}

	/**
	 * construct an instance with a unique id for this query result.
	 * @param id the uid
	 */
	public QueryResults(String id) {
		this.id = id;
	}
	
	/**
	 * construct an instance with a unique id for this query result.
	 * described by the lbl parameter
	 * @param id the uid
	 * @param lbl the label
	 */
	public QueryResults(String id, String lbl) {
		this.id = id;
		this.lbl = lbl;
	}

	/**
	 * The QueryResults itself is visited before its columns.
	 */
	public void accept(QueryResultsVisitor v) throws ReportException {
		v.visit(this);
		
		Enumeration colums = columns.elements();
		while (colums.hasMoreElements()) {
			Column element = (Column) colums.nextElement();
			element.accept(v);
		}	
	}

	/**
	 * set an id.
	 * @param x the id
	 */
	public void setID(String x) {
		id = x;
	}

	/**
	 * return the id.
	 * @return the id or null
	 */
	public String getID() {
		return id;
	}

	/**
	 * set a lbl.
	 * @param x the lbl
	 */
	public void setLabel(String x) {
		lbl = x;
	}

	/**
	 * return the lbl
	 * @return the lbl or null.
	 */
	public String getLabel() {
		return lbl;
	}

	public void addCell(String colID, CellValue value) throws ReportException {
		// Long.MIN_VALUE is passed as the timestamp when none is given.
		makeCell(colID, null, null, null, value, Long.MIN_VALUE);
	}

	public void addCell(String colID, CellValue value, long ts)
		throws ReportException {
		makeCell(colID, null, null, null, value, ts);
	}

	public void addCell(String colID, String cellLbl, CellValue value, long ts)
		throws ReportException {

		makeCell(colID, null, null, cellLbl, value, ts);
	}

	public void addCell(String colID, String cellLbl, CellValue value)
		throws ReportException {
		makeCell(colID, null, null, cellLbl, value, Long.MIN_VALUE);
	}

	public void addCell(
		String colID,
		String type,
		String id,
		String lbl,
		CellValue value)
		throws ReportException {

		makeCell(colID, type, id, lbl, value, Long.MIN_VALUE);

	}

	/**
	 * The cell ID defaults to the column ID. A missing column is created here with colType, which
	 * most overloads pass as null, and without the UNKNOWN check that makeColumn applies.
	 */
	private void makeCell(
		String colID,
		String colType,
		String cellID,
		String cellLbl,
		CellValue value,
		long ts)
		throws ReportException {
		if (colID == null)
			throw new ReportException("id cannot be null");
		if (value == null)
			throw new ReportException("cell value cannot be null");

		if (cellID == null)
			cellID = colID;

		Column c = (Column) columns.get(colID);
		if (c == null) {
			c = new Column(colID, colType);
			columns.put(colID, c);
		}

		c.addCell(cellID, cellLbl, value, ts);
	}
	
   /**
	* Returns a new QueryResults holding only the column of the specified ID.
	* @param colID column ID
	* @return the new QueryResults
	* @throws ReportException if the column does not exist
	*/
	
	public QueryResults getColumnFromID(String colID) throws ReportException {
		
		if(columns.get(colID) == null)
				throw new ReportException ("Column does not exist");
		
		Column col = (Column)columns.get(colID);
		
		ArrayList celli = col.getCells();

		QueryResults toret = new QueryResults();

		if (col.getType() == null)
			toret.columns.put(col.getID(), new Column(col.getID(), null));
		else
			toret.makeColumn(col.getID(),
						 col.getType());
		CellValue aCellCV;
		
		// Cells are rebuilt with ID, value and timestamp only; neither cell labels nor the column
		// label are carried over.
		for (int i = 0; i < celli.size(); i++) {
			Cell aCell = (Cell) celli.get(i);
			aCellCV = aCell.getValue();
			toret.makeCell(col.getID(), col.getType(), aCell.getID(), null, aCellCV, aCell.getTimestamp());
		}

		return toret;
	}
	
	/**
	 * Returns a new QueryResults holding only the columns of the specified IDs.
	 * @param colIDs column IDs
	 * @return the new QueryResults
	 * @throws ReportException if a column does not exist
	 */
	public QueryResults getColumnsFromID(List colIDs) throws ReportException {
		QueryResults toret = new QueryResults();
		
		for(int i = 0; i < colIDs.size(); i++) {
			if(columns.get(colIDs.get(i)) == null)
				throw new ReportException ("Column " + colIDs.get(i) + " does not exist");
			
			Column col = (Column)columns.get(colIDs.get(i));
			if (col.getType() != null)
				toret.makeColumn(col.getID(),
					 col.getType());	
			// Replaces the column just made with this object's own instance, so the result shares
			// cells with this QueryResults.
			toret.columns.put(col.getID(),col);
		}
		
		return toret;
	}
	
	
	/**
	 * Make a copy. 
	 * The column table is cloned, 
	 * but the contained Column instances are shared 
	 * @return the copy
	 
	*/
	public QueryResults copy() {
		QueryResults toret = new QueryResults();
		// Shallow clone: adding or removing columns on the copy leaves this one unchanged, but
		// cell changes reach both.
		toret.columns = (Hashtable) this.columns.clone();

		if (id != null)
			toret.id = new String(id);
		if (lbl != null)
			toret.lbl = new String(lbl);
		return toret;

	}

	/**
	 * Return means return number of columns.
	 * @return number of columns.
	 
	*/
	public int getNumberOfColumns() {
		return columns.size();

	}

	public void makeColumn(String colID, String type) throws ReportException {
		makeColumn(colID, null, type);
	}
	
	public void makeColumn(String colID,String colLabel, String type) throws ReportException 
	{
		// An existing column is kept as is, and its type and label are not updated. A null type
		// for a new column throws NullPointerException.
		Column c = (Column) columns.get(colID);

		if (c == null) 
		{
			if(type.equals("UNKNOWN"))
				throw new ReportException("Can't makeColumn with UNKNOWN_TYPE");
			c = new Column(colID,colLabel, type);
			columns.put(colID, c);
		}
	}

	/**
	 * <p>
	 * inquiry for a column. 
	 * </p>
	 * @return true if a column of that <code>id</code> is in this QR, false otherwise.
	 */
	public boolean isColumn(String id) {
		Object column = null;

		column = columns.get(id);

		if (column == null) {
			return false;
		} 
		return true;
	}
	
	/**
	* Create String representation of object 
	* that is easy for debuging.
	*/

	public String toString() {
		int i = 0;
		String toret = "";
		
		toret += "******************\n";
		toret += "QueryResults: \n";

		Column nextColumn;
		ArrayList cellContents = new ArrayList();
		Cell next;

		Enumeration keys = columns.keys();
		
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			nextColumn = (Column) columns.get(key);
			toret += "Column ID: " + nextColumn.getID() + "     " + "Type: " + nextColumn.getType() + "\n";
			cellContents = nextColumn.getCells();

			for (i=0; i < cellContents.size(); i++)
			{
				next = (Cell) cellContents.get(i);
				toret += "ID: " + next.getID() + " ";
				toret += " Label: " + next.getLabel() + " ";
				toret += " Value: " + next.getValue() + " ";
				toret += " Timestamp: " + next.getTimestamp() + "\n";				
			}
		}
		return toret;
	}
	
	/**
	 * Compares only the column tables; id and label are ignored.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof QueryResults))
			return false;
		QueryResults a = this;
		QueryResults b = (QueryResults) o;
		// check if both have same number of columns
		if (a.columns.size() != b.columns.size())
			return false;

		Enumeration keys = a.columns.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();

			Column col1 = (Column) a.columns.get(key);
			Column col2 = (Column) b.columns.get(key);

			if (col2 == null)
				return false;

			if (!col1.equals(col2))
				return false;
		}
		
		return true;
	}
}
