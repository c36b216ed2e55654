package com.syrerio.report.wcm.historical.applications;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.DataOperations;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.formatter.FiveSigDigitsCellValueFormatter;
import com.syrerio.report.common.formatter.XMLDataFormatter;
import com.syrerio.report.wcm.historical.util.XformUtility;
import com.syrerio.report.wcm.util.QueryResultsUtility;
import com.syrerio.report.xform.aggregation.Aggregate;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.ui.util.ViewFilter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/*
 * Handles Apache historical views
 */

public class ApacheHistoricalMetrics {
	
	public static final String UNKNOWN = "UNKNOWN";
	
	public static final String APACHE = "APACHE";
	public static final String APACHEXFORM = "apacheXform";	
	
	/**
	 * All lists here are shared static state. The getters below return these same instances, so a
	 * caller that edits one changes it for every later report.
	 */
	public static ArrayList sumColumns = new ArrayList();
	/**
	 * Nothing is added to avgColumns in this class, yet it is still passed to
	 * Aggregate.avgColumns, so the transform always gets a qrsAvg entry.
	 */
	public static ArrayList avgColumns = new ArrayList();
	
	// Apache metrics for historical view
	public static ArrayList histMetrics = new ArrayList();
	public static ArrayList realMetrics = new ArrayList();
	
	static {
		// sum columms in query
		sumColumns.add("apache-kb-per-sec");
		sumColumns.add("apache-request-per-sec");
		sumColumns.add("apache-login-cnt");
		sumColumns.add("apache-total-request");
		sumColumns.add("apache-failed-login-cnt");
		sumColumns.add("apache-failed-pages");
		sumColumns.add("apache-failed-connections-cnt");
		sumColumns.add("apache-server-failure-cnt");
		
		// hist. metric values
		histMetrics.add("apache-kb-per-sec");
		histMetrics.add("apache-request-per-sec");
		histMetrics.add("apache-login-cnt");
		histMetrics.add("apache-total-request");
		histMetrics.add("apache-failed-login-cnt");
		histMetrics.add("apache-failed-pages");
		histMetrics.add("apache-failed-connections-cnt");
		histMetrics.add("apache-server-failure-cnt");
		
		// real metric values
		realMetrics.add("apache-alive");
		realMetrics.add("apache-kb-per-sec");
		realMetrics.add("apache-request-per-sec");
		realMetrics.add("apache-login-cnt");
		realMetrics.add("apache-total-request");
		realMetrics.add("apache-failed-login-cnt");
		realMetrics.add("apache-failed-pages");
		realMetrics.add("apache-failed-connections-cnt");
		realMetrics.add( "apache-server-failure-cnt");
		
	}
	
	/*
	 * Retrieves the list of Apache historical metrics
	 */
	public static ArrayList getApacheMetrics() {
		return histMetrics;
	}
	
	/*
	 * Retrieves the list of real metrics
	 */
	public static ArrayList getRealApacheMetrics() {
		return realMetrics;
	}

	/*
	 * Returns the Apache final XML document.
	 */
	public static Hashtable getFinalXMLDocument(Hashtable results) {
		Hashtable result = new Hashtable();
		ArrayList qrsList = new ArrayList();
		
		// Node names are dropped here. Every node's results go into one list, in the Hashtable's
		// unspecified key order, and are aggregated together.
		Enumeration iter = results.keys();
		while (iter.hasMoreElements()) {
			String node = (String) iter.nextElement();
			QueryResults qrs = (QueryResults) results.get(node);
			qrsList.add(qrs);
		}
		
		try {			
			/*
			 * Perform sum operation on column
			 */			
			debug("About to perform SUM operation");
			QueryResults qrsSum = Aggregate.sumColumns(sumColumns, qrsList);
			
			QueryResults qrsAvg = Aggregate.avgColumns(avgColumns, qrsList);
			
			// create hash table with necessary data to allow transform to occur
			Hashtable sourceMap = new Hashtable();
			// These key strings, together with APACHEXFORM, are what the transform is given.
			// Renaming them changes the sources it receives.
			sourceMap.put("qrsSum", qrsSum);
			sourceMap.put("qrsAvg", qrsAvg);
			
			debug("About to transform data");
			// transform the data
			QueryResults qrsTrans = XformUtility.performXform(QueryResultsUtility.operations(), sourceMap, APACHEXFORM);
			qrsTrans.setID(APACHE);
			
			// creating new data operations object with qrs for view
			DataOperations apacheDataOps = new DataOperations();
			apacheDataOps.setQueryResults(qrsTrans);
			
			// crop the columns
			apacheDataOps.cropColumns(QueryResultsUtility.getMetrics(qrsTrans, ViewFilter.getCountValuesforView(Task.APACHEMONITORINGTASK)));
			
			QueryResults croppedData = apacheDataOps.getQueryResults();
			// check to make sure the columns are not zero for the node
			if (croppedData.getNumberOfColumns() > 0) {
				// create an XMLDataFormatter to do XML transformation
				XMLDataFormatter formatter = new XMLDataFormatter();
				// set the XMLDataFormatter to format to five significant digits
				formatter.setCellValueFormatter(new FiveSigDigitsCellValueFormatter());
				croppedData.accept(formatter);
				// There is one merged document for all nodes, so it is stored under UNKNOWN rather
				// than a node name.
				result.put(UNKNOWN, formatter.getDocument());
			}
		}
		catch (ReportException e) {
			// The failure is only logged. Because the put is the last step, the caller gets an
			// empty table.
			System.err.println("Exception converting QueryResults to XMLDocument string.");
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
	
	public static void debug(String s) {
		System.out.println("[ApacheHistoricalMetrics]: " + s);
	}	
}
