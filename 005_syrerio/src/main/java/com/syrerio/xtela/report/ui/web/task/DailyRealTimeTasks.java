package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.bean.DailyRealTimeTasksBean;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

/**
 * An implementation of the
 * {@link UITask}
 * object.
 */


public class DailyRealTimeTasks extends UITask
{

	/**
	 * This task takes no query-string parameters, so every call builds the same page.
	 */
	protected static String[] inputProperties 	= {};
	protected static String[] outputProperties	= {};

	public static final IView DAILYREALTIMETASKS
		= new ReportUIView("DAILY_REALTIME_TASKS");


    /**
     * No-arg constructor.
     */

	public DailyRealTimeTasks()
	{
	   super();
	}


	/**
	 * Main method that gets executed when the <code>DailyRealTimeTasks</code> task
	 * is called. It fills a <code>DailyRealTimeTasksBean</code> and displays it.
	 */

	public void execute()
	{
		// A new bean is created on each call, so nothing carries over between requests. update()
		// fills it before the view gets it.
		DailyRealTimeTasksBean bean = new DailyRealTimeTasksBean();
		bean.update();

    	this.setView(DAILYREALTIMETASKS);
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
		// This is the same WCM / WCMReporting permission as the other report tasks here.
		PermissionFacade app = new PermissionFacade("WCM", "WCMReporting");
		return app;
	}
}
