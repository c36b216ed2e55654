package com.syrerio.xtela.report.ui.bean;

import com.ibm.logging.Gate;
import com.ibm.logging.IRecordType;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.wcm.historical.om.HistoricalTaskInfo;
import com.syrerio.report.wcm.historical.om.WCMHistoricalQuery;
import com.syrerio.report.wcm.om.ReportTasksTableInfo;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the request string for each report of each historical task. An instance keeps only the
 * result of its last update call.
 */
public class HistoricalTasksBean implements ReportUIConstants, IRecordType {

	private ArrayList tableList = new ArrayList();
	private List taskList = new ArrayList();
	private ReportTasksTableInfo table;
	private HistoricalTaskInfo task;
	private WCMHistoricalQuery wcmhq;
	private String request;
	private TraceLogger tracer = TracerFactory.getTracer("gui");

	public HistoricalTasksBean() {
		wcmhq = new WCMHistoricalQuery();
	}

	/*
	 * Retrieves the information of the available tasks in the DB.
	 */
	public void update(){
		
		// The gate check means the trace call, and later its argument array, is only built when
		// tracing is on.
		if (((Gate)tracer).isLogging())
		{
			((Logger)tracer).text(128L, this, "update", "entered");
		} 
		
		// Get the tasks
		try {
			// On SQLException the stack trace is printed and tableList keeps its previous
			// contents: empty on the first call, otherwise the last successful result.
			tableList = wcmhq.getHistoricalTasks();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		/* For each task get the reports and set their request string. */
		for(int i=0; i<tableList.size(); i++){
			// Gets the tableList item.			
			table = (ReportTasksTableInfo)tableList.get(i);
			
			if (((Gate)tracer).isLogging())
			{
				((Logger)tracer).text(1048576L, this, "update", "ID: {0} Name: {1} Description: {2} Type: {3}", new Object[]{table.getTaskID(), table.getTaskName(), table.getTaskDesc(), table.getTaskType()});  
			}
			
			// Returns the list of reports
			taskList = table.getReportInfoList();

			// For each report, set the request string.
			for(int j=0; j<taskList.size(); j++){				
				// Only the four task types below get a request. Reports of any other type keep
				// whatever request they already had.
				task = (HistoricalTaskInfo)taskList.get(j);
				
				// If the task is Apache, then create the request string.
				if(table.getTaskType().equals(Task.APACHEMONITORINGTASK)){
					
					// For task ID 12 this gives
					// "...GenericReports&taskID=12&view=ApacheRperSHistorical&date=UNKNOWN". The
					// four branches differ only in the view value.
					request = new String("com.syrerio.xtela.core.ui.web.task.UITaskService?task=com.syrerio.xtela.report.ui.web.task.GenericReports"
									  + "&taskID=" + table.getTaskID()
									  + "&" + "view" + "=" + "ApacheRperSHistorical"
									  + "&" + "date" + "=" + "UNKNOWN");
					task.setRequest(request);
					
				} // If the task is System, then create the request string. 
				else if(table.getTaskType().equals(Task.SYSTEMMONITORINGTASK)){
					request = new String("com.syrerio.xtela.core.ui.web.task.UITaskService?task=com.syrerio.xtela.report.ui.web.task.GenericReports"
							  + "&taskID=" + table.getTaskID()
							  + "&" + "view" + "=" + "SystemMHistorical"
							  + "&" + "date" + "=" + "UNKNOWN");
					task.setRequest(request);
				} // If the task is IIS, then create the request string.
				else if(table.getTaskType().equals(Task.IISMONITORINGTASK)){
					request = new String("com.syrerio.xtela.core.ui.web.task.UITaskService?task=com.syrerio.xtela.report.ui.web.task.GenericReports"
							  + "&taskID=" + table.getTaskID()
							  + "&" + "view" + "=" + "IISRperSHistorical"
							  + "&" + "date" + "=" + "UNKNOWN");
					task.setRequest(request);
				} // If the task is a WAS JVM, then create the request string.
				else if(table.getTaskType().equals(Task.WASMONITORINGTASK)){
					request = new String("com.syrerio.xtela.core.ui.web.task.UITaskService?task=com.syrerio.xtela.report.ui.web.task.GenericReports"
							  + "&taskID=" + table.getTaskID()
							  + "&" + "view" + "=" + "WASJVMHistorical"
							  + "&" + "date" + "=" + "UNKNOWN");
					task.setRequest(request);
				}
			}
		}

		if (((Gate)tracer).isLogging())
		{
			((Logger)tracer).text(256L, this, "update", "exited");
		}

	}// end update

	/**
	 * @return List that contains the table info (access with 'table.<method>')
	 */
	public List getTableList(){
		// Returns the bean's own list, so the caller sees the same object until a later successful
		// update replaces it.
		return tableList;
	}
}
