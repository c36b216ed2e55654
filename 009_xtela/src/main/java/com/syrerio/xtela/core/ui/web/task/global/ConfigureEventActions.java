/*
 * Lists, adds and deletes event actions, each tied to an event type, an action id and a priority,
 * for a selected application. execute reads the request, deletes any checked rows first, and
 * checks the event type against the event message resource. It then parses the action id, and when
 * persist is "true" it creates a new EventAction unless that action and priority are already
 * defined for the event. After syncing the bean it applies any requested sort and flips the order
 * for the next click. Failures become message codes on the bean rather than thrown exceptions.
 * getPermission picks the required permission from the "app" input through APP_TO_PERMISSION.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.common.Event;
import com.syrerio.xtela.core.objectmodel.common.EventAction;
import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.bean.global.DisplayEventActionTableBean;
import com.syrerio.xtela.core.ui.bean.global.EventActionBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
  * Configure Event Actions task
  */
public class ConfigureEventActions extends UITask {

	/**
	 * Static and shared by all instances; it is used only to test whether an event type id exists
	 * as a key.
	 */
	private static EventMessageResource eventResource = new EventMessageResource();
    /**
     * Created with the task, not in execute, so selections, filter mode and error codes set by one
     * call stay on it if the same instance runs again.
     */
    private EventActionBean theBean = new EventActionBean();
    public static final IView EVENTACTIONSVIEW = new DefaultUIView("CONFIGACTIONEVENTTABLEVIEW");

