package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

/**
 * MultiGraphBeanContainer takes the minimum and maximum of these values as its overall span.
 */
public interface ITimestamped {

  /**
   * @param num point number, starting with 0
   * 
   * @return The time at the requested data point, -1 in the case of num not smaller than getNumOfPoints().
   */
	public long getTimePointAt(int num);

}
