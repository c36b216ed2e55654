/*
 * Drives the NT event filter tab of an endpoint monitoring workflow: the constructor and
 * populateBean choose the view and its backing EndpointMonitoringNTFilterData bean, and execute
 * acts on the submitted bean's persist, clear or populate flag, checked in that order. Persist
 * copies the filters into the workflow's shared SystemMonitoringTaskParameters and moves to the
 * next subtask. Populate loads a stored job by its UUID, and clear or any other request resets the
 * bean the workflow keeps for this subtask.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;

public class EndpointMonitoringNTFilterSubtask extends UISubtask implements IWorkflowHTTPConstants {
	
    /**
     * Single shared view instance, registered by initializeViews for every instance of this
     * subtask.
     */
    public static final IView NTFILTER_VIEW = new DefaultUIView(
        "ENDPOINTMONITORNTFILTERVIEW");
	

	public EndpointMonitoringNTFilterSubtask() {
		super();
		initializeViews();
	}
	/**
	 * @return java.lang.String
	 */
	public String getTabNameKey() {
		return "TAB_NAME_NT_FILTER";
	}
	/**
	 * @return java.lang.String
	 */
        public String getTabBundleName() {
                return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
        }
        
	public UIParameters getParametersInstance() {
		return new EndpointMonitoringNTFilterData();
	}
	
	/**
	 * Restores the bean the workflow stored for this subtask on an earlier request, so entered
	 * filters survive tab switches; with nothing stored, a blank bean is shown instead.
	 */
	public void populateBean() {
	        WorkflowUITask task = getWorkflow();
	        
		EndpointMonitoringNTFilterData bean = (EndpointMonitoringNTFilterData) task.getBean(this);
		if (bean != null) {
			setViewBean(bean);
		} else {
			setViewBean(new EndpointMonitoringNTFilterData());
		}
	}

	private void initializeViews() {
		//	Set up translations between returned ids and views
		setView(NTFILTER_VIEW);
		
		//	Set up the initial view backing beans
		setViewBean(new EndpointMonitoringNTFilterData());
	}
	
	public void execute() {
		HTTPUIContext context = (HTTPUIContext) this.context;
		
		WorkflowUITask workflow = this.getWorkflow();
		EndpointMonitoringNTFilterData parameters = 
			(EndpointMonitoringNTFilterData) this.parameters;
		
		SystemMonitoringTaskParameters jobParameters = (SystemMonitoringTaskParameters)
			workflow.getJobParameters();
		
		// The job parameters are shared with other subtasks through the workflow, so they are
		// created and registered only once, by whichever subtask runs first.
		if(jobParameters == null) {
			jobParameters = new SystemMonitoringTaskParameters();
			workflow.setJobParameters(jobParameters);
		}
		
		if(parameters.isPersist()) {
			// Only the parameters object is passed; this tab fills no constraints or event
			// priority list, so those arguments are null.
			parameters.populate(jobParameters, null, null);
		
			workflow.setJobParameters(jobParameters);
			// Storing the bean before advancing lets populateBean show the same values when the
			// user returns to this tab.
			workflow.setBean(this, parameters);
			setViewBean(parameters);

			// Advance to the next subtask
			setToNext();
		} else if (parameters.isClear()) {
			// Clear replaces both the stored bean and the view bean with defaults but leaves the
			// job parameters already written untouched.
			EndpointMonitoringNTFilterData filterData = 
				new EndpointMonitoringNTFilterData();
			
			workflow.setBean(this, filterData);
			setViewBean(filterData);
		} else if (parameters.isPopulate()) {
			String jobUUID  = parameters.getJobUUID();
			
			//	Construct a system monitor parameters objectmodel JobItem 
			//	from the parameters JSP data.
			SystemMonitoringTaskConstraints jobConstraintsToSync =
				new SystemMonitoringTaskConstraints(jobUUID);
			SystemMonitoringTaskParameters jobParametersToSync =
				new SystemMonitoringTaskParameters(jobUUID);
			EventPriorityList eventPriorityList =
				new EventPriorityList(jobUUID);
			       				      
			try
			{
				// The three loads run in this order, and a failure in one skips the rest and
				// setData, so the bean keeps its prior values plus the error key.
				jobConstraintsToSync.sync();
				jobParametersToSync.sync();
				eventPriorityList.sync();
				   		       						   		   
				//	Set the synced job data into the bean
				parameters.setData(jobParametersToSync, jobConstraintsToSync, eventPriorityList);
			}
			catch(XtelaDBException ex)
			{
				// The error key is attached to the bean so the view can report the load failure.
				parameters.addErrorKey("BWAUG0001E");
				if(LogService.isLogging)
					LogService.exceptionMessage(this, "execute", 
						ex, "BWAUG0001E");
			}
			finally
			{
				//	Reinstate the task parameterData to the workflow and 
				//	set the populated view	
				workflow.setBean(this, parameters);
				// Runs on success and on failure, so the page is redisplayed either way.
				setViewBean(parameters);
			}
	
		} else {
			// A request with no recognised action resets both the stored bean and the view to
			// their initial state.
			workflow.setBean(this, new EndpointMonitoringNTFilterData());
			initializeViews();
		}
	}

	/**
	 * Copies the default log, severity, event number and source filters of a fresh bean into the
	 * given job parameters.
	 */
	private void setOMNTFilterValues(SystemMonitoringTaskParameters jobParameters)
	{
		EndpointMonitoringNTFilterData filterData = null;

		//	Retrieve default filter values from the UI and set them into the job parameters.
		filterData = new EndpointMonitoringNTFilterData();
		jobParameters.setLogFilters(filterData.getLogFilters());
		jobParameters.setSeverityFilters(filterData.getSeverityFilters());
		jobParameters.setEventNumberFilters(filterData.getEventNumberFilters());
		jobParameters.setSourceFilters(filterData.getSourceFilters());
		
		for(int itr1 = 0; itr1 < 10; itr1++)
			filterData.setString("NT_EVENT_FILTER_" + itr1, "false");
	} 
	
}
