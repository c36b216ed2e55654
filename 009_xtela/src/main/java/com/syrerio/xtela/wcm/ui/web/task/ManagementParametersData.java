package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract class for Management job parameters view data
 */
public abstract class ManagementParametersData extends UIParameters implements IWorkflowData {
	/**
	 * Set only through a constructor; defaults to false.
	 */
	private boolean adminCapable = false;

	private boolean appServerNecessary = false;

	/**
	 * Key under which the operation is stored. The constants below are the values the is*Job
	 * checks compare against.
	 */
	public static final String JOB_TYPE = "JOB_TYPE";

	public static final String RESTART = "RESTART";

	public static final String START = "START";

	public static final String STOP = "STOP";

	public static final String START_ADMIN = "START_ADMIN";

	public static final String STOP_ADMIN = "STOP_ADMIN";

	public static final String APP_SERVER = "APP_SERVER";
	
	/**
	 * Returns all of the error message ids of the class as a map member and if they are required
	 * 
	 * @return Map of error messages
	 */
	public abstract Map getErrorMessages();

	/**
	 * @return the errors and their associated validator for this data
	 */
	public abstract Map getValidators();

	/**
	 * Constructor for ManagementParametersData.
	 */
	public ManagementParametersData() {
		// Every constructor ends in the two-argument one, so the job type starts as START
		// whichever is used. The extra setString calls repeat that same value.
		this(new HashMap());
		setString(JOB_TYPE, START);
	}

	/**
	 * Constructor for ManagementParametersData.
	 * 
	 * @param isAdminCapable
	 */
	public ManagementParametersData(boolean isAdminCapable) {
		this(new HashMap(), isAdminCapable);
		setString(JOB_TYPE, START);
	}

	/**
	 * Constructor for ManagementParametersData with a map being passed.
	 * 
	 * @param params
	 */
	public ManagementParametersData(Map params) {
		// set the map in the super class
		this(params, false);

		setString(JOB_TYPE, START);
	}

	/**
	 * Constructor for ManagementParametersData.
	 * 
	 * @param params
	 * @param isAdminCapable
	 */
	public ManagementParametersData(Map params, boolean isAdminCapable) {
		// set the map in the super class
		setMap(params);

		this.adminCapable = isAdminCapable;

		// Called after setMap so the START default goes into the map now in use, not one that
		// setMap replaces.
		setString(JOB_TYPE, START);
	}

	/**
	 * Sets the job type operation
	 * 
	 * @param opr - operation to be set
	 */
	public void setOperation(String opr) {
		// Stores whatever string it is given. A value matching none of the constants makes every
		// is*Job check false.
		setString(JOB_TYPE, opr);
	}

	/**
	 * Returns whether the job defined is a Restart job
	 * 
	 * @return boolean - whether job is of type restart
	 */
	public boolean isRestartJob() {
		// Exact, case-sensitive comparison against the constant.
		return getString(JOB_TYPE).equals(RESTART);
	}

	/**
	 * Returns whether the job defined is a StartAdmin job
	 * 
	 * @return boolean - whether job is of type start admin
	 */
	public boolean isStartAdminJob() {
		return getString(JOB_TYPE).equals(START_ADMIN);
	}

	/**
	 * Returns whether the job defined is a StopAdmin job
	 * 
	 * @return boolean - whether job is of type stop admin
	 */
	public boolean isStopAdminJob() {
		return getString(JOB_TYPE).equals(STOP_ADMIN);
	}

	/**
	 * Returns whether the job defined is a Start job
	 * 
	 * @return boolean - whether job is of type start
	 */
	public boolean isStartJob() {
		return getString(JOB_TYPE).equals(START);
	}

	/**
	 * Returns whether the job defined is a Stop job
	 * 
	 * @return boolean - whether job is of type stop
	 */
	public boolean isStopJob() {
		return getString(JOB_TYPE).equals(STOP);
	}

	/**
	 * Returns whether the Administration Server type of restarts is allowed
	 * 
	 * @return boolean - whether administration server is allowed
	 */
	public boolean isAdminCapable() {
		return adminCapable;
	}
	/**
	 * @return Returns the appServerNecessary.
	 */
	public boolean isAppServerNecessary() {
		return appServerNecessary;
	}
	/**
	 * @param appServerNecessary The appServerNecessary to set.
	 */
	public void setAppServerNecessary(boolean appServerNecessary) {
		this.appServerNecessary = appServerNecessary;
	}

	/**
	 * Gets the Application Name as a  switch
	 * 
	 * @return String - the name of the application to which service is to be sent
	 */
	public String getAppServer() {
		return getString(APP_SERVER);
	}

	/**
	 * Sets the Application Name as a  switch
	 * 
	 * @param application - the name of the application to which service is to be sent
	 */
	public void setAppServer(String application) {
		setString(APP_SERVER,application);
	}
	/**
	 * Populates the data bean based on Task
	 * 
	 * @param currentTask - Task to be used in populating the data.
	 */
	public abstract void populate(Task currentTask);

	/**
	 * Sets the data for this bean.
	 * 
	 * @param currentTask - data to be used in populating the data view.
	 */
	public abstract void setData(Task currentTask);
}
