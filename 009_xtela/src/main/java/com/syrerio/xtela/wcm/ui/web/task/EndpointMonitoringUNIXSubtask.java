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
 * This subtask defines the UNIX events that can be set on an endpoint
 * 
 */
public class EndpointMonitoringUNIXSubtask extends UISubtask
										  implements IWorkflowHTTPConstants {
  public EndpointMonitoringUNIXSubtask() {
	initializeViews();
  } 
  
  public String getTabNameKey() {
	return "TAB_NAME_UNIX";
  }

  public String getTabBundleName() {
	return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
  }
  
  public UIParameters getParametersInstance() {
	return new EndpointMonitoringUNIXData();
  }
    
  /**
   * Pulls bean out of the storage and set it as the viewBean so that
   * the view can retrieve the data
   */
  public void populateBean() {
	// Falls back to a blank bean when the workflow has not stored one for this tab yet.
	EndpointMonitoringUNIXData bean = (EndpointMonitoringUNIXData)getWorkflow().getBean(this);

	if (bean != null) 
	  setViewBean(bean);
	else
	  setViewBean(new EndpointMonitoringUNIXData());
  }
  
  private void initializeViews() {
	setView(UNIX_VIEW);
	setViewBean(new EndpointMonitoringUNIXData());
  }
  
  public static final IView UNIX_VIEW = new DefaultUIView("ENDPOINTMONITORUNIXVIEW");

  /**
   * Every missing job object is created and registered with the workflow up front. After any
   * action, not only persist, the workflow holds non-null job objects.
   */
  public void execute() {
	HTTPUIContext context = (HTTPUIContext) this.context;
	WorkflowUITask workflow = getWorkflow();
	EndpointMonitoringUNIXData parameters = (EndpointMonitoringUNIXData) this.parameters;
	
	EventPriorityList unixPriorityList = workflow.getJobEventPriorityList();
	// These casts expect system monitoring objects or null. Any other type throws
	// ClassCastException here, and this method does not catch it.
	SystemMonitoringTaskConstraints unixConstraints = (SystemMonitoringTaskConstraints)workflow.getJobConstraints();
	SystemMonitoringTaskParameters unixParameters = (SystemMonitoringTaskParameters)workflow.getJobParameters();
	
	// create a new EventPriorityList if necessary
	if ( unixPriorityList == null) {
	  unixPriorityList = new EventPriorityList();
	  workflow.setJobEventPriorityList(unixPriorityList);
	}
	
	// create a new constraints if necessary
	if ( unixConstraints == null) {
	  unixConstraints = new SystemMonitoringTaskConstraints();
	  workflow.setJobConstraints(unixConstraints);
	}
	
	// create a new SystemMonitoringTaskParameters if necessary
	if ( unixParameters == null) {
	  unixParameters = new SystemMonitoringTaskParameters();
	  workflow.setJobParameters(unixParameters);
	}
		
	if (parameters.isPersist()) {
	  // Fields are written into the workflow's job objects in place; the set calls below store
	  // those same instances.
	  parameters.populate(unixParameters, unixConstraints,
						  unixPriorityList);
	  
	  // Store the data in the beans so they survive back/next
	  workflow.setJobConstraints(unixConstraints);
	  workflow.setJobParameters(unixParameters);	  
	  workflow.setJobEventPriorityList(unixPriorityList);
	  
	  workflow.setBean(this, parameters);
	  // set the view bean to our bean so the view can retrieve the info
	  setViewBean(parameters);
	  
	  setToNext();
	}
	else if (parameters.isClear()) {
	  // create a new set of parameters 
	  EndpointMonitoringUNIXData newBean = 
							new EndpointMonitoringUNIXData();
	  // set them into storage
	  workflow.setBean(this, newBean);
	  // set them as our view bean
	  setViewBean(newBean);	  
	}
	else if (parameters.isPopulate()) {
	  
	  // get the view data based on the job UUID that specialized the bean
	  String jobUUID = parameters.getJobUUID();
	  
	  // Populate reads the saved job by UUID from the database, not from the workflow's working
	  // copies.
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
		// After a failed sync, the finally block still stores the bean that carries the error key,
		// so the page redraws with the message.
		if (LogService.isLogging)
		  LogService.exceptionMessage(
			 this,
			 "execute",
			 e,
			 "BWAUG0001E");
			
		return;
	  }
	  finally {
		// set them into storage
		workflow.setBean(this, parameters);
		// set them as our view bean
		setViewBean(parameters);    
	  }
	  return;
	}	
	else {
	  // init parameters
	  EndpointMonitoringUNIXData newData = new EndpointMonitoringUNIXData();
	  workflow.setBean(this, newData);
	  // Resets the view to UNIX_VIEW with a blank bean, separate from the one stored above.
	  initializeViews();	  
	}
  }
  
  /**
   * This method sets the default OM values for any OM specific field.
   */
  private void setOMUNIXValues(SystemMonitoringTaskParameters jobParameters,
					 SystemMonitoringTaskConstraints constraints,
					 EventPriorityList priorityList) {
	// determine the number of FS used
	EndpointMonitoringUNIXData bean = new EndpointMonitoringUNIXData();	
	jobParameters.setFSNames(bean.getFSNames());	
	String [] validFSUsed = jobParameters.getFSNames();
	
	// by default do not activate any monitors
	for (int i=0; i<validFSUsed.length; i++) {
	  jobParameters.setPercentageFSUsedMonitorActive(i, false);	
	  jobParameters.setMBFSUsedMonitorActive(i, false);		  
	  jobParameters.setINodesFSFreeMonitorActive(i, false);	
	  jobParameters.setPercentageINodesFSFreeMonitorActive(i, false);
	}
  }
  
}
