/*
 * Describes the application every user sees: six tasks for endpoints, jobs, the global event log,
 * password change, log viewing and log-off, plus one sample job, one parameter view and one
 * constraint view. Most getters return fixed arrays or constants. getTaskDescriptions instead
 * calls createTaskDescriptions, which contacts the license service and builds a new task array on
 * each call. Event and action descriptions are null, and a failed license query makes the task
 * list null rather than empty.
 */
package com.syrerio.xtela.core.ui.application;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;

/**
 * GlobalApplication.
 * Application for ALL users.
 */
public class GlobalApplication implements Application {
	/**
	 * Built once per class; some middle arguments carry extra query parameters, for example
	 * app=allapps on DisplayEvents and filterMode=1 on DisplayJobs, where the sys-admin event-log
	 * task passes app=2.
	 */
	private static final TaskDescription DisplayEndpoints			= new TaskDescription("APP_VIEWENDPOINTS", "DisplayEndpoints", "APP_VIEWENDPOINTS_DESC");
	private static final TaskDescription DisplayEvents				= new TaskDescription("APP_GLOBALEVENTLOG", "DisplayEvents&app=allapps", "APP_GLOBALEVENTLOG_DESC");
	private static final TaskDescription DisplayJobs				= new TaskDescription("APP_VIEWJOBS", "DisplayJobs&filterMode=1", "APP_VIEWJOBS_DESC");
	private static final TaskDescription ChangePassword				= new TaskDescription("APP_CHANGEPASSWORD", "ChangePassword", "APP_CHANGEPASSWORD_DESC");
	private static final TaskDescription ViewLogs					= new TaskDescription("APP_VIEWLOGS", "ShowJSP&jsppage=LOGFILEVIEW", "APP_VIEWLOGS_DESC");
	private static final TaskDescription Logoff						= new TaskDescription("APP_LOGOFF", "Logoff", "APP_LOGOFF_DESC");

    // UI TaskBeans...
    String[] uiTaskPackageNames = {
        "com.syrerio.xtela.core.ui.web.task.global"
    };

    // EventDescriptions...
    EventDescription events[] = null;
    
    /**
     * Replaced on every createTaskDescriptions call; the getter returns the new array, not a value
     * read from this field.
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
        
        try {
            // Creating the license service and reading the flag are the calls that can raise
            // RemoteException; runtime exceptions are not caught here.
            ILicenseChecker checker = new LicenseService();
            boolean wsmIsLicensed = false;
            
            License license = (License)checker;
            wsmIsLicensed = license.isWebServicesManagerEnabled();
        
            // Both branches build the same six tasks in the same order, so the flag read above
            // does not change the list; this order is the order callers receive.
            if (wsmIsLicensed) {
                tasks = new TaskDescription[] {DisplayEndpoints, DisplayJobs, DisplayEvents ,
                        ChangePassword , ViewLogs , Logoff };
            } else {
                tasks = new TaskDescription[] {DisplayEndpoints, DisplayJobs, DisplayEvents ,
                        ChangePassword , ViewLogs , Logoff };                        
            }
            return tasks;
            
        } catch (RemoteException re) {
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "createTaskDescriptions()",
                        re, "BWAUG1000E");
            }
        }
        return null;
    }

    // ----------------  APPLICATION INFORMATION ------------------------

    /**
     * getId.
     */
    public int getID() {
        // Reports GLOBAL_ID (120), shared with the data-collection and sys-admin applications.
        return GLOBAL_ID;
    }
    /**
     * Get Name.
     */
    public String getNameKey() {
        // This name key is the only application-information value here that differs from the
        // data-collection and sys-admin applications.
        return "APP_GLOBAL_NAME";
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
