/*
 * Describes the web component management application to the UI framework: fixed metadata, one
 * event, job and policy description, the package holding its UI tasks and a resource bundle name.
 * getActions builds four subclasses that each override the task list and name key, sharing the
 * three command-string patterns declared here. Installation status is the result of the license
 * check.
 */
package com.syrerio.xtela.wcm.ui.application;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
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
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;

/**  Implements UI objects for web component management.
 * 
 */
public class WCMApplication implements Application, ILicenseChecker {

	String[] uiTaskPackageNames = 
		new String[] {"com.syrerio.xtela.wcm.ui.web.task"};

	EventDescription[] events = 
		new EventDescription[] {
			new EventDescription("WCM Event", "x",
				"WCM Event", "0x0")
	};

	JobDescription[] jobs = 
		new JobDescription[] {
			new JobDescription("Transaction", "",
				"Transaction", "0x0")
	};

	PolicyDescription[] policies = 
			new PolicyDescription[] {
				new PolicyDescription("WCM Policy", "",
					"WCM Policy")
				};

	ResourceDescription[] resources = new ResourceDescription[0];

	TaskDescription[] generalTasks = new TaskDescription[0];

	/**
	 * Filled by MessageFormat in the action subclasses, where placeholder {n} takes argument n of
	 * the supplied array.
	 */
	static final String MSG_FORMAT_CHOOSEWEBSERVER = "ShowJSP&jsppage={0}&type={1}&edit={2}";
	static final String MSG_FORMAT_DISPLAYJOBS = "DisplayJobs&app={0}&nexttask={1}&edit={2}&filterMode={3}"; 
	static final String MSG_FORMAT_WORKFLOW = "{0}&persist={1}&app={2}";

    public WCMApplication() {
        super();
    }

	public int getID() {
		return 0x7e;
	}

	public String getNameKey() {
		return "APP_NAME";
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
	 * Action, constraint and parameter descriptions are null rather than empty arrays, so callers
	 * must check for null.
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

	/**
	 * The base application has no tasks of its own; the subclasses returned by getActions supply
	 * them.
	 */
	public TaskDescription[] getTaskDescriptions() {
		return null;
	}

	/**
	 * Returns the create/edit monitoring and management action groups.
	 */
	public WCMApplication[] getActions() {
		// A new set of four instances is created on each call, and each instance builds its own
		// formatted task array.
		return new WCMApplication[] { new CreateMonitorActions(),
									new EditMonitorActions(),
									new CreateMgmtActions(),
									new EditMgmtActions()
		};
	}

	/**
	 * Installed means licensed, so every call repeats the license lookup.
	 */
	public boolean getIsInstalled() {

        return isLicensed();
	}


	public boolean isLicensed() {
		try {
			LicenseService ls5 = new LicenseService();
			License license = (License)ls5;

			if (license.isWebComponentEnabled()) {
				// The user has a license that allows
				// access to this application
				return true;
			}
		} catch (RemoteException ex) {
			// A RemoteException is logged only when logging is on and then falls through to return
			// false, so an unreachable license service makes the application report as not
			// installed.
			if (LogService.isLogging)
				LogService.exceptionMessage(this, "getInstalled()", ex, "BWAUG1000E" );

		}

		return false;
	}

 	/**
 	 * Returns the full name of the resource bundle for this application.
	 */
	public String getResourceBundleName() {
		return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
	}

}
