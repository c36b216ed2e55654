package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

/*
 * The WebsphereManagementParametersSubtask defines the parameters
 * for the operation which the job will perform.  The application 
 * server name must also be entered.
 */
public class WebsphereManagementParametersSubtask extends UISubtask implements IWorkflowHTTPConstants {

  private WebsphereManagementParametersData theData;

  public WebsphereManagementParametersSubtask() {
    super();
    theData = new WebsphereManagementParametersData(true);
    theData.setAppServerNecessary(true);
    initializeViews();
  }

  public String getTabNameKey() {
    return "TAB_NAME_PARAMETERS";
  }

  public UIParameters getParametersInstance() {
    return new WebsphereManagementParametersData(true);
  }

  public void populateBean() {
    // This replaces theData with the bean stored in the workflow, and that bean may be null. The
    // view falls back to a new bean, but theData does not.
    theData = (WebsphereManagementParametersData)getWorkflow().getBean(this);
    if (theData != null) {
      setViewBean(theData);
    } else {
      setViewBean(new WebsphereManagementParametersData(true));
    }
  }

  public void execute() {
    // get the bean from the form parameters
    theData.setMap(parameters.getMap());

    // remove any errors
    theData.clearErrorKeys();
    WorkflowUITask aFlow = getWorkflow();
    // A fresh parameters object is built on every submit, so nothing from earlier job parameters
    // carries over.
    WebsphereManageTaskParameters theParameters = new WebsphereManageTaskParameters();
    theData.populate(theParameters);

    // commit
    aFlow.setBean(this, theData);
    // The workflow gets the bean and the parameters before the persist check, so both are stored
    // even when the subtask stays on screen.
    aFlow.setJobParameters(theParameters);
    // Only a persist request moves to the next subtask. Otherwise the same view is shown again
    // with the submitted bean and its error keys.
    if (theData.isPersist()) {
      setToNext();
    } else {
      initializeViews();
    }
    return;
  }

  /*
   * Sets and initializes all the values in the views displayed by this subtask
   */
  private void initializeViews() {
    setViewBean(theData);
    setView(new DefaultUIView("STARTSTOPPARAMETERSVIEW"));
  }

}
