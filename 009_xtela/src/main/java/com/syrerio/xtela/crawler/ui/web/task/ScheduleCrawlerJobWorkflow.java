package com.syrerio.xtela.crawler.ui.web.task;

import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseEndPointSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is the startup subtask for scheduling a crawler job.
 * 	It instantiates and groups the basic subtasks required to do this.  The list of tasks is 
 * 	as follows:
 * 	
 * 	Choose End Point
 * 	Configure Schedule
 * 	Configure Crawler Parameters
 * 	Configure Crawler Constraints
 * 	Choose Task Name
 *
 */

public class ScheduleCrawlerJobWorkflow extends WorkflowUITask {

  /**
   * Static: the subtask objects are built once and shared by every instance of this workflow.
   * Their order here is the order given in the class comment.
   */
  private static final Vector taskList = new Vector();

  static {
  	taskList.addElement(new ChooseEndPointSubtask());
  	taskList.addElement(new ConfigureSchedule());
 	  taskList.addElement(new ConfigureCrawlerParameters());
    taskList.addElement(new ConfigureCrawlerConstraints());
  	taskList.addElement(new ChooseTaskNameSubtask());
  }

//------------------------------
// Constructors
//------------------------------

	/**
	 * Default workflow task constructor, empty
	 */
	public ScheduleCrawlerJobWorkflow()
	{
		super();
	}


//------------------------------
// Methods
//------------------------------

	/**
	 * @return String to display on tabs - says Create or Edit SI Job depending on which the task implements
	 */
	public String getTaskText() 
	{
		// The bundle is looked up on every call with the current context locale; getString throws
		// MissingResourceException if a key is absent.
		String retVal;

		ResourceBundle tmpBundle =
			ResourceBundle.getBundle(
				"com.syrerio.xtela.core.ui.resources.UniversalResourceBundle",
				context.getLocale());

		if (isEditWorkflow())
			retVal = tmpBundle.getString("EDITSI_JOB");
		else
			retVal = tmpBundle.getString("CREATESI_JOB");

		return retVal;
	}

	public Vector getUISubtasks() 
	{
		// Returns the shared static Vector itself, not a copy.
		return taskList;
	}

	/**
	 * Returns the Task instance the workflow works on.
	 * @param jobId : if non null and not empty, the task with this id is loaded.
	 * @return a CrawlerAbstractTask
	 */
	public Task getJobInstance(String jobId) 
	{
		// A null or empty id yields a new, unsynced task.
		Task retVal = new CrawlerAbstractTask();
		
		if(jobId != null && !jobId.equals(""))
		{
			retVal = new CrawlerAbstractTask(jobId);
			try {
        // If sync fails the error is only logged, and the unsynced task carrying jobId is still
        // returned.
        retVal.sync();
      } catch (XtelaDBException e) {
          if (LogService.isLogging)
          {
            LogService.exceptionMessage(
                    this,
                    "getJobInstance()",
                    e,
                    "BWAUG0001E");
          }
      }
		}
		return retVal;
	}

 

	public PermissionFacade getPermission()
	{
		return new PermissionFacade(
			"SI",
			"anySIAction");
	}
	
	public List validateAllBeans()
	{
		// Always an empty list, whatever beans the workflow holds.
		return new Vector();
	}
}
