/*
 * Defines the column names shared by the row fillers and their resource bundles, grouped by
 * monitored target. A bundle maps each name to NUMBER or VARCHAR. Each filler's isColumnActive
 * compares bundle keys with these values using String.equals. A value here, its bundle key and the
 * column name in a QueryResults row must therefore be the same string, case included. Fields of an
 * interface are implicitly public, static and final, so each is a compile-time constant.
 */
package com.syrerio.report.wcm.aggregator.rowfiller;

/**
 * Interface that is used for constants used in reporting.
 */
public interface ReportConstants {

  /** constant used in rowFiller for track names */
  
	// the endpoints
	public static final String APACHE_ALIVE = "apache-alive";
	/**
	 * ApacheQRSRowFiller tests each Apache name against one Apache monitor flag. Renaming a value
	 * here without changing the bundle key makes that column inactive without any error.
	 */
	public static final String APACHE_FAILED_PAGES = "apache-failed-pages";
	public static final String APACHE_LOGIN_COUNT = "apache-login-cnt";
	public static final String APACHE_FAILED_LOGIN_COUNT = "apache-failed-login-cnt";
	public static final String APACHE_FAILED_CONNECTIONS_COUNT = "apache-failed-connections-cnt";
	public static final String APACHE_SERVER_FAILURE_COUNT = "apache-server-failure-cnt";
	public static final String APACHE_TOTAL_REQUEST = "apache-total-request";
	public static final String APACHE_KB_PER_SEC = "apache-kb-per-sec";
	public static final String APACHE_REQUEST_PER_SEC = "apache-request-per-sec";
	
	/**
	 * Each IIS name from here to the end of the ASP group is tested by exactly one branch of
	 * IISQRSRowFiller's isColumnActive, thirty-one in all.
	 */
	public static final String IIS_ALIVE = "iis-alive";
	public static final String IIS_FAILED_PAGES = "iis-failed-pages";
	public static final String IIS_LOGIN_COUNT = "iis-login-cnt";
	public static final String IIS_FAILED_LOGIN_COUNT = "iis-failed-login-cnt";
	public static final String IIS_FAILED_CONNECTIONS_COUNT = "iis-failed-connections-cnt";
	public static final String IIS_SERVER_FAILURE_COUNT = "iis-server-failure-cnt";
	public static final String IIS_SUCCESSFUL_REQUEST = "iis-successful-request";
	public static final String IIS_CURRENT_ANONYMOUS_CONNECTION = "iis-current-anonymous-connection";

	/**
	 * The parameters switch these two kilobyte names on through their bytes-sent and
	 * bytes-received flags.
	 */
	public static final String IIS_KB_SENT_PER_SEC = "iis-kb-sent-per-sec";
	public static final String IIS_KB_RECEIVED_PER_SEC = "iis-kb-received-per-sec";
	public static final String IIS_REQUEST_PER_SEC = "iis-request-per-sec";
	public static final String IIS_CACHE_HIT_PERCENT = "iis-cache-hit-percent";
	
	/**
	 * These are the ASP counters. Each value keeps the iis- prefix, which keeps it distinct from
	 * the Apache and WAS names, so no two constants share a value and a key can match only one of
	 * them.
	 */
	public static final String IIS_ASP_REQUEST_EXECUTION_TIME = "iis-asp-request-execution-time";
	public static final String IIS_ASP_REQUEST_WAIT_TIME = "iis-asp-request-wait-time";
	public static final String IIS_ASP_REQUEST_DISCONNECTED = "iis-asp-request-disconnected";
	public static final String IIS_ASP_REQUEST_EXECUTING = "iis-asp-request-executing";
	public static final String IIS_ASP_REQUEST_FAILED = "iis-asp-request-failed";
	public static final String IIS_ASP_REQUEST_NOT_AUTHORIZED = "iis-asp-request-not-authorized";
	public static final String IIS_ASP_REQUEST_NOT_FOUND = "iis-asp-request-not-found";
	public static final String IIS_ASP_REQUEST_QUEUED = "iis-asp-request-queued";
	public static final String IIS_ASP_REQUEST_SUCCEEDED = "iis-asp-request-succeeded";
	public static final String IIS_ASP_REQUEST_TIMED_OUT = "iis-asp-request-timed-out";
	public static final String IIS_ASP_REQUEST_TOTAL = "iis-asp-request-total";
	public static final String IIS_ASP_CURRENT_SESSIONS = "iis-asp-current-sessions";	
	public static final String IIS_ASP_TRANSACTION_TOTAL = "iis-asp-transaction-total";
	public static final String IIS_ASP_TRANSACTION_ABORTED = "iis-asp-transaction-aborted";
	public static final String IIS_ASP_TRANSACTION_COMMITTED = "iis-asp-transaction-committed";
	public static final String IIS_ASP_TRANSACTION_PENDING = "iis-asp-transaction-pending";
	public static final String IIS_ASP_TRANSACTION_PER_SEC = "iis-asp-transaction-per-sec";
	public static final String IIS_ASP_MEMORY_ALLOCATED = "iis-asp-memory-allocated";
	public static final String IIS_ASP_ERRORS_PER_SEC = "iis-asp-errors-per-sec";

