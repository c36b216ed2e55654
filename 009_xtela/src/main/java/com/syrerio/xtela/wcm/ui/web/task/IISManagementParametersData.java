package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.Map;

/**
 * Bean holding the start/stop operation of an IIS management job.
 *
 */
public class IISManagementParametersData extends ManagementParametersData {
  
  /**
   * Static and shared by every instance; nothing here adds entries.
   */
  private static final Map validatorMap = new HashMap();
  
  private static final Map errorKeysMap = new HashMap();
  
  public IISManagementParametersData() {
	super();
	// New beans default to a start job.
	setString("JOB_TYPE", "START");
  }
  
  public Map getValidators() {
    return validatorMap;
  }
    
  public Map getErrorMessages() {
	return errorKeysMap;
  }

  /**
   * Copy the operation from the parameters contained in the job.
   */
  public void setData(Task task) {
	if (task != null)
	  setData((IISManageTaskParameters)task.getParameters());
  }
  
  /**
   * Copy the operation from the given job parameters.
   */
  public void setData(IISManageTaskParameters jobParameters) {
	if (jobParameters != null) {
	  setOperation(jobParameters.getOperation());
	}
  }
  
  /**
   * Copy the operation to the given job parameters.
   */
  public void populate(IISManageTaskParameters jobParameters) {
	
	// If both flags are set, stop wins because it is written last; if neither is set, the
	// operation is left unchanged.
	if (isStartJob()) {
	  jobParameters.setOperation("IIS_START");
	}
	
	if (isStopJob()) {
	  jobParameters.setOperation("IIS_STOP");
	}
  }  
  
  /**
   * Copy the operation to the parameters contained in the job.
   */
  public void populate(Task task) {
	// Any failure, including a parameters object of another type, is logged and not rethrown.
	try {
	  if (task != null) {
		IISManageTaskParameters jobParameters = 
		  (IISManageTaskParameters) task.getParameters();
		// A task without parameters gets new ones, which are written back to it below.
		if (jobParameters == null)
	      jobParameters = new IISManageTaskParameters();
		populate(jobParameters);
		
		// set parameters into task
		task.setParameters(jobParameters);
	  }
	}
	catch (Exception  e) {	
	  if (LogService.isLogging) 
		LogService.exceptionMessage(
		  this,
		  "populate(Task)",
		  e,
		  "BWAUG0006E");
	}
  }

}
