/*
 * Describes the system administration application: six administrative tasks for event responses,
 * system-event configuration, the system event log, accounts, license and application-data
 * purging, plus the same sample job, parameter view and constraint view as the other applications.
 * Unlike them it does no license check, so createTaskDescriptions cannot fail and never returns
 * null. Each getTaskDescriptions call still builds a new array and stores it in the tasks field.
 * Event and action descriptions are null.
 */
package com.syrerio.xtela.core.ui.application;

import com.syrerio.xtela.core.ui.bean.global.DisplayEventActionTableBean;

/**
* SysAdminApplication.
* Application for Sys Admin.
*/
public class SysAdminApplication implements Application {
	// Sys Admin Tasks...
    private static final TaskDescription CreateAction				= new TaskDescription("APP_CREATEEVENTRESPONSES", "CreateAction", "APP_CREATEEVENTRESPONSES_DESC");
    /**
     * The task string is completed at class-load time with the application constant from
     * DisplayEventActionTableBean, so a change to that constant changes this task's target.
     */
    private static final TaskDescription ConfigureEventActions		= new TaskDescription("APP_CONFIGURESYSTEMEVENTS", "ConfigureEventActions&app=" + DisplayEventActionTableBean.APPLICATION_MGMTSERVER, "APP_CONFIGURESYSTEMEVENTS_DESC");
    /**
     * Passes app=2, while the global application's event-log task passes app=allapps.
     */
    private static final TaskDescription DisplayEvents				= new TaskDescription("APP_SYSTEMEVENTLOG", "DisplayEvents&app=2", "APP_SYSTEMEVENTLOG_DESC");
    private static final TaskDescription ManageUsers				= new TaskDescription("APP_MANAGEACCOUNTS", "ManageUsers", "APP_MANAGEACCOUNTS_DESC");
    private static final TaskDescription ManageLicense				= new TaskDescription("APP_MANAGELICENSE", "ManageLicense", "APP_MANAGELICENSE_DESC");
    private static final TaskDescription DBPurgeTask				= new TaskDescription("APP_MANAGEAPPDATA", "DBPurgeTask", "APP_MANAGEAPPDATA_DESC");
		
    // UI TaskBeans...
    String[] uiTaskPackageNames = {
        "com.syrerio.xtela.core.ui.web.task.global"
    };

    // EventDescriptions...
    EventDescription events[] = null;
    
    /**
     * Written by each createTaskDescriptions call; nothing in this class reads it back.
     */
    TaskDescription[]	tasks   = null;
    
    JobDescription jobs[]             = {
        new JobDescription(
                "Test Job",
                "/servlets/com.syrerio.xtela.core.ui.web.task.UITaskService?task=ManageJobs&filter=job&id=0x0",
                "A job to test Cross-Site functionality",
                "0x0")
    };
    
    // Create Policy descriptions here
    ParameterDescription parameters[] = {
        new ParameterDescription("Test Policy",
                "com.syrerio.xtela.core.ui.web.view.global.TestParameterView",
                "A policy meant for test purposes")
    };
  
    // Create Constraints descriptions here
    ConstraintDescription constraints[] = {
        new ConstraintDescription(
                "Test Constraints",
                "com.syrerio.xtela.core.ui.web.view.global.TestConstraintsView",
                "Constraints for test purposes")
    };

    ResourceDescription resources[]   = new ResourceDescription[0];

     // Construct the list of TaskDescriptions
    protected TaskDescription[] createTaskDescriptions() {
        // Fixed order and content on every call; because a new array is allocated each time, a
        // caller that changes the returned array does not affect later calls.
        tasks = new TaskDescription[] { CreateAction, ConfigureEventActions, DisplayEvents, ManageUsers, ManageLicense, DBPurgeTask };
        return tasks;
    }
    // ----------------  APPLICATION INFORMATION ------------------------
    /**
     * getId.
     */
    public int getID() {
        // Reports GLOBAL_ID (120), the same ID the global and data-collection applications return.
        return GLOBAL_ID;
    }
    /**
     * Get Name.
     */
    public String getNameKey() {
        return "APP_SYS_NAME";
    }
    /**
     * Get Icon Name.
     */
    public String getIconName() {
        return "t42g.gif";
    }
    /**
     * UITaskPackageNames.
     * Get UITaskPackageNames.
     */
    public String[] getUITaskPackageNames() {
        return uiTaskPackageNames;
    }
    /**
     * getJobDescriptions.
     * Get JobDescriptions.
     */
    public JobDescription[] getJobDescriptions() {
        // Returns the field itself, not a copy, so a caller that replaces an element changes what
        // later calls see.
        return jobs;
    }
    /**
     * getActionDescriptions.
     */
    public ActionDescription[] getActionDescriptions() {
        // Always null, so callers must check before iterating.
        return null;
    }
    /**
     * getConstraintDescriptions.
     */
    public ConstraintDescription[] getConstraintDescriptions() {
        return constraints;
    }
    /**
     * getParameterDescriptions.
     */
    public ParameterDescription[] getParameterDescriptions() {
        return parameters;
    }
    /**
     * getEventDescriptions.
     */
    public EventDescription[] getEventDescriptions() {
        return events;
    }
    /**
     * getTaskDescriptions.
     */
    public TaskDescription[] getTaskDescriptions() {
        return createTaskDescriptions();
    }
    /**
     * getIsInstalled.
     */
    public boolean getIsInstalled() {
        return true;
    }
    /**
     * Get Resource bundle name.
     */
    public String getResourceBundleName() {
        return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
    }
}
