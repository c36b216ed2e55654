/*
 * Holds the form state for an Apache management job as a single jobType entry, expected to hold
 * one of the four operation codes declared below. setData copies the operation out of a task's
 * ApacheManageTaskParameters into the form, and populate copies it back, creating the parameters
 * object when the task has none. The is*Job checks compare the stored job type with each constant.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.Map;

public class ApacheManagementParametersData extends UIParameters implements IWorkflowData {
  public final static String JOB_TYPE = "jobType";
  public final static String START = "APACHE_START";
  public final static String STOP = "APACHE_STOP";
  public final static String START_ADMIN = "APACHE_START_ADMIN";
  public final static String STOP_ADMIN = "APACHE_STOP_ADMIN";


  public ApacheManagementParametersData() {
    super();
    // A new form defaults to starting Apache, but the map constructor sets no default, so there
    // jobType is whatever the supplied map holds.
    setString(JOB_TYPE,START);
  }

  public ApacheManagementParametersData(java.util.Map from) {
    super();
    setMap(from);
  }

  /**
   * Both maps are new and empty on every call, so this form declares no validators and no error
   * messages.
   */
  public Map getValidators() {
    return new HashMap();
  }

  public Map getErrorMessages() {
    return new HashMap();
  }

  public void setData(ApacheManageTaskParameters apacheManageTaskParameters) {
    if (apacheManageTaskParameters != null) {
      setString(JOB_TYPE,apacheManageTaskParameters.getOperation());
    }
  }

  public void setData(Task task) {
    if (task != null) {
      // The cast assumes the task carries Apache parameters; any other type raises
      // ClassCastException here, which this method does not catch.
      setData((ApacheManageTaskParameters)task.getParameters());
    }
  }

  public void populate(ApacheManageTaskParameters apacheManageTaskParameters) {
    if (apacheManageTaskParameters != null) {
      apacheManageTaskParameters.setOperation(getString(JOB_TYPE));
    }
  }

  public void populate(Task task) {
    try {
      if (task != null) {
        ApacheManageTaskParameters parameters = (ApacheManageTaskParameters)task.getParameters();
        if (parameters == null) {
          // A task with no parameters yet gets a fresh object, so the task ends up holding this
          // form's job type either way.
          parameters = new ApacheManageTaskParameters();
        }
        populate(parameters);
        task.setParameters(parameters);
      }
    } catch (Exception e) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "populate(Task)", e, "BWAUG0006E");
      }
    }
  }

  public String getOperation() {
    return getString(JOB_TYPE);
  }
  public void setOperation(String jobType) {
    setString(JOB_TYPE, jobType);
  }
  public boolean isStartJob() {
    return getOperation().equals(START);
  }
  public boolean isStopJob() {
    return getOperation().equals(STOP);
  }
  public boolean isStartAdminJob() {
    return getOperation().equals(START_ADMIN);
  }
  public boolean isStopAdminJob() {
    return getOperation().equals(STOP_ADMIN);
  }
}
