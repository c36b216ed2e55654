package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.GenericTableBean;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is intended show a list of (schedule) jobs,
 * with appropriate links for the UI to process.
 */

public class DisplayJobsBean extends GenericTableBean
{

    /**
     * parameter for application.
     */
    public static final String APPLICATION = "app"; // param

    // parameter for editing
    public final static String EDIT = "edit";

    // parameter for the next task
    public final static String NEXT_TASK = "nexttask";


    // column that contains the Job Name
    public final static int JOBNAME_COLUMN = 0;
    /**
     * Column 0's link holds the task UUID rather than a URL.
     */
    public final static int JOBUUID_TASKCOLUMN = 0;

    /** String used for the ListOfStrings in selected rows */
    public static final String SELECTEDIDS = "selectedIDs";

    /** a button to delete the selected jobs */
    public static final String DELETEJOBS = "deleteJobs";

    /** a button for : delete selected jobs that finished before beforeDeleteDate*/
    public static final String DELETEJOBSBEFORE = "deleteJobsBefore";

    /** a string  that stores the date that is used for delete for button "delete finished jobs before" */
    public static final String BEFOREDELETEDATE = "beforeDeleteDate";

    /** a button to unschedule the selected jobs */
    public static final String UNSCHEDJOBS = "unschedJobs";

    /** Mode of the filter that's being applied (last queried) */
    public static final String FILTERMODE = "filterMode";



    /** parameter for the table name key */
    public static final String TABLEKEY = "tablekey";


    /** Parameter used for specifying filter mode */
    public static final int FILTER_SHOWALL = 0;

    /** Parameter used for specifying filter mode */
    public static final int FILTER_ON_SCHEDULED = 1;

    /** Parameter used for specifying filter mode */
    public static final int FILTER_ON_FINISHED = 2;


    /** the column names, in order */
    private final String[] columnNameKeys =  { "JOB",
                                               "APPLICATION",
                                               "STATE",
                                               "ENDPOINTS"
    };

    // holds the column tasks
    private Vector columnTasks = new Vector();

    // the current filter mode
    private int filterMode = FILTER_SHOWALL;

    private boolean canStop = false;

    // whether the task that has just been created is edited
    private boolean edit = false;

    private String nextTask = "";

    private Vector tasktypes = null;

    public void setEdit(boolean edit) { this.edit = edit; }

    public String getEdit() {
        if (edit)
            return "true";
        else
            return "false";
    }

    public void setNextTask( String next ) { nextTask = next; }
    public String getNextTask() { return nextTask; }


    /**
     * Resets every column's task to sort order 1 using the current filterMode and tableNameKey, so
     * setFilterMode and setTableNameKey must be called before this for their values to reach the
     * query strings.
     */
    public void setTaskTypes( Vector v )
    {
        this.tasktypes = v;
        columnTasks.removeAllElements();
        for ( int i = 0; i < columnNameKeys.length; i++ )
            columnTasks.addElement( getQueryString(1 /* currentSortOrder*/, i /* columnNum*/ ) );
    }

    public Vector getTaskTypes() { return tasktypes; }

    /**
     * Provides query parameters for the tasks in Job table headers, with the given
     * sort order and column, the filter mode, the table key and each task type
     * @param currentSortOrder
     * @param columnNum
     * @return the query string
     */
    public String getQueryString (int currentSortOrder, int columnNum) {
        // For sort order 1, column 2, filter mode 1 and task types [A, B] this builds the calling
        // task name followed by
        // "&sortorder=1&sortcolumn=2&filterMode=1&tablekey=<key>&app=A&app=B".
        StringBuffer firstquery = new StringBuffer( getCallingTaskName() + "&" + "sortorder" +
                       "=" + currentSortOrder +
                       "&" + "sortcolumn" +
                       "=" + columnNum +
                       "&" + FILTERMODE + "=" + filterMode +
                       "&" + TABLEKEY + "=" + tableNameKey
        );
        String delim="&";

        String tasks="";
        Vector v = getTaskTypes();
        // Append partial query string for each application of interest
        if(v!=null) {
            tasks = (String) v.firstElement();
            firstquery.append (delim + APPLICATION + "=" + tasks);  // append first task string

            Enumeration e = v.elements();
            // The first element was already appended above, so it is skipped here; each task type
            // appears exactly once, in vector order.
            e.nextElement();  // advance to the second element (skipping the first)
            while ( e.hasMoreElements() ) {
                tasks = (String) e.nextElement();
                firstquery.append (delim + APPLICATION + "=" + tasks);
            }
        }

        return firstquery.toString();
    }

