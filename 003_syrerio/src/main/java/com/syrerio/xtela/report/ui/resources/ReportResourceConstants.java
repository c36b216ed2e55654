/*
 * Declares the lookup keys for the report UI's localized text, together with the fully qualified
 * name of the resource bundle that holds the translated strings. Every key is a String constant
 * whose value is spelled exactly like its field name, so the key sent to the bundle can be read
 * straight off the code. The interface has no methods or state; a class can implement it to use
 * the names unqualified, or qualify them with the interface name. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value takes
 * effect there only after those classes are recompiled.
 */
package com.syrerio.xtela.report.ui.resources;

/**
 * 
 * This class specifies the constant string keys used to lookup strings in the
 * ReportResourceBundle.
 * 
 */
public interface ReportResourceConstants {

	//The Resource Bundle name
	static final String BUNDLE = "com.syrerio.xtela.report.ui.resources.ReportResourceBundle";

	//Common
	static final String EMPTY = "EMPTY";
	/**
	 * Fields of an interface are implicitly public, static and final, so any class can read these
	 * keys and none can reassign them. Because no two fields of one interface can share a name,
	 * and each value repeats its field name, no two keys here can collide.
	 */
	static final String ALL_ENDPOINTS = "ALL_ENDPOINTS";
	static final String LIST_OF_ENDPOINTS = "LIST_OF_ENDPOINTS";
	static final String APP_NAME = "APP_NAME";
	/**
	 * The realtime, daily realtime and historical keys each have a matching _DESC key a few lines
	 * below, so a title and its description are looked up separately and both need entries in the
	 * bundle named by BUNDLE.
	 */
	static final String REPORTS_REALTIME = "REPORTS_REALTIME";
	static final String REPORTS_DAILY_REALTIME = "REPORTS_DAILY_REALTIME";
	static final String REPORTS_HISTORICAL = "REPORTS_HISTORICAL";
	static final String ARCHIVES = "ARCHIVES";
	static final String TASK_NAME = "TASK_NAME";
	static final String REPORTS_REALTIME_DESC = "REPORTS_REALTIME_DESC";
	static final String REPORTS_HISTORICAL_DESC = "REPORTS_HISTORICAL_DESC";
	static final String REPORTS_DAILY_REALTIME_DESC = "REPORTS_DAILY_REALTIME_DESC";
	static final String REPORTS = "REPORTS";
	/**
	 * The six chart keys are the three chart styles crossed with realtime and historical, for
	 * example BAR_CHART_REALTIME and BAR_CHART_HISTORICAL; a style added for only one of the two
	 * report kinds leaves the other kind without a key.
	 */
	static final String BAR_CHART_REALTIME = "BAR_CHART_REALTIME";
	static final String AREA_CHART_REALTIME = "AREA_CHART_REALTIME";
	static final String PLOT_CHART_REALTIME = "PLOT_CHART_REALTIME";
	static final String BAR_CHART_HISTORICAL = "BAR_CHART_HISTORICAL";
	static final String AREA_CHART_HISTORICAL = "AREA_CHART_HISTORICAL";
	static final String PLOT_CHART_HISTORICAL = "PLOT_CHART_HISTORICAL";
	static final String SUMMARY_OF_INFORMATION = "SUMMARY_OF_INFORMATION";
	static final String HELP_SYSTEM = "HELP_SYSTEM";
	static final String EXPLAIN_FOOTNOTE = "EXPLAIN_FOOTNOTE";
	/**
	 * FALSE and TRUE below are String keys, not boolean values: they hold "FALSE" and "TRUE" as
	 * lookup names, so comparing displayed text against them compares with the key rather than
	 * with whatever translation the bundle returns.
	 */
	static final String FALSE = "FALSE";
	static final String FOOTNOTE = "FOOTNOTE";
	static final String FIRST_UPLOAD = "FIRST_UPLOAD";
	static final String LAST_UPLOAD = "LAST_UPLOAD";
	static final String NO_CURRENT_DATA = "NO_CURRENT_DATA";
	static final String NO_CURRENT_ARCHIVES = "NO_CURRENT_ARCHIVES";
	/**
	 * NOT_RUNNING, RUNNING, STARTED, STOPPED and TASK_ENDED are distinct keys, so each status the
	 * UI shows needs its own bundle entry even where two texts read alike.
	 */
	static final String NOT_RUNNING = "NOT_RUNNING";
	static final String RUNNING = "RUNNING";
	static final String STATUS = "STATUS";
	static final String STARTED = "STARTED";
	static final String STOPPED = "STOPPED";
	static final String TASK_ENDED = "TASK_ENDED";
	static final String TRUE = "TRUE";
	static final String UNKNOWN = "UNKNOWN";

