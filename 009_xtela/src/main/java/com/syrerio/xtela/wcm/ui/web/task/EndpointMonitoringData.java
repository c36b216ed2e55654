package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Iterator;
import java.util.List;

/**
 * Base class for the UI data of endpoint monitoring tasks.
 */
public abstract class EndpointMonitoringData extends UIParameters implements IWorkflowHTTPConstants, IWorkflowData {

	// a value whose meaning to this specific task is not to change the current value of a specific constraint
	/** The Constant DEFAULT_INT_CONSTRAINT_VALUE. */
	public static final int DEFAULT_INT_CONSTRAINT_VALUE = -1;

	/** The Constant DEFAULT_LONG_CONSTRAINT_VALUE. */
	public static final int DEFAULT_LONG_CONSTRAINT_VALUE = -1;

	/** The Constant TOTAL_ENTRIES. */
	public static final int TOTAL_ENTRIES = 10;

	/**
	 * Checks if is default constraint.
	 *
	 * @param value the value
	 * @return true, if is default constraint
	 */
	public boolean isDefaultConstraint(int value) {
		//-1 is, at the moment, the default value to indicate a constraint has not been set
		if (value == -1) {
			// -1 is the only value treated as unset; 0 and other negative values count as real
			// constraints.
			return true;
		}
		return false;
	}

	/**
	 * Checks if is default constraint.
	 *
	 * @param value the value
	 * @return true, if is default constraint
	 */
	public boolean isDefaultConstraint(long value) {
		//-1 is, at the moment, the default value to indicate a constraint has not been set
		if (value == -1) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if String is valid.
	 *
	 * @param value the value
	 * @return true, if is string valid
	 */
	public boolean isStringValid(String value) {
		// Null and the empty string are invalid, but a string of blanks such as " " passes.
		if (value == null || value.equals("")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Checks if index is valid.
	 *
	 * @param index the index
	 * @return true, if is index valid
	 */
	public boolean isIndexValid(int index) {
		// Valid indexes run from 0 to TOTAL_ENTRIES - 1, that is 0 to 9.
		if (index < 0 || index >= TOTAL_ENTRIES) {
			return false;
		}
		return true;
	}

	/**
	 * Sets the data.
	 *
	 * @param task the task
	 */
	public abstract void setData(Task task);

	/**
	 * Populate.
	 *
	 * @param task the task
	 */
	public abstract void populate(Task task);

	/**
	 * Sets the data.
	 *
	 * @param param the parameters
	 * @param constr the constraints
	 * @param evts the events
	 */
	public abstract void setData(SystemMonitoringTaskParameters param, SystemMonitoringTaskConstraints constr, EventPriorityList evts);

	/**
	 * Checks if any monitor is active.
	 *
	 * @param monitoringKeys the monitoring keys
	 * @return true, if is any monitor active
	 */
	protected boolean isAnyMonitorActive(List monitoringKeys) {
		boolean anyMonitorActive = false;
		Iterator i = monitoringKeys.iterator();
		while (i.hasNext()) {
			String curMonitoringKey = (String) i.next();
			// Each key is probed with suffixes 0 to 9, for example "isSizeMonitorActive0". The
			// break leaves only this inner loop, so the remaining keys are still scanned without
			// changing the result.
			for (int j = 0; j < TOTAL_ENTRIES; j++) {
				if (getBoolean(curMonitoringKey + j)) {
					anyMonitorActive = true;
					break;
				}
			}
		}
		// An empty key list yields false.
		return anyMonitorActive;
	}

}
