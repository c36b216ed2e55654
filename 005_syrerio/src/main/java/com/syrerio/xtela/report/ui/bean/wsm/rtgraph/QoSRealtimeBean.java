/*
 * Stores one graph's data as parallel arrays indexed by point number: timestamps, service times,
 * round trip times and page render times, along with a title and string properties. setNumOfPoints
 * sizes every array and has to be called before the point setters, which ignore indices at or
 * beyond that count, while the getters return -1 there. Title and property reads pass through
 * escapeSpecial, and the taskDescription property doubles as the caption.
 */
package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

import java.util.HashMap;

/**
 * Simple graph data bean, implementation of the graph interfaces.
 *
 */
public class QoSRealtimeBean implements IPointSeriesGraph, ITimestamped, IRoundTripTime, IServiceTime, IPageRenderTime, IGraphTitle, ICaptioned {
	
	/**
	 * Upper bound for every point index; setNumOfPoints keeps it equal to the length of all four
	 * arrays.
	 */
	private int numOfPoints=0;
	
	private double[] stDataPoints;
	
	private double[] rttDataPoints;
	
	private double[] prtDataPoints;
	
	private long[] timePoints;
	
	private String graphTitle="";
	
	private HashMap properties = new HashMap();
	
	/**
	 * Reported by getNumOfSeries whatever the point count, even when no points exist.
	 */
	final public static int NUM_OF_SERIES = 3;
	
	public QoSRealtimeBean() {
		/*	initially, allocate empty arrays, as the size of tables isn't yet known */
		this.timePoints = new long[0];
		this.stDataPoints = new double[0];
		this.rttDataPoints = new double[0];
		this.prtDataPoints = new double[0];
	}

	/**
	 * {@inheritDoc}
	 */
	public long getTimePointAt(int num) {
		// num must be 0 or more; with 5 points, num 5 or higher gives -1 instead of an array
		// index.
		if (num >= this.numOfPoints) return -1;
		return this.timePoints[num];
	}
	
	public void setTimePointAt(int num, long newValue) {
		// On a new bean numOfPoints is 0, so every write is dropped until setNumOfPoints runs.
		if (num < this.numOfPoints)  
			this.timePoints[num] = newValue;
	}

	/**
	 * {@inheritDoc}
	 */
	public double getStDataPointAt(int num) {
		if (num >= this.numOfPoints) return -1;		
		return this.stDataPoints[num];
	}
	
	public void setStDataPointAt(int num, double newValue) {
		if (num < this.numOfPoints)  
			this.stDataPoints[num] = newValue;		
	}

	/**
	 * {@inheritDoc}
	 */
	public double getRttDataPointAt(int num) {
		if (num >= this.numOfPoints) return -1;
		return rttDataPoints[num];
	}
	
	public void setRttDataPointAt(int num, double newValue) {
		if (num < this.numOfPoints)  
			this.rttDataPoints[num] = newValue;		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public double getPrtDataPointAt(int num) {
		if (num >= this.numOfPoints) return -1;
		return prtDataPoints[num];
	}
	
	public void setPrtDataPointAt(int num, double newValue) {
		if (num < this.numOfPoints)  
			this.prtDataPoints[num] = newValue;		
	}

	/**
	 * {@inheritDoc}
	 */
	public int getNumOfPoints() {		
		return this.numOfPoints;
	}
	
	public void setNumOfPoints(int numOfPoints) {
		// Reallocation discards earlier values, and the new entries all start at 0.
		this.numOfPoints = numOfPoints;
		this.timePoints = new long[numOfPoints];
		this.stDataPoints = new double[numOfPoints];
		this.rttDataPoints = new double[numOfPoints];
		this.prtDataPoints = new double[numOfPoints];
	}

	/**
	 * Escaping happens on read, so the stored title stays raw; say "hi" reads as say
	 * &quot;hi&quot;.
	 */
	public String getGraphTitle() {
		return QoSRealtimeBean.escapeSpecial(graphTitle);
	}

	public void setGraphTitle(String newTitle) {
		graphTitle = newTitle;
	}

	public int getNumOfSeries() {
		return QoSRealtimeBean.NUM_OF_SERIES;
	}

	public boolean isCaptioned() {
		return properties.containsKey("taskDescription");
	}

	public String getCaption() {
		return getProperty("taskDescription");
	}

	public String getProperty(String propName) {
		String propValue = "";
		if (properties.containsKey(propName)) propValue = (String)properties.get(propName);
		return QoSRealtimeBean.escapeSpecial(propValue);
	}

	public void setProperty(String propName, String propValue) {
		properties.put(propName, propValue);
	}

	private final static String escapeSpecial(String in) {
		StringBuffer retval = new StringBuffer(in);
		QoSRealtimeBean.searchAndReplace(retval, "\"", "&quot;");
		return retval.toString();
	}
	
	private final static void searchAndReplace(StringBuffer in, String from, String to) {
		int searchLength = from.length();
		for (int i = 0; i <= (in.length() - searchLength); i++) {
			if (in.substring(i, i + searchLength).equals(from)) {
				// After a replacement at i the scan resumes at i+1 inside the inserted &quot;,
				// which holds no quote and is not matched again; a"b becomes a&quot;b.
				in.delete(i, i+searchLength);
				in.insert(i, to);
			}
		}
	}
}