	//Common Metrics
	static final String ACCURACY = "ACCURACY";
	static final String AVERAGE = "AVERAGE";
	static final String BYTES = "BYTES";
	/**
	 * KB and KILOBYTES, like MS and MILLISECONDS and S and SECONDS, are separate keys with
	 * separate values, so the bundle must define both members of each pair.
	 */
	static final String KB = "KB";
	static final String KILOBYTES = "KILOBYTES";
	static final String MAXIMUM = "MAXIMUM";
	static final String MILLISECONDS = "MILLISECONDS";
	static final String MINIMUM = "MINIMUM";
	static final String MB = "MB";
	static final String MS = "MS";
	/**
	 * NO_DATA here and NO_CURRENT_DATA in the common group are different keys; choosing one for
	 * the other changes which bundle entry is shown.
	 */
	static final String NO_DATA = "NO_DATA";
	static final String S = "S";
	static final String SECONDS = "SECONDS";
	static final String STATISTICS = "STATISTICS";
	static final String TIME = "TIME";

	//Modules
	static final String APACHE = "APACHE";
	static final String ASP = "ASP";
	/**
	 * The three CPU_UTILIZATION_ keys here and the three _CPU_UTILIZATION keys in the endpoint
	 * group hold different strings, for example "CPU_UTILIZATION_TOTAL" against
	 * "TOTAL_CPU_UTILIZATION", so each ordering is its own entry in the bundle.
	 */
	static final String CPU_UTILIZATION_SYSTEM = "CPU_UTILIZATION_SYSTEM";
	static final String CPU_UTILIZATION_TOTAL = "CPU_UTILIZATION_TOTAL";
	static final String CPU_UTILIZATION_USER = "CPU_UTILIZATION_USER";
	static final String DATABASE = "DATABASE";
	static final String EJB = "EJB";
	static final String ENDPOINT = "ENDPOINT";
	static final String EVENTS = "EVENTS";
	static final String GENERAL = "GENERAL";
	static final String IIS = "IIS";
	static final String ORB_THREADS = "ORB_THREADS";
	static final String SERVLET = "SERVLET";
	static final String SERVLET_RESPONSE_TIME = "SERVLET_RESPONSE_TIME";
	static final String SERVLET_CONTAINER = "SERVLET_CONTAINER";
	static final String WEBSPHERE = "WEBSPHERE";

	//Apache
	static final String APACHE_LOGINS = "APACHE_LOGINS";
	/**
	 * Each product group carries a pair of report-title keys in the same form,
	 * APACHE_REAL_TIME_REPORTS and APACHE_HISTORICAL_REPORTS here, and the IIS, SYSTEM and WAS
	 * pairs further down.
	 */
	static final String APACHE_REAL_TIME_REPORTS = "APACHE_REAL_TIME_REPORTS";
	static final String APACHE_HISTORICAL_REPORTS = "APACHE_HISTORICAL_REPORTS";
	static final String FAILED = "FAILED";
	static final String FAILED_CONNECTIONS = "FAILED_CONNECTIONS";
	static final String FAILED_PAGES = "FAILED_PAGES";
	static final String FAILURES = "FAILURES";
	static final String KILOBYTES_PER_SECOND = "KILOBYTES_PER_SECOND";
	static final String KILOBYTES_TRANSFERRED_PER_SECOND = "KILOBYTES_TRANSFERRED_PER_SECOND";
	static final String LOGINS = "LOGINS";
	static final String REQUESTS = "REQUESTS";
	static final String REQUESTS_PER_SECOND = "REQUESTS_PER_SECOND";
	/**
	 * FAILURES, FAILED and SERVER_FAILURES are three separate keys, so a renamed label must change
	 * the one entry the caller actually passes.
	 */
	static final String SERVER_FAILURES = "SERVER_FAILURES";
	static final String SUCCESSFUL = "SUCCESSFUL";
	static final String SUCCESSFUL_REQUESTS = "SUCCESSFUL_REQUESTS";
	static final String TOTAL = "TOTAL";

