/*
 * Supplies the English display text for the Web Component Manager user interface as a table of key
 * and label pairs. The class hands the table to the standard ListResourceBundle machinery, which
 * builds its key lookup from the pairs. Screen code can then fetch labels by key, such as menu
 * titles, tab names, job dialog captions and monitor constraint names. No state is kept here
 * beyond the one static table, and nothing needs to be called in any order: the bundle is ready as
 * soon as it is loaded.
 */
package com.syrerio.xtela.wcm.ui.resources;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix, ResourceBundle.getBundle treats it as the base
 * bundle for this name. Any locale with no more specific class of the same base name resolves its
 * lookups here. A class for another language would reuse the same name with a locale suffix, such
 * as an underscore and a language code. It needs the same keys, since a key it lacks is looked up
 * through the parent chain. Keys are exact, case-sensitive strings, so "Size" is not the same key
 * as "SIZE".
 */
public class WCMResourceBundle extends ListResourceBundle {
	
	/**
	 * ListResourceBundle reads this method to fill its lookup table, on first use rather than on
	 * every getString call. Editing the array at run time therefore does not reliably change
	 * labels that were already looked up. The method is public here, though the base class
	 * declares it protected. That widening is legal and lets other code read the raw pair table
	 * directly, for example to list every key and its label. Each row must be a two-element array
	 * with a String key first; other row shapes break the lookup build.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a fresh copy. Every call and every
		// bundle instance therefore sees the same rows. With getString("FILE_NAME"), the base
		// class finds the row {"FILE_NAME", "File Name"} and returns "File Name". A key that is in
		// no row of this table or any parent bundle makes getString throw MissingResourceException
		// instead of returning null.
		return contents;
	}

	/**
	 * Each row pairs a lookup key with the English text shown for it. Every value is a String, so
	 * getString can be used for all keys without a cast failing. The line comments mark groups by
	 * product area, such as WebSphere, file, system, NT and Apache monitors. Related keys follow
	 * suffix patterns: a CREATE or EDIT prefix for job dialog titles, TAB_NAME_ for tab captions,
	 * and _ASP or _WCM to keep labels apart that share a base word. An example is MB_USED, "MB
	 * Used Monitor", against MB_USED_WCM, "MB Used". Values such as "1" for RELATIVE_RATE_1X are
	 * display text, not numbers.
	 */
	static final Object[][] contents = {

		{"EMPTY" , "" },
		{"SELECT" , "Select..." },
		{"SIZE" , "Size" },
		{"EXISTS" , "File Exists" },
		{"NOT_EXISTS" , "File Does Not Exist" },
		{"FILE_NAME" , "File Name" },
		{"RELATIVE_RATE_1X" , "1" },
		{"RELATIVE_RATE_2X" , "2" },
		{"RELATIVE_RATE_3X" , "3" },
		{"BYTES", "bytes"},
		{"NOT_AVAILABLE", "Not Available"},
		{"SAMPLING_RATE", "Sampling Interval (in seconds)" },
		{"VIRTUAL_HOST", "Virtual Host"},
		{"VIOLATION","Event Violation" },
		{"RECOVERY","Event Recovery" },
		{"MONITOR","Monitor Name" },

		{"CHOOSE_WEB_SERVER", "Choose a Web Server" },
		{"APACHE",	"Apache" },
		{"IIS",		"IIS" },
		{"BY_VIRTUAL_HOST", "By Virtual Host" }, 
		{"BY_ADMIN_DOMAIN", "By Web Management Domain" },
		{"TIVOLI_WEBSOLUTION", "Tivoli Web Solutions"},
		{"WEB_SERVER_AVAILABILITY", "Web Server Availability"},

		{"ENABLE_MONITORING", "Enable"},
		{"EXISTS_STATUS", "Exists Status"},
		{"MB_USED_WCM", "MB Used"},
		{"PERCENTAGE_USED_WCM", "Percentage Used"},
		{"RUNNING_STATUS_WCM", "Running Status"},
		{"TAB_NAME_FILE", "Files"},
		{"TAB_NAME_SYSTEM", "System"},
		{"TAB_NAME_NT", "NT"},
		{"TAB_NAME_NT_FILTER", "NT Event Filters"},
		{"TAB_NAME_UNIX", "UNIX"},
		{"TAB_NAME_IIS_ASP_CONSTRAINTS", "ASP"},
		{"APP_NAME", "Web Component Manager"},
		{"WAS", "Web Application Server"}, 
		{"WEBSVR", "Web Server"}, 
		{"EP", "Endpoint"},
		{"APP_CREATEMONITOR", "Create Monitor Job" },
		{"APP_EDITMONITOR", "Edit Monitor Job" },
		{"APP_CREATEMGMT", "Create Management Job" },
		{"APP_EDITMGMT", "Edit Management Job" },
		{"APP_CONFIGUREEVENTS", "Configure WCM Events" },
		{"APP_MANAGEJOBS", "Manage Jobs" },
		{"APP_CONFIGUREEVENTS", "Configure Events" },
		{"APP_VIEWEVENTLOG", "View Event Log" },

		{"APP_CREATEEPMONITORJOB_DESC", "Create Endpoint Monitor Job"},
		{"APP_EDITEPMONITORJOB_DESC", "Edit Endpoint Monitor Job"},
		{"APP_CREATEWEBSVRMONITORJOB_DESC", "Create Web Server Monitor Job"},
		{"APP_EDITWEBSVRMONITORJOB_DESC", "Edit Web Server Monitor Job"},
		{"APP_CREATEWASMONITORJOB_DESC", "Create Web Application Server Monitor Job"},
		{"APP_EDITWASMONITORJOB_DESC", "Edit Web Application Server Monitor Job"},
		{"APP_CREATEEPMGMTJOB_DESC", "Create Endpoint Management Job"},
		{"APP_EDITEPMGMTJOB_DESC", "Edit Endpoint Management Job"},
		{"APP_CREATEWEBSVRMGMTJOB_DESC", "Create Web Server Management Job"},
		{"APP_EDITWEBSVRMGMTJOB_DESC", "Edit Web Server Management Job"},
		{"APP_CREATEWASMGMTJOB_DESC", "Create Web Application Server Management Job"},
		{"APP_EDITWASMGMTJOB_DESC", "Edit Web Application Server Management Job"},
		{"APP_MANAGEJOBS_DESC", "Manage Jobs" },
		{"APP_CONFIGUREEVENTS_DESC", "Configure Events" },
		{"APP_VIEWEVENTLOG_DESC", "View Event Log" },

		{"CHOOSE_ACTION", "Choose Action" },
		{"EP_MANAGEMENT_JOB", "Endpoint Management Job"},
		{"CREATEEP_MANAGEMENT_JOB", "Create Endpoint Management Job"},
		{"EDITEP_MANAGEMENT_JOB", "Edit Endpoint Management Job"},
		{"APACHE_MANAGEMENT_JOB", "Apache Management Job"},
		{"CREATEAPACHE_MANAGEMENT_JOB", "Create Apache Management Job"},
		{"EDITAPACHE_MANAGEMENT_JOB", "Edit Apache Management Job"},
		{"IIS_MANAGEMENT_JOB", "IIS Management Job"},
		{"CREATEIIS_MANAGEMENT_JOB", "Create IIS Management Job"},
		{"EDITIIS_MANAGEMENT_JOB", "Edit IIS Management Job"},
		{"WAS_MANAGEMENT_JOB", "WebSphere Management Job"},
		{"CREATEWAS_MANAGEMENT_JOB", "Create WebSphere Management Job"},
		{"EDITWAS_MANAGEMENT_JOB", "Edit WebSphere Management Job"},
		
		{"SCHEDULE_EP_MONITOR_JOB", "Endpoint Monitor Job"},
		{"CREATEEP_MONITOR_JOB", "Create Endpoint Monitor Job"},
		{"EDITEP_MONITOR_JOB", "Edit Endpoint Monitor Job"},
		{"SCHEDULE_APACHE_MONITOR_JOB", "Apache Monitor Job"},
		{"CREATEAPACHE_MONITOR_JOB", "Create Apache Monitor Job"},
		{"EDITAPACHE_MONITOR_JOB", "Edit Apache Monitor Job"},
		{"SCHEDULE_IIS_MONITOR_JOB", "IIS Monitor Job"},
		{"CREATEIIS_MONITOR_JOB", "Create IIS Monitor Job"},
		{"EDITIIS_MONITOR_JOB", "Edit IIS Monitor Job"},
		{"SCHEDULE_WEBSPHERE_MONITOR_JOB", "WebSphere Monitor Job"},
		{"CREATEWEBSPHERE_MONITOR_JOB", "Create WebSphere Monitor Job"},
		{"EDITWEBSPHERE_MONITOR_JOB", "Edit WebSphere Monitor Job"},

		{"CONFIGURE_IIS_CONSTRAINTS", "Configure IIS Constraints" },
		{"CONFIGURE_IIS_ASP_CONSTRAINTS", "Configure ASP Constraints" },
		{"TAB_NAME_IIS_ASP", "ASP Constraints" },
		{"URL_FOR_AVAILABILITY", "URL to Check Availability" },
		{"RUNNING", "Service is Running" },
		{"NOT_RUNNING", "Service is Not Running" },
		{"SERVER_STATUS", "Server Status" },
		{"TOTAL_HIT_COUNT", "Total Hit Count" },
		{"FAILED_PAGES", "Failed Pages" },
		{"LOGIN_COUNT", "Login Count" },
		{"FAILED_LOGIN_COUNT", "Failed Login Count" },
		{"ANON_CONNECTIONS", "Anonymous Connections" },
		{"FAILED_CONNECTIONS", "Failed Connections" },
		{"BYTES_RECV", "Bytes Received" },
		{"BYTES_SENT", "Bytes Sent" },
		{"CACHE_HITS", "Percentage Cache Hits" },
		{"REQUEST_RATE", "Requests Per Second" },

		{"SERVER_FAILURE_COUNT", "Server Failure Count" },

		{"CURRENT_SESSIONS_ASP", "Current Sessions"},
		{"ERRORS_PER_SEC_ASP", "Errors Per Second"},
		{"MEMORY_ALLOCATED_ASP", "Memory Allocated (bytes)"},
		{"REQUEST_EXECUTION_TIME_ASP", "Request Execution Time (secs)"},
		{"REQUEST_EXECUTION_TIME_MS_ASP", "Request Execution Time (ms)"},

		{"REQUESTS_DISCONNECTED_ASP", "Requests Disconnected"},
		{"REQUESTS_EXECUTING_ASP", "Requests Executing"},
		{"REQUESTS_FAILED_ASP", "Requests Failed"},
		{"REQUESTS_NOT_AUTHORIZED_ASP", "Requests Not Authorized"},
		{"REQUESTS_NOT_FOUND_ASP", "Requests Not Found"},
		{"REQUESTS_QUEUED_ASP", "Requests Queued"},
		{"REQUESTS_SUCCEEDED_ASP", "Requests Succeeded"},
		{"REQUESTS_TIMED_OUT_ASP", "Requests Timed Out"},

		{"REQUEST_WAIT_TIME_ASP", "Request Wait Time (secs)"},
		{"REQUEST_WAIT_TIME_MS_ASP", "Request Wait Time (ms)"},
		{"TOTAL_REQUESTS_ASP", "Total Requests"},
		{"TOTAL_TRANSACTIONS_ASP", "Total Transactions"},
		{"TRANSACTIONS_ABORTED_ASP", "Transactions Aborted"},
		{"TRANSACTIONS_COMMITTED_ASP", "Transactions Committed"},
		{"TRANSACTIONS_PENDING_ASP", "Transactions Pending"},
		{"TRANSACTIONS_PER_SEC_ASP", "Transactions Per Second"},
		
		/// ---------------- WAS STUFF --------------//
		//messagetags for websphere monitors GUI
		{"TAB_NAME_WEBSPHERE_CONSTRAINTS", "General" },
		{"TAB_NAME_WEBSPHERE_DB_CONSTRAINTS","DB" },
		{"TAB_NAME_WEBSPHERE_EJB_CONSTRAINTS","EJB" },
		{"TAB_NAME_WEBSPHERE_ORB_CONSTRAINTS","ORB" },
		{"TAB_NAME_WEBSPHERE_SERVLET_CONSTRAINTS","Servlet" },

		{"WEBSPHERE_CONSTRAINTS_TITLE", "General Constraints" },
		{"WEBSPHERE_DB_CONSTRAINTS_TITLE","Database Constraints" },
		{"WEBSPHERE_EJB_CONSTRAINTS_TITLE","EJB Constraints" },
		{"WEBSPHERE_ORB_CONSTRAINTS_TITLE","ORB Constraints" },
		{"WEBSPHERE_SERVLET_CONSTRAINTS_TITLE","Servlet Constraints" },

		{"CONTAINER","Container Name" },
		{"DATASOURCE","DataSource" },
		{"EJB","EJB Name" },
		{"APPLICATION_SERVER","Application Server" },
		{"WEB_APP_NAME", "Web Application Name" },
		{"SERVLET", "Servlet Name" },
		
		{"WEBSPHERE_MISC_CONSTRAINTS","Server Constraints" },
		{"ADMINSERVERSTATUS", "Admin Server" },
		{"APPSERVERSTATUS", "Application Server" },
		{"JVMPERCENTUSED", "JVM % used exceeds" },
		
		{"WEBSPHERE_DB_CONSTRAINTS","DB Constraints" },
		{"DBCONNCREATED", "DB Pool Connections Created" },
		{"DBCONNPERCENTMAX", "DB Pool % Time Maxed" },
		{"DBCONNTHREADS", "DB Pool Threads Waiting" },
		{"DBCONNWAITTIME", "DB Pool Wait Time" },
		
		{"WEBSPHERE_EJB_CONSTRAINTS","EJB Constraints" },
		{"EJBALIVENUM", "EJB Live Beans" },
		{"EJBMETHODCALLS", "EJB Method Calls" },
		{"EJBMETHODRESPTIME", "EJB Method Response Time" },
		
		{"WEBSPHERE_ORB_CONSTRAINTS","ORB Constraints" },
		{"ORBTHREADSAVGACTIVE", "ORB Pool Active Threads" },
		{"ORBTHREADSAVGNUM", "ORB Pool Threads" },
		{"ORBTHREADSCREATED", "ORB Pool Threads Created" },
		{"ORBTHREADSPERCENTMAX", "ORB Pool % Time Maxed" }, 
		
		{"WEBSPHERE_SERVLET_CONSTRAINTS","Servlet Constraints" },
		{"SERVLETREQUESTS", "Servlet Requests"},
		{"SERVLETRESPONSETIME","Servlet Response Time" },
		{"SERVLETSLOADED", "Servlets Loaded" },
		{"SERVLETENGINVALIDSESSIONS","HTTP Invalid Sessions" },
		{"SERVLETENGACTIVESESSIONS", "HTTP Active Sessions" },

		{"CONFIGURE_ENDPOINT_SYSTEM_MONITORS", "Configure Endpoint System Monitors" },
		// --------- FILE -------- //
		{"MONITOR_ENDPOINT_FILE", "Configure Endpoint File Monitors" },
		{"MONITOR_EXISTS_STATUS", "Exists Status Monitor" },           
		{"MONITOR_CHANGED_STATUS", "Changed Status Monitor" },
		{"MONITOR_SIZE", "Size Monitor" },
		
		{"UNIX_FILE_SYSTEM", "Configure UNIX File System Monitors" },
		{"PERCENTAGE_USED", "Percentage Used Monitor" },
		{"MB_USED", "MB Used Monitor" },
		{"INODES_FREE", "INodes Free Monitor" },
		{"PERCENTAGE_INODES_FREE", "Percentage INodes Free Monitor" },
		{"UNIX_FS_NAME", "File System Name" },
		
		{"UNIX", "Configure UNIX File/Disk" },
		{"PERCENTAGE_INODES_FREE_WCM", "Percentage INodes Free" },
		{"INODES_FREE_WCM", "INodes Free" },

		// --------- SYSTEM -------- //
		{"MEMCPU", "Configure Endpoint Memory/CPU" },
		{"MEMORY", "Memory" },
		{"MEMORY_USED", "Memory Used" },
		{"CPU", "CPU" },
		{"SYSTEM_CPU", "System CPU" },
		{"USER_CPU", "User CPU" },
		{"TOTAL_CPU", "Total CPU" }, 
		
		// ----------- NT Service and Disk Monitors --------- // 
		{"NT_SERVICE_DISK", "Configure NT Service and Disk Monitors" },
		
		// ------------ NT Event Log Monitors --------- //
		{"LOG", "Log" },
		{"APPLICATION", "Application" },
		{"SYSTEM", "System" },
		{"SECURITY", "Security" },
		{"SEVERITY", "Severity" },
		{"INFORMATION", "Information" },
		{"WARNING", "Warning" },
		{"ERROR", "Error" },
		{"SUCCESS_AUDIT", "Success Audit" },
		{"FAILURE_AUDIT", "Failure Audit" },
	 	{"EVENT_NUMBER", "Event Number" },
		{"SOURCE", "Source" },
		// ---------- NT-Serv --------- //
		{"NT_SERVICE", "NT Service" },
		{"RUNNING_STATUS", "Running Status Monitor" },
		{"SERVICE_NAME", "Service Name" },
		// ---------- NT Disk --------- //
		{"NT_DISK", "NT Disk" },
		{"DISK_NAME", "Disk Name" },
		// ----------- NT Filters  ---------- //  
		{"NT_FILTERS", "Configure NT Event Filter Monitors" },
		// ---------- Process Monitors ---------- //
		{"PROCESS_NAME", "Process Name" },
		{"N_THREADS", "N Threads" },
		{"CPU_PERCENT", "CPU" },
		{"MEM_PERCENT", "Memory" },
		{"CONFIGURE_PROCESS_MONITORS", "Configure Process Monitors" },
		{"PROCESS", "Process" },

		// ---------- APACHE STUFF --------- //
		{"APACHE_CONSTRAINTS", "Configure Apache Constraints" }, 
		{"EXISTING_CONSTRAINTS", "Existing Constraints" },
		{"HISTORICAL_MONITORS", "Historical Monitors" },
		{"RATE_MONITORS", "Rate Monitors" },
		{"FAILED_CONNECTIONS_COUNT", "Failed Connection Count" },
		{"SERVER_FAILURES_COUNT", "Server Failures Count" },

		{"KB_PER_SEC", "KB Per Sec" },
		{"HIT_RATE_PER_SEC", "Hit Rate Per Sec" },
		{"URL", "URL" },

	};
	
}
