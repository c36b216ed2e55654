/*
 * Holds a crawler job's run parameters as named UI parameters: root URL, proxy credentials,
 * domain, realm and exclusion lists, depth and node limits, and the event reporting mode. setData
 * loads them from a CrawlerTaskParameters object for editing, and populate writes them into a new
 * CrawlerTaskParameters object that replaces the task's parameters. The reporting mode is kept as
 * a true/false string in the form and as an event throttle number in the model, and it is
 * translated in both directions. Validators and error keys sit in static maps shared by all
 * instances. getDisplayedRealmList formats the stored realms for display with their passwords
 * masked.
 */
package com.syrerio.xtela.crawler.ui.bean;

import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.util.ArrayOfStringsValidator;
import com.syrerio.xtela.core.ui.util.IntRangeValidator;
import com.syrerio.xtela.core.ui.util.StringNotAllSpacesValidator;
import com.syrerio.xtela.core.ui.util.StringStartsWithValidator;
import com.syrerio.xtela.core.ui.util.StringWithDisallowedCharactersValidator;
import com.syrerio.xtela.core.ui.util.URLValidator;
import com.syrerio.xtela.core.ui.util.UserNamePasswordValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.crawler.ui.util.CrawlerMaxlengthValidator;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class CrawlerParameterData extends UIParameters implements
		IWorkflowData {
	/**
	 * These parameter names are used as keys by setData, populate and both validation maps.
	 */
	public static final String CRAWLER_PARAMETER_USERNAME = "userName";
	public static final String CRAWLER_PARAMETER_PASSWORD = "password";
	public static final String CRAWLER_PARAMETER_PROXYUSERNAME =
		"proxyUserName";
	public static final String CRAWLER_PARAMETER_PROXYPASSWORD =
		"proxyPassword";
	public static final String CRAWLER_PARAMETER_DOMAINLIST = "domainList";
	public static final String CRAWLER_PARAMETER_REALMLIST = "realmList";
	public static final String CRAWLER_PARAMETER_ROOTURL = "rootURL";
	public static final String CRAWLER_PARAMETER_NODEDEPTHLIMIT =
		"nodeDepthLimit";
	public static final String CRAWLER_PARAMETER_TIMELIMIT = "timeLimit";
	public static final String CRAWLER_PARAMETER_USEREXCLUSIONSLIST =
		"userExclusionsList";
	public static final String CRAWLER_PARAMETER_NODELIMIT = "nodeLimit";
	public static final String CRAWLER_PARAMETER_REPORT_EXC_ONLY = "reportexconly";

	// validator keys for the list length checks
	public final static String CRAWLER_DOMAINLIST = "CRAWLER_DOMAINLIST";
	/**
	 * CRAWLER_DOMAINLIST and this key are not parameter names. They let one list carry a second,
	 * length-based check with its own message key, alongside the per-element check registered
	 * under the list's real name.
	 */
	public final static String CRAWLER_USEREXCLUSIONSLIST_TOOLONG =
		"CRAWLER_USEREXCLUSIONSLIST_TOOLONG";
		
	/**
	 * These are event throttle values. ALLREPORTING is the default that populate writes, and
	 * NOT_ALLREPORTING (13) marks report-exceptions-only, matching the literal 13 tested in
	 * setData.
	 */
	public final static int ALLREPORTING = 15;
	public final static int NOT_ALLREPORTING = 13;
	
	// Maps for validation
	private static final Map validatorMap = new HashMap();
	private static final Map errorKeysMap = new HashMap();

	/**
	 * Pre-instantiate the validators and their error keys
	 */
	static {
		// Node count and node depth share the same integer range validator instance.
		validatorMap.put(
			CRAWLER_PARAMETER_NODELIMIT,
			IntRangeValidator.MONITOR_INT_VALIDATOR);

		validatorMap.put(
			CRAWLER_PARAMETER_NODEDEPTHLIMIT,
			IntRangeValidator.MONITOR_INT_VALIDATOR);

		validatorMap.put(CRAWLER_PARAMETER_ROOTURL, URLValidator.instance());

		// proxy user name is validated together with the proxy password
		validatorMap.put(
			CRAWLER_PARAMETER_PROXYUSERNAME,
			new UserNamePasswordValidator(CRAWLER_PARAMETER_PROXYPASSWORD));

		validatorMap.put(
			CRAWLER_PARAMETER_REALMLIST,
			new CrawlerMaxlengthValidator(CRAWLER_PARAMETER_REALMLIST));

		// every value must begin with "/"
		Vector userExclusionsListValidators = new Vector();
		// ArrayOfStringsValidator applies the validators in this Vector to each exclusion entry
		// separately.
		userExclusionsListValidators.add(new StringStartsWithValidator("/"));

		validatorMap.put(
			CRAWLER_PARAMETER_USEREXCLUSIONSLIST,
			new ArrayOfStringsValidator(userExclusionsListValidators));

		validatorMap.put(
			CRAWLER_USEREXCLUSIONSLIST_TOOLONG,
			new CrawlerMaxlengthValidator(CRAWLER_PARAMETER_USEREXCLUSIONSLIST));

		// These characters are rejected in every domain list entry by
		// StringWithDisallowedCharactersValidator; the set includes the space and the NUL
		// character.
		char[] disallowed =
			{
				' ',
				':',
				'/',
				'_',
				'@',
				'!',
				'#',
				'$',
				'%',
				'^',
				'&',
				'*',
				'(',
				')',
				'>',
				'<',
				'?',
				':',
				',',
				'"',
				'\'',
				'\\',
				'|',
				'\0',
				'=',
				'+',
				';',
				'{',
				'}',
				'[',
				']' };
		
		// Each domain entry is checked against the disallowed characters and must not consist only
		// of spaces. The list's total length is checked separately under CRAWLER_DOMAINLIST.
		Vector domainListValidators = new Vector();
		domainListValidators.add(
				new StringWithDisallowedCharactersValidator(disallowed));
		domainListValidators.add(StringNotAllSpacesValidator.instance());
		validatorMap.put(
				CRAWLER_PARAMETER_DOMAINLIST,
				new ArrayOfStringsValidator(domainListValidators));

		validatorMap.put(
				CRAWLER_DOMAINLIST,
				new CrawlerMaxlengthValidator(CRAWLER_PARAMETER_DOMAINLIST));

		// Message keys are registered under the same keys as the validators, including the two
		// extra length-check keys.
		errorKeysMap.put(CRAWLER_PARAMETER_NODELIMIT, "BWMUS9002I");
		errorKeysMap.put(CRAWLER_PARAMETER_NODEDEPTHLIMIT, "BWMUS9003I");
		errorKeysMap.put(CRAWLER_PARAMETER_ROOTURL, "BWMUS9001I");
		errorKeysMap.put(CRAWLER_PARAMETER_PROXYUSERNAME, "BWMUS9004I");
		errorKeysMap.put(CRAWLER_DOMAINLIST, "BWMUS9010I");
		errorKeysMap.put(CRAWLER_PARAMETER_REALMLIST, "BWMUS9008I");
		errorKeysMap.put(CRAWLER_PARAMETER_USEREXCLUSIONSLIST, "BWMUS9012I");
		errorKeysMap.put(CRAWLER_USEREXCLUSIONSLIST_TOOLONG, "BWMUS9009I");
		errorKeysMap.put(CRAWLER_PARAMETER_DOMAINLIST, "BWMUS9011I");
	}

	/**
	 * Parameters for Crawler task
	 */
	public CrawlerParameterData() {
		// The defaults set no practical node limit (Integer.MAX_VALUE) and a depth of 500, and
		// they hold until setData loads a stored job.
		setInt(CRAWLER_PARAMETER_NODELIMIT, Integer.MAX_VALUE);
		setInt(CRAWLER_PARAMETER_NODEDEPTHLIMIT, 500);
	}

	public String[] getDisplayedRealmList() {
		// Each stored realm holds three tokens split on CrawlerTaskParameters.realmDelimiter, read
		// as host, password and username. They are displayed as username, host and masked
		// password; for example, the tokens hostA, pw12 and bob give "bob hostA ****". An entry
		// with fewer than three tokens throws NoSuchElementException.
		String[] realms =	getArray(CRAWLER_PARAMETER_REALMLIST);
		String[] displayedRealms = new String[realms.length];
		for (int i = 0; i < realms.length; i++) {
			StringTokenizer st = new StringTokenizer(realms[i], CrawlerTaskParameters.realmDelimiter);
			StringBuffer realm = new StringBuffer();
			String host = st.nextToken();
			String password = maskString(st.nextToken());
			String username = st.nextToken();

			realm.append(username + " ");
			realm.append(host+" ");
			realm.append(password);
			
			displayedRealms[i] = realm.toString();
		}
		
		return displayedRealms;
	}	
	
	/**
	 * Writes one asterisk per character, so only the length shows; an empty string gives an empty
	 * result.
	 */
	private static String maskString(String s) {
	
		StringBuffer masked = new StringBuffer();
		for (int i = 0; i < s.length(); i++) { 
			masked.append("*");
		}
		 
	   
	      return masked.toString();
	}
	
	
	/**
	 * Method setData
	 *
	 * @param task Task
	 *
	 */
	public void setData(Task task) {
		// Throws ClassCastException unless the task's parameters are CrawlerTaskParameters.
		setData((CrawlerTaskParameters) task.getParameters());
	}

	public void setData(CrawlerTaskParameters parameters) {
		// With null parameters the form values stay as they were.
		if (parameters != null) {
			setString(
				"jobUUID",
				((TaskParameters) parameters).getUUID());
			setString(CRAWLER_PARAMETER_PROXYUSERNAME,
				parameters.getProxyUserName());
			setString(CRAWLER_PARAMETER_PROXYPASSWORD,
				parameters.getProxyPassword());
			setString(CRAWLER_PARAMETER_ROOTURL, parameters.getRootURL());
			setArray(CRAWLER_PARAMETER_DOMAINLIST, parameters.getDomainList());
			setArray(CRAWLER_PARAMETER_REALMLIST, parameters.getRealmList());
			setArray(
				CRAWLER_PARAMETER_USEREXCLUSIONSLIST,
				parameters.getUserExclusions());
			setInt(
				CRAWLER_PARAMETER_NODEDEPTHLIMIT,
				parameters.getNodeDepthLimit());
			setInt(CRAWLER_PARAMETER_NODELIMIT, parameters.getNodeLimit());
			// Only a throttle of exactly 13 shows report-exceptions-only as true; any other value,
			// including ALLREPORTING, shows false.
			if (parameters.getEventThrottle() == 13) {
				setString(CRAWLER_PARAMETER_REPORT_EXC_ONLY, "true");
			}
			else {
				setString(CRAWLER_PARAMETER_REPORT_EXC_ONLY, "false");
			}
		}
	}

	/**
	 * Method populate
	 *
	 * @param task Task
	 *
	 */
	public void populate(Task task) {
		// Exceptions are logged under BWAUG0006E when logging is on and then swallowed. Because
		// setParameters is the last step, a failure while filling leaves the task with its
		// previous parameters.
		try {
			CrawlerTaskParameters parameters =
				new CrawlerTaskParameters();

			populate(parameters);

			task.setParameters(parameters);

		} catch (Exception e) {

			if (LogService.isLogging) {

				LogService.exceptionMessage(
					this,
					"populate(Task)",
					e,
					"BWAUG0006E");
			}
		}
	}

	public void populate(CrawlerTaskParameters parameters) {
		if (parameters != null) {
			parameters.setProxyUserName(
				getString(CRAWLER_PARAMETER_PROXYUSERNAME));
			parameters.setProxyPassword(
				getString(CRAWLER_PARAMETER_PROXYPASSWORD));
			parameters.setRootURL(getString(CRAWLER_PARAMETER_ROOTURL));
			// A MaxFieldExceededException from setDomainList skips the realm and exclusion lists.
			// The limits and the throttle below are still copied.
			try {
				parameters.setDomainList(
					getArray(CRAWLER_PARAMETER_DOMAINLIST));
				parameters.setRealmList(getArray(CRAWLER_PARAMETER_REALMLIST));
				parameters.setUserExclusions(
					getArray(CRAWLER_PARAMETER_USEREXCLUSIONSLIST));
			} catch (MaxFieldExceededException e) {
			}
			parameters.setNodeDepthLimit(
				getInt(CRAWLER_PARAMETER_NODEDEPTHLIMIT));
			parameters.setNodeLimit(getInt(CRAWLER_PARAMETER_NODELIMIT));
			// Starts from ALLREPORTING and switches to NOT_ALLREPORTING only when the flag reads
			// true, ignoring case. So after a round trip through setData, a stored throttle other
			// than 13 or 15 is saved back as 15.
			int throttle = ALLREPORTING;
			if (getString(CRAWLER_PARAMETER_REPORT_EXC_ONLY).
						equalsIgnoreCase("true")) {
				throttle = NOT_ALLREPORTING;	
			} 			
			parameters.setEventThrottle(throttle);
		}
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#
	 *      getValidators()
	 */
	public Map getValidators() {
		// Returns the same static map to every instance.
		return this.validatorMap;
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#
	 *      getErrorMessages()
	 */
	public Map getErrorMessages() {
		// Returns the shared message-key map, keyed like validatorMap.
		return this.errorKeysMap;
	}

}
