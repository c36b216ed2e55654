package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.ui.bean.GenericTableBean;
import com.syrerio.xtela.core.ui.web.util.EndPointUtilities;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

public class DisplayEndpointsBean extends GenericTableBean 
{
	public static final String TABLE_NAME_KEY = "ENDPOINTS_TABLE_NAME";
	public static final String TIMEZONE = "timezone";
	public static final String ACTION = "action";
	public static final String OPPOSITEORDER = "oppositeorder";


  //////////////////////////////////////////////////////////////////////////////
  //
  //  CONSTANTS
  //
  public static final int NONE = -1;
 
  //////////////////////////////////////////////////////////////////////////////
  //
  //  DATA MEMBERS
  //

  /**
   *  The sort order of the table
   */
  private int sortorder = 2;
  
  /**
   *  The last column used to sort the table
   */
  private int sortcolumn = 5;

  
  private final String[] columnNameKeys = 
  {
    "ENDPOINTS_NAME",
    "ENDPOINTS_DESC",
    "ENDPOINT_IP",
    "ENDPOINTS_STATE",
    "ENDPOINTS_FEATURES",
    "ENDPOINTS_CREATED",  
    "ENDPOINTS_CREATOR",
    "ENDPOINTS_PLATFORM",
  };
  
 
	private Vector columnTasks = new Vector();

  private boolean isHeartBeatManagement = false;
  private String timezoneID = "GMT";

  //////////////////////////////////////////////////////////////////////////////
  //
  //  CONSTRUCTORS
  //
  public DisplayEndpointsBean() 
  {
    // Gives each column a starting task with sortorder NONE (-1), at the same index as its header
    // key.
    for(int i=0; i < columnNameKeys.length; i++)
    {
      columnTasks.addElement("DisplayEndpoints&sortorder=" + NONE + "&sortcolumn=" + i);  
    }
  }
  
  public void setEndpoints(Vector entries)
  {
    int rows = entries.size();
    int cols = columnNameKeys.length;
    
    String[][] contents = new String[rows][cols], 
               sortedData = new String[rows][cols], 
               taskData = new String[rows][cols], 
               selectionData = new String[rows][cols];

    String uuid = null;    
    String time = null;
    long lCreationTimestamp = 0;    
    EndPoint currentEndpoint = null;
    String platformKey = null;
    String nonNullName = null;
    String nonNullDescription = null;
    String nonNullIP = null;
    String stateKey = null;
    String features = null;
    String nonNullCreator = null;
    ResourceBundle rb = ResourceBundle.getBundle(
      "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", 
      getLocale());
    
    // With no entries, empty arrays are still passed to setData.
    for(int i = 0; i < rows; i++)
    {
      //  get the endpoint object for each
      currentEndpoint = (EndPoint) entries.elementAt(i);
      
      //  get it's uuid
      uuid = currentEndpoint.getUUID();
      
      //  retrieve current name
      nonNullName = currentEndpoint.getName();

      // Column indexes 0-7 here must follow the order of columnNameKeys; reordering one without
      // the other mislabels the columns.
      contents[i][0] = nonNullName;
      sortedData[i][0] = contents[i][0];
      taskData[i][0] = "";
      // Every cell in a row holds the endpoint's uuid as its selection value, so a selection from
      // any column identifies the same endpoint.
      selectionData[i][0] = uuid;

      //  retrieve and format description
      nonNullDescription = currentEndpoint.getDescription();
      
      contents[i][1] = nonNullDescription;
      sortedData[i][1] = (contents[i][1] == null) ? "" : contents[i][1];
      taskData[i][1] = "";
      selectionData[i][1] = uuid;

      //  retrieve and format IP address
      nonNullIP = currentEndpoint.getIpaddress();

      contents[i][2] = nonNullIP;
      sortedData[i][2] = (contents[i][2] == null) ? "" : contents[i][2];
      taskData[i][2] = "";
      selectionData[i][2] = uuid;
    
      //  get the state
      stateKey = getStateKey(currentEndpoint.getState());

      contents[i][3] = rb.getString(stateKey);
      sortedData[i][3] = (contents[i][3] == null) ? "" : contents[i][3];
      taskData[i][3] = "";
      selectionData[i][3] = uuid;

      //
      //  retrieve and format endpoint features
      //
      features = getFeatures(currentEndpoint, rb);
      
      contents[i][4] = features;
      sortedData[i][4] = (contents[i][4] == null) ? "" : contents[i][4];
      taskData[i][4] = "";
      selectionData[i][4] = uuid;

      //
      // have to format time into something legible and translatable
      //
      lCreationTimestamp = currentEndpoint.getCreationTimestamp();
      
      Date creationDate = new Date(lCreationTimestamp);
      time = getTime(creationDate);
    
      contents[i][5] = time;
      // The sort key for the creation column is the raw millisecond timestamp, not the formatted
      // text, so it does not change with locale or time zone.
      sortedData[i][5] = "" + lCreationTimestamp;
      taskData[i][5] = "";
      selectionData[i][5] = uuid;

      // retrieve and format creator
      nonNullCreator = currentEndpoint.getCreator();
      
      contents[i][6] = nonNullCreator;
      sortedData[i][6] = (contents[i][6] == null) ? "" : contents[i][6];
      taskData[i][6] = "";
      selectionData[i][6] = uuid;

      // now the last column, which is the platform
      platformKey = getPlatformKey(currentEndpoint);
      
      contents[i][7] = rb.getString(platformKey);
      sortedData[i][7] = (contents[i][7] == null) ? "" : contents[i][7];
      taskData[i][7] = "";
      selectionData[i][7] = uuid;
    }
    
    setData(contents, sortedData, taskData, selectionData);
  }
  
