package com.syrerio.xtela.report.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.bean.ArchivesBean;
import com.syrerio.xtela.report.ui.bean.HistoricalTasksBean;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

import java.sql.SQLException;

/**
 * An implementation of the
 * {@link UITask}
 * object.
 */
public class Archives extends UITask implements ReportUIConstants
{
	/**
	 * Query-string parameters read by execute and reported by getUITaskInfo. Any other parameter
	 * is not listed for this task.
	 */
	protected static String[] inputProperties 	= {"endpointID","taskID","reportType","view"};
	protected static String[] outputProperties	= new String[]{};

	public static final IView ARCHIVES_VIEW						= new ReportUIView("ARCHIVES");

    /**
     * No-arg constructor.
     */

    public Archives()
    {
       super();
    }


    /**
     * Main method that gets executed when the <code>Archives</code> task
     * is called. The main function of this task is to display previous 
     * reports for the selected endpoint.
     */

    public void execute()
    {
    	String endpointId = parameters.getInputProperty("endpointID");
    	String taskId = parameters.getInputProperty("taskID");
    	String reportType = parameters.getInputProperty("reportType");
    	String view = parameters.getInputProperty("view");
    	
    	// If any of endpoint, task or report type is empty, the historical task list bean is
    	// chosen. Otherwise all four inputs are saved in the context.
    	if ((endpointId.equals("")) || (taskId.equals("")) || (reportType.equals(""))) {
    		HistoricalTasksBean historicalBean = new HistoricalTasksBean();
    		historicalBean.update();
         	this.setView(REPORT_TASKS_VIEW);
         	this.setViewBean(historicalBean);
         	return;
    	} else {
    		// GenericReports reads these same attribute names from the context when it is called
    		// without a taskID.
    		context.setAttribute("endpointID", endpointId);
    		context.setAttribute("taskID", taskId);
    		context.setAttribute("reportType", reportType);
    		context.setAttribute("view", view);
    	}
    		    	
    	ArchivesBean bean = new ArchivesBean();
    	
    	// An SQLException is only printed. The archives view below is still set with this bean.
    	try {
			bean.update(endpointId, taskId, reportType, view);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        this.setView(ARCHIVES_VIEW);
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
		// This is the same WCM / WCMReporting permission as the other WCM report tasks in this
		// package.
		PermissionFacade app = new PermissionFacade("WCM", "WCMReporting");
		return app;
	}
}
