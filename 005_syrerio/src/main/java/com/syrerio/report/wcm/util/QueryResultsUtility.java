package com.syrerio.report.wcm.util;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.wcm.historical.applications.ApacheHistoricalMetrics;
import com.syrerio.report.wcm.historical.applications.IISHistoricalMetrics;
import com.syrerio.report.wcm.historical.applications.SystemHistoricalMetrics;
import com.syrerio.report.wcm.historical.applications.WASHistoricalMetrics;
import com.syrerio.xtela.core.task.Task;

import java.util.ArrayList;

/**
 * Helper methods for the metric column names returned from the DB.
 */
public class QueryResultsUtility {	

	/**
	 * This is a single shared mutable list, and operations() returns this same instance to every
	 * caller.
	 */
	public static ArrayList operations = new ArrayList();
	static{
		operations.add("AVG");
		operations.add("MIN");
		operations.add("MAX");
	}
	/**
	 * Removes from the given list every metric column name that is not a column of the query results.
	 */
	public static ArrayList getMetrics(QueryResults qr, ArrayList metricColumnNames) {
		// Edits the caller's list in place and returns that same list. After a removal, later
		// elements shift down, so i and size step back to recheck the slot. For [a,b,c] with b
		// missing, c moves to index 1 and is checked next.
		int size = metricColumnNames.size();
		for(int i=0; i<size; i++){
			if(!qr.isColumn((String)metricColumnNames.get(i))){
				metricColumnNames.remove(i);
				i--;
				size--;
			}
		}
		
		return metricColumnNames;
		
	}
	/**
	 * For a specified task type, get the real metrics from the database
	 */
	public static ArrayList getRealMetrics(String taskType) throws ReportException{

		// A null taskType throws NullPointerException here rather than ReportException.
		if(taskType.equals(Task.IISMONITORINGTASK)){
			return IISHistoricalMetrics.getRealIISMetrics();
		}else if(taskType.equals(Task.APACHEMONITORINGTASK)){
			return ApacheHistoricalMetrics.getRealApacheMetrics();
		}else if(taskType.equals(Task.SYSTEMMONITORINGTASK)){
			return SystemHistoricalMetrics.getRealSystemMetrics();
		}else if(taskType.equals(Task.WASMONITORINGTASK)){
			return WASHistoricalMetrics.getRealWASMetrics();
		}else{
			throw new ReportException("Cannot retrieve metrics for a task of type "+taskType);
		}

	}
	
	/**
	 * get the allowed operations to perform on the metrics
	 */
	public static ArrayList operations(){
		return operations;
	}
	
	/**
	 * get application properties
	 */
	public static String getApplicationProperties(String taskType) throws ReportException{

		// A null taskType throws NullPointerException here. Only the four listed task types are
		// recognised.
		if(taskType.equals(Task.IISMONITORINGTASK)){
			return "iisXform";
		}else if(taskType.equals(Task.APACHEMONITORINGTASK)){
			return "apacheXform";
		}else if(taskType.equals(Task.SYSTEMMONITORINGTASK)){
			return "systemXform";
		}else if(taskType.equals(Task.WASMONITORINGTASK)){
			return "websphereXform";
		}else{
			throw new ReportException("Cannot retrieve properties for a task of type "+taskType);
		}
	}
	
}
