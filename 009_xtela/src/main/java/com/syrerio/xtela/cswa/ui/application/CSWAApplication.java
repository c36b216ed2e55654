package com.syrerio.xtela.cswa.ui.application;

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

/**
 * A class which represents the CSWA application
 * This application is linked to just a number of Application Plugin - task definitions
 *
 */
public class CSWAApplication implements Application, ILicenseChecker {

  //strings representing the names of the packages containing the various classes
  //used in this application.
  
  String[] uiTaskPackageNames = {"com.syrerio.xtela.cswa.ui.web.task"};




	/*
	 *  Objects that describe the events for this application
	 */
	EventDescription events[] = { new EventDescription(
		"CSWA Event",
		"x",
		"CSWA Event",
		"0x0")};

	
	/*
	 * Objects that describe the Jobs for this application
	 */
	JobDescription jobs[] = { new JobDescription(
			"CSWA Job",
			"",
			"CSWA Job",
			"0x0")};
			
			
	
	/*
   * Objects that describe the Policies for this application
	 */
	PolicyDescription policies[] = { new PolicyDescription(
			"CSWA Policy",
			"",
			"CSWA Policy")};
			
			
    
	/*
	 * Tasks for the application
	 */
	TaskDescription[] tasks = { 
		
		new TaskDescription(
			"APP_WSACREATEJOB",
			"ScheduleCSWAJobWorkflow&persist=false&app=" + Task.CSWITASK,
			"APP_WSACREATEJOB_DESC"),
		
		new TaskDescription(
			"APP_WSAEDITJOB",
			"DisplayJobs&app=" + Task.CSWITASK + "&"
          + "nexttask" + "=" +
          "ScheduleCSWAJobWorkflow&" +
          "edit" + "=true&"
          + "filterMode" + "="
          + 2,
			"APP_WSAEDITJOB_DESC"),
			
		new TaskDescription(
			"APP_MANAGEJOBS",
			"DisplayJobs&app=" + Task.CSWITASK,
			"APP_WSAMANAGEJOBS_DESC"),
			
		new TaskDescription(
			"APP_CONFIGUREEVENTS",
			"ConfigureEventActions&app=" + DisplayEventActionTableBean.APPLICATION_CSWA,
			"APP_WSACONFIGUREEVENTS_DESC"),
			
		new TaskDescription(
			"APP_EVENTLOG",
			"DisplayEvents&app=18",
			"APP_WSAEVENTLOG_DESC")};
	  
	
	/**
	 * @see com.syrerio.xtela.core.ui.application.Application#getID()
	 */
	public int getID() {
		return 124;
	}

	/**
	 * @see com.syrerio.xtela.core.ui.application.Application#getNameKey()
	 */
	public String getNameKey() 
	{
		return "WSA_FULL_NAME";
	}
	
	/**
	 * @return name of the resource bundle holding the strings of this application
	 */
	public String getResourceBundleName() 
	{
	  // WSA_FULL_NAME and the APP_ keys used in tasks are expected to be found in this bundle.
	  return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";  
	}

	/**
	 * @see com.syrerio.xtela.core.ui.application.Application#getIconName()
	 */
	public String getIconName() {
		return "t3gr.gif";
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getUITaskPackageNames()
	 */
	public String[] getUITaskPackageNames() {
		// Returns the field array itself, so changes a caller makes to it affect this instance.
		return uiTaskPackageNames;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getJobDescriptions()
	 */
	public JobDescription[] getJobDescriptions() {
		// Returns null, not an empty array; the action, constraint, parameter and event getters
		// below do the same, so callers must test for null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getActionDescriptions()
	 */
	public ActionDescription[] getActionDescriptions() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getConstraintDescriptions()
	 */
	public ConstraintDescription[] getConstraintDescriptions() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getParameterDescriptions()
	 */
	public ParameterDescription[] getParameterDescriptions() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getEventDescriptions()
	 */
	public EventDescription[] getEventDescriptions() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.Application#getTaskDescriptions()
	 */
	public TaskDescription[] getTaskDescriptions() {
		// Each entry's second argument is a task name followed by &-separated name=value pairs.
		// The edit entry, for example, yields
		// DisplayJobs&app=<Task.CSWITASK>&nexttask=ScheduleCSWAJobWorkflow&edit=true&filterMode=2,
		// with the int 2 appended as text.
		return tasks;
	}

	/**
	 * @see com.syrerio.xtela.core.ui.application.ILicenseChecker#getIsInstalled()
	 */
	public boolean getIsInstalled() {
	  // Installed is defined as licensed; both answers come from the same license check.
	  return isLicensed();
	}

	/**
	 * @see com.syrerio.xtela.core.ui.application.ILicenseChecker#isLicensed()
	 */
	public boolean isLicensed() {
	  // A new LicenseService is created on each call, so no result is cached between checks.
	  try {
    // Only RemoteException is caught; any other exception, including a failed cast, propagates to
    // the caller.
    if (((License)(new LicenseService())).isWebServicesAnalyzerEnabled())
      return true;
    else
      return false;
	  } catch (RemoteException e) {
	      if (LogService.isLogging)
	      {
	        LogService.exceptionMessage(
	            this,
	            "getIsInstalled()",
	            e,
	            "BWAUG1000E");
	      }
          // An unreachable license service counts as unlicensed, so the application is then also
          // reported as not installed.
          return false;
	  }


	}

}
