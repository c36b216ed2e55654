/*
 * Describes the reporting application to the host application framework through a fixed id, name
 * key, icon and resource bundle name. It also supplies the UI task package to load and two task
 * groups, real-time and historical. It declares no jobs, actions, constraints, parameters or
 * events, returning null for each. It reports itself installed only when the license service says
 * the web component is enabled.
 */
package com.syrerio.xtela.report.ui.application;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.core.ui.application.ActionDescription;
import com.syrerio.xtela.core.ui.application.Application;
import com.syrerio.xtela.core.ui.application.ConstraintDescription;
import com.syrerio.xtela.core.ui.application.EventDescription;
import com.syrerio.xtela.core.ui.application.JobDescription;
import com.syrerio.xtela.core.ui.application.ParameterDescription;
import com.syrerio.xtela.core.ui.application.TaskDescription;

import java.rmi.RemoteException;

public class ReportingApplication implements Application
{
  
	String[] uiTaskPackageNames={"com.syrerio.xtela.report.ui.web.task"};

	 /**
	  * Two task groups, each given by three strings; getTaskDescriptions returns this array
	  * itself, as getUITaskPackageNames does for the package names.
	  */
	 TaskDescription[]  tasks= {
			 new TaskDescription 	("REPORTS_REALTIME",
			 						 "RealTimeTasks",
			 						 "REPORTS_REALTIME_DESC"),
		     new TaskDescription 	("REPORTS_HISTORICAL",
		     						"HistoricalTasks",
		     						 "REPORTS_HISTORICAL_DESC")};


  public ReportingApplication()	{     }

  public int getID()       { return 125; }
  public String getNameKey() { return "APP_NAME"; }
  public String getIconName() { return "t3gr.gif"; }

  public String[] getUITaskPackageNames() { return uiTaskPackageNames; }
  public JobDescription[] getJobDescriptions() { return null; }
  public ActionDescription[] getActionDescriptions() { return null; }
  public ConstraintDescription[] getConstraintDescriptions() { return null; }
  public ParameterDescription[] getParameterDescriptions() { return null; }
  public EventDescription[] getEventDescriptions() { return null; }
  public TaskDescription[] getTaskDescriptions() { return tasks; }
  public String getResourceBundleName() {	return "com.syrerio.xtela.report.ui.resources.ReportResourceBundle"; }

 
 /**
  * A RemoteException from the license check is printed and treated as not installed, so the result
  * is false whenever the check cannot complete.
  */
 public boolean getIsInstalled(){
	  
	   	 	License licenseService = new LicenseService();
	 		boolean isInstalled = false;
	 		

	        try {
				if (licenseService.isWebComponentEnabled())
					isInstalled = true;
				
			} catch (RemoteException e) {
				e.printStackTrace();
			}                                              
		return isInstalled;
	  } 

}
