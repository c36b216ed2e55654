package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageAbstractTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSimpleSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is the workflow for IIS Manage Task
 * 
 */
public class IISManagementWorkflow extends VirtualHostWorkflowUITask {

	/**
	 * Static, so every workflow of this type shares one list and one set of subtask instances. The
	 * element order is the tab order.
	 */
	private static final Vector taskList = new Vector();

	static {

		// displays all hosts and allows a host to be picked
		taskList.addElement(new EndpointByVirtualHostSubtask());
		// displays a schedule view
		taskList.addElement(new ConfigureSimpleSchedule());
		// displays the IIS management settings view
		taskList.addElement(new IISManagementParametersSubtask());
		// displays a view where a task name can be set
		taskList.addElement(new ChooseTaskNameSubtask());

	}

	/**
	 * Returns the vector of tasks used by this workflow
	 */
	public Vector getUISubtasks() {
		return taskList;
	}

	/*
	 * Job Basic Properties
	 */

	/**
	 * Gets the name of the job (Not to be confused with the subtask name)
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getTaskName()
	 */
	public String getTaskName() {
		return "IISManagementWorkflow"; //$NON-NLS-1$
	}

	/**
	 * Gets the job description
	 */
	public String getTaskText() {
		// The key depends on edit versus create mode. ResourceBundle throws
		// MissingResourceException if the key is absent for the locale.
		ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle", context.getLocale());
		String text = "";
		if (isEditWorkflow()) {
			text = bundle.getString("EDITIIS_MANAGEMENT_JOB");
		} else {
			text = bundle.getString("CREATEIIS_MANAGEMENT_JOB");
		}
		return text;
	}

	/**
	 * Gets a new or existing job instance
	 */
	public Task getJobInstance(String jobUUID) {
		Task job = new IISManageAbstractTask();
		// A null or empty UUID yields a fresh, unsaved task. Otherwise the stored job is loaded;
		// on a DB error the error is logged and the unsynced instance is still returned.
		if (jobUUID == null || jobUUID.equals("")) {
			// do nothing
		} else {
			job = new IISManageAbstractTask(jobUUID);
			try {
				job.sync();
			} catch (XtelaDBException e) {
				if (LogService.isLogging) {
					LogService.exceptionMessage(this, "getJobInstance()", e, "BWAUG0001E");
				}
			}
		}
		return job;
	}

	/**
	 * Returns whether the operation has been touched
	 */
	public boolean isOperationTouched() {
		return operationTouched;
	}

	/**
	 *  Sets whether the operation has been touched
	 */
	public void setOperationTouched(boolean operationTouched) {
		this.operationTouched = operationTouched;
	}

	/**
	 * Held per workflow instance and starts false.
	 */
	private boolean operationTouched = false;

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getPermission()
	 */
	public PermissionFacade getPermission() {
		// Management jobs are gated by the WCM manage permission, not the monitor one.
		return new PermissionFacade("WCM", "anyWCMManageAction");
	}
}
