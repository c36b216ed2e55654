/*
 * Holds a timezone ID in its own field, which starts as "GMT" and changes only through
 * setTimezoneID, not through the inherited parameter store.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class ChangeTimezoneData extends UIParameters {
  public static final String TIMEZONE = "timezoneid";

  private String             timezoneID;

  public ChangeTimezoneData() {
    this.timezoneID = "GMT";
  }

  public String getTimezoneID() {
    return timezoneID;
  }

  public void setTimezoneID(String timezoneID) {
    this.timezoneID = timezoneID;
  }
}
