package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

import java.util.HashMap;
import java.util.Vector;

/**
 * A container for graph data beans. Transparently (from the client's point of
 * view) takes many graph data beans and dispatches calls on the graph
 * interfaces according to the graph which was selected for viewing last with
 * setCurrentBeanIndex(int). Also analyzes the time span covered by all graphs
 * stored in this container to be queried by the client and offers a few other
 * statistics.
 */
public class MultiGraphBeanContainer implements ITimestamped, IRoundTripTime, IPointSeriesGraph, IGraphTitle, ICaptioned {
	private int currentBeanIndex;

	private long overallStartTime;

	private long overallEndTime;

	private int cumulativeNumPoints;

	private Vector theBeans = new Vector();

	private Object currentBean;

	private HashMap properties;

	private String graphTitle;

	/**
	 * This index value means the container itself is selected. Data getters then return -1, and
	 * the title and properties come from this container.
	 */
	public static final int LOCAL_CONTAINER = -1;
	/**
	 * Initially, the container itself is the current bean.
	 *
	 */
	public MultiGraphBeanContainer() {
		this.currentBeanIndex = LOCAL_CONTAINER;
		this.currentBean = this;
		this.cumulativeNumPoints = 0;
		// Both bounds start at the extremes so the first timestamp sets them. With no timestamped
		// points, start stays above end.
		this.overallStartTime = Long.MAX_VALUE;
		this.overallEndTime = Long.MIN_VALUE;
		properties = new HashMap();
		graphTitle = "";
	}

	/**
	 * Adds the specified bean to the collection of beans. Point series beans
	 * update the point count, timestamped ones also the overall time span.
	 * 
	 * @param bean
	 */
	public void addBean(Object bean) { 
		// Any object is accepted, including null. It counts in getNumOfBeans(), but only point
		// series beans change the totals.
		this.theBeans.addElement(bean);
		if (bean instanceof IPointSeriesGraph) {
			IPointSeriesGraph thisBean = (IPointSeriesGraph)bean;
			// Counts are taken now, so points a bean gains after being added are not reflected.
			// Example: beans of 10 and 5 points give 15.
			this.cumulativeNumPoints += thisBean.getNumOfPoints();
			if (bean instanceof ITimestamped) {
				ITimestamped timeStampedBean = (ITimestamped)bean;
				for (int i = 0 ; i < thisBean.getNumOfPoints(); i++) {
					long curTime = timeStampedBean.getTimePointAt(i);
					if (curTime > this.overallEndTime) {
						this.overallEndTime = curTime;
					} 
					if (curTime < this.overallStartTime) {
						this.overallStartTime = curTime;
					}
				}
			}
		}
	}

	/**
	 * Set the currently selected graph bean. An index beyond the size of the
	 * internal container or smaller than 0 is ignored, except LOCAL_CONTAINER,
	 * which selects the local (empty) graph.
	 * 
	 * @param index
	 */
	public void setCurrentBeanIndex(int index) { 
		// Out-of-range values other than LOCAL_CONTAINER leave the selection unchanged; with three
		// beans, 3 and -2 are ignored.
		if ((index < this.theBeans.size()) && (index >= 0)) {
			this.currentBeanIndex = index;
			this.currentBean = this.theBeans.elementAt(index);
		} else if (index == LOCAL_CONTAINER) {
			this.currentBeanIndex = LOCAL_CONTAINER;
			this.currentBean = this;
		}
	}

	/**
	 * 
	 * @return The index of the currently queried graph bean.
	 */
	public int getCurrentBeanIndex() {
		return this.currentBeanIndex;
	}

	/**
	 * 
	 * @return Number of graphs that have been added to this container.
	 */
	public int getNumOfBeans() {
		return this.theBeans.size();
	}

	/**
	 * 
	 * @return The earliest point in time, for which data has been added to this
	 *         container
	 */
	public long getOverallStartTime() {
		return this.overallStartTime;
	}

	/**
	 * 
	 * @return The last point in time, for which data has been added to this
	 *         container
	 */
	public long getOverallEndTime() {
		return this.overallEndTime;
	}

	/**
	 * 
	 * @return sum of the getNumOfPoints() from all child graph data beans.
	 */
	public int getCumulativeNumPoints() {
		return this.cumulativeNumPoints;
	}
	
	public void setGraphTitle(String title) {
		graphTitle = title;
	}
	
	public void setProperty(String propName, String propValue) {
		properties.put(propName,propValue);
	}
	/**
	 * {@inheritDoc}
	 */
	public long getTimePointAt(int num) {
		long retval = -1;
		// The index check stops the call from dispatching back to this object and recursing
		// without end.
		if ((this.currentBean instanceof ITimestamped) && (this.currentBeanIndex != LOCAL_CONTAINER)){
			retval = ((ITimestamped)this.currentBean).getTimePointAt(num);
		}
		return retval;
	}

	/**
	 * {@inheritDoc}
	 */
	public double getRttDataPointAt(int num) {
		double retval = -1;
		if ((this.currentBean instanceof IRoundTripTime) && (this.currentBeanIndex != LOCAL_CONTAINER)){
			retval = ((IRoundTripTime)this.currentBean).getRttDataPointAt(num);
		}
		return retval;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getNumOfPoints() {
		int retval = -1;
		if ((this.currentBean instanceof IPointSeriesGraph) && (this.currentBeanIndex != LOCAL_CONTAINER)){
			retval = ((IPointSeriesGraph)this.currentBean).getNumOfPoints();
		}
		return retval;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getNumOfSeries() {
		int retval = -1;
		if ((this.currentBean instanceof IPointSeriesGraph) && (this.currentBeanIndex != LOCAL_CONTAINER)){
			retval = ((IPointSeriesGraph)this.currentBean).getNumOfSeries();
		}
		return retval;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getGraphTitle() {
		String retString = "";
		if (this.currentBean instanceof IGraphTitle) {
			// The container is itself an IGraphTitle, so this branch returns its own title instead
			// of recursing.
			if (this.currentBeanIndex == LOCAL_CONTAINER) {
				retString = this.graphTitle; 
			} else {
				retString = ((IGraphTitle)this.currentBean).getGraphTitle();
			}
		}
		return retString;
	}
	
	/**
	 * This looks only at the container's own properties, whichever bean is selected, while
	 * getCaption reads through the selected bean.
	 */
	public boolean	    isCaptioned() {
		return this.properties.containsKey("taskDescription");
	}

	public String getCaption(){
		return this.getProperty("taskDescription");
	}
	
	public String getProperty(String propName){
		String propValue = "";
		if (this.currentBean instanceof IGraphTitle) {
			if (this.currentBeanIndex == LOCAL_CONTAINER) {
				if (this.properties.containsKey(propName)) {
					propValue = (String)(this.properties.get(propName));
				}
			} else {
				propValue = ((IGraphTitle)this.currentBean).getProperty(propName);
			}
		}
		return propValue;
	}
	
}
