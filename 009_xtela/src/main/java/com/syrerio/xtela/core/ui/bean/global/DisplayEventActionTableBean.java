/*
 * Builds a three-column web table (event, priority, action) that shows which actions are assigned
 * to which event types, either across all applications or for one selected application. sync()
 * gathers the EventAction entries for each type in ACTION_TYPES, drops those rejected by the
 * exclusion, license, application and event-type filters, and fills three parallel arrays (display
 * text, selection values, link IDs) for GenericTableBean.setData. The fields app,
 * applicationFilter, filterMode and selectedEventType are set through setters and read by sync(),
 * getEventTypeHashtable() and the link builders. The setters only store state, so sync() must run
 * again before the table reflects them. setColumnLinks() must run before setSortOrder() or
 * getColumnTaskAt() can use a column index.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.Event;
import com.syrerio.xtela.core.objectmodel.common.EventAction;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.bean.GenericTableBean;
import com.syrerio.xtela.core.ui.web.util.EventUtilities;
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class DisplayEventActionTableBean extends GenericTableBean {
  //web parameter name
  public static final String EVENTACTION_APPLICATION = "app";
  /**
   * These names, together with EVENTACTION_APPLICATION, are the query keys that setSortOrder and
   * setColumnLinks write into column links, so a followed link can restore the same filter state.
   */
  public static final String EVENTACTION_EVENTTYPEID = "eventTypeID";
  public static final String FILTER_MODE = "filterMode";
  public static final String SELECTEDIDS = "selectedEventIDs";
  public static final String DELETEEVENTACTIONS = "deleteEAs";
  public static final String DELIMITER = " ";
  
  // filter mode
  public static final boolean FILTER_SHOWALL = true;
  /**
   * filterMode holds one of these values; only with FILTER_ON_EVENTTYPE and a non-empty
   * selectedEventType does sync keep just the actions whose event ID equals that type.
   */
  public static final boolean FILTER_ON_EVENTTYPE = false;
  
  // eventApplicationName filter identifiers
  public static final String APPLICATION_QOS         = Integer.toHexString(0x8);
  /**
   * Each identifier is the hex digits without a prefix, for example 0x14 gives "14"; callers
   * prepend "0x" and match event IDs by prefix, so WCM accepts any ID beginning "0x14".
   */
  public static final String APPLICATION_STM         = Integer.toHexString(0x4);
  public static final String APPLICATION_SI          = Integer.toHexString(0x10);
  public static final String APPLICATION_CSWA        = Integer.toHexString(0x12);
  public static final String APPLICATION_WCM         = Integer.toHexString(0x14);
  public static final String APPLICATION_WCM_TASK    = Integer.toHexString(0x151);
  public static final String APPLICATION_WCM_EP      = Integer.toHexString(0x152);
  public static final String APPLICATION_WCM_WAS     = Integer.toHexString(0x154);
  public static final String APPLICATION_WCM_WS      = Integer.toHexString(0x153);
  public static final String APPLICATION_WCM_REPORT  = Integer.toHexString(0x18);
  public static final String APPLICATION_MGMTSERVER  = Integer.toHexString(0x2);
  public static final String APPLICATION_ALL         = "";
  
  // eventAction table column indexes
  public static final int EA_EVENTTYPE_COL  = 0;
  public static final int EA_PRIORITY_COL   = 1;
  public static final int EA_ACTION_COL     = 2;
  
  private String app = "";
  private String selectedEventType = "";
  /**
   * Equals 65535; it is used as the facility filter whenever no application is selected.
   */
  private int DEFAULT_APPFILTER = 0x0000FFFF;
  private int applicationFilter = DEFAULT_APPFILTER;
  private boolean filterMode = FILTER_SHOWALL;
  
  /**
   * Static, so these bundles are shared by every instance, and a setLocale call on any instance
   * replaces them for all instances.
   */
  protected static ResourceBundle eventNames = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UIEventNameResource", Locale.ENGLISH);
  protected static ResourceBundle universalBundle = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", Locale.ENGLISH);
  /**
   * sync runs one query per entry in this order, so rows come out grouped by action type.
   */
  public static final String[] ACTION_TYPES = {Action.LOG, Action.MAIL, Action.TEC, Action.SNMP, Action.EXEC, Action.TESM};
  
  public static final String TABLE_NAME_KEY = "EVENTACTION_TABLE_NAME";
  /**
   * The order must match the EA_*_COL indexes, and the array length sets both the column count and
   * the width of the data arrays.
   */
  private final String[] columnNameKeys =  {
    "EVENTACTION_TABLE_EVENT",
    "EVENTACTION_TABLE_PRIORITY",
    "EVENTACTION_TABLE_ACTION"
    };
  /**
   * Stays empty until setColumnLinks fills one task link per column.
   */
  private Vector columnTasks = new Vector();
  public static final Hashtable PRIORITY_KEYS_MAP = DisplayEventsBean.PRIORITY_KEYS_MAP;
  /**
   * Maps an action ID, as a string, to a bundle key for its translated name; actions not listed
   * here show their stored name.
   */
  public static final Hashtable ACTION_KEYS_MAP = new Hashtable();
  static {
    ACTION_KEYS_MAP.put("101", "LOG_ACTION");
    ACTION_KEYS_MAP.put("103", "TEC_ACTION");
    ACTION_KEYS_MAP.put("104", "TESM_ACTION");
    ACTION_KEYS_MAP.put("102", "SNMP_ACTION");
  }
  
  // The NONEVENTS HashMap allows us to exclude certain events from our UI.
  public static final HashMap NONEVENTS = new HashMap();
  static {
    // Only the keys are used, through containsKey in sync and getEventTypeHashtable; the empty
    // values are never read.
    NONEVENTS.put("0x2001a","");
    NONEVENTS.put("0x140000","");
    
    NONEVENTS.put("0x141000","");
    NONEVENTS.put("0x141002","");
    NONEVENTS.put("0x141005","");
    NONEVENTS.put("0x141006","");
    
    NONEVENTS.put("0x14006b","");
    NONEVENTS.put("0x14006c","");
    
    NONEVENTS.put("0x140065","");
    NONEVENTS.put("0x140066","");
  }

  public DisplayEventActionTableBean() {
    super();
    // Runs with the defaults: app is empty, so the bean is global and license-filtered, and all
    // event types are shown.
    sync();
  }
  
  /**
   * An action row is kept only if it passes every check below; any one failing check drops it.
   */
  public void sync() {
    Vector allEventActions = new Vector();
    for (int i = 0; i < ACTION_TYPES.length; i++) {
      try {
        Enumeration eaIterator = Event.getAllEventActionsOfType(ACTION_TYPES[i]);
        while (eaIterator.hasMoreElements()) {
          EventAction ea = (EventAction)eaIterator.nextElement();
          
          String eventTypeID = ea.getEvent_ID();
          boolean include = true;
          
          // remove non event actions from our list
          if(NONEVENTS.containsKey(eventTypeID))
              include = false;
          
          // The global view filters by license, while an application view filters by the facility
          // bits in applicationFilter, so only one of these two checks applies to a given row.
          if (isGlobal() && !isLicensed(eventTypeID)) {
            include = false;
          }
          if (!isGlobal() && !EventUtilities.eventMatchesFacilityID(eventTypeID, applicationFilter)) {
            include = false;
          }
          // An empty selectedEventType disables this check even when filterMode is
          // FILTER_ON_EVENTTYPE.
          if (!isShowAllEventTypes() && !selectedEventType.equals("") && !isCoolWithEventFilter(eventTypeID)) {
            include = false;
          }
          if (include) {
            allEventActions.addElement(ea);
          }
        }
      } catch (XtelaDBException e) {
        // A query failure skips only this action type; the rows already gathered and the remaining
        // types are still used.
        if (LogService.isLogging)
          LogService.exceptionMessage(this, "sync()", e, "BWAUG0001E");
      }
    }
    
    int rows = allEventActions.size();
    int cols = columnNameKeys.length;
    
    String[][] tableData = new String[rows][cols];
    String[][] selectData = new String[rows][cols];
    String[][] taskLinkData = new String[rows][cols];

    for (int i = 0; i < allEventActions.size(); i++) {
      EventAction curEA = (EventAction)allEventActions.elementAt(i);
      // ResourceBundle.getString throws MissingResourceException if an event ID has no name entry,
      // which ends sync before setData is called.
      String eventID = curEA.getEvent_ID();

      // eventType
      tableData[i][EA_EVENTTYPE_COL] = eventNames.getString(eventID);
      selectData[i][EA_EVENTTYPE_COL] = tableData[i][EA_EVENTTYPE_COL];
      taskLinkData[i][EA_EVENTTYPE_COL] = eventID;
      
      // action
      try {
        // If the action cannot be loaded, its cells are set to empty strings but the row is kept,
        // so the row count still matches allEventActions.
        Action curAction = new Action(curEA.getAction_ID());
        curAction.sync();
        String actionID = String.valueOf(curAction.getAction_ID());
        String actionName = getActionName(curAction);
        tableData[i][EA_ACTION_COL] = actionName;
        selectData[i][EA_ACTION_COL] = tableData[i][EA_ACTION_COL];
        taskLinkData[i][EA_ACTION_COL] = actionID;
      } catch (XtelaDBException e) {
        if (LogService.isLogging)
          LogService.exceptionMessage(this, "sync", e, "BWAUG0001E");
        tableData[i][EA_ACTION_COL] = "";
        selectData[i][EA_ACTION_COL] = tableData[i][EA_ACTION_COL];
        taskLinkData[i][EA_ACTION_COL] = "";
      }
      
      // priority
      int priority = curEA.getEvent_priority();
      tableData[i][EA_PRIORITY_COL] = getSeverity(curEA);
      // The display column shows the localized severity, while the selection and link columns hold
      // the raw number; for example, priority 3 gives "3" in both.
      selectData[i][EA_PRIORITY_COL] = new StringBuffer().append("").append(priority).toString();
      taskLinkData[i][EA_PRIORITY_COL] = String.valueOf(priority);
    }
    
    // The three arrays are row-aligned, so index i refers to the same EventAction in each of them.
    super.setData(tableData,selectData,taskLinkData);
  }
  
  public void setFilterMode(boolean filterMode) {
    this.filterMode = filterMode;
  }

  public String getFilterMode() {
    return String.valueOf(filterMode);
  }

  /**
   * FILTER_SHOWALL is true, so a true value here means no event-type restriction is applied.
   */
  public boolean isShowAllEventTypes() {
    return filterMode;
  }

  /**
   * An empty app string means no application is selected; setSelectedApp turns null into an empty
   * string, so this check covers that case too.
   */
  public boolean isGlobal() {
    return app.equals("");
  }

  /**
   * Builds the event-type choices as a map from event ID to display name, taking IDs from
   * EventMessageResource and applying the same exclusion list as sync.
   */
  public Hashtable getEventTypeHashtable() {
    Hashtable ht = new Hashtable();
    EventMessageResource resource = new EventMessageResource();
    // Retrieving the events from the EventMessage resource bundle so that
    // we do not include the non sig events.
    Enumeration eventTypes = resource.getKeys();
    
    while (eventTypes.hasMoreElements()) {
      String eventTypeID = (String)eventTypes.nextElement();
      
      // remove non event actions from our list
      if(NONEVENTS.containsKey(eventTypeID))
          continue;
      
      String tempApp = getSelectedApp();
      // With no app selected, only licensed IDs are offered; otherwise IDs are matched by prefix,
      // and the WCM app also takes report IDs. For example, with tempApp "14", IDs starting "0x14"
      // or "0x18" are included.
      if (getSelectedApp().equals("")) {
        if (isLicensed(eventTypeID))
          ht.put(eventTypeID, eventNames.getString(eventTypeID));
      }
      else if (eventTypeID.startsWith("0x" + tempApp) || 
          (eventTypeID.startsWith("0x" + APPLICATION_WCM_REPORT) && tempApp.equals(APPLICATION_WCM))) {
        ht.put(eventTypeID, eventNames.getString(eventTypeID));
      }
    }
    
    return ht;
  }

  public void setSelectedEventType(String selectedEventType) {
    this.selectedEventType = selectedEventType;
  }

  public String getEventTypeSelectionID() {
    return selectedEventType;
  }

  public String getSelectedApp() {
    return app;
  }

  public void setSelectedApp(String app) {
    // Stores an empty string for null input; the filter is then parsed from the same digits as
    // hex, so "14" gives applicationFilter 20. Non-hex input throws NumberFormatException after
    // app has already been assigned.
    this.app = (app == null) ? "" : app;
    if (app == null || app.equals("")) {
      applicationFilter = DEFAULT_APPFILTER;
    } else {
      applicationFilter = Integer.parseInt(app, 16);
    }
  }

  public int getSelectedAppFilter() {
    return applicationFilter;
  }

  public String getColumnNameAt(int which) {
    String columnName = "";
    // An index rejected by isValidColumnIndex yields an empty name rather than an exception.
    if (isValidColumnIndex(which)) {
      columnName = universalBundle.getString(columnNameKeys[which]);
    }
    return columnName;
  }

  public String getColumnTaskAt(int which) {
    String task = "";
    if (isValidColumnIndex(which)) {
      task = (String)columnTasks.elementAt(which);
    }
    return task;
  }

  public int getColumnCount() {
    return columnNameKeys.length;
  }

  /**
   * An application that matches none of the branches below, such as one of the WCM
   * sub-identifiers, falls back to TABLE_NAME_KEY.
   */
  public String getTableName() {
    String tableNameKey = TABLE_NAME_KEY;
    if (app != null) {
      if (app.equals("")) {
          tableNameKey = "EVENTACTION_ALL_TABLE_NAME";
      }
      else if (app.equals(APPLICATION_WCM)) {
          tableNameKey = "EVENTACTION_WCM_TABLE_NAME";
      }
      else if (app.equals(APPLICATION_SI)) {
          tableNameKey = "EVENTACTION_SI_TABLE_NAME";
      }
      else if (app.equals(APPLICATION_CSWA)) {
          tableNameKey = "EVENTACTION_CSWA_TABLE_NAME";
      }
      else if (app.equals(APPLICATION_QOS)) {
          tableNameKey = "EVENTACTION_QOS_TABLE_NAME";
      }
      else if (app.equals(APPLICATION_STM)) {
          tableNameKey = "EVENTACTION_STM_TABLE_NAME";
      }
      else if (app.equals(APPLICATION_MGMTSERVER)) {
          tableNameKey = "EVENTACTION_MGMTSERVER_TABLE_NAME";
      }
    }
    return universalBundle.getString(tableNameKey);
  }

  /**
   * Always empty; this table supplies no selection UUID.
   */
  public String getTableSelectionUUID() {
    return "";
  }

  /**
   * The link replaces the one at col, so setColumnLinks must have run first or removeElementAt
   * throws. For example, col 1 and sortorder 1 with app "14" give the calling task name followed
   * by "&sortorder=1&sortcolumn=1&filterMode=true&app=14&eventTypeID=" plus the selected type.
   */
  public void setSortOrder(int col, int sortorder) {
    String task = new StringBuffer()
      .append(getCallingTaskName())
      .append("&")
      .append("sortorder").append("=").append(sortorder)
      .append("&")
      .append("sortcolumn").append("=").append(col)
      .append("&")
      .append(FILTER_MODE).append("=").append(filterMode)
      .append("&")
      .append(EVENTACTION_APPLICATION).append("=").append(app)
      .append("&")
      .append(EVENTACTION_EVENTTYPEID).append("=").append(selectedEventType)
      .toString();
    columnTasks.removeElementAt(col);
    columnTasks.insertElementAt(task, col);
  }

  /**
   * Appends one link per column with sort order 2; each call appends three more entries, so only
   * the first call lines up indexes 0 to 2 with the columns.
   */
  public void setColumnLinks() {
    for (int i = 0; i < columnNameKeys.length; i++) {
      String task = new StringBuffer()
        .append(getCallingTaskName())
        .append("&")
        .append("sortorder").append("=").append(2)
        .append("&")
        .append("sortcolumn").append("=").append(i)
        .append("&")
        .append(FILTER_MODE).append("=").append(filterMode)
        .append("&")
        .append(EVENTACTION_APPLICATION).append("=").append(app)
        .append("&")
        .append(EVENTACTION_EVENTTYPEID).append("=").append(selectedEventType)
        .toString();
      columnTasks.addElement(task);
    }
  }

  /**
   * Deletion is offered only when an application is selected, never in the global view.
   */
  public boolean canDelete() {
    return !isGlobal();
  }
  
  /**
   * Reassigns the static bundles, so display text built later by any instance uses the new locale;
   * rows already built keep the old text until sync runs again.
   */
  public void setLocale(Locale newLocale)
  {
    super.setLocale(newLocale);
    universalBundle = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", newLocale);
    eventNames = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UIEventNameResource", newLocale); 
  }
  
  /**
   * Each of these is* checks looks up getTaskAt(1), index 1 being EA_PRIORITY_COL, in
   * PRIORITY_KEYS_MAP, the same map getSeverity keys by priority string, and compares the result
   * with one severity key.
   */
  public boolean isUnknown()
  {
    boolean assoc = false;
    if (((String)PRIORITY_KEYS_MAP.get(getTaskAt(1))).equals("EVENT_SEVERITY_UNKNOWN"))
    {
      assoc = true;
    }

    return assoc;
  }

