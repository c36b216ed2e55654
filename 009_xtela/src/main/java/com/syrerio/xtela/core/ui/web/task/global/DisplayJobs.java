/*
 * Builds the job list for a web page and optionally unschedules or deletes selected jobs first.
 * execute reads the request parameters and runs mutateJobs for any requested action. It then
 * gathers scheduled, incomplete and completed tasks into allJobs, either across all components or
 * per listed component type. It hands the jobs, the sort settings, the view and the next task to
 * the shared DisplayJobsBean. addJobs and addValidSTMJobs both filter through isDisplayable, and
 * the STM variant also drops jobs whose definition file from their task parameters does not exist.
 * getPermissions maps the requested component types to permissions through APP_TO_PERMISSION, and
 * deleteLogs removes a task's log files before mutateJobs destroys it.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.appsupport.util.FileDeletor;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.DisplayJobsBean;
import com.syrerio.xtela.core.ui.resources.ErrorMessageResource;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.web.util.RequestEnumerator;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

//------------------------------------------------------------------------------
/**
 * <p>
 * <code>DisplayJobs</code> is a <code>Task</code> that displays all the jobs
 * for an XTELA component; it is also capable of deleting or unscheduling the
 * jobs.
 * </p>
 * 
 * <p>
 * <b><code>DisplayJobs</code> reads the following from the
 * <code>Parameters</code>:</b>
 * <ul>
 * <li>Edit mode</li>
 * <li>Filter Mode</li>
 * <li>Delete / unschedule actions and selected IDs</li>
 * <li>Task Types</li>
 * <li>Sort order and column</li>
 * <li>Next task</li>
 * </ul>
 * 
 * </p>
 * 
 * 
 * @see UITask
 * @see com.syrerio.xtela.core.ui.web.view.IView
 */
 public class DisplayJobs extends UITask { 
    
    /**
     * View chosen by execute when the edit parameter is true; JOBTABLEVIEW is used otherwise.
     */
    public static final IView CHOOSEJOBVIEW = 
        new DefaultUIView("CHOOSEJOBVIEW");
    public static final IView JOBTABLEVIEW = 
        new DefaultUIView("JOBTABLEVIEW");

    protected static ErrorMessageResource errors =
            new ErrorMessageResource();
    /**
     * Collects the displayable jobs for one execute call; execute replaces it with a new Vector at
     * the start so jobs from an earlier request do not carry over.
     */
    private Vector allJobs = new Vector();
    /**
     * Bean handed to the view; it lives as long as this task instance, so mutateJobs and execute
     * both add error codes and settings to the same object.
     */
    private DisplayJobsBean theBean = new DisplayJobsBean();

   
    //-----------------------------------------------------------------------
    /**
     * Handles getting all jobs for the system, deleting or unscheduling
     * selected jobs.
     *
     */
    public void execute() { 
    
        allJobs = new Vector();
        
        // Defaults to this task's name; in edit mode a non-null nexttask replaces it near the end
        // of execute.
        theBean.setCallingTaskName("DisplayJobs");
        theBean.setLocale(context.getLocale());
        
        // Boolean.valueOf yields false for null or any text other than true in any letter case, so
        // edit mode needs an explicit true.
        boolean edit = Boolean.valueOf(parameters.getInputProperty("edit")).booleanValue();
        
        
           UserState userState;
         // Get active user name 
         if (context != null) {
             userState = context.getUserState();
             theBean.setUser(userState.getUserName());
         }

         String filterModeString = parameters.getInputProperty("filterMode");
         // Defaults to 1 when the parameter is absent, empty or not a number; a parse failure is
         // logged and the default kept. Example: filterMode=3 stores 3, while filterMode=abc
         // stores 1.
         int filterMode = 1;
         if ((filterModeString != null) && (!filterModeString.equals("")))
         {
             try
             {
                 filterMode = Integer.parseInt(filterModeString);
             }
             catch (NumberFormatException nfe)
             {
                 if (LogService.isLogging)
                 LogService.exception(this, "execute()", nfe, "BWAUG5000E");
             }
         }
         // Stored before the jobs are queried, ahead of the isShowScheduled, isShowFinished and
         // isShowAll checks below.
         theBean.setFilterMode(filterMode);



        String deleteActionString =
            parameters.getInputProperty("deleteJobs");
            
        //handle deleting jobs
        if (deleteActionString != null && deleteActionString.equals("true")) {
            // Runs before the jobs are read, so the list built below already reflects these
            // changes; only the exact, case-sensitive value true triggers it.
            mutateJobs("deleteJobs");
        }
            
        //handle unscheduling jobs
        String unschedActionString =
            parameters.getInputProperty("unschedJobs");

        if (unschedActionString != null && unschedActionString.equals("true")) {
            // Both actions may run in one request; deletion happens first.
            mutateJobs("unschedJobs");
        }

        //optional table name key for the view
        String tableNamekey = parameters.getString("tablekey");

        // An absent or empty tablekey leaves the bean's table name key unchanged.
        if (tableNamekey != null && !tableNamekey.equals("")) {
            theBean.setTableNameKey(tableNamekey);
        }


        List apps = parameters.getStrings("app");
        
        try {
            // get the jobs of the selected component and put them into table
            Enumeration scheduledJobs = null;
            Enumeration incompleteJobs = null;
            Enumeration completedJobs = null;

            // A missing app list, an empty one, or a list holding only the empty string means all
            // components; mutateJobs and getPermissions repeat the same test.
            if (apps == null || apps.isEmpty() || (apps.size() == 1 && apps.contains(""))) {
                if (theBean.isShowScheduled() || theBean.isShowAll()) {
                    // Scheduled jobs are fetched only when the bean shows scheduled or all jobs;
                    // otherwise the enumeration stays null and addJobs skips it.
                    scheduledJobs = Task.getAbstractTasks();
                }
    
                if (theBean.isShowFinished() || theBean.isShowAll()) {
                    incompleteJobs =
                        Task.getAbstractTasksByState(Task.INCOMPLETE);
    
                    completedJobs =
                        Task.getAbstractTasksByState(Task.COMPLETED);
                }

    
                //get all the jobs
                addJobs(scheduledJobs);
                // This call order sets the listing order before any sort: scheduled, then
                // completed, then incomplete.
                addJobs(completedJobs);
                addJobs(incompleteJobs);
                
                // Null task types record that no component filter was applied.
                theBean.setTaskTypes(null);
            } else {
            	
                // Copies the list into a Vector so it can be iterated with a String cast and
                // stored as the bean's task types.
                Vector app = new Vector(apps);

                for (String thisApp: (Vector<String>) app) {
                	
                	//get all the jobs from one task and put it in the array
                	if (theBean.isShowScheduled() || theBean.isShowAll()) {
                        scheduledJobs = Task.getAbstractTasks(thisApp);
                    }
        
                    if (theBean.isShowFinished() || theBean.isShowAll()) {
                        incompleteJobs =
                            Task.getAbstractTasksByStateOfType(Task.INCOMPLETE, thisApp);
        
                        completedJobs = Task.getAbstractTasksByStateOfType(Task.COMPLETED, thisApp);
                    }
                    
    
                    addJobs(scheduledJobs);
                    // In edit mode, finished STM jobs are kept only if the file at their
                    // getXmlTransDefUrl location exists; scheduled STM jobs are added unfiltered.
                    if (edit && thisApp.equals(Task.STMTASK))
                    {
                    	addValidSTMJobs(completedJobs);
                        addValidSTMJobs(incompleteJobs);
                    }
                    else
                    {
                    	addJobs(completedJobs);
                        addJobs(incompleteJobs);
                    }         
                }
                theBean.setTaskTypes(app);
            }
            
        } catch (DBNoSuchElementException e) {
            //There are no incompleted or complete jobs to display
            if (LogService.isLogging)
                LogService.exceptionBenign(this, "execute()", e);
        } catch (DBSyncException e) {
            // A sync failure and any other exception each leave their own error code on the bean;
            // the jobs collected so far are still shown, because the finally block stores them.
            theBean.setErrorMessageCodes("BWAUG0002E");
            if (LogService.isLogging)
            LogService.exceptionMessage(this, "execute()", e, "BWAUG0002E");
        } catch (Exception e) {
            theBean.setErrorMessageCodes("BWAUG0000E");
            if (LogService.isLogging)
            LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
        } finally {
            // Runs even after an exception, so a partial list reaches the view; the completion
            // value is always SUCCESS, and failures are reported only through the bean's error
            // codes.
            theBean.setJobs(allJobs);

            String sOrder, sColumn;
            sOrder = parameters.getInputProperty("sortorder");
            sColumn = parameters.getInputProperty("sortcolumn");

            // Sorting happens only when both sortorder and sortcolumn are non-empty; a non-numeric
            // value is logged and the list is left unsorted.
            if ((sOrder != null) && (sColumn != null) && (!sOrder.equals("")) && (!sColumn.equals("")))
            {
                try
                {
                    int order = Integer.parseInt(sOrder);
                    int column = Integer.parseInt(sColumn);

                    theBean.sort(order,column);

                    // Stores the opposite order for the sorted column: order 2 records 1, and any
                    // other order records 2. Example: sortorder=2 and sortcolumn=4 sort by column
                    // 4 with order 2, then record order 1 for column 4.
                    if (order == 2)
                    {
                        theBean.setSortOrder(column,1);
                    }
                    else
                    {
                        theBean.setSortOrder(column,2);
                    }
                }
                catch (NumberFormatException nfe)
                {
                    if (LogService.isLogging)
                    LogService.exception(this, "execute()", nfe, "BWAUG5000E");
                }
            }            

            parameters.setCompletionValue(UIParameters.SUCCESS);
        }
        
        
        
        String nextTask = parameters.getInputProperty("nexttask");
        
        if (edit)
        {
            // In edit mode a non-null nexttask becomes both the calling task name and the next
            // task, replacing the DisplayJobs name set at the start.
            setView(CHOOSEJOBVIEW);
            theBean.setEdit(true);
        	if (nextTask != null)
        	{
                theBean.setCallingTaskName(nextTask);
                
        		theBean.setNextTask(nextTask);
        	}
        }
        else
        {
            // Outside edit mode the calling task name stays DisplayJobs, and only the next task is
            // passed on.
            setView(JOBTABLEVIEW);
            if (nextTask != null)
            {
                theBean.setNextTask(nextTask);
            }
        }

        setViewBean(theBean);
    }
 
    //------------------------------------------------------------------------------
    /**
     * add jobs to vector of all jobs
     * 
     * @param tasks to add
     */
    private void addJobs(Enumeration tasks) {
        
        // A null enumeration means that category was not requested, so nothing is added.
        if (tasks == null) {
            return;
        }  
        
        while (tasks.hasMoreElements()) {
          
            Task task = (Task) tasks.nextElement();
            
            // Jobs that fail isDisplayable are skipped; the enumeration's order is kept.
            if (isDisplayable(task))
                allJobs.addElement(task);
        }  
    }
    
    /**
     * Assuming that the incoming tasks are <code>StmAbstractTask</code>, the
     * <code>STMTransDefXML</code> file of each is checked and only if it exists
     * is the task added to 'allJobs'
     * @param iTasks
     */
    private void addValidSTMJobs (Enumeration iTasks)
    {
        if (iTasks == null)
            return;
            
        while (iTasks.hasMoreElements())
        {
            // Each element gets its own try. A null value, a task that is not an StmAbstractTask,
            // parameters that are not StmTaskParameters, or a malformed URL drops just that job.
            // The loop goes on because nextElement was already called.
            try
            {
                StmAbstractTask stmTask = 
                    (StmAbstractTask)iTasks.nextElement();
                
                // filter out the jobs that 
                // have a non-existing <code>STMTransDefXML<code>
                // file
                if (isDisplayable(stmTask))
                {
                    String xmlTransDefUrl = ((StmTaskParameters)stmTask.getParameters()).getXmlTransDefUrl();

                    File transDefFile = RequestEnumerator.getFile(xmlTransDefUrl);
                        
                    if (transDefFile.exists())
                    {       
                        allJobs.addElement(stmTask);
                    }
                }
            }
            catch (NullPointerException e)
            {}
            catch (ClassCastException e)
            {}
            catch (MalformedURLException e)
            {}
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Deletes or unschedules jobs.
     *
     * @param action,
     *            either <code>"unschedJobs"</code> or
     *            <code>"deleteJobs"</code>
     */
    private void mutateJobs(String action) {
        
        String selectedIDs[] = parameters.getInputPropertyValues("selectedIDs");      
        // Selected IDs become Hashtable keys for quick lookup; duplicate IDs collapse into one
        // key, and a missing selectedIDs parameter leaves the table empty, so no task matches.
        Hashtable selected = new Hashtable();
        List apps = parameters.getStrings("app");
        // Uses the same all-components test as execute; otherwise only tasks whose type is in the
        // app list are changed, even if their ID was selected.
        boolean allApps = apps == null || apps.isEmpty() || (apps.size() == 1 && apps.contains(""));
        
        if (selectedIDs != null) {
            for (int i = 0; i < selectedIDs.length; i++)
                selected.put(selectedIDs[i], "");
        }      

        try {
            //Unschedule selected jobs
            if (action.equals("unschedJobs")) {
                // Unscheduling walks the same task set that execute lists as scheduled and moves
                // each selected task to the INCOMPLETE state.
                Enumeration inc = Task.getAbstractTasks();
        
                while (inc.hasMoreElements()) {
                    Task t = (Task) inc.nextElement();
                    
                    if (selected.containsKey(t.getUUID() + "") && (allApps || apps.contains(t.getType()))) {
                        t.setState(Task.INCOMPLETE);
                        // A persist failure for one task records an error code, and the loop
                        // continues with the rest.
                        try {
                            t.persist();
                        } catch (DBPersistException e2) {
                            theBean.setErrorMessageCodes("BWAUG1004E");
                            if (LogService.isLogging)
                                LogService.exceptionMessage(this, "mutateJobs()", e2, "BWAUG1004E");
                        }
                    }
                }
            }
            //Delete selected jobs
            else if (action.equals("deleteJobs")) {
                // Deletion covers only incomplete and completed tasks; both enumerations are
                // fetched before either loop runs.
                Enumeration inc =
                    Task.getAbstractTasksByState(Task.INCOMPLETE);
            
                Enumeration com =
                    Task.getAbstractTasksByState(Task.COMPLETED);
                
                while (inc.hasMoreElements()) {
                    Task t = (Task) inc.nextElement();
                    
                    if (selected.containsKey(t.getUUID() + "") && (allApps || apps.contains(t.getType()))) {
                        // Log files are removed before destroy; deleteLogs catches its own
                        // failures, so the task is destroyed either way.
                        deleteLogs(t);
                        t.destroy();
                    }
                }
                
                while (com.hasMoreElements()) {
                    Task t = (Task) com.nextElement();
                
                    if (selected.containsKey(t.getUUID() + "") && (allApps || apps.contains(t.getType()))) {
                        deleteLogs(t);
                        t.destroy();
                    }
                }
            }

          
            else if (action.equals("deleteJobsBefore")) {
            }
        }
        catch (DBSyncException e) {
            // A sync failure or any other exception ends the remaining work for the action, and
            // changes already made are kept.
            theBean.setErrorMessageCodes("BWAUG0002E");
            if (LogService.isLogging)
                LogService.exceptionMessage(this, "mutateJobs()", e, "BWAUG0002E");
        }
        catch (DBNoSuchElementException e) {
            // Finding no matching tasks is not treated as an error: it is only logged, with no
            // code put on the bean.
            if (LogService.isLogging)
                LogService.exceptionBenign(this, "mutateJobs()", e);
        }
        catch (Exception e) {
            theBean.setErrorMessageCodes("BWAUG0000E");
            if (LogService.isLogging)
                LogService.exceptionMessage(this, "mutateJobs()", e, "BWAUG0000E");
        }
    }
      
  //-----------------------------------------------------------------------
    /**
     * helper function: hides STMR tasks and the built-in system tasks
     *
     * @param t the task to check
     */
    private boolean isDisplayable(Task t) {
        String taskID = t.getUUID();

        // Hides every STMR task and the tasks with the fixed IDs listed, whatever their state.
        if (t instanceof com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask
        || (taskID.equals("10")
        || taskID.equals("1")
        || taskID.equals("3")
        || taskID.equals("2")
        || taskID.equals("4"))) {
            return false;
        }
        return true;
    }
    
    /**
     * Maps a component task type to the permission that getPermissions returns for it; several
     * types share one permission, and the null and empty-string keys, which HashMap allows, map to
     * the global permission.
     */
    public static final HashMap APP_TO_PERMISSION = new HashMap();

    static {
        APP_TO_PERMISSION.put(Task.EAATASK,
                   new PermissionFacade("QoS","manageQoSJobs"));
        APP_TO_PERMISSION.put(Task.STMTASK,
                   new PermissionFacade("STIP","manageSTIJobs"));
        APP_TO_PERMISSION.put(Task.CSWITASK,
                   new PermissionFacade("Data","manageWSAJobs"));
        APP_TO_PERMISSION.put(Task.CRAWLERTASK,
                   new PermissionFacade("SI","manageSIJobs"));
        APP_TO_PERMISSION.put(Task.APACHEMANAGETASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.APACHEMONITORINGTASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.IISMANAGETASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.IISMONITORINGTASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.SYSTEMMANAGETASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.SYSTEMMONITORINGTASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.WASMANAGETASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(Task.WASMONITORINGTASK,
                   new PermissionFacade("WCM","manageWCMJobs"));
        APP_TO_PERMISSION.put(null,
                   new PermissionFacade("Global","viewAllJobs"));
        APP_TO_PERMISSION.put("",
                   new PermissionFacade("Global","viewAllJobs"));
    }

    /**
     * Returns only the global permission when no component is selected. Otherwise it adds one
     * entry per listed type found in APP_TO_PERMISSION, skips unknown types and keeps duplicates.
     * Example: apps = ["", X] with X unknown yields just the global permission from the
     * empty-string key, and an all-unknown list yields an empty list.
     */
    public List getPermissions() {
        List list = new Vector();
        
        List apps = parameters.getStrings("app");
 
        if (apps == null || apps.isEmpty() || (apps.size() == 1 && apps.contains(""))) { 
            list.add(new PermissionFacade("Global","viewAllJobs"));
            return list;
        }
        
        for (Iterator i = apps.iterator(); i.hasNext(); ) {
            String app = (String) i.next();
            PermissionFacade facade = null;
            if (APP_TO_PERMISSION.containsKey(app)) {
                facade = (PermissionFacade) APP_TO_PERMISSION.get(app);
                list.add(facade);
            }
        }
        
        return list;
    }
    
    /**
     * Deletes the log files for the task's type and UUID through FileDeletor; argument and
     * security failures are logged under the name executeFinal().
     */
    public void deleteLogs(Task task){
                  
        
        String type = "";
        String uuid = "";
        
        uuid = task.getUUID();
        type = task.getType();
        
        FileDeletor fd = new FileDeletor();
 
        
         // Failures in file deletion are logged and not propagated to the
         // caller; losing such an exception is acceptable here.
         
        try
         {              
             fd.deleteLogs(type, uuid);
         }
        catch ( IllegalArgumentException e ) 
        {
            if (LogService.isLogging)
            LogService.exceptionMessage(this, "executeFinal()", e, "BWAUG0000E");
        }
        catch ( SecurityException e )
        {
            if (LogService.isLogging)
            LogService.exceptionMessage(this, "executeFinal()", e, "BWAUG0000E");
        }
    }
}
