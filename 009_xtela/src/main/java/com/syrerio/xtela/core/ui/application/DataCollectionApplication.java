/*
 * Describes the data-collection application to the UI through fixed keys for its name, icon and
 * resource bundle, one sample job, one parameter view and one constraint view. Only the task list
 * is computed. Each getTaskDescriptions call runs createTaskDescriptions, which asks the license
 * service whether the web services manager feature is enabled and builds a new array from the
 * answer. Event and action descriptions are null, so callers must handle null arrays as well as
 * filled ones.
 */
package com.syrerio.xtela.core.ui.application;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;

/**
 * DataCollectionApplication. Data Collection Application.
 */
public class DataCollectionApplication implements Application {
	
    /**
     * Both task constants are created once per class and reused by every task list built below.
     */
    private static final TaskDescription ConfigureWSMDataRetrieval = new TaskDescription(
            "APP_WSMDATA",
            "ConfigureWSMDataCollectionTask",
            "APP_WSMDATA_DESC");
    
    private static final TaskDescription ConfigureReportingDataRetrieval = new TaskDescription(
            "APP_REPORTINGDATA",
            "ConfigureReportingDataCollectionTask",
            "APP_REPORTINGDATA_DESC");
    
    // UI TaskBeans...
    String[] uiTaskPackageNames = {
        "com.syrerio.xtela.core.ui.web.task.global"
    };

    // EventDescriptions...
    EventDescription events[] = null;
    
    /**
     * Overwritten on every createTaskDescriptions call; getTaskDescriptions returns the newly
     * built array rather than reading this field.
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
            // A new LicenseService is created on each call, so the license is checked again every
            // time the task list is requested.
            ILicenseChecker checker = new LicenseService();
            boolean wsmIsLicensed = false;
            
            // The checker is used through the License type to read the web services manager flag;
            // a RemoteException from the constructor or from that query goes to the catch below.
            License license = (License)checker;
            wsmIsLicensed = license.isWebServicesManagerEnabled();
        
            // With the feature enabled the list is [WSM data, reporting data]; otherwise it holds
            // only the reporting task, so reporting data collection is offered whenever the check
            // succeeds.
            if (wsmIsLicensed) { // then we need them both
                tasks = new TaskDescription[] {ConfigureWSMDataRetrieval,
                        ConfigureReportingDataRetrieval };
            } else {
                tasks = new TaskDescription[] {
                        ConfigureReportingDataRetrieval };                       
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
        // Reports GLOBAL_ID (120), the same ID the global and sys-admin applications return.
        return GLOBAL_ID;
    }
    /**
     * Get Name.
     */
    public String getNameKey() {
        return "APP_DATACOLL_NAME";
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
