/*
 * Workflow data for a task's name and description, kept as strings in the inherited parameter
 * store. setData copies values from a Task or a WorkflowUITask into the store, and populate writes
 * them back. ORIGINAL_TASK_NAME records the name of the task being edited, so isEdit can tell
 * editing from creating. The static maps, shared by all instances, tie TASK_NAME to a
 * TaskNameValidator built with the ORIGINAL_TASK_NAME key and to an error message code.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.TaskNameValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;

import java.util.HashMap;
import java.util.Map;

public class ChooseTaskNameData extends UIParameters implements IWorkflowData {
  public static final String TASK_NAME          = "TASK_NAME";

  public static final String TASK_DESCRIPTION   = "TASK_DESCRIPTION";

  public static final String ORIGINAL_TASK_NAME = "ORIGINAL_TASK_NAME";

  public static final String NORMALIZATION      = "NORMALIZATION";

  public static final String REPORT_TYPE        = "REPORT_TYPE";

  protected static final Map validatorMap       = new HashMap();

  protected static final Map errorKeysMap       = new HashMap();

  /*
   * create mappings
   */
  static {
    validatorMap.put(TASK_NAME, new TaskNameValidator(ORIGINAL_TASK_NAME));
    errorKeysMap.put(TASK_NAME, "BWAUG9002I");
  }

  public ChooseTaskNameData() {
    super();
  }

  public ChooseTaskNameData(Map map) {
    setMap(map);
  }

  public boolean isMonitorJob() {
    return false;
  }

  /**
   * The name of the task needs to be set before, because this setter will make
   * the distinction between a new job and editing an existing job.
   */
  public void setOriginalTaskName(WorkflowUITask task) {
    // Only an existing job sets the original name; for a new job the stored value is left as it
    // was.
    Task theJob = task.getJob();
    if (theJob != null) {
      setString(ORIGINAL_TASK_NAME, theJob.getName());
    }
  }

  public String getOriginalTaskName() {
    return getString(ORIGINAL_TASK_NAME);
  }

  /**
   * @return boolean true if existing task is edited
   */
  public boolean isEdit() {
    // An empty original name counts as a new task, and any other value counts as an edit.
    return !getString(ORIGINAL_TASK_NAME).equals("");
  }

  public void setData(Task task) {
    setString(TASK_NAME, task.getName());
    // Storing the name as the original too makes isEdit true after an existing task is loaded, as
    // long as the name is not empty.
    setString(ORIGINAL_TASK_NAME, task.getName());
    setString(TASK_DESCRIPTION, task.getDescription());
  }

  public void setData(WorkflowUITask task) {
    // A null job name keeps whatever TASK_NAME is already stored, while the description is set
    // unconditionally.
    if (task.getJobName() != null) {
      setString(TASK_NAME, task.getJobName());
    }
    setString(TASK_DESCRIPTION, task.getJobDescription());
  }

  public void populate(Task task) {
    task.setName(getString(TASK_NAME));
    task.setDescription(getString(TASK_DESCRIPTION));
  }

  public void populate(WorkflowUITask task) {
    task.setJobName(getString(TASK_NAME));
    task.setJobDescription(getString(TASK_DESCRIPTION));
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.syrerio.xtela.core.ui.web.task.IWorkflowData#getValidators()
   */
  public Map getValidators() {
    return validatorMap;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.syrerio.xtela.core.ui.web.task.IWorkflowData#getErrorMessages()
   */
  public Map getErrorMessages() {
    return errorKeysMap;
  }
}
