/*
 * Runs the create and edit workflow for Apache monitoring jobs, with tabs in this order: endpoints
 * by virtual host, monitoring schedule, monitoring constraints and task name. Existing jobs are
 * loaded by UUID. Normalization is read from and written to the job constraints. A value of -1 or
 * missing constraints reads as 10, and writing normalization before any constraints exist creates
 * a fresh constraints, parameters and event priority set. A tab counts as complete when its own
 * bean validates. Every tab other than the endpoint and schedule tabs must also pass the
 * workflow-wide check that at least one monitor is active.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.ScheduleData;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureMonitoringSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Workflow for creating and editing Apache Monitoring Tasks.
 * 
 */

public class ApacheMonitoringWorkflow
	extends VirtualHostWorkflowUITask
	implements IMonitoringWorkflow {
	/**
	 * The list is static, so every workflow instance shares the same four subtask objects; the
	 * order of addElement fixes the tab order, and isTabComplete indexes into it by position.
	 */
	private static final Vector taskList = new Vector();
	static {
		taskList.addElement(new EndpointByVirtualHostSubtask());
		taskList.addElement(new ConfigureMonitoringSchedule());
		taskList.addElement(new ApacheMonitoringConstraintsSubtask());
		taskList.addElement(new ChooseMonitoringTaskNameSubtask());
	}

	public ApacheMonitoringWorkflow() {
		super();
	}

	public Vector getUISubtasks() {
		return taskList;
	}
	/**	 
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getTaskName()
	 */
	public String getTaskName() {
		return "ApacheMonitoringWorkflow";
	}
	/**	 
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getTaskText()
	 */
	public String getTaskText() {
		// The bundle is resolved on each call with the locale of the current context, so the
		// context must be set before the tab text is asked for.
		ResourceBundle bundle =
			ResourceBundle.getBundle(
				"com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle",
				context.getLocale());
		if (isEditWorkflow())
			return bundle.getString("EDITAPACHE_MONITOR_JOB");
		else
			return bundle.getString("CREATEAPACHE_MONITOR_JOB");
	}

	/**	 
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getJobInstance(java.lang.String)
	 */
	public Task getJobInstance(String jobUUID) {
		// A null or empty UUID gives an empty task for a new job; otherwise the task is synced
		// from the database, and on XtelaDBException the error is only logged and the unsynced
		// task is still returned.
		Task task = new ApacheMonitoringAbstractTask();
		if (jobUUID != null && !jobUUID.equals("")) {
			task = new ApacheMonitoringAbstractTask(jobUUID);
			try {
				((ApacheMonitoringAbstractTask) task).sync();
			} catch (XtelaDBException e) {
				if (LogService.isLogging) {
					LogService.exceptionMessage(this,
						"getJobInstance()",
						e,
						"BWAUG0001E");
				}
			}
		}
		return task;
	}

	/**	 
	 * @see com.syrerio.xtela.wcm.ui.web.task.IMonitoringWorkflow#getNormalization()
	 */
	public int getNormalization() {
		// Falls back to 10 when constraints are missing (NullPointerException), of another type
		// (ClassCastException), or hold -1; for example, stored 25 gives 25, stored -1 gives 10.
		int normalization = 10;
		try {
			normalization =
				((ApacheMonitoringTaskConstraints) getJobConstraints()).getNormalization();
			if (normalization == -1)
				normalization = 10;
		} catch (NullPointerException np) {
		} catch (ClassCastException cc) {
		}
		return normalization;
	}

	/**	 
	 * @see com.syrerio.xtela.wcm.ui.web.task.IMonitoringWorkflow#setNormalization(int)
	 */
	public void setNormalization(int normailization) {
		try {
			ApacheMonitoringTaskConstraints jobConstraints =
				(ApacheMonitoringTaskConstraints) getJobConstraints();

			// Existing constraints are changed in place; otherwise constraints, parameters and
			// event priority list are created together so later steps find all three. A
			// ClassCastException leaves the workflow unchanged without any error.
			if (jobConstraints != null) {
				jobConstraints.setNormalization(normailization);
			} else {
				jobConstraints = new ApacheMonitoringTaskConstraints();
				jobConstraints.setNormalization(normailization);
				this.setJobConstraints(jobConstraints);
				this.setJobParameters(new ApacheMonitoringTaskParameters());
				this.setJobEventPriorityList(new EventPriorityList());
			}
		} catch (ClassCastException c) {
		}
	}
	/**	 
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getPermission()
	 */
	public PermissionFacade getPermission() {
		return new PermissionFacade("WCM", "anyWCMMonitorAction");
	}

	/**	 
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#validateAllBeans()
	 */
	public List validateAllBeans() {
		List errors = new Vector();

		// A missing constraints bean is replaced by a new one, so the check below still runs and
		// adds its error key instead of failing on null.
		ApacheMonitoringConstraintsData bean =
			(ApacheMonitoringConstraintsData) getBean(
				new ApacheMonitoringConstraintsSubtask());
		if (bean == null)
			bean = new ApacheMonitoringConstraintsData();

		// BWCUO9019I is added when no monitor is active, so the returned list is empty only when
		// at least one monitor is switched on.
		if (!bean.isAnyMonitorActive())
			errors.add("BWCUO9019I");

		return errors;
	}

	/**	 
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#isTabComplete(int)
	 */
	public boolean isTabComplete(int index) {

		// The index is a position in the shared subtask list, so index 2 is the constraints tab.
		UISubtask subtask = (UISubtask) getUISubtasks().elementAt(index);
		boolean retval = false;

		if (contains(subtask)) {
			UIParameters parameters = getBean(subtask);
			if (parameters.validate().isEmpty()) {
				// Endpoint and schedule beans need only their own validation; any other tab also
				// needs validateAllBeans to be empty, so the constraints tab with no active
				// monitor stays incomplete even when its fields are valid.
				if (parameters instanceof EndpointByVirtualHostData
					|| parameters instanceof ScheduleData) {
					retval = true;
				} else {
					if (validateAllBeans().isEmpty())
						retval = true;
				}
			}
		}
		return retval;
	}
}
