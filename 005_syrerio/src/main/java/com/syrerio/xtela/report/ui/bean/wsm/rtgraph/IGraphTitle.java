package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

public interface IGraphTitle {

/**
 * 
 * @return A title for the graph which will be drawn from this data bean.
 */
	public abstract String getGraphTitle();
	/**
	 * Implementations here return an empty string for an unknown key.
	 */
	public abstract String getProperty(String key);


}
