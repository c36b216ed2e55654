/*
 * Workflow data that moves a task's endpoints to and from the inherited parameter store as an
 * array of UUIDs under ENDPOINT_UUID. setData reads the task's endpoints into that array, and
 * populate turns the stored UUIDs back into EndPoint objects through getSelectedEndpoints and sets
 * them on the task. The static maps tie that one key to EndPointsValidator and to an error message
 * code.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.EndPointsValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Workflow data for choosing the endpoints of a task
 */
public class ChooseEndPointData extends UIParameters implements IWorkflowData {
  /**
   * name of array variable for selected endpoints
   */
  public static final String ENDPOINT_UUID  = "EndPointUUID";

  /**
   * Static and handed out directly by getValidators, so every instance shares this same map.
   */
  private final static Map   validatorMap   = new HashMap();

  private final static Map   errorKeysMap   = new HashMap();

  static {
    validatorMap.put(ENDPOINT_UUID, EndPointsValidator.instance());
    errorKeysMap.put(ENDPOINT_UUID, "BWAUG9025I");
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.syrerio.xtela.core.ui.web.task.IWorkflowData#getValidators()
   */
  public Map getValidators() {
    return validatorMap;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.syrerio.xtela.core.ui.web.task.IWorkflowData#getErrorMessages()
   */
  public Map getErrorMessages() {
    return errorKeysMap;
  }

  /**
   * Sets the selected endpoint UUIDs from the endpoints of the task
   */
  public void setData(Task task) {
    /*
     * set values from DB
     */
    EndPoint[] endpoints = new EndPoint[0];
    // If reading fails, the error is logged and the empty array is kept, so an empty UUID array is
    // stored.
    try {
      endpoints = task.getEndPoints();
    } catch (XtelaDBException e) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "setData(Task)", e, "BWAUG0001E");
      }
    }

    String[] uuids = new String[endpoints.length];
    for (int i = 0; i < endpoints.length; i++) {
      uuids[i] = endpoints[i].getUUID();
    }
    setArray(ENDPOINT_UUID, uuids);
  }

  /**
   * Binds the selected endpoint objects to the task
   */
  public void populate(Task task) {
    try {
      // Any exception from building the list or from setEndPoints is logged, not rethrown.
      task.setEndPoints((EndPoint[]) getSelectedEndpoints().toArray(new EndPoint[0]));
    } catch (Exception e) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "populate(Task)", e, "BWAUG0009E");
      }
    }
  }

  /**
   * @return the selected endpoints as EndPoint objects
   */
  public Vector getSelectedEndpoints() {
    List uuids = getStrings(ENDPOINT_UUID);
    Vector endpoints = new Vector();
    // With no stored UUIDs an empty Vector is returned, so callers never get null.
    if (uuids != null) {
      Iterator iter = uuids.iterator();
      while (iter.hasNext()) {
        EndPoint endPoint = new EndPoint((String) iter.next());
        // A failed sync is logged and the endpoint is still added to the result.
        try {
          endPoint.sync();
        } catch (XtelaDBException e) {
          if (LogService.isLogging) {
            LogService.exceptionMessage(this, "getSelectedEndpoints()", e, "BWAUG0001E");
          }
        }
        endpoints.add(endPoint);
      }
      return endpoints;
    } else {
      return endpoints;
    }
  }
}
