/*
 * Holds only key names for purge settings. All values live in the inherited parameter store,
 * either filled in later or given at once through the map constructor.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Map;

public class DBPurgeData extends UIParameters {
  public static final String QOS           = "QOS";

  public static final String STI           = "STI";

  public static final String SI            = "SI";

  public static final String WCM_REALTIME  = "WCM_REALTIME";

  public static final String WCM_HISTORICAL  = "WCM_HISTORICAL";
  
  public static final String DAY           = "DAY";

  public static final String MONTH         = "MONTH";

  public static final String YEAR          = "YEAR";

  public static final String FUNCTION      = "FUNCTION";

  public static final String DELETE        = "DELETE";

  public static final String DELETEDATE    = "DELETEDATE";

  public DBPurgeData() {
    super();
  }

  /**
   * The implicit no-argument superclass constructor runs first, and the given map is then loaded
   * through setMap.
   */
  public DBPurgeData(Map map) {
    setMap(map);
  }
}
