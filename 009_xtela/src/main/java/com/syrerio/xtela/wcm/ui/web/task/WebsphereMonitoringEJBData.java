/*
 * Holds the settings of three WebSphere EJB monitors (alive count, method calls and method
 * response time) and the EJB and container names, as keyed values in the inherited UIParameters
 * store. setData copies values from a task's parameters, constraints and event priority list into
 * the bean, and populate copies them back the other way. Each monitor has five values: a threshold
 * from the constraints, an active flag and a rate from the parameters, and violation and recovery
 * priorities from the priority list. A static block fills two shared maps, returned by
 * getValidators and getErrorMessages, keyed by the same constants.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>WebsphereMonitoringEJBData</code> class extends UIParameters and
 * implements IWorkflowData to capture the UI data pertaining to the Websphere
 * EJB monitors. These include three monitors: 1. the number of alive EJBs
 * 2. the number of method calls made on an EJB 3. the response time of
 * methods called on an EJB.
 * 
 * The method <code>setData</code> fills this bean from the task objects and
 * the method <code>populate</code> writes the bean values back into them.
 */
public class WebsphereMonitoringEJBData extends UIParameters implements
        IWorkflowData, IWorkflowHTTPConstants {

    /**
     * Keys under which the EJB monitor values are stored in this bean.
     */
    public static final String EJB = "EJB";
    public static final String CONTAINER = "CONTAINER";
    
    /**
     * The bare monitor key holds the threshold from the constraints object, _ACTIVE and _RATE come
     * from the parameters, and _VIOLATION and _RECOVERY come from the event priority list.
     */
    public static final String EJBALIVENUM = "EJBALIVENUM";
    public static final String EJBALIVENUM_ACTIVE = "EJBALIVENUM_ACTIVE";
    public static final String EJBALIVENUM_VIOLATION = "EJBALIVENUM_VIOLATION";
    public static final String EJBALIVENUM_RECOVERY = "EJBALIVENUM_RECOVERY";
    public static final String EJBALIVENUM_RATE = "EJBALIVENUM_RATE";
    
    public static final String EJBMETHODCALLS = "EJBMETHODCALLS";
    public static final String EJBMETHODCALLS_ACTIVE = "EJBMETHODCALLS_ACTIVE";
    public static final String EJBMETHODCALLS_VIOLATION = "EJBMETHODCALLS_VIOLATION";
    public static final String EJBMETHODCALLS_RECOVERY = "EJBMETHODCALLS_RECOVERY";
    public static final String EJBMETHODCALLS_RATE = "EJBMETHODCALLS_RATE";
    
    public static final String EJBMETHODRESPTIME = "EJBMETHODRESPTIME";
    public static final String EJBMETHODRESPTIME_ACTIVE = "EJBMETHODRESPTIME_ACTIVE";
    public static final String EJBMETHODRESPTIME_VIOLATION = "EJBMETHODRESPTIME_VIOLATION";
    public static final String EJBMETHODRESPTIME_RECOVERY = "EJBMETHODRESPTIME_RECOVERY";
    public static final String EJBMETHODRESPTIME_RATE = "EJBMETHODRESPTIME_RATE";
   
	 /*
	 * Maps each input to the validator bean that is to be used
	 * to validate the data entered from the UI.
	 * It is filled by the static clause below.
	 */
	private static final Map validatorMap = new HashMap();
	
	/*
     * Maps to the message catalog number for the error message for each value
     * in the validatorMap. It is filled by the static clause below.
     */
	private static final Map errorKeysMap = new HashMap();
	
	/**
	 * Returns true if at least one of the EJB monitors is active.
	 */
	public boolean isAnyMonitorActive()
	{
		// Checks the same three flags that the static block places in activeList for the EJB and
		// CONTAINER validators.
		return ( getBoolean(EJBALIVENUM_ACTIVE )
			||getBoolean(EJBMETHODCALLS_ACTIVE)
			||getBoolean(EJBMETHODRESPTIME_ACTIVE));
		
	}

	/**
	 * The constructor initializes the EJB and CONTAINER fields with the
	 * wildcard monitor instance.
	 */
	public WebsphereMonitoringEJBData() {
		super();
		// The wildcard defaults stay only until setData runs with non-null inputs, which
		// overwrites both names with the values from the parameters.
		setString(CONTAINER, "*");
		setString(EJB, "*");
		clearErrorKeys();
	}

	  public void setData(Task task)
  {
    // The casts throw ClassCastException unless the task is a WebsphereMonitoringAbstractTask
    // whose parameters and constraints are the WebSphere monitoring types.
    this.setData((WebsphereMonitoringTaskParameters)task.getParameters(), 
      (WebsphereMonitoringTaskConstraints)((WebsphereMonitoringAbstractTask)task).getTaskConstraints(), 
      task.getEventPriorityList());
  }

  /**
   * Fills the bean from the three task objects; int thresholds and priorities go in with setInt,
   * and rates and the response-time threshold go in with setLong.
   */
  public void setData(WebsphereMonitoringTaskParameters parameters, WebsphereMonitoringTaskConstraints constraints, EventPriorityList priorityList)
  {
    // If any of the three arguments is null, nothing is copied and the bean keeps its current
    // values.
    if(parameters != null && constraints != null && priorityList != null)
    {
      // The job UUID is stored under a literal key, and populate never writes it back.
      this.setString("jobUUID", parameters.getUUID());
      
      this.setString(EJB, parameters.getEJB());
      this.setString(CONTAINER, parameters.getContainer());
      
      // A negative threshold is not stored, so the bean keeps whatever value the key already had;
      // for example, -1 leaves EJBALIVENUM unchanged.
      int i = constraints.getEJBAliveNumConstraint();
      if (i >= 0)
        this.setInt(EJBALIVENUM, i);
      this.setBoolean(EJBALIVENUM_ACTIVE, parameters.isEJBAliveNumMonitorActive());
      this.setLong(EJBALIVENUM_RATE, parameters.getEJBAliveNumRate());
      this.setInt(EJBALIVENUM_VIOLATION, priorityList.getWAS_WS_EJBAN_UPPERVIOLATION());
      this.setInt(EJBALIVENUM_RECOVERY, priorityList.getWAS_WS_EJBAN_RECOVERY());
      
      i = constraints.getEJBMethodCallsConstraint();
      if (i >= 0)
        this.setInt(EJBMETHODCALLS, i);
      this.setBoolean(EJBMETHODCALLS_ACTIVE, parameters.isEJBMethodCallsMonitorActive());
      this.setLong(EJBMETHODCALLS_RATE, parameters.getEJBMethodCallsRate());
      this.setInt(EJBMETHODCALLS_VIOLATION, priorityList.getWAS_WS_EJBMC_UPPERVIOLATION());
      this.setInt(EJBMETHODCALLS_RECOVERY, priorityList.getWAS_WS_EJBMC_RECOVERY());

      // The response-time threshold is a long, matching the long validator registered for
      // EJBMETHODRESPTIME.
      long l = constraints.getEJBMethodRespTimeConstraint();
      if (l >= 0)
        this.setLong(EJBMETHODRESPTIME, l);
      this.setBoolean(EJBMETHODRESPTIME_ACTIVE, parameters.isEJBMethodRespTimeMonitorActive());
      this.setLong(EJBMETHODRESPTIME_RATE, parameters.getEJBMethodRespTimeRate());
      this.setInt(EJBMETHODRESPTIME_VIOLATION, priorityList.getWAS_WS_EJBMRT_UPPERVIOLATION());
      this.setInt(EJBMETHODRESPTIME_RECOVERY, priorityList.getWAS_WS_EJBMRT_RECOVERY());
    }
  }
  
  public void populate(Task task)
  {
    this.populate((WebsphereMonitoringTaskParameters)task.getParameters(), 
      (WebsphereMonitoringTaskConstraints)((WebsphereMonitoringAbstractTask)task).getTaskConstraints(), 
      task.getEventPriorityList());
  }
  
  /**
   * Writes the bean back into the task objects in the reverse direction of setData, using the same
   * key-to-setter pairing.
   */
  public void populate(WebsphereMonitoringTaskParameters parameters, WebsphereMonitoringTaskConstraints constraints, EventPriorityList priorityList)
  {
    // If any argument is null, nothing is written, so callers must supply all three objects.
    if(parameters != null && constraints != null && priorityList != null)
    {
      parameters.setEJB(this.getString(EJB));
      parameters.setContainer(this.getString(CONTAINER));
      
      // Unlike setData, this writes each threshold without checking its sign.
      constraints.setEJBAliveNumConstraint(this.getInt(EJBALIVENUM));
      parameters.setEJBAliveNumRate(this.getLong(EJBALIVENUM_RATE));
      parameters.setEJBAliveNumMonitorActive(this.getBoolean(EJBALIVENUM_ACTIVE));
      priorityList.setWAS_WS_EJBAN_UPPERVIOLATION(this.getInt(EJBALIVENUM_VIOLATION));
      priorityList.setWAS_WS_EJBAN_RECOVERY(this.getInt(EJBALIVENUM_RECOVERY));

      constraints.setEJBMethodCallsConstraint(this.getInt(EJBMETHODCALLS));
      parameters.setEJBMethodCallsRate(this.getLong(EJBMETHODCALLS_RATE));
      parameters.setEJBMethodCallsMonitorActive(this.getBoolean(EJBMETHODCALLS_ACTIVE));
      priorityList.setWAS_WS_EJBMC_UPPERVIOLATION(this.getInt(EJBMETHODCALLS_VIOLATION));
      priorityList.setWAS_WS_EJBMC_RECOVERY(this.getInt(EJBMETHODCALLS_RECOVERY));
      
      constraints.setEJBMethodRespTimeConstraint(this.getLong(EJBMETHODRESPTIME));
      parameters.setEJBMethodRespTimeRate(this.getLong(EJBMETHODRESPTIME_RATE));
      parameters.setEJBMethodRespTimeMonitorActive(this.getBoolean(EJBMETHODRESPTIME_ACTIVE));
      priorityList.setWAS_WS_EJBMRT_UPPERVIOLATION(this.getInt(EJBMETHODRESPTIME_VIOLATION));
      priorityList.setWAS_WS_EJBMRT_RECOVERY(this.getInt(EJBMETHODRESPTIME_RECOVERY));
    }
  }
	
	/**
	 * Implements IWorkflowData
	 */
	public Map getValidators() 
	{
		// Returns the single static map shared by every instance, so a change made through it
		// affects all beans of this class.
		return validatorMap;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#getErrorMessages()
	 */
	public Map getErrorMessages() 
	{
		return errorKeysMap;
	} 
	
	static{
		// The three active-flag keys; the EJB and CONTAINER validators below both receive this
		// list along with a non-empty-string check.
		List activeList= Arrays.asList(new String []{
				EJBALIVENUM_ACTIVE,
				EJBMETHODCALLS_ACTIVE,
				EJBMETHODRESPTIME_ACTIVE});
	
		validatorMap.put(EJB, 
				new SomethingSetValidator(activeList,
						NonEmptyStringValidator.instance()));
		
		validatorMap.put(CONTAINER, 
				new SomethingSetValidator(activeList,
						NonEmptyStringValidator.instance()));

		// Thresholds use the non-zero monitor validators: int validators for the alive and
		// method-call counts and a long validator for response time, matching the setInt and
		// setLong calls in setData.
		validatorMap.put(EJBALIVENUM, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
		validatorMap.put(EJBMETHODCALLS, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
		validatorMap.put(EJBMETHODRESPTIME, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		
		// Message-catalog keys for the five validated inputs; each key here has a matching
		// validator entry above.
		errorKeysMap.put(EJB, "BWCUO9016I");
		errorKeysMap.put(CONTAINER, "BWCUO9014I");
		errorKeysMap.put(EJBALIVENUM, "BWCU09032I");
		errorKeysMap.put(EJBMETHODCALLS, "BWCU09033I");
		errorKeysMap.put(EJBMETHODRESPTIME, "BWCU09034I");
		
	}
}
