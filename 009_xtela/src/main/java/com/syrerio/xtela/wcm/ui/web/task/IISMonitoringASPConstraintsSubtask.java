package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * This class is the monitor constraints view class for IIS ASP monitors.
 * 
 */

public class IISMonitoringASPConstraintsSubtask extends UISubtask implements IWorkflowHTTPConstants {

	/**
	 * IISMonitoringASPConstraintsSubtask Constructor Method
	 */
	public IISMonitoringASPConstraintsSubtask() {
		super();
		// Gives the subtask a view and an empty bean before any request reaches it.
		initializeViews();

	}

	/**
	 * Returns the key of the name of this SubTask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
	 */
	public String getTabNameKey() {
		return "TAB_NAME_IIS_ASP_CONSTRAINTS";
	}

	/**
	 * Returns the resource bundle used for the name of the subtask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabBundleName()
	 */
	public String getTabBundleName() {
		return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
	}

	/**
	 * Returns the the instance of ParamaterData of this SubTask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new IISMonitoringASPConstraintsData();
	}

	/**
	 * Initializes the views of the Subtask
	 */
	void initializeViews() {
		setView(new DefaultUIView("IISMONITORASPCONSTRAINTSVIEW"));
		setViewBean(new IISMonitoringASPConstraintsData());
	}

	/**
	 * populates the ParameterData instance of the workflow
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#populateBean()
	 */
	public void populateBean() {
		// Falls back to empty data when the workflow holds no bean for this subtask yet.
		IISMonitoringASPConstraintsData dat = (IISMonitoringASPConstraintsData) getWorkflow().getBean(this);
		if (dat != null) {
			setViewBean(dat);
		} else {
			setViewBean(new IISMonitoringASPConstraintsData());
		}
	}

	/**
	 * performs the execute of this SubTask
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#execute()
	 */
	public void execute() {

		// get the workflow for this subtask
		IISMonitoringWorkflow flow = (IISMonitoringWorkflow) getWorkflow();

		IISMonitoringASPConstraintsData cd = (IISMonitoringASPConstraintsData) this.parameters;

		// Declare some variables for later
		IISMonitoringTaskConstraints fwc = null;
		IISMonitoringTaskParameters fwomp = null;
		EventPriorityList fwepl = null;

		// get the constraints objects needed if they exist
		try {
			// Each object is replaced by a new one when missing. A ClassCastException means the
			// workflow holds objects of other types, and then all three are replaced at once.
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
			// Form values are copied into the three objects before they are stored back, so the
			// workflow has the edited state before moving on to the next tab.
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
			// setData runs only when all three syncs succeed. The finally block stores cd either
			// way, so after a DB error the view shows the submitted data unchanged.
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

			// Resets the stored data to defaults but keeps the current view.
			IISMonitoringASPConstraintsData nd = new IISMonitoringASPConstraintsData();
			flow.setBean(this, nd);
			setViewBean(nd);

		} else {
			// set the new subtask to be view tasks
			flow.setBean(this, new IISMonitoringASPConstraintsData());

			// Any other request resets both the stored bean and the view to their defaults.
			initializeViews();
		}
	}
}
