/*
 * Drives one tab of the WebSphere monitoring workflow, which edits ORB constraint data through a
 * WebsphereMonitoringORBData bean. The constructor and initializeViews set a fixed view name and a
 * fresh bean, and populateBean restores the bean the workflow keeps for this subtask. execute acts
 * on the bean's flags in the order persist, populate, clear. Persist copies the bean into the
 * workflow's job objects and moves on, populate loads a saved job by UUID into the bean, clear
 * resets the bean, and any other request replaces the stored bean and the views.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

public class WebsphereMonitoringORBConstraintsSubtask
	extends UISubtask
	implements IWorkflowHTTPConstants {

	/**
	 * Constructor that initializes the views
	 * 
	 */
	public WebsphereMonitoringORBConstraintsSubtask() {
		// Called from the constructor so the subtask has a view and a non-null bean before the
		// workflow first uses it.
		initializeViews();
	}

	public String getTabNameKey() {
		return "TAB_NAME_WEBSPHERE_ORB_CONSTRAINTS";
	}

	public void initializeViews() {
		((UITask) this).setView(new DefaultUIView("WEBSPHEREMONITORORBCONSTRAINTSVIEW"));
		((UITask) this).setViewBean(new WebsphereMonitoringORBData());
	}

	public String getTabBundleName() {
		return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
	}

	public UIParameters getParametersInstance() {
		return new WebsphereMonitoringORBData();
	}

	/**
	 * Falls back to a fresh bean when the workflow has none stored for this subtask, so the view
	 * never receives null.
	 */
	public void populateBean() {
		WebsphereMonitoringORBData bean =
			(WebsphereMonitoringORBData) getWorkflow().getBean(this);

		if (bean != null) {
			((UITask) this).setViewBean(bean);
		} else {
			((UITask) this).setViewBean(new WebsphereMonitoringORBData());
		}
	}

	public void execute() {

		// This cast sits outside the try below. Only the casts of the three job objects are
		// covered by the ClassCastException handler.
		WorkflowUITask workflow =
			(WebsphereMonitoringWorkflow) getWorkflow();
		WebsphereMonitoringORBData parameters =
			(WebsphereMonitoringORBData) this.parameters;
		WebsphereMonitoringTaskParameters newTaskParams = null;
		WebsphereMonitoringTaskConstraints newTaskConstraints = null;
		EventPriorityList newEventPriorityList = null;

		// Each job object falls back to a new empty instance when the workflow returns null for
		// it.
		try {
			newTaskConstraints =
				(WebsphereMonitoringTaskConstraints)workflow.getJobConstraints() ;
			if (newTaskConstraints == null)
				newTaskConstraints = new WebsphereMonitoringTaskConstraints();
				
			newTaskParams =
				(WebsphereMonitoringTaskParameters)workflow.getJobParameters();
			if (newTaskParams == null)
				newTaskParams = new WebsphereMonitoringTaskParameters();
				
			newEventPriorityList =
				workflow.getJobEventPriorityList() ;
			if (newEventPriorityList == null)
				newEventPriorityList = new EventPriorityList();

		} catch (ClassCastException badTaskClass) {
			// If any cast fails, all three objects are replaced with new ones, discarding any that
			// were already read successfully.
			newTaskConstraints = new WebsphereMonitoringTaskConstraints();
			newTaskParams = new WebsphereMonitoringTaskParameters();
			newEventPriorityList = new EventPriorityList();
		}

		// The flags are checked in order, and only the first true one among persist, populate and
		// clear is acted on.
		if (parameters.isPersist()) {
			// The bean writes its values into the job objects, and these are stored back on the
			// workflow before setToNext advances.
			parameters.populate(
				newTaskParams,
				newTaskConstraints,
				newEventPriorityList);
			workflow.setJobConstraints(newTaskConstraints);
			workflow.setJobParameters(newTaskParams);
			workflow.setJobEventPriorityList(newEventPriorityList);
			workflow.setBean(this, parameters);
			((UITask) this).setViewBean(parameters);
			setToNext();
		} else if (parameters.isPopulate()) {
			// Builds empty objects for the UUID held in the bean and fills each with sync. setData
			// then copies them into the bean.
			String uuid = parameters.getJobUUID();
			WebsphereMonitoringTaskConstraints constraints =
				new WebsphereMonitoringTaskConstraints(uuid);

			WebsphereMonitoringTaskParameters taskParameters =
				new WebsphereMonitoringTaskParameters(uuid);
			EventPriorityList eventPriorityList = new EventPriorityList(uuid);

			try {
				constraints.sync();
				taskParameters.sync();
				eventPriorityList.sync();
				parameters.setData(taskParameters, constraints, eventPriorityList);
			} catch (XtelaDBException e) {
				// On a storage error the bean carries this key, and the exception is logged only
				// when logging is switched on.
				parameters.addErrorKey("BWAUG0001E");
				if (LogService.isLogging == true)
					LogService.exceptionMessage(
						this,
						"execute()",
						e,
						"BWAUG0001E");
			} finally {
				// Runs on success and on failure, so the bean is stored and shown with either the
				// loaded data or the error key.
				workflow.setBean(this, parameters);
				((UITask) this).setViewBean(parameters);
			}
		} else if (parameters.isClear()) {
			WebsphereMonitoringORBData newBean =
				new WebsphereMonitoringORBData();
			workflow.setBean(this, newBean);
			((UITask) this).setViewBean(newBean);
		} else {
			// Drops the stored bean. initializeViews also gives the view its own fresh bean, which
			// is a separate instance from the one stored in the workflow.
			workflow.setBean(this, new WebsphereMonitoringORBData());
			initializeViews();
		}
	}
}