/*******************************************************************************
 * <b>Description:</b> returns true if the severity of this event is harmless
 * else false
*******************************************************************************/
  public boolean isHarmeless()
  {
    boolean assoc = false;
    if (((String)PRIORITY_KEYS_MAP.get(getTaskAt(1))).equals("EVENT_SEVERITY_HARMLESS"))
    {
      assoc = true;
    }

    return assoc;
  }

/*******************************************************************************
 * <b>Description:</b> returns true if the severity of this event is warning
 * else false
*******************************************************************************/
  public boolean isWarning()
  {
    boolean assoc = false;
    if (((String)PRIORITY_KEYS_MAP.get(getTaskAt(1))).equals("EVENT_SEVERITY_WARNING"))
    {
      assoc = true;
    }

    return assoc;
  }

/*******************************************************************************
 * <b>Description:</b> returns true if the severity of this event is minor
 * else false
*******************************************************************************/
  public boolean isMinor()
  {
    boolean assoc = false;
    if (((String)PRIORITY_KEYS_MAP.get(getTaskAt(1))).equals("EVENT_SEVERITY_MINOR"))
    {
      assoc = true;
    }

    return assoc;
  }

/*******************************************************************************
 * <b>Description:</b> returns true if the severity of this event is critical
 * else false
*******************************************************************************/
  public boolean isCritical()
  {
    boolean assoc = false;
    if (((String)PRIORITY_KEYS_MAP.get(getTaskAt(1))).equals("EVENT_SEVERITY_CRITICAL"))
    {
      assoc = true;
    }

    return assoc;
  }

