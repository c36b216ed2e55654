package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

/**
 * Out-of-range indexes read as violated, so callers must bound their loops themselves.
 */
public interface IViolated {

	/**
	 * @param num point number, starting with 0
	 * @return true if the observation violated SLA or num is not smaller than getNumOfPoints(),
	 *         false if the observation did not violate SLA
	 */
	public boolean getViolatedDataPointAt(int num);

}
