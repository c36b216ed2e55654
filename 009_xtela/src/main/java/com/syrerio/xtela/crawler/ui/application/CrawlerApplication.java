/*
 * Describes the crawler to the core UI application framework: a fixed ID, a name key, an icon, a
 * resource bundle, the package that holds its web tasks and the task entries it offers. Whether it
 * is installed depends on licensing, because getIsInstalled just asks isLicensed, which queries a
 * LicenseService and reports whether the Web Services Manager feature is enabled. The job, action,
 * constraint, parameter and event description getters all return null, so callers get only the
 * task list and the package names from this class.
 */
package com.syrerio.xtela.crawler.ui.application;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.application.ActionDescription;
import com.syrerio.xtela.core.ui.application.Application;
import com.syrerio.xtela.core.ui.application.ConstraintDescription;
import com.syrerio.xtela.core.ui.application.EventDescription;
import com.syrerio.xtela.core.ui.application.ILicenseChecker;
import com.syrerio.xtela.core.ui.application.JobDescription;
import com.syrerio.xtela.core.ui.application.ParameterDescription;
import com.syrerio.xtela.core.ui.application.PolicyDescription;
import com.syrerio.xtela.core.ui.application.TaskDescription;
import com.syrerio.xtela.core.ui.bean.global.DisplayEventActionTableBean;
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;

public class CrawlerApplication implements Application, ILicenseChecker{
	 
	/**
	 * getUITaskPackageNames returns this array itself, so a caller that writes into it changes the
	 * value this instance reports.
	 */
	String [] uiTaskPackageNames =
            new String[] {"com.syrerio.xtela.crawler.ui.web.task"};
    EventDescription[] events = {
            new EventDescription("Crawler Event", "x", "Crawler Event", "0x0")
    };

    JobDescription[] jobs =
    {
            new JobDescription("Crawler Job", "", "Crawler Job", "0x0")
    };

    PolicyDescription[] policies =
    {
            new PolicyDescription("Crawler Policy", "", "Crawler Policy")
    };

    /**
     * Each entry pairs a name key, a task query string and a description key. The query strings
     * are built by concatenation; for example, the edit entry yields DisplayJobs&app=<crawler
     * task>&nexttask=ScheduleCrawlerJobWorkflow&edit=true&filterMode=2, which names
     * ScheduleCrawlerJobWorkflow as the next task with edit set to true.
     */
    TaskDescription[] tasks =
    {
            new TaskDescription(
                    "APP_SICREATEJOB",
                    "ScheduleCrawlerJobWorkflow&persist=false&app="
                    + Task.CRAWLERTASK,
                    "APP_SICREATEJOB_DESC"),
            
            new TaskDescription(
                    "APP_SIEDITJOB",
                    "DisplayJobs&app="
                    + Task.CRAWLERTASK
                    + "&"
                    + "nexttask"
                    + "="
                    + "ScheduleCrawlerJobWorkflow&"
                    + "edit"
                    + "="
                    + "true&"
                    + "filterMode"
                    + "="
                    + 2,
                    "APP_SIEDITJOB_DESC"),
                    
            new TaskDescription(
                    "APP_MANAGEJOBS",
                    "DisplayJobs&app="
                    + Task.CRAWLERTASK,
                    "APP_SIMANAGEJOBS_DESC"),
                    
            new TaskDescription(
                    "APP_CONFIGUREEVENTS",
                    "ConfigureEventActions&app="
                    + DisplayEventActionTableBean.APPLICATION_SI,
                    "APP_SICONFIGUREEVENTS_DESC"),

            new TaskDescription(
                    "APP_EVENTLOG",
                    "DisplayEvents&app=16",
                    "APP_SIEVENTLOG_DESC"),

			new TaskDescription("APP_SIREPORT", "ViewSIReports", "APP_SIREPORT_DESC")
    };

    /**
     * Method getID
     *
     * @return int
     *
     */
    public int getID() {
        return 121;
    }

    /**
     * Method getNameKey
     *
     * @return String
     *
     */
    public String getNameKey() {
        return "WSI_FULL_NAME";
    }

    /**
     * Method getIconName
     *
     * @return String
     *
     */
    public String getIconName() {
        return "t3gr.gif";
    }

    public String getResourceBundleName() {
        return "com.syrerio.xtela.core.ui.resources."
               + "UniversalResourceBundle";
    }

    /**
     * Method getUITaskPackageNames
     *
     * @return String[]
     *
     */
    public String[] getUITaskPackageNames() {
        return uiTaskPackageNames;
    }
    /**
     * Method getJobDescriptions
     *
     * @return JobDescription[]
     *
     */
    public JobDescription[] getJobDescriptions() {
        return null;
    }

    /**
     * Method getActionDescriptions
     *
     * @return ActionDescription[]
     *
     */
    public ActionDescription[] getActionDescriptions() {
       return null;
    }

    /**
     * @see
     * com.syrerio.xtela.core.ui.application.Application#getConstraintDescriptions()
     */
    public ConstraintDescription[] getConstraintDescriptions() {
        return null;
    }

	public ParameterDescription[] getParameterDescriptions() {
		return null;
	}

    /**
     * Method getEventDescriptions
     *
     * @return EventDescription[]
     *
     */
    public EventDescription[] getEventDescriptions() {        
       return null;
    }

    /**
     * Method getTaskDescriptions
     *
     * @return TaskDescription[]
     *
     */
    public TaskDescription[] getTaskDescriptions() {
        // Returns the shared tasks array itself, not a copy.
        return tasks;
    }

    /**
     * The application counts as installed only when it is licensed, and every call queries the
     * license again through isLicensed.
     */
    public boolean getIsInstalled() {
        return isLicensed();
    }
    
    public boolean isLicensed() {
    	try {
    		// A new LicenseService is created on each call and used through the License type; its
    		// check can throw RemoteException, which is handled below.
    		License l = (License)new LicenseService();
    		boolean isCrawlerEnabled = l.isWebServicesManagerEnabled();
    	    // Crawler licensing follows the Web Services Manager license
    	    if (isCrawlerEnabled) 
    	    	return true;	
    	    else
    	    	return false;
    	} catch(RemoteException re) {
    		
	      // A failed license query is logged only when logging is on, under the name of the public
	      // entry point getIsInstalled(). The application is then treated as unlicensed, so it
	      // also reports itself as not installed.
	      if(LogService.isLogging){
	   		LogService.exceptionMessage(this, "getIsInstalled()", re, "BWAUG1000E");
	      }
	      return false; 
    	}
    }
}
