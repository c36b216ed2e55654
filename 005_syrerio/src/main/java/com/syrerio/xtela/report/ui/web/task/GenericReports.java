/*
 * Builds one WCM report page from a task, endpoint, report type, view and date. These come from
 * the request or, when the request has no task ID, from values an earlier request stored in the
 * context. Daily, weekly and monthly types load a stored historical XML document, and two-hour
 * reports load the current document. Four- to twenty-four-hour reports merge the results of the
 * last N hours into a new XML document. A missing document shows the matching task list instead,
 * and the report bean is shown through a view chosen by the view parameter.
 */
package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.report.wcm.historical.om.WCMHistoricalQuery;
import com.syrerio.report.wcm.historical.util.XformUtility;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.report.wcm.util.QueryResultsUtility;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.report.ui.bean.GenericReportBean;
import com.syrerio.xtela.report.ui.bean.HistoricalTasksBean;
import com.syrerio.xtela.report.ui.bean.RealTimeTasksBean;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;
import com.syrerio.xtela.report.ui.util.ViewFilter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * An implementation of the
 * {@link UITask}
 * object.
 */
 
 
public class GenericReports extends UITask implements ReportUIConstants
{
	/**
	 * Names the query-string parameters; execute reads the same five by name.
	 */
	protected static String[] inputProperties 	= {"taskID","endpointID","reportType", "view", "date"};
	protected static String[] outputProperties	= new String[]{};
	
    /**
     * No-arg constructor.
     */

    public GenericReports()
    {
       super();
    }


	/**
	 * Main method that gets executed when the <code>GenericReports</code> task
	 * is called. These report pages have the same structure but display different
	 * information depending on the initial input values.
	 */
				
