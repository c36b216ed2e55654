/*
 * Combines the WebSphere query results of all nodes into one table and turns it into a single XML
 * document for the historical view. The static lists decide which columns are summed and which are
 * averaged. getFinalXMLDocument passes both aggregates to the transform named by WASXFORM, tags
 * the output with WAS, and formats it to five significant digits. No column cropping happens here,
 * so every column the transform returns is formatted. The getters return the static lists
 * themselves, so changes made by callers persist across calls.
 */
package com.syrerio.report.wcm.historical.applications;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.formatter.FiveSigDigitsCellValueFormatter;
import com.syrerio.report.common.formatter.XMLDataFormatter;
import com.syrerio.report.wcm.historical.util.XformUtility;
import com.syrerio.report.wcm.util.QueryResultsUtility;
import com.syrerio.report.xform.aggregation.Aggregate;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class WASHistoricalMetrics {
	
	public static final String WASXFORM = "websphereXform";
	
	public static final String WAS = "WAS";
	
	/**
	 * Nine counters passed to Aggregate.sumColumns across all nodes.
	 */
	public static ArrayList sumColumns = new ArrayList();
	/**
	 * Eight time, usage and percentage columns passed to Aggregate.avgColumns; none of them also
	 * appears in sumColumns.
	 */
	public static ArrayList avgColumns = new ArrayList();
	
	/**
	 * Returned by getWASMetrics: exactly the seventeen summed and averaged columns, listed in a
	 * different order.
	 */
	public static ArrayList metrics = new ArrayList();
	/**
	 * Returned by getRealWASMetrics: the same seventeen names plus was-admin-alive, was-app-alive
	 * and was-app-server-list.
	 */
	public static ArrayList realMetric = new ArrayList();
	
	static {
		// columns to sum
		sumColumns.add("was-db-connection-created");
		sumColumns.add("was-db-connection-threads");
		sumColumns.add("was-servlet-requests");
		sumColumns.add("was-servlet-active-sessions");
		sumColumns.add("was-servlet-invalid-sessions");
		sumColumns.add("was-ejb-method-calls");
		sumColumns.add("was-ejb-alive-number");
		sumColumns.add("was-servlet-loaded");
		sumColumns.add("was-orb-threads-created");
		
		// columns to average
		avgColumns.add("was-servlet-response-time");
		avgColumns.add("was-jvm-used");
		avgColumns.add("was-db-connection-wait-time");
		avgColumns.add("was-db-connection-percent-max");
		avgColumns.add("was-ejb-method-response-time");
		avgColumns.add("was-orb-threads-avg-number");
		avgColumns.add("was-orb-threads-avg-active");
		avgColumns.add("was-orb-threads-percent-max");
		
		// Following metrics are used to view data points
		metrics.add("was-db-connection-created");
		metrics.add("was-db-connection-threads");
		metrics.add("was-db-connection-wait-time");
		metrics.add("was-db-connection-percent-max");
		metrics.add("was-servlet-requests");		
		metrics.add("was-servlet-response-time");
		metrics.add("was-servlet-active-sessions");	
		metrics.add("was-servlet-invalid-sessions");
		metrics.add("was-ejb-method-calls");
		metrics.add("was-ejb-method-response-time");
		metrics.add("was-ejb-alive-number");
		metrics.add("was-jvm-used");
		metrics.add("was-servlet-loaded");
		metrics.add("was-orb-threads-created");
		metrics.add("was-orb-threads-avg-number");
		metrics.add("was-orb-threads-avg-active");
		metrics.add("was-orb-threads-percent-max");
		
		realMetric.add("was-admin-alive");
		realMetric.add("was-app-alive");
		realMetric.add("was-app-server-list");
		realMetric.add("was-db-connection-created");
		realMetric.add("was-db-connection-percent-max");
		realMetric.add("was-db-connection-wait-time");
		realMetric.add("was-db-connection-threads");
		realMetric.add("was-ejb-method-calls");
		realMetric.add("was-ejb-method-response-time");
		realMetric.add("was-ejb-alive-number");
		realMetric.add("was-servlet-loaded");
		realMetric.add("was-servlet-requests");		
		realMetric.add("was-servlet-response-time");
		realMetric.add("was-servlet-active-sessions");	
		realMetric.add("was-servlet-invalid-sessions");
		realMetric.add("was-orb-threads-created");
		realMetric.add("was-orb-threads-avg-active");
		realMetric.add("was-orb-threads-avg-number");
		realMetric.add("was-orb-threads-percent-max");
		realMetric.add("was-jvm-used");
		
	}
	
	/*
	 * Retrieves the list of WAS historical metrics
	 */
	public static ArrayList getWASMetrics() {
		return metrics;
	}
	
	/*
	 * Retrieves the list of real metrics
	 */
	public static ArrayList getRealWASMetrics() {
		return realMetric;
	}

	/*
	 * Returns the WAS final XML document.
	 */
	public static Hashtable getFinalXMLDocument(Hashtable results) {
		// Ends with one entry under UNKNOWN, or with none if the transform throws or yields no
		// columns.
		Hashtable result = new Hashtable();
		ArrayList qrsList = new ArrayList();
		
		// Node names serve only to fetch each value; Hashtable key order is undefined, so qrsList
		// order follows hashing. A value that is not a QueryResults throws ClassCastException,
		// which is not caught below.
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
			QueryResults qrsSum = Aggregate.sumColumns(sumColumns, qrsList);
			
			// Both aggregates read every node in qrsList, so the sums and averages cover the same
			// set of nodes.
			QueryResults qrsAvg = Aggregate.avgColumns(avgColumns, qrsList);
			
			// create hash table with necessary data to allow transform to occur
			Hashtable sourceMap = new Hashtable();
			sourceMap.put("qrsSum", qrsSum);
			sourceMap.put("qrsAvg", qrsAvg);
			
			debug("About to transform data");
			// transform the data
			QueryResults qrsTrans = XformUtility.performXform(QueryResultsUtility.operations(), sourceMap, WASXFORM);
			// Tags the transformed table with WAS before the column check, so the ID is set even
			// when the table later turns out to have no columns.
			qrsTrans.setID(WAS);
			
			// Only an alias with no cropping applied, so the column check and the formatting act
			// on the full transformed table.
			QueryResults croppedData = qrsTrans;
			// check to make sure the columns are not zero for the node
			if (croppedData.getNumberOfColumns() > 0) {
				// create an XMLDataFormatter to do XML transformation
				XMLDataFormatter formatter = new XMLDataFormatter();
				// set the XMLDataFormatter to format to five significant digits
				formatter.setCellValueFormatter(new FiveSigDigitsCellValueFormatter());
				croppedData.accept(formatter);
				// Every node is merged into this one document, so it is stored under the fixed key
				// UNKNOWN instead of a node name.
				result.put("UNKNOWN", formatter.getDocument());
			}
		}
		catch (ReportException e) {
			// The failure is only logged; the caller gets back result, which is still empty
			// because the put is never reached.
			System.err.println("Exception converting QueryResults to XMLDocument string.");
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Writes to standard output with a class tag, for example "[WASHistoricalMetrics] About to
	 * transform data".
	 */
	public static void debug(String s) {
		System.out.println("[WASHistoricalMetrics] " + s);
	}
}
