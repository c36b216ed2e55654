package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

/**
 * Bounds refer to getNumOfPoints(), which implementers provide through IPointSeriesGraph.
 */
public interface IPageRenderTime {

/**
 * @param num point number, starting with 0
 * @return the page render time value for data point num. -1 in the case of num not smaller than getNumOfPoints() 
 */
	public double getPrtDataPointAt(int num);

}
