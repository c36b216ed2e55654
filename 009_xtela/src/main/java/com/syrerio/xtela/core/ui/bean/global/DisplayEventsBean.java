package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.GenericTableBean;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.util.EventUtilities;
import com.syrerio.xtela.logging.ui.LogService;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class is responsible for listing all the
 * applicable events for the global user
 */

public class DisplayEventsBean extends GenericTableBean
{

    /**
     * One task string per column, kept at the same index as columnNameKeys, so the number of
     * elements must always equal getColumnCount().
     */
    private Vector columnTasks = new Vector();

    private int numberOfEvents = 0;


    private String filter = "";
    /**
     * Default sort is column 5, the time column in columnNameKeys.
     */
    private int sortorder = 2;
    private int sortcolumn = 5;

    /** universal pools resource file */
    private ResourceBundle universalBundle = ResourceBundle.getBundle( "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", Locale.ENGLISH );

    /**
     * Used only by getTime for display; any ID TimeZone does not recognise falls back to GMT.
     */
    private String timezoneID = "GMT";

    /** parameter for application */
    public static final String APPLICATION = "app";

    /** parameter for list of selected event IDs */
    public static final String SELECTEDIDS = "selectedids";

    /** parameter for populate task */
    public static final String POPULATE = "populate";

    /** parameter for delete events individually */
    public static final String DELETEINDIVIDUAL = "deleteindividual";

    /** parameter for Action */
    public static final String ACTION = "action";

    /** parameter for order */
    public static final String OPPOSITEORDER = "oppositeorder";

    /** parameter for delete before choosen date */
    public static final String DELETEBEFORE = "deletebefore";

    /** parameter for delete before date(value of the parameter) */
    public static final String DELETEDATEPARAMETER = "deletedateparameter";


    /** Indicates the event view is on all the applications */
    public static final String GLOBAL = "allapps";

    /** parameter for the number of events to be returned */
    public static final String NUMBEROFEVENTS = "numberofevents";

    /* parameter for the time zone ID specified by the user */
    public static final String TIMEZONE = "timezone";

    /* parameter indicating a change of the user's time zone */

    public static final String TZCHANGE = "timezoneChange";

    /** indicates no sorting column */
    public static final int NONE = -1;

    /** Name for the resource bundle key for this table's name */
    public static final String TABLE_NAME_KEY = "EVENT_TABLE_NAME";

    /** the column names, in order */
    private final String[] columnNameKeys =  { "EMPTY_STRING",
                                               "SEVERITY",
                                               "JOB",
                                               "ENDPOINT_IP",
                                               "ENDPOINT_NAME",
                                               "TIME",
                                               "APPLICATION",
                                               "ANNOTATION"
    };


    /** Mapping priority strings to integer keys */
    public static final Hashtable PRIORITY_KEYS_MAP = new Hashtable();

    /** initialize the mapping */
    static
    {
        PRIORITY_KEYS_MAP.put( String.valueOf( 10 ), "EVENT_SEVERITY_UNKNOWN" );
        PRIORITY_KEYS_MAP.put( String.valueOf( 20 ), "EVENT_SEVERITY_HARMLESS" );
        PRIORITY_KEYS_MAP.put( String.valueOf( 30 ), "EVENT_SEVERITY_WARNING" );
        PRIORITY_KEYS_MAP.put( String.valueOf( 60 ), "EVENT_SEVERITY_FATAL" );
        PRIORITY_KEYS_MAP.put( String.valueOf( 50 ), "EVENT_SEVERITY_CRITICAL" );
        PRIORITY_KEYS_MAP.put( String.valueOf( 40 ), "EVENT_SEVERITY_MINOR" );
    }




    /**
     * To determine whether current user has the permission to delete
     * events
     */
    private UserState user;


