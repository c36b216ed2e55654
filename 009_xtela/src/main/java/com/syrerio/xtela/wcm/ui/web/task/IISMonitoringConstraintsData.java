/*
 * Carries the settings of an IIS monitoring task between the task model and the keyed value store
 * inherited from UIParameters. setData reads a task's parameters, constraints and event priority
 * list and writes them under the string keys defined below. populate does the reverse, reading
 * those keys and passing each value to the matching setter on the same three objects. Both do
 * nothing when any of the three objects is null. Each metric uses a family of keys for its active
 * flag, sampling rate, threshold, and recovery and violation priorities, though only some metrics
 * carry all of them. Two static maps, shared by every instance, give the validators and error
 * message keys for the URL and the five threshold fields.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.util.URLValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every value lives in the inherited UIParameters store under one of the key constants below; the
 * class declares no instance fields of its own, so all state goes through setString, setLong,
 * setInt and setBoolean and their getters.
 */
public class IISMonitoringConstraintsData 
    extends UIParameters implements IWorkflowData, IWorkflowHTTPConstants
{

    /**
     * Key for the availability URL, read and written through getURLToCheckAvailability and
     * setURLToCheckAvailability, and one of the six keys that has both a validator and an error
     * message key.
     */
    public static final String URL_FOR_AVAILABILITY = "URL_FOR_AVAILABILITY";
    
    public static final String WEB_SERVER_AVAILABILITY_VIOLATION =
        "WEB_SERVER_AVAILABILITY_VIOLATION";
    public static final String WEB_SERVER_AVAILABILITY_RECOVERY =
        "WEB_SERVER_AVAILABILITY_RECOVERY";
    public static final String WEB_SERVER_AVAILABILITY_SAMPLING_RATE =
        "WEB_SERVER_AVAILABILITY_SAMPLING_RATE";
    
    /**
     * Holds the text "true" or "false" mirroring the web server status constraint: setData turns
     * "Running" into "true" and "" into "false", and populate turns them back.
     */
    public static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    
    public static final String WEB_SERVER_STATUS = "WEB_SERVER_STATUS";
    public static final String WEB_SERVER_STATUS_ACTIVE =
        "WEB_SERVER_STATUS_ACTIVE";
    public static final String WEB_SERVER_STATUS_VIOLATION =
        "WEB_SERVER_STATUS_VIOLATION";
    public static final String WEB_SERVER_STATUS_RECOVERY =
        "WEB_SERVER_STATUS_RECOVERY";
    public static final String WEB_SERVER_STATUS_RATE =
        "WEB_SERVER_STATUS_RATE";
    
    public static final String HIT_COUNT = "HIT_COUNT";
    public static final String HIT_COUNT_ACTIVE = "HIT_COUNT_ACTIVE";
    public static final String HIT_COUNT_VIOLATION = "HIT_COUNT_VIOLATION";
    public static final String HIT_COUNT_RECOVERY = "HIT_COUNT_RECOVERY";
    public static final String HIT_COUNT_RATE = "HIT_COUNT_RATE";
    
    public static final String FAILED_PAGES = "FAILED_PAGES";
    public static final String FAILED_PAGES_ACTIVE = "FAILED_PAGES_ACTIVE";
    public static final String FAILED_PAGES_VIOLATION =
        "FAILED_PAGES_VIOLATION";
    public static final String FAILED_PAGES_RECOVERY =
        "FAILED_PAGES_RECOVERY";
    public static final String FAILED_PAGES_RATE = "FAILED_PAGES_RATE";
    
    /**
     * The LOGIN_COUNT keys are copied to and from the successful login count flag and sampling
     * rate of the task parameters.
     */
    public static final String LOGIN_COUNT = "LOGIN_COUNT";
    public static final String LOGIN_COUNT_ACTIVE = "LOGIN_COUNT_ACTIVE";
    public static final String LOGIN_COUNT_VIOLATION =
        "LOGIN_COUNT_VIOLATION";
    public static final String LOGIN_COUNT_RECOVERY =
        "LOGIN_COUNT_RECOVERY";
    public static final String LOGIN_COUNT_RATE = "LOGIN_COUNT_RATE";
    
    public static final String FAILED_LOGIN_COUNT = "FAILED_LOGIN_COUNT";
    public static final String FAILED_LOGIN_COUNT_ACTIVE =
        "FAILED_LOGIN_COUNT_ACTIVE";
    public static final String FAILED_LOGIN_COUNT_VIOLATION =
        "FAILED_LOGIN_COUNT_VIOLATION";
    public static final String FAILED_LOGIN_COUNT_RECOVERY =
        "FAILED_LOGIN_COUNT_RECOVERY";
    public static final String FAILED_LOGIN_COUNT_RATE =
        "FAILED_LOGIN_COUNT_RATE";
    
    public static final String CURRENT_ANONYMOUS_CONNECTIONS =
        "CURRENT_ANONYMOUS_CONNECTIONS";
    public static final String CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE =
        "CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE";
    /**
     * The key text here is CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE_VIOLATION rather than the
     * constant's own name; setData and populate both go through this constant, so the value
     * written and the value read back stay paired.
     */
    public static final String CURRENT_ANONYMOUS_CONNECTIONS_VIOLATION =
        "CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE_VIOLATION";
    public static final String CURRENT_ANONYMOUS_CONNECTIONS_RECOVERY =
        "CURRENT_ANONYMOUS_CONNECTIONS_RECOVERY";
    public static final String CURRENT_ANONYMOUS_CONNECTIONS_RATE =
        "CURRENT_ANONYMOUS_CONNECTIONS_RATE";
    
    public static final String FAILED_CONNECTIONS_COUNT =
        "FAILED_CONNECTIONS_COUNT";
    public static final String FAILED_CONNECTIONS_COUNT_ACTIVE =
        "FAILED_CONNECTIONS_COUNT_ACTIVE";
    public static final String FAILED_CONNECTIONS_COUNT_VIOLATION =
        "FAILED_CONNECTIONS_COUNT_VIOLATION";
    public static final String FAILED_CONNECTIONS_COUNT_RECOVERY =
        "FAILED_CONNECTIONS_COUNT_RECOVERY";
    public static final String FAILED_CONNECTIONS_COUNT_RATE =
        "FAILED_CONNECTIONS_COUNT_RATE";
    
    public static final String BYTES_RECEIVED_PER_SEC =
        "BYTES_RECEIVED_PER_SEC";
    public static final String BYTES_RECEIVED_PER_SEC_ACTIVE =
        "BYTES_RECEIVED_PER_SEC_ACTIVE";
    public static final String BYTES_RECEIVED_PER_SEC_VIOLATION =
        "BYTES_RECEIVED_PER_SEC_VIOLATION";
    public static final String BYTES_RECEIVED_PER_SEC_RECOVERY =
        "BYTES_RECEIVED_PER_SEC_RECOVERY";
    public static final String BYTES_RECEIVED_PER_SEC_RATE =
        "BYTES_RECEIVED_PER_SEC_RATE";
    
    public static final String BYTES_SENT_PER_SEC =
        "BYTES_SENT_PER_SEC";
    public static final String BYTES_SENT_PER_SEC_ACTIVE =
        "BYTES_SENT_PER_SEC_ACTIVE";
    public static final String BYTES_SENT_PER_SEC_VIOLATION =
        "BYTES_SENT_PER_SEC_VIOLATION";
    public static final String BYTES_SENT_PER_SEC_RECOVERY =
        "BYTES_SENT_PER_SEC_RECOVERY";
    public static final String BYTES_SENT_PER_SEC_RATE =
        "BYTES_SENT_PER_SEC_RATE";
    
    /**
     * The only threshold whose validator is MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO; the other four
     * thresholds use the int validator.
     */
    public static final String PERCENTAGE_CACHE_HITS =
        "PERCENTAGE_CACHE_HITS";
    public static final String PERCENTAGE_CACHE_HITS_ACTIVE =
        "PERCENTAGE_CACHE_HITS_ACTIVE";
    public static final String PERCENTAGE_CACHE_HITS_VIOLATION =
        "PERCENTAGE_CACHE_HITS_VIOLATION";
    public static final String PERCENTAGE_CACHE_HITS_RECOVERY =
        "PERCENTAGE_CACHE_HITS_RECOVERY";
    public static final String PERCENTAGE_CACHE_HITS_RATE =
        "PERCENTAGE_CACHE_HITS_RATE";
    
    public static final String REQUESTS_PER_SEC =
        "REQUESTS_PER_SEC";
    public static final String REQUESTS_PER_SEC_ACTIVE =
        "REQUESTS_PER_SEC_ACTIVE";
    public static final String REQUESTS_PER_SEC_VIOLATION =
        "REQUESTS_PER_SEC_VIOLATION";
    public static final String REQUESTS_PER_SEC_RECOVERY =
        "REQUESTS_PER_SEC_RECOVERY";
    public static final String REQUESTS_PER_SEC_RATE =
        "REQUESTS_PER_SEC_RATE";
    
    public static final String SERVER_FAILURES_COUNT =
        "SERVER_FAILURES_COUNT";
    public static final String SERVER_FAILURES_COUNT_ACTIVE =
        "SERVER_FAILURES_COUNT_ACTIVE";
    public static final String SERVER_FAILURES_COUNT_VIOLATION =
        "SERVER_FAILURES_COUNT_VIOLATION";
    public static final String SERVER_FAILURES_COUNT_RECOVERY =
        "SERVER_FAILURES_COUNT_RECOVERY";
    public static final String SERVER_FAILURES_COUNT_RATE =
        "SERVER_FAILURES_COUNT_RATE";
    
    /**
     * Maps a field key to the validator for its value and is handed out by getValidators. Only the
     * URL key and the five threshold keys get entries, so the active flags, sampling rates and
     * priorities have no validator in this map.
     */
    private static final Map validatorMap = new HashMap();
    static
    {
        /*
         * Add the validator for the url for availability.
         */
        List urlForAvailabilityList = 
            Arrays.asList(new String[]{ IISMonitoringConstraintsData.URL_FOR_AVAILABILITY });
        // The URL check is built from a one-element list holding the URL key together with the
        // shared URLValidator instance.
        SomethingSetValidator urlForAvailabilityValidator = 
            new SomethingSetValidator(urlForAvailabilityList, URLValidator.instance());
        validatorMap.put(IISMonitoringConstraintsData.URL_FOR_AVAILABILITY, urlForAvailabilityValidator);
    	
    	/*
    	 * Add the remaining validators.
    	 */
          validatorMap.put(CURRENT_ANONYMOUS_CONNECTIONS, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
          // The anonymous connections, bytes received, bytes sent and requests per second
          // thresholds all share the single MONITOR_INT_VALIDATOR_NON_ZERO field of
          // IntRangeWithDisallowedValuesValidator.
          validatorMap.put(BYTES_RECEIVED_PER_SEC, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
          validatorMap.put(BYTES_SENT_PER_SEC, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
          validatorMap.put(PERCENTAGE_CACHE_HITS, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
          validatorMap.put(REQUESTS_PER_SEC, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);   
    }
    
    private static final Map errorKeysMap; 
    /**
     * Filled with the same six keys as validatorMap, each paired with a message key that is passed
     * on as is by getErrorMessages and never parsed here.
     */
    static
    {
        errorKeysMap = new HashMap();
        errorKeysMap.put(URL_FOR_AVAILABILITY,"BWCUO9018I");
        errorKeysMap.put(CURRENT_ANONYMOUS_CONNECTIONS,"BWCU09065I");   
        errorKeysMap.put(BYTES_RECEIVED_PER_SEC,"BWCU09066I");   
        errorKeysMap.put(BYTES_SENT_PER_SEC, "BWCU09067I");   
        errorKeysMap.put(PERCENTAGE_CACHE_HITS, "BWCU09068I");   
        errorKeysMap.put(REQUESTS_PER_SEC, "BWCU09069I");         
    }
    
    /**
     * There is no setup of its own; values arrive through setData or through the inherited
     * setters.
     */
    public IISMonitoringConstraintsData()
    {
        // nothing to be done here.
    }
    
    /**
     * Unpacks a task into the three objects the other overload needs. The task must be an
     * IISMonitoringAbstractTask whose parameters and constraints are the IIS types, or the casts
     * throw ClassCastException; a null task throws NullPointerException at the first call.
     */
    public void setData( Task task )
    {
        IISMonitoringTaskParameters parameters =
            (IISMonitoringTaskParameters)task.getParameters();
        IISMonitoringTaskConstraints constraints =
            (IISMonitoringTaskConstraints)((IISMonitoringAbstractTask)task).getTaskConstraints();
        EventPriorityList eventPriorityList =
            task.getEventPriorityList();
        
        setData( parameters, constraints, eventPriorityList );
    }
    
    /**
     * Copies task state into the keyed store. Threshold keys are written only for non-negative
     * values, so a negative threshold leaves whatever the key already held; sampling rates, active
     * flags and priorities are written for every call that passes the null check.
     */
    public void setData
        ( IISMonitoringTaskParameters parameters,
          IISMonitoringTaskConstraints constraints,
          EventPriorityList eventPriorityList )
    {
        // If any of the three inputs is null the method returns without writing anything, and the
        // caller gets no sign of it.
        if (parameters != null && 
        		constraints != null && 
        		eventPriorityList != null) {        	        	
	        this.setURLToCheckAvailability
	            ( parameters.getURLToCheckAvailability() );
	        
	        /*
	         * "Running" means the not-available check is enabled.
	         */
	        String not_available_key = 
	            constraints.getWebServerStatusConstraint();
	        // The status constraint must not be null, since equals is called on it. A value other
	        // than "Running" or "" leaves NOT_AVAILABLE as it was.
	        if (not_available_key.equals("Running")) {
	        	this.setString(NOT_AVAILABLE, "true");
	        } else if (not_available_key.equals("")) {
	        	this.setString(NOT_AVAILABLE, "false");
	        }    
	        
	        // The constraint is widened to long so it can go through setLong. The anonymous
	        // connection and cache hit thresholds stay int.
	        long bytesreceivedpersec= 
	          constraints.getBytesReceivedPerSecConstraint();
	        
	        // Example: a constraint of 500 is stored under BYTES_RECEIVED_PER_SEC, while -1 skips
	        // the write and the key keeps its earlier value; the rate, flag and priorities below
	        // are copied either way.
	        if (bytesreceivedpersec >= 0)
	        	this.setLong(BYTES_RECEIVED_PER_SEC, bytesreceivedpersec);
	        this.setLong(BYTES_RECEIVED_PER_SEC_RATE,
	            parameters.getBytesReceivedPerSecSamplingRate());
	        this.setBoolean(BYTES_RECEIVED_PER_SEC_ACTIVE,
	        		parameters.isBytesReceivedPerSecMonitorActive());
	        // The KBRS recovery and upper-violation entries of the event priority list become this
	        // metric's recovery and violation keys.
	        this.setInt(BYTES_RECEIVED_PER_SEC_RECOVERY,
	        	eventPriorityList.getWS_IIS_KBRS_RECOVERY());
	        this.setInt(BYTES_RECEIVED_PER_SEC_VIOLATION,
	        	eventPriorityList.getWS_IIS_KBRS_UPPERVIOLATION());
	        
	        long bytessentpersec= 
		          constraints.getBytesSentPerSecConstraint();
		        
		   // Bytes sent follows the same pattern as bytes received, taking its priorities from the
		   // KBSS entries.
		   if (bytessentpersec >= 0)
		        	this.setLong(BYTES_SENT_PER_SEC, bytessentpersec);
		       this.setLong(BYTES_SENT_PER_SEC_RATE,
		            parameters.getBytesSentPerSecSamplingRate());
		        this.setBoolean(BYTES_SENT_PER_SEC_ACTIVE,
		        		parameters.isBytesSentPerSecMonitorActive());
		        this.setInt(BYTES_SENT_PER_SEC_RECOVERY,
		        	eventPriorityList.getWS_IIS_KBSS_RECOVERY());
		        this.setInt(BYTES_SENT_PER_SEC_VIOLATION,
		        	eventPriorityList.getWS_IIS_KBSS_UPPERVIOLATION());	     
		        
		   int currentanoncons= 
		       constraints.getCurrentAnonymousConnectionsConstraint();
		   // Stored with setInt, and populate reads it back with getInt, so the type used for this
		   // key matches on both sides.
		   if (currentanoncons >= 0)
		        	this.setInt(CURRENT_ANONYMOUS_CONNECTIONS, currentanoncons);
	        this.setLong(CURRENT_ANONYMOUS_CONNECTIONS_RATE,
		            parameters.getCurrentAnonymousConnectionsSamplingRate());
		        this.setBoolean(CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE,
		        		parameters.isCurrentAnonymousConnectionsMonitorActive());
		        this.setInt(CURRENT_ANONYMOUS_CONNECTIONS_RECOVERY,
		        	eventPriorityList.getWS_IIS_CAC_RECOVERY());
		        this.setInt(CURRENT_ANONYMOUS_CONNECTIONS_VIOLATION,
		        	eventPriorityList.getWS_IIS_CAC_UPPERVIOLATION());	      
		        // The failed connections, failed login, failed pages, hit count and successful
		        // login monitors copy only their active flag and sampling rate; no threshold or
		        // priority is moved for them in either direction.
		        this.setBoolean(FAILED_CONNECTIONS_COUNT_ACTIVE, 
		        		parameters.isFailedConnectionsCountMonitorActive());
		        this.setLong(FAILED_CONNECTIONS_COUNT_RATE, 
		        		parameters.getFailedConnectionsCountSamplingRate());
		        this.setBoolean(FAILED_LOGIN_COUNT_ACTIVE, 
		        		parameters.isFailedLoginCountMonitorActive());
		        this.setLong(FAILED_LOGIN_COUNT_RATE, 
		        		parameters.getFailedLoginCountSamplingRate());
		        this.setBoolean(FAILED_PAGES_ACTIVE, 
		        		parameters.isFailedPagesMonitorActive());
		        this.setLong(FAILED_PAGES_RATE, 
		        		parameters.getFailedPagesSamplingRate());
		        this.setBoolean(HIT_COUNT_ACTIVE, 
		        		parameters.isHitCountMonitorActive());
		        this.setLong(HIT_COUNT_RATE, 
		        		parameters.getHitCountSamplingRate());
		        this.setBoolean(LOGIN_COUNT_ACTIVE, 
		        		parameters.isSuccessfulLoginCountMonitorActive());
		        this.setLong(LOGIN_COUNT_RATE, 
		        		parameters.getSuccessfulLoginCountSamplingRate());
	       int percentagecache= 
	    			     constraints.getPercentageCacheHitsConstraint();     
	       // The cache hit threshold is also stored as an int, and its recovery and violation keys
	       // come from the PCH priority entries.
	       if (percentagecache >= 0)  
		    this.setInt(PERCENTAGE_CACHE_HITS, percentagecache);
	       this.setLong(PERCENTAGE_CACHE_HITS_RATE, 
	    				parameters.getPercentageCacheHitsSamplingRate());	        
	       this.setBoolean(PERCENTAGE_CACHE_HITS_ACTIVE,
	    		parameters.isPercentageCacheHitsMonitorActive());
	       this.setInt(PERCENTAGE_CACHE_HITS_RECOVERY,
	        	eventPriorityList.getWS_IIS_PCH_RECOVERY());
	       this.setInt(PERCENTAGE_CACHE_HITS_VIOLATION,
	        	eventPriorityList.getWS_IIS_PCH_UPPERVIOLATION());
		   
		   long requestsPerSec=
		       constraints.getRequestsPerSecConstraint();
		   
		   // Requests per second follows the bytes pattern, with a long threshold and the RPS
		   // priority entries.
		   if(requestsPerSec >= 0)
			   this.setLong(REQUESTS_PER_SEC, requestsPerSec);
	       this.setLong(REQUESTS_PER_SEC_RATE, 
    				parameters.getRequestsPerSecSamplingRate());
	       this.setBoolean(REQUESTS_PER_SEC_ACTIVE,
	    		parameters.isRequestsPerSecMonitorActive());
	       this.setInt(REQUESTS_PER_SEC_RECOVERY,
	        	eventPriorityList.getWS_IIS_RPS_RECOVERY());
	       this.setInt(REQUESTS_PER_SEC_VIOLATION,
	        	eventPriorityList.getWS_IIS_RPS_UPPERVIOLATION());
		   // Server failures count, like the flag-and-rate monitors above, has only its sampling
		   // rate and active flag copied.
		   this.setLong(SERVER_FAILURES_COUNT_RATE, 
				parameters.getServerFailuresCountSamplingRate());
		   this.setBoolean(SERVER_FAILURES_COUNT_ACTIVE, 
				parameters.isServerFailuresCountMonitorActive());
		   this.setLong(WEB_SERVER_STATUS_RATE, 
			    parameters.getWebServerStatusSamplingRate());
		   this.setBoolean(WEB_SERVER_STATUS_ACTIVE, 
				parameters.isWebServerStatusMonitorActive());		   
		   // Web server status recovery and violation keys take the WSA_AVAILABLE and
		   // WSA_NOT_AVAILABLE priorities, and populate writes them back to the same two entries.
		   this.setInt(WEB_SERVER_STATUS_RECOVERY, 
				eventPriorityList.getWS_IIS_WSA_AVAILABLE());
		   this.setInt(WEB_SERVER_STATUS_VIOLATION, 
				eventPriorityList.getWS_IIS_WSA_NOT_AVAILABLE());
        }
    }
    
    /**
     * Uses the same unpacking and cast rules as setData(Task), but values flow from this store
     * into the objects the task's getters return.
     */
    public void populate( Task task )
    {
        IISMonitoringTaskParameters parameters =
            (IISMonitoringTaskParameters)task.getParameters();
        IISMonitoringTaskConstraints constraints =
            (IISMonitoringTaskConstraints)((IISMonitoringAbstractTask)task).getTaskConstraints();
        EventPriorityList eventPriorityList =
            task.getEventPriorityList();
        
        populate( parameters, constraints, eventPriorityList );
    }
    
    /**
     * Inverse of setData: each key written there is read back and passed to the matching setter. A
     * negative threshold read from the store is not passed on, so the constraint keeps its current
     * value.
     */
    public void populate
        ( IISMonitoringTaskParameters parameters,
          IISMonitoringTaskConstraints constraints,
          EventPriorityList eventPriorityList )
    {
        // Nothing is written back if any of the three targets is null.
        if( parameters != null && 
        		constraints != null && 
        		eventPriorityList != null )
        {
            parameters.setURLToCheckAvailability
                ( this.getURLToCheckAvailability() );
            // NOT_AVAILABLE must hold a non-null string here, since equals is called on it.
            String not_available_key = 
	            this.getString(NOT_AVAILABLE);
	        // The later NOT_AVAILABLE check before the WSA priorities always rewrites the status
	        // constraint, so the final value comes from that check and not from this one.
	        if (not_available_key.equals("true")) {
	        	constraints.setWebServerStatusConstraint("Running");
	        } else if (not_available_key.equals("false")) {
	        	constraints.setWebServerStatusConstraint("");
	        }
	        // This getLong pairs with setLong in setData; for example, a stored 500 becomes the
	        // constraint, while -1 leaves the constraint untouched.
	        long bytesreceivedpersec = this.getLong(BYTES_RECEIVED_PER_SEC);
	        if (bytesreceivedpersec >= 0)
	        	constraints.setBytesReceivedPerSecConstraint(bytesreceivedpersec);
	        parameters.setBytesReceivedPerSecSamplingRate(this.getLong(BYTES_RECEIVED_PER_SEC_RATE));
	        parameters.setBytesReceivedPerSecMonitorActive(this.getBoolean(BYTES_RECEIVED_PER_SEC_ACTIVE));
	        // The recovery and violation keys go back to the same KBRS entries that setData read
	        // them from.
	        eventPriorityList.setWS_IIS_KBRS_RECOVERY(this.getInt(BYTES_RECEIVED_PER_SEC_RECOVERY));
	        eventPriorityList.setWS_IIS_KBRS_UPPERVIOLATION(this.getInt(BYTES_RECEIVED_PER_SEC_VIOLATION));
	        
	        long bytesSentPerSec = this.getLong(BYTES_SENT_PER_SEC);
	        if (bytesSentPerSec >= 0)
	        	constraints.setBytesSentPerSecConstraint(bytesSentPerSec);
	        parameters.setBytesSentPerSecSamplingRate(this.getLong(BYTES_SENT_PER_SEC_RATE));
	        parameters.setBytesSentPerSecMonitorActive(this.getBoolean(BYTES_SENT_PER_SEC_ACTIVE));
	        eventPriorityList.setWS_IIS_KBSS_RECOVERY(this.getInt(BYTES_SENT_PER_SEC_RECOVERY));
	        eventPriorityList.setWS_IIS_KBSS_UPPERVIOLATION(this.getInt(BYTES_SENT_PER_SEC_VIOLATION));
	        
	        int currentAnonymousConns = this.getInt(CURRENT_ANONYMOUS_CONNECTIONS);
	        if  (currentAnonymousConns >= 0)
	        	constraints.setCurrentAnonymousConnectionsConstraint(currentAnonymousConns);
	        parameters.setCurrentAnonymousConnectionsSamplingRate(this.getLong(CURRENT_ANONYMOUS_CONNECTIONS_RATE));
	        parameters.setCurrentAnonymousConnectionsMonitorActive(this.getBoolean(CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE));
	        eventPriorityList.setWS_IIS_CAC_RECOVERY(this.getInt(CURRENT_ANONYMOUS_CONNECTIONS_RECOVERY));
	        eventPriorityList.setWS_IIS_CAC_UPPERVIOLATION(this.getInt(CURRENT_ANONYMOUS_CONNECTIONS_VIOLATION));   
	        
	        // Only the flag and rate round-trip for these monitors; the LOGIN_COUNT keys feed the
	        // successful login count setters.
	        parameters.setFailedConnectionsCountSamplingRate(this.getLong(FAILED_CONNECTIONS_COUNT_RATE));
	        parameters.setFailedConnectionsCountMonitorActive(this.getBoolean(FAILED_CONNECTIONS_COUNT_ACTIVE));
	        parameters.setFailedLoginCountSamplingRate(this.getLong(FAILED_LOGIN_COUNT_RATE));
	        parameters.setFailedLoginCountMonitorActive(this.getBoolean(FAILED_LOGIN_COUNT_ACTIVE));
	        parameters.setFailedPagesSamplingRate(this.getLong(FAILED_PAGES_RATE));
	        parameters.setFailedPagesMonitorActive(this.getBoolean(FAILED_PAGES_ACTIVE));
	        parameters.setHitCountSamplingRate(this.getLong(HIT_COUNT_RATE));
	        parameters.setHitCountMonitorActive(this.getBoolean(HIT_COUNT_ACTIVE));
	        parameters.setSuccessfulLoginCountSamplingRate(this.getLong(LOGIN_COUNT_RATE));
	        parameters.setSuccessfulLoginCountMonitorActive(this.getBoolean(LOGIN_COUNT_ACTIVE));
	        
	        int percentageCacheHits = this.getInt(PERCENTAGE_CACHE_HITS);
	        if (percentageCacheHits >= 0)
	        	constraints.setPercentageCacheHitsConstraint(percentageCacheHits);
	        parameters.setPercentageCacheHitsSamplingRate(this.getLong(PERCENTAGE_CACHE_HITS_RATE));
	        parameters.setPercentageCacheHitsMonitorActive(this.getBoolean(PERCENTAGE_CACHE_HITS_ACTIVE));
	        eventPriorityList.setWS_IIS_PCH_RECOVERY(this.getInt(PERCENTAGE_CACHE_HITS_RECOVERY));
	        eventPriorityList.setWS_IIS_PCH_UPPERVIOLATION(this.getInt(PERCENTAGE_CACHE_HITS_VIOLATION));
	     
	        // Requests per second is read as a long, matching the setLong in setData, and is
	        // skipped when negative.
	        long requestsPerSec = this.getLong(REQUESTS_PER_SEC);
	        if (requestsPerSec >= 0)
	        	constraints.setRequestsPerSecConstraint(requestsPerSec);
	        parameters.setRequestsPerSecSamplingRate(this.getLong(REQUESTS_PER_SEC_RATE));
	        parameters.setRequestsPerSecMonitorActive(this.getBoolean(REQUESTS_PER_SEC_ACTIVE));
	        eventPriorityList.setWS_IIS_RPS_RECOVERY(this.getInt(REQUESTS_PER_SEC_RECOVERY));
	        eventPriorityList.setWS_IIS_RPS_UPPERVIOLATION(this.getInt(REQUESTS_PER_SEC_VIOLATION));     
	        
	        parameters.setServerFailuresCountSamplingRate(this.getLong(SERVER_FAILURES_COUNT_RATE));
	        parameters.setServerFailuresCountMonitorActive(this.getBoolean(SERVER_FAILURES_COUNT_ACTIVE));
	        parameters.setWebServerStatusSamplingRate(this.getLong(WEB_SERVER_STATUS_RATE));
	        parameters.setWebServerStatusMonitorActive(this.getBoolean(WEB_SERVER_STATUS_ACTIVE));
	        
	        // This check decides the final status constraint: "true" gives "Running", and any
	        // other string, including "false", gives "".
	        if (this.getString(NOT_AVAILABLE).equals("true")) {
	        	constraints.setWebServerStatusConstraint("Running");
	        } else {
	        	constraints.setWebServerStatusConstraint("");
	        }
	        // Recovery and violation keys go back to WSA_AVAILABLE and WSA_NOT_AVAILABLE, the same
	        // pairing setData read from.
	        eventPriorityList.setWS_IIS_WSA_AVAILABLE(this.getInt(WEB_SERVER_STATUS_RECOVERY));
	        eventPriorityList.setWS_IIS_WSA_NOT_AVAILABLE(this.getInt(WEB_SERVER_STATUS_VIOLATION));
        }
    }
    
    public String getURLToCheckAvailability()
    {
        return this.getString( URL_FOR_AVAILABILITY );
    }

    /**
     * setData calls this with the parameters' URL, and populate reads it back through
     * getURLToCheckAvailability.
     */
    public void setURLToCheckAvailability( String urlToCheckAvailability )
    {
        this.setString( URL_FOR_AVAILABILITY, urlToCheckAvailability );
    }
    
    /**
     * Returns the class-wide map itself, not a copy, so a change made by one caller is seen by
     * every instance.
     */
    public Map getValidators()
    {
        return validatorMap;
    }

    /**
     * Also returns the shared static map itself, keyed by the same six field keys as
     * getValidators.
     */
    public Map getErrorMessages()
    {
        return errorKeysMap;
    }  
    
    //True if at least one monitor is active
    public boolean isAnyMonitorActive()
    {
    	// Checks the twelve active keys, which are the same twelve flags setData writes, and stops
    	// at the first true one. The result reflects the store, so right after setData it mirrors
    	// the task's monitor flags.
    	return (
    				this.getBoolean(WEB_SERVER_STATUS_ACTIVE) ||
    				this.getBoolean(HIT_COUNT_ACTIVE) ||
    				this.getBoolean(FAILED_PAGES_ACTIVE) ||
    				this.getBoolean(LOGIN_COUNT_ACTIVE) ||
    				this.getBoolean(FAILED_LOGIN_COUNT_ACTIVE) ||
    				this.getBoolean(CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE) ||
    				this.getBoolean(FAILED_CONNECTIONS_COUNT_ACTIVE) ||    				
    				this.getBoolean(BYTES_RECEIVED_PER_SEC_ACTIVE) ||
    				this.getBoolean(BYTES_SENT_PER_SEC_ACTIVE) ||
    				this.getBoolean(PERCENTAGE_CACHE_HITS_ACTIVE) ||
    				this.getBoolean(REQUESTS_PER_SEC_ACTIVE) ||
    				this.getBoolean(SERVER_FAILURES_COUNT_ACTIVE)
    			);
    }
 
}
