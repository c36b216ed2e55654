package com.syrerio.report.wcm.adapter.source;

import com.syrerio.report.wcm.listener.JmxEventHandler;

import java.util.Hashtable;

/**
 * Class Name:  MBeanData
 * <P>
 * The MBeanData represents a data source type
 *  that is used by localized reporting
 * </P>
 *
 */
public class MBeanData {

	private Hashtable data;
	private String mbeanName;
	private JmxEventHandler handler;

	/**
	 * References are stored as given, so later changes to the Hashtable show through getData.
	 */
	public MBeanData(String mbeanName, Hashtable data, JmxEventHandler handler) {
		this.mbeanName = mbeanName;
		this.data = data;
		this.handler = handler;
	}


	/**
	 * getName
	 * returns mbean name
	 */
	public String getName() {
		return mbeanName;
	}

	/**
	 * getData
	 * returns data for the mbean
	 */
	public Hashtable getData() {
		// Returns the same Hashtable, whose stored "qrs" entry MBeanDataHandler appends cells to.
		return data;
	}

	/**
	 * getHandler
	 * returns the jmx event handler
	 */
	public JmxEventHandler getHandler() {
		return handler;
	}
}
