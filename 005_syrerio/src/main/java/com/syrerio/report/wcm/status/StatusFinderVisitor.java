package com.syrerio.report.wcm.status;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;

/**
 * Rebuilds a QueryResults cell by cell, replacing the status cell's value with a status code.
 * visit(QueryResults) must come first: it creates newQRS, which the cell and column visits write
 * into.
 */
public abstract class StatusFinderVisitor implements QueryResultsVisitor{


  protected QueryResults newQRS = null;
  protected String newStatus = null;


/**
 * Name of the cell field that will hold the EP's Status
 */                                
  private String statusFieldName = null;

/**
 * Method used to determine the new Status of the EP (UP, DOWN, etc...).
 * There are different ways of doing this for differnet EP Types...
 */                                
  public abstract String determineNewStatus(CellValue cv) throws ReportException;

/**
 * Clones the cells into a new Query Results object
 */
  public void visit(Cell cell)throws ReportException{

	// While statusFieldName is unset (null), no cell matches, so no value is rewritten and the
	// status stays NO_STATUS.
	if (cell.getID().equals(statusFieldName)){
		// If several cells match, newStatus keeps the last one.
		newStatus = determineNewStatus(cell.getValue());
		// The id, label and timestamp are kept; only the value is replaced by the status code.
		newQRS.addCell(cell.getID(),cell.getLabel(),new CellValue(newStatus),cell.getTimestamp());
	}
	else{
		newQRS.addCell(cell.getID(),cell.getLabel(),cell.getValue(),cell.getTimestamp());
	}
  }
/**
 * Clones the columns into a new Query Results object
 */  
  public void visit(Column column)throws ReportException{
	newQRS.makeColumn(column.getID(),column.getType());
  }
/**
 * Creates a new Query Results object that we can add our new cells to
 * (Status Cell and Possibly timeout Cell (if one exists)
 */
  public void visit(QueryResults qrs)throws ReportException{
	// init() replaces newQRS and resets the status, so one visitor can be reused. A QueryResults
	// taken earlier from getNewQRS is left as it was.
	init();
	newQRS.setID(qrs.getID());
  }
/**
 * Initialize Status Finder - Creates QRS and sets default Status (0)
 */
  protected void init() throws ReportException{
	newQRS = new QueryResults();
	newStatus = StatusTypes.NO_STATUS;
  
  }

  public String getStatusFieldName() {
	return statusFieldName;
  }

  public void setStatusFieldName(String newStatusAttributeName) {
	statusFieldName = newStatusAttributeName;
  }

  public QueryResults getNewQRS() {
	return newQRS;
  }

  public String getNewStatus() {
	return newStatus;
  }
}
