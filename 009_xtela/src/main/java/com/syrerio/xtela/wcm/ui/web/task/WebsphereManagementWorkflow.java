/*
 * Defines the workflow that creates or edits a WebSphere management job, made of four subtasks:
 * endpoint by virtual host, simple schedule, management parameters and task name. The title comes
 * from a resource bundle and depends on edit mode. getJobInstance gives a new task for creation or
 * one loaded from the database for editing, and access is checked with a WCM manage permission.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageAbstractTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureSimpleSchedule;

import java.util.ResourceBundle;
import java.util.Vector;

public class WebsphereManagementWorkflow extends VirtualHostWorkflowUITask {

  /**
   * Filled once when the class loads and returned as is by getUISubtasks, so every instance of
   * this workflow shares the same subtask objects and their state; insertion order is the step
   * order.
   */
  private static final Vector taskList = new Vector();

  /*
   * Instantiate the Subtask instances which will be used in the workflow and store
   * them in a static Vector for reuse.
   */
  static {
    taskList.addElement(new EndpointByVirtualHostSubtask());
    taskList.addElement(new ConfigureSimpleSchedule());
    taskList.addElement(new WebsphereManagementParametersSubtask());
    taskList.addElement(new ChooseTaskNameSubtask());
  }

  public Vector getUISubtasks() {
    return taskList;
  }

  public String getTaskName() {
    return "WebsphereManagementWorkflow";
  }

  public String getTaskText() {
    // The bundle is looked up on each call with the context's locale, and getString throws
    // MissingResourceException if a key is absent.
    ResourceBundle resourceBundle = ResourceBundle.getBundle("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle", context.getLocale());
    if (isEditWorkflow()) {
      return resourceBundle.getString("EDITWAS_MANAGEMENT_JOB");
    } else {
      return resourceBundle.getString("CREATEWAS_MANAGEMENT_JOB");
    }
  }

  /*
   * Gets a job instance
   */
  public Task getJobInstance(String jobId) {
    Task task = new WebsphereManageAbstractTask();
    // A null or empty id means creation and keeps the fresh, unsynced task; any other id builds a
    // task for that id and loads it.
    if (jobId == null || jobId.equals("")) {
      // create
    } else {      
      // edit 
      task = new WebsphereManageAbstractTask(jobId);      
      try {
        task.sync();
      } catch (XtelaDBException se) {
        // A database failure is only printed, so the caller still receives the id-bearing task
        // without its loaded values.
        se.printStackTrace();
      }
    }
    return task;
  }

  public PermissionFacade getPermission() {
    return new PermissionFacade("WCM", "anyWCMManageAction");
  }

}
