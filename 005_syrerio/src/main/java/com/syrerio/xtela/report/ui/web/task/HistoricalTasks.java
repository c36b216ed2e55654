package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.bean.HistoricalTasksBean;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

/**
 * An implementation of the
 * {@link UITask}
 * object.
 */

public class HistoricalTasks extends UITask
{
	/**
	 * This task takes no query-string parameters, so every call shows the same list.
	 */
	protected static String[] inputProperties 	= {};
	protected static String[] outputProperties	= {};

	public static final IView REPORT_TASKS_VIEW	= new ReportUIView("REPORT_TASKS");


    /**
     * No-arg constructor.
     */

	public HistoricalTasks()
	{
	   super();
	}


	/**
	 * Main method that gets executed when the <code>HistoricalTasks</code> task
	 * is called. It creates a new <code>HistoricalTasksBean</code>, updates it
	 * and displays it in the report tasks view.
	 */

	public void execute()
	{

		// A new bean is created on each call, and update() fills it before it is set on the view.
		HistoricalTasksBean bean = new HistoricalTasksBean();
		bean.update();

		this.setView(REPORT_TASKS_VIEW);
		this.setViewBean(bean);

	}

    
    /**
     * Returns the input and output properties for this task, which
     * include all parameters used in the task's URL query string.
     * 
     * @return UITaskInfo The object used to hold the information.
     */

	public UITaskInfo getUITaskInfo()
	{
		return new UITaskInfo(inputProperties,outputProperties);
	}
	
	
	public PermissionFacade getPermission()
	{
		// This is the same WCM / WCMReporting permission as the other WCM report tasks.
		PermissionFacade app = new PermissionFacade("WCM", "WCMReporting");
		return app;
	}
}