  /**
   *
   * @see UITask#execute()
   */
    public void execute() {
        theBean.setLocale(context.getLocale());
        theBean.setCallingTaskName("ConfigureEventActions");
        String applicationName = null;
        String eventTypeId = null;
        String actionUUID = null;
        String priority = null;
        String filterMode = null;

        applicationName = parameters.getInputProperty("app");
        eventTypeId = parameters.getInputProperty("eventTypeID");
        actionUUID = parameters.getInputProperty("actionUUID");
        priority = parameters.getInputProperty("priority");
        filterMode = parameters.getInputProperty("filterMode");
        String persist = parameters.getInputProperty("persist");

        /*
         * The eventTypeID and AppName indicate that we're trying to add an
         * EventAction to an Event.  Therefore, we should set them both
         * on the TaskBean in a manner that indicates that they are not necessarily
         * valid until they are used to create an EventAction object.
         */

        if((filterMode != null) && (!filterMode.equals(""))) {
          try {
              // Any text other than "true", in any case, turns filter mode off.
              Boolean tmpMode = Boolean.valueOf(filterMode);
              theBean.setFilterMode(tmpMode.booleanValue());
           } catch(Exception e) {
               if(LogService.isLogging) LogService.exceptionBenign(this, "execute()", e);
           }
        }
        if(applicationName!=null) {
            // Store the selected application
            theBean.setSelectedApp(applicationName);
        }
        try {
            String deleteEAs = parameters.getInputProperty("deleteEAs");
            if(deleteEAs!=null  && deleteEAs.equals("true")) {
                // Deletion runs before the add and before sync, so the table that is shown
                // reflects both changes.
                deleteEAs();
            }

            boolean canCreateEA = false; // true if an EventType ID is selected

            if(eventTypeId!=null && !eventTypeId.equals("")) {
                try {
                    // if the event ID is valid, we can assume that everything after this will be processed.
                    // and if everything is valid, we can assume that it will be successful.
                    eventResource.getString(eventTypeId);
                    // Reached only if getString found the key; its return value is discarded. An
                    // unknown id throws MissingResourceException, leaving canCreateEA false.
                    theBean.setSelectedEventType(eventTypeId);
                    canCreateEA = true;
                } catch(MissingResourceException re) {
                    theBean.setErrorMessageCodes("BWAUG9021I");
                }
            }

            // set the column links
            theBean.setColumnLinks();

            boolean actionSelected = false;
            int actionUUIDi = 0;
            if(actionUUID!=null && !actionUUID.equals("")) {
                try {
                    // A non-numeric id is only logged and leaves actionSelected false, which later
                    // blocks the create with the missing-data code.
                    actionUUIDi = Integer.parseInt(actionUUID);
                    theBean.setSelectedAction(actionUUIDi);
                    actionSelected = true;

                }
                catch (NumberFormatException nfe) {
                    if(LogService.isLogging) LogService.exception(this, "execute()", nfe, "BWAUG5000E");
                }
                catch(XtelaDBException dbe) {
                    theBean.setErrorMessageCodes("BWAUG0001E");
                    if(LogService.isLogging) LogService.exceptionMessage(this, "execute()", dbe, "BWAUG0001E");
                }
                catch(Exception e) {
                  theBean.setErrorMessageCodes("BWAUG0000E");
                  if(LogService.isLogging) LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
                }
            }

            // Create a new Event Action Object (see comment above for definition)
            if((persist!=null)&&(persist.equalsIgnoreCase("true"))) {
                // We might have missing data here ... 
                if((canCreateEA)&&(actionSelected)
                  &&(priority!=null)&&(!priority.equals(""))) {
                    try {
                        int priorityi = Integer.parseInt(priority);
                        Event event = new Event(eventTypeId);
                        // Do not allow duplicate RuleBases
                if(!event.isEventActionDefined(actionUUIDi, priorityi)) {
                            EventAction tempEA = new EventAction(eventTypeId, priorityi, actionUUIDi);
                            tempEA.persist();
                        }
                        else {
                            theBean.setErrorMessageCodes("BWAUG9023I");
                        }
                    }
                    catch(NumberFormatException nfe) {
                        if(LogService.isLogging) LogService.exception(this, "execute()", nfe, "BWAUG5000E");
                    }
          catch(DBPersistException dbe) {
          theBean.setErrorMessageCodes("BWAUG0005E");
          if(LogService.isLogging) LogService.exceptionMessage(this, "execute()", dbe, "BWAUG0005E");
          }
                    catch(Exception e) {
                        theBean.setErrorMessageCodes("BWAUG0000E");
                        if(LogService.isLogging) LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
                    }
                }
                else {
                    theBean.setErrorMessageCodes("BWAUG9022I");
                }
            }
            // Sync runs after any delete or add, so the bean reloads the current rows before
            // sorting.
            theBean.sync();

            // Process the sort
            String sortOrderString = parameters.getInputProperty("sortorder");
            String sortColumnString = parameters.getInputProperty("sortcolumn");
            if(sortOrderString!=null && (sortColumnString!=null) && !sortOrderString.equals("") && !sortColumnString.equals(""))
            {
                // Non-numeric sort inputs throw NumberFormatException here, which the outer catch
                // turns into the generic error code.
                int sortType = Integer.parseInt(sortOrderString);
                int columnType = Integer.parseInt(sortColumnString);
                theBean.sort(sortType, columnType);

                // Toggle the sort (for the next iteration)
                if(sortType == 2)
                    theBean.setSortOrder(columnType, 1);
                else
                    theBean.setSortOrder(columnType, 2);
            }

            setViewBean(theBean);


        } catch(Exception e) {
            theBean.setErrorMessageCodes("BWAUG0000E");
            if(LogService.isLogging) LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
            // The view bean is set on the error path too, so the page still renders and shows the
            // error code.
            setViewBean(theBean);
        }
    }

