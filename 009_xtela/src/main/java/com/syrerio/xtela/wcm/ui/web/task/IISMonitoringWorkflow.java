package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.ScheduleData;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureMonitoringSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is the workflow for IIS Monitoring
 * 
 */
public class IISMonitoringWorkflow extends VirtualHostWorkflowUITask implements IMonitoringWorkflow {

	private boolean anyMonitorActive = false;
	/**
	 * Shared by all instances. isTabComplete indexes into this list by tab number, so reordering
	 * changes which tab each index means.
	 */
	private static final Vector taskList = new Vector();

	static {

		// displays all hosts and allows a host to be picked
		taskList.addElement(new EndpointByVirtualHostSubtask());
		// displays a schedule view
		taskList.addElement(new ConfigureMonitoringSchedule());
		// displays a constraints view for IIS monitors
		taskList.addElement(new IISMonitoringConstraintsSubtask());

		// Both constraint tabs must stay listed; validateAllBeans reads the beans of both.
		taskList.addElement(new IISMonitoringASPConstraintsSubtask());
		// displays a view where a task name can be set
		taskList.addElement(new ChooseMonitoringTaskNameSubtask());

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
		return "IISMonitoringWorkflow"; //$NON-NLS-1$
	}

	/**
	 * Gets the job description
	 */
	public String getTaskText() {
		ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle", context.getLocale());
		String text = "";
		if (isEditWorkflow()) {
			text = bundle.getString("EDITIIS_MONITOR_JOB");
		} else {
			text = bundle.getString("CREATEIIS_MONITOR_JOB");
		}
		return text;
	}

	/**
	 * Gets a new or existing job instance
	 */
	public Task getJobInstance(String jobUUID) {
		Task job = new IISMonitoringAbstractTask();
		if (jobUUID == null || jobUUID.equals("")) {
			// do nothing
		} else {
			job = new IISMonitoringAbstractTask(jobUUID);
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
	 * Returns whether any monitors are active
	 */
	public boolean isAnyMonitorActive() {
		// always false; the stored flag is not consulted
		return false;
	}

	/**
	 *  Sets whether any monitors are active
	 */
	public void setAnyMonitorActive(boolean anyMonitorActive) {
		this.anyMonitorActive = anyMonitorActive;
	}

	/*
	 * Job Constraints Methods
	 */

	/**
	 * Returns the normalization factor percentage
	 */
	public int getNormalization() {
		// Defaults to 10 percent. A stored -1 means unset and also gives 10. Missing constraints
		// (NullPointerException) or constraints of another type give 10 as well.
		int normalization = 10;
		try {
			normalization = ((IISMonitoringTaskConstraints) getJobConstraints()).getNormalization();
			if (normalization == -1) {
				normalization = 10;
			}
		} catch (NullPointerException npe) {
			// do nothing
		} catch (ClassCastException e) {
			// do nothing
		}
		return normalization;
	}

	/**
	 * Sets the normalization value
	 */
	public void setNormalization(int normalization) {
		try {
			// With no constraints yet, parameters and an event list are created alongside, so the
			// subtasks find all three together. Constraints of another type make this call do
			// nothing.
			IISMonitoringTaskConstraints mCons = ((IISMonitoringTaskConstraints) getJobConstraints());
			if (mCons != null) {
				mCons.setNormalization(normalization);
			} else {
				mCons = new IISMonitoringTaskConstraints();
				mCons.setNormalization(normalization);
				this.setJobConstraints(mCons);
				this.setJobParameters(new IISMonitoringTaskParameters());
				this.setJobEventPriorityList(new EventPriorityList());
			}
		} catch (ClassCastException e) {
			// do nothing
		}
	}

	public String getApplication() {
		return com.syrerio.xtela.core.task.Task.IISMONITORINGTASK;
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getPermission()
	 */
	public PermissionFacade getPermission() {
		return new PermissionFacade("WCM", "anyWCMMonitorAction");
	}

	/*
	 * Validation methods
	 */

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#validateAllBeans()
	 */
	public List validateAllBeans() {
           List errs = new Vector();
		// Make sure at least one job type is designated
		
		IISMonitoringConstraintsData idd = (IISMonitoringConstraintsData) getBean(new IISMonitoringConstraintsSubtask());
		// A tab never visited gets default data, so it counts as having no active monitor.
		if(idd == null){
		   idd = new IISMonitoringConstraintsData();
		}
		IISMonitoringASPConstraintsData asp = (IISMonitoringASPConstraintsData) getBean(new IISMonitoringASPConstraintsSubtask());
		if(asp == null){
		   asp = new IISMonitoringASPConstraintsData();
		}
		 
		// BWCUO9019I is reported when neither the general nor the ASP tab has any monitor active.
		if (!idd.isAnyMonitorActive() && !asp.isAnyMonitorActive()) {
			errs.add("BWCUO9019I");
		}


		return errs;
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#isTabComplete(int)
	 */
	public boolean isTabComplete(int tab) {
		UISubtask st = (UISubtask) getUISubtasks().elementAt(tab);
		boolean complete = false;
		if (contains(st)) {
			UIParameters bean = getBean(st);
			if (bean.validate().isEmpty()) {
				// Host and schedule tabs are complete once their own bean validates. The other
				// tabs also need the whole-workflow check to pass.
				if (bean instanceof EndpointByVirtualHostData || bean instanceof ScheduleData) {
					// Continue
					complete = true;
				} else if (validateAllBeans().isEmpty()) {
					complete = true;
				}
			}
		}
		return complete;
	}
}
