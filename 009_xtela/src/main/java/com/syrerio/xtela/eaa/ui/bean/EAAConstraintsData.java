/*
 * Form bean for EAA response-time constraints and their event priorities, converting between the
 * UIParameters map and the task objects. setData(Task) clears the map and refills it from the
 * task's parameters, constraints and event priority list. populate(Task) attaches fresh constraint
 * and priority objects to the task and fills them from the map. Times appear in seconds in the map
 * and in milliseconds in the task objects, and a stored time of zero or less appears as a blank
 * field. The three time fields are checked as positive doubles through static validator and
 * error-key maps that every instance shares.
 */
package com.syrerio.xtela.eaa.ui.bean;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.ui.util.DoubleRangeValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
  * The parameters used in setting the constraints for the EAA task.
  */
public class EAAConstraintsData extends UIParameters implements IWorkflowData {

		// Task Parameters
	public static final String SERVICETIMEONLY = "SERVICETIMEONLY";
	/**
	 * Each constant is a map key. The VIOLATION and RECOVERY keys hold int event priorities, and
	 * the other three hold times in seconds.
	 */
	public static final String RENDERTIME = "RENDERTIME";
	public static final String RENDERTIMEVIOLATION = "RENDERTIMEVIOLATION";
	public static final String RENDERTIMERECOVERY = "RENDERTIMERECOVERY";
	public static final String SERVICETIME = "SERVICETIME";
	public static final String SERVICETIMEVIOLATION = "SERVICETIMEVIOLATION";
	public static final String SERVICETIMERECOVERY = "SERVICETIMERECOVERY";
	public static final String ROUNDTRIPTIME = "ROUNDTRIPTIME";
	public static final String ROUNDTRIPTIMEVIOLATION = "ROUNDTRIPTIMEVIOLATION";
	public static final String ROUNDTRIPTIMERECOVERY = "ROUNDTRIPTIMERECOVERY";
		
	/**
	 * Lists the three time keys, which are also the only keys given validators and error keys
	 * below.
	 */
	private static final List validatedConstraints = new Vector();
	private static final Map validatorMap = new HashMap();
	private static final Map errorKeysMap = new HashMap();
		
	static {
		validatedConstraints.add( RENDERTIME );
		validatedConstraints.add( SERVICETIME );
		validatedConstraints.add( ROUNDTRIPTIME );
		
		// Only the time fields are validated; the priority ints and SERVICETIMEONLY have no
		// validator.
		validatorMap.put( RENDERTIME, DoubleRangeValidator.POSITIVE_DOUBLE_VALIDATOR );
		validatorMap.put( SERVICETIME, DoubleRangeValidator.POSITIVE_DOUBLE_VALIDATOR );
		validatorMap.put( ROUNDTRIPTIME, DoubleRangeValidator.POSITIVE_DOUBLE_VALIDATOR );
		
		// error message keys used when a parameter does not pass validation
		errorKeysMap.put(RENDERTIME,"BWMUQ9004I");
		errorKeysMap.put(SERVICETIME,"BWMUQ9003I");
		errorKeysMap.put(ROUNDTRIPTIME,"BWMUQ9005I");
	}

	/*********************************************************************************/
	//  Core Methods Required to Implement IWorkflowData interfaces
	/*********************************************************************************/

	public Map getValidators() {
		// Returns the shared static map itself, so a change made through it affects every
		// instance.
		return validatorMap;
	}
	
	public Map getErrorMessages() {
		return errorKeysMap;
	}
	
	public void setData(Task task) {
		// The task must be an EAAAbstractTask whose parameters are EAATaskParameters; otherwise
		// the casts throw ClassCastException.
		this.setData(
				(EAATaskParameters)task.getParameters(),
				(EAATaskConstraints)((EAAAbstractTask)task).getTaskConstraints(),
				task.getEventPriorityList());
	}
    
