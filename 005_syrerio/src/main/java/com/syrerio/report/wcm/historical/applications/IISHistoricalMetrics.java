/*
 * Merges the per-node IIS query results into one table and renders it as a single XML document for
 * the historical view. The static lists set which columns are summed and which are averaged across
 * nodes. getFinalXMLDocument passes both aggregates to the transform named by IISXFORM, crops the
 * result to the columns the view allows for the IIS monitoring task, and formats whatever remains.
 * The static initializer fills the lists once, and the getters return the lists themselves, so a
 * change made by any caller affects every later call.
 */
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
 * Handles IIS historical views
 */

public class IISHistoricalMetrics {
	
	/**
	 * Name of the transform that turns the summed and averaged tables into the IIS view table; it
	 * is passed to XformUtility.performXform.
	 */
	public static final String IISXFORM = "iisXform";
	
	/**
	 * Columns handed to Aggregate.sumColumns; together with the single entry of avgColumns they
	 * make up exactly the eleven names in metrics.
	 */
	public static ArrayList sumColumns = new ArrayList();
	public static ArrayList avgColumns = new ArrayList();
	/**
	 * Historical metric names returned by getIISMetrics: the ten summed columns plus
	 * iis-cache-hit-percent, the one averaged column.
	 */
	public static ArrayList metrics = new ArrayList();
	/**
	 * Real metric names returned by getRealIISMetrics: 31 names, which are the eleven historical
	 * ones plus iis-alive and nineteen iis-asp counters.
	 */
	public static ArrayList realMetrics = new ArrayList();
	public static ArrayList crop = new ArrayList();

	static {
		// sum columms in query
		sumColumns.add("iis-kb-sent-per-sec");
		sumColumns.add("iis-kb-received-per-sec");
		sumColumns.add("iis-request-per-sec");
		sumColumns.add("iis-failed-pages");
		sumColumns.add("iis-login-cnt");
		sumColumns.add("iis-failed-login-cnt");
		sumColumns.add("iis-failed-connections-cnt");
		sumColumns.add("iis-server-failure-cnt");
		sumColumns.add("iis-successful-request");
		sumColumns.add("iis-current-anonymous-connection");
		
		// columns to average
		avgColumns.add("iis-cache-hit-percent");
		
		metrics.add("iis-kb-sent-per-sec");
		metrics.add("iis-kb-received-per-sec");
		metrics.add("iis-request-per-sec");
		metrics.add("iis-cache-hit-percent");
		metrics.add("iis-failed-pages");
		metrics.add("iis-login-cnt");
		metrics.add("iis-failed-login-cnt");
		metrics.add("iis-failed-connections-cnt");
		metrics.add("iis-server-failure-cnt");
		metrics.add("iis-successful-request");
		metrics.add("iis-current-anonymous-connection");

		realMetrics.add("iis-alive");
		realMetrics.add("iis-failed-pages");
		realMetrics.add("iis-login-cnt");
		realMetrics.add("iis-failed-login-cnt");
		realMetrics.add("iis-failed-connections-cnt");
		realMetrics.add("iis-server-failure-cnt");
		realMetrics.add("iis-successful-request");
		realMetrics.add("iis-current-anonymous-connection");
		realMetrics.add("iis-kb-sent-per-sec");
		realMetrics.add("iis-kb-received-per-sec");
		realMetrics.add("iis-request-per-sec");
		realMetrics.add("iis-cache-hit-percent");
		realMetrics.add("iis-asp-request-execution-time");
		realMetrics.add("iis-asp-request-wait-time");
		realMetrics.add("iis-asp-request-disconnected");
		realMetrics.add("iis-asp-request-executing");
		realMetrics.add("iis-asp-request-failed");
		realMetrics.add("iis-asp-request-not-authorized");
		realMetrics.add("iis-asp-request-not-found");
		realMetrics.add("iis-asp-request-queued");
		realMetrics.add("iis-asp-request-succeeded");
		realMetrics.add("iis-asp-request-timed-out");
		realMetrics.add("iis-asp-request-total");
		realMetrics.add("iis-asp-current-sessions");
		realMetrics.add("iis-asp-transaction-total");
		realMetrics.add("iis-asp-transaction-aborted");
		realMetrics.add("iis-asp-transaction-committed");
		realMetrics.add("iis-asp-transaction-pending");
		realMetrics.add("iis-asp-transaction-per-sec");
		realMetrics.add("iis-asp-memory-allocated");
		realMetrics.add("iis-asp-errors-per-sec");
		
		crop.add("iis-failed-pages");
		crop.add("iis-login-cnt");
		crop.add("iis-failed-login-cnt");
		crop.add("iis-failed-connections-cnt");
		crop.add("iis-server-failure-cnt");
		crop.add("iis-successful-request");
		crop.add("iis-current-anonymous-connection");
	}
	
	/*
	 * Retrieves the list of IIS historical metrics
	 */
	public static ArrayList getIISMetrics() {
		return metrics;
	}
	
	/*
	 * Retrieves the list of real metrics
	 */
	public static ArrayList getRealIISMetrics() {
		return realMetrics;
	}
	
	/*
	 * Returns the IIS final XML document.
	 */
	public static Hashtable getFinalXMLDocument(Hashtable results) {
		// Holds at most one entry, under the key UNKNOWN, and stays empty when the transform fails
		// or cropping leaves no columns.
		Hashtable result = new Hashtable();
		ArrayList qrsList = new ArrayList();
		
		// Node names are used only to fetch each value and are then dropped. Hashtable gives no
		// defined key order, so qrsList follows hash order, not insertion order. A value that is
		// not a QueryResults throws ClassCastException, which the catch below does not handle.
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
			
			// Both aggregates are built from the same qrsList, so every node feeds the sums and
			// the average alike.
			QueryResults qrsAvg = Aggregate.avgColumns(avgColumns, qrsList);
			
			// create hash table with necessary data to allow transform to occur
			Hashtable sourceMap = new Hashtable();
			sourceMap.put("qrsSum", qrsSum);
			sourceMap.put("qrsAvg", qrsAvg);
			
			// transform the data
			QueryResults qrsIIS = XformUtility.performXform(QueryResultsUtility.operations(), sourceMap, IISXFORM);
			
			// creating new data operations object with qrs for view
			DataOperations iisDataOps = new DataOperations();
			// cropColumns works on the table held here, so the cropped table is read back through
			// getQueryResults below.
			iisDataOps.setQueryResults(qrsIIS);
			
			// crop the columns
			iisDataOps.cropColumns(QueryResultsUtility.getMetrics(qrsIIS, ViewFilter.getCountValuesforView(Task.IISMONITORINGTASK)));
			
			QueryResults croppedData = iisDataOps.getQueryResults();
			
			// The ID is set after cropping, on the table that gets formatted; a table left with
			// zero columns is still tagged but never formatted.
			croppedData.setID("IIS");
			// check to make sure the columns are not zero for the node
			if (croppedData.getNumberOfColumns() > 0) {
				// create an XMLDataFormatter to do XML transformation
				XMLDataFormatter formatter = new XMLDataFormatter();
				// set the XMLDataFormatter to format to five significant digits
				formatter.setCellValueFormatter(new FiveSigDigitsCellValueFormatter());
				croppedData.accept(formatter);
				// All nodes collapse into one document, so the key is the fixed string UNKNOWN
				// rather than a node name.
				result.put("UNKNOWN", formatter.getDocument());
			}
		}
		catch (ReportException e) {
			// The error is only logged, and the method still returns normally, with result empty
			// because the put is never reached.
			System.err.println("Exception converting QueryResults to XMLDocument string.");
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
}
