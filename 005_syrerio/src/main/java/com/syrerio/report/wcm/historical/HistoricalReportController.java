/*
 * Builds daily, weekly and monthly historical reports for monitoring tasks and then purges older
 * real-time report data. execute fetches the task ID list for each period, takes one GMT calendar
 * for "now" and passes it to doReport for each period; doReport recurses so a weekly call first
 * runs the daily pass and a monthly call first runs the weekly pass. For each task and endpoint it
 * keeps only the columns of the task type's metrics, concatenates them, and hands them to the
 * per-application metrics class for the final documents. persistHistoricalData stores those
 * documents compressed, skipping any already stored, and notify broadcasts the run's start and
 * end.
 */
package com.syrerio.report.wcm.historical;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.DataOperations;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.proxy.StringCompressUtility;
import com.syrerio.report.wcm.historical.applications.ApacheHistoricalMetrics;
import com.syrerio.report.wcm.historical.applications.IISHistoricalMetrics;
import com.syrerio.report.wcm.historical.applications.SystemHistoricalMetrics;
import com.syrerio.report.wcm.historical.applications.WASHistoricalMetrics;
import com.syrerio.report.wcm.historical.om.WCMHistoricalQuery;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.report.wcm.util.QueryResultsUtility;
import com.syrerio.xtela.core.framework.event.EventDispatcherService;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.report.HistoricalReportingData;
import com.syrerio.xtela.core.objectmodel.report.ReportAbstractTask;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.Task;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;

public class HistoricalReportController extends ReportAbstractTask {



	public static String GMT = "GMT";
	public static String COMPONENT = "historical";

	/**
	 * Shared query helper created by both constructors and used by execute, doReport and
	 * deleteRealTimeReports.
	 */
	WCMHistoricalQuery whq = null;

	/**
	 * Set only by the String constructor; doReport's loop variable of the same name shadows it.
	 */
	String taskID = "";

	/**
	 * Stays null if init's TracerFactory call throws, yet trace and execute cast it without a null
	 * check, so they rely on init having succeeded.
	 */
	TraceLogger tracer = null;
	boolean debug = true;


	/**
	 * init must run before anything calls trace, because trace dereferences the tracer it creates.
	 */
	public HistoricalReportController()  throws ExecutionFailedException {
		super();
		init();
		whq = new WCMHistoricalQuery();
	}

	public HistoricalReportController(String taskID) throws ExecutionFailedException {
		super(taskID);
		init();
		whq = new WCMHistoricalQuery();
		this.taskID = taskID;
	}

	/**
	 * Writes to standard output on every call, whatever the tracer's logging state.
	 */
	private void debug(String msg){
		System.out.println("[HistoricalReportController] : " + msg);
	}

	/**
	 * In this class 128 marks method entry, 256 exit, 1 information and 4 exceptions; nothing is
	 * written unless the tracer's gate reports logging as enabled.
	 */
	private void trace(long TraceLevel, String Method, String msg){
		if (((com.ibm.logging.Gate)tracer).isLogging()) {
			((com.ibm.logging.Logger)tracer).text(TraceLevel, this, Method, msg);
		 }
	}

	/**
	 * Any failure is swallowed, leaving tracer null.
	 */
	private void init(){
        // Create the Tracer object
		try {
			tracer = TracerFactory.getTracer(COMPONENT);
		} catch (Exception e) {}
	}

	public boolean start() {
        return true;
    }

	public void stop(int cancellationReason) {
	}

	/**
	 * Any exception is logged and rethrown as ExecutionFailedException carrying only its message,
	 * so on failure neither HISTORICAL_TASK_END nor the exit trace is emitted and the purge is
	 * skipped.
	 */
	public void execute() throws ExecutionFailedException {
		trace(128L, "execute", "Entering method execute()");
		try {
			notify("HISTORICAL_TASK_START");
			ArrayList dailyTasks   = whq.getReportTasks(Task.DAILY);
			ArrayList weeklyTasks  = whq.getReportTasks(Task.WEEKLY);
			ArrayList monthlyTasks = whq.getReportTasks(Task.MONTHLY);

			// One calendar is shared by all three passes and the purge, so they compute their
			// windows from the same instant.
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(GMT));

			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL
					,DateFormat.FULL);
			trace(1L, "execute", "Today's date: "+df.format(cal.getTime()));

