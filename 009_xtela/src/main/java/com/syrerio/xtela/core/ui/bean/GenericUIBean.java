package com.syrerio.xtela.core.ui.bean;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.List;
import java.util.Vector;

/**
 * Generic helper class for UI Beans
 */
public class GenericUIBean extends UIParameters {
  /**
   * key under which this bean is stored in the user's session
   */
  public static final String SESSIONKEY      = "theBean";

  /**
   * name of UITaskService servlet
   */
  public final static String TASKSERVICE     = "/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService";

  /**
   * Used with other primitive types, to indicate whether a value has been set
   * or not.
   */
  public static final long   OM_IGNORED      = -1;

  /**
   * info-blocks for error messages.
   */
  private List errorMessageCodes = null;

  private String callingTaskName = "";

  /**
   * bindable property for all error messages by the data objects. If codes
   * are already attached, the given ones are appended.
   * 
   * @param errorMessageCodes1
   *          the error messages as List
   */
  public void setErrorMessageCodes(List errorMessageCodes1) {
    // The first list is stored as given, so later codes are added to the caller's list, which must
    // allow add. Passing null once codes exist throws NullPointerException.
    if(this.errorMessageCodes == null ) {
        this.errorMessageCodes = errorMessageCodes1;
    }
    else {
        this.errorMessageCodes.addAll(errorMessageCodes1);
    }
  }

  /**
   * Add one errormessage code
   */
  public void setErrorMessageCodes(String messageCode) {
    if (errorMessageCodes == null) {
      Vector codes = new Vector();
      codes.add(messageCode);
      errorMessageCodes = codes;

    } else {
      errorMessageCodes.add(messageCode);
    }

  }

  /**
   * Check if this UIBean has any error messageCodes attached to it
   * 
   * @return boolean
   */
  public boolean hasError() {
    return errorMessageCodes == null ? false : !errorMessageCodes.isEmpty();
  }

  /**
   * Retrieve all errors
   * 
   * @return aList with error messages (String)
   */
  public List getErrorMessageCodes() {
    // An empty result is a new Vector, so adding to it does not attach an error to the bean.
    if (hasError()) {
      return errorMessageCodes;
    } else {
      return new Vector();
    }
  }

  /**
   * Clear the error messages.
   */
  public void clearErrorMessages() {
    if (errorMessageCodes != null) {
      // Cleared in place, which also empties a list handed in earlier.
      errorMessageCodes.clear();
    }
  }

  public void setCallingTaskName(String callingTaskName) {
    this.callingTaskName = callingTaskName;
  }

  public String getCallingTaskName() {
    return this.callingTaskName;
  }

  /**
   * Keeps at most three digits after the point, truncating rather than rounding: 1.23456 gives
   * "1.234", and 2.5 stays "2.5".
   */
  public static String formatFloatTime(float fValue) {
    String sValue = Float.toString(fValue);
    String sRetValue = null;
    int iPoint = sValue.indexOf(".");
    int iLength = sValue.length();
    if (iPoint != -1) {
      if (((iLength - iPoint) > 0) && ((iLength - iPoint) <= 4)) {
        sRetValue = sValue;
      } else {
        sRetValue = sValue.substring(0, iPoint + 4);
      }
    } else {
      sRetValue = sValue;
    }
    return sRetValue;
  }

  /*
   * returns "" for an unset time, otherwise the time in seconds
   */
  public static String timeToUIString(long time) {
    // OM_IGNORED (-1) marks an unset time. Other values are milliseconds, so 1500 gives "1.5".
    if (time == OM_IGNORED) {
      return "";
    } else {
      return formatFloatTime(time / 1000.0f); // ms to seconds
    }
  }
}