    private void deleteEAs() {
        // Each value holds three space-separated tokens: event type id, action id and priority;
        // for example "abc 12 5" yields event type abc, action 12, priority 5.
        String[] selectedEvents = parameters.getInputPropertyValues("selectedEventIDs");
        if(selectedEvents == null || selectedEvents.equals(""))
            return;

        int[] actionIDs = new int[selectedEvents.length];
        String[] eventTypeIDs = new String[selectedEvents.length];
        int[] priorities = new int[selectedEvents.length];
        // Parsing is all or nothing: one malformed entry stops the loop, nothing is deleted, and
        // the invalid-selection code is set.
        boolean valuesParsed = false;

        try {
            for(int i=0; i<selectedEvents.length; i++) {
                 StringTokenizer tok = new StringTokenizer(selectedEvents[i], " ");
                 eventTypeIDs[i] = tok.nextToken();
                 actionIDs[i] = Integer.parseInt(tok.nextToken());
                 priorities[i] = Integer.parseInt(tok.nextToken());
            }
            valuesParsed = true;
        }
        catch(NoSuchElementException e) {
            if(LogService.isLogging) LogService.exception(this, "execute()", e, "BWAUG5008E");
            
        }
        catch(NumberFormatException nfe) {
            if(LogService.isLogging) LogService.exception(this, "execute()", nfe, "BWAUG5000E");
        }

            // only delete them if we've got all good values
            if(valuesParsed == true) {
            for(int i=0;  i < eventTypeIDs.length; i++) {
                try {
                    // Each row has its own try, so one failing delete does not stop the rest; a
                    // missing event action is only logged and sets no error code.
                    Event event = new Event(eventTypeIDs[i]);
                    event.sync();
                    event.deleteEventAction(actionIDs[i], priorities[i]);
                }
        catch(DBDeleteException e) {
        theBean.setErrorMessageCodes("BWAUG0004E");
        if(LogService.isLogging) LogService.exceptionMessage(this, "deleteEAs()", e, "BWAUG0004E");
        }
        catch(DBSyncException e) {
        theBean.setErrorMessageCodes("BWAUG0002E");
        if(LogService.isLogging) LogService.exceptionMessage(this, "deleteEAs()", e, "BWAUG0002E");
        }
                catch(DBNoSuchElementException e) {
                    if(LogService.isLogging) LogService.exception(this, "deleteEAs()", e, "BWAUG0003E");
                }
                catch(Exception e) {
                    theBean.setErrorMessageCodes("BWAUG0000E");
                    if(LogService.isLogging) LogService.exceptionMessage(this, "deleteEAs()", e, "BWAUG0000E");
                }
            }
            }
            // Otherwise, display an error message.
            else {
                theBean.setErrorMessageCodes("BWAUG1005E");
            }
    }

  /**
   * The fixed table view is returned regardless of anything execute sets.
   */
  public IView getView() {
    return EVENTACTIONSVIEW;
  }

  /**
   * Keys are application constants; null and "" both map to Global/viewAllJobs, so a request
   * without "app" still gets a permission.
   */
  public static final HashMap APP_TO_PERMISSION = new HashMap();

  static {
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_QOS, new PermissionFacade("QoS", "configureQoSEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_STM, new PermissionFacade("STIP", "configureSTIEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_CSWA, new PermissionFacade("Data", "configureWSAEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_SI, new PermissionFacade("SI", "configureSIEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_WCM, new PermissionFacade("WCM", "configureWCMEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_WCM_TASK, new PermissionFacade("WCM", "configureWCMEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_WCM_EP, new PermissionFacade("WCM", "configureWCMEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_WCM_WAS, new PermissionFacade("WCM", "configureWCMEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_WCM_WS, new PermissionFacade("WCM", "configureWCMEvents"));
    APP_TO_PERMISSION.put(DisplayEventActionTableBean.APPLICATION_MGMTSERVER, new PermissionFacade("System", "configureSystemEvents"));
    APP_TO_PERMISSION.put(null, new PermissionFacade("Global", "viewAllJobs"));
    APP_TO_PERMISSION.put("", new PermissionFacade("Global", "viewAllJobs"));
  }

  /**
   *  (non-Javadoc)
   * @see com.syrerio.xtela.core.ui.web.task.UITask#getPermission()
   */
  public PermissionFacade getPermission() {
    PermissionFacade pf = null;
    String app = parameters.getInputProperty("app");
    // An app not in the map yields null; containsKey is needed because HashMap accepts the null
    // key used above.
    if (APP_TO_PERMISSION.containsKey(app))
      pf = (PermissionFacade)APP_TO_PERMISSION.get(app);
    return pf;
  }


}
