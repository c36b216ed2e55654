/*
 * Moves the settings of four ORB thread monitors between a WebSphere monitoring task and a web
 * form bean. setData copies each monitor's threshold, active flag, rate, and violation and
 * recovery priorities from the task parameters, constraints and event priority list into the
 * inherited keyed storage. populate copies them back the other way. The Task overloads cast the
 * task's parameters and constraints to the WebSphere types and delegate to the three-argument
 * overloads, which act only when all three objects are non-null. Two static maps, shared by every
 * instance, link the three threshold ids to validators and to message keys.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds ORB thread data for WebSphere monitors
 */

public class WebsphereMonitoringORBData extends UIParameters implements IWorkflowData, IWorkflowHTTPConstants
{
	// field ids
    public static final String ORBTHREADSAVGACTIVE = "ORBTHREADSAVGACTIVE";
    /**
     * The base id above keys the monitor's threshold, and these suffixed ids key its active flag,
     * violation and recovery priorities, and rate. The same five-id pattern repeats for the three
     * monitor groups below.
     */
    public static final String ORBTHREADSAVGACTIVE_ACTIVE = "ORBTHREADSAVGACTIVE_ACTIVE";
    public static final String ORBTHREADSAVGACTIVE_VIOLATION = "ORBTHREADSAVGACTIVE_VIOLATION";
    public static final String ORBTHREADSAVGACTIVE_RECOVERY = "ORBTHREADSAVGACTIVE_RECOVERY";
    public static final String ORBTHREADSAVGACTIVE_RATE = "ORBTHREADSAVGACTIVE_RATE";

    public static final String ORBTHREADSAVGNUM = "ORBTHREADSAVGNUM";
    public static final String ORBTHREADSAVGNUM_ACTIVE = "ORBTHREADSAVGNUM_ACTIVE";
    public static final String ORBTHREADSAVGNUM_VIOLATION = "ORBTHREADSAVGNUM_VIOLATION";
    public static final String ORBTHREADSAVGNUM_RECOVERY = "ORBTHREADSAVGNUM_RECOVERY";
    public static final String ORBTHREADSAVGNUM_RATE = "ORBTHREADSAVGNUM_RATE";

    /**
     * setData and populate never read or write a threshold for this group, so it has no entry in
     * the validator or error key maps.
     */
    public static final String ORBTHREADSCREATED = "ORBTHREADSCREATED";
    public static final String ORBTHREADSCREATED_ACTIVE = "ORBTHREADSCREATED_ACTIVE";
    public static final String ORBTHREADSCREATED_VIOLATION = "ORBTHREADSCREATED_VIOLATION";
    public static final String ORBTHREADSCREATED_RECOVERY = "ORBTHREADSCREATED_RECOVERY";
    public static final String ORBTHREADSCREATED_RATE = "ORBTHREADSCREATED_RATE";

    public static final String ORBTHREADSPERCENTMAX = "ORBTHREADSPERCENTMAX";
    public static final String ORBTHREADSPERCENTMAX_ACTIVE = "ORBTHREADSPERCENTMAX_ACTIVE";
    public static final String ORBTHREADSPERCENTMAX_VIOLATION = "ORBTHREADSPERCENTMAX_VIOLATION";
    public static final String ORBTHREADSPERCENTMAX_RECOVERY = "ORBTHREADSPERCENTMAX_RECOVERY";
    public static final String ORBTHREADSPERCENTMAX_RATE = "ORBTHREADSPERCENTMAX_RATE";


    /**
     * getValidators and getErrorMessages return these same map objects, so any change made through
     * them is seen by every instance of the bean.
     */
    private static final Map validatorMap = new HashMap();
    private static final Map errorKeysMap = new HashMap();

