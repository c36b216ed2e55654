package com.syrerio.xtela.report.ui.bean;

import com.syrerio.report.wcm.historical.om.WCMHistoricalQuery;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.ui.util.ArchivesListing;
import com.syrerio.xtela.report.ui.util.RequestObject;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This bean handles all the transactions from the database necessary to
 * populate the archives list which spawns historical reports
 */
public class ArchivesBean {

	private ReverseComparator  reverseComparator = new ReverseComparator();
	
	private ArrayList datesList;
	private String taskID;
	private String endpointID;
	private String reportType;
	private String view;
	private ArrayList archivesList;
	
	private Locale locale;
	private TimeZone timeZone;
	
	
	//sets the db parameters
	public void update(String endpointID, String taskID, String reportType, String view) throws SQLException {
		this.endpointID = endpointID;
		this.taskID = taskID;
		this.reportType = reportType;
		this.view = view;
		
		//hit the database to retrieve the dates available
		WCMHistoricalQuery hisQuery = new WCMHistoricalQuery();
		datesList = hisQuery.getDates(taskID, endpointID, reportType);
		
		//sort the dates, newest first
		Collections.sort(datesList, reverseComparator);
		
	}
	
	private ArchivesListing createArchivesListing(String taskID, String endpointID, String reportType, String view, Long date){
		ArchivesListing archive = new ArchivesListing();
		
		//sets the reportDate
		archive.setDate(date);
		
		//sets the localizedDate
		String localizedDate = localizeDate(date);
		archive.setLocalizedDateString(localizedDate);
		
		//sets the requestobject
		String reportPackageID= "com.syrerio.xtela.report.ui.web.task.GenericReports";
		
		// The date goes into the request as its milliseconds value in string form.
		archive.setRequestObject(new RequestObject(reportPackageID, endpointID, taskID, reportType, view, date.toString()));

		
		return archive;
	}
	
	
	
	//takes a historical report date in milliseconds and returns a String that is localized
	private String localizeDate(Long date) {

		//calculate this date using locale and timezone
		Calendar cal = Calendar.getInstance(timeZone, locale);
		// The millisecond date is used as is. The formatter uses the bean's locale and timeZone,
		// so the zone and DST offsets in effect at the report date are applied.
		Date newDate = new Date(date.longValue());

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
		dateFormat.setTimeZone(cal.getTimeZone());
		String localizedDateString = dateFormat.format(newDate);
		
		return localizedDateString;
	}
	
	//returns an arrayList of ArchivesListing objects
	//each ArchivesListing object contains information about and a link to a report to display
	public ArrayList getArchivesList(){
		WCMHistoricalQuery hisQuery = new WCMHistoricalQuery();

		String newView = "";
		try {
			// If the task type lookup fails, the view stays "" and the listings are still built.
			newView = createNewView(taskID);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// Produces one listing per date, in the newest-first order set by update. timeZone and
		// locale must be set first, because localizeDate uses them.
		archivesList = new ArrayList(datesList.size());
		for(int i = 0; i<datesList.size(); i++){
			Long date = (Long)datesList.get(i);
			ArchivesListing archive = createArchivesListing(taskID,  endpointID,  reportType, newView, date);
			archivesList.add(archive);
		}

		return archivesList;
	}
	
	
	
	
	//since the parameter "view" is different for historical report types we need to determine the correct view name
	private String createNewView(String taskID) throws SQLException{
		String newView = "";
        // Task types not listed here map to "UNKNOWN_TASK_TYPE".
        String taskType = ((WCMQuery)new WCMHistoricalQuery()).getTaskType(taskID);
        if(taskType.equals(Task.SYSTEMMONITORINGTASK)){
        	newView="SystemMHistorical";
        }else if(taskType.equals(Task.APACHEMONITORINGTASK)){
           newView="ApacheRperSHistorical";
        }else if (taskType.equals(Task.IISMONITORINGTASK)){
        	newView="IISRperSHistorical";
        }else if (taskType.equals(Task.WASMONITORINGTASK)){
        	newView = "WASJVMHistorical";
        }else {
        	newView = "UNKNOWN_TASK_TYPE";
        }
	
        return newView;
	}
	

	public TimeZone getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	

	// this class reverses the natural ordering of the values that are being compared
	class ReverseComparator implements Comparator {
		public int compare(Object a, Object b){
			
			if((a instanceof Long) && (b instanceof Long)){
		
				// Long values sort in descending order, so 200 comes before 100. Long.compareTo
				// returns only -1, 0 or 1, so negating the result cannot overflow.
				return (-1)*(((Long)a).compareTo((Long)b));
			}
			
			return -1;
		}
	}

}
