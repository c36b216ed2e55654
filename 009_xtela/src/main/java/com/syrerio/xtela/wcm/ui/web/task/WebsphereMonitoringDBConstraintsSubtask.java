/*
 * Drives the database-constraints tab of the WebSphere monitoring workflow, editing the job's
 * constraints, parameters and event priority list through a WebsphereMonitoringDBData bean.
 * execute reads the bean's action flags in a fixed precedence: persist copies the bean into the
 * workflow's job objects and advances; populate loads a saved job's objects by UUID into the bean;
 * clear resets the bean; anything else resets and redraws. Each branch stores the resulting bean
 * in the workflow with setBean, which populateBean later reads back to restore the tab.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * Subtask that edits the database constraints, parameters and event priority
 * list of a WebSphere monitoring job.
 */
public class WebsphereMonitoringDBConstraintsSubtask extends UISubtask implements IWorkflowHTTPConstants {

  public WebsphereMonitoringDBConstraintsSubtask() {
    super();
    initializeViews();
  }

  public String getTabNameKey() {
    return "TAB_NAME_WEBSPHERE_DB_CONSTRAINTS";
  }
  
  public String getTabBundleName() {
    return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
  }
  
  /**
   * Sets and initializes the data object and view object 
   * displayed by this subtask
   */
  public void initializeViews() {
    setView(new DefaultUIView("WEBSPHEREMONITORDBCONSTRAINTSVIEW"));
    setViewBean(new WebsphereMonitoringDBData());
  }

  public UIParameters getParametersInstance() {
    return new WebsphereMonitoringDBData();
  }

  public void populateBean() {
    WebsphereMonitoringDBData theData = (WebsphereMonitoringDBData) getWorkflow().getBean(this);
    if (theData != null) {
      setViewBean(theData);
    } else {
      setViewBean(new WebsphereMonitoringDBData());
    }
  }

  public void execute() {
    // This cast sits outside the try, so using the subtask in any other workflow type throws
    // ClassCastException here.
    WorkflowUITask aFlow = (WebsphereMonitoringWorkflow) getWorkflow();
    // The inherited parameters field must hold a WebsphereMonitoringDBData; this bean carries the
    // action flags tested below.
    WebsphereMonitoringDBData theData = (WebsphereMonitoringDBData) this.parameters;
    WebsphereMonitoringTaskConstraints constraints;
    WebsphereMonitoringTaskParameters params;
    EventPriorityList epl;
    // get the task parameters from the flow
    // set to empty ones if there are none or they are the wrong type
    try {
      constraints = (WebsphereMonitoringTaskConstraints) aFlow.getJobConstraints();
      if (constraints == null) {
        constraints = new WebsphereMonitoringTaskConstraints();
      }
      params = (WebsphereMonitoringTaskParameters) aFlow.getJobParameters();
      if (params == null) {
        params = new WebsphereMonitoringTaskParameters();
      }      
      epl = aFlow.getJobEventPriorityList();
      if (epl == null) {
        epl = new EventPriorityList();
      }
    } catch (ClassCastException cce) {
      constraints = new WebsphereMonitoringTaskConstraints();
      params = new WebsphereMonitoringTaskParameters();
      epl = new EventPriorityList();
    }
    // Persist is tested first, so it wins if several flags are set; populate and clear only apply
    // when persist is false.
    if (theData.isPersist()) {
      // set the input values into the objects
      theData.populate(params, constraints, epl);            
      // set the objects into the flow
      aFlow.setJobConstraints(constraints);
      aFlow.setJobParameters(params);
      aFlow.setJobEventPriorityList(epl);
      // store this subtasks bean into the workflow
      aFlow.setBean(this, theData);
      setViewBean(theData);      
      // move to next subtask
      setToNext();
    } else if (theData.isPopulate()) {
      // The three objects are built from the job UUID and synced in order; the first failure skips
      // the remaining syncs and setData, leaving the bean's existing values plus the error key.
      String jobId = theData.getJobUUID();
      WebsphereMonitoringTaskConstraints dbConstraints = new WebsphereMonitoringTaskConstraints(jobId);
      WebsphereMonitoringTaskParameters dbParams = new WebsphereMonitoringTaskParameters(jobId);
      EventPriorityList dbEpl = new EventPriorityList(jobId);
      try {
        dbConstraints.sync();
        dbParams.sync();
        dbEpl.sync();
        theData.setData(dbParams, dbConstraints, dbEpl);
      } catch (XtelaDBException sbe) {
        theData.addErrorKey("BWAUG0001E");
        if (LogService.isLogging) {
          LogService.exceptionMessage(this, "execute()", sbe, "BWAUG0001E");
        }
      } finally {
        // Runs after success and failure alike, so the bean, with any error key, is always stored
        // and shown.
        aFlow.setBean(this, theData);
        setViewBean(theData);          
      }
    } else if (theData.isClear()) {
      // Discards every entered value and error and stays on this tab instead of advancing.
      theData = new WebsphereMonitoringDBData();
      aFlow.setBean(this, theData);
      setViewBean(theData);      
    } else {
      // The workflow gets one empty bean while initializeViews sets a second, separate empty bean
      // on the view.
      aFlow.setBean(this, new WebsphereMonitoringDBData());
      initializeViews();
    }
  }

}
