package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

/**
 * Implementations here return -1 for num not smaller than getNumOfPoints().
 */
public interface IRoundTripTime {

/**
 * @return The round trip time recorded for data point num
 * 
 * @param num point number, starting with 0
 */
	public double getRttDataPointAt(int num);

}
