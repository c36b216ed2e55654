/*
 * Drives the EJB-constraints tab of the WebSphere monitoring workflow, with
 * WebsphereMonitoringEJBData as its form bean. execute reads the request flags on that bean and
 * does one of four things: saves the entered values into the workflow's job constraints,
 * parameters and event priorities; reloads them from the database by job UUID; clears the form; or
 * falls back to a fresh bean. Each branch stores the resulting bean with the workflow under this
 * subtask, and populateBean later fetches it to redisplay the form.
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

public class WebsphereMonitoringEJBConstraintsSubtask extends UISubtask implements
    IWorkflowHTTPConstants {

  /**
   * initializeViews runs here so that every new subtask already has its view and a fresh bean.
   */
  public WebsphereMonitoringEJBConstraintsSubtask() {
    super();
    initializeViews();
  }

  public String getTabNameKey() {
    return ("TAB_NAME_WEBSPHERE_EJB_CONSTRAINTS");
  }

  public String getTabBundleName() {
    return ("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle");
  }

  /**
   * Gets the parametersInstance attribute of the WebsphereMonitoringEJBConstraintsSubtask object
   *
   * @return The parametersInstance value
   */
  public UIParameters getParametersInstance() {
    return (new WebsphereMonitoringEJBData());
  }

  public void initializeViews() {
    this.setView(new DefaultUIView("WEBSPHEREMONITOREJBCONSTRAINTSVIEW"));
    this.setViewBean(new WebsphereMonitoringEJBData());
  }

  /**
   * Reuses the bean the workflow kept for this subtask, so values entered earlier reappear. A
   * fresh bean is used only when none was stored.
   */
  public void populateBean() {
    WebsphereMonitoringEJBData bean =
        (WebsphereMonitoringEJBData) this.getWorkflow().getBean(this);

    if (bean != null) {
      setViewBean(bean);
    } else {
      // if a bean is not stored, we should
      // create a new one and set it in this
      // view
      setViewBean(new WebsphereMonitoringEJBData());
    }
  }

  public void execute() {
    WorkflowUITask workflow =
        (WebsphereMonitoringWorkflow) this.getWorkflow();
    WebsphereMonitoringEJBData parameters =
        (WebsphereMonitoringEJBData) this.parameters;

    WebsphereMonitoringTaskConstraints constraints = null;
    WebsphereMonitoringTaskParameters systemParameters = null;
    EventPriorityList eventPriorityList = null;

    // A ClassCastException from any of the three casts replaces all three objects with fresh ones,
    // dropping any that were already fetched.
    try {
      constraints = (WebsphereMonitoringTaskConstraints) workflow.getJobConstraints();

      if (constraints == null) {
        constraints = new WebsphereMonitoringTaskConstraints();
      }

      systemParameters = (WebsphereMonitoringTaskParameters) workflow.getJobParameters();

      if (systemParameters == null) {
        systemParameters = new WebsphereMonitoringTaskParameters();
      }
      eventPriorityList = workflow.getJobEventPriorityList();

      if (eventPriorityList == null) {
        eventPriorityList = new EventPriorityList();
      }
    } catch (ClassCastException cce) {
      constraints = new WebsphereMonitoringTaskConstraints();
      systemParameters = new WebsphereMonitoringTaskParameters();
      eventPriorityList = new EventPriorityList();
    }

    // The flags are checked in this order, so persist wins if more than one is set.
    if (parameters.isPersist()) {
      // store the entered values in the workflow's job data
      parameters.populate(systemParameters, constraints, eventPriorityList);
      workflow.setJobConstraints(constraints);
      workflow.setJobParameters(systemParameters);
      workflow.setJobEventPriorityList(eventPriorityList);
      workflow.setBean(this, parameters);
      setViewBean(parameters);
      this.setToNext();
    } else if (parameters.isPopulate()) {
      // reload the stored job data from the database
      String jobUUID = parameters.getJobUUID();

      // Fresh objects keyed by the job UUID are filled by sync, and setData runs only if all three
      // syncs succeed.
      constraints = new WebsphereMonitoringTaskConstraints(jobUUID);
      systemParameters = new WebsphereMonitoringTaskParameters(jobUUID);
      eventPriorityList = new EventPriorityList(jobUUID);
      try {
        constraints.sync();
        systemParameters.sync();
        eventPriorityList.sync();
        parameters.setData(systemParameters, constraints, eventPriorityList);
      } catch (XtelaDBException ex) {
        // there are problems talking to the DB
        // put the error message into the UIParameters
        parameters.addErrorKey("BWAUG0001E");
        if (LogService.isLogging) {
          LogService.exceptionMessage(this, "execute()", ex, "BWAUG0001E");
        }
      } finally {
        // This runs on success and failure alike, so the bean, with any error key, is always
        // stored and shown.
        workflow.setBean(this, parameters);
        setViewBean(parameters);
      }
    } else if (parameters.isClear()) {
      // reset to an empty bean
      parameters = new WebsphereMonitoringEJBData();
      workflow.setBean(this, parameters);
      setViewBean(parameters);
    } else {
      // otherwise start with an empty bean and the default views
      WebsphereMonitoringEJBData emptyBean = new WebsphereMonitoringEJBData();
      workflow.setBean(this, emptyBean);
      this.initializeViews();
    }
  }

}