    /**
     * sets the current filter mode for the jobs being displayed
     * @param mode either FILTER_SHOWALL, FILTER_ON_SCHEDULED, or FILTER_ON_FINISHED
     */
    public void setFilterMode(int mode)
    {
        filterMode = mode;
    }

    /**
     * gets the current filter mode of the jobs being displayed
     */
    public int getFilterMode()
    {
        return filterMode;
    }
    /**
     * sets the jobs to be displayed
     *
     * @param jobs a vector of Tasks
     */
    public void setJobs(Vector jobs)
    {
        int numberOfJobs = jobs.size();

        int numberOfCols = columnNameKeys.length;

        ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", getLocale() );

        String[][] data = new String[numberOfJobs][numberOfCols];
        String[][] sortValues = new String[numberOfJobs][numberOfCols];
        String[][] links = new String[numberOfJobs][numberOfCols];

        // populate the data

        /* Columns:  Name  Application    State    Endpoints
         *            0           1          2           3
         */
        for(int i=0; i < numberOfJobs; i++ ){

            Task task = (Task) jobs.elementAt( i );

            // do the name column...
            data[i][0] = task.getName();
            sortValues[i][0] = data[i][0];
            links[i][0] = task.getUUID();

            // do the Application column...
            String application = task.getType();
            // Despite the method name, this cell holds the localized abbreviation, not the key;
            // null and empty types show the UNKNOWN text.
            data[i][1] = getJobTypeKey( application );
            sortValues[i][1] = data[i][1];
            links[i][1] = "";

            // do the State column...
            data[i][2] = bundle.getString( getStateKey( task.getState() ) );
            sortValues[i][2] = data[i][2];
            links[i][2] = "";

            // do the Endpoint column...
            try {
                EndPoint[] endpoints = task.getEndPoints();
                StringBuffer endpointNames = new StringBuffer();
                // Names are joined with ", " and no trailing separator: a, b, c.
                for( int j=0; j < endpoints.length; j++ ){
                    endpointNames.append( endpoints[ j ].getName() );
                    if( endpoints.length - 1 > j ) endpointNames.append(", ");
                }
                data[i][3] = endpointNames.toString();
            } catch ( DBSyncException e) {
                if (LogService.isLogging)
                {
                  LogService.exceptionMessage(this, "setJobs(Vector)", e, "BWAUG0002E");
                }
                // A failing endpoint lookup leaves an empty endpoint cell but keeps the row.
                data[i][3] = "";
                e.printStackTrace();
            }
            sortValues[i][3] = data[i][3];
            links[i][3] = "";
        }

        setData( data, sortValues, links );
    } // end of setJobs( Vector )


    public String getColumnNameAt( int i )
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", getLocale() );
        String columnName = "";
        if( isValidColumnIndex(i) )
        {
            columnName = bundle.getString( columnNameKeys[i] );
        }

