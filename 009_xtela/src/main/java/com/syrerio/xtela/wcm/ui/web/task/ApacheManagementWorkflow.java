/*
 * Defines the Apache management job workflow: a fixed list of four subtasks, its localized title,
 * loading of an existing job by ID and the permission it needs. getJobInstance returns a blank
 * ApacheManageAbstractTask for a new job or a synced one for an existing ID.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageAbstractTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSimpleSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.ResourceBundle;
import java.util.Vector;

public class ApacheManagementWorkflow extends VirtualHostWorkflowUITask {

  /**
   * Static, so one list of subtask objects is shared by every workflow instance; getUISubtasks
   * hands out this same Vector, not a copy.
   */
  private static final Vector taskList = new Vector();
  static {
    taskList.addElement(new EndpointByVirtualHostSubtask());
    taskList.addElement(new ConfigureSimpleSchedule());
    taskList.addElement(new ApacheManagementParametersSubtask());
    taskList.addElement(new ChooseTaskNameSubtask());
  }

  public Vector getUISubtasks() {
    return taskList;
  }

  public String getTaskName() {
    return "ApacheManagementWorkflow";
  }

  public String getTaskText(){
    ResourceBundle res = ResourceBundle.getBundle(
        "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle",
        context.getLocale());
    // Edit mode picks the edit title key, otherwise the create key; both are read from the WCM
    // bundle for the request locale.
    if(isEditWorkflow()){
        return res.getString("EDITAPACHE_MANAGEMENT_JOB");
    }else{ 
        return res.getString("CREATEAPACHE_MANAGEMENT_JOB");
    }
  }
    
    public Task getJobInstance(String taskID) {
        Task task = null;
        // With a null or empty taskID this default task, never synced, is what gets returned.
        task = new ApacheManageAbstractTask();
        if (taskID != null && !taskID.equals("")) {
            task = new ApacheManageAbstractTask(taskID);
            try {
                // If sync throws XtelaDBException it is logged and the unsynced task is still
                // returned, not null.
                task.sync();
            } catch ( XtelaDBException e ) {
                if(LogService.isLogging)LogService.exceptionMessage(this, "getJobInstance()", e, "BWAUG0001E");
            }
        }
        return task;
    }

    public PermissionFacade getPermission() {
        return new PermissionFacade("WCM", "anyWCMManageAction");
    }

}
