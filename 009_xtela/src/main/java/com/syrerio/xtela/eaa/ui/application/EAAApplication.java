/*
 * Describes the EAA application to the console framework through fixed tables of events, jobs,
 * policies and menu tasks, plus an ID, name key, icon and resource bundle name, each returned by a
 * plain getter. Installation is tied to licensing: getIsInstalled simply calls isLicensed, which
 * asks the license service whether isWebServicesManagerEnabled holds and answers false when the
 * remote call fails. Actions, constraints and parameters are returned as null rather than as empty
 * arrays, so code reading them must allow for null.
 */
package com.syrerio.xtela.eaa.ui.application;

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
import com.syrerio.xtela.core.ui.application.ResourceDescription;
import com.syrerio.xtela.core.ui.application.TaskDescription;
import com.syrerio.xtela.core.ui.bean.global.DisplayEventActionTableBean;
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;

/**
  *	This class implements the Application interface for the EAA
  *	application.
  */
public class EAAApplication implements Application, ILicenseChecker {

	/**
	 * getUITaskPackageNames returns this array itself, not a copy, as do the other description
	 * getters.
	 */
	String[] uiTaskPackageNames = new String[] { "com.syrerio.xtela.eaa.ui.web.task" };
	
	/**
	 * One violation event for each time measure that EAAConstraintsData handles: render, service
	 * and round trip.
	 */
	EventDescription[] events = new EventDescription[] {
		new EventDescription("Render Time Constraint Violation","x",
				"Render Time Constraint Violation","0x0"),
		new EventDescription("Service Time Constraint Violation","x",
				"Service Time Constraint Violation","0x0"),
		new EventDescription("Round Trip Time Constraint Violation","x",
				"Round Trip Time Constraint Violation","0x0"),		
	};
	
	/**
	 * Two jobs, one to start the monitoring service and one to stop it.
	 */
	JobDescription[] jobs = new JobDescription[] { 
		new JobDescription("Start EAA",
				"","Start the EAA monitoring service","0x0"),
		new JobDescription("Stop EAA",
				"","Stop the EAA monitoring service","0x0"),
	};
	
	PolicyDescription[] policies = new PolicyDescription[] { 
		new PolicyDescription("Ephemeral Agent Policy","",
				"Configuration for an Ephemeral Agent") 
	};
	
	/**
	 * Unlike actions, constraints and parameters, resources come back as an empty array, not null.
	 */
	ResourceDescription[] resources = new ResourceDescription[] {};
	
	/**
	 * Each entry pairs a label key with a query-string target and a description key. For example,
	 * the edit entry expands to "DisplayJobs&app=" + Task.EAATASK +
	 * "&nexttask=ScheduleEAAJobWorkflow&edit=true&filterMode=2".
	 */
	TaskDescription[] tasks = new TaskDescription[] {
		// APP_QOSCREATEJOB
		new TaskDescription("APP_QOSCREATEJOB",
			"ScheduleEAAJobWorkflow&persist=false&app=" + Task.EAATASK,
			"APP_QOSCREATEJOB_DESC"), 
		// APP_QOSEDITJOB
		new TaskDescription("APP_QOSEDITJOB",
			"DisplayJobs&app=" + Task.EAATASK + "&" + "nexttask" + "=" + "ScheduleEAAJobWorkflow&"
			+ "edit" + "=true&" + "filterMode" + "=" + 2,
			"APP_QOSEDITJOB_DESC"), 
		// APP_MANAGEJOBS
		new TaskDescription("APP_MANAGEJOBS",
			"DisplayJobs&app=" + Task.EAATASK,
			"APP_QOSMANAGEJOBS_DESC"),
		//APP_CONFIGUREEVENTS
		new TaskDescription("APP_CONFIGUREEVENTS", 
			"ConfigureEventActions&app=" + DisplayEventActionTableBean.APPLICATION_QOS, 
			"APP_QOSCONFIGUREEVENTS_DESC" ), 
		// APP_EVENTLOG
		new TaskDescription("APP_EVENTLOG","DisplayEvents&app=8","APP_QOSEVENTLOG_DESC"), 
		new TaskDescription("APP_QOSREPORT", 
			"RTGraph&appType=" + Task.EAATASK,	"APP_QOSREPORT_DESC")
	};
	
	public int getID() {
		return 122;
	}
	
	public String getNameKey() {
		return "QOS_FULL_NAME";
	}

	public String getIconName() {
		return "t3gr.gif";
	}
	
	public String[] getUITaskPackageNames() {
		return uiTaskPackageNames;
	}
	
	public JobDescription[] getJobDescriptions() {
		return jobs;
	}
	
	/**
	 * Null here, and in the next two getters, means none are defined for this application.
	 */
	public ActionDescription[] getActionDescriptions() {
		return null;
	}
	
	public ConstraintDescription[] getConstraintDescriptions() {
		return null;
	}
	
	public ParameterDescription[] getParameterDescriptions() {
		return null;
	}
	
	public EventDescription[] getEventDescriptions() {
		return events;
	}
	
	public TaskDescription[] getTaskDescriptions() {
		return tasks;
	}
	
	/**
	 * There is no separate install check; an unlicensed application counts as not installed.
	 */
	public boolean getIsInstalled() {
		return isLicensed();
	}
	
	public boolean isLicensed() {
		try {
			LicenseService svc = new LicenseService();
			// The check goes through the License type of the service object.
			License lic = (License)svc;
			if(lic.isWebServicesManagerEnabled()) return true;
		}
		catch (RemoteException e) {
			if(LogService.isLogging) LogService.exceptionMessage(
					this,"getIsInstalled()",e,"BWAUG1000E");
		}
		// Reached both when the feature is disabled and when the remote call fails.
		return false;
	}
	
	public String getResourceBundleName() {
		return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
	}
	
}
