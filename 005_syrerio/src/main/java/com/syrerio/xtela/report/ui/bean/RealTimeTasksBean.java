/*
 * Builds the real-time task list for the report UI and gives each endpoint of each task a request
 * string for its report view. update() loads the tasks through WCMQuery, walks each task's
 * endpoint list and picks the view from the task type; getTaskList() then hands back the list as
 * last loaded. Until update() runs, getTaskList() returns the initial empty list. The task,
 * endpoint and request fields are scratch state reused across loop iterations rather than bean
 * properties.
 */
package com.syrerio.xtela.report.ui.bean;

import com.ibm.logging.Gate;
import com.ibm.logging.IRecordType;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.wcm.om.ReportEndpointInfo;
import com.syrerio.report.wcm.om.ReportTasksTableInfo;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;
import com.syrerio.xtela.report.ui.util.RequestObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RealTimeTasksBean implements ReportUIConstants, IRecordType {

	private List taskList = new ArrayList();
	private ReportTasksTableInfo task;
	private List endpointList = new ArrayList();
	private ReportEndpointInfo endpoint;
	private WCMQuery wcmq;
	private RequestObject request;
	private TraceLogger tracer = TracerFactory.getTracer("gui");

	public RealTimeTasksBean() {
		wcmq = new WCMQuery();
	}// end contructor

	/*
	 * Retrieves the information of the available tasks in the DB.
	 */
	public void update() {

		if (((Gate)tracer).isLogging())
		{
			((Logger)tracer).text(128L, this, "update", "entered");
		} 

		// Get the real-time tasks.
		try {
			// If either exception is thrown it is only printed, so taskList keeps its earlier
			// value (the initial empty list or the previous successful load) and the loop below
			// runs over that.
			taskList = wcmq.getWCMReportTasks(0);
		} catch (ReportException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		/* For each task get the endpoints and set their request string. */
		for (int i = 0; i < taskList.size(); i++) {
			// Gets the taskList item.			
			task = (ReportTasksTableInfo) taskList.get(i);

			if (((Gate)tracer).isLogging())
			{
				((Logger)tracer).text(1048576L, this, "update", "ID: {0} Name: {1} Description: {2} Type: {3}", new Object[]{task.getTaskID(), task.getTaskName(), task.getTaskDesc(), task.getTaskType()});  
			}

			// Returns the list of endpoints
			endpointList = task.getReportInfoList();

			// For each endpoint, set the request string.
			for (int j = 0; j < endpointList.size(); j++) {
				// Each entry of the task's report info list is cast to ReportEndpointInfo, so any
				// other entry type stops update() with a ClassCastException.
				endpoint = (ReportEndpointInfo) endpointList.get(j);

				// If the task is Apache, then create the request string.
				if (task.getTaskType().equals(Task.APACHEMONITORINGTASK)) {					
					// All four task types build the request the same way, with the endpoint ID,
					// the task ID, "TWO_HOURS" and an empty final argument; only the view differs.
					// For example, an Apache task gives each of its endpoints the view
					// "ApacheSRealTime".
					request = new RequestObject("com.syrerio.xtela.report.ui.web.task.GenericReports",
							                                             endpoint.getEndpointID(),
					                                                     task.getTaskID(),
					                                                     "TWO_HOURS",
					                                                     "ApacheSRealTime",
					                                                     "");
					// The endpoint stores the string form of the RequestObject, not the object
					// itself.
					endpoint.setRequest(request.toString());
				} // If the task is System, then create the request string.
				else if (task.getTaskType().equals(Task.SYSTEMMONITORINGTASK)) {
					request = new RequestObject("com.syrerio.xtela.report.ui.web.task.GenericReports",
                                                                             endpoint.getEndpointID(),
                                                                             task.getTaskID(),
                                                                             "TWO_HOURS",
                                                                             "SystemMRealTime",
                                                                             "");
					endpoint.setRequest(request.toString());
				} // If the task is IIS, then create the request string.
				else if (task.getTaskType().equals(Task.IISMONITORINGTASK)) {
					request = new RequestObject("com.syrerio.xtela.report.ui.web.task.GenericReports",
                                                                             endpoint.getEndpointID(),
                                                                             task.getTaskID(),
                                                                             "TWO_HOURS",
                                                                             "IISSRealTime",
                                                                             "");
					endpoint.setRequest(request.toString());
				} // If the task is a WAS JVM, then create the request string.
				else if (task.getTaskType().equals(Task.WASMONITORINGTASK)) {
					request = new RequestObject("com.syrerio.xtela.report.ui.web.task.GenericReports",
                                                                             endpoint.getEndpointID(),
                                                                             task.getTaskID(),
                                                                             "TWO_HOURS",
                                                                             "WASJVMRealTime",
                                                                             "");
					endpoint.setRequest(request.toString());
				}

				// When the task type matches none of the four branches, request is still null
				// here, so the trace shows null and the endpoint's request is left unchanged.
				if (((Gate)tracer).isLogging())
				{
					((Logger)tracer).text(1048576L, this, "update", "Request: {0}", new Object[]{request});  
				}
				// Clearing request stops an endpoint with an unmatched task type from logging the
				// request built for the previous endpoint.
				request = null;

			}
		}

		
		if (((Gate)tracer).isLogging())
		{
			((Logger)tracer).text(256L, this, "update", "exited");
		}

	}

	/**
	 * @return List that contains the real-time task info.
	 */
	public List getTaskList() {
		// This returns the field itself, so a caller holding it sees the endpoint requests set by
		// update(). A later successful update() replaces the field, and references taken earlier
		// keep pointing at the old list.
		return taskList;
	}
}// end RealTimeTasksBean
