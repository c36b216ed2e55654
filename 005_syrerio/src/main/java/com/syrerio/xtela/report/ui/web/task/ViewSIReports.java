package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

/**
 * An implementation of the
 * {@link UITask}
 * object.
 */
public class ViewSIReports extends UITask
{
	public static final IView SIREPORTSVIEW	= new ReportUIView("SIREPORTSVIEW");

    /**
     * No-arg constructor.
     */

	public ViewSIReports()
	{
	   super();
	}


    /**
     * Main method that gets executed when the <code>ViewSIReports</code> task
     * is called. The main function of this task is to show the SI reports view.
     */

	public void execute()
	{
		// render the SI reports view with an empty bean
		this.setView(SIREPORTSVIEW);
		// An empty string is passed as the bean, since this view is given no data.
		this.setViewBean("");
	}
    
	
	public PermissionFacade getPermission()
	{
		// This task needs the SI / viewInvestigationResults permission, not the WCM one used by
		// the report tasks.
		PermissionFacade app = new PermissionFacade("SI", "viewInvestigationResults");
		return app;
	}
}