	//Endpoint
	static final String APPLICATION_SERVERS = "APPLICATION_SERVERS";
	/**
	 * Endpoint keys mix plain and percentage forms, such as INODES_FREE and PERCENT_INODES_FREE or
	 * MEMORY and PERCENT_MEMORY; each form is its own key with its own translation.
	 */
	static final String DATE_MODIFIED = "DATE_MODIFIED";
	static final String EXISTS = "EXISTS";
	static final String FILE_MONITORS = "FILE_MONITORS";
	static final String FILE_SYSTEM = "FILE_SYSTEM";
	static final String INODES_FREE = "INODES_FREE";
	static final String KILOBYTES_USED = "KILOBYTES_USED";
	static final String LOGICAL_DISK = "LOGICAL_DISK";
	static final String MEGABYTES_USED = "MEGABYTES_USED";
	static final String MEMORY = "MEMORY";
	static final String MEMORY_UTILIZATION = "MEMORY_UTILIZATION";
	static final String NAME = "NAME";
	static final String PERCENT_CPU = "PERCENT_CPU";
	static final String PERCENT_INODES_FREE = "PERCENT_INODES_FREE";
	static final String PERCENT_MEMORY = "PERCENT_MEMORY";
	static final String PERCENT_USED = "PERCENT_USED";
	static final String PROCESS_MONITORS = "PROCESS_MONITORS";
	static final String SIZE = "SIZE";
	static final String STATE = "STATE";
	static final String SYSTEM = "SYSTEM";
	static final String SYSTEM_CPU_UTILIZATION = "SYSTEM_CPU_UTILIZATION";
	static final String SYSTEM_REAL_TIME_REPORTS = "SYSTEM_REAL_TIME_REPORTS";
	static final String SYSTEM_HISTORICAL_REPORTS = "SYSTEM_HISTORICAL_REPORTS";
	static final String THREAD_COUNT = "THREAD_COUNT";
	static final String TOTAL_CPU_UTILIZATION = "TOTAL_CPU_UTILIZATION";
	static final String USER = "USER";
	static final String USER_CPU_UTILIZATION = "USER_CPU_UTILIZATION";

	//IIS
	static final String ABORTED = "ABORTED";
	/**
	 * IIS traffic keys come in byte and kilobyte versions, per second and cumulative, for example
	 * BYTES_SENT, BYTES_SENT_PER_SECOND, KILOBYTES_SENT and KILOBYTES_SENT_PER_SECOND, giving four
	 * keys per direction.
	 */
	static final String ANONYMOUS_CONNECTIONS = "ANONYMOUS_CONNECTIONS";
	static final String ASP_ERRORS_PER_SECOND = "ASP_ERRORS_PER_SECOND";
	static final String ASP_MEMORY_ALLOCATION = "ASP_MEMORY_ALLOCATION";
	static final String ASP_REQUESTS = "ASP_REQUESTS";
	static final String ASP_TRANSACTIONS = "ASP_TRANSACTIONS";
	static final String ASP_TRANSACTIONS_PER_SECOND = "ASP_TRANSACTIONS_PER_SECOND";
	static final String BYTES_PER_SECOND = "BYTES_PER_SECOND";
	static final String BYTES_RECEIVED_PER_SECOND = "BYTES_RECEIVED_PER_SECOND";
	static final String BYTES_RECEIVED = "BYTES_RECEIVED";
	static final String BYTES_SENT_PER_SECOND = "BYTES_SENT_PER_SECOND";
	static final String BYTES_SENT = "BYTES_SENT";
	static final String CACHE_HIT_PERCENTAGE = "CACHE_HIT_PERCENTAGE";
	static final String CACHE_HITS = "CACHE_HITS";
	static final String COMMITTED = "COMMITTED";
	static final String DISCONNECTED = "DISCONNECTED";
	static final String ERRORS = "ERRORS";
	static final String EXECUTING = "EXECUTING";
	static final String EXECUTION_TIME = "EXECUTION_TIME";
	static final String FAILURES_AND_CONNECTIONS = "FAILURES_AND_CONNECTIONS";
	static final String IIS_LOGINS = "IIS_LOGINS";
	static final String IIS_REAL_TIME_REPORTS = "IIS_REAL_TIME_REPORTS";
	static final String IIS_HISTORICAL_REPORTS = "IIS_HISTORICAL_REPORTS";
	static final String KILOBYTES_RECEIVED_PER_SECOND = "KILOBYTES_RECEIVED_PER_SECOND";
	static final String KILOBYTES_RECEIVED = "KILOBYTES_RECEIVED";
	static final String KILOBYTES_SENT_PER_SECOND = "KILOBYTES_SENT_PER_SECOND";
	static final String KILOBYTES_SENT = "KILOBYTES_SENT";
	static final String NOT_AUTHORIZED = "NOT_AUTHORIZED";
	static final String NOT_FOUND = "NOT_FOUND";
	static final String PENDING = "PENDING";
	static final String QUEUED = "QUEUED";
	static final String SESSIONS = "SESSIONS";
	static final String SUCCEEDED = "SUCCEEDED";
	static final String TIMED_OUT = "TIMED_OUT";
	static final String WAIT_TIME = "WAIT_TIME";

