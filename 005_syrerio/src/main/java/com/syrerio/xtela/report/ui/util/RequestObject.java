package com.syrerio.xtela.report.ui.util;

import com.syrerio.xtela.report.ui.resources.ReportUIConstants;

/**
 * This class is responsible for building the request URL
 * for a given report data request.
 */
public class RequestObject implements  ReportUIConstants {
	
	private String task;
	private String endpointID;
	private String taskID;
	private String reportType;
	private String view;
	private String date;
	
	/**
	 * Constructor which sets the passed attributes.
	**/
	public RequestObject(String task, String endpointID, String taskID, String reportType, String view, String date) {
		this.task = task;
		this.endpointID = endpointID;
		this.taskID = taskID;
		this.reportType = reportType;
		this.view = view;
		this.date = date;
	}
	
	//Build the request string.
	public String toString(){
		// Fields are inserted as given, and a null field appears as the text "null". For example,
		// task "show" and date "5" give "...UITaskService?task=show&endpointID=...&date=5".
		return new String( "com.syrerio.xtela.core.ui.web.task.UITaskService?task=" + task + "&" +
				"endpointID" + "=" + endpointID + "&" +
				"taskID" + "=" + taskID + "&" +
				"reportType" + "=" + reportType + "&" +
				"view" + "=" + view + "&" +
				"date" + "=" + date );
	}
}
