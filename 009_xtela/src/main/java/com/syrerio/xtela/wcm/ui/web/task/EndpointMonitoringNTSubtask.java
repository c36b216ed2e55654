/*
 * Drives the NT services and disk tab of an endpoint monitoring workflow, working like the filter
 * tab but on three shared job objects: the event priority list, the constraints and the
 * parameters. Execute first makes sure each of the three exists in the workflow, creating and
 * registering any that are missing, then handles the submitted EndpointMonitoringNTData bean's
 * persist, clear or populate flag in that order. Persist writes the form into all three objects
 * and advances; populate reloads them from the database by job UUID. The bean is stored in the
 * workflow per subtask so populateBean can redisplay it.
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

public class EndpointMonitoringNTSubtask extends UISubtask implements IWorkflowHTTPConstants {
	
    /**
     * Single shared view instance, registered by initializeViews for every instance of this
     * subtask.
     */
    public static final IView NT_VIEW = new DefaultUIView(
        "ENDPOINTMONITORNTVIEW");
	

	public EndpointMonitoringNTSubtask() {
		super();
		initializeViews();
	}
	/**
	 * @return java.lang.String
	 */
	public String getTabNameKey() {
		return "TAB_NAME_NT";
	}

        public String getTabBundleName() {
                return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
        }
        
	public UIParameters getParametersInstance() {
		return new EndpointMonitoringNTData();
	}
	
	/**
	 * Shows the bean stored in the workflow for this subtask, falling back to a blank bean on the
	 * first visit.
	 */
	public void populateBean() {
	        WorkflowUITask task = getWorkflow();
	        
		EndpointMonitoringNTData bean = (EndpointMonitoringNTData) task.getBean(this);
		if (bean != null) {
			setViewBean(bean);
		} else {
			setViewBean(new EndpointMonitoringNTData());
		}
	}

	private void initializeViews() {
		//	Set up translations between returned ids and views
			setView(NT_VIEW);
		
		//	Set up the initial view backing beans
			setViewBean(null);
			setViewBean(new EndpointMonitoringNTData());
	}
	
	public void execute() {
		HTTPUIContext context = (HTTPUIContext) this.context;

		WorkflowUITask workflow = this.getWorkflow();
				
		EndpointMonitoringNTData parameters = 
			(EndpointMonitoringNTData) this.parameters;
			
		EventPriorityList jobEventPriorityList =
			workflow.getJobEventPriorityList();
		
		SystemMonitoringTaskConstraints jobConstraints = 
			(SystemMonitoringTaskConstraints) workflow.getJobConstraints();
		
		SystemMonitoringTaskParameters jobParameters = (SystemMonitoringTaskParameters)
			workflow.getJobParameters();
		
		// Each of the three job objects is created lazily because an earlier subtask may already
		// have registered it; populate below relies on all three being non-null.
		if(jobEventPriorityList == null) {
			jobEventPriorityList = new EventPriorityList();
			workflow.setJobEventPriorityList(jobEventPriorityList);
		}
		
		if(jobConstraints == null) {
			jobConstraints = new SystemMonitoringTaskConstraints();
			workflow.setJobConstraints(jobConstraints);
		}
		
		if(jobParameters == null) {
			jobParameters = new SystemMonitoringTaskParameters();
			workflow.setJobParameters(jobParameters);
		}
		
		if(parameters.isPersist()) {
			// Unlike the filter tab, this tab contributes to the constraints and the priority list
			// as well as the parameters.
			parameters.populate(jobParameters, jobConstraints, jobEventPriorityList);
		
			workflow.setJobConstraints(jobConstraints);	
			workflow.setJobParameters(jobParameters);
			// All three are set back on the workflow after populate so later subtasks read the
			// updated objects.
			workflow.setJobEventPriorityList(jobEventPriorityList);
			workflow.setBean(this, parameters);
			setViewBean(parameters);

			// Advance to the next subtask
			setToNext();
		} else if (parameters.isClear()) {
			// Clear resets only this tab's bean; the job objects keep whatever was persisted
			// earlier.
			EndpointMonitoringNTData endpointmonitoringntData = 
				new EndpointMonitoringNTData();
			
			workflow.setBean(this, endpointmonitoringntData);
			setViewBean(endpointmonitoringntData);
		} else if (parameters.isPopulate()) {
			//	Get current task parameters and constraints
		
			String jobUUID = 	parameters.getJobUUID();
			
			//	Construct a system monitor parameters objectmodel JobItem 
			//	from the parameters JSP data.
			SystemMonitoringTaskConstraints jobConstraintsToSync =
				new SystemMonitoringTaskConstraints(jobUUID);
			// Fresh objects are built for the UUID rather than reusing the workflow's, so a failed
			// load leaves the workflow's job data unchanged.
			SystemMonitoringTaskParameters jobParametersToSync =
				new SystemMonitoringTaskParameters(jobUUID);
			EventPriorityList eventPriorityList =
				new EventPriorityList(jobUUID);
			       				      
			try
			{
				// The loads run in order; an XtelaDBException in any of them skips the remaining
				// loads and setData.
				jobConstraintsToSync.sync();
				jobParametersToSync.sync();
				eventPriorityList.sync();
				
				//	Set the synced job data into the bean
				parameters.setData(jobParametersToSync, jobConstraintsToSync, eventPriorityList);
			}
			catch(XtelaDBException ex)
			{
				// The error key on the bean lets the redisplayed view report the load failure.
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
				// Runs whether or not loading succeeded, so the page always redisplays with the
				// current bean.
				setViewBean(parameters);
			}
	
		} else {
			// Any request without a recognised action resets the stored bean and reinstalls the
			// initial view and bean.
			workflow.setBean(this, new EndpointMonitoringNTData());
			initializeViews();
		}
	}
	
	/**
	 * Loads the default service and disk names from a fresh bean into the job parameters and
	 * switches off every monitor for them; only jobParameters is changed.
	 */
	private void setOMNTValues(SystemMonitoringTaskParameters jobParameters, 
		SystemMonitoringTaskConstraints jobConstraints, EventPriorityList jobEventPriorityList)
	{
		EndpointMonitoringNTData endpointmonitoringntData = null;
		String[] ntServiceNames = null;
		String[] logicalDiskNames = null;
		
		//	Retrieve default NT Service values from the UI and set them into the job parameters.
		endpointmonitoringntData = new EndpointMonitoringNTData();
		
		jobParameters.setNTServiceNames(endpointmonitoringntData.getNTServiceNames());
		ntServiceNames = jobParameters.getNTServiceNames();
		// The loop bound is read back from jobParameters, so each service the parameters now hold,
		// for example three names giving indexes 0 to 2, has its status monitor turned off.
		int ntServiceNamesSize = ntServiceNames.length;

		for(int itr1 = 0; itr1 < ntServiceNamesSize; itr1++)
			jobParameters.setServiceStatusMonitorActive(itr1, false);
		
		//	Retrieve default Disk values from the UI and set them into the job parameters.
		jobParameters.setLogicalDiskNames(endpointmonitoringntData.getDiskNames());
		logicalDiskNames = jobParameters.getLogicalDiskNames();
		// Each disk index gets both its percentage-used and megabytes-used monitors switched off,
		// so a disk starts with no usage monitoring.
		int logicalDiskNamesSize = logicalDiskNames.length;

		for(int itr1 = 0; itr1 < logicalDiskNamesSize; itr1++)
		{
			jobParameters.setPercentageDiskUsedMonitorActive(itr1, false);
			jobParameters.setMBDiskUsedMonitorActive(itr1, false);
	  }
	} 
}
