package com.syrerio.report.wcm.status;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;

/**
 * Copies nothing. Cell and column visits do nothing, the input QueryResults is kept as is, and the
 * status is always NO_STATUS.
 */
public class SystemStatusFinderVisitor extends StatusFinderVisitor{

  public SystemStatusFinderVisitor(){  }

  /**
   * An overload with a parameter, separate from the inherited getNewStatus(); it always returns
   * NO_STATUS.
   */
  public String getNewStatus(CellValue cv) throws ReportException{

	return StatusTypes.NO_STATUS;
  
  }
  
  public String determineNewStatus(CellValue cv) throws ReportException{
	return StatusTypes.NO_STATUS;
  }

  public void visit(Cell cell)throws ReportException{
	//  We need a default SYS Report Flow - or else
  }
  public void visit(Column column)throws ReportException{
	//  We need a default SYS Report Flow - or else
  }
  public void visit(QueryResults qrs)throws ReportException{
	init();
	// getNewQRS then returns the caller's own object, not a copy.
	this.newQRS = qrs;
	//  We need a default SYS Report Flow - or else
  }

}
