/*
 * Drives a multi-page workflow that creates or edits an STM scheduled job. The subtask list sets
 * the page order: endpoint, schedule, STM parameters, endpoint proxy, constraints, then task name.
 * executeInitial rebuilds that list with fresh subtasks and seeds default STM parameters before
 * the base class starts the run. executeFinal copies the constraint subtask's bean into the job
 * parameters and constraints before the base class finishes. getJobInstance loads an existing job
 * by id and falls back to an empty task.
 */
package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.security.ServletNotRegisteredException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseEndPointSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSchedule;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.bean.STMConstraintBean;
import com.syrerio.xtela.stm.ui.bean.STMParameterBean;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * User Workflow
 *
 */
public class ScheduleSTMJobWorkflow extends WorkflowUITask
{
    /**
     * Subtasks of the workflow
     */
    private Vector taskList = new Vector();

    {
        // This list is used until executeInitial replaces it, and its order is the order
        // getUISubtasks reports.
        taskList.addElement(new ChooseEndPointSubtask());
		taskList.addElement(new ConfigureSchedule());
        taskList.addElement(new ConfigureSTMParameters());
		taskList.addElement(new ConfigureEndpointProxy());
		taskList.addElement(new ConfigureSTMConstraints());
       	taskList.addElement(new ChooseTaskNameSubtask());
    }

    /**
     * Provide text for HTML
     * @return the text string to be displayed
     */
    public String getTaskText()
	{
        // Return the locale specific  (i18n) text string.
        ResourceBundle boundle = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", context.getLocale());
		// Edit and create modes read the task title from different resource keys.
		if(isEditWorkflow())
		{
			return boundle.getString("EDITSTIP_JOB");
		}
		else
		{
        // Else need the locale specific (i18n) text string.
        return boundle.getString("CREATESTIP_JOB");
		}
    }

    /**
     * List of subtasks to use in generating the HTML
     */
    public Vector getUISubtasks()
	{
        return taskList;
    }

	public Task getJobInstance(String jobId)
	{
		// A null or empty id, or a database error during sync, yields a new empty StmAbstractTask,
		// so this method never returns null.
		if (jobId != null && !jobId.equals(""))
		{
			try
			{
				StmAbstractTask stmTask = new StmAbstractTask(jobId);
				// If sync throws XtelaDBException, the exception is logged and control falls
				// through to the empty task below.
				stmTask.sync();
				return stmTask;
			}
			catch ( XtelaDBException xde )
            {
                if ( LogService.isLogging )
                    LogService.exceptionMessage(this, "executeInitial()", xde, "BWAUG0001E");
            }
		}
		return new StmAbstractTask();
	}

	public PermissionFacade getPermission()
	{
		return new PermissionFacade("STIP","anySTIPAction");
	}

	/**
		 * Executed at the start of the workflow
		 */
		public void executeInitial()
		{
			// rebuild the subtask list with fresh subtask instances
			taskList = null;
			// New instances keep subtask state from an earlier run of the workflow from carrying
			// over.
			taskList = new Vector();

			taskList.addElement(new ChooseEndPointSubtask());
			taskList.addElement(new ConfigureSchedule());
			taskList.addElement(new ConfigureSTMParameters());
			taskList.addElement(new ConfigureEndpointProxy());
			taskList.addElement(new ConfigureSTMConstraints());
       		taskList.addElement(new ChooseTaskNameSubtask());

			// set the initial job parameters
			try
			{
				// The default parameters are set before super.executeInitial runs. If the servlet
				// is not registered, the error is only logged and the workflow starts without
				// them.
				setJobParameters(STMParameterBean.getInitialStmTaskParameters());
			}
			catch(ServletNotRegisteredException snre)
			{
				if ( LogService.isLogging )
                    LogService.exceptionMessage(this, "executeInitial()", snre, "BWAUG0000E");
			}

			super.executeInitial();
		}

		/**
		 * Executed at the end of the workflow
		 */
		public void executeFinal()
		{
        try
        {
            // The bean is looked up with a new ConfigureSTMConstraints instance. If the bean,
            // parameters or constraints are of another type, the cast throws ClassCastException,
            // which is only logged.
            STMConstraintBean sub = (STMConstraintBean) getBean(new ConfigureSTMConstraints());
            sub.populateFinal((StmTaskParameters)getJobParameters(), (StmTaskConstraints) getJobConstraints());
        }
        catch (ClassCastException cce)
        {
             if ( LogService.isLogging)
                 LogService.exceptionMessage(this, "executeFinal()", cce, "BWAUG0000E");
        }
		// Runs even when populating the constraints failed.
		super.executeFinal();
		}
}
