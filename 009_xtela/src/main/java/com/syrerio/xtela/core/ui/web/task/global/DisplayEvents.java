/*
 * Shows the latest generic event log entries, optionally limited to one application, and can first
 * delete entries older than a given day. execute runs deleteBefore when the action is
 * deletebefore, then resolves the display time zone from the URL or the user state and fetches up
 * to numberOfEvents entries. In a finally block it loads the entries into the bean, applies
 * sorting and sets the view, so the view is set even after a caught error. getPermission picks the
 * permission from APP_TO_PERMISSION by the app parameter, and validParameter is the shared check
 * for missing input.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.ui.bean.global.DisplayEventsBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class extracts information from the GenericEvent table of the
 * database, and uses these values to display in the event table view.
 */
public class DisplayEvents extends UITask {
    /**
     * Kept across calls on the same task object; deleteBefore reads its time zone ID before
     * execute updates it.
     */
    private DisplayEventsBean theBean = new DisplayEventsBean();
    /**
     * Default row limit of 50, replaced by a valid numberofevents parameter. A value that is not
     * an integer is logged, and the field keeps its current value.
     */
    private int numberOfEvents = 50;
    /**
     * Set only when the zone comes from the user state; a zone from the URL is kept only as a
     * string ID on the bean.
     */
    private TimeZone timezone;

    public DisplayEvents() {
    }

