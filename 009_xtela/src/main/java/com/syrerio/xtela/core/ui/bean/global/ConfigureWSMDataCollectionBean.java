package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.bean.PersistedObjectList;
import com.syrerio.xtela.core.ui.web.util.EndPointUtilities;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Bean for storing information used when configuring WSM Data Collection
 */
public class ConfigureWSMDataCollectionBean extends GenericUIBean implements
    PersistedObjectList {

  public static final String  WSM_ONLY                 = "WSM_ONLY";

  public static final String  CSWA_UPLOAD_ENDPOINT_UUID = "cueuuid";

  public static final String  CSWA_UPLOAD_HOUR          = "hr";

  public static final String  CSWA_UPLOAD_DISABLE       = "d";

  /**
   * Starts as an empty EndPoint, not null. getListSelectionUUID returns "" only after
   * setSelectedEndpoint(null).
   */
  private EndPoint            selectedEndpoint          = new EndPoint();

  private int                 hour                      = 0;

  private boolean             disabled                  = false;

  /**
   * Sets selected endpoint
   * 
   * @param bean
   * @throws DBSyncException
   * @throws DBNoSuchElementException
   */
  public void setSelectedEndpoint(EndPoint bean) throws DBSyncException,
      DBNoSuchElementException {
    selectedEndpoint = bean;
  }

  /**
   * Gets selected endpoint
   * 
   * @return selected endpoint
   */
  public EndPoint getSelectedEndpoint() {
    return selectedEndpoint;
  }

  /**
   * Stores the current hour
   * 
   * @param hour to store
   */
  public void setHour(int hour) {
    this.hour = hour;
  }

  /**
   * Gets the current hour
   * 
   * @return the hour
   */
  public int getHour() {
    return hour;
  }

  /**
   * Stores whether WSM Data Collection should be disabled or enabled
   * 
   * @param disabled
   */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  /**
   * Checks whether WSM Data Collection is disabled
   * 
   * @return true if the data collection is currently disabled
   */
  public boolean isDisabled() {
    return disabled;
  }

  /**
   * Gets the hashtable of selectable endpoints; adds an error message code if
   * there are none
   * 
   * @return the hashtable containing the uuids and names of all CSWI-capable
   *         endpoints stored in the database
   */
  public Hashtable getHashtable() {

    // Maps UUID to name for CSWI-capable endpoints only.
    Hashtable hashtable = new Hashtable();
    try {
      Enumeration endPointEnum = EndPoint.getEndPoints();
      while (endPointEnum.hasMoreElements()) {
        EndPoint endpoint = (EndPoint) endPointEnum.nextElement();
        if (EndPointUtilities.isCSWICapable(endpoint)) {
          hashtable.put(endpoint.getUUID(), endpoint.getName());
        }
      }
    } catch (XtelaDBException xde) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "getHashtable()", xde, "BWAUG0001E");
      }
    } finally {
      // Runs after a database failure too, so an empty result always carries BWAUG9024I. Each such
      // call appends the code again.
      if (hashtable.isEmpty()) {
        this.setErrorMessageCodes("BWAUG9024I");
      }
    }

    return hashtable;
  }

  /**
   * Gets ths UUID that is currently selected
   * 
   * @return UUID that is currently selected
   */
  public String getListSelectionUUID() {
    if (selectedEndpoint == null) {
      return "";
    } else {
      return (selectedEndpoint.getUUID());
    }
  }

  /**
   * Clears the bean
   */
  public void clear() {
    // Restores the values the fields start with and empties the error list.
    selectedEndpoint = new EndPoint();
    clearErrorMessages();
    hour = 0;
    disabled = false;
  }
}
