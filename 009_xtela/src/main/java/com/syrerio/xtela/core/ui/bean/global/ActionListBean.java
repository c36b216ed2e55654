/*
 * Bean that adds no state of its own; it only names the email-action and exec-action tasks.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.ui.bean.GenericUIBean;

public class ActionListBean extends GenericUIBean {

  public static final String EMAIL_ACTION_TASK = "CreateEmailAction";

  public static final String EXEC_ACTION_TASK = "CreateExecAction";

  public ActionListBean() {}

}