	//WebSphere
	static final String ACTIVE = "ACTIVE";
	/**
	 * A field name declared in more than one group would not compile, so a key such as ACTIVE is
	 * declared once in this group and read from here by every screen that needs it.
	 */
	static final String ADMINISTRATION_SERVER_STATUS = "ADMINISTRATION_SERVER_STATUS";
	static final String APPLICATION_SERVER_STATUS = "APPLICATION_SERVER_STATUS";
	static final String AVERAGE_SERVLET_RESPONSE_TIME = "AVERAGE_SERVLET_RESPONSE_TIME";
	static final String CONNECTIONS = "CONNECTIONS";
	static final String CREATED = "CREATED";
	static final String DATABASE_CONNECTION_PERCENT_MAX = "DATABASE_CONNECTION_PERCENT_MAX";
	static final String DATABASE_CONNECTION_THREADS = "DATABASE_CONNECTION_THREADS";
	static final String DATABASE_CONNECTION_WAIT_TIME = "DATABASE_CONNECTION_WAIT_TIME";
	static final String DATABASE_CONNECTIONS = "DATABASE_CONNECTIONS";
	/**
	 * DATABASE_CONNECTIONS_CREATED and DATABASE_CONNECTIONS differ only by a suffix, yet the
	 * lookup matches whole strings, so each must appear exactly as written here in the bundle.
	 */
	static final String DATABASE_CONNECTIONS_CREATED = "DATABASE_CONNECTIONS_CREATED";
	static final String DEFAULT_CONTAINER = "DEFAULT_CONTAINER";
	static final String EJB_ALIVE = "EJB_ALIVE";
	static final String EJB_METHOD_CALLS = "EJB_METHOD_CALLS";
	static final String EJB_METHOD_RESPONSE_TIME = "EJB_METHOD_RESPONSE_TIME";
	static final String ENTERPRISE_JAVA_BEAN = "ENTERPRISE_JAVA_BEAN";
	static final String INVALID = "INVALID";
	static final String JAVA_VIRTUAL_MACHINE_UTILIZATION = "JAVA_VIRTUAL_MACHINE_UTILIZATION";
	static final String JVM = "JVM";
	static final String METHOD_CALLS = "METHOD_CALLS";
	static final String ORB_THREADS_AVERAGE = "ORB_THREADS_AVERAGE";
	static final String ORB_THREADS_AVERAGE_ACTIVE = "ORB_THREADS_AVERAGE_ACTIVE";
	static final String ORB_THREADS_CREATED = "ORB_THREADS_CREATED";
	static final String ORB_THREADS_PERCENT_MAX = "ORB_THREADS_PERCENT_MAX";
	static final String PERCENT_MAX = "PERCENT_MAX";
	static final String RESPONSE_TIME = "RESPONSE_TIME";
	static final String SERVLET_ACTIVE_SESSIONS = "SERVLET_ACTIVE_SESSIONS";
	static final String SERVLET_INVALID_SESSIONS = "SERVLET_INVALID_SESSIONS";
	static final String SERVLET_REQUESTS = "SERVLET_REQUESTS";
	static final String SERVLETS_LOADED = "SERVLETS_LOADED";
	static final String THREADS = "THREADS";
	static final String TOTAL_SERVLET_REQUESTS = "TOTAL_SERVLET_REQUESTS";
	static final String WAS_REAL_TIME_REPORTS = "WAS_REAL_TIME_REPORTS";
	static final String WAS_HISTORICAL_REPORTS = "WAS_HISTORICAL_REPORTS";

