/*
 * Builds system-restart management jobs from three tabs: endpoint choice, simple schedule and task
 * name. Once the workflow is valid, executeFinal builds a new management task from the workflow's
 * endpoints, schedule, name and description. It then persists and syncs that task and clears the
 * workflow's job state. Failures become error keys on the parameters bean. Loading by UUID falls
 * back to an empty task when the UUID is empty or the load fails.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemManageTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseEndPointSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSimpleSchedule;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.ResourceBundle;
import java.util.Vector;

public class EndPointManagementWorkflow extends WorkflowUITask {

	/**
	 * The list is static, so all instances share these three subtask objects, and their order is
	 * the tab order.
	 */
	private static final Vector taskList = new Vector();
	static {
		taskList.addElement(new ChooseEndPointSubtask());
		taskList.addElement(new ConfigureSimpleSchedule());
		taskList.addElement(new ChooseTaskNameSubtask());
	}

	/**  Returns the UI subtasks of this workflow  */
	public Vector getUISubtasks() {
		return taskList;
	}

	/**
	 * Method which returns the name of the task used to active the task from
	 * the task list.
	 * 
	 */
	public String getTaskName() {
		return "EndPointManagmentWorkflow";
	}

	/**
	 * Method which returns the text of the task that displays on the navigation
	 * tree. This must be localized.
	 * 
	 */

	public String getTaskText() {
		ResourceBundle bundle =
			ResourceBundle.getBundle(
				"com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle",
				context.getLocale());
		if (isEditWorkflow())
			return bundle.getString("EDITEP_MANAGEMENT_JOB");
		else
			return bundle.getString("CREATEEP_MANAGEMENT_JOB");
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getJobInstance(java.lang.String)
	 */
	public Task getJobInstance(String jobUUID) {
		// On a database error the exception is logged and control falls through to a new empty
		// task, so the edit starts blank.
		if (jobUUID != null && !jobUUID.equals("")) {
			try {
				SystemManageAbstractTask edit =
					new SystemManageAbstractTask(jobUUID);
				edit.sync();
				return edit;
			} catch (XtelaDBException e) {
				if (LogService.isLogging) {
					LogService.exceptionMessage(this,
						"getJobInstance()",
						e,
						"BWAUG0001E");
				}
			}
		}
		return new SystemManageAbstractTask();
	}

	/*
	 * if the isValid return true, set the view to ScheduleJobSummary   
	 */
	public void executeFinal() {
		// The summary view and bean are set before the save, so they stay in place when an
		// exception is caught and only an error key is added.
		if (this.isValid()) {
			DefaultUIView view = new DefaultUIView("SCHEDULEJOBSUMMARY");
			setView(view);
			setViewBean(parameters);

			try {

				// The names are compared ignoring case. When the name is unchanged, destroy is
				// called on the loaded job and a new task takes its place; a different name leaves
				// the loaded job alone and starts a new task.
				if (!job.getName().equalsIgnoreCase(jobName)) {
					job = new SystemManageAbstractTask();
				} else {
					SystemManageAbstractTask temp =
						new SystemManageAbstractTask();
					job.destroy();
					job = temp;
				}
				job.setEndPoints(getEndPointArray());
				jobSchedule.setName(jobName);
				job.setTaskSchedule(jobSchedule);
				ManageTaskParameters mgr = new SystemManageTaskParameters();
				// The operation is always SYSTEM_RESTART; the tabs offer no other choice.
				mgr.setOperation("SYSTEM_RESTART");
				job.setParameters(mgr);
				job.setName(jobName);
				job.setDescription(jobDescription);
				// The creator is read from the context's user state, so the context must be set
				// before executeFinal is called.
				job.setCreator(context.getUserState().getUserName());
				job.persist();
				job.sync();
				// Clears the job state after a successful save so a following create starts empty;
				// name and description become empty strings rather than null.
				this.setJobEndPoints(null);
				this.setJobSchedule(null);
				this.setJobParameters(null);
				this.setJobConstraints(null);
				this.setJobEventPriorityList(null);
				this.setJobName("");
				this.setJobDescription("");
				setView(view);
				setViewBean(parameters);
			} catch (DBPersistException dpe) {
				parameters.addErrorKey("BWAUG0005E");
				if (LogService.isLogging) {
					LogService.exceptionMessage(this,
						"executeFinal()",
						dpe,
						"BWAUG0005E");
				}

			} catch (XtelaDBException dbe) {
				// The error key added for the user (BWAUG1003E) differs from the key logged
				// (BWAUG0001E).
				parameters.addErrorKey("BWAUG1003E");
				if (LogService.isLogging) {
					LogService.exceptionMessage(this,
						"executeFinal()",
						dbe,
						"BWAUG0001E");
				}

			} catch (Exception e) {
				// Any other exception, such as a null job name, is turned into the generic error
				// key instead of being thrown.
				parameters.addErrorKey("BWAUG0000E");
				if (LogService.isLogging) {
					LogService.exceptionMessage(this,
						"executeFinal()",
						e,
						"BWAUG0000E");
				}
			}
		} else {
			super.executeFinal();
		}
	}
	/**
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getPermission()
	 */
	public PermissionFacade getPermission() {
		return new PermissionFacade("WCM", "anyWCMManageAction");
	}
}