  public String getColumnNameAt(int col)
  {
    String columnHeader = "";
    
    ResourceBundle ub = ResourceBundle.getBundle(
      "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", 
      getLocale());
    
    // An index that fails the check gives an empty header.
    if(isValidColumnIndex(col))
    {
      columnHeader = ub.getString(columnNameKeys[col]);
    }
    
    return columnHeader;
  }
  
  public String getColumnTaskAt(int col)
  {
    String taskName = "";  
    // An index that fails the check gives an empty task.
    if(isValidColumnIndex(col))
    {
      taskName = (String)columnTasks.elementAt(col);
    }
    return taskName;
  }
  
  public int getColumnCount()
  {
    return columnNameKeys.length;
  }
  
  public String getTableName()
  {
    ResourceBundle ub = ResourceBundle.getBundle(
      "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", 
      getLocale());

    return ub.getString(TABLE_NAME_KEY);

  }

  public String getTableSelectionUUID() {return "";}

  //////////////////////////////////////////////////////////////////////////////
  //
  //  METHODS
  //

  /**
   *  Returns the current sort order of the table 
   *
   *  @return            The sort order of the table
   *
   */
  public int getSortOrder()
  {
    return sortorder;
  }

  /**
   *  Sets the sort order of the table
   *
   *  @param sortOrder The sort order to be used for the table
   *
   */
  public void setSortOrder(int sortOrder)
  {
    this.sortorder = sortOrder;
  }

  /**
   *  Returns the current sorted on column 
   *
   *  @return            The current sorted on column
   *
   */
  public int getSortColumn()
  {
    return sortcolumn;
  }

  /**
   *  Sets the sorted on column
   *
   *  @param sortcolumn The sort column to be used for the table
   *
   */
  public void setSortColumn(int sortcolumn)
  {
    this.sortcolumn = sortcolumn;
  }
  
  /**
   *  Sets the sort conditions i.e. which column to sort by and 
   *  the sort order, and updates the task link of that column
   *
   *  @param sortColumn  The column that the rows should be sorted by:
   *                       Valid options are 0, 1, 2, ... 
   *                         dependant on the number of columns i.e.
   *                           0 <= sortColumn < getColumnCount()
   *  @param sortOrder   The order that the rows should be sorted in
   *
   */
  public void setSortOrder(int sortColumn, int sortOrder)
  {
    setSortColumn(sortColumn);
    setSortOrder(sortOrder);
    
    // Only the chosen column's task is replaced; other columns keep their earlier links.
    // sortColumn must be in 0..getColumnCount()-1, or Vector.setElementAt throws
    // ArrayIndexOutOfBoundsException.
    String task = getCallingTaskName() + "&" + "sortorder" + "=" 
                + sortOrder + "&" + "sortcolumn" + "=" 
                + sortColumn;

    columnTasks.setElementAt(task, sortColumn);
  }

