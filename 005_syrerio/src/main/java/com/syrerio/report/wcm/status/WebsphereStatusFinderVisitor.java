/*
 * Converts a WebSphere numeric state string into the StatusTypes codes.
 */
package com.syrerio.report.wcm.status;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;

public class WebsphereStatusFinderVisitor extends StatusFinderVisitor{

  public static final String WEBSPHERE_UNKNOWN = "0";
  public static final String WEBSPHERE_DOWN = "1";
  public static final String WEBSPHERE_UP = "2";

  public WebsphereStatusFinderVisitor(){
  }

  /**
   * Compares the cell's string form exactly. "2" gives UP, "1" gives DOWN, and "0" gives
   * NO_STATUS, as does any other string such as " 2" with a leading space or "3".
   */
  public String determineNewStatus(CellValue cv) throws ReportException{
  	
	String cellValuestring = cv.getValue().toString();
	String newStatus;

	if (cellValuestring.equals(WebsphereStatusFinderVisitor.WEBSPHERE_UNKNOWN)) {
		newStatus = StatusTypes.NO_STATUS;
	}
	else if (cellValuestring.equals(WebsphereStatusFinderVisitor.WEBSPHERE_UP)) {
		newStatus = StatusTypes.UP;
	}
	else if(cellValuestring.equals(WebsphereStatusFinderVisitor.WEBSPHERE_DOWN)){
		newStatus = StatusTypes.DOWN;
	}
	else{
		newStatus = StatusTypes.NO_STATUS;
	}
	return newStatus;
  }

}