        return columnName;
    } // end of getColumnNameAt( int i )


    public String getColumnTaskAt( int i )
    {
        String ans = "";
        // The size check covers the state before setTaskTypes has filled columnTasks, which then
        // yields an empty task.
        if (isValidColumnIndex(i) && i < columnTasks.size() ) {
            ans = (String) columnTasks.elementAt( i );
        }
        return ans;
    }


    public int getColumnCount()
    {
        return columnNameKeys.length;
    } // end of getColumnCount()

    /**
     * key used to decide which table name value to use
     */
    private String tableNameKey = "";

    /**
     * sets the resource key of the table name
     */
    public void setTableNameKey( String key )
    {
        tableNameKey = key;
    }

    /**
     * gets the resource key of the table name
     */
    public String getTableNameKey()
    {
        return tableNameKey;
    }

    public String getTableName()
    {
        // the resource bundle for properties
        ResourceBundle tableBundle = ResourceBundle.getBundle( "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle",
                                                               getLocale() );

        //
        // see which table we want to show...
        //

        String tableName = "JOB_TABLE_NAME"; // the default

        // A non-empty tableNameKey is used directly as a resource key; otherwise JOB_TABLE_NAME is
        // used.
        if( tableNameKey != null && tableNameKey.equals( "" ) == false )
        {
            tableName = tableNameKey;
        }

        return tableBundle.getString( tableName );
    } // end of getTableName


    private final static HashMap APPNAME_TO_JOBTYPEKEY = new HashMap();

    static
    {
        // null and "" both map to UNKNOWN, so a task with no type still resolves to a resource
        // key.
        APPNAME_TO_JOBTYPEKEY.put( null, "UNKNOWN" );
        APPNAME_TO_JOBTYPEKEY.put( "", "UNKNOWN" );
        APPNAME_TO_JOBTYPEKEY.put( Task.CRAWLERTASK , "WSI_ABBREVIATION");
        APPNAME_TO_JOBTYPEKEY.put( Task.CSWITASK , "WSA_ABBREVIATION");
        APPNAME_TO_JOBTYPEKEY.put( Task.EAATASK , "QOS_ABBREVIATION");
        APPNAME_TO_JOBTYPEKEY.put( Task.STMTASK , "STI_ABBREVIATION");
        APPNAME_TO_JOBTYPEKEY.put( Task.STMRTASK , "STIR_ABBREVIATION");
        APPNAME_TO_JOBTYPEKEY.put( Task.APACHEMONITORINGTASK, "APACHEMONITOR_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.APACHEMANAGETASK, "APACHEMANAGE_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.IISMANAGETASK, "IISMANAGE_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.IISMONITORINGTASK, "IISMONITOR_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.SYSTEMMONITORINGTASK, "SYSTEMMONITOR_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.SYSTEMMANAGETASK, "SYSTEMMANAGE_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.WASMANAGETASK, "WASMANAGE_TYPE");
        APPNAME_TO_JOBTYPEKEY.put( Task.WASMONITORINGTASK, "WASMONITOR_TYPE");
    }

    private String getJobTypeKey( String appName )
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", getLocale() );

        String key = (String) APPNAME_TO_JOBTYPEKEY.get( appName );
        return bundle.getString( key != null ? key : "UNKNOWN" );
    }

    private String getStateKey(String state)
    {
        // Any state not matched below keeps the UNKNOWN key.
        String key = "UNKNOWN";

        if( state.equals( Task.COMPLETED ) )
        {
            key = "JOB_STATE_COMPLETE";
        }
        else if( state.equals( Task.INCOMPLETE ) )
        {
            key = "JOB_STATE_INCOMPLETE";
        }
        else if( state.equals( Task.RECORDED ) )
        {
            key = "JOB_STATE_RECORDED";
        }
        else if( state.equals( Task.COMMITTED ) )
        {
            key = "JOB_STATE_COMMITTED";
        }
        else if( state.equals( Task.INITIAL ) )
        {
            key = "JOB_STATE_INITIAL";
        }

        return key;
    }

    /**
     * method used when a sort order button is pressed.  If the handler decides
     * to sort, it should call this to tell the bean the results were sorted
     *
     * @param column, the column being sorted
     * @param order, the sort order
     */
    public void setSortOrder(int column, int order)
    {
      // Replaces the element in place so the other columns keep their indexes; columnTasks must
      // already hold this column, which means setTaskTypes has been called.
      columnTasks.removeElementAt(column);
      columnTasks.insertElementAt(getQueryString(order, column), column);
    }

    /**
     * @return table selection value of a uuid, always empty;
     */
    public String getTableSelectionUUID()
    {
        return "";
    }

    /**
     * @return true if all jobs are shown (filter mode 0)
     */
    public boolean isShowAll()
    {
        return ( filterMode == FILTER_SHOWALL );
    }

    /**
     * @return true if only scheduled jobs are shown (filter mode 1)
     */
    public boolean isShowScheduled()
    {
        return ( filterMode == FILTER_ON_SCHEDULED );
    }

    /**
     * @return true if only finished jobs are shown (filter mode 2)
     */
    public boolean isShowFinished()
    {
        return ( filterMode == FILTER_ON_FINISHED );
    }

    /**
     * is this the global job table
     * @return boolean when its true the jobs are global
     */
    public boolean isGlobal()
    {
        // A null task type list marks the global table; setTaskTypes with a non-null vector makes
        // the bean non-global.
        return tasktypes == null;
    }

    /**
     * can jobs be stopped
     */
    public void setStoppable(boolean can)
    {
        canStop = can;
    }

    private String user = "";

    /**
     * check to see if jobs can be edited.  The global instance can only be
     * edited by the admin user; a non-global instance can always be edited
     *
     * @return boolean when true jobs can be edited
     */
    public boolean isEditable()
    {
        // Exact, case-sensitive match on "admin"; non-global instances are editable for any user.
        return user.equals("admin") || !isGlobal()  ;
    }

    /**
     * @return boolean, true if jobs can be unscheduled
     */
    public boolean canUnschedule()
    {
        // Offered only when editable, when only scheduled jobs are shown, and when the values
        // array is not empty.
        return (isEditable()&&isShowScheduled()&&(values.length!=0));
    }


    /**
     * @return boolean, true if jobs can be deleted
     */
    public boolean canDelete()
    {
        // Offered only when editable, when only finished jobs are shown, and when the values array
        // is not empty.
        return (isEditable()&&isShowFinished()&&(values.length!=0));
    }

    /** Sets the user that is the owner of the current session
     * @param _user user.
     */
    public void setUser(String _user)
    {
        user = _user;
    }

} // end of class DisplayJobsBean
