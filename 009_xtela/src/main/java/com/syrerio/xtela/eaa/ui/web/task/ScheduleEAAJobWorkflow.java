/*
 * Defines the wizard that creates or edits an EAA job. Five fixed steps run in list order:
 * choosing an endpoint, the schedule, the EAA parameters, the constraints and the task name. The
 * parameters step is placed before the constraints step, which reads the job parameters that the
 * parameters step stores on the workflow. getJobInstance supplies either the job being edited or a
 * new one.
 */
package com.syrerio.xtela.eaa.ui.web.task;

import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseEndPointSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.ResourceBundle;
import java.util.Vector;

public class ScheduleEAAJobWorkflow extends WorkflowUITask
{
   /**
    * Built once at class load, so every instance of this workflow shares the same subtask objects
    * and any state they hold, such as their beans.
    */
   private static final Vector taskList = new Vector();
   static
   {
      taskList.addElement(new ChooseEndPointSubtask());
      taskList.addElement(new ConfigureSchedule());
      taskList.addElement(new ConfigureEAAParameters());
      taskList.addElement(new ConfigureEAAConstraints());
      taskList.addElement(new ChooseTaskNameSubtask());

   }
   
   public ScheduleEAAJobWorkflow()
   {
      super();
   }

   /*
    * @see WorkflowUITask#getUISubtasks()
    */
   public Vector getUISubtasks()
   {
      return taskList;
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UITask#getTaskText()
    */
   public String getTaskText()
   {
      ResourceBundle rb = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle",context.getLocale());
      // Edit and create modes get different titles from the resource bundle for the request's
      // locale.
      if(isEditWorkflow())
      {
         return rb.getString("EDITQOS_JOB");
      }
      else
      {
         return rb.getString("CREATEQOS_JOB");
      }
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UITask#getTaskName()
    */
   public String getTaskName()
    {
        return "ScheduleEAAJobWorkflow";
    }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#getJobInstance()
    */
   public Task getJobInstance(String taskUUID)
   {
      EAAAbstractTask job = null;
      
      // A null or empty UUID means a new job. Otherwise the stored job is loaded, and if sync
      // fails the error is logged and the job is still returned.
      if (taskUUID == null || taskUUID.equals(""))
         job = new EAAAbstractTask();
      else
      {
         job = new EAAAbstractTask(taskUUID);
      
         try
         {
            job.sync();
         }
         catch (XtelaDBException e)
         {
            if (LogService.isLogging)
               LogService.exceptionMessage(this, "getJobInstance()", e, "BWAUG0001E");
         }
      }
      return job;    
   }
   
   /*
    * Permission required to run this workflow.
    */
   public PermissionFacade getPermission()
   {
      return new PermissionFacade("QoS","anyQoSAction");
   }

}