    public void execute() {
        theBean.setLocale(context.getLocale());
        theBean.setCallingTaskName("DisplayEvents");
        Vector vectEvents = new Vector();
        String URLtimezone = "";
        String applicationFilter = "";
        // Get the context User State Object. If the user has just logged in 
        // then the context is null, otherwise just grab the user's state object
        UserState state = null;
        if (context != null) {
            state = context.getUserState();
            theBean.setUser(state);
        }

        String strAction = parameters.getInputProperty("action");
        applicationFilter = parameters.getInputProperty("app");
        // Before we display the table of events we need to check the current action
        // If it is "deletebefore", then remove anything in the Database
        // that is earlier than the date passed in on the formula bar
        if (strAction.equals("deletebefore")) {
            // The delete runs before the time zone handling below, so it uses the time zone ID the
            // bean held on entry, not the one this request supplies. The event list is fetched
            // afterwards, so it reflects the deletion.
            deleteBefore(applicationFilter, theBean.getTimezoneID());
        }
        // Now we need to set the timezone to use when displaying the data.
        // A '+' in the timezone value arrives from the URL as a space,
        // so it has to be restored
        URLtimezone = parameters.getInputProperty("timezone");
        if ((URLtimezone == null) || (URLtimezone.equals(""))) {
            // No timezone in the URL, use the user's timezone
            if (state != null) {
                timezone = state.getTimezone();
                String appzone = timezone.getID();
                theBean.setTimezoneID(appzone);
                URLtimezone = appzone;
            }
        } else {
            // For example, a URL value that arrives as GMT 05:00 is restored to GMT+05:00.
            URLtimezone = URLtimezone.replace(' ', '+');
            theBean.setTimezoneID(URLtimezone);
        }
        // Save the current TimeZone in the context
        context.setAttribute("CURRENTTIMEZONE", URLtimezone);

        try {
            // set maxnumber of events
            String events = parameters
                    .getInputProperty("numberofevents");
            if (validParameter(events)) {
                try {
                    numberOfEvents = Integer.parseInt(events);
                } catch (NumberFormatException nfe) {
                    if (LogService.isLogging) {
                        LogService.exception(this, "execute()", nfe, "BWAUG5000E");

                    }
                }
            }
            // The filter value allapps and a missing filter both fetch the latest entries without
            // an application filter; any other value is passed through as the filter.
            if (validParameter(applicationFilter)) {
                if (applicationFilter.equals("allapps")) {
                    vectEvents = GenericEventlog.getAllLatestGenericEventlogs(numberOfEvents);
                } else {
                    vectEvents = GenericEventlog.getAllLatestGenericEventlogs(
                            numberOfEvents, applicationFilter);
                }
            } else {
                vectEvents = GenericEventlog.getAllLatestGenericEventlogs(numberOfEvents);
            }
            // Each return here and in the catches still runs the finally block, which fills the
            // bean and sets the view; on error the event vector stays empty.
            return;
        } catch (DBNoSuchElementException e) {
            // No matching rows is treated as benign: it is logged without setting an error code,
            // so the empty table shows without a message.
            if (LogService.isLogging) {
                LogService.exceptionBenign(this, "execute()", e);
            }
            return;
        } catch (DBSyncException e) {
            theBean.setErrorMessageCodes("BWAUG0002E");
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "execute()", e, "BWAUG0002E");
            }
            return;
        } catch (Exception e) {
            theBean.setErrorMessageCodes("BWAUG0000E");
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
            }
            return;
        } finally {
            theBean.setEvents(vectEvents);
            // Sorting and highlighting is done via the filter value
            theBean.setFilter(applicationFilter);
            // Multicolumn Table sorting
            //get the parameters conditional to allow table sorting
            String str_sortorder = parameters
                    .getInputProperty("sortorder");
            String str_sortcolumn = parameters
                    .getInputProperty("sortcolumn");
            boolean sort = false;
            // Sorting from the request needs both sortorder and sortcolumn; if either is missing,
            // the default sort below is used.
            if (validParameter(str_sortorder) && validParameter(str_sortcolumn)) {
                sort = true;
            }

            if (sort) {
                int sortorder = Integer.valueOf(str_sortorder).intValue();
                int sortcolumn = Integer.valueOf(str_sortcolumn).intValue();

                // oppositeorder flips the order: 2 or -1 become 1 and anything else becomes 2, so
                // an ascending column turns descending.
                if (strAction.equals("oppositeorder")) {
                    // 2 = descending, -1 = unsorted, 1 = ascending
                    if ((sortorder == 2)
                            || (sortorder == -1)) {
                        sortorder = 1;
                    } else {
                        sortorder = 2;
                    }
                }
                theBean.sort(sortorder, sortcolumn);
                theBean.setSortOrder(sortcolumn, sortorder, applicationFilter);
            } else if (validParameter(applicationFilter)) {
                // With no explicit sort but an app filter, each column header link sorts
                // descending on that column and keeps the filter; for example, column 3 with app 8
                // gives DisplayEvents&sortorder=2&sortcolumn=3&app=8.
                for (int i = 0; i < theBean.getColumnCount(); i++) {
                    theBean.setColumnTaskAt(i, "DisplayEvents" + "&"
                            + "sortorder" + "=" + 2
                            + "&" + "sortcolumn" + "=" + i + "&" + "app" + "="
                            + applicationFilter);
                }
            }

            // Default is sort in descending order on the date
            if (!sort) {
                theBean.sort(2, 5);
                theBean.setSortOrder(5, 2,
                        applicationFilter);
            }

            setView(new DefaultUIView("EVENTTABLEVIEW"));
            //Set Bean
            setViewBean(theBean);
        }
    }

    /**
     * Deletes event log entries dated before the start of the day given in deletedateparameter,
     * read in the given zone and converted to GMT text for the database. A non-empty app other
     * than allapps is parsed as a numeric ID and passed to deleteEventidByDate, and a non-numeric
     * app is only logged. Otherwise deleteByDate runs with just the date.
     */
    private void deleteBefore(String app, String timezone) 
    {
        // Get the date passed from the formula bar
        String strDeleteDate = parameters.getInputProperty("deletedateparameter");
        
        if ( validParameter( strDeleteDate ) )
        {
            try
            {
                // Convert the String to a Date
                SimpleDateFormat inputFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss zzzz");
                // For example, a date of the form yyyy-MM-dd with zone GMT+05:00 becomes that day
                // at 00:00:00 GMT+05:00, which the zzzz pattern parses; text the pattern cannot
                // parse throws ParseException, handled below.
                String strDeleteDateTime = strDeleteDate + " 00:00:00 " + timezone;
                Date selectedDate = inputFormat.parse(strDeleteDateTime);

                // Format the date in GMT for the database
                DateFormat outputFormat = DateFormat.getDateTimeInstance();
                SimpleTimeZone gtz = new SimpleTimeZone(0, "GMT+00");
                outputFormat.setTimeZone(gtz);
                String database_date_selected = outputFormat.format(selectedDate);

                if (LogService.isLogging) {
                    LogService.text(this, "deleteBefore()", new StringBuffer(
                            "Deleting events before date: ").append(
                            database_date_selected).toString());
                }

                if (!app.equals("") && !app.equals("allapps")) {
                    try {
                        GenericEventlog.deleteEventidByDate(Integer
                                .parseInt(app), database_date_selected);
                    } catch (NumberFormatException nfe) {
                        if (LogService.isLogging) {
                            LogService.exceptionMessage(this, "deleteBefore()",
                                    nfe, "BWAUG5000E");
                        }
                    }
                } else {
                    GenericEventlog.deleteByDate(database_date_selected);
                }
            } catch (DBDeleteException e) {
                // Delete and parse failures both report BWAUG0004E on the bean; execute still
                // fetches and shows the event list afterwards.
                theBean.setErrorMessageCodes("BWAUG0004E");
                if (LogService.isLogging) {
                    LogService.exceptionMessage(this, "deleteBefore()", e,
                            "BWAUG0004E");
                }
            } catch (ParseException e) {
                theBean.setErrorMessageCodes("BWAUG0004E");
                if (LogService.isLogging) {
                    LogService.text(this, "deleteBefore()", new StringBuffer(
                            "Could not parse date: ").append(strDeleteDate)
                            .toString());
                }
            }
        }
    }

    /**
     * Treats null, the empty string and the text null in any case as missing; it serves
     * numberofevents, app, the sort parameters and the delete date alike.
     */
    private boolean validParameter(String parameter) {
        boolean isValid = false;
        
        if ( ( parameter == null ) ||
             ( parameter.equals("") ) ||
             ( parameter.equalsIgnoreCase("null") ) )
        {
            // paramater is invalid
        }
        else
        {
            isValid = true;
        }
        
        return isValid;
    }

    // Maps the "app" parameter (event application ID) to the permission needed to view its events
    public static final HashMap APP_TO_PERMISSION = new HashMap();
    static {
        // Keys are strings because getPermission looks up the raw app parameter; several IDs share
        // the WCM permission.
        APP_TO_PERMISSION.put(String.valueOf(8), new PermissionFacade("QoS", "examineQoSEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(4), new PermissionFacade("STIP", "examineSTIEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(18), new PermissionFacade("Data", "examineWSAEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(16), new PermissionFacade("SI", "examineSIEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(20), new PermissionFacade("WCM","examineWCMEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(337),new PermissionFacade("WCM","examineWCMEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(338),new PermissionFacade("WCM","examineWCMEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(339),new PermissionFacade("WCM", "examineWCMEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(340),new PermissionFacade("WCM","examineWCMEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(24),new PermissionFacade("WCM","examineWCMEventLog"));
        APP_TO_PERMISSION.put(String.valueOf(2),new PermissionFacade("System", "examineSystemEventLog"));
        // null, the empty string and allapps all map to the global permission, covering requests
        // with no filter or with every application.
        APP_TO_PERMISSION.put(null, new PermissionFacade("Global","examineGlobalEventLog"));
        APP_TO_PERMISSION.put("", new PermissionFacade("Global","examineGlobalEventLog"));
        APP_TO_PERMISSION.put("allapps", new PermissionFacade("Global","examineGlobalEventLog"));
    }

    /**
     * Returns the permission mapped to the app parameter, or null for any value that is not a key
     * in the map.
     */
    public PermissionFacade getPermission() {
        PermissionFacade facade = null;
        String app = parameters.getInputProperty("app");
        if (APP_TO_PERMISSION.containsKey(app)) {
            facade = (PermissionFacade)APP_TO_PERMISSION.get(app);
        }
        return facade;
    }
}
