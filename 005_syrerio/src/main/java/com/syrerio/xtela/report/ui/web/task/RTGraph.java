package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.bean.wsm.RTGraphBean;
import com.syrerio.xtela.report.ui.bean.wsm.RTGraphParameters;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

import java.util.HashMap;
import java.util.List;

/**
 * The UI Task for RTGraph
 */

public class RTGraph extends UITask
{
	// the bean
	private RTGraphBean bean = new RTGraphBean();
	
	/**
	 * The main function for this task.
	 */
	public void execute()
	{
		// selectJobs is checked before view. If neither is set, the endpoint selection page is
		// shown.
		String selectJobVal = parameters.getString("selectJobs");
		parameters.getString("selectEPs");
		String viewVal = parameters.getString("view");
		
		if (selectJobVal.length() != 0)
		{
			// user wants to select jobs
			List selectedEPs = parameters.getStrings("selectedEPs");
			// Jobs can be picked only after at least one endpoint is selected. Otherwise
			// BWMRC0101E is set and the user returns to endpoint selection.
			if (selectedEPs.size() > 0)
				this.setView(getView("SELECTJOBSVIEW"));
			else
			{
				// no endpoints selected, show an error
				bean.clearErrorKeys();
				bean.setErrorMessageCodes("BWMRC0101E");
				this.setView(getView("SELECTENDPOINTSVIEW"));
			}
		}
		else if (viewVal.length() != 0)
		{
			int jobsLen = parameters.getStrings("selectedJobs").size();
			
			// make sure at least 1 and no more than 10 jobs selected
			if (jobsLen > 0 && jobsLen <= 10)
			{
				this.setView(getView("RTGRAPHVIEW"));
			}
			else
			{
				bean.clearErrorKeys();
				// Zero jobs gives BWMRC0102E and 11 or more gives BWMRC0103E. Either way the user
				// goes back to job selection.
				if (jobsLen <= 0)
					bean.setErrorMessageCodes("BWMRC0102E");
				else if (jobsLen > 10)
					bean.setErrorMessageCodes("BWMRC0103E");
				this.setView(getView("SELECTJOBSVIEW"));
			}
		}
		else
			this.setView(getView("SELECTENDPOINTSVIEW"));
		
		// This runs on every branch, so the user's selections stay in the bean even when an error
		// sends them back a page.
		populateBean();
		
		// set the bean
		this.setViewBean(bean);
	}
	
	/**
	 * Function to populate the bean with user selected data
	 */
	public void populateBean()
	{
		// The bean is a field, so it is reused across execute calls on this instance. An empty
		// list leaves the earlier selection in place.
		RTGraphParameters inputBean = bean.getInput();
		
		inputBean.setAppType(parameters.getString("appType"));
		
		List selJobs = parameters.getStrings("selectedJobs");
		if (selJobs.size() > 0)
			inputBean.setSelectedJobs(selJobs);
		
		List selEps = parameters.getStrings("selectedEPs");
		if (selEps.size() > 0)
			inputBean.setSelectedEndpoints(selEps);
			
		// set the input bean
		bean.setInput(inputBean);
	}
	
	/**
	 * Function to get a view object
	 * @param name - The Strings name of the view
	 * @return ReportUIView - a view object
	 */
	public IView getView(String name)
	{
		// A new view object is created on each call from the given name.
		return new ReportUIView(name);
	}
	
	// map an application type to permission
	final public static HashMap APP_TO_PERMISSION = new HashMap();
	/**
	 * The permission depends on the application type. Only these two task types are mapped.
	 */
	static
	{
		APP_TO_PERMISSION.put(Task.EAATASK,
								new PermissionFacade("QoS",
										"viewCurrentQoS"));
		APP_TO_PERMISSION.put(Task.STMTASK,
								new PermissionFacade("STIP",
										"viewSTIGraph"));							
	}
	
	/**
	 * A missing or unmapped appType returns null.
	 */
	public PermissionFacade getPermission()
	{
		PermissionFacade perm = null;
		// get the type of application we are using
		String appType = parameters.getInputProperty("appType");
		
		// check what kind of app type we are using to determine the 
		// correct permission
		if (APP_TO_PERMISSION.containsKey(appType))
			perm = (PermissionFacade)APP_TO_PERMISSION.get(appType);
			
		return perm;
	}
}
