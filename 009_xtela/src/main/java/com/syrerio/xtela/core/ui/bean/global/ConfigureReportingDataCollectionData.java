/*
 * Holds the hour, minute and disabled flag for reporting data collection as typed values in the
 * inherited parameter store under HOUR, MINUTE and DISABLED, so each getter reads what its setter
 * wrote.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class ConfigureReportingDataCollectionData extends UIParameters {
  public static final String HOUR     = "HOUR";

  public static final String MINUTE   = "MINUTE";

  public static final String DISABLED = "DISABLED";

  public int getHour() {
    return getInt(HOUR);
  }

  public void setHour(int hour) {
    setInt(HOUR, hour);
  }

  public int getMinute() {
    return getInt(MINUTE);
  }

  public void setMinute(int minute) {
    setInt(MINUTE, minute);
  }

  public boolean isDisabled() {
    return getBoolean(DISABLED);
  }

  public void setDisabled(boolean disabled) {
    setBoolean(DISABLED, disabled);
  }
}
