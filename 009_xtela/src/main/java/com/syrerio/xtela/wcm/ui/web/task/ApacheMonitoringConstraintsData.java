/*
 * Holds the form state for an Apache monitoring task as string entries in the inherited
 * UIParameters store, and copies it to and from the task model. setData reads a task's parameters,
 * constraints and event priority list into form keys, and populate writes those keys back into the
 * same three model objects. Monitor flags are stored as "true" or null, thresholds as decimal
 * strings where blank stands for the model's -1, and priorities as decimal strings that populate
 * parses back. Static validator and error-key maps are shared by every instance and exposed
 * through getValidators and getErrorMessages.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.util.URLValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.wcm.ui.web.tags.UploadFrequencyTagHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form-backing object for the Apache monitoring wizard, keyed by the string constants below.
 */
public class ApacheMonitoringConstraintsData 
			extends UIParameters 
			implements IWorkflowData, IWorkflowHTTPConstants {

	/**
	 * Each constant is both its own name and the key under which the value lives in the inherited
	 * string store, so renaming one changes which form field is read.
	 */
	public static final String WEB_SERVER_AVAILABILITY 					= "WEB_SERVER_AVAILABILITY";
	public static final String WEB_SERVER_AVAILABILITY_VIOLATION 		= "WEB_SERVER_AVAILABILITY_VIOLATION";
	public static final String WEB_SERVER_AVAILABILITY_RECOVERY 		= "WEB_SERVER_AVAILABILITY_RECOVERY";
	public static final String WEB_SERVER_AVAILABILITY_SAMPLING_RATE 	= "WEB_SERVER_AVAILABILITY_SAMPLING_RATE";
	/**
	 * Holds "true" when the web server status constraint is "Running" and "false" when it is
	 * empty; populate turns only "true" back into "Running".
	 */
	public static final String NOT_AVAILABLE 							= "NOT_AVAILABLE";

	public static final String HIT_COUNT 							= "HIT_COUNT";
	public static final String FAILED_PAGES 						= "FAILED_PAGES";
	public static final String LOGIN_COUNT 						 	= "LOGIN_COUNT";
	public static final String FAILED_LOGIN_COUNT 					= "FAILED_LOGIN_COUNT";
	public static final String FAILED_CONNECTION_COUNT 				= "FAILED_CONNECTION_COUNT";
	public static final String SERVER_FAILURE_COUNT 				= "SERVER_FAILURE_COUNT";
	/**
	 * getHistoricalMonitorsSamplingRate computes its value from upload frequencies and does not
	 * read this key.
	 */
	public static final String HISTORICAL_MONITORS_SAMPLING_RATE 	= "HISTORICAL_MONITORS_SAMPLING_RATE";

	public static final String KB_PER_SEC 						= "KB_PER_SEC";
	public static final String KB_PER_SEC_VALUE 				= "KB_PER_SEC_VALUE";
	public static final String KB_PER_SEC_VIOLATION 			= "KB_PER_SEC_VIOLATION";
	public static final String KB_PER_SEC_RECOVERY 				= "KB_PER_SEC_RECOVERY";
	public static final String HIT_RATE_PER_SEC_VALUE 			= "HIT_RATE_PER_SEC_VALUE";
	public static final String HIT_RATE_PER_SEC 				= "HIT_RATE_PER_SEC";
	public static final String HIT_RATE_PER_SEC_VIOLATION	 	= "HIT_RATE_PER_SEC_VIOLATION";
	public static final String HIT_RATE_PER_SEC_RECOVERY 		= "HIT_RATE_PER_SEC_RECOVERY";
	public static final String RATE_MONITORS_SAMPLING_RATE 		= "RATE_MONITORS_SAMPLING_RATE";
	
	
	private Map input = null;

	/**
	 * Validators keyed by form key, built once in the static block and shared by all instances.
	 */
	private static final Map validatorMap = new HashMap();

	/**
	 * Message keys for validation errors, using the same form keys as validatorMap.
	 */
	private static final Map errorKeysMap = new HashMap();

	static {
		// The "url" validator wraps URLValidator in a SomethingSetValidator and hands it a list
		// naming "url".
		List requiredParams = Arrays.asList(
										new String[] {"url"});	

		validatorMap.put("url",
						new SomethingSetValidator(requiredParams,
						URLValidator.instance()));

		// Both threshold fields share one validator instance.
		validatorMap.put(KB_PER_SEC_VALUE, 
						IntRangeWithDisallowedValuesValidator.POSITIVE_INT_WITH_NEG_1);
		validatorMap.put(HIT_RATE_PER_SEC_VALUE, 
						IntRangeWithDisallowedValuesValidator.POSITIVE_INT_WITH_NEG_1);
		
		errorKeysMap.put("url", "BWMUT9000I");
		errorKeysMap.put(KB_PER_SEC_VALUE, "BWCUA9001I");
		errorKeysMap.put(HIT_RATE_PER_SEC_VALUE, "BWCUA9002I");
	}

	/**
	 * Runs setData on freshly built model objects so the form keys start from the model's own
	 * defaults, then clears error keys.
	 */
	public ApacheMonitoringConstraintsData() {
		setData(	 new ApacheMonitoringTaskParameters(), 
						 new ApacheMonitoringTaskConstraints(),
						 new ApacheMonitoringAbstractTask(),
						 new EventPriorityList());
		clearErrorKeys();
	}

	/**
	 * Only stores the map; setData is not called, so none of this class's form keys are filled in.
	 */
	public ApacheMonitoringConstraintsData(Map input) {
		this.input = input;
	}
	
	/**
	 * Throws ClassCastException if the task is not an ApacheMonitoringAbstractTask or its
	 * parameters or constraints are not the Apache types.
	 */
	public void setData(Task task) {
		ApacheMonitoringTaskParameters apacheMonitoringTaskParameters 
		  			= (ApacheMonitoringTaskParameters)task.getParameters();
		ApacheMonitoringTaskConstraints apacheMonitoringTaskConstraints 
					= (ApacheMonitoringTaskConstraints)((ApacheMonitoringAbstractTask) task).getTaskConstraints();
		EventPriorityList eventPriorityList = task.getEventPriorityList();
		
		setData(apacheMonitoringTaskParameters, 
				apacheMonitoringTaskConstraints,
				(ApacheMonitoringAbstractTask)task,
				eventPriorityList);
	}
	
	
	/**
	 * Each of the three sections is skipped when its argument is null, and the abstract task
	 * argument is not read here.
	 */
	public void setData(ApacheMonitoringTaskParameters apacheMonitoringTaskParameters,
						ApacheMonitoringTaskConstraints apacheMonitoringTaskConstraints,
						ApacheMonitoringAbstractTask apacheMonitoringAbstractTask,
						EventPriorityList eventPriorityList) {
		
		if (eventPriorityList != null) {
			//setting values from the priority lists
			setKBPerSecViolation(eventPriorityList.getWS_AP_KBS_UPPERVIOLATION());
			setKBPerSecRecovery(eventPriorityList.getWS_AP_KBS_RECOVERY());
			setRequestsPerSecViolation(eventPriorityList.getWS_AP_RPS_UPPERVIOLATION());
			setRequestsPerSecRecovery(eventPriorityList.getWS_AP_RPS_RECOVERY());
			setWebServerStatusViolation(eventPriorityList.getWS_AP_WSA_NOT_AVAILABLE());
			setWebServerStatusRecovery(eventPriorityList.getWS_AP_WSA_AVAILABLE());
		}
		if (apacheMonitoringTaskConstraints != null) {
			// A model value of -1.0 becomes an empty string so the field shows blank; any other
			// value is truncated toward zero, e.g. 12.7 becomes "12".
			if (apacheMonitoringTaskConstraints.getKBytesPerSecConstraint() == -1.0) {
				setString(KB_PER_SEC_VALUE, "");
			} 
			else {
				setKBytesPerSecConstraint(new Double(apacheMonitoringTaskConstraints.getKBytesPerSecConstraint()).longValue());
			}
			if (apacheMonitoringTaskConstraints.getRequestsPerSecConstraint() == -1.0) {
				setString(HIT_RATE_PER_SEC_VALUE, "");
			} else {
				setRequestsPerSecConstraint(new Double(apacheMonitoringTaskConstraints.getRequestsPerSecConstraint()).longValue());
			}
			// "Running" maps to "true" and "" to "false"; any other status leaves NOT_AVAILABLE
			// unchanged, and a null status throws NullPointerException.
			if (apacheMonitoringTaskConstraints.getWebServerStatusConstraint().equals("Running")) {
				setString(NOT_AVAILABLE, "true");
			} else if (apacheMonitoringTaskConstraints.getWebServerStatusConstraint().equals("")) {
				setString(NOT_AVAILABLE, "false");					
			}
		}
		if (apacheMonitoringTaskParameters != null) {
			setURL(apacheMonitoringTaskParameters.getURLToCheckAvailability());
			
			isServerFailuresCountMonitorActive(apacheMonitoringTaskParameters
												.isServerFailuresCountMonitorActive());
			isFailedConnectionsCountMonitorActive(apacheMonitoringTaskParameters
												.isFailedConnectionsCountMonitorActive());
			isFailedLoginCountMonitorActive(apacheMonitoringTaskParameters
												.isFailedLoginCountMonitorActive());
			isFailedPagesMonitorActive(apacheMonitoringTaskParameters.
												isFailedPagesMonitorActive());
			isHitCountMonitorActive(apacheMonitoringTaskParameters.
												isHitCountMonitorActive());
			isSuccessfulLoginCountMonitorActive(apacheMonitoringTaskParameters
												.isSuccessfulLoginCountMonitorActive());
			isKBytesPerSecMonitorActive(apacheMonitoringTaskParameters.
												isKBytesPerSecMonitorActive());
			isRequestsPerSecMonitorActive(apacheMonitoringTaskParameters.
												isRequestsPerSecMonitorActive());
			isWebServerStatusMonitorActive(apacheMonitoringTaskParameters.
												isWebServerStatusMonitorActive());
			
			// The form has one sampling rate for both rate monitors: the KB rate wins when
			// nonzero, else the requests rate, else 0. E.g. KB rate 0 and requests rate 30000
			// gives 30000.
			if (apacheMonitoringTaskParameters.getKBytesPerSecSamplingRate() != 0) {
				setRateMonitorsSamplingRate(apacheMonitoringTaskParameters.
												getKBytesPerSecSamplingRate());
			} 
			else if (apacheMonitoringTaskParameters.getRequestsPerSecSamplingRate() != 0) {
				setRateMonitorsSamplingRate(apacheMonitoringTaskParameters.
												getRequestsPerSecSamplingRate());
			} else {
				setRateMonitorsSamplingRate(0);
			}
			
			setWebServerAvailabilitySamplingRate(apacheMonitoringTaskParameters.
												getWebServerStatusSamplingRate());
		}
	}
	
	
	/**
	 * Uses the same casts as setData(Task) and fails the same way on other task types.
	 */
	public void populate(Task task) {
		populate( (ApacheMonitoringTaskParameters)task.getParameters(), 
				  (ApacheMonitoringTaskConstraints)((ApacheMonitoringAbstractTask)task).getTaskConstraints(),
				  task.getEventPriorityList());
	}

	public void populate(
				ApacheMonitoringTaskParameters apacheMonitoringTaskParameters,
				ApacheMonitoringTaskConstraints apacheMonitoringTaskConstraints,
				EventPriorityList eventPriorityList) {
		
		// If any target is null nothing is written, so a model is never partly updated by this
		// method.
		if (apacheMonitoringTaskParameters 		== null ||
			apacheMonitoringTaskConstraints 	== null ||
			eventPriorityList 					== null) {
				return;
		} 

		/**
		 * set the gui wizs rate properties
		 */
		apacheMonitoringTaskParameters.setKBytesPerSecSamplingRate
													(getRateMonitorsSamplingRate());
		// The single rate sampling value goes to both the KB and the requests monitor, the reverse
		// of the merge in setData.
		apacheMonitoringTaskParameters.setKBytesPerSecMonitorActive
													(getBoolean(KB_PER_SEC));
		// A blank or unparsable field yields -1, the same value setData treats as no constraint.
		apacheMonitoringTaskConstraints.setKBytesPerSecConstraint
													(getKBytesPerSecConstraint());	
		// Integer.parseInt throws NumberFormatException if the priority key holds no number, so
		// these keys must have been filled by setData or by the submitted form before populate
		// runs.
		eventPriorityList.setWS_AP_KBS_UPPERVIOLATION
													(Integer.parseInt( getKBPerSecViolation() ));
		eventPriorityList.setWS_AP_KBS_RECOVERY
													(Integer.parseInt( getKBPerSecRecovery() ));
		
		apacheMonitoringTaskParameters.setRequestsPerSecSamplingRate
													(getRateMonitorsSamplingRate());
		apacheMonitoringTaskParameters.setRequestsPerSecMonitorActive
													(getBoolean(HIT_RATE_PER_SEC));
		apacheMonitoringTaskConstraints.setRequestsPerSecConstraint
													(getRequestsPerSecConstraint());		
		eventPriorityList.setWS_AP_RPS_UPPERVIOLATION
													(Integer.parseInt( getRequestsPerSecViolation() ));
		eventPriorityList.setWS_AP_RPS_RECOVERY
													(Integer.parseInt( getRequestsPerSecRecovery() ));
		
		apacheMonitoringTaskParameters.setWebServerStatusSamplingRate
													(getWebServerAvailabilitySamplingRate());
		apacheMonitoringTaskParameters.setWebServerStatusMonitorActive
													(getBoolean(WEB_SERVER_AVAILABILITY));
		apacheMonitoringTaskParameters.setURLToCheckAvailability
													(getURL());
		eventPriorityList.setWS_AP_WSA_NOT_AVAILABLE
													(Integer.parseInt( getWebServerStatusViolation() ));
		eventPriorityList.setWS_AP_WSA_AVAILABLE
													(Integer.parseInt( getWebServerStatusRecovery() ));
		
		// Only the exact string "true" restores the "Running" constraint; any other value clears
		// it to "".
		if (getString(NOT_AVAILABLE).equals("true")) {
			apacheMonitoringTaskConstraints.setWebServerStatusConstraint("Running");
		} else {
			apacheMonitoringTaskConstraints.setWebServerStatusConstraint("");
		}		
		
		/**
		 * set the historic values rate properties
		 */
		
		apacheMonitoringTaskParameters.setServerFailuresCountSamplingRate
			(getHistoricalMonitorsSamplingRate());
		// Each of the six historic counters gets the same computed rate from
		// getHistoricalMonitorsSamplingRate, so they cannot be set apart from this form.
		apacheMonitoringTaskParameters.setSuccessfulLoginCountSamplingRate
			(getHistoricalMonitorsSamplingRate());
		apacheMonitoringTaskParameters.setHitCountSamplingRate
			(getHistoricalMonitorsSamplingRate());
		apacheMonitoringTaskParameters.setFailedPagesSamplingRate
			(getHistoricalMonitorsSamplingRate());
		apacheMonitoringTaskParameters.setFailedLoginCountSamplingRate
			(getHistoricalMonitorsSamplingRate());
		apacheMonitoringTaskParameters.setFailedConnectionsCountSamplingRate
			(getHistoricalMonitorsSamplingRate());
	
		// Active flags come from the same nine keys that isAnyMonitorActive checks.
		apacheMonitoringTaskParameters.setServerFailuresCountMonitorActive
			(getBoolean(SERVER_FAILURE_COUNT));
		apacheMonitoringTaskParameters.setSuccessfulLoginCountMonitorActive
			(getBoolean(LOGIN_COUNT));
		apacheMonitoringTaskParameters.setHitCountMonitorActive
			(getBoolean(HIT_COUNT));
		apacheMonitoringTaskParameters.setFailedPagesMonitorActive
			(getBoolean(FAILED_PAGES));
		apacheMonitoringTaskParameters.setFailedLoginCountMonitorActive
			(getBoolean(FAILED_LOGIN_COUNT));
		apacheMonitoringTaskParameters.setFailedConnectionsCountMonitorActive
			(getBoolean(FAILED_CONNECTION_COUNT));
	}

	/**
	 * Priorities are stored as decimal strings, e.g. 3 becomes "3", so populate can parse them
	 * back with Integer.parseInt.
	 */
	public void setKBPerSecViolation(int portVal) {
		setString(KB_PER_SEC_VIOLATION, String.valueOf(portVal));
	}

	public void setKBPerSecRecovery(int portVal) {
		setString(KB_PER_SEC_RECOVERY, String.valueOf(portVal));
	}

	public void setRequestsPerSecViolation(int portVal) {
		setString(HIT_RATE_PER_SEC_VIOLATION, String.valueOf(portVal));
	}

	public void setRequestsPerSecRecovery(int portVal) {
		setString(HIT_RATE_PER_SEC_RECOVERY, String.valueOf(portVal));
	}

	public void setWebServerStatusViolation(int portVal) {
		setString(WEB_SERVER_AVAILABILITY_VIOLATION, String.valueOf(portVal));
	}

	public void setWebServerStatusRecovery(int portVal) {
		setString(WEB_SERVER_AVAILABILITY_RECOVERY, String.valueOf(portVal));
	}

	/**
	 * Returns the raw stored string with no check that it is a number.
	 */
	public String getKBPerSecViolation() {
		return getString(KB_PER_SEC_VIOLATION);
	}

	public String getKBPerSecRecovery() {
		return getString(KB_PER_SEC_RECOVERY);
	}

	public String getRequestsPerSecViolation() {
		return getString(HIT_RATE_PER_SEC_VIOLATION);
	}

	public String getRequestsPerSecRecovery() {
		return getString(HIT_RATE_PER_SEC_RECOVERY);
	}

	public String getWebServerStatusViolation() {
		return getString(WEB_SERVER_AVAILABILITY_VIOLATION);
	}

	public String getWebServerStatusRecovery() {
		return getString(WEB_SERVER_AVAILABILITY_RECOVERY);
	}

	/**
	 * The "jobUUID" key is never written in this class, so its value depends on whatever else
	 * filled the store.
	 */
	public String getJobListSelectionUUID() {
		return getString("jobUUID");
	}

	
	
	public void setURL(String url) {
		setString("url", url);
	}
	public String getURL() {
		return getString("url");
	}
	/**
	 * A true flag is stored as "true" and a false one as null, and each of the nine flag setters
	 * below follows this same pattern.
	 */
	public void isServerFailuresCountMonitorActive(boolean serverFailuresCountMonitorActive) {
		if (serverFailuresCountMonitorActive) 
			setString(SERVER_FAILURE_COUNT, "true");
		else
			setString(SERVER_FAILURE_COUNT, null);
	}
	public void isFailedConnectionsCountMonitorActive(boolean failedConnectionsCountMonitorActive) {
		if (failedConnectionsCountMonitorActive) 
			setString(FAILED_CONNECTION_COUNT, "true");
		else
			setString(FAILED_CONNECTION_COUNT, null);
	}

	public void isFailedLoginCountMonitorActive(boolean failedLoginCountMonitorActive) {
		if (failedLoginCountMonitorActive) 
			setString(FAILED_LOGIN_COUNT, "true");
		else
			setString(FAILED_LOGIN_COUNT, null);
	}
	public void isSuccessfulLoginCountMonitorActive(boolean successfulLoginCountMonitorActive) {
		if (successfulLoginCountMonitorActive) 
			setString(LOGIN_COUNT, "true");
		else
			setString(LOGIN_COUNT, null);
	}
	public void isFailedPagesMonitorActive(boolean failedPagesMonitorActive) {
		if (failedPagesMonitorActive) 
			setString(FAILED_PAGES, "true");
		else
			setString(FAILED_PAGES, null);
	}
	
	public void isHitCountMonitorActive(boolean hitCountMonitorActive) {
		if (hitCountMonitorActive) 
			setString(HIT_COUNT, "true");
		else
			setString(HIT_COUNT, null);
	}
	
	public void isWebServerStatusMonitorActive(boolean webServerStatusMonitorActive) {
		if (webServerStatusMonitorActive) 
			setString(WEB_SERVER_AVAILABILITY, "true");
		else
			setString(WEB_SERVER_AVAILABILITY, null);
	}
	
	public void isKBytesPerSecMonitorActive(boolean kBytesPerSecMonitorActive) {
		if (kBytesPerSecMonitorActive) 
			setString(KB_PER_SEC, "true");
		else
			setString(KB_PER_SEC, null);
	}
	
	public void isRequestsPerSecMonitorActive(boolean requestsPerSecMonitorActive) {
		if (requestsPerSecMonitorActive) 
			setString(HIT_RATE_PER_SEC, "true");
		else
			setString(HIT_RATE_PER_SEC, null);
	}
	
	/**
	 * Returns -1 when the field is null or empty, with nothing logged, or when it is not a whole
	 * number, which is logged; e.g. "" and "abc" both give -1 and "40" gives 40.
	 */
	public long getKBytesPerSecConstraint() {
		try {
			if (isStringValid(getString(KB_PER_SEC_VALUE))) {
				return (new Long(getString(KB_PER_SEC_VALUE))).longValue();
			}
		} catch (NumberFormatException nfe) {
			if (LogService.isLogging) LogService.exception(this, "getKBytesPerSecConstraint()", nfe, "BWAUG5000E");
		}
		return -1;
	}

	/**
	 * Stored as plain decimal text so getKBytesPerSecConstraint can parse it back.
	 */
	public void setKBytesPerSecConstraint(long kBytesPerSecConstraint) {
		setString(KB_PER_SEC_VALUE, (new Long(kBytesPerSecConstraint)).toString());
	}
	
	/**
	 * Same rules as getKBytesPerSecConstraint: blank or unparsable text gives -1.
	 */
	public long getRequestsPerSecConstraint() {
		try {
			if (isStringValid(getString(HIT_RATE_PER_SEC_VALUE))) {
				return (new Long(getString(HIT_RATE_PER_SEC_VALUE))).longValue();
			}
		} catch (NumberFormatException nfe) {
			if (LogService.isLogging) LogService.exception(this, "getRequestsPerSecConstraint()", nfe, "BWAUG5000E");
		}
		return -1;
	}

	public void setRequestsPerSecConstraint(long requestsPerSecConstraint) {
		setString(HIT_RATE_PER_SEC_VALUE, (new Long(requestsPerSecConstraint)).toString());
	}
	
	/**
	 * Milliseconds to seconds by integer division, e.g. 250000 gives 250.
	 */
	public long getHistoricalMonitorsSamplingRateInSeconds() {
		return (getHistoricalMonitorsSamplingRate() / 1000);
	}	
	
	/**
	 * Takes the smallest upload frequency value, times 50, times 1000; e.g. a minimum of 5 gives
	 * 250000. Returns 1 only on NumberFormatException; an empty list makes Collections.min throw
	 * NoSuchElementException, which is not caught here.
	 */
	public long getHistoricalMonitorsSamplingRate() {
		try {
			List intSRList = new UploadFrequencyTagHandler().getPropertyValues();
			return (((Integer)Collections.min(intSRList)).longValue() * 50) * 1000;
		} catch (NumberFormatException n) {
			if (LogService.isLogging) LogService.exception(this, "getHistoricalMonitorsSamplingRate()", n, "BWAUG5000E");
		}
		return 1;
	}

	/**
	 * Writes a key that getHistoricalMonitorsSamplingRate does not read.
	 */
	public void setHistoricalMonitorsSamplingRate(long historicalMonitorsSamplingRate) {
		setString(HISTORICAL_MONITORS_SAMPLING_RATE, 
					(new Long(historicalMonitorsSamplingRate)).toString());
	}

	/**
	 * Parsed as an Integer although stored from a long, so a value beyond int range such as
	 * "3000000000", or a missing key, logs and returns 0.
	 */
	public long getRateMonitorsSamplingRate() {
		try {
			return (new Integer(getString(RATE_MONITORS_SAMPLING_RATE))).longValue();
		} catch (NumberFormatException n) {
			if (LogService.isLogging) LogService.exception(this, "getRateMonitorsSamplingRate()", n, "BWAUG5000E");
		}
		return 0;
	}

	public void setRateMonitorsSamplingRate(long rateMonitorsSamplingRate) {
		setString(RATE_MONITORS_SAMPLING_RATE, (new Long(rateMonitorsSamplingRate)).toString());
	}

	/**
	 * Same parsing as getRateMonitorsSamplingRate: null, non-numeric or out-of-int-range text
	 * returns 0.
	 */
	public long getWebServerAvailabilitySamplingRate() {
		try {
			return (new Integer(getString(WEB_SERVER_AVAILABILITY_SAMPLING_RATE))).longValue();
		} catch (NumberFormatException n) {
			if (LogService.isLogging)  LogService.exception(this, "getWebServerAvailabilitySamplingRate()", n, "BWAUG5000E");
		}
		return 0;
	}

	public void setWebServerAvailabilitySamplingRate( long webServerAvailabilitySamplingRate ) {
		setString(WEB_SERVER_AVAILABILITY_SAMPLING_RATE, (new Long(webServerAvailabilitySamplingRate)).toString());
	}
	
	/**
	 * Null-safe non-empty test; whitespace such as " " counts as valid and then fails later when
	 * parsed as a number.
	 */
	public boolean isStringValid(String whatStr) {
		boolean isOK = (whatStr != null) && ( ! whatStr.equals("") );
		return isOK;
	}

	/**
	 * Returns the shared static map itself, so a change made through it affects every instance.
	 */
	public Map getValidators() {
		return validatorMap;
	}

	public Map getErrorMessages() {
		return errorKeysMap;
	}

	/**
	 * True if at least one of the nine monitor flags reads as set through getBoolean.
	 */
	public boolean isAnyMonitorActive() {
		return (getBoolean(WEB_SERVER_AVAILABILITY)
				|| getBoolean(HIT_COUNT)
				|| getBoolean(FAILED_PAGES)
				|| getBoolean(LOGIN_COUNT) 
				|| getBoolean(FAILED_LOGIN_COUNT) 
				|| getBoolean(FAILED_CONNECTION_COUNT) 
				|| getBoolean(SERVER_FAILURE_COUNT) 
				|| getBoolean(KB_PER_SEC) 
				|| getBoolean(HIT_RATE_PER_SEC)
			);
	}

}