    /**
     * Empty constructor that just sets the columns' default sort to be disabled
     * for sorting
     */
    public DisplayEventsBean()
    {
        // Every column starts with sortorder NONE (-1), and the sortcolumn parameter equals the
        // element's index.
        for( int i=0; i < columnNameKeys.length; i++ )
            columnTasks.addElement( "DisplayEvents" + "&sortorder=" + NONE + "&sortcolumn=" + i );
    }

    /**
     * Accessor for the number of events returned
     *
     * @return tne number of events returned, as a String
     */
    public String getNumberOfEvents()
    {
        return Integer.toString( numberOfEvents );
    }

    /**
     * sets the locale thas used by the bean.
     *
     * @param locale the locale
     */
    public void setLocale( Locale locale )
    {
        super.setLocale( locale );

        // Reloaded so that later column names, severities, applications and table names follow the
        // new locale.
        universalBundle = ResourceBundle.getBundle( "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", locale );
    }

    /**
     * sets the filter that was selected
     *
     * @param filterID the filter that was selected (could be all applications, or WCM, etc)
     */
    public void setFilter( String filterID )
    {
        // The column tasks are rebuilt below, so any per-column sort order set earlier is reset to
        // NONE.
        filter = filterID;

        // now go set all of the column tasks to have the filter ID appended
        for( int i=0; i < columnNameKeys.length; i++ )
        {
            String filterString = "DisplayEvents" + "&sortorder=" + NONE + "&sortcolumn=" + i + "&" + APPLICATION + "=" + filterID;

            columnTasks.setElementAt( filterString, i );
        }

    }

    /**
     * gets the filter that was selected
     *
     * @return the filterID that was selected
     */
    public String getFilter()
    {
        return filter;
    }


    /**
     * sets the events to be displayed
     *
     * @param events the events, a Vector of GenericEventlogs.
     */
    public void setEvents( Vector events )
    {
        // An empty vector gives zero-row arrays, so the table is set with no rows.
        numberOfEvents = events.size();

        // get the number of columns
        int numberOfColumns = columnNameKeys.length;

        String[][] data = new String[numberOfEvents][numberOfColumns];
        String[][] sortValues = new String[numberOfEvents][numberOfColumns];
        String[][] links = new String[numberOfEvents][numberOfColumns];

        // allocate and populate arrays for data, links, and columnTasks and sort values

        // columns:
        // link,        severity,         joblink, IP, name,       time, application, annotation
        //  0             1               2         3   4          5      6                7

        for( int i=0; i < numberOfEvents; i++ ) // go through all of the events
        {
            GenericEventlog eventlog = (GenericEventlog) events.elementAt( i );
            // The IP and name defaults are set before sync so each row still has values for these
            // columns when sync throws.
            EndPoint ep = new EndPoint( eventlog.getEndpointID() );
            ep.setIpaddress( universalBundle.getString( "UNKNOWN" ) );
            ep.setName( " " );
            Task task = new Task( eventlog.getTaskID() );
            // One try covers both syncs, so a failing endpoint sync also skips the task sync and
            // leaves the task unsynced.
            try
            {
                ep.sync();
                // The task is synced only when it has a non-empty ID; otherwise the job column
                // shows the name of the unsynced Task.
                if(eventlog.getTaskID() != null && !eventlog.getTaskID().equals("")) {
                    task.sync();
                }
            }
            catch( XtelaDBException e )
            {
                if (LogService.isLogging)
                {
                  LogService.exceptionMessage(this, "setEvents(Vector)", e, "BWAUG0001E");
                }
            }

            // go through all of the columns for this event
            int j = -1;

            // first the link...
            sortValues[i][++j] = "";
            // only drill-downable events get a drill down link
            if( EventUtilities.isDrillDownable( eventlog ) )
            {
            	data[i][j] = "/webUI/images/report_icon.gif";
                links[i][j] = "/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=ShowJSP" +
                                      "&jsppage=EVENTDRILLDOWNVIEW" +
                                      "&eventID=" + eventlog.getLogID();
            }
            else
            {
                data[i][j] = "";
                links[i][j] = "";
            }

            // now the severity..
            data[i][++j] = getSeverity(eventlog );
            // Sorts on the raw priority number rather than the localized severity label.
            sortValues[i][j] = String.valueOf(eventlog.getPriority());
            links[i][j] = "";

            // ... the job
            data[i][++j] = task.getName();
            sortValues[i][j] = task.getName();
            links[i][j] = "";

            // ... the ip address
            data[i][++j] = ep.getIpaddress();
            sortValues[i][j] = ep.getIpaddress();
            links[i][j] = "";

            // ... the name
            data[i][++j] = ep.getName();
            sortValues[i][j] = ep.getName();
            links[i][j] = "";

            // ... the time stamp
            Date date = getDate(eventlog);
            // The display string depends on locale and time zone, so sorting uses the epoch
            // milliseconds instead; an unparsable stamp sorts as "0".
            data[i][++j] = getTime( date );
            sortValues[i][j] = getMilliseconds( date );
            links[i][j] = "";

            // and finally, the application
            data[i][++j] = getApplication( eventlog );
            sortValues[i][j] = data[i][j];
            links[i][j] = "";

            // and the annotation
            data[i][++j] = getAnnotation( eventlog );
                                      // Only the sort value is replaced by "" for a null
                                      // annotation; the displayed cell may stay null.
                                      sortValues[i][j] = (data[i][j] == null) ? "" : data[i][j];
                                      links[i][j] = "";

        } // end of all events

        setData( data, sortValues, links );
    }


