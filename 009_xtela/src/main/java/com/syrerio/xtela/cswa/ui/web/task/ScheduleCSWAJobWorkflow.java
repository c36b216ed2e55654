package com.syrerio.xtela.cswa.ui.web.task;

import com.syrerio.xtela.core.objectmodel.cswi.CSWIAbstractTask;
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
  * The workflow used to schedule a CSWA job.
  */
public class ScheduleCSWAJobWorkflow extends WorkflowUITask {

		/**
		 * One shared list for every instance of this workflow. getUISubtasks returns the subtasks
		 * in this insertion order.
		 */
		private final static Vector taskList = new Vector();
	
		static {
			taskList.addElement(new ChooseEndPointSubtask()); 
			taskList.addElement(new ConfigureSchedule());
			taskList.addElement(new ConfigureCSWAParameters());
			taskList.addElement(new ChooseTaskNameSubtask());
		}

	
	/**
	  * Constructor ScheduleCSWAJobWorkflow.
	  */
	public ScheduleCSWAJobWorkflow() {
		super();
	}

	/**
	  * Returns this tasks text based on the users locale and workflow.
	  */
	public String getTaskText() {
		ResourceBundle rb = 
		ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", super.context.getLocale());
		// Edit and create workflows share this class and differ only in the title key.
		if( super.isEditWorkflow() )
			return rb.getString("EDITWSA_JOB");
		return rb.getString("CREATEWSA_JOB");
	}	
		
	
	/**	
	  *	Gets the subtask vector.
	  * @return Vector task vector.
	  */
	public Vector getUISubtasks() {	
		return taskList;
	}

	
			/**               
		 * Gets the job instance associated with the given UUID.
		 * @param jobUUID uuid for a pre-existing job this workflow is modifying.
		 * @return the job object, synchronized from the database when a UUID is given.
		 */
	public Task getJobInstance(String jobUUID) {
		// A null or empty UUID gives a new, unsynced task for a create workflow.
		CSWIAbstractTask task = new CSWIAbstractTask();
		if( jobUUID == null || jobUUID.equals("") )
			return task;
		task = new CSWIAbstractTask(jobUUID);
		try {
			task.sync();
		} catch (XtelaDBException e) {
			if(LogService.isLogging) LogService.exceptionMessage(this,
					"getJobInstance()", e, "BWAUG0001E");
		}
		return task;
	}

	public PermissionFacade getPermission() {
		return new PermissionFacade( "Data",
		"anyDataAction" );
	}	 

	// ensure bean validation is not performed since it is not used in the Workflow 
	public List validateAllBeans() {
		// An empty list reports no validation errors for any subtask bean.
		return new Vector();
	};
	
}
