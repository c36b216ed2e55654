package com.syrerio.xtela.cswa.ui.bean;

import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.IPAddressValidator;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.cswa.ui.util.LogFileURLValidator;
import com.syrerio.xtela.cswa.ui.util.ServerHostNameValidator;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.Map;

/**
 * CSWA task form data, plugs into the xTela Web UI framework used for displaying task forms.
 * <p>
 * 
 * Local data: The following 'non-task-parameter' data (all Strings) are housed using the UIParameters base class.
 * <br>
 * OTHERSERVEROS - text entered by user if OS selection is "OTHER"<br>
 * OTHERWEBSERVERSOFTWARE - text entered by user if WS selection is "OTHER"
 * LOGFILEDESCRIPTOR - NCSA or IIS choice; selection mapped to data members in task parameters<br>
 * <p>
 * 
 * Note: only one format of Log File Data is allowed.
 */

public class CSWAData extends UIParameters implements IWorkflowData {
	// task parameter data captured by this UI component
	public static final String NCSA_LOG_FILE_FORMAT = "%H - %u[%D] \"%E %r %v\" %c %b \"%F \"%U\"";
	/**
	 * These two raw format strings are the only descriptor values this form writes back into the
	 * task parameters. On load, an exact match to the IIS string shows the IIS label, and any
	 * other value shows the NCSA label.
	 */
	public static final String IIS_LOG_FILE_FORMAT = "%Z %z %H %u %E %r %j %c %b %U %f ";

	/**
	 * These keys index the UIParameters string store. The validator map, the error map and the
	 * validators themselves look fields up by these exact spellings.
	 */
	public static final String UUID = "UUID";
	public static final String USERNAME = "USERNAME";
	public static final String PASSWORD = "PASSWORD";
	public static final String LOCALE = "LOCALE";
	public static final String SERVERHOSTNAME = "SERVERHOSTNAME";
	public static final String SERVERIPADDRESS = "SERVERIPADDRESS";

	public static final String SERVEROS = "SERVEROS";
	public static final String OTHERSERVEROS = "OTHERSERVEROS";
	public static final String SERVERHARDWAREPLATFORM = "SERVERHARDWAREPLATFORM";
	public static final String URILOGFILE = "URILOGFILE";
	public static final String LOGFILEDESCRIPTOR = "LOGFILEDESCRIPTOR";
	public static final String WEBSERVERSOFTWARE = "WEBSERVERSOFTWARE";
	public static final String OTHERWEBSERVERSOFTWARE = "OTHERWEBSERVERSOFTWARE";
	public static final String LOGICALSERVERCLUSTER = "LOGICALSERVERCLUSTER";
	public static final String SERVERCLUSTERDOMAINNAME = "SERVERCLUSTERDOMAINNAME";
	// Maps defining input validation requirements
	private static final Map validatorMap =
		new HashMap();
	private static final Map errorKeysMap =
		new HashMap();

	static {
		// Each key given a validator here also needs an entry in errorKeysMap, so that a failed
		// check has a message key to report.
		validatorMap.put(SERVERHOSTNAME,
			ServerHostNameValidator.instance());
		validatorMap.put(SERVERIPADDRESS,
			IPAddressValidator.instance());
		validatorMap.put(LOGFILEDESCRIPTOR,
			NonEmptyStringValidator.instance());
		validatorMap.put(URILOGFILE,
			LogFileURLValidator.instance());

		errorKeysMap.put(SERVERHOSTNAME, "BWAUW9000I");
		errorKeysMap.put(SERVERIPADDRESS, "BWAUW9001I");
		errorKeysMap.put(LOGFILEDESCRIPTOR, "BWAUW9002I");
		errorKeysMap.put(URILOGFILE, "BWAUW9003I");
	}
	/** 
	 * Default constructor, loads default task parameters and clears the error keys.
	 */
	public CSWAData() {
		// Starting from fresh parameters gives the form initial values. setData compares the OS,
		// web server and descriptor strings with equals, so those getters must not return null.
		setData(new CSWITaskParameters());
		clearErrorKeys();
	}

	/**  
	 * Extracts the input formal object model data for this plugin (CSWITaskParameters)
	 * Hooks into the parent UIParameters instance variable Map so as to enable 
	 * calling class to interrogate fields for error conditions.
	 * 
	 * @param task input task data 
	 */
	public void setData(Task task) {
		// The cast requires the task to carry CSWITaskParameters; any other type throws
		// ClassCastException. Null parameters fall through to the null check and leave the form
		// unchanged.
		setData((CSWITaskParameters) task.getParameters());
	}