			// The weekly and monthly calls below also re-run the shorter passes on their own task
			// lists through doReport's recursion.
			doReport(dailyTasks, cal, Task.DAILY);
			doReport(weeklyTasks, cal, Task.WEEKLY);
			doReport(monthlyTasks, cal, Task.MONTHLY);

			// The cutoff is the start of the daily window, so the real-time data the daily pass
			// just read is not deleted.
			deleteRealTimeReports(cal);
			notify("HISTORICAL_TASK_END");
		} catch (Exception e) {
			if (((com.ibm.logging.Gate)tracer).isLogging()) {
				((com.ibm.logging.Logger)tracer).exception(4L, this, "execute", e);
			 }
			throw new ExecutionFailedException(e.getMessage());
		}
		trace(256L, "execute", "Exiting method execute()");
	}

	/* Do report is the control method calling all the other API's
	 * to create daily, weekly and monthly reports
	 * Warning: This method is sort of confusing because it can either be called to
	 * 			create a daily report (once per day) OR a weekly or monthly report (on
	 * 			mondays or on the first day of the month, respectively.)
	 *
	 * Weekly and Monthly reports are created by pulling together
	 * the daily reports of the period.
	 *
	 *
	 * @param tasks
	 * @param today's date
	 * @param report type
	 * @return true
	 */
	public boolean doReport(ArrayList tasks, Calendar cal, String reportType) throws SQLException, ReportException {
		trace(128L, "doReport", "Entering method doReport()");
		long millis = 0;
		long minTime = 0;
		// The window end comes from the calendar; its start depends on the report type chosen
		// below.
		long maxTime = DateUtility.getMaxMillis(cal);

		long currTime = System.currentTimeMillis();

		if(reportType.equals(Task.DAILY)){
			minTime = DateUtility.getDailyMinMillis(cal);
		}
		else if(reportType.equals(Task.WEEKLY)){
			minTime = DateUtility.getWeeklyMinMillis(cal);
		}
		else if(reportType.equals(Task.MONTHLY)){
			minTime = DateUtility.getMonthlyMinMillis(cal);
		}
		else{
			// Passed in an invalid report type
			throw new ReportException("Cannot create historical reports of type: "+reportType);
		}

		debug("Report type: " + reportType + "MinTime: " + minTime + " MaxTime: " + maxTime);

		// Run the next shorter report type first (daily before weekly, weekly before monthly)
		if(reportType.equals(Task.WEEKLY)){
			// A monthly call therefore runs three passes over the same list: daily, then weekly,
			// then monthly. Only the daily pass always produces output.
			doReport(tasks, cal, Task.DAILY);
		}
		else if(reportType.equals(Task.MONTHLY)){
			doReport(tasks, cal, Task.WEEKLY);
		}

		/* Since this API does all 3 report types, determine
		 * what the parameters passed to this API should indicate
		 * Daily reports should always be run... weekly on a monday...
		 * and monthly on the 1st day of the month
		 */
		if(reportType.equals(Task.DAILY)
				||(reportType.equals(Task.WEEKLY) && cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
				||(reportType.equals(Task.MONTHLY) && cal.get(Calendar.DAY_OF_MONTH) == 1)
		){
			// ReportException and SQLException are caught per task, so one failing task does not
			// stop the rest; other exceptions propagate to execute.
			for(int i=0; i<tasks.size(); i++){
				String taskID = (String)tasks.get(i);
				try {
					String taskType = whq.getTaskType(taskID);
					debug("Currently processing task: "+taskID+" task type: "+ taskType + " report type: "+reportType);

					// Get the following:
					// 1) endpoints task ran on
					ArrayList endpoints = new ArrayList();
					if(reportType.equals(Task.DAILY)){
						// Daily reports read endpoints that produced real-time data in the window;
						// weekly and monthly read endpoints from stored historical records.
						endpoints = whq.getEndpointsForTask(taskID, minTime, maxTime);
					}
					else{
						endpoints = whq.getHistEndpointsForTask(taskID, minTime, maxTime);
					}
					Hashtable XMLDocs = new Hashtable();
					debug("Number of endpoints for task "+ taskID +"of type "+reportType+": "+endpoints.size());


					// For all the endPointIDs for that task
					for(int j=0; j<endpoints.size(); j++){
						String endID = (String)endpoints.get(j);
						debug("Processing task "+ taskID +" for endpoint "+endID+" of report type "+reportType);
						// 2) XMLDocuments associated w/ endpoint and task
						ArrayList results = new ArrayList();
						if(reportType.equals(Task.DAILY)){
							results = whq.getXMLDocsByCounts(taskID, endID, minTime, maxTime);
						}
						else{
							// Weekly and monthly reports are built from stored DAILY historical
							// records in the window, which is why the shorter pass runs first.
							results = whq.getHistoricalXMLDocs(taskID, Task.DAILY, endID, minTime, maxTime);
						}

						if(!results.isEmpty()){
							// Throws ReportException for an unknown task type, which the per-task
							// catch reports before moving to the next task.
							ArrayList rawMetricIDs = new ArrayList(getRawMetrics(taskType));
							ArrayList condensedResults = new ArrayList();
							for(int k=0; k<results.size(); k++){
								QueryResults queryResults = (QueryResults)results.get(k);

								// A result with none of the task type's metric columns yields an
								// empty list and is dropped.
								ArrayList colIndices = QueryResultsUtility.getMetrics(queryResults, rawMetricIDs);
								if(colIndices.size()>0){
									/* HERE is where the condensed query is generated */
									QueryResults condensedQueryResults = queryResults.getColumnsFromID(colIndices);
									condensedResults.add(condensedQueryResults);
									debug("Condensed QRS ["+k+"] for endpoint "+endID+" on task "+taskID);
								}
							}

							if(condensedResults.size()>0){
								// Merge the condensed results of this endpoint
								DataOperations dataOps = new DataOperations();
								// The endpoint's condensed results become one result set, tagged
								// with the endpoint ID and keyed by it in XMLDocs; endpoints with
								// no matching columns get no entry.
								QueryResults mergedResults = dataOps.quickConcat(condensedResults);
								mergedResults.setID(endID); // Set the endpointID
								XMLDocs.put(endID, mergedResults);
							}
						}
					}
					// Nothing is persisted for a task when none of its endpoints had matching
					// data.
					if(!XMLDocs.isEmpty()){
						Hashtable finalDocs = createFinalXMLDocument(XMLDocs, taskType);
						debug("About to persist");
						// The window start is passed as the report date, so a weekly report is
						// stored under the first day of its week.
						persistHistoricalData(taskID, minTime, finalDocs, reportType);
					}
				} catch (ReportException e) {
					System.out.println("Caught exception trying to create report for task "+taskID);
					e.printStackTrace();
				} catch (SQLException e) {
					System.out.println("Caught exception trying to create report for task "+taskID);
					e.printStackTrace();
				}
			}
		}
		trace(256L, "doReport", "Exiting method doReport()");
		return true;
	}

	/* API for getting the metric IDs
	 *
	 */
	public ArrayList getRawMetrics(String ttype) throws SQLException, ReportException {
		if(ttype.equals(Task.IISMONITORINGTASK)){
			return IISHistoricalMetrics.getIISMetrics();
		}
		if(ttype.equals(Task.APACHEMONITORINGTASK)){
			return ApacheHistoricalMetrics.getApacheMetrics();
		}
		if(ttype.equals(Task.SYSTEMMONITORINGTASK)){
			return SystemHistoricalMetrics.getSystemMetrics();
		}
		if(ttype.equals(Task.WASMONITORINGTASK)){
			return WASHistoricalMetrics.getWASMetrics();
		}
		throw new ReportException("Cannot retrieve metrics for a task of type "+ttype);
	}

	/**
	 * Same four-way dispatch as getRawMetrics; persistHistoricalData casts each value of the
	 * returned table to String, keyed by endpoint ID.
	 */
	public Hashtable createFinalXMLDocument(Hashtable XMLDocs, String ttype) throws ReportException {
		if(ttype.equals(Task.IISMONITORINGTASK)){
			return IISHistoricalMetrics.getFinalXMLDocument(XMLDocs);
		}
		if(ttype.equals(Task.APACHEMONITORINGTASK)){
			return ApacheHistoricalMetrics.getFinalXMLDocument(XMLDocs);
		}
		if(ttype.equals(Task.SYSTEMMONITORINGTASK)){
			return SystemHistoricalMetrics.getFinalXMLDocument(XMLDocs);
		}
		if(ttype.equals(Task.WASMONITORINGTASK)){
			return WASHistoricalMetrics.getFinalXMLDocument(XMLDocs);
		}
		throw new ReportException("Cannot create a document for a task of type "+ttype);
	}

	public void persistHistoricalData(String taskID, long minMillis, Hashtable finalDocs, String reportType) throws SQLException {
		Enumeration eps = finalDocs.keys();
		// This local helper shadows the field; the existence check's SQLException is not caught
		// here and aborts the remaining endpoints.
		WCMHistoricalQuery whq = new WCMHistoricalQuery();
		while(eps.hasMoreElements()){
			String endPointID = (String)eps.nextElement();
			// If the historical data doesn't exist, insert it.
			if(!whq.historicalReportExists(taskID,endPointID, minMillis, reportType))
			{
				// Compression or persistence failures are logged for this endpoint only and the
				// loop continues with the next one.
				try{
					StringCompressUtility compressor = new StringCompressUtility();
					// Compress the string
					String compressedString = compressor.compressString((String)finalDocs.get(endPointID));

					HistoricalReportingData hrdData = new HistoricalReportingData();
					hrdData.setTaskID(taskID);
					hrdData.setReportDate(new Date(minMillis));
					hrdData.setXMLDocument(compressedString);
					hrdData.setEndpointID(endPointID);
					hrdData.setReportType(reportType);

					hrdData.persist();
				} catch (DBPersistException e) {
					System.err.println("Exception inserting XMLDocument for Historical Reporting.");
					System.err.println(e.getMessage());
					e.printStackTrace();
				} catch (IOException e) {
					System.err.println("Exception compressing XML Input Stream.");
					System.err.println(e.getMessage());
					e.printStackTrace();
				}
			}
			else{
				// Re-running the task for the same period leaves the stored record untouched and
				// only prints this message.
				System.out.println("[HistoricalReportController]: " +
						"Cannot insert historical data for taskid " + taskID +
						" on endpointID " + endPointID + " for date " + new Date(minMillis) +
						" of type "+reportType+". It already exists in the database.");
			}
		}
	}


	/**
	 * Removes real-time data older than the start of the current daily window.
	 */
	public void deleteRealTimeReports(Calendar cal) throws SQLException {
		long minMillis = DateUtility.getDailyMinMillis(cal);
		whq.deleteRealTimeReportData(minMillis);
		System.out.println("Deleted all realtime reports previous to "+new Date(minMillis));
	}


	/**
	 * The message is a resource-bundle key; the endpoint and UUID fields come from
	 * ReportAbstractTask. IO and URL errors are ignored, so a failed notification never interrupts
	 * execute.
	 */
	public void notify(String message) {

		com.syrerio.xtela.core.framework.event.EventDispatcher dispatcher;
		try {
			dispatcher = new EventDispatcherService();
			Date dateTime = new Date();
			RBMsg rbMsg = new RBMsg(message,
					"com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle",
					null);
			dispatcher.notify("0x180000", 20,
				m_endPointID, m_endPointID, dateTime,
				m_UUID, null, rbMsg, m_UUID, null);
		} catch (MalformedURLException e1) {
		} catch (IOException e) {
		}
	}

}
