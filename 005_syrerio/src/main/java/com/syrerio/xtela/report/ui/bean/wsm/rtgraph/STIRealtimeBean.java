/*
 * Stores one graph's data as parallel arrays indexed by point number: timestamps, service times,
 * round trip times and per-point violation flags, along with a title and string properties.
 * setNumOfPoints sizes every array and must precede the point setters, which ignore indices at or
 * past that count; the numeric getters return -1 there. Title and property reads pass through
 * escapeSpecial, and the taskDescription property serves as the caption.
 */
package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

import java.util.HashMap;

/**
 * Simple graph data bean, implementation of the graph interfaces.
 *
 */
public class STIRealtimeBean implements IPointSeriesGraph, ITimestamped, IRoundTripTime, IServiceTime, IViolated, IGraphTitle, ICaptioned {	
	
	/**
	 * Set to 0 in the constructor, so this bound and the empty arrays agree until setNumOfPoints
	 * replaces both.
	 */
	private int numOfPoints;
	private double[] stDataPoints;
	private double[] rttDataPoints;
	private long[] timePoints;
	private boolean[] violatedDataPoints;
	private String graphTitle;
	private HashMap properties = new HashMap();
	
	final public static int NUM_OF_SERIES = 3;
	
	public STIRealtimeBean() {
		this.numOfPoints = 0;
		this.graphTitle = "";
		/*	initially, allocate empty arrays, as the size of tables isn't yet known */
		this.timePoints = new long[0];
		this.stDataPoints = new double[0];
		this.rttDataPoints = new double[0];
		this.violatedDataPoints = new boolean[0];
	}

	/**
	 * {@inheritDoc}
	 */
	public long getTimePointAt(int num) {
		// num must be 0 or more; only indices at or past numOfPoints are turned into -1.
		if (num >= numOfPoints) return -1;
		return timePoints[num];
	}
	
	public void setTimePointAt(int num, long newValue) {
		if (num < numOfPoints)
			timePoints[num] = newValue;
	}

	/**
	 * {@inheritDoc}
	 */
	public double getStDataPointAt(int num) {
		if (num >= numOfPoints) return -1;		
		return stDataPoints[num];
	}
	
	public void setStDataPointAt(int num, double newValue) {
		if (num < numOfPoints)
			stDataPoints[num] = newValue;		
	}

	/**
	 * {@inheritDoc}
	 */
	public double getRttDataPointAt(int num) {
		if (num >= numOfPoints) return -1;
		return rttDataPoints[num];
	}
	
	public void setRttDataPointAt(int num, double newValue) {
		if (num < numOfPoints)
			rttDataPoints[num] = newValue;		
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean getViolatedDataPointAt(int num) {
		if (num >= numOfPoints) return true; // out-of-range points are reported as violated
		// Flags never set read as false, the boolean array default, so unset points count as not
		// violated.
		return violatedDataPoints[num];
	}

	public void setViolatedDataPointAt(int num, boolean newValue) {
		if (num < numOfPoints)
			violatedDataPoints[num] = newValue;		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int getNumOfPoints() {		
		return numOfPoints;
	}	

	public void setNumOfPoints(int numOfPoints) {
		// Each call replaces all four arrays, so values written before it are lost and start again
		// at 0 or false.
		this.numOfPoints = numOfPoints;
		timePoints = new long[numOfPoints];
		stDataPoints = new double[numOfPoints];
		rttDataPoints = new double[numOfPoints];
		violatedDataPoints = new boolean[numOfPoints];
	}

	/**
	 * {@inheritDoc}
	 */
	public String getGraphTitle() {
		return STIRealtimeBean.escapeSpecial(graphTitle);
	}	
	public void setGraphTitle(String newTitle) {
		graphTitle = newTitle;
	}

	public int getNumOfSeries() {
		return STIRealtimeBean.NUM_OF_SERIES;
	}

	public boolean isCaptioned() {
		return properties.containsKey("taskDescription");
	}

	public String getCaption() {
		return getProperty("taskDescription");
	}

	public String getProperty(String propName) {
		String propValue = "";
		// A missing key yields an empty string, which escapes to itself.
		if (properties.containsKey(propName)) propValue = (String)properties.get(propName);
		return STIRealtimeBean.escapeSpecial(propValue);

	}

	public void setProperty(String propName, String propValue) {
		properties.put(propName, propValue);
	}
	
	/**
	 * Only double quotes become &quot;; all other characters are returned unchanged.
	 */
	private final static String escapeSpecial(String in) {
		StringBuffer retval = new StringBuffer(in);
		STIRealtimeBean.searchAndReplace(retval, "\"", "&quot;");
		return retval.toString();

	}
	
	private final static void searchAndReplace(StringBuffer in, String from, String to) {
		int searchLength = from.length();
		// The bound is re-read on each pass because replacements lengthen the buffer.
		for (int i = 0; i <= (in.length() - searchLength); i++) {
	        if (in.substring(i, i + searchLength).equals(from)) {
	        	in.delete(i, i+searchLength);
	        	in.insert(i, to);
	        	// Skips the inserted text: in a"b the match at 1 leaves a&quot;b, i becomes 6,
	        	// then 7 after the loop increment, landing on b.
	        	i = i+to.length()-1;
	        }
		}

	}
}