    public String getColumnNameAt( int index )
    {
        String displayName = "";

        // Out-of-range indexes give an empty name.
        if( isValidColumnIndex(index) )
            displayName = universalBundle.getString( columnNameKeys[index] );

        return displayName;
    }

    public String getColumnTaskAt( int index )
    {
        String taskName = "";

        if( isValidColumnIndex(index) )
            taskName = (String) columnTasks.elementAt( index );

        return taskName;
    }

    public void setColumnTaskAt( int index , String taskName )
    {
        if( isValidColumnIndex( index ) )
            columnTasks.setElementAt( taskName, index );

        return;
    }

    public int getColumnCount()
    {
        return columnNameKeys.length;
    }

    private Date getDate( GenericEventlog event )
    {
        // The stored stamp is parsed in the English MEDIUM date-time format, in the JVM default
        // time zone, since no zone is set on this formatter.
        DateFormat formatter = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.ENGLISH );
        Date date = null;
        try
        {
            date = formatter.parse( event.getEvent_time_stamp() );
        }
        catch( ParseException e )
        {
            date = new Date( 0 ); // unparsable time stamps fall back to the epoch
        }

        return date;
    }

    private String getTime( Date date )
    {

        // Formats in the bean's locale and, below, in timezoneID, so the same event shows
        // differently per user while its millisecond sort value stays the same.
        DateFormat formatter = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale() );

        // format in the user's time zone
        formatter.setTimeZone( TimeZone.getTimeZone( timezoneID ) );
        return formatter.format( date );
    }

    private String getMilliseconds( Date date )
    {
        return String.valueOf( date.getTime() );
    }

    private String getSeverity( GenericEventlog eventlog )
    {
        String key = (String) PRIORITY_KEYS_MAP.get( String.valueOf( eventlog.getPriority() ) );

        return universalBundle.getString( key );
    }

    private String getApplication( GenericEventlog eventlog )
    {
        String key = EventUtilities.getApplicationKey( eventlog );

        return universalBundle.getString( key );
    }

    private String getAnnotation(GenericEventlog eventlog)
    {
      return eventlog.getAnnotation( getLocale() );
    }


    public String getTableName()
    {
        // see which type of events we want to show
        String tableNameKey = "EVENTS_GLOBAL_TABLE_NAME";
        // A filter that is not numeric, such as GLOBAL ("allapps"), is logged, leaves filterID at
        // 0 and keeps the global table name, as does any number not listed below.
        int filterID = 0;
        if(filter != null && !filter.equals("")) {
            try
            {
                filterID = Integer.parseInt( filter );
            }
            catch( NumberFormatException e )
            {
               	if (LogService.isLogging)
                {
                   LogService.exception(this, "getTableName()", e, "BWAUG5000E");
               	}
            }

            if( filterID == 20 )
                tableNameKey = "EVENTS_WCM_TABLE_NAME";

            if( filterID == 338 )
                tableNameKey = "EVENTS_WCM_EP_TABLE_NAME";

            if( filterID == 339 )
                tableNameKey = "EVENTS_WCM_WS_TABLE_NAME";
            if( filterID == 340 )
                tableNameKey = "EVENTS_WCM_WAS_TABLE_NAME";

            if( filterID == 8 )
                tableNameKey = "EVENTS_QOS_TABLE_NAME";

            if( filterID == 16 )
                tableNameKey = "EVENTS_SI_TABLE_NAME";

            if( filterID == 4 )
                tableNameKey = "EVENTS_STI_TABLE_NAME";
            if( filterID == 18 )
                tableNameKey = "EVENTS_WA_TABLE_NAME";

            if( filterID == 2 )
                tableNameKey = "EVENTS_SYSTEM_TABLE_NAME";
        }

        return universalBundle.getString( tableNameKey );
    }

    /**
     * @return table selection value of a uuid, always empty;
     */
    public String getTableSelectionUUID()
    {
        return "";
    }

    /**
     *
     * @return int representing current sort order of events
     */
    public int getSortOrder()
    {
        return sortorder;
    }

    /**
     * sets the current sort order of events
     * @param sortorder the sort order
     */
    public void setSortOrder( int sortorder )
    {
        this.sortorder = sortorder;
    }

    /**
     *
     * @return the column being sorted by
     */
    public int getSortColumn()
    {
        return sortcolumn;
    }

    /**
     * sets the column that will be sorted by
     * @param sortcolumn
     */
    public void setSortColumn( int sortcolumn )
    {
        this.sortcolumn = sortcolumn;
    }

    /**
     * sets the sort column and the sort order, and plugs those values
     * into the column tasks
     * @param column, the column being sorted
     * @param order, the order results are being printed
     * @param queryString, the query string to populate the table
     */
    public void setSortOrder( int column, int order, String queryString )
    {
        setSortColumn( column );
        setSortOrder( order );

        // Only the sorted column's task gets the new order; the other columns keep theirs. column
        // must be within 0..7, or setElementAt throws ArrayIndexOutOfBoundsException.
        String newColumnTask = "DisplayEvents" + "&sortorder=" + order + "&sortcolumn=" + column + "&" + APPLICATION + "=" + queryString;

        columnTasks.setElementAt( newColumnTask, column );
    }

    /**
     * This method is used to decide whether the delete button should be displayed.
     * Deleting is only possible on the view of all applications and for a user
     * authorized for any system action
     * @return true if the current user has the authorization else false
    **/

    public boolean canDelete()
    {
        boolean canDelete = false;

        if (user != null)
        {
            // Deletion is offered only on the all-applications view (empty filter or GLOBAL), and
            // only after setUser has been called with a user that passes the
            // System/anySystemAction check.
            if (filter.equals("") || filter.equals( GLOBAL ))
                canDelete  = user.isAuth("System","anySystemAction",true);
        }

        return canDelete;
    } // end of canDelete()

    /**
     * sets the user.
     *
     * @param user a UserState class that is used to determine authorization
     */
    public void setUser( UserState user )
    {
        this.user = user;
    }

    /**
     * returns the time zone string for this logged in user
     * @return the time zone string
     */
    public String getTimezoneID()
    {
        return timezoneID;
    }

    /**
     * sets this timezone id.
     * @param timezoneID
     */
    public void setTimezoneID( String timezoneID )
    {
        this.timezoneID = timezoneID;
    }

} // end of class DisplayEventsBean
