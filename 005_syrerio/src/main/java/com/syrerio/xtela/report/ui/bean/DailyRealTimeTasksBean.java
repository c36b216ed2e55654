package com.syrerio.xtela.report.ui.bean;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.wcm.om.ReportEndpointInfo;
import com.syrerio.report.wcm.om.ReportTasksTableInfo;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;
import com.syrerio.xtela.report.ui.util.RequestObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WCM tasks with real-time data, as RealTimeTasksBean lists them, each endpoint linked to the
 * real-time report of its last day (TWENTY_FOUR_HOURS), which GenericReports merges from the
 * real-time rows of those hours.
 */
public class DailyRealTimeTasksBean implements ReportUIConstants {

	/** The first report of each task type. */
	private static final Map VIEWS = new HashMap();
	static {
		VIEWS.put(Task.APACHEMONITORINGTASK, "ApacheSRealTime");
		VIEWS.put(Task.SYSTEMMONITORINGTASK, "SystemMRealTime");
		VIEWS.put(Task.IISMONITORINGTASK, "IISSRealTime");
		VIEWS.put(Task.WASMONITORINGTASK, "WASJVMRealTime");
	}

	private List taskList = new ArrayList();

	/*
	 * Retrieves the tasks in the DB and sets the request of each endpoint.
	 */
	public void update() {
		try {
			taskList = new WCMQuery().getWCMReportTasks(0);
		} catch (ReportException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < taskList.size(); i++) {
			ReportTasksTableInfo task = (ReportTasksTableInfo) taskList.get(i);
			String view = (String) VIEWS.get(task.getTaskType());
			List endpointList = task.getReportInfoList();
			for (int j = 0; view != null && j < endpointList.size(); j++) {
				ReportEndpointInfo endpoint = (ReportEndpointInfo) endpointList.get(j);
				endpoint.setRequest(new RequestObject("com.syrerio.xtela.report.ui.web.task.GenericReports",
						endpoint.getEndpointID(), task.getTaskID(), TWENTY_FOUR_HOURS, view, "").toString());
			}
		}
	}

	/**
	 * @return List that contains the real-time task info.
	 */
	public List getTaskList() {
		return taskList;
	}
}
