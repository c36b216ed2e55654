package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.ChooseEndPointData;
import com.syrerio.xtela.core.ui.bean.global.ScheduleData;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseEndPointSubtask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureMonitoringSchedule;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This workflow models the monitoring functionality for an endpoint. A series
 * of subtasks are used to set the appropriate monitoring flags:
 * <ul>
 *    <li>EndpointMonitoringFileSubtask</li>
 *    <li>EndpointMonitoringSystemSubtask</li>
 *    <li>EndpointMonitoringUNIXSubtask</li>
 *    <li>EndpointMonitoringNTSubtask</li>
 *    <li>EndpointMonitoringNTFilterSubtask</li>
 * </ul>
 */
public class EndpointMonitoringWorkflow extends WorkflowUITask
									   implements IMonitoringWorkflow {
	  
  /**
   * Default normalization. It is used when no constraints are stored, when they are of another
   * type, or when they report -1.
   */
  public static final int TOTAL_ENTRIES = 10;  

  /**
   * This list is shared by all workflow instances. Its element order is the tab order, and
   * isTabComplete looks tabs up by this index.
   */
  private final static Vector taskList = new Vector();
  
  // the monitoring events subtasks - a total of five events exist
  private static EndpointMonitoringFileSubtask fileSubtask = new EndpointMonitoringFileSubtask();
  /**
   * These are static so validateAllBeans can fetch each tab's bean with the same instance that is
   * registered as the tab.
   */
  private static EndpointMonitoringSystemSubtask systemSubtask = new EndpointMonitoringSystemSubtask();
  private static EndpointMonitoringUNIXSubtask unixSubtask = new EndpointMonitoringUNIXSubtask();
  private static EndpointMonitoringNTSubtask ntSubtask = new EndpointMonitoringNTSubtask();
  private static EndpointMonitoringNTFilterSubtask ntFilterSubtask = new EndpointMonitoringNTFilterSubtask();
  
  /**
   * static initializer that registers the subtasks of this workflow
   */
  static {
	taskList.addElement(new ChooseEndPointSubtask());
	taskList.addElement(new ConfigureMonitoringSchedule());
	taskList.addElement(fileSubtask);
	taskList.addElement(systemSubtask);
	taskList.addElement(unixSubtask);
	taskList.addElement(ntSubtask);	
	taskList.addElement(ntFilterSubtask);		
	taskList.addElement(new ChooseMonitoringTaskNameSubtask());
  }

  public Vector getUISubtasks() {
	return taskList;
  }

  public String getTaskName() {
	return "EndpointMonitoringWorkflow";
  }

  public String getTaskText() {
	ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle",
													 context.getLocale());
	if (isEditWorkflow())
		return bundle.getString("EDITEP_MONITOR_JOB");
	else
		return bundle.getString("CREATEEP_MONITOR_JOB");  
  }
  
  
  /**
   * Returns the monitoring task for the given uuid, synced from the
   * database when a uuid is given.
   */
  public Task getJobInstance(String uuid) {
	// A null or empty uuid yields a blank, unsynced task.
	Task retTask = new SystemMonitoringAbstractTask();
	
	if ((uuid != null) && !uuid.equals("")) {
	  retTask = new SystemMonitoringAbstractTask(uuid);
	  try {
		retTask.sync();
	  } catch (XtelaDBException e) {
		// A failed sync is only logged. The caller still gets the task built for that uuid,
		// without loaded data.
		if (LogService.isLogging)
		  LogService.exceptionMessage(
					 this,
					 "getJobInstance()",
					 e,
					 "BWAUG0001E");
	  }
	}
	
	return retTask;
  }
  
  /**
   * Example: missing constraints or a stored -1 give 10; a stored value of 5 gives 5.
   */
  public int getNormalization() {	
	int value = TOTAL_ENTRIES;
	
	try {
	   SystemMonitoringTaskConstraints constraints = (SystemMonitoringTaskConstraints)getJobConstraints();
	   value = constraints.getNormalization();
	   if (value == -1)
		 value = TOTAL_ENTRIES;
	} catch (NullPointerException npe) {
	  // constraints could have value null
	} catch (ClassCastException e) {

	}
  	
	return value;
  }

  public void setNormalization(int normalization) {
	// set the normalization value
	try {
	  // If the workflow holds constraints of another type, the ClassCastException is caught and
	  // the value has no effect.
	  SystemMonitoringTaskConstraints constraints = (SystemMonitoringTaskConstraints)getJobConstraints();
	  if ( constraints != null)
		constraints.setNormalization(normalization);
	  else {
		// With no constraints yet, all three job objects are created together so the subtasks
		// later find them non-null.
		constraints = new SystemMonitoringTaskConstraints();
		constraints.setNormalization(normalization);
		setJobConstraints(constraints);
		// add an empty SystemMonitoringTaskParameters
		SystemMonitoringTaskParameters params = new SystemMonitoringTaskParameters();
		setJobParameters(params);
		// add an empty EventPriorityList
		EventPriorityList priorities = new EventPriorityList();
		setJobEventPriorityList(priorities);
	  }
	} catch (ClassCastException e) {
	   
	}
  }

  public PermissionFacade getPermission() {
	return new PermissionFacade("WCM", "anyWCMMonitorAction");
  }  
  
  /**
   * Convenience method to validate the beans for the EndpointMonitoringFileSubtask,
   * EndpointMonitoringSystemSubtask, EndpointMonitoringUNIXSubtask, EndpointMonitoringNTSubtask
   * and EndpointMonitoringNTFilterSubtask.
   */
  public List validateAllBeans() {
	List errorKeys = new Vector();
	// A tab that was never submitted has no bean. A fresh default bean stands in for it so every
	// monitoring tab is still checked.
	EndpointMonitoringFileData fileBean = (EndpointMonitoringFileData) getBean(fileSubtask);
	EndpointMonitoringSystemData systemBean = (EndpointMonitoringSystemData) getBean(systemSubtask);
	EndpointMonitoringUNIXData unixBean = (EndpointMonitoringUNIXData) getBean(unixSubtask);
	EndpointMonitoringNTData ntBean = (EndpointMonitoringNTData) getBean(ntSubtask);
	EndpointMonitoringNTFilterData ntFilterBean = (EndpointMonitoringNTFilterData) getBean(ntFilterSubtask);
	
	// create an empty bean if needed
	if (fileBean == null)
	  fileBean = new EndpointMonitoringFileData();
	if (systemBean == null)
	  systemBean = new EndpointMonitoringSystemData();
	if (unixBean == null)			
	  unixBean = new EndpointMonitoringUNIXData();	
	if (ntBean == null)
	  ntBean = new EndpointMonitoringNTData();
	if (ntFilterBean == null)
	  ntFilterBean = new EndpointMonitoringNTFilterData();
	
	// At most one error key is returned; an empty list means some monitor on some tab is active.
	if (!(fileBean.isAnyMonitorActive()) && 
		!(systemBean.isAnyMonitorActive()) && 
		!(unixBean.isAnyMonitorActive()) &&
		!(ntBean.isAnyMonitorActive()) &&
		!(ntFilterBean.isAnyMonitorActive()))
	  errorKeys.add("BWCUO9019I");
	
	return errorKeys;
  }
  
  /**
   * This method is overridden for this specialized job.
   * A tab is not "isComplete" UNLESS:
   *
   * 1. Its bean validates without errors
   * 2. The tab is the 'chooseEndPoint' tab or the schedule tab,
   *    OR some monitor in the monitoring beans is active
   */
  public boolean isTabComplete(int index) {
	// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the task list.
	UISubtask task = (UISubtask)getUISubtasks().elementAt(index);
	boolean result = false;
	
	if (contains(task)) {
	  // get the task bean w/ the added endpoint
	  UIParameters taskBean = getBean(task);
	  
	  if (taskBean.validate().isEmpty()) {
		// always consider the endpoint page and schedule page complete (override)
		if ( (taskBean instanceof ChooseEndPointData) ||
			 (taskBean instanceof ScheduleData))
		  result = true;
		else {
		  // A monitoring tab counts as complete only once some monitor across all five monitoring
		  // beans is active.
		  if (validateAllBeans().isEmpty()) {
			result = true;
		  }
		}
	  }
	}
	
	return result;
  }
  
}
