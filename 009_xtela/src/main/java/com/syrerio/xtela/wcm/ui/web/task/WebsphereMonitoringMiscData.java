/*
 * Moves the settings of three WebSphere monitors (admin-server status, app-server status and JVM
 * percentage used) between a flat key-value form bean and a task's parameters, constraints and
 * event priority list. setData copies the task objects into keys made from each monitor prefix
 * plus _ACTIVE, _VIOLATION, _RECOVERY and _RATE, and populate writes the same keys back the other
 * way. For both status monitors a constraint value of 2 selects the NOT_AVAILABLE priority pair
 * and any other value selects the AVAILABLE pair, so one pair of form keys serves either pair.
 * Validators and error keys come from static maps that every instance shares.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.HashMap;
import java.util.Map;

public class WebsphereMonitoringMiscData
	extends UIParameters
	implements IWorkflowData, IWorkflowHTTPConstants {

	//variables

	public static final String APPSERVER = "APPSERVER";

	//Admin Server Status Monitor Data
	
	public static final String ADMINSERVERSTATUS = "ADMINSERVERSTATUS";
	/**
	 * Each derived key is the prefix plus a suffix, so this one is "ADMINSERVERSTATUS_ACTIVE".
	 * setData writes under these strings and populate reads under them, so the two directions stay
	 * matched as long as both use these constants.
	 */
	public static final String ADMINSERVERSTATUS_ACTIVE =
		ADMINSERVERSTATUS + "_ACTIVE";
	public static final String ADMINSERVERSTATUS_VIOLATION =
		ADMINSERVERSTATUS + "_VIOLATION";
	public static final String ADMINSERVERSTATUS_RECOVERY =
		ADMINSERVERSTATUS + "_RECOVERY";
	public static final String ADMINSERVERSTATUS_RATE =
		ADMINSERVERSTATUS + "_RATE";

	//App Server Status Monitor Data
	
	public static final String APPSERVERSTATUS = "APPSERVERSTATUS";
	public static final String APPSERVERSTATUS_ACTIVE =
		APPSERVERSTATUS + "_ACTIVE";
	public static final String APPSERVERSTATUS_VIOLATION =
		APPSERVERSTATUS + "_VIOLATION";
	public static final String APPSERVERSTATUS_RECOVERY =
		APPSERVERSTATUS + "_RECOVERY";
	public static final String APPSERVERSTATUS_RATE = APPSERVERSTATUS + "_RATE";

	//JVM Percentage Used Monitor Data
	
	public static final String JVMPERCENTUSED = "JVMPERCENTUSED";
	public static final String JVMPERCENTUSED_ACTIVE =
		JVMPERCENTUSED + "_ACTIVE";
	public static final String JVMPERCENTUSED_VIOLATION =
		JVMPERCENTUSED + "_VIOLATION";
	public static final String JVMPERCENTUSED_RECOVERY =
		JVMPERCENTUSED + "_RECOVERY";
	public static final String JVMPERCENTUSED_RATE = JVMPERCENTUSED + "_RATE";

	//maps
	private static final Map validatorMap = new HashMap();
	/**
	 * Both maps are static and keyed by monitor prefix, so the validator and the error key for a
	 * field are paired through one key. Only JVMPERCENTUSED is registered here.
	 */
	private static final Map errorKeysMap = new HashMap();

	//JVM Percentage Used custom variable validation
	static {
		validatorMap.put(JVMPERCENTUSED, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
		errorKeysMap.put(JVMPERCENTUSED, "BWCU09027I");
	}

	private static boolean isAnyAppServerDependentMonitorActive = false;

	/**
	 * returns the isAnyMonitorActive
	 */
	public boolean isAnyMonitorActive() {
		// Reads the bean, not the task, so the result reflects whatever setData or the submitted
		// form last stored. It is true when any of the three _ACTIVE flags is set.
		return isAnyAppServerMiscMonitorActive() || isAdminServerStatusMonitorActive() ;
	}
	
	/**
	 * returns the isAnyAppServerMiscMonitorActive
	 */
	public boolean isAnyAppServerMiscMonitorActive() {
		// Covers only the app-server status and JVM percentage monitors. The admin-server monitor
		// is checked separately.
		return getBoolean(APPSERVERSTATUS_ACTIVE) || getBoolean(JVMPERCENTUSED_ACTIVE);
	}
	/**
	 * returns the isAdminServerStatusMonitorActive
	 */
	public boolean isAdminServerStatusMonitorActive() {
		return getBoolean(ADMINSERVERSTATUS_ACTIVE);	}

	/**
	 * Constructor clearing the error keys at the beginning.
	 */
	public WebsphereMonitoringMiscData() {
		clearErrorKeys();
	}
	
	/**
	 * Casts the task's parameters and constraints to the WebSphere types, so a task of another
	 * kind throws ClassCastException before any key is set.
	 */
	public void setData(Task task) {
		setData(
			(WebsphereMonitoringTaskParameters) task.getParameters(),
			(WebsphereMonitoringTaskConstraints)((WebsphereMonitoringAbstractTask)task).getTaskConstraints(),
			task.getEventPriorityList());
	}

	public void setData(
		WebsphereMonitoringTaskParameters parameters,
		WebsphereMonitoringTaskConstraints constraints,
		EventPriorityList eventPriorityList) {

		// If any of the three sources is null, the method returns and leaves every key as it was.
		if (parameters == null || constraints == null || eventPriorityList == null)
			return;

		// Stored under a literal key rather than a constant. populate never reads it back, so the
		// UUID only travels from the task to the bean.
		setString("jobUUID", ((TaskParameters) parameters).getUUID());
		setString(APPSERVER, parameters.getApplicationServer());

		// Read once and reused below to choose which priority pair fills the violation and
		// recovery keys.
		int adminServerStatusConstraint = constraints.getAdminServerStatusConstraint() ;
		setInt(ADMINSERVERSTATUS, adminServerStatusConstraint);
		setBoolean(ADMINSERVERSTATUS_ACTIVE, parameters.isAdminServerStatusMonitorActive());
		setLong(ADMINSERVERSTATUS_RATE, parameters.getAdminServerStatusRate());
		//Admin Server Status has two active filters : One when AdminServer Server is Running and one when it is stopped
		if (adminServerStatusConstraint == 2) {
			// Only the selected pair reaches the bean. A constraint of 2 copies the NOT_AVAILABLE
			// pair, while 0 or 1 falls to the else branch and copies the AVAILABLE pair.
			setInt(ADMINSERVERSTATUS_VIOLATION, eventPriorityList.getWAS_WS_ADSS_NOT_AVAILABLE());
			setInt(ADMINSERVERSTATUS_RECOVERY, eventPriorityList.getWAS_WS_ADSS_NOT_AVAILABLE_RECOVERY());
		} else {
			setInt(ADMINSERVERSTATUS_VIOLATION, eventPriorityList.getWAS_WS_ADSS_AVAILABLE());
			setInt(ADMINSERVERSTATUS_RECOVERY, eventPriorityList.getWAS_WS_ADSS_AVAILABLE_RECOVERY());
		}

		int status = constraints.getAppServerStatusConstraint();
		// A negative constraint leaves APPSERVERSTATUS unset, but the branch below still runs.
		// With -1, which is not 2, the AVAILABLE priorities fill the violation and recovery keys.
		if (status >= 0) { //if it is a valid value
			setInt(APPSERVERSTATUS, status);
		}

		setBoolean(APPSERVERSTATUS_ACTIVE, parameters.isAppServerStatusMonitorActive());
		setLong(APPSERVERSTATUS_RATE, parameters.getAppServerStatusRate());
		//App Server Status has two active filters : One when appServer is Running and one when it is stopped
		if (status == 2) {
			setInt(APPSERVERSTATUS_VIOLATION, eventPriorityList.getWAS_WS_APSS_NOT_AVAILABLE());
			setInt(APPSERVERSTATUS_RECOVERY, eventPriorityList.getWAS_WS_APSS_NOT_AVAILABLE_RECOVERY());
		} else {
			setInt(APPSERVERSTATUS_VIOLATION, eventPriorityList.getWAS_WS_APSS_AVAILABLE());
			setInt(APPSERVERSTATUS_RECOVERY, eventPriorityList.getWAS_WS_APSS_AVAILABLE_RECOVERY());
		}

		int percentUsed = constraints.getJVMPercentUsedConstraint();
		// Same negative guard as the app-server status. The JVM monitor has a single priority
		// pair, so no branch follows.
		if (percentUsed >= 0) { //if it is a valid value
			setInt(JVMPERCENTUSED, percentUsed);
		}
		
		setBoolean(JVMPERCENTUSED_ACTIVE, parameters.isJVMPercentUsedMonitorActive());
		setLong(JVMPERCENTUSED_RATE, parameters.getJVMPercentUsedRate());
		setInt(JVMPERCENTUSED_VIOLATION, eventPriorityList.getWAS_WS_JVMPU_UPPERVIOLATION());
		setInt(JVMPERCENTUSED_RECOVERY, eventPriorityList.getWAS_WS_JVMPU_RECOVERY());
	}

	/**
	 * Same casts as setData(Task), so the task must be a WebsphereMonitoringAbstractTask with
	 * WebSphere parameters.
	 */
	public void populate(Task task) {
		populate(
			(WebsphereMonitoringTaskParameters) task.getParameters(),
			(WebsphereMonitoringTaskConstraints)((WebsphereMonitoringAbstractTask)task).getTaskConstraints(),
			task.getEventPriorityList());
	}

	public void populate(
		WebsphereMonitoringTaskParameters parameters,
		WebsphereMonitoringTaskConstraints constraints,
		EventPriorityList eventPriorityList) {

		if (parameters == null || constraints == null || eventPriorityList == null)
			return;

		boolean active = getBoolean(ADMINSERVERSTATUS_ACTIVE);
		parameters.setAdminServerStatusRate(getLong(ADMINSERVERSTATUS_RATE));
		parameters.setAdminServerStatusMonitorActive(active);

		// Unlike setData there is no negative check here. Whatever int the bean holds is written
		// to the constraints and also decides which priority pair receives the form values.
		int adminServerStatusConstraint = getInt(ADMINSERVERSTATUS);
		constraints.setAdminServerStatusConstraint(adminServerStatusConstraint);
		
		// Only the selected pair is overwritten, and the other pair keeps its earlier values. For
		// example, with constraint 2 the AVAILABLE pair is left untouched.
		if (adminServerStatusConstraint == 2) {
			eventPriorityList.setWAS_WS_ADSS_NOT_AVAILABLE(getInt(ADMINSERVERSTATUS_VIOLATION));
			eventPriorityList.setWAS_WS_ADSS_NOT_AVAILABLE_RECOVERY(getInt(ADMINSERVERSTATUS_RECOVERY));
		} else {
			eventPriorityList.setWAS_WS_ADSS_AVAILABLE(getInt(ADMINSERVERSTATUS_VIOLATION));
			eventPriorityList.setWAS_WS_ADSS_AVAILABLE_RECOVERY(getInt(ADMINSERVERSTATUS_RECOVERY));
		}

		parameters.setApplicationServer(getString(APPSERVER));

		active = getBoolean(APPSERVERSTATUS_ACTIVE);
		parameters.setAppServerStatusRate(getLong(APPSERVERSTATUS_RATE));
		parameters.setAppServerStatusMonitorActive(active);

		int status = getInt(APPSERVERSTATUS);
		constraints.setAppServerStatusConstraint(status);

		// Same rule as the admin-server block: 2 writes the NOT_AVAILABLE pair and anything else
		// writes the AVAILABLE pair.
		if (status == 2) {
			eventPriorityList.setWAS_WS_APSS_NOT_AVAILABLE(getInt(APPSERVERSTATUS_VIOLATION));
			eventPriorityList.setWAS_WS_APSS_NOT_AVAILABLE_RECOVERY(getInt(APPSERVERSTATUS_RECOVERY));
		} else {
			eventPriorityList.setWAS_WS_APSS_AVAILABLE(getInt(APPSERVERSTATUS_VIOLATION));
			eventPriorityList.setWAS_WS_APSS_AVAILABLE_RECOVERY(getInt(APPSERVERSTATUS_RECOVERY));
		}

		// The JVM monitor writes all its fields unconditionally, using one fixed upper-violation
		// and recovery pair.
		constraints.setJVMPercentUsedConstraint(getInt(JVMPERCENTUSED));
		parameters.setJVMPercentUsedRate(getLong(JVMPERCENTUSED_RATE));
		parameters.setJVMPercentUsedMonitorActive(getBoolean(JVMPERCENTUSED_ACTIVE));
		eventPriorityList.setWAS_WS_JVMPU_UPPERVIOLATION(getInt(JVMPERCENTUSED_VIOLATION));
		eventPriorityList.setWAS_WS_JVMPU_RECOVERY(getInt(JVMPERCENTUSED_RECOVERY));				
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#getValidators()
	 */
	public Map getValidators() {
		// Returns the static map itself rather than a copy, so a change made by any caller is seen
		// by every instance.
		return validatorMap;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#getErrorMessages()
	 */
	public Map getErrorMessages() {
		// Shared in the same way as the validator map, and keyed by the same monitor prefixes.
		return errorKeysMap;
	}

}
