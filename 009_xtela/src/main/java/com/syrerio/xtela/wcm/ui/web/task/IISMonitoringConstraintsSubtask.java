package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * This class is the monitor constraints view class for IIS monitors.
 * 
 */
public class IISMonitoringConstraintsSubtask extends UISubtask implements IWorkflowHTTPConstants {

	/**
	 * IISMonitoringConstraintsSubtask Constructor Method
	 */
	public IISMonitoringConstraintsSubtask() {
		super();
		// Ensures a view and an empty bean exist before the first request.
		initializeViews();

	}

	/**
	 * Returns the key of the name of this SubTask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
	 */
	public String getTabNameKey() {
		return "TAB_NAME_CONSTRAINTS";
	}

	/**
	 * Returns the the instance of ParamaterData of this SubTask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new IISMonitoringConstraintsData();
	}

	/**
	 * populates the ParameterData instance of the workflow
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#populateBean()
	 */
	public void populateBean() {
		// With no stored bean for this subtask yet, an empty one is shown instead.
		IISMonitoringConstraintsData dat = (IISMonitoringConstraintsData) getWorkflow().getBean(this);
		if (dat != null) {
			setViewBean(dat);
		} else {
			setViewBean(new IISMonitoringConstraintsData());
		}
	}

	/**
	 * Initializes the views of the Subtask
	 */
	void initializeViews() {
		setView(new DefaultUIView("IISMONITORCONSTRAINTSVIEW"));

		setViewBean(new IISMonitoringConstraintsData());
	}

	/**
	 * performs the execute of this SubTask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#execute()
	 */
	public void execute() {
		// get the workflow for this subtask
		IISMonitoringWorkflow flow = (IISMonitoringWorkflow) getWorkflow();

		IISMonitoringConstraintsData cd = (IISMonitoringConstraintsData) this.parameters;

		// Declare some variables for later
		IISMonitoringTaskConstraints fwc = null;
		IISMonitoringTaskParameters fwomp = null;
		EventPriorityList fwepl = null;

		// get the constraints objects needed if they exist
		try {
			// A missing object is created new. If the workflow holds objects of another type, the
			// ClassCastException path replaces all three together.
			fwc = (IISMonitoringTaskConstraints) flow.getJobConstraints();
			if (fwc == null) {
				fwc = (new IISMonitoringTaskConstraints());
			}
			fwomp = (IISMonitoringTaskParameters) flow.getJobParameters();
			if (fwomp == null) {
				fwomp = (new IISMonitoringTaskParameters());
			}
			fwepl = flow.getJobEventPriorityList();
			if (fwepl == null) {
				fwepl = new EventPriorityList();
			}
		} catch (ClassCastException e) {
			// build a new constraints object
			fwc = (new IISMonitoringTaskConstraints());
			fwomp = (new IISMonitoringTaskParameters());
			fwepl = (new EventPriorityList());
		}

		// Check to see if the persist button was pushed
		// if so update the workflow instances of the
		// parameters
		if (cd.isPersist()) {
			// populate writes the form into the objects first, then they are stored on the
			// workflow, and only then does the flow advance.
			cd.populate(fwomp, fwc, fwepl);
			flow.setJobConstraints(fwc);
			flow.setJobParameters(fwomp);
			flow.setJobEventPriorityList(fwepl);
			flow.setBean(this, cd);
			setViewBean(cd);
			setToNext();

		} else if (cd.isPopulate()) {
			// This populates the view with the values of the existing job.
			String uuid = cd.getJobUUID();
			IISMonitoringTaskConstraints tc = new IISMonitoringTaskConstraints(uuid);
			IISMonitoringTaskParameters mp = new IISMonitoringTaskParameters(uuid);
			EventPriorityList epl = new EventPriorityList(uuid);
			// cd gets the job's values only if every sync succeeds. It is stored and shown in
			// either case, and a DB error is only logged.
			try {
				tc.sync();
				mp.sync();
				epl.sync();
				cd.setData(mp, tc, epl);
			} catch (XtelaDBException e) {
				if (LogService.isLogging) {
					LogService.exceptionMessage(this, "execute()", e, "BWAUG0001E");
				}
			} finally {
				flow.setBean(this, cd);
				setViewBean(cd);
			}
		} else if (cd.isClear()) {

			// Clears the stored values without changing the view.
			IISMonitoringConstraintsData nd = new IISMonitoringConstraintsData();
			flow.setBean(this, nd);
			setViewBean(nd);

		} else {
			// set the new subtask to be view tasks
			flow.setBean(this, new IISMonitoringConstraintsData());

			// Unrecognized requests reset the stored bean and reinitialize the view.
			initializeViews();
		}
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getUITaskInfo()
	 */
	public UITaskInfo getUITaskInfo() {
		// Reports empty arrays for both lists.
		return new UITaskInfo(new String[0], new String[0]);
	}
}
