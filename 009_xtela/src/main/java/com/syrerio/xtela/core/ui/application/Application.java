package com.syrerio.xtela.core.ui.application;

import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;

/**
 *  Generic Application object. This takes care of figuring out what
 *  actions, constraints, etc. an application requires.
 *
 */

public interface Application extends IWorkflowHTTPConstants {
	//Application IDs
	public static final int GLOBAL_ID		= 120;
	/**
	 * The seven application IDs run consecutively from GLOBAL_ID at 120 to WCM_ID at 126; getID on
	 * each application returns one of them.
	 */
	public static final int CRAWLER_ID	= 121;
	public static final int EAA_ID		= 122;
	public static final int STM_ID		= 123;
	public static final int CSWA_ID	    = 124;
	public static final int REPORT_ID	= 125;
	public static final int WCM_ID		= 126;
	/**
	 *  getID.
	 *	Get ID.
	 */
	int				getID();
	/**
	 *  getNameKey.
	 * Get Name Key.
	 */
	String getNameKey();
    /**
     * getIconName.
     * Get Icon Name.
     */
    String getIconName();
    /**
	 *  getUITaskPackageNames.
	 *	Get UITaskPackageNames.
	 */
	String[] getUITaskPackageNames();
	/**
	 *  getJobDescriptions.
	 *	Get JobDescriptions.
	 */
	JobDescription[] getJobDescriptions();
	/**
	 *  getActionDescriptions.
	 *	Get ActionDescriptions.
	 */
	ActionDescription[] getActionDescriptions();
	/**
	 *  getConstraintDescriptions.
	 *	Get ConstraintDescriptions.
	 */
	ConstraintDescription[] getConstraintDescriptions();
	/**
	 *  getParameterDescriptions.
	 *	Get ParameterDescriptions.
	 */
	ParameterDescription[] getParameterDescriptions();
	/**
	 *  getEventDescriptions.
	 *	Get EventDescriptions
	 */
	EventDescription[] getEventDescriptions();
	/**
	 *  getTaskDescriptions.
	 *	Get TaskDescriptions.
	 */
	TaskDescription[] getTaskDescriptions();
	/**
	 * getIsInstalled.
	 * Get IsInstalled.
	 */
	boolean getIsInstalled();
	
	/**
	 * Fully qualified name of the resource bundle for this application; every implementation here
	 * returns the shared UniversalResourceBundle name.
	 */
	String getResourceBundleName();
}
