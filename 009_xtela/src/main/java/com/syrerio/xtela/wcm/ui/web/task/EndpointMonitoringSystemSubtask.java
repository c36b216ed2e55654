package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * This subtask defines the system events that can be set on an endpoint
 * 
 */
public class EndpointMonitoringSystemSubtask extends UISubtask
									   implements IWorkflowHTTPConstants {
  public EndpointMonitoringSystemSubtask() {
	initializeViews();
  } 
  
  public String getTabNameKey() {
	return "TAB_NAME_SYSTEM";
  }

  public String getTabBundleName() {
	return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
  }
  
  public UIParameters getParametersInstance() {
	return new EndpointMonitoringSystemData();
  }
    
  /**
   * Pulls bean out of the storage and set it as the viewBean so that
   * the view can retrieve the data
   */
  public void populateBean() {
	// The workflow keeps one bean per subtask; when none has been stored yet, the page shows a
	// blank default bean instead of null.
	EndpointMonitoringSystemData bean = (EndpointMonitoringSystemData)getWorkflow().
													  getBean(this);
	if (bean != null) 
	  setViewBean(bean);
	else
	  setViewBean(new EndpointMonitoringSystemData());
  }

  
  private void initializeViews() {
	setView(SYSTEM_VIEW);
	setViewBean(null);
	setViewBean(new EndpointMonitoringSystemData());
  }
  
  public static final IView SYSTEM_VIEW = new DefaultUIView("ENDPOINTMONITORSYSTEMVIEW");  

  /**
   * Handles the submitted action flags in the order persist, clear, populate; when none is set,
   * the page is reset to blank defaults.
   */
  public void execute() {
	HTTPUIContext context = (HTTPUIContext) this.context;
	EndpointMonitoringWorkflow workflow = (EndpointMonitoringWorkflow) getWorkflow();
	EndpointMonitoringSystemData parameters = (EndpointMonitoringSystemData) this.parameters;
	SystemMonitoringTaskConstraints jobConstraints = null;
	SystemMonitoringTaskParameters jobParameters = null;
	EventPriorityList jobEventPriorityList = null;

	// Each job object missing from the workflow is replaced by a fresh one, but these objects are
	// stored back in the workflow only on persist.
	try {
	  // Get the existing constraints or create new ones
	  jobConstraints = (SystemMonitoringTaskConstraints)workflow.getJobConstraints();
	  if ( jobConstraints == null)
	    jobConstraints = new SystemMonitoringTaskConstraints();
	    			  
	  // Get the new or existing monitoring parameters
	  jobParameters = (SystemMonitoringTaskParameters)workflow.getJobParameters();
		  
	  if ( jobParameters == null)
		jobParameters = new SystemMonitoringTaskParameters();

	  // Get the existing EventPriorityList or create a new one
	  jobEventPriorityList = workflow.getJobEventPriorityList();
	  
	  if ( jobEventPriorityList == null)
					jobEventPriorityList = new EventPriorityList();
	} catch (ClassCastException e) {
	  jobConstraints = new SystemMonitoringTaskConstraints();
	  jobParameters = new SystemMonitoringTaskParameters();
	  jobEventPriorityList = new EventPriorityList();
	}
	
	if (parameters.isPersist()) {
			
	  // The bean writes its fields into the job objects before they are stored, so later tabs see
	  // this tab's values.
	  parameters.populate(jobParameters, jobConstraints, jobEventPriorityList);
	  
	  // Store the data in the beans so they survive back/next
	  workflow.setJobConstraints(jobConstraints);
	  workflow.setJobParameters(jobParameters);
	  workflow.setJobEventPriorityList(jobEventPriorityList);
	  
	  workflow.setBean(this, parameters);
	  
	  // set the view bean to our bean so the view can retrieve the info
	  setViewBean(parameters);
	  
	  setToNext();
	}
	else if (parameters.isClear()) {
	  // create a new set of parameters 
	  EndpointMonitoringSystemData newBean = 
							new EndpointMonitoringSystemData();
	  // set them into storage
	  workflow.setBean(this, newBean);
	  // set them as our view bean
	  setViewBean(newBean);  
	}
	else if (parameters.isPopulate()) {

	  // get the view data based on the job UUID that specialized the bean
	  String jobUUID = parameters.getJobUUID();
	  
	  // Populate loads the saved job by its UUID from the database, not from the workflow's
	  // working copies.
	  SystemMonitoringTaskConstraints tempJobConstraints = new SystemMonitoringTaskConstraints(jobUUID);
	  SystemMonitoringTaskParameters tempJobParameters = new SystemMonitoringTaskParameters(jobUUID);
	  EventPriorityList tempJobEventPriorityList = new EventPriorityList(jobUUID);
	  
	  try {
		tempJobConstraints.sync();
	    tempJobParameters.sync();
	    tempJobEventPriorityList.sync();
		parameters.setData(tempJobParameters, tempJobConstraints, tempJobEventPriorityList);
	  }
	  catch (XtelaDBException e) { 
	    // not found on sync
	    parameters.addErrorKey("BWAUG0001E"); // job does not exist
		// A job that is missing leaves the error key on the bean. The finally block still stores
		// and shows that bean, so the page redraws with the message.
		if (LogService.isLogging)
		  LogService.exceptionMessage(
					 this,
					 "execute",
					 e,
					 "BWAUG0001E");
						
		return;
	  } finally {
		// set them into storage
		workflow.setBean(this, parameters);
		// set them as our view bean
		setViewBean(parameters);    
	  }
	  return;
	}
	else {
	  // init parameters
	  EndpointMonitoringSystemData newData = new EndpointMonitoringSystemData();
	  // The stored bean and the view bean are separate fresh instances; initializeViews also
	  // switches the view back to SYSTEM_VIEW.
	  workflow.setBean(this, newData);
	  initializeViews();	  
	}
  }
  
  /**
   * This method sets the default OM values for any
   * OM specific field.
   */
  private void setOMSystemValues(SystemMonitoringTaskParameters jobParameters,
					 SystemMonitoringTaskConstraints jobConstraints,
					 EventPriorityList jobEventPriorityList) {

	EndpointMonitoringSystemData bean = new EndpointMonitoringSystemData();
	
	// by default do not activate any monitors
	// particularly important for '>' and '<' due to defaults of 0
	jobParameters.setPercentageMemoryUsedMonitorActive(
											  false);
	jobParameters.setSystemPercentageCPUMonitorActive(
									  false);
	jobParameters.setUserPercentageCPUMonitorActive(
										false);
	jobParameters.setTotalPercentageCPUMonitorActive(
										false);
	jobParameters.setProcessNames(
								  bean.getProcessNames());
	jobParameters.getProcessNames();
	// only the first process entry is deactivated
	jobParameters.setNumThreadsMonitorActive(0,
											 false);
	jobParameters.setPercentageCPUMonitorActive(0,
												false);
	jobParameters.setPercentageMemoryMonitorActive(0,
												   false);	
  }

}