/*******************************************************************************
 * <b>Description:</b> returns true if the severity of this event is fatal
 * else false
*******************************************************************************/
  public boolean isFatal()
  {
    boolean assoc = false;
    if (((String)PRIORITY_KEYS_MAP.get(getTaskAt(1))).equals("EVENT_SEVERITY_FATAL"))
    {
      assoc = true;
    }

    return assoc;
  }
  
  /**
   * Requires an exact string match, so an ID in a different letter case or form does not match.
   */
  private boolean isCoolWithEventFilter(String eventTypeID) {
    return eventTypeID.equals(selectedEventType);
  }
  
  /**
   * Returns false for a null ID, for an ID with no known prefix, and when the license query throws
   * RemoteException; management-server IDs need no license. SI, QOS and STM share one license
   * check.
   */
  private boolean isLicensed(String eventTypeID) {
    boolean licensed = false;
    try {
      if (eventTypeID != null) {
        License license = new LicenseService();
        
        if (eventTypeID.startsWith("0x" + APPLICATION_SI) ||
            eventTypeID.startsWith("0x" + APPLICATION_QOS) ||
            eventTypeID.startsWith("0x" + APPLICATION_STM)) {
          licensed = license.isWebServicesManagerEnabled();
        }
        else if (eventTypeID.startsWith("0x" + APPLICATION_CSWA)) {
          licensed = license.isWebServicesAnalyzerEnabled();
        }
        else if (eventTypeID.startsWith("0x" + APPLICATION_WCM) || eventTypeID.startsWith("0x" + APPLICATION_WCM_REPORT)) {
          licensed = license.isWebComponentEnabled();
        }
        else if (eventTypeID.startsWith("0x" + APPLICATION_MGMTSERVER)) {
          licensed = true;
        }
      }
    } catch (RemoteException e) {
      if (LogService.isLogging)
        LogService.exceptionMessage(this, "isLicensed(String)", e, "BWAUG1000E");
    }
    return licensed;
  }
  
  /**
   * The stored name is the fallback, and a mapped ID always takes the translated bundle text
   * instead.
   */
  private String getActionName(Action action) {
    String actionName = action.getAction_name();
    String actionID = String.valueOf(action.getAction_ID());
    // if a key exists to translate the action name, return the translated string
    if (ACTION_KEYS_MAP.containsKey(actionID)) {
      actionName = universalBundle.getString((String)ACTION_KEYS_MAP.get(actionID));
    }
    return actionName;
  }

  /**
   * The priority number is turned into a string key, looked up in PRIORITY_KEYS_MAP, and the
   * result is resolved through the current universal bundle.
   */
  private String getSeverity(EventAction curEA) {
    String severityKey = (String)PRIORITY_KEYS_MAP.get(String.valueOf(curEA.getEvent_priority()));
    return universalBundle.getString(severityKey);
  }

}
