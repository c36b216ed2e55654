package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

/**
 * Implementations here treat the "taskDescription" property as the caption.
 */
public interface ICaptioned {
	/**
	 * 
	 * @return true if this bean contains captioning information.
	 */
	public abstract boolean isCaptioned();
	
	/**
	 * 
	 * @return The stored captioning information.
	 */
	public abstract String getCaption();
	
}
