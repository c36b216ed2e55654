package com.syrerio.report.wcm.historical.applications;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.formatter.FiveSigDigitsCellValueFormatter;
import com.syrerio.report.common.formatter.XMLDataFormatter;
import com.syrerio.report.wcm.historical.util.XformUtility;
import com.syrerio.report.wcm.util.QueryResultsUtility;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/*
 * Handles System Resource historical views of data.
 */

public class SystemHistoricalMetrics {

	public static final String SYSTEMXFORM = "systemXform";
	
	/**
	 * metrics holds the four system percentages shown as data points. realMetric also lists file,
	 * process and filesystem values.
	 */
	public static ArrayList metrics = new ArrayList();
	public static ArrayList realMetric = new ArrayList();

	static {
		// Following metrics are used to view data points
		metrics.add("memory-percent");
		metrics.add("cpu-total-percent");
		metrics.add("cpu-system-percent");
		metrics.add("cpu-user-percent");

		realMetric.add("file-name");
		realMetric.add("file-exists");
		realMetric.add("file-size");
		realMetric.add("file-modified-date");
		
		realMetric.add("process-name");
		realMetric.add("process-state");
		realMetric.add("process-thread-cnt");
		realMetric.add("process-percent-cpu");
		realMetric.add("process-percent-memory");			
		realMetric.add("memory-percent");
		realMetric.add("cpu-total-percent");
		realMetric.add("cpu-system-percent");
		realMetric.add("cpu-user-percent");
		
		// File System Resources
			
		realMetric.add("filesystem-unix-name");
		realMetric.add("filesystem-unix-percent");
		realMetric.add("filesystem-unix-inodes-free");
		realMetric.add("filesystem-unix-kb");
		realMetric.add("filesystem-unix-inodes-percent-free");

		realMetric.add("filesystem-nt-name");
		realMetric.add("filesystem-nt-percent");
		realMetric.add("filesystem-nt-mb");
	}
	
	/*
	 * Retrieves the list of System Resource historical metrics
	 */
	public static ArrayList getSystemMetrics() {
		return metrics;
	}
	
	/*
	 * Retrieves the list of real metrics
	 */
	public static ArrayList getRealSystemMetrics() {
		return realMetric;
	}

	
	/*
	 * Returns the System XML document.
	 */
	public static Hashtable getFinalXMLDocument(Hashtable results) {
		// Unlike the other application views, nothing is aggregated. Each node is transformed on
		// its own and keyed by its node name.
		Hashtable result = new Hashtable();
		
		Enumeration iter = results.keys();
		while (iter.hasMoreElements()) {
			String node = (String) iter.nextElement();
			QueryResults qrs = (QueryResults) results.get(node);
			
			// map the node's results for the transform
			Hashtable sourceMap = new Hashtable();
			// A fresh map is built per node, so one node's results never reach another node's
			// transform.
			sourceMap.put("qrs", qrs);		
		
			QueryResults qrsFinal = null;
			try
			{		
				// transform the data
				qrsFinal = XformUtility.performXform(QueryResultsUtility.operations(), sourceMap, SYSTEMXFORM);
					
				// create an XMLDataFormatter to do XML transformation
				XMLDataFormatter formatter = new XMLDataFormatter();
				// set the XMLDataFormatter to format to five significant digits
				formatter.setCellValueFormatter(new FiveSigDigitsCellValueFormatter());	
				qrsFinal.accept(formatter);
				// There is no column-count check here, so any node whose transform succeeds gets
				// an entry, even one with no columns.
				result.put(node, formatter.getDocument());
			}
			catch (ReportException e)
			{
				// A failure skips only this node. The loop goes on, and the table simply lacks
				// that node's key.
				System.err.println("Exception converting QueryResults to XMLDocument string.");
				System.err.println(e.getMessage());
				e.printStackTrace();
			}
				
		}

		
		return result;
	}
}
