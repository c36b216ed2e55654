/*
 * Converts a web server's text state into one of the StatusTypes codes.
 */
package com.syrerio.report.wcm.status;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;

public class WebServerStatusFinderVisitor extends StatusFinderVisitor{

  public static final String WEBSERVER_UP = "Running";
  public static final String WEBSERVER_DOWN = "Not Running";

  public WebServerStatusFinderVisitor(){
  }

  /**
   * Matching is exact and case-sensitive. "Running" gives UP and "Not Running" gives DOWN, while
   * "running" or any other text gives NO_STATUS.
   */
  public String determineNewStatus(CellValue cv) throws ReportException{
  	
	String cellValuestring = cv.getValue().toString();
	String newStatus;

    if (cellValuestring.equals(WebServerStatusFinderVisitor.WEBSERVER_UP)) {
		newStatus = StatusTypes.UP;
	}
	else if(cellValuestring.equals(WebServerStatusFinderVisitor.WEBSERVER_DOWN)){
		newStatus = StatusTypes.DOWN;
	}
	else{
		newStatus = StatusTypes.NO_STATUS;
	}
	return newStatus;
  }

}