	public void populate(Task task) {
		// The new objects exist before the try, so when attaching fails the error is only logged.
		// Both objects are still filled from the map, but the task may not hold them.
		EAATaskConstraints constraints = new EAATaskConstraints();
		EventPriorityList epl = new EventPriorityList();
		try {
			((ConstrainedTask)task).setTaskConstraints(constraints);
			task.setEventPriorityList(epl);
		} catch (Exception e) {
			if(LogService.isLogging) LogService.exceptionMessage(this,
			"populate(Task task)", e, "BWAUG0007E");
		}
		this.populate(constraints);
		this.populate(epl);
	}
	/*********************************************************************************/
	
	
    /**
      * Refreshes the parameter map given job constraints.
      */
    public void setData(EAATaskConstraints constraints) {
    	if(constraints == null)
    		constraints = new EAATaskConstraints();
    	super.setString("jobUUID", ((TaskConstraints)constraints).getUUID());
    	// Example: a stored 2500 ms shows as 2.5, while 0 or a negative value shows as "".
    	double rt = constraints.getRenderTimeConstraint();
    	if(rt > 0.0)
    		super.setDouble(RENDERTIME,rt/1000);
    	else
    		super.setString(RENDERTIME,"");
    	double st = constraints.getServiceTimeConstraint();
    	if(st > 0.0)
    		super.setDouble(SERVICETIME,st/1000);
    	else
    		super.setString(SERVICETIME,"");
    	double tt = constraints.getRoundTripTimeConstraint();
    	if(tt > 0.0)
    		super.setDouble(ROUNDTRIPTIME,tt/1000);
    	else
    		super.setString(ROUNDTRIPTIME,"");
    }
    
    /**
      * Refreshes the parameter map given job parameters.
      */
    public void setData(EAATaskParameters parameters) {
    	// A null argument takes the flag from a default EAATaskParameters object.
    	if(parameters == null)
    		parameters = new EAATaskParameters();
    	super.setBoolean(SERVICETIMEONLY,parameters.isServiceTimeOnly());
    }
    
    /**
      *	Refreshes the parameter map given the EventPriorityList.
      */    
    public void setData(EventPriorityList epl) {
    	// With a null list the priority keys are not set, and after the clear in the
    	// three-argument setData they are absent altogether.
    	if(epl != null) {
	    	super.setInt(RENDERTIMEVIOLATION, epl.getQOSPDTVIOLATION());
	    	super.setInt(RENDERTIMERECOVERY, epl.getQOSPDTRECOVERY());
	    	super.setInt(SERVICETIMEVIOLATION, epl.getQOSSTVIOLATION());
	    	super.setInt(SERVICETIMERECOVERY, epl.getQOSSTRECOVERY());
	    	super.setInt(ROUNDTRIPTIMEVIOLATION, epl.getQOSRTTVIOLATION());
	    	super.setInt(ROUNDTRIPTIMERECOVERY, epl.getQOSRTTRECOVERY());
    	}
    }
    
    /**
      *	Refreshes the UIParameters given EAA specific Job objects.
      */    
    public void setData(EAATaskParameters parameters, EAATaskConstraints constraints,
    		EventPriorityList epl) {
		// Clearing first drops any key left over from an earlier job, so old values cannot mix
		// with the new ones.
		super.getMap().clear();
    	this.setData(parameters);
    	this.setData(constraints);
    	this.setData(epl);
    }

	/**
	  *	Get the constraints from the map and populate the object with them.
	  */	
	public void populate(EAATaskConstraints constraints) {
		if(constraints != null) {
			Double tmpDouble = null;
			// Example: 2.5 seconds becomes 2500.0 and is stored as 2500 ms. longValue truncates,
			// so 1.2345 becomes 1234.5 and then 1234.
			double rt = super.getDouble(RENDERTIME)*1000;
			tmpDouble = new Double(rt);
			constraints.setRenderTimeConstraint(tmpDouble.longValue());
			double st = super.getDouble(SERVICETIME)*1000;
			tmpDouble = new Double(st);
			constraints.setServiceTimeConstraint(tmpDouble.longValue());
			double tt = super.getDouble(ROUNDTRIPTIME)*1000;
			tmpDouble = new Double(tt);
			constraints.setRoundTripTimeConstraint(tmpDouble.longValue());
		}
	}
	
	public void populate(EventPriorityList epl) {
		if(epl != null) {
			// The reverse of setData(EventPriorityList), using the same pairing of keys to list
			// fields.
			epl.setQOSPDTVIOLATION(super.getInt(RENDERTIMEVIOLATION));
			epl.setQOSPDTRECOVERY(super.getInt(RENDERTIMERECOVERY));
			epl.setQOSSTVIOLATION(super.getInt(SERVICETIMEVIOLATION));
			epl.setQOSSTRECOVERY(super.getInt(SERVICETIMERECOVERY));
			epl.setQOSRTTVIOLATION(super.getInt(ROUNDTRIPTIMEVIOLATION));
			epl.setQOSRTTRECOVERY(super.getInt(ROUNDTRIPTIMERECOVERY));
		}
	}
	
}