	//ReportsDialogs
	static final String ACTIVE_SESSIONS = "ACTIVE_SESSIONS";
	/**
	 * ACTIVE_SESSIONS and INVALID_SESSIONS are separate from the SERVLET_ACTIVE_SESSIONS and
	 * SERVLET_INVALID_SESSIONS keys in the WebSphere group, so both pairs need bundle entries.
	 */
	static final String INVALID_SESSIONS = "INVALID_SESSIONS";
	static final String DESCRIPTION = "DESCRIPTION";
	static final String ENDPOINTS = "ENDPOINTS";
	static final String ID = "ID";
	static final String NEXT = "NEXT";
	static final String NO_JOBS = "NO_JOBS";
	/**
	 * REAL_TIME_JOBS, DAILY_REAL_TIME_JOBS and HISTORICAL_JOBS follow the same three report kinds
	 * as the REPORTS_ keys in the common group.
	 */
	static final String REAL_TIME_JOBS = "REAL_TIME_JOBS";
	static final String DAILY_REAL_TIME_JOBS = "DAILY_REAL_TIME_JOBS";
	static final String HISTORICAL_JOBS = "HISTORICAL_JOBS";
	static final String JOBS = "JOBS";
	static final String TIVOLI_REPORTING_JOBS = "TIVOLI_REPORTING_JOBS";
	static final String TYPE = "TYPE";
	static final String VIEW_REPORTS = "VIEW_REPORTS";
	static final String APACHE_JOB = "APACHE_JOB";
	static final String ENDPOINT_JOB = "ENDPOINT_JOB";
	static final String IIS_JOB = "IIS_JOB";
	static final String WEBSPHERE_JOB = "WEBSPHERE_JOB";
	
	// WebSitePopup
	static final String DATE = "DATE";
	/**
	 * DAILY, WEEKLY and MONTHLY, followed by the five hour spans from TWO_HOURS to
	 * TWENTY_FOUR_HOURS, are lookup keys only; they hold the strings shown and carry no numeric
	 * period that code could compute with.
	 */
	static final String DAILY = "DAILY";
	static final String WEEKLY = "WEEKLY";
	static final String MONTHLY = "MONTHLY";
	static final String TWO_HOURS = "TWO_HOURS";
	static final String FOUR_HOURS = "FOUR_HOURS";
	static final String EIGHT_HOURS = "EIGHT_HOURS";
	static final String TWELVE_HOURS = "TWELVE_HOURS";
	static final String TWENTY_FOUR_HOURS = "TWENTY_FOUR_HOURS";
	
	//Real Time Page
	static final String RT_SELECTENDPOINTS = "RT_SELECTENDPOINTS";
	/**
	 * Real-time page keys share the RT_ prefix, with QOS_ and STI_ variants of the select and axis
	 * keys, so each page variant reads its own strings rather than sharing the plain
	 * RT_SELECTENDPOINTS and RT_SELECTJOBS entries.
	 */
	static final String RT_SELECTJOBS = "RT_SELECTJOBS";
	static final String RT_QOS_SELECTENDPOINTS = "RT_QOS_SELECTENDPOINTS";
	static final String RT_QOS_SELECTJOBS = "RT_QOS_SELECTJOBS";
	static final String RT_STI_SELECTENDPOINTS = "RT_STI_SELECTENDPOINTS";
	static final String RT_STI_SELECTJOBS = "RT_STI_SELECTJOBS";
	static final String RT_ENDPOINTS = "RT_ENDPOINTS";
	static final String RT_CURRENTRUNNNINGJOBS = "RT_CURRENTRUNNNINGJOBS";
	static final String RT_VIEWGRAPH = "RT_VIEWGRAPH";
	static final String RT_CURRENTSELECTEDJOBS = "RT_CURRENTSELECTEDJOBS";
	static final String RT_QOS_XAXIS = "RT_QOS_XAXIS";
	static final String RT_QOS_YAXIS = "RT_QOS_YAXIS";
	static final String RT_STI_XAXIS = "RT_STI_XAXIS";
	static final String RT_STI_YAXIS = "RT_STI_YAXIS";
	static final String RT_ST = "RT_ST";
	/**
	 * RT_ST, RT_RTT and RT_PRT hold strings equal to their own names, and the bundle must define
	 * each of them exactly as spelled.
	 */
	static final String RT_RTT = "RT_RTT";
	static final String RT_PRT = "RT_PRT";
	static final String RT_VIOLATED = "RT_VIOLATED";
	/**
	 * RT_MIN, RT_MAX and RT_AVE are keys apart from the common MINIMUM, MAXIMUM and AVERAGE, so
	 * their translations can differ.
	 */
	static final String RT_MIN = "RT_MIN";
	static final String RT_MAX = "RT_MAX";
	static final String RT_AVE = "RT_AVE";
	static final String RT_STAT_INFO_LABEL = "RT_STAT_INFO_LABEL";