    static
    {
        // Only the three threshold ids get validators: the percentage threshold uses a percentage
        // validator and the two thread-count thresholds use the integer one.
        validatorMap.put(ORBTHREADSAVGACTIVE, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(ORBTHREADSAVGNUM, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(ORBTHREADSPERCENTMAX, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);

        // These use the same three keys as validatorMap, so each validated field has a matching
        // message key.
        errorKeysMap.put(ORBTHREADSAVGACTIVE, "BWCU09037I");
        errorKeysMap.put(ORBTHREADSAVGNUM, "BWCU09036I");
        errorKeysMap.put(ORBTHREADSPERCENTMAX, "BWCU09035I");
    }

   /**
    * was any of the monitors active
    *
    * @return boolean   returns true if any monitor is active
    **/

	public boolean isAnyMonitorActive()
	{
       // True when at least one of the four _ACTIVE flags is set; evaluation stops at the first
       // true flag.
       return (getBoolean(ORBTHREADSAVGACTIVE_ACTIVE) || getBoolean(ORBTHREADSAVGNUM_ACTIVE) || getBoolean(ORBTHREADSCREATED_ACTIVE) || getBoolean(ORBTHREADSPERCENTMAX_ACTIVE));
    }

    /**
     * Creates an empty bean with no error keys.
     */
    public WebsphereMonitoringORBData()
    {

        super();
        // Ensures a newly built bean has no error keys.
        clearErrorKeys();

    }

    /**
     * Writes the attributes to the internal maps used to populate the view.
     * @param task the task holding the data
     */
    public void setData(Task task)
    {
        // Throws ClassCastException if the task is not a WebsphereMonitoringAbstractTask or its
        // parameters or constraints are not the WebSphere types.
        setData((WebsphereMonitoringTaskParameters) task.getParameters(),
        		(WebsphereMonitoringTaskConstraints)((WebsphereMonitoringAbstractTask)task).getTaskConstraints(),
        		task.getEventPriorityList());
    }

	/**
	 * Writes the attributes to the internal maps used to populate the view.
	 * @param params the task parameters
	 * @param constraints the task constraints
	 * @param severities the event priority list
	 */
    public void setData(WebsphereMonitoringTaskParameters params,
    					WebsphereMonitoringTaskConstraints constraints,
    					EventPriorityList severities)
    {
    	// If any of the three objects is null, nothing is written and the bean keeps its earlier
    	// values.
    	if ((params != null) && (constraints != null) && (severities != null))
    	{
    		// Records the task's UUID next to the monitor fields under a plain string key, not one
    		// of the id constants.
    		setString("jobUUID", params.getUUID());

			/**
			 * The ORB thread data is either orbActiveAvg, orbThreadsAvgNum, orbThreadsCreated, orbThreadsPercentMax
			 * These fields contain the data for the ORB thread monitors.
			 */

			int orbActiveAvg = constraints.getORBThreadsAvgActiveConstraint();
			// A negative threshold is not copied. For example, -1 leaves ORBTHREADSAVGACTIVE at
			// whatever value it held before, while the flag, rate and priorities below are still
			// copied.
			if (orbActiveAvg >= 0)
			{
				setInt(ORBTHREADSAVGACTIVE, orbActiveAvg);
			}
			setBoolean(ORBTHREADSAVGACTIVE_ACTIVE, params.isORBThreadsAvgMonitorActive());
			// Rates are stored as long values, while thresholds and priorities are stored as int
			// values.
			setLong(ORBTHREADSAVGACTIVE_RATE, params.getORBThreadsAvgMonitorActiveRate());
			setInt(ORBTHREADSAVGACTIVE_VIOLATION, severities.getWAS_WS_ORBTAA_UPPERVIOLATION());
			setInt(ORBTHREADSAVGACTIVE_RECOVERY, severities.getWAS_WS_ORBTAA_RECOVERY());

			int orbThreadsAvgNum = constraints.getORBThreadsAvgNumConstraint();
			// The same non-negative rule as for the average-active threshold.
			if (orbThreadsAvgNum >= 0)
			{
				setInt(ORBTHREADSAVGNUM, orbThreadsAvgNum);
			}
			setBoolean(ORBTHREADSAVGNUM_ACTIVE, params.isORBThreadsAvgNumMonitorActive());
			setLong(ORBTHREADSAVGNUM_RATE, params.getORBThreadsAvgNumRate());
			setInt(ORBTHREADSAVGNUM_VIOLATION, severities.getWAS_WS_ORBTAN_UPPERVIOLATION());
			setInt(ORBTHREADSAVGNUM_RECOVERY, severities.getWAS_WS_ORBTAN_RECOVERY());

			// orbThreadsCreated has no constraints on it
			setBoolean(ORBTHREADSCREATED_ACTIVE, params.isORBThreadsCreatedMonitorActive());
			// Without a threshold, this monitor copies only its flag, rate and two priorities.
			setLong(ORBTHREADSCREATED_RATE, params.getORBThreadsCreatedRate());
			setInt(ORBTHREADSCREATED_VIOLATION, severities.getWAS_WS_ORBTC_UPPERVIOLATION());
			setInt(ORBTHREADSCREATED_RECOVERY, severities.getWAS_WS_ORBTC_RECOVERY());

			int orbThreadsPercentMax = constraints.getORBThreadsPercentMaxConstraint();
			// The same non-negative rule applies to the percentage threshold.
			if (orbThreadsPercentMax >= 0)
			{
				setInt(ORBTHREADSPERCENTMAX, orbThreadsPercentMax);
			}
			setBoolean(ORBTHREADSPERCENTMAX_ACTIVE, params.isORBThreadsPercentMaxMonitorActive());
			setLong(ORBTHREADSPERCENTMAX_RATE, params.getORBThreadsPercentMaxRate());
			setInt(ORBTHREADSPERCENTMAX_VIOLATION, severities.getWAS_WS_ORBTPM_UPPERVIOLATION());
			setInt(ORBTHREADSPERCENTMAX_RECOVERY, severities.getWAS_WS_ORBTPM_RECOVERY());
    	}
    }

    /**
     * Populates the task object from the form.
     * @param task the task to fill
     */
    public void populate(Task task)
    {
        populate((WebsphereMonitoringTaskParameters) task.getParameters(),
        		(WebsphereMonitoringTaskConstraints)((WebsphereMonitoringAbstractTask)task).getTaskConstraints(),
        		task.getEventPriorityList());
    }

    /**
     * Populates the task objects from the form.
     * @param params the task parameters
     * @param constraints the task constraints
     * @param severities the event priority list
     */
    public void populate(WebsphereMonitoringTaskParameters params, WebsphereMonitoringTaskConstraints constraints, EventPriorityList severities)
    {
    	// As in setData, a null argument makes the whole method a no-op, so the task objects are
    	// left unchanged.
    	if ((params != null) && (constraints != null) && (severities != null))
    	{
    		/**
			 * The ORB thread data is either orbActiveAvg, orbThreadsAvgNum, orbThreadsCreated, orbThreadsPercentMax
			 * These fields contain the data for the ORB thread monitors.
			 */
			constraints.setORBThreadsAvgActiveConstraint(getInt(ORBTHREADSAVGACTIVE));
			// The threshold above is written back without the non-negative check that setData
			// applies, so whatever getInt returns for the field goes into the constraints.
			params.setORBThreadsAvgMonitorActiveRate(getLong(ORBTHREADSAVGACTIVE_RATE));
			params.setORBThreadsAvgMonitorActive(getBoolean(ORBTHREADSAVGACTIVE_ACTIVE));
			severities.setWAS_WS_ORBTAA_UPPERVIOLATION(getInt(ORBTHREADSAVGACTIVE_VIOLATION));
			severities.setWAS_WS_ORBTAA_RECOVERY(getInt(ORBTHREADSAVGACTIVE_RECOVERY));

			// This threshold is also copied without a range check.
			constraints.setORBThreadsAvgNumConstraint(getInt(ORBTHREADSAVGNUM));
			params.setORBThreadsAvgNumRate(getLong(ORBTHREADSAVGNUM_RATE));
			params.setORBThreadsAvgNumMonitorActive(getBoolean(ORBTHREADSAVGNUM_ACTIVE));
			severities.setWAS_WS_ORBTAN_UPPERVIOLATION(getInt(ORBTHREADSAVGNUM_VIOLATION));
			severities.setWAS_WS_ORBTAN_RECOVERY(getInt(ORBTHREADSAVGNUM_RECOVERY));

			// orbThreadsCreated has no constraints on it
			params.setORBThreadsCreatedRate(getLong(ORBTHREADSCREATED_RATE));
			// This group has no constraint setter, so only the parameters and priorities change.
			params.setORBThreadsCreatedMonitorActive(getBoolean(ORBTHREADSCREATED_ACTIVE));
			severities.setWAS_WS_ORBTC_UPPERVIOLATION(getInt(ORBTHREADSCREATED_VIOLATION));
			severities.setWAS_WS_ORBTC_RECOVERY(getInt(ORBTHREADSCREATED_RECOVERY));

			// The percentage threshold is also written back unconditionally.
			constraints.setORBThreadsPercentMaxConstraint(getInt(ORBTHREADSPERCENTMAX));
			params.setORBThreadsPercentMaxRate(getLong(ORBTHREADSPERCENTMAX_RATE));
			params.setORBThreadsPercentMaxMonitorActive(getBoolean(ORBTHREADSPERCENTMAX_ACTIVE));
			severities.setWAS_WS_ORBTPM_UPPERVIOLATION(getInt(ORBTHREADSPERCENTMAX_VIOLATION));
			severities.setWAS_WS_ORBTPM_RECOVERY(getInt(ORBTHREADSPERCENTMAX_RECOVERY));
    	}
    }

    /**
     * Returns the shared static validator map keyed by threshold id.
     */
    public Map getValidators()
    {
        return validatorMap;
    }

    /**
     * Returns the shared static map of message keys, keyed by the same ids as the validators.
     */
    public Map getErrorMessages()
    {
        return errorKeysMap;
    }
}