	/**  
	 * Extracts the input formal object model data for this plugin, used whenever CSWI security parameters
	 * have been retrieved from storage. 
	 * 
	 * @param parameters - a collection of worksflow-set data or previously retrieved CSWI credential
	 *        data, from which UI-visible data is extracted
	 */
	public void setData(CSWITaskParameters parameters) {
		if (parameters != null) {
			// The UUID is stored under "jobUUID", not the UUID key. populate never reads it back,
			// so a new parameter object does not receive it.
			setString("jobUUID", parameters.getUUID());
			setString(LOCALE, parameters.getLocale());
			setString(USERNAME, parameters.getUsername());
			setString(PASSWORD, parameters.getPassword());
			setString(SERVERHOSTNAME, parameters.getServerHostname());
			setString(
				SERVERIPADDRESS,
				parameters.getServerIpaddress());

			String serverOS = parameters.getServerOperatingSystem();
			setString(SERVEROS, serverOS);
			// A listed OS leaves the free-text field empty. An unlisted value fills both the
			// selection and the free text; for example, "HP-UX" sets both SERVEROS and
			// OTHERSERVEROS to "HP-UX".
			if (serverOS.equals("")
				|| !isServerOSCustom(serverOS)) {
				setString(OTHERSERVEROS, "");
			} else {
				setString(OTHERSERVEROS, serverOS);
			}
			setString(SERVERHARDWAREPLATFORM, parameters.getServerHardwarePlatform());
			setString(URILOGFILE, parameters.getUriLogFile());
			
			if (parameters.getLogFileDescriptor().equals(IIS_LOG_FILE_FORMAT)) {
				setString(LOGFILEDESCRIPTOR, "Microsoft IIS Extended Log File Format");
			} else {
				setString(LOGFILEDESCRIPTOR, "NCSA Combined Log File Format");
				
			}
			String webserverSoftware = parameters.getWebserverSoftware();
			setString(WEBSERVERSOFTWARE, webserverSoftware);
			// This follows the same rule as the OS: only names outside the fixed list are copied
			// into the free-text field.
			if (webserverSoftware.equals("")
					|| !isWebserverSoftwareCustom(webserverSoftware)) { 
				 setString(OTHERWEBSERVERSOFTWARE, "");
			} else {
				setString(OTHERWEBSERVERSOFTWARE, webserverSoftware);
			}
			setString(LOGICALSERVERCLUSTER, parameters.getLogicalServerCluster());
			setString(SERVERCLUSTERDOMAINNAME, parameters.getSvrClusterDomainName());
		}
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#populate(com.syrerio.xtela.core.task.Task)
	 */
	public void populate(Task task) {
		// Any failure is logged and swallowed. Because setParameters is skipped when populate
		// throws, the task keeps its previous parameters.
		try {
			CSWITaskParameters parms = new CSWITaskParameters();
			populate(parms);
			task.setParameters(parms);
		} catch (Exception e) {
			// log the exception and proceed.
			if (LogService.isLogging) {
				LogService.exceptionMessage(
					this,
					"populate(Task)",
					e,
					"BWAUG0006E");
			}
		}
	}

	/**
	 * Populates the CSWI Task Parameters with user-set data (from a previous setData() operation, and 
	 * from user-provided input).
	 *  
	 * @param parms -  CSWI task parameter data model (fields are private, populated using bean
	 *        methods set and get '<<field name>>')
	 */
	public void populate(CSWITaskParameters parms) {
		if (parms != null) {
			// local data
			parms.setLocale(getString(LOCALE));
			// externalized parameters
			parms.setUsername(getString(USERNAME));
			parms.setPassword(getString(PASSWORD));
			parms.setServerHostname(getString(SERVERHOSTNAME));
			parms.setServerIpaddress(getString(SERVERIPADDRESS));

			// "OTHER" only selects the free-text field. Its typed value is stored in place of the
			// word OTHER.
			if (getString(SERVEROS).equals("OTHER")) {
				parms.setServerOperatingSystem(getString(OTHERSERVEROS));
			} else {
				parms.setServerOperatingSystem(getString(SERVEROS));
			}

			parms.setServerHardwarePlatform(getString(SERVERHARDWAREPLATFORM));
			
			String uri_log_file = getString(URILOGFILE);
			// ensure uri log file is specified according to standard (ending
			// with forward slash)
			if (!uri_log_file.equals("") && !uri_log_file.endsWith("/")) {
				uri_log_file = uri_log_file + "/";
			}

			parms.setUriLogFile(uri_log_file);

			// Map UI console radio button test for log file format 
			// into CSWI Task Parm raw format specifier.
			String logFileDescriptorUIData = getString(LOGFILEDESCRIPTOR);
			// These labels must match the radio keys in WSAFileDescriptorSelectionTagHandler
			// exactly. Any other label leaves the descriptor in parms as it was.
			if (logFileDescriptorUIData.equals("NCSA Combined Log File Format")) {
				parms.setLogFileDescriptor(NCSA_LOG_FILE_FORMAT);
			} else if (logFileDescriptorUIData.equals("Microsoft IIS Extended Log File Format")) {
				parms.setLogFileDescriptor(IIS_LOG_FILE_FORMAT);
			}
			
			String webserversoftwareUIData = getString(WEBSERVERSOFTWARE);
			if (webserversoftwareUIData.equals("OTHER")) {
				parms.setWebserverSoftware(getString(OTHERWEBSERVERSOFTWARE));
			} else {
				parms.setWebserverSoftware(webserversoftwareUIData);
			}
			
			parms.setLogicalServerCluster(getString(LOGICALSERVERCLUSTER));
			parms.setSvrClusterDomainName(getString(SERVERCLUSTERDOMAINNAME));
		}
	}
	/**
	 * Returns true for any string outside the four names, including "OTHER" and names differing
	 * only in case. A null argument throws NullPointerException.
	 */
	public boolean isServerOSCustom(String s) {
		if (s.equals("Solaris")
			|| s.equals("Windows NT")
			|| s.equals("Windows 2000")
			|| s.equals("AIX")) {
			return false;
		}
		return true;
	}
	
	/**
	 * Any name not in this list is treated as a custom entry. A null argument throws
	 * NullPointerException.
	 */
	public boolean isWebserverSoftwareCustom(String s) {
		if (s.equals("NES 3.6.2")
				|| s.equals("IIS 4.0")
				|| s.equals("iPlanet 4.0")
				|| s.equals("Apache 1.2x")
				|| s.equals("Apache 1.3x")) {
				return false;
			}
			return true;
		}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.IWorkflowData#getValidators()
	 */
	public Map getValidators() {
		// Returns the shared static map itself, so changes made by a caller affect every instance.
		return validatorMap;
	}

	public Map getErrorMessages() {
		return errorKeysMap;
	}
}