	public void execute()
	{				
		String taskID = parameters.getInputProperty("taskID");
		String endpointID = parameters.getInputProperty("endpointID");
		String reportType = parameters.getInputProperty("reportType");
		String view = parameters.getInputProperty("view");
		String date = parameters.getInputProperty("date");
		
		// An empty task ID reuses the values saved in the context, and contextValue turns a
		// missing attribute into an empty string so the equals checks below never meet null.
		if (taskID.equals("")) {
			taskID = contextValue("taskID");
			endpointID = contextValue("endpointID");
			reportType = contextValue("reportType");
			view = contextValue("view");
			date = contextValue("date");
			
			// With no task or endpoint even in the context, the three calendar types pick the
			// historical task list and any other type picks the real-time list.
			if ((taskID.equals("")) || (endpointID.equals(""))) {
				
				if ((reportType.equals("DAILY")) || (reportType.equals("WEEKLY")) || (reportType.equals("MONTHLY"))){
					HistoricalTasksBean historicalBean = new HistoricalTasksBean();
			    	this.setView(REPORT_TASKS_VIEW);
			    	this.setViewBean(historicalBean);
				} else {
					RealTimeTasksBean realBean = new RealTimeTasksBean();
			    	this.setView(REALTIME_TASKS_VIEW);
			    	this.setViewBean(realBean);
				}
			}
		} else {
			// Saving the request's values lets a later request without a task ID show the same
			// report again.
			context.setAttribute("taskID", taskID);
			context.setAttribute("endpointID", endpointID);
			context.setAttribute("reportType", reportType);
			context.setAttribute("view", view);
			context.setAttribute("date", date);
		}
		
        GenericReportBean bean = new GenericReportBean();
		InputStream xmlDocument = null;
		
		try {
			
			if ((reportType.equals("DAILY")) || (reportType.equals("WEEKLY")) || (reportType.equals("MONTHLY"))) {
				
				bean.setHistoricalReport(true);
				WCMHistoricalQuery query = new WCMHistoricalQuery();
				// The date value UNKNOWN selects the overload that takes no date.
				if (date.equals("UNKNOWN")) {
					xmlDocument = query.getHistoricalXMLDocument(endpointID, taskID, reportType);
				} else {
					xmlDocument = query.getHistoricalXMLDocument(endpointID, taskID, reportType, date);
				}
				// With no stored document, the refreshed historical task list is shown instead of
				// the report.
				if (xmlDocument == null) {
					HistoricalTasksBean hbean = new HistoricalTasksBean();
					hbean.update();
					this.setView(REPORT_TASKS_VIEW);
			    	this.setViewBean(hbean);
				} else {
					bean.update(endpointID, taskID, reportType, view, date, xmlDocument);
					this.setViewBean(bean);
				}
				
			} else {
				
				if (reportType.equals("TWO_HOURS")) {
					WCMQuery query = new WCMQuery();
					xmlDocument = query.getXMLDocument(taskID, endpointID);
				} else if ( (reportType.equals("FOUR_HOURS")) ||
							(reportType.equals("EIGHT_HOURS")) ||
							(reportType.equals("TWELVE_HOURS")) ||
							(reportType.equals("TWENTY_FOUR_HOURS"))){
					WCMHistoricalQuery query = new WCMHistoricalQuery();
					String taskType = query.getTaskType(taskID);
					// timeValue turns the type into hours, so TWENTY_FOUR_HOURS fetches the
					// results of the last 24 hours.
					ArrayList queryResultsArray = query.getXMLDocsInLastNHours(taskID, endpointID, timeValue(reportType));
					int i;
					ArrayList realMetricsInQueryResultsArray = new ArrayList();
					// Each result keeps only the real metric columns of the task type, so all
					// results share one metric set before they are joined.
					for (i = 0; i < queryResultsArray.size(); i++){
						com.syrerio.report.common.data.QueryResults qRes = (com.syrerio.report.common.data.QueryResults) queryResultsArray.get(i);
						ArrayList relativeMetrics = QueryResultsUtility.getMetrics(qRes, QueryResultsUtility.getRealMetrics(taskType));
						qRes = qRes.getColumnsFromID(relativeMetrics);
						realMetricsInQueryResultsArray.add(qRes);
					}
					com.syrerio.report.common.data.DataOperations ops = new com.syrerio.report.common.data.DataOperations();
					
					ArrayList countFields = ViewFilter.getCountValuesforView(view);
					
					// Joins the trimmed results with the view's count fields; the ID is set to the
					// endpoint, which is also the key of the table given to the transform.
					com.syrerio.report.common.data.QueryResults qr = ops.quickConcat(realMetricsInQueryResultsArray, countFields);
					qr.setID(endpointID);
					
					Hashtable queryResultsHashTable = new Hashtable();
					queryResultsHashTable.put(endpointID, qr);
					com.syrerio.report.common.data.QueryResults combinedQR = XformUtility.performXform(QueryResultsUtility.operations(), queryResultsHashTable, QueryResultsUtility.getApplicationProperties(taskType));
						
					com.syrerio.report.common.formatter.XMLDataFormatter outputFormatter = new com.syrerio.report.common.formatter.XMLDataFormatter();
					// Cells are written with five significant digits, in the UTF-8 the document declares.
					outputFormatter.setCellValueFormatter(new com.syrerio.report.common.formatter.FiveSigDigitsCellValueFormatter());
					combinedQR.accept(outputFormatter);
					ByteArrayInputStream bis = new ByteArrayInputStream(outputFormatter.getDocument().getBytes(java.nio.charset.StandardCharsets.UTF_8));
					xmlDocument = bis;
				}
				
				// Any report type not named above leaves the document null and so ends on the
				// real-time task list.
				if (xmlDocument == null) {
					RealTimeTasksBean rtbean = new RealTimeTasksBean();
			    	this.setView(REALTIME_TASKS_VIEW);
			    	this.setViewBean(rtbean);
				} else {
					bean.update(endpointID, taskID, reportType, view, date, xmlDocument);
					this.setViewBean(bean);
				}
			}
						
		} catch (SQLException e) {
			// A database error is only printed, and the report bean is not set, so the closing
			// check leaves the view as it was.
			e.printStackTrace();
		} catch (com.syrerio.report.common.ReportException re) {
			// WCMQuery finds no report of the task: its real-time task list, as for a missing document.
			re.printStackTrace();
			RealTimeTasksBean rtbean = new RealTimeTasksBean();
			rtbean.update();
			this.setView(REALTIME_TASKS_VIEW);
			this.setViewBean(rtbean);
		}
		// The view named by the view parameter shows the report's bean; a task list set above stays.
		if (getViewBean() == bean)
			this.setView(ViewFilter.getReportUIView(view));
	}
	
	
    /**
     * Returns the input and output properties for this task, which
     * include all parameters used in the task's URL query string.
     * 
     * @return UITaskInfo The object used to hold the information.
     */
     
    public UITaskInfo getUITaskInfo()
    {
        return new UITaskInfo(inputProperties,outputProperties);
    }
    
    
	public PermissionFacade getPermission()
	{
		// Builds a new permission for the WCM reporting application on each call.
		PermissionFacade app = new PermissionFacade("WCM", "WCMReporting");
		return app;
	}
	
	
	/**
	 * Maps a real-time report type to its window in hours, for example TWELVE_HOURS to 12; an
	 * unknown type falls back to 2.
	 */
	private int timeValue(String reportType){
		
		int n = 0;
		
		if (reportType.equals("TWO_HOURS")) {
			n = 2;
		} else if (reportType.equals("FOUR_HOURS")) {
			n = 4;
		} else if (reportType.equals("EIGHT_HOURS")) {
			n = 8;
		} else if (reportType.equals("TWELVE_HOURS")) {
			n = 12;
		} else if (reportType.equals("TWENTY_FOUR_HOURS")) {
			n = 24;
		} else {
			n = 2;
		}
		return n;
	}
	
	
	/**
	 * Reads a context attribute as a String, giving an empty string when it is absent.
	 */
	private String contextValue(String name){
		Object value = context.getAttribute(name);
		return value == null ? "" : (String) value;
	}
}
