package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;

import java.util.HashMap;
import java.util.Map;

public class WebsphereManagementParametersData extends ManagementParametersData {

  /**
   * Both maps are static, so every bean shares them, and the getters return them directly. Each
   * validator key needs an error key under the same name.
   */
  private static final Map validatorMap;
  private static final Map errorKeysMap;

  static {
    validatorMap = new HashMap();
    errorKeysMap = new HashMap();
    validatorMap.put("APP_SERVER", NonEmptyStringValidator.instance());
    errorKeysMap.put("APP_SERVER", "BWCU09072I");
  }

  public WebsphereManagementParametersData(boolean isNew) {
    super(isNew);
    setAppServerNecessary(true);
  }

  public Map getValidators() {
    return validatorMap;
  }
  
  public Map getErrorMessages() {
    return errorKeysMap;
  }

  /** 
   * Sets the data member variables of this bean using a 
   * WebsphereManageTaskParameters object
   */
  public void setData(WebsphereManageTaskParameters params) {
    if (params != null) {
      setOperation(params.getOperation());
      setAppServer(params.getApplicationServer());
    }
  }

  /** 
   * Sets the data member variables of this bean using an XTela
   * task reference
   */
  public void setData(Task task) {
    if (task != null) {
      // The cast throws ClassCastException if the task holds another parameter type. Null
      // parameters reach setData, which ignores them.
      WebsphereManageTaskParameters params = (WebsphereManageTaskParameters) task.getParameters();
      setData(params);
    }
  }
  
  /** 
   * Sets values in a WebsphereManageTaskParameters object using 
   * the existing data from this bean.
   */
  public void populate(WebsphereManageTaskParameters params) {
    if (params != null) {
      // The first true check wins. If none is true, the operation is left unchanged, but the
      // application server is still copied.
      if (isStartJob()) {
        params.setOperation("WAS_START_APP");
      } else if (isStopJob()) {
        params.setOperation("WAS_STOP_APP");
      } else if (isStopAdminJob()) {
        params.setOperation("WAS_STOP_ADMIN");
      } else if (isStartAdminJob()) {
        params.setOperation("WAS_START_ADMIN");
      }
      params.setApplicationServer(getAppServer());
    }
  }
  
  /** 
   * Sets values in an XTela Task using the existing data 
   * from this bean.
   */
  public void populate(Task task) {
    if (task != null) {
      WebsphereManageTaskParameters params = (WebsphereManageTaskParameters) task.getParameters();
      populate(params);
    }
  }

}
