package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * Constraints tab of the Apache monitoring workflow. execute acts on the submitted bean's flags in
 * this order: persist, then clear, then populate, and otherwise treats the call as a first visit.
 */
public class ApacheMonitoringConstraintsSubtask
	extends UISubtask
	implements IWorkflowHTTPConstants {

	/**
	 *  ApacheMonitoringConstraintsSubtask Constructor 
	 */
	public ApacheMonitoringConstraintsSubtask() {
		initializeViews();

	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
	 */
	public String getTabNameKey() {
		return "TAB_NAME_CONSTRAINTS";
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new ApacheMonitoringConstraintsData();
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#populateBean()
	 */
	public void populateBean() {
		// Reuse the bean already stored for this subtask so earlier entries survive when the tab
		// is revisited. Use a fresh bean only when none is stored.
		ApacheMonitoringConstraintsData bean =
			(ApacheMonitoringConstraintsData)(((UISubtask) this).getWorkflow())
				.getBean(
				(UISubtask) this);
		if (bean != null) {
			setViewBean(bean);
		} else {
			setViewBean(new ApacheMonitoringConstraintsData());
		}
	}
	/**
	 * Initialize the view and view bean for the UI subtask
	 */
	private void initializeViews() {
		setView(new DefaultUIView("APACHEMONITORCONSTRAINTSVIEW"));
		setViewBean(new ApacheMonitoringConstraintsData());
	}

	/**
	 * @see Task#execute()
	 */
	public void execute() {
		ApacheMonitoringAbstractTask task;
		ApacheMonitoringTaskParameters parForJob;
		ApacheMonitoringTaskConstraints constraintsForJob;

		//Get the workflow
		WorkflowUITask workflow = ((UISubtask) this).getWorkflow();
		String uuid;

		//Get the params
		ApacheMonitoringConstraintsData parameters =
			(ApacheMonitoringConstraintsData) this.parameters;

		// Errors from a previous submit must not be shown again with this one.
		parameters.clearErrorKeys(); //make sure errorKeys are empty....
		if (parameters.isPersist()) {
			//Get the constraints and params from the workflow
			constraintsForJob =
				(ApacheMonitoringTaskConstraints) workflow.getJobConstraints();
			parForJob =
				(ApacheMonitoringTaskParameters) workflow.getJobParameters();
			EventPriorityList epl = new EventPriorityList();

			// A new job has no parameters or constraints in the workflow yet. Empty ones give
			// populate something to fill.
			if (parForJob == null) {
				parForJob = new ApacheMonitoringTaskParameters();
			}

			if (constraintsForJob == null) {
				constraintsForJob = new ApacheMonitoringTaskConstraints();
			}

			//Let the bean populate the constraints and params
			parameters.populate(parForJob, constraintsForJob, epl);

			//Put the objects back into the workflow
			workflow.setJobEventPriorityList(epl);
			// Constraints, parameters and the new priority list are stored together, so all three
			// come from the same submit.
			workflow.setJobConstraints(constraintsForJob);
			workflow.setJobParameters(parForJob);

			//save the bean as well
			workflow.setBean((UISubtask) this, parameters);
			//set the new tab's viewBean
			setViewBean(parameters);
			((UISubtask) this).setToNext();
		} else if (parameters.isClear()) {
			//Remove the old bean from the workflow
			workflow.setBean(
				(UISubtask) this,
				new ApacheMonitoringConstraintsData());
			//Reset the views
			initializeViews();
		} else if (parameters.isPopulate()) {
			// Reload a stored job by its UUID and copy its parameters, constraints and priority
			// list into the workflow. Then refresh the bean from the workflow.
			try {
				uuid = parameters.getJobUUID();
				task = new ApacheMonitoringAbstractTask(uuid);
				task.sync();

				workflow.setJobParameters(
					(TaskParameters) task.getParameters());
				workflow.setJobConstraints(task.getTaskConstraints());
				workflow.setJobEventPriorityList(task.getEventPriorityList());

				//force the parameters to be updated
				parameters.setData(
					(ApacheMonitoringTaskParameters) workflow.getJobParameters(),
					(ApacheMonitoringTaskConstraints) workflow.getJobConstraints(),
					(ApacheMonitoringAbstractTask) workflow.getJob(),
					workflow.getJobEventPriorityList());
				//Set the new tab's viewBean
				setViewBean(parameters);
			} catch (XtelaDBException dbe) {
				if (LogService.isLogging) {
					LogService.exception(
						this,
						"execute()",
						dbe,
						"BWAUG0001E");
				}
			} finally {
				// Runs even when the sync fails, so the tab keeps the submitted values.
				workflow.setBean((UISubtask) this, parameters);
			}

		} else {
			//We are hitting the tab for the first time in the workflow.  Set the view and
			//view bean.
			initializeViews();
			// A first visit stores an empty bean, replacing any bean left from earlier.
			workflow.setBean((UISubtask) this, new ApacheMonitoringConstraintsData());
		}
	}

}