	/**
	 * The file, process and file-system names follow the same lowercase, hyphenated form. Any
	 * filler that uses them must compare with equals against these exact strings.
	 */
	public static final String FILE_NAME = "file-name";
	public static final String FILE_EXISTS = "file-exists";
	public static final String FILE_SIZE = "file-size";
	public static final String FILE_MODIFIED_DATE = "file-modified-date";

	public static final String PROCESS_NAME = "process-name";
	public static final String PROCESS_STATE = "process-state";
	public static final String PROCESS_THREAD_COUNT = "process-thread-cnt";
	public static final String PROCESS_PERCENT_CPU = "process-percent-cpu";
	public static final String PROCESS_PERCENT_MEMORY = "process-percent-memory";

	/**
	 * SystemQRSRowFiller tests these four names with one flag each. Its fillVarcharRow returns the
	 * row unchanged, so only bundle entries typed NUMBER lead to padded cells.
	 */
	public static final String MEMORY_PERCENT = "memory-percent";
	public static final String CPU_TOTAL_PERCENT = "cpu-total-percent";
	public static final String CPU_SYSTEM_PERCENT = "cpu-system-percent";
	public static final String CPU_USER_PERCENT = "cpu-user-percent";

	public static final String FILESYSTEM_UNIX_NAME = "filesystem-unix-name";
	public static final String FILESYSTEM_UNIX_PERCENT = "filesystem-unix-percent";
	public static final String FILESYSTEM_UNIX_INODES_FREE = "filesystem-unix-inodes-free";
	public static final String FILESYSTEM_UNIX_KB = "filesystem-unix-kb";
	public static final String FILESYSTEM_UNIX_INODES_PERCENT_FREE = "filesystem-unix-inodes-percent-free";
	
	public static final String FILESYSTEM_NT_NAME = "filesystem-nt-name";
	public static final String FILESYSTEM_NT_PERCENT = "filesystem-nt-percent";
	public static final String FILESYSTEM_NT_MB = "filesystem-nt-mb";
	
	/**
	 * WebsphereQRSRowFiller tests every WAS name in this group and in the groups that follow.
	 */
	public static final String WAS_ADMIN_ALIVE = "was-admin-alive";
	public static final String WAS_APP_ALIVE = "was-app-alive";
	/**
	 * Unlike the other WAS names, this one is active whatever the parameters say, so it joins the
	 * expected list whenever the bundle gives it the type being built.
	 */
	public static final String WAS_APP_SERVER_LIST = "was-app-server-list";
	public static final String WAS_DB_CONNECTION_CREATED = "was-db-connection-created";
	public static final String WAS_DB_CONNECTION_PERCENT_MAX = "was-db-connection-percent-max";
	public static final String WAS_DB_CONNECTION_WAIT_TIME = "was-db-connection-wait-time";
	public static final String WAS_DB_CONNECTION_THREADS = "was-db-connection-threads";
 	public static final String WAS_EJB_METHOD_CALLS = "was-ejb-method-calls";
	public static final String WAS_EJB_METHOD_RESPONSE_TIME = "was-ejb-method-response-time";
	public static final String WAS_EJB_ALIVE_NUMBER = "was-ejb-alive-number";

	public static final String WAS_SERVLET_LOADED = "was-servlet-loaded";
	public static final String WAS_SERVLET_REQUESTS = "was-servlet-requests";
	public static final String WAS_SERVLET_RESPONSE_TIME = "was-servlet-response-time";
	public static final String WAS_SERVLET_ACTIVE_SESSIONS = "was-servlet-active-sessions";
	public static final String WAS_SERVLET_INVALID_SESSIONS = "was-servlet-invalid-sessions";


	/**
	 * These four ORB thread names are each gated by their own ORB flag in the WAS parameters.
	 */
	public static final String WAS_ORB_THREADS_CREATED = "was-orb-threads-created";
	public static final String WAS_ORB_THREADS_AVG_ACTIVE = "was-orb-threads-avg-active";
	public static final String WAS_ORB_THREADS_AVG_NUMBER = "was-orb-threads-avg-number";
	public static final String WAS_ORB_THREADS_PERCENT_MAX = "was-orb-threads-percent-max";
	
	/**
	 * Its filler gates this name by the JVM percent-used flag.
	 */
	public static final String WAS_JVM_USED = "was-jvm-used";


}
