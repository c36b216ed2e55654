/*
 * Describes the STM application to the surrounding framework as fixed metadata: an ID, name and
 * icon keys, a resource bundle, one event type, one job type and a list of web tasks. Each getter
 * returns the same field array on every call. Installation status comes from a license check that
 * builds a fresh LicenseService on each call, so getIsInstalled and isLicensed always agree. A
 * RemoteException during the check makes both report false.
 */
package com.syrerio.xtela.stm.ui.application;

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
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;

public class STMApplication implements Application, ILicenseChecker{  
	
	/**
	 * Every getter hands back these field arrays themselves, so a caller that changes an element
	 * changes what later callers see.
	 */
	String[] uiTaskPackageNames = { "com.syrerio.xtela.stm.ui.web.task" };
	EventDescription[] events = { new EventDescription("STM Event","x","STM Event", "0x0"), };	  
	JobDescription[] jobs = { new JobDescription("Transaction","", "Transaction", "0x0") };
	PolicyDescription[] policies = { new PolicyDescription("STM Policy","","STM Policy") };
	ResourceDescription[] resources = {};
	
	/**
	 * Each entry pairs a label key, a task string and a description key. The task string is a task
	 * name followed by &-separated parameters, and several entries append Task.STMTASK or
	 * Task.STMRTASK as the app value. The edit entry reuses DisplayJobs and names
	 * ScheduleSTMJobWorkflow as the next task, with edit=true.
	 */
	TaskDescription[] tasks = {
			new TaskDescription("APP_STIRCREATEJOB", 
					"RecordSTMTransactionWorkflow&persist=false&app="+Task.STMRTASK, "APP_STIRCREATEJOB_DESC"),
			new TaskDescription("APP_STIREDITJOB", 
					"EditSTMTransaction", "APP_STIREDITJOB_DESC"),
			new TaskDescription("APP_STIRDELETEJOB", 
					"DeleteSTMTransaction", "APP_STIRDELETEJOB_DESC"),
			new TaskDescription("APP_STIPCREATEJOB", 
					"ScheduleSTMJobWorkflow&persist=false&app="+Task.STMTASK,
					"APP_STIPCREATEJOB_DESC"),
			new TaskDescription("APP_STIPEDITJOB", 
					"DisplayJobs&app="+Task.STMTASK+"&nexttask=ScheduleSTMJobWorkflow&"+
					"edit=true&filterMode=2",
					"APP_STIPEDITJOB_DESC"),

			new TaskDescription("APP_MANAGEJOBS", 
					"DisplayJobs&app="+Task.STMTASK,
					"APP_STIMANAGEJOBS_DESC"),
			new TaskDescription("APP_CONFIGUREEVENTS",
					"ConfigureEventActions&app=4",
				    "APP_STICONFIGUREEVENTS_DESC"),
			new TaskDescription("APP_EVENTLOG",
					"DisplayEvents&app=4",
					"APP_STIEVENTLOG_DESC"),
			new TaskDescription("APP_STIVIEWGRAPH",
					"RTGraph&appType="+Task.STMTASK,
					"APP_STIVIEWGRAPH_DESC"),

	};
	
	public int getID() {
		return 123;
	}
	public String getNameKey() {
		return "STI_FULL_NAME";
	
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
	 * No actions, constraints or parameters are declared, and these three getters return null
	 * rather than an empty array, so callers must test for null.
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
	 * Installation is decided only by the license check, so an unlicensed application reports
	 * itself as not installed.
	 */
	public boolean getIsInstalled() {
		
	return isLicensed();
	}
	
    public String getResourceBundleName() {
    
    return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";        
    }

	/*
	 * (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.application.ILicenseChecker#isLicensed()
	 */
	public boolean isLicensed() {
		try {
			// A RemoteException raised while building the service or running the query is caught
			// below, logged when logging is on, and ends in false.
			License service = new LicenseService();
            if (service.isWebServicesManagerEnabled()) {
				return true;
			} else {
				return false;
			}
		} catch (RemoteException e) {
			if (LogService.isLogging) LogService.exceptionMessage(this,"getIsInstalled()",e,"BWAUG1000E"); 
		}
		return false;
	}
	
	
}
