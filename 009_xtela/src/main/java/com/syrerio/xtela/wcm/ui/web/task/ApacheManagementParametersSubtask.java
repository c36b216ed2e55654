/*
 * Drives the parameters step of the Apache management workflow: it shows the parameters view
 * backed by an ApacheManagementParametersData bean and, on submit, turns the posted values into a
 * new ApacheManageTaskParameters. execute stores the submitted bean in the workflow under this
 * subtask, and populateBean reads that bean back, falling back to a fresh default one.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

public class ApacheManagementParametersSubtask extends UISubtask
    implements IWorkflowHTTPConstants {
  public ApacheManagementParametersSubtask() {
    super();
    setView(new DefaultUIView("APACHEMANAGEMENTPARAMETERSVIEW"));
    setViewBean(new ApacheManagementParametersData());
  }

  public String getTabNameKey() {
    return "TAB_NAME_PARAMETERS";
  }

  public UIParameters getParametersInstance() {
    return new ApacheManagementParametersData();
  }

  public void populateBean() {
    //Reuse the bean stored in the workflow if there is one, otherwise create a new one.
    ApacheManagementParametersData object =
        (ApacheManagementParametersData) getWorkflow().getBean(this);
    if (object != null)
      setViewBean(object);
    else
      setViewBean(new ApacheManagementParametersData());
  }

  public void execute() {
    ApacheManagementParametersData data = new ApacheManagementParametersData();
    // Copying the submitted values into a fresh bean makes the job type come from this request,
    // not from any bean kept earlier.
    data.setMap(parameters.getMap());
    WorkflowUITask wft = getWorkflow();
    ApacheManageTaskParameters ft =
        new ApacheManageTaskParameters();
    data.populate(ft);
    wft.setBean(this, data);
    wft.setJobParameters(ft);
    // The step advances only when the bean reports it should persist; otherwise the same view is
    // shown again with the submitted values.
    if (data.isPersist()) {
      setToNext();
    }
    else {
      setView(new DefaultUIView("APACHEMANAGEMENTPARAMETERSVIEW"));
      setViewBean(data);
    }
  }
}
