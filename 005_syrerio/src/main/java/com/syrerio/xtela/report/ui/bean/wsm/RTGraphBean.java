/*
 * Defines the parameter names, button names and servlet action path of a real-time graph selection
 * form, and carries an RTGraphParameters object with the submitted values.
 */
package com.syrerio.xtela.report.ui.bean.wsm;

import com.syrerio.xtela.core.ui.bean.GenericUIBean;

public class RTGraphBean extends GenericUIBean {

  // form fields names
  public static final String APPTYPE = "appType";
  public static final String SELECTED_ENDPOINTS = "selectedEPs";
  public static final String SELECTED_JOBS = "selectedJobs";

  // buttons name
  public static final String BUTTON_SEL_JOBS = "selectJobs";
  public static final String BUTTON_SEL_EPS = "selectEPs";
  public static final String BUTTON_VIEW_GRAPH = "view";

  // Form action
  public static final String FORMACTION = "/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService";

  // Constants
  public static final String TASK = "task";

  /**
   * Starts as a fresh RTGraphParameters with an empty type and empty lists, so getInput returns
   * null only after setInput(null).
   */
  private RTGraphParameters input = new RTGraphParameters();

  public void setInput(RTGraphParameters input) {
    this.input = input;
  }
  public RTGraphParameters getInput() {
    return input;
  }

}
