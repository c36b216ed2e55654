package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.bean.RealTimeTasksBean;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

/**
 * An implementation of the
 * {@link UITask}
 * object.
 */
 
public class RealTimeTasks extends UITask
{
    
	/**
	 * This task takes no query-string parameters, so every call shows the same list.
	 */
	protected static String[] inputProperties 	= {};
	protected static String[] outputProperties	= {};

	public static final IView REALTIME_TASKS_VIEW	= new ReportUIView("REALTIMETASKS");


    /**
     * No-arg constructor.
     */

	public RealTimeTasks()
	{
	   super();
	}


	/**
	 * Main method that gets executed when the <code>RealTimeTasks</code> task
	 * is called. It creates a new <code>RealTimeTasksBean</code>, updates it
	 * and displays it in the real-time tasks view.
	 */

	public void execute()
	{

		// A new bean is created on each call, and update() fills it before it is handed to the
		// real-time tasks view.
		RealTimeTasksBean bean = new RealTimeTasksBean();
		bean.update();

		this.setView(REALTIME_TASKS_VIEW);
		this.setViewBean(bean);
	}
	
	
    /**
     * Returns the input and output properties for this task, which
     * include all parameters used in the task's URL query string.
     * 
     * @return UITaskInfo The object used to hold the information.
     * 
     */
     
	public UITaskInfo getUITaskInfo()
	{
		return new UITaskInfo(inputProperties,outputProperties);
	}

	public PermissionFacade getPermission()
	{
		// This is the same WCM / WCMReporting permission as the other WCM report tasks in this
		// package.
		PermissionFacade app = new PermissionFacade("WCM", "WCMReporting");
		return app;
	}
}