	//Site Investigator Report Fields
	static final String UUID = "UUID";
	/**
	 * The field keys in this group cover one record's values, for example USER_EXP_TIME,
	 * SERVICE_TIME and PAGE_DISPLAY_TIME, each looked up on its own.
	 */
	static final String USER_EXP_TIME = "USER_EXP_TIME";
	static final String SERVICE_TIME = "SERVICE_TIME";
	static final String PAGE_DISPLAY_TIME = "PAGE_DISPLAY_TIME";
	static final String TASKID = "TASKID";
	static final String REQUEST_IP = "REQUEST_IP";
	static final String USER_NAME = "USER_NAME";
	static final String URI = "URI";
	static final String TIME_ON_PAGE = "TIME_ON_PAGE";
	static final String SERVER_IP = "SERVER_IP";
	static final String USER_AUTH = "USER_AUTH";
	static final String STATUS_CODE = "STATUS_CODE";
	static final String PROTOCOL = "PROTOCOL";
	static final String VERSION = "VERSION";
	static final String DATE_STAMP = "DATE_STAMP";
	static final String METHOD = "METHOD";
	static final String GMT_OFFSET = "GMT_OFFSET";
	static final String UNDESIRED_CONTENT = "UNDESIRED_CONTENT";
	static final String DESIRED_CONTENT = "DESIRED_CONTENT";
	static final String SESSION_ID = "SESSION_ID";
	static final String SITE_INVESTIGATOR_REPORTS = "SITE_INVESTIGATOR_REPORTS";
	static final String JOB_NAME = "JOB_NAME";
	static final String URL_REQUESTED = "URL_REQUESTED";
	static final String RUN_TIMES = "RUN_TIMES";
	static final String ENDPOINT_NAME = "ENDPOINT_NAME";
	static final String DELETE_CHECKED_JOBS = "DELETE_CHECKED_JOBS";
	/**
	 * RESULTS_GENERATED_BY_SITE_INVESTIGATOR and VIOLATIONS_GENERATED_BY_SITE_INVESTIGATOR are
	 * kept as whole keys, and so are the SITE_INVESTIGATOR_RESULTS and
	 * SITE_INVESTIGATOR_VIOLATIONS titles, rather than being assembled from smaller keys such as
	 * RESULTS and VIOLATIONS.
	 */
	static final String RESULTS_GENERATED_BY_SITE_INVESTIGATOR = "RESULTS_GENERATED_BY_SITE_INVESTIGATOR";
	static final String RESULTS = "RESULTS";
	static final String VIOLATIONS = "VIOLATIONS";
	static final String PAGE = "PAGE";
	static final String SITE_INVESTIGATOR_RESULTS = "SITE_INVESTIGATOR_RESULTS";
	static final String FOR = "FOR";
	static final String PAGE_INVESTIGATED = "PAGE_INVESTIGATED";
	static final String REQUEST_TYPE = "REQUEST_TYPE";
	static final String RESPONSE_CODE = "RESPONSE_CODE";
	static final String MODIFIED_DATE = "MODIFIED_DATE";
	static final String CONTENT_LENGTH = "CONTENT_LENGTH";
	static final String AGGREGATE_SIZE = "AGGREGATE_SIZE";
	static final String REFERRING_URL = "REFERRING_URL";
	static final String PREVIOUS = "PREVIOUS";
	static final String VIOLATIONS_GENERATED_BY_SITE_INVESTIGATOR = "VIOLATIONS_GENERATED_BY_SITE_INVESTIGATOR";
	/**
	 * ONE holds the key "ONE", a string name for a bundle entry, not the integer 1.
	 */
	static final String ONE = "ONE";
	static final String SITE_INVESTIGATOR_VIOLATIONS = "SITE_INVESTIGATOR_VIOLATIONS";
	static final String TYPE_OF_VIOLATION = "TYPE_OF_VIOLATION";
	static final String SOURCE_URL = "SOURCE_URL";
	static final String OFFENDING_VALUE = "OFFENDING_VALUE";

	//Other uncategorized constants
	static final String NO_REPORTS = "NO_REPORTS";
	/**
	 * Keys in this last group sit outside the named sections; the same rule holds here, with each
	 * value matching its field name and needing a bundle entry.
	 */
	static final String SITE_INVESTIGATOR_REPORTS_ERROR_ENCOUNTERED = "SITE_INVESTIGATOR_REPORTS_ERROR_ENCOUNTERED";
} // End interface