  public EndPoint getEndpoint(int row) 
  {    
    EndPoint ep = null;
    
    // A row outside the range or a database failure returns null.
    try
    {
      ep = new EndPoint(uuids[row][0]);  
      ep.sync();
    }
    catch(ArrayIndexOutOfBoundsException e){}
    catch(XtelaDBException de) { ep = null; }
    
    return ep;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  // HEARTBEAT SETTINGS
  ////////////////////////////////////////////////////////////////////////////
  
  public boolean allowsHeartBeatManage()
  {
    return isHeartBeatManagement;
  }
  
  public void setAllowsHeartBeatManage(boolean isHeartBeatManagement)
  {
    this.isHeartBeatManagement = isHeartBeatManagement;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  // TIME ZONE MANIPULATION
  ////////////////////////////////////////////////////////////////////////////  
  
  public String getTimezoneID()
  {
    return timezoneID;
  }
  
  public void setTimezoneID(String timezoneID)
  {
    this.timezoneID = timezoneID;
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  //  HELPER METHODS
  //
  ////////////////////////////////////////////////////////////////////////////  

  private String getFeatures(EndPoint endpoint, ResourceBundle rb)
  {
    StringBuffer features = new StringBuffer(); 

    //
    // retrieve features
    //
    if(EndPointUtilities.isWCMCapable(endpoint))
    {
      features.append(rb.getString("WCM_ABBREVIATION") + ",");
    }
    if(EndPointUtilities.isSICapable(endpoint))
    {
      features.append(rb.getString("WSI_ABBREVIATION") + ",");
    }
    if(EndPointUtilities.isQoSCapable(endpoint))
    {
      features.append(rb.getString("QOS_ABBREVIATION") + ",");
    }
    if(EndPointUtilities.isSTICapable(endpoint))
    {
      features.append(rb.getString("STI_ABBREVIATION") + ",");
    }
    if(EndPointUtilities.isSTIRecordCapable(endpoint))
    {
      features.append(rb.getString("STIR_ABBREVIATION") + ",");
    }
    if(EndPointUtilities.isCSWICapable(endpoint))
    {
      features.append(rb.getString("WSA_ABBREVIATION") + ",");
    }
    if(EndPointUtilities.isTECCapable(endpoint))
    {
      features.append(rb.getString("TEC_FEATURE") + ",");
    }    
    
    // No capable features gives an empty string.
    if(features.length() < 1) return "";
    
    // Drops the trailing comma: two features appended as "A,B," come out as "A,B". The order of
    // the features is fixed by the checks above.
    return features.toString().substring(0, features.length()-1);
  }
  
  /**
   * Only the three listed states map to a key; any other state string gives null, and a null state
   * fails on equals.
   */
  private String getStateKey(String state)
  {
    String stateKey = null;

    if(state.equals("INSTALLED"))
    {
      stateKey = "ENDPOINTS_INSTALLED";
    }
    else if(state.equals("RECORDED"))
    {
      stateKey = "ENDPOINTS_RECORDED";
    }
    else if(state.equals("INITIAL"))
    {
      stateKey = "ENDPOINTS_INITIAL";
    }
    
    return stateKey;
  }

  private String getPlatformKey(EndPoint ep)
  {
    // the platform is encoded in bits 16-23 of the feature flags
    int platform = ep.getFeatures() & 0xff0000;
    String result;
    // Each platform code sits in bits 16-23, so each constant is the code shifted left 16: 65536
    // is 1<<16, 131072 is 2<<16, and so on up to 327680, which is 5<<16. A code of 0, or any other
    // code, gives OS_UNKNOWN.
    if (platform == 65536) result = "OS_WINDOWS";
    else if (platform == 131072) result = "OS_SOLARIS";
    else if (platform == 196608) result = "OS_AIX";
    else if (platform == 262144) result = "OS_LINUX";
    else if (platform == 327680) result = "OS_HPUX";
    else result = "OS_UNKNOWN";
    return result;
  }

  private String getTime(java.util.Date date)
  {
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, 
      DateFormat.MEDIUM, getLocale());
    // The time zone comes from timezoneID, which defaults to GMT. TimeZone.getTimeZone also falls
    // back to GMT for an ID it does not recognize.
    df.setTimeZone(TimeZone.getTimeZone(this.timezoneID));
    return df.format(date);
  }
}
