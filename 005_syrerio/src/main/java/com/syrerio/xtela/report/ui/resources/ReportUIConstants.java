/*
 * Holds the shared vocabulary of the report web UI as interface constants: camel-case parameter
 * keys, period and status tokens, report names in paired RealTime and Historical forms, fully
 * qualified task class names plus a query prefix to address them, human-readable labels,
 * hyphenated metric keys with stats-avg, stats-min and stats-max variants, and one ReportUIView
 * per report screen. The String fields are compile-time constants that Java copies into each class
 * that reads them. The IView fields are objects built once, when the interface is first
 * initialized, and then shared by every reader. Nothing in the interface reads or changes its own
 * fields.
 */
package com.syrerio.xtela.report.ui.resources;

import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

/**
 * Because this is an interface, every field is implicitly public, static and final whether or not
 * the modifiers are written, so none can be reassigned and an implementing class can use them by
 * simple name. A changed String value reaches other classes only once they are recompiled, since
 * constant strings are inlined at each use site.
 */
public interface ReportUIConstants {

    /**
     * These keys are camel-case and Java String comparison is case-sensitive, so a match must use
     * exactly "endpointID", "taskID" or "reportType"; a name spelled "endpointId" would not equal
     * ENDPOINT_ID.
     */
    public static final String ENDPOINT_ID = "endpointID";
    public static final String TASK_ID = "taskID";
    public static final String VIEW = "view";
    public static final String REPORT_TYPE = "reportType";
    public static final String DATE = "date";
    /**
     * UNKNOWN is an upper-case token in the same style as NO_STATUS further down, not a display
     * word like RUNNING, so an equals test against one style never matches the other.
     */
    public static final String UNKNOWN = "UNKNOWN";
    /**
     * The constant is named COMPONENT but its value is "gui"; text searches for the value must
     * look for "gui".
     */
    public static final String COMPONENT = "gui";
    public static final String CELL = "cell";
    public static final String COLUMN = "column";
    /**
     * The seven period tokens are upper-case with underscores and each value spells its own
     * constant name, e.g. TWO_HOURS holds "TWO_HOURS". The hour counts are written as words, so no
     * number can be parsed out of these values.
     */
    public static final String MONTHLY = "MONTHLY";
    public static final String WEEKLY = "WEEKLY";
    public static final String DAILY = "DAILY";
    public static final String TWO_HOURS = "TWO_HOURS";
    public static final String FOUR_HOURS = "FOUR_HOURS";
    public static final String EIGHT_HOURS = "EIGHT_HOURS";
    public static final String TWELVE_HOURS = "TWELVE_HOURS";
    public static final String TWENTY_FOUR_HOURS = "TWENTY_FOUR_HOURS";
    /**
     * These three group names are mixed-case, and the report names that follow use the same style,
     * built as a product prefix plus a suffix: APACHE "Apache" + "RealTime" gives the value of
     * APACHE_REALTIME.
     */
    public static final String REALTIME_TASKS = "RealTimeTasks";
    public static final String HISTORICAL_TASKS = "HistoricalTasks";
    public static final String EVENTS = "Events";
    /**
     * Each Apache value is the prefix "Apache", an optional short code and "RealTime", e.g.
     * "Apache" + "KBperS" + "RealTime" is APACHE_KBPERS_REALTIME. The same codes appear in the
     * historical names, so swapping the suffix for "Historical" gives the matching historical name
     * wherever this interface declares one.
     */
    public static final String APACHE_REALTIME = "ApacheRealTime";
    public static final String APACHE_KBPERS_REALTIME = "ApacheKBperSRealTime";
    public static final String APACHE_L_REALTIME = "ApacheLRealTime";
    public static final String APACHE_R_REALTIME = "ApacheRRealTime";
    public static final String APACHE_RPERS_REALTIME = "ApacheRperSRealTime";
    /**
     * APACHE_S_REALTIME has no historical partner here: swapping its suffix gives
     * "ApacheSHistorical", which no constant in this interface holds.
     */
    public static final String APACHE_S_REALTIME = "ApacheSRealTime";
    /**
     * IIS_REALTIME and IIS_GENERAL_REALTIME are separate names, and the seven IIS_ASP names carry
     * a second code after "ASP", as in "IIS" + "ASP" + "EperS" + "RealTime". The IIS_ASP names,
     * IIS_GENERAL_REALTIME and IIS_S_REALTIME have no historical counterparts among the constants
     * below.
     */
    public static final String IIS_REALTIME = "IISRealTime";
    public static final String IIS_ASP_REALTIME = "IISASPRealTime";
    public static final String IIS_ASP_EPERS_REALTIME = "IISASPEperSRealTime";
    public static final String IIS_ASP_MA_REALTIME = "IISASPMARealTime";
    public static final String IIS_ASP_R_REALTIME = "IISASPRRealTime";
    public static final String IIS_ASP_T_REALTIME = "IISASPTRealTime";
    public static final String IIS_ASP_TPERS_REALTIME = "IISASPTperSRealTime";
    public static final String IIS_GENERAL_REALTIME = "IISGeneralRealTime";
    public static final String IIS_CP_REALTIME = "IISCPRealTime";
    public static final String IIS_KBRPERS_REALTIME = "IISKBRperSRealTime";
    public static final String IIS_KBSPERS_REALTIME = "IISKBSperSRealTime";
    public static final String IIS_L_REALTIME = "IISLRealTime";
    public static final String IIS_R_REALTIME = "IISRRealTime";
    public static final String IIS_RPERS_REALTIME = "IISRperSRealTime";
    public static final String IIS_S_REALTIME = "IISSRealTime";
    /**
     * SYSTEM_F_REALTIME and SYSTEM_FS_REALTIME exist only in realtime form. The other five System
     * names have historical partners built from the same code, e.g. "System" + "CPUS" +
     * "Historical".
     */
    public static final String SYSTEM_REALTIME = "SystemRealTime";
    public static final String SYSTEM_CPUS_REALTIME = "SystemCPUSRealTime";
    public static final String SYSTEM_CPUT_REALTIME = "SystemCPUTRealTime";
    public static final String SYSTEM_CPUU_REALTIME = "SystemCPUURealTime";
    public static final String SYSTEM_F_REALTIME = "SystemFRealTime";
    public static final String SYSTEM_FS_REALTIME = "SystemFSRealTime";
    public static final String SYSTEM_M_REALTIME = "SystemMRealTime";
    /**
     * The WAS group is the only product group whose realtime and historical lists match one for
     * one, 25 names each. Sub-group names such as "WASContainer" are followed by variants adding a
     * further code, e.g. "WASContainer" + "AS" + "RealTime".
     */
    public static final String WAS_REALTIME = "WASRealTime";
    public static final String WAS_CONTAINER_REALTIME = "WASContainerRealTime";
    public static final String WAS_CONTAINER_AS_REALTIME = "WASContainerASRealTime";
    public static final String WAS_CONTAINER_IS_REALTIME = "WASContainerISRealTime";
    public static final String WAS_DB_REALTIME = "WASDBRealTime";
    public static final String WAS_DB_CC_REALTIME = "WASDBCCRealTime";
    public static final String WAS_DB_CPM_REALTIME = "WASDBCPMRealTime";
    public static final String WAS_DB_CT_REALTIME = "WASDBCTRealTime";
    public static final String WAS_DB_CWT_REALTIME = "WASDBCWTRealTime";
    public static final String WAS_EJB_REALTIME = "WASEJBRealTime";
    public static final String WAS_EJB_A_REALTIME = "WASEJBARealTime";
    public static final String WAS_EJB_MC_REALTIME = "WASEJBMCRealTime";
    public static final String WAS_EJB_MRT_REALTIME = "WASEJBMRTRealTime";
    public static final String WAS_GENERAL_REALTIME = "WASGeneralRealTime";
    /**
     * The constant uses the code S but the value spells "Status", giving "WASStatusRealTime"
     * rather than "WASSRealTime". Code that builds names by joining the short codes will not
     * produce this value; WAS_S_HISTORICAL follows the same spelling.
     */
    public static final String WAS_S_REALTIME = "WASStatusRealTime";
    public static final String WAS_JVM_REALTIME = "WASJVMRealTime";
    public static final String WAS_ORB_REALTIME = "WASORBRealTime";
    public static final String WAS_ORB_TAA_REALTIME = "WASORBTAARealTime";
    public static final String WAS_ORB_TAN_REALTIME = "WASORBTANRealTime";
    public static final String WAS_ORB_TC_REALTIME = "WASORBTCRealTime";
    public static final String WAS_ORB_TPM_REALTIME = "WASORBTPMRealTime";
    public static final String WAS_SERVLET_REALTIME = "WASServletRealTime";
    public static final String WAS_SERVLET_L_REALTIME = "WASServletLRealTime";
    public static final String WAS_SERVLET_R_REALTIME = "WASServletRRealTime";
    public static final String WAS_SERVLET_RT_REALTIME = "WASServletRTRealTime";
    /**
     * A realtime value maps to its historical one by replacing the trailing "RealTime" with
     * "Historical", e.g. "ApacheLRealTime" becomes "ApacheLHistorical". The result names a
     * declared constant only for the pairs listed in this block.
     */
    public static final String APACHE_HISTORICAL = "ApacheHistorical";
    public static final String APACHE_KBPERS_HISTORICAL = "ApacheKBperSHistorical";
    public static final String APACHE_L_HISTORICAL = "ApacheLHistorical";
    public static final String APACHE_R_HISTORICAL = "ApacheRHistorical";
    public static final String APACHE_RPERS_HISTORICAL = "ApacheRperSHistorical";
    public static final String SYSTEM_HISTORICAL = "SystemHistorical";
    public static final String SYSTEM_CPUS_HISTORICAL = "SystemCPUSHistorical";
    public static final String SYSTEM_CPUT_HISTORICAL = "SystemCPUTHistorical";
    public static final String SYSTEM_CPUU_HISTORICAL = "SystemCPUUHistorical";
    public static final String SYSTEM_M_HISTORICAL = "SystemMHistorical";
    public static final String IIS_HISTORICAL = "IISHistorical";
    public static final String IIS_CP_HISTORICAL = "IISCPHistorical";
    public static final String IIS_KBRPERS_HISTORICAL = "IISKBRperSHistorical";
    public static final String IIS_KBSPERS_HISTORICAL = "IISKBSperSHistorical";
    public static final String IIS_L_HISTORICAL = "IISLHistorical";
    public static final String IIS_R_HISTORICAL = "IISRHistorical";
    public static final String IIS_RPERS_HISTORICAL = "IISRperSHistorical";
    /**
     * The WAS historical names follow the same order as the WAS realtime names above, so the two
     * blocks can be compared entry by entry.
     */
    public static final String WAS_HISTORICAL = "WASHistorical";
    public static final String WAS_CONTAINER_HISTORICAL = "WASContainerHistorical";
    public static final String WAS_CONTAINER_AS_HISTORICAL = "WASContainerASHistorical";
    public static final String WAS_CONTAINER_IS_HISTORICAL = "WASContainerISHistorical";
    public static final String WAS_DB_HISTORICAL = "WASDBHistorical";
    public static final String WAS_DB_CC_HISTORICAL = "WASDBCCHistorical";
    public static final String WAS_DB_CPM_HISTORICAL = "WASDBCPMHistorical";
    public static final String WAS_DB_CT_HISTORICAL = "WASDBCTHistorical";
    public static final String WAS_DB_CWT_HISTORICAL = "WASDBCWTHistorical";
    public static final String WAS_EJB_HISTORICAL = "WASEJBHistorical";
    public static final String WAS_EJB_A_HISTORICAL = "WASEJBAHistorical";
    public static final String WAS_EJB_MC_HISTORICAL = "WASEJBMCHistorical";
    public static final String WAS_EJB_MRT_HISTORICAL = "WASEJBMRTHistorical";
    public static final String WAS_GENERAL_HISTORICAL = "WASGeneralHistorical";
    public static final String WAS_S_HISTORICAL = "WASStatusHistorical";
    public static final String WAS_JVM_HISTORICAL = "WASJVMHistorical";
    public static final String WAS_ORB_HISTORICAL = "WASORBHistorical";
    public static final String WAS_ORB_TAA_HISTORICAL = "WASORBTAAHistorical";
    public static final String WAS_ORB_TAN_HISTORICAL = "WASORBTANHistorical";
    public static final String WAS_ORB_TC_HISTORICAL = "WASORBTCHistorical";
    public static final String WAS_ORB_TPM_HISTORICAL = "WASORBTPMHistorical";
    public static final String WAS_SERVLET_HISTORICAL = "WASServletHistorical";
    public static final String WAS_SERVLET_L_HISTORICAL = "WASServletLHistorical";
    public static final String WAS_SERVLET_R_HISTORICAL = "WASServletRHistorical";
    public static final String WAS_SERVLET_RT_HISTORICAL = "WASServletRTHistorical";
    /**
     * These hold fully qualified class names as plain strings, not class literals. Renaming one of
     * those classes or moving it out of com.syrerio.xtela.report.ui.web.task still compiles, and
     * leaves the string here naming the old class until it is edited by hand.
     */
    public static final String GENERIC_REALTIME_REPORTS =
        "com.syrerio.xtela.report.ui.web.task.GenericRealTimeReports";
    /**
     * The task classes named here all sit in com.syrerio.xtela.report.ui.web.task, while
     * TASK_SERVICE points into com.syrerio.xtela.core.ui.web.task, so the service and the report
     * tasks it is asked for live in different packages.
     */
    public static final String GENERIC_HISTORICAL_REPORTS =
        "com.syrerio.xtela.report.ui.web.task.GenericHistoricalReports";
    public static final String GENERIC_DAILY_REALTIME_REPORTS =
        "com.syrerio.xtela.report.ui.web.task.GenericDailyRealTimeReports";
    public static final String GENERIC_REPORTS =
        "com.syrerio.xtela.report.ui.web.task.GenericReports";
    public static final String ARCHIVES =
        "com.syrerio.xtela.report.ui.web.task.Archives";
    /**
     * STARTED, STOPPED, RUNNING and NOT_RUNNING are capitalised words, and NOT_RUNNING contains a
     * space. NO_STATUS is an upper-case token with an underscore. An equals test is exact, so
     * "running" or "Not running" matches none of these values.
     */
    public static final String STARTED = "Started";
    public static final String STOPPED = "Stopped";
    public static final String RUNNING = "Running";
    public static final String NOT_RUNNING = "Not Running";
    public static final String NO_STATUS = "NO_STATUS";
    /**
     * The filesystem metric keys further down are likewise split into "filesystem-unix-" and
     * "filesystem-nt-" names.
     */
    public static final String SOLARIS = "Solaris";
    public static final String NT = "NT";
    public static final String NIL = "";
    /**
     * A query-string prefix ending in "?task=", so whatever is appended goes right after the "="
     * with no separator. For example TASK_SERVICE + ARCHIVES gives
     * "com.syrerio.xtela.core.ui.web.task.UITaskService?task=com.syrerio.xtela.report.ui.web.task.Archives".
     * Nothing here encodes the appended part; the class names in this file contain only letters
     * and dots.
     */
    public static final String TASK_SERVICE =
        "com.syrerio.xtela.core.ui.web.task.UITaskService?task=";
    /**
     * The labels from here to WEBSPHERE use title case and spaces. Several combine a group label
     * with a suffix, e.g. ASP + " Errors per Second" gives the value of ASP_ERRORS_PER_SECOND.
     * None of them equals any of the hyphenated lower-case metric keys further down.
     */
    public static final String APACHE = "Apache";
    public static final String ASP = "ASP";
    public static final String ASP_ERRORS_PER_SECOND = "ASP Errors per Second";
    public static final String ASP_MEMORY_ALLOCATION = "ASP Memory Allocation";
    public static final String ASP_REQUESTS = "ASP Requests";
    public static final String ASP_TRANSACTIONS = "ASP Transactions";
    public static final String ASP_TRANSACTIONS_PER_SECOND =
        "ASP Transactions per Second";
    public static final String CACHE_HIT_PERCENTAGE =
        "Cache Hit Percentage";
    /**
     * The CPU labels put " - " (space, hyphen, space) before the qualifier, as in "CPU Utilization
     * - System", so a test against "CPU Utilization-System" would fail.
     */
    public static final String CPU_UTILIZATION_SYSTEM =
        "CPU Utilization - System";
    public static final String CPU_UTILIZATION_TOTAL =
        "CPU Utilization - Total";
    public static final String CPU_UTILIZATION_USER =
        "CPU Utilization - User";
    public static final String DATABASE = "Database";
    public static final String DATABASE_CONNECTIONS_CREATED =
        "Database Connections Created";
    public static final String DATABASE_CONNECTIONS_PERCENT_MAX =
        "Database Connections Percent Max";
    public static final String DATABASE_CONNECTION_THREADS =
        "Database Connection Threads";
    public static final String DATABASE_CONNECTION_WAIT_TIME =
        "Database Connection Wait Time";
    public static final String EJB = "EJB";
    public static final String EJB_ALIVE = "EJB Alive";
    public static final String EJB_METHOD_CALLS = "EJB Method Calls";
    public static final String EJB_METHOD_RESPONSE_TIME =
        "EJB Method Response Time";
    public static final String ENDPOINT = "Endpoint";
    public static final String FILE_MONITORS = "File Monitors";
    /**
     * This is the only label in the block that contains a "/" character.
     */
    public static final String FILESYSTEM_LOGICAL_DISK =
        "Filesystem/Logical Disk";
    public static final String GENERAL = "General";
    public static final String IIS = "IIS";
    public static final String JVM = "JVM";
    public static final String KILOBYTES_RECEIVED_PER_SECOND =
        "Kilobytes Received per Second";
    public static final String KILOBYTES_SENT_PER_SECOND =
        "Kilobytes Sent per Second";
    public static final String KILOBYTES_TRANSFERRED_PER_SECOND =
        "Kilobytes Transferred per Second";
    public static final String LOGINS = "Logins";
    public static final String MEMORY_UTILIZATION = "Memory Utilization";
    public static final String ORB_THREADS = "ORB Threads";
    /**
     * ORB_THREADS_AVERAGE_ACTIVE and ORB_THREADS_AVERAGE share the prefix "ORB Threads Average",
     * so a startsWith test on that prefix matches both; only equals tells them apart.
     */
    public static final String ORB_THREADS_AVERAGE_ACTIVE =
        "ORB Threads Average Active";
    public static final String ORB_THREADS_AVERAGE = "ORB Threads Average";
    public static final String ORB_THREADS_CREATED = "ORB Threads Created";
    public static final String ORB_THREADS_PERCENT_MAX =
        "ORB Threads Percent Max";
    public static final String REQUESTS = "Requests";
    public static final String REQUESTS_PER_SECOND = "Requests per Second";
    public static final String SERVLET = "Servlet";
    /**
     * SERVLET_LOADED is singular in its name but its value begins with the plural "Servlets",
     * while the other servlet labels begin with "Servlet".
     */
    public static final String SERVLET_LOADED = "Servlets Loaded";
    public static final String SERVLET_REQUESTS = "Servlet Requests";
    public static final String SERVLET_RESPONSE_TIME = "Servlet Response Time";
    public static final String SERVLET_CONTAINER = "Servlet Container";
    public static final String SERVLET_ACTIVE_SESSIONS =
        "Servlet Active Sessions";
    public static final String SERVLET_INVALID_SESSIONS =
        "Servlet Invalid Sessions";
    public static final String STATUS = "Status";
    public static final String WEBSPHERE = "Websphere";
    /**
     * Metric keys are lower-case and hyphen-separated, starting with a product ("apache-", "iis-",
     * "was-") or a resource ("file-", "process-", "memory-", "cpu-", "filesystem-"). Constants
     * named with COUNT shorten the word to "cnt" in the value, so APACHE_LOGIN_COUNT is
     * "apache-login-cnt"; a text search needs "cnt", not "count".
     */
    public static final String APACHE_ALIVE = "apache-alive";
    public static final String APACHE_FAILED_PAGES = "apache-failed-pages";
    public static final String APACHE_LOGIN_COUNT = "apache-login-cnt";
    public static final String APACHE_FAILED_LOGIN_COUNT =
        "apache-failed-login-cnt";
    public static final String APACHE_FAILED_CONNECTIONS_COUNT =
        "apache-failed-connections-cnt";
    public static final String APACHE_SERVER_FAILURE_COUNT =
        "apache-server-failure-cnt";
    public static final String APACHE_TOTAL_REQUEST = "apache-total-request";
    public static final String APACHE_KB_PER_SEC = "apache-kb-per-sec";
    /**
     * Each stats trio puts "stats-avg-", "stats-min-" or "stats-max-" in front of a base key:
     * "stats-avg-" + APACHE_KB_PER_SEC gives "stats-avg-apache-kb-per-sec", the value here. Only
     * the base keys followed by such a trio have one; the alive, failed-pages, count and
     * total-request keys above have none.
     */
    public static final String STATS_AVG_APACHE_KB_PER_SEC =
        "stats-avg-apache-kb-per-sec";
    public static final String STATS_MIN_APACHE_KB_PER_SEC =
        "stats-min-apache-kb-per-sec";
    public static final String STATS_MAX_APACHE_KB_PER_SEC =
        "stats-max-apache-kb-per-sec";
    public static final String APACHE_REQUEST_PER_SEC = "apache-request-per-sec";
    public static final String STATS_AVG_APACHE_REQUEST_PER_SEC =
        "stats-avg-apache-request-per-sec";
    public static final String STATS_MIN_APACHE_REQUEST_PER_SEC =
        "stats-min-apache-request-per-sec";
    public static final String STATS_MAX_APACHE_REQUEST_PER_SEC =
        "stats-max-apache-request-per-sec";
    /**
     * The IIS keys mirror the Apache keys from alive through server-failure-cnt, with "iis-" in
     * place of "apache-", e.g. "apache-failed-pages" and "iis-failed-pages". After that the sets
     * diverge: IIS has separate sent and received rates where Apache has one kb-per-sec key.
     */
    public static final String IIS_ALIVE = "iis-alive";
    public static final String IIS_FAILED_PAGES = "iis-failed-pages";
    public static final String IIS_LOGIN_COUNT = "iis-login-cnt";
    public static final String IIS_FAILED_LOGIN_COUNT = "iis-failed-login-cnt";
    public static final String IIS_FAILED_CONNECTIONS_COUNT =
        "iis-failed-connections-cnt";
    public static final String IIS_SERVER_FAILURE_COUNT =
        "iis-server-failure-cnt";
    public static final String IIS_SUCCESSFUL_REQUEST =
        "iis-successful-request";
    public static final String IIS_CURRENT_ANONYMOUS_CONNECTION =
        "iis-current-anonymous-connection";
    public static final String IIS_KB_SENT_PER_SEC = "iis-kb-sent-per-sec";
    public static final String STATS_AVG_IIS_KB_SENT_PER_SEC =
        "stats-avg-iis-kb-sent-per-sec";
    public static final String STATS_MIN_IIS_KB_SENT_PER_SEC =
        "stats-min-iis-kb-sent-per-sec";
    public static final String STATS_MAX_IIS_KB_SENT_PER_SEC =
        "stats-max-iis-kb-sent-per-sec";
    public static final String IIS_KB_RECEIVED_PER_SEC =
        "iis-kb-received-per-sec";
    public static final String STATS_AVG_IIS_KB_RECEIVED_PER_SEC =
       "stats-avg-iis-kb-received-per-sec";
    public static final String STATS_MIN_IIS_KB_RECEIVED_PER_SEC =
       "stats-min-iis-kb-received-per-sec";
    public static final String STATS_MAX_IIS_KB_RECEIVED_PER_SEC =
       "stats-max-iis-kb-received-per-sec";
    public static final String IIS_REQUEST_PER_SEC = "iis-request-per-sec";
    public static final String STATS_AVG_IIS_REQUEST_PER_SEC =
        "stats-avg-iis-request-per-sec";
    public static final String STATS_MIN_IIS_REQUEST_PER_SEC =
        "stats-min-iis-request-per-sec";
    public static final String STATS_MAX_IIS_REQUEST_PER_SEC =
        "stats-max-iis-request-per-sec";
    /**
     * The key says "percent" while the matching label CACHE_HIT_PERCENTAGE says "Percentage", so
     * the label text cannot be turned into this key by lower-casing and hyphenating.
     */
    public static final String IIS_CACHE_HIT_PERCENT = "iis-cache-hit-percent";
    public static final String STATS_AVG_IIS_CACHE_HIT_PERCENT =
        "stats-avg-iis-cache-hit-percent";
    public static final String STATS_MIN_IIS_CACHE_HIT_PERCENT =
        "stats-min-iis-cache-hit-percent";
    public static final String STATS_MAX_IIS_CACHE_HIT_PERCENT =
        "stats-max-iis-cache-hit-percent";
    /**
     * The IIS_ASP_REQUEST keys share the prefix "iis-asp-request-" and none has a stats trio.
     * IIS_ASP_REQUEST_TOTAL ends in "-total", as IIS_ASP_TRANSACTION_TOTAL does, so a suffix test
     * on "-total" matches both groups.
     */
    public static final String IIS_ASP_REQUEST_EXECUTION_TIME =
        "iis-asp-request-execution-time";
    public static final String IIS_ASP_REQUEST_WAIT_TIME =
        "iis-asp-request-wait-time";
    public static final String IIS_ASP_REQUEST_DISCONNECTED =
        "iis-asp-request-disconnected";
    public static final String IIS_ASP_REQUEST_EXECUTING =
        "iis-asp-request-executing";
    public static final String IIS_ASP_REQUEST_FAILED =
        "iis-asp-request-failed";
    public static final String IIS_ASP_REQUEST_NOT_AUTHORIZED =
        "iis-asp-request-not-authorized";
    public static final String IIS_ASP_REQUEST_NOT_FOUND =
        "iis-asp-request-not-found";
    public static final String IIS_ASP_REQUEST_QUEUED =
        "iis-asp-request-queued";
    public static final String IIS_ASP_REQUEST_SUCCEEDED =
        "iis-asp-request-succeeded";
    public static final String IIS_ASP_REQUEST_TIMED_OUT =
        "iis-asp-request-timed-out";
    public static final String IIS_ASP_REQUEST_TOTAL =
        "iis-asp-request-total";
    public static final String IIS_ASP_CURRENT_SESSIONS =
        "iis-asp-current-sessions";
    public static final String IIS_ASP_TRANSACTION_TOTAL =
        "iis-asp-transaction-total";
    public static final String IIS_ASP_TRANSACTION_ABORTED =
        "iis-asp-transaction-aborted";
    public static final String IIS_ASP_TRANSACTION_COMMITTED =
        "iis-asp-transaction-committed";
    public static final String IIS_ASP_TRANSACTION_PENDING =
        "iis-asp-transaction-pending";
    /**
     * Of the ASP transaction keys, only the per-second rate has stats variants; the total,
     * aborted, committed and pending keys have none.
     */
    public static final String IIS_ASP_TRANSACTION_PER_SEC =
        "iis-asp-transaction-per-sec";
    public static final String STATS_AVG_IIS_ASP_TRANSACTION_PER_SEC =
        "stats-avg-iis-asp-transaction-per-sec";
    public static final String STATS_MIN_IIS_ASP_TRANSACTION_PER_SEC =
        "stats-min-iis-asp-transaction-per-sec";
    public static final String STATS_MAX_IIS_ASP_TRANSACTION_PER_SEC =
        "stats-max-iis-asp-transaction-per-sec";
    public static final String IIS_ASP_MEMORY_ALLOCATED =
        "iis-asp-memory-allocated";
    public static final String STATS_AVG_IIS_ASP_MEMORY_ALLOCATED =
        "stats-avg-iis-asp-memory-allocated";
    public static final String STATS_MIN_IIS_ASP_MEMORY_ALLOCATED =
        "stats-min-iis-asp-memory-allocated";
    public static final String STATS_MAX_IIS_ASP_MEMORY_ALLOCATED =
        "stats-max-iis-asp-memory-allocated";
    public static final String IIS_ASP_ERRORS_PER_SEC =
        "iis-asp-errors-per-sec";
    public static final String STATS_AVG_IIS_ASP_ERRORS_PER_SEC =
        "stats-avg-iis-asp-errors-per-sec";
    public static final String STATS_MIN_IIS_ASP_ERRORS_PER_SEC =
        "stats-min-iis-asp-errors-per-sec";
    public static final String STATS_MAX_IIS_ASP_ERRORS_PER_SEC =
        "stats-max-iis-asp-errors-per-sec";
    /**
     * The file and process keys have no product prefix and no stats variants. PROCESS_THREAD_COUNT
     * uses the same "cnt" shortening, giving "process-thread-cnt".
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
     * The memory and CPU keys each come with a stats trio built by prefixing, e.g. "stats-max-" +
     * CPU_USER_PERCENT gives "stats-max-cpu-user-percent". The key order "cpu-user-percent"
     * differs from the label order "CPU Utilization - User".
     */
    public static final String MEMORY_PERCENT = "memory-percent";
    public static final String STATS_AVG_MEMORY_PERCENT = "stats-avg-memory-percent";
    public static final String STATS_MIN_MEMORY_PERCENT = "stats-min-memory-percent";
    public static final String STATS_MAX_MEMORY_PERCENT = "stats-max-memory-percent";
    public static final String CPU_TOTAL_PERCENT = "cpu-total-percent";
    public static final String STATS_AVG_CPU_TOTAL_PERCENT = "stats-avg-cpu-total-percent";
    public static final String STATS_MIN_CPU_TOTAL_PERCENT = "stats-min-cpu-total-percent";
    public static final String STATS_MAX_CPU_TOTAL_PERCENT = "stats-max-cpu-total-percent";
    public static final String CPU_SYSTEM_PERCENT = "cpu-system-percent";
    public static final String STATS_AVG_CPU_SYSTEM_PERCENT = "stats-avg-cpu-system-percent";
    public static final String STATS_MIN_CPU_SYSTEM_PERCENT = "stats-min-cpu-system-percent";
    public static final String STATS_MAX_CPU_SYSTEM_PERCENT = "stats-max-cpu-system-percent";
    public static final String CPU_USER_PERCENT = "cpu-user-percent";
    public static final String STATS_AVG_CPU_USER_PERCENT = "stats-avg-cpu-user-percent";
    public static final String STATS_MIN_CPU_USER_PERCENT = "stats-min-cpu-user-percent";
    public static final String STATS_MAX_CPU_USER_PERCENT = "stats-max-cpu-user-percent";
    /**
     * The unix set has five keys, including two inode keys and a kb key; the NT set has three,
     * with an mb key; neither has stats variants. Swapping "unix" for "nt" maps a key across
     * platforms only for the name and percent keys.
     */
    public static final String FILESYSTEM_UNIX_NAME = "filesystem-unix-name";
    public static final String FILESYSTEM_UNIX_PERCENT = "filesystem-unix-percent";
    public static final String FILESYSTEM_UNIX_INODES_FREE = "filesystem-unix-inodes-free";
    public static final String FILESYSTEM_UNIX_KB = "filesystem-unix-kb";
    public static final String FILESYSTEM_UNIX_INODES_PERCENT_FREE = "filesystem-unix-inodes-percent-free";
    public static final String FILESYSTEM_NT_NAME = "filesystem-nt-name";
    public static final String FILESYSTEM_NT_PERCENT = "filesystem-nt-percent";
    public static final String FILESYSTEM_NT_MB = "filesystem-nt-mb";
    /**
     * WAS_ADMIN_ALIVE, WAS_APP_ALIVE and WAS_APP_SERVER_LIST have no stats trio. From
     * WAS_DB_CONNECTION_CREATED to the end of the string block, each base key is followed by
     * exactly its avg, min and max variants, in that order.
     */
    public static final String WAS_ADMIN_ALIVE = "was-admin-alive";
    public static final String WAS_APP_ALIVE = "was-app-alive";
    public static final String WAS_APP_SERVER_LIST = "was-app-server-list";
    public static final String WAS_DB_CONNECTION_CREATED =
        "was-db-connection-created";
    public static final String STATS_AVG_WAS_DB_CONNECTION_CREATED =
        "stats-avg-was-db-connection-created";
    public static final String STATS_MIN_WAS_DB_CONNECTION_CREATED =
        "stats-min-was-db-connection-created";
    public static final String STATS_MAX_WAS_DB_CONNECTION_CREATED =
        "stats-max-was-db-connection-created";
    public static final String WAS_DB_CONNECTION_PERCENT_MAX =
        "was-db-connection-percent-max";
    public static final String STATS_AVG_WAS_DB_CONNECTION_PERCENT_MAX =
        "stats-avg-was-db-connection-percent-max";
    public static final String STATS_MIN_WAS_DB_CONNECTION_PERCENT_MAX =
        "stats-min-was-db-connection-percent-max";
    public static final String STATS_MAX_WAS_DB_CONNECTION_PERCENT_MAX =
        "stats-max-was-db-connection-percent-max";
    public static final String WAS_DB_CONNECTION_WAIT_TIME =
        "was-db-connection-wait-time";
    public static final String STATS_AVG_WAS_DB_CONNECTION_WAIT_TIME =
        "stats-avg-was-db-connection-wait-time";
    public static final String STATS_MIN_WAS_DB_CONNECTION_WAIT_TIME =
        "stats-min-was-db-connection-wait-time";
    public static final String STATS_MAX_WAS_DB_CONNECTION_WAIT_TIME =
        "stats-max-was-db-connection-wait-time";
    public static final String WAS_DB_CONNECTION_THREADS =
        "was-db-connection-threads";
    public static final String STATS_AVG_WAS_DB_CONNECTION_THREADS =
        "stats-avg-was-db-connection-threads";
    public static final String STATS_MIN_WAS_DB_CONNECTION_THREADS =
        "stats-min-was-db-connection-threads";
    public static final String STATS_MAX_WAS_DB_CONNECTION_THREADS =
        "stats-max-was-db-connection-threads";
    public static final String WAS_EJB_METHOD_CALLS = "was-ejb-method-calls";
    public static final String STATS_AVG_WAS_EJB_METHOD_CALLS =
        "stats-avg-was-ejb-method-calls";
    public static final String STATS_MIN_WAS_EJB_METHOD_CALLS =
        "stats-min-was-ejb-method-calls";
    public static final String STATS_MAX_WAS_EJB_METHOD_CALLS =
        "stats-max-was-ejb-method-calls";
    public static final String WAS_EJB_METHOD_RESPONSE_TIME =
        "was-ejb-method-response-time";
    public static final String STATS_AVG_WAS_EJB_METHOD_RESPONSE_TIME =
        "stats-avg-was-ejb-method-response-time";
    public static final String STATS_MIN_WAS_EJB_METHOD_RESPONSE_TIME =
        "stats-min-was-ejb-method-response-time";
    public static final String STATS_MAX_WAS_EJB_METHOD_RESPONSE_TIME =
        "stats-max-was-ejb-method-response-time";
    /**
     * WAS_EJB_ALIVE_NUMBER ends in "-alive-number" and, unlike the "-alive" keys above, has stats
     * variants; a suffix test on "-alive" does not match it.
     */
    public static final String WAS_EJB_ALIVE_NUMBER =
        "was-ejb-alive-number";
    public static final String STATS_AVG_WAS_EJB_ALIVE_NUMBER =
        "stats-avg-was-ejb-alive-number";
    public static final String STATS_MIN_WAS_EJB_ALIVE_NUMBER =
        "stats-min-was-ejb-alive-number";
    public static final String STATS_MAX_WAS_EJB_ALIVE_NUMBER =
        "stats-max-was-ejb-alive-number";
    public static final String WAS_SERVLET_LOADED =
        "was-servlet-loaded";
    public static final String STATS_AVG_WAS_SERVLET_LOADED =
        "stats-avg-was-servlet-loaded";
    public static final String STATS_MIN_WAS_SERVLET_LOADED =
        "stats-min-was-servlet-loaded";
    public static final String STATS_MAX_WAS_SERVLET_LOADED =
        "stats-max-was-servlet-loaded";
    public static final String WAS_SERVLET_REQUESTS =
        "was-servlet-requests";
    public static final String STATS_AVG_WAS_SERVLET_REQUESTS =
        "stats-avg-was-servlet-requests";
    public static final String STATS_MIN_WAS_SERVLET_REQUESTS =
        "stats-min-was-servlet-requests";
    public static final String STATS_MAX_WAS_SERVLET_REQUESTS =
        "stats-max-was-servlet-requests";
    public static final String WAS_SERVLET_RESPONSE_TIME =
        "was-servlet-response-time";
    public static final String STATS_AVG_WAS_SERVLET_RESPONSE_TIME =
        "stats-avg-was-servlet-response-time";
    public static final String STATS_MIN_WAS_SERVLET_RESPONSE_TIME =
        "stats-min-was-servlet-response-time";
    public static final String STATS_MAX_WAS_SERVLET_RESPONSE_TIME =
        "stats-max-was-servlet-response-time";
    public static final String WAS_SERVLET_ACTIVE_SESSIONS =
        "was-servlet-active-sessions";
    public static final String STATS_AVG_WAS_SERVLET_ACTIVE_SESSIONS =
        "stats-avg-was-servlet-active-sessions";
    public static final String STATS_MIN_WAS_SERVLET_ACTIVE_SESSIONS =
        "stats-min-was-servlet-active-sessions";
    public static final String STATS_MAX_WAS_SERVLET_ACTIVE_SESSIONS =
        "stats-max-was-servlet-active-sessions";
    public static final String WAS_SERVLET_INVALID_SESSIONS =
        "was-servlet-invalid-sessions";
    public static final String STATS_AVG_WAS_SERVLET_INVALID_SESSIONS =
        "stats-avg-was-servlet-invalid-sessions";
    public static final String STATS_MIN_WAS_SERVLET_INVALID_SESSIONS =
        "stats-min-was-servlet-invalid-sessions";
    public static final String STATS_MAX_WAS_SERVLET_INVALID_SESSIONS =
        "stats-max-was-servlet-invalid-sessions";
    public static final String WAS_ORB_THREADS_CREATED =
        "was-orb-threads-created";
    public static final String STATS_AVG_WAS_ORB_THREADS_CREATED =
        "stats-avg-was-orb-threads-created";
    public static final String STATS_MIN_WAS_ORB_THREADS_CREATED =
        "stats-min-was-orb-threads-created";
    public static final String STATS_MAX_WAS_ORB_THREADS_CREATED =
        "stats-max-was-orb-threads-created";
    /**
     * Two ORB base keys already contain "avg", so their stats variants carry it twice:
     * "stats-avg-" + "was-orb-threads-avg-active" gives "stats-avg-was-orb-threads-avg-active". A
     * contains("avg") test would also flag STATS_MIN_WAS_ORB_THREADS_AVG_ACTIVE as an average.
     */
    public static final String WAS_ORB_THREADS_AVG_ACTIVE =
        "was-orb-threads-avg-active";
    public static final String STATS_AVG_WAS_ORB_THREADS_AVG_ACTIVE =
        "stats-avg-was-orb-threads-avg-active";
    public static final String STATS_MIN_WAS_ORB_THREADS_AVG_ACTIVE =
        "stats-min-was-orb-threads-avg-active";
    public static final String STATS_MAX_WAS_ORB_THREADS_AVG_ACTIVE =
        "stats-max-was-orb-threads-avg-active";
    public static final String WAS_ORB_THREADS_AVG_NUMBER =
        "was-orb-threads-avg-number";
    public static final String STATS_AVG_WAS_ORB_THREADS_AVG_NUMBER =
        "stats-avg-was-orb-threads-avg-number";
    public static final String STATS_MIN_WAS_ORB_THREADS_AVG_NUMBER =
        "stats-min-was-orb-threads-avg-number";
    public static final String STATS_MAX_WAS_ORB_THREADS_AVG_NUMBER =
        "stats-max-was-orb-threads-avg-number";
    public static final String WAS_ORB_THREADS_PERCENT_MAX =
        "was-orb-threads-percent-max";
    public static final String STATS_AVG_WAS_ORB_THREADS_PERCENT_MAX =
        "stats-avg-was-orb-threads-percent-max";
    public static final String STATS_MIN_WAS_ORB_THREADS_PERCENT_MAX =
        "stats-min-was-orb-threads-percent-max";
    public static final String STATS_MAX_WAS_ORB_THREADS_PERCENT_MAX =
        "stats-max-was-orb-threads-percent-max";
    public static final String WAS_JVM_USED =
        "was-jvm-used";
    public static final String STATS_AVG_WAS_JVM_USED =
        "stats-avg-was-jvm-used";
    public static final String STATS_MIN_WAS_JVM_USED =
        "stats-min-was-jvm-used";
    public static final String STATS_MAX_WAS_JVM_USED =
        "stats-max-was-jvm-used";

    /**
     * Unlike the strings above, the view fields are objects built by the ReportUIView constructor
     * during interface initialization. Java starts it on the first access to one of these
     * non-constant fields, not on use of the inlined strings. If a constructor call throws, that
     * access fails with ExceptionInInitializerError, later accesses to any view field fail as
     * well, and every reader shares one instance per field.
     */
    public static IView REALTIME_TASKS_VIEW = new ReportUIView(
            "REALTIMETASKS");
    /**
     * Each view identifier is its field name without "_VIEW", e.g. "APACHE_KBPERS_REALTIME" for
     * APACHE_KBPERS_REALTIME_VIEW. That differs from the report name APACHE_KBPERS_REALTIME,
     * "ApacheKBperSRealTime", so view identifiers and report names are not interchangeable.
     */
    public static IView APACHE_REALTIME_VIEW = new ReportUIView(
            "APACHE_REALTIME");
    public static IView APACHE_KBPERS_REALTIME_VIEW = new ReportUIView(
            "APACHE_KBPERS_REALTIME");
    public static IView APACHE_L_REALTIME_VIEW = new ReportUIView(
            "APACHE_L_REALTIME");
    public static IView APACHE_R_REALTIME_VIEW = new ReportUIView(
            "APACHE_R_REALTIME");
    public static IView APACHE_RPERS_REALTIME_VIEW = new ReportUIView(
            "APACHE_RPERS_REALTIME");
    public static IView APACHE_S_REALTIME_VIEW = new ReportUIView(
            "APACHE_S_REALTIME");
    /**
     * The IIS views start with the general one; no view here is built from "IIS_REALTIME",
     * although IIS_REALTIME exists as a report name.
     */
    public static IView IIS_GENERAL_REALTIME_VIEW = new ReportUIView(
            "IIS_GENERAL_REALTIME");
    public static IView IIS_ASP_REALTIME_VIEW = new ReportUIView(
            "IIS_ASP_REALTIME");
    public static IView IIS_ASP_EPERS_REALTIME_VIEW = new ReportUIView(
            "IIS_ASP_EPERS_REALTIME");
    public static IView IIS_ASP_MA_REALTIME_VIEW = new ReportUIView(
            "IIS_ASP_MA_REALTIME");
    public static IView IIS_ASP_R_REALTIME_VIEW = new ReportUIView(
            "IIS_ASP_R_REALTIME");
    public static IView IIS_ASP_T_REALTIME_VIEW = new ReportUIView(
            "IIS_ASP_T_REALTIME");
    public static IView IIS_ASP_TPERS_REALTIME_VIEW = new ReportUIView(
            "IIS_ASP_TPERS_REALTIME");
    public static IView IIS_CP_REALTIME_VIEW = new ReportUIView(
            "IIS_CP_REALTIME");
    public static IView IIS_KBRPERS_REALTIME_VIEW = new ReportUIView(
            "IIS_KBRPERS_REALTIME");
    public static IView IIS_KBSPERS_REALTIME_VIEW = new ReportUIView(
            "IIS_KBSPERS_REALTIME");
    public static IView IIS_L_REALTIME_VIEW = new ReportUIView(
            "IIS_L_REALTIME");
    public static IView IIS_R_REALTIME_VIEW = new ReportUIView(
            "IIS_R_REALTIME");
    public static IView IIS_RPERS_REALTIME_VIEW = new ReportUIView(
            "IIS_RPERS_REALTIME");
    public static IView IIS_S_REALTIME_VIEW = new ReportUIView(
            "IIS_S_REALTIME");
    public static IView SYSTEM_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_REALTIME");
    public static IView SYSTEM_CPUS_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_CPUS_REALTIME");
    public static IView SYSTEM_CPUT_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_CPUT_REALTIME");
    public static IView SYSTEM_CPUU_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_CPUU_REALTIME");
    public static IView SYSTEM_F_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_F_REALTIME");
    /**
     * SYSTEM_F and SYSTEM_FS each get a realtime view, matching their realtime-only report names
     * above.
     */
    public static IView SYSTEM_FS_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_FS_REALTIME");
    public static IView SYSTEM_M_REALTIME_VIEW = new ReportUIView(
            "SYSTEM_M_REALTIME");
    /**
     * The WAS realtime views begin with the container group; no view here is built from
     * "WAS_REALTIME", though WAS_GENERAL_REALTIME_VIEW is declared.
     */
    public static IView WAS_CONTAINER_REALTIME_VIEW = new ReportUIView(
            "WAS_CONTAINER_REALTIME");
    public static IView WAS_CONTAINER_AS_REALTIME_VIEW = new ReportUIView(
            "WAS_CONTAINER_AS_REALTIME");
    public static IView WAS_CONTAINER_IS_REALTIME_VIEW = new ReportUIView(
            "WAS_CONTAINER_IS_REALTIME");
    public static IView WAS_DB_REALTIME_VIEW = new ReportUIView(
            "WAS_DB_REALTIME");
    public static IView WAS_DB_CC_REALTIME_VIEW = new ReportUIView(
            "WAS_DB_CC_REALTIME");
    public static IView WAS_DB_CPM_REALTIME_VIEW = new ReportUIView(
            "WAS_DB_CPM_REALTIME");
    public static IView WAS_DB_CT_REALTIME_VIEW = new ReportUIView(
            "WAS_DB_CT_REALTIME");
    public static IView WAS_DB_CWT_REALTIME_VIEW = new ReportUIView(
            "WAS_DB_CWT_REALTIME");
    public static IView WAS_EJB_REALTIME_VIEW = new ReportUIView(
            "WAS_EJB_REALTIME");
    public static IView WAS_EJB_A_REALTIME_VIEW = new ReportUIView(
            "WAS_EJB_A_REALTIME");
    public static IView WAS_EJB_MC_REALTIME_VIEW = new ReportUIView(
            "WAS_EJB_MC_REALTIME");
    public static IView WAS_EJB_MRT_REALTIME_VIEW = new ReportUIView(
            "WAS_EJB_MRT_REALTIME");
    public static IView WAS_GENERAL_REALTIME_VIEW = new ReportUIView(
            "WAS_GENERAL_REALTIME");
    /**
     * The identifier keeps the short "S" even though the report name WAS_S_REALTIME spells
     * "Status".
     */
    public static IView WAS_S_REALTIME_VIEW = new ReportUIView(
            "WAS_S_REALTIME");
    public static IView WAS_JVM_REALTIME_VIEW = new ReportUIView(
            "WAS_JVM_REALTIME");
    public static IView WAS_ORB_REALTIME_VIEW = new ReportUIView(
            "WAS_ORB_REALTIME");
    public static IView WAS_ORB_TAA_REALTIME_VIEW = new ReportUIView(
            "WAS_ORB_TAA_REALTIME");
    public static IView WAS_ORB_TAN_REALTIME_VIEW = new ReportUIView(
            "WAS_ORB_TAN_REALTIME");
    public static IView WAS_ORB_TC_REALTIME_VIEW = new ReportUIView(
            "WAS_ORB_TC_REALTIME");
    public static IView WAS_ORB_TPM_REALTIME_VIEW = new ReportUIView(
            "WAS_ORB_TPM_REALTIME");
    public static IView WAS_SERVLET_REALTIME_VIEW = new ReportUIView(
            "WAS_SERVLET_REALTIME");
    public static IView WAS_SERVLET_L_REALTIME_VIEW = new ReportUIView(
            "WAS_SERVLET_L_REALTIME");
    public static IView WAS_SERVLET_R_REALTIME_VIEW = new ReportUIView(
            "WAS_SERVLET_R_REALTIME");
    public static IView WAS_SERVLET_RT_REALTIME_VIEW = new ReportUIView(
            "WAS_SERVLET_RT_REALTIME");
    /**
     * The historical views open with "REPORT_TASKS", which has an underscore, while
     * REALTIME_TASKS_VIEW uses "REALTIMETASKS" without one, so the two task identifiers do not
     * follow one spelling rule.
     */
    public static IView REPORT_TASKS_VIEW = new ReportUIView(
            "REPORT_TASKS");
    public static IView APACHE_HISTORICAL_VIEW = new ReportUIView(
            "APACHE_HISTORICAL");
    public static IView APACHE_KBPERS_HISTORICAL_VIEW = new ReportUIView(
            "APACHE_KBPERS_HISTORICAL");
    public static IView APACHE_L_HISTORICAL_VIEW = new ReportUIView(
            "APACHE_L_HISTORICAL");
    public static IView APACHE_R_HISTORICAL_VIEW = new ReportUIView(
            "APACHE_R_HISTORICAL");
    public static IView APACHE_RPERS_HISTORICAL_VIEW = new ReportUIView(
            "APACHE_RPERS_HISTORICAL");
    /**
     * IIS_HISTORICAL_VIEW is built from the plain "IIS_HISTORICAL", whereas the realtime IIS views
     * have no counterpart built from "IIS_REALTIME".
     */
    public static IView IIS_HISTORICAL_VIEW = new ReportUIView(
            "IIS_HISTORICAL");
    public static IView IIS_CP_HISTORICAL_VIEW = new ReportUIView(
            "IIS_CP_HISTORICAL");
    public static IView IIS_KBRPERS_HISTORICAL_VIEW = new ReportUIView(
            "IIS_KBRPERS_HISTORICAL");
    public static IView IIS_KBSPERS_HISTORICAL_VIEW = new ReportUIView(
            "IIS_KBSPERS_HISTORICAL");
    public static IView IIS_L_HISTORICAL_VIEW = new ReportUIView(
            "IIS_L_HISTORICAL");
    public static IView IIS_R_HISTORICAL_VIEW = new ReportUIView(
            "IIS_R_HISTORICAL");
    public static IView IIS_RPERS_HISTORICAL_VIEW = new ReportUIView(
            "IIS_RPERS_HISTORICAL");
    public static IView SYSTEM_HISTORICAL_VIEW = new ReportUIView(
            "SYSTEM_HISTORICAL");
    public static IView SYSTEM_CPUS_HISTORICAL_VIEW = new ReportUIView(
            "SYSTEM_CPUS_HISTORICAL");
    public static IView SYSTEM_CPUT_HISTORICAL_VIEW = new ReportUIView(
            "SYSTEM_CPUT_HISTORICAL");
    public static IView SYSTEM_CPUU_HISTORICAL_VIEW = new ReportUIView(
            "SYSTEM_CPUU_HISTORICAL");
    public static IView SYSTEM_M_HISTORICAL_VIEW = new ReportUIView(
            "SYSTEM_M_HISTORICAL");
    /**
     * No historical view here is built from "WAS_HISTORICAL"; the WAS historical views begin with
     * the container group, as the realtime ones do.
     */
    public static IView WAS_CONTAINER_HISTORICAL_VIEW = new ReportUIView(
            "WAS_CONTAINER_HISTORICAL");
    public static IView WAS_CONTAINER_AS_HISTORICAL_VIEW = new ReportUIView(
            "WAS_CONTAINER_AS_HISTORICAL");
    public static IView WAS_CONTAINER_IS_HISTORICAL_VIEW = new ReportUIView(
            "WAS_CONTAINER_IS_HISTORICAL");
    public static IView WAS_DB_HISTORICAL_VIEW = new ReportUIView(
            "WAS_DB_HISTORICAL");
    public static IView WAS_DB_CC_HISTORICAL_VIEW = new ReportUIView(
            "WAS_DB_CC_HISTORICAL");
    public static IView WAS_DB_CPM_HISTORICAL_VIEW = new ReportUIView(
            "WAS_DB_CPM_HISTORICAL");
    public static IView WAS_DB_CT_HISTORICAL_VIEW = new ReportUIView(
            "WAS_DB_CT_HISTORICAL");
    public static IView WAS_DB_CWT_HISTORICAL_VIEW = new ReportUIView(
            "WAS_DB_CWT_HISTORICAL");
    public static IView WAS_EJB_HISTORICAL_VIEW = new ReportUIView(
            "WAS_EJB_HISTORICAL");
    public static IView WAS_EJB_A_HISTORICAL_VIEW = new ReportUIView(
            "WAS_EJB_A_HISTORICAL");
    public static IView WAS_EJB_MC_HISTORICAL_VIEW = new ReportUIView(
            "WAS_EJB_MC_HISTORICAL");
    public static IView WAS_EJB_MRT_HISTORICAL_VIEW = new ReportUIView(
            "WAS_EJB_MRT_HISTORICAL");
    public static IView WAS_GENERAL_HISTORICAL_VIEW = new ReportUIView(
            "WAS_GENERAL_HISTORICAL");
    /**
     * WAS_JVM_HISTORICAL_VIEW directly follows the general view; this block builds no view from
     * "WAS_S_HISTORICAL", although the realtime block has WAS_S_REALTIME_VIEW.
     */
    public static IView WAS_JVM_HISTORICAL_VIEW = new ReportUIView(
            "WAS_JVM_HISTORICAL");
    public static IView WAS_ORB_HISTORICAL_VIEW = new ReportUIView(
            "WAS_ORB_HISTORICAL");
    public static IView WAS_ORB_TAA_HISTORICAL_VIEW = new ReportUIView(
            "WAS_ORB_TAA_HISTORICAL");
    public static IView WAS_ORB_TAN_HISTORICAL_VIEW = new ReportUIView(
            "WAS_ORB_TAN_HISTORICAL");
    public static IView WAS_ORB_TC_HISTORICAL_VIEW = new ReportUIView(
            "WAS_ORB_TC_HISTORICAL");
    public static IView WAS_ORB_TPM_HISTORICAL_VIEW = new ReportUIView(
            "WAS_ORB_TPM_HISTORICAL");
    public static IView WAS_SERVLET_HISTORICAL_VIEW = new ReportUIView(
            "WAS_SERVLET_HISTORICAL");
    public static IView WAS_SERVLET_L_HISTORICAL_VIEW = new ReportUIView(
            "WAS_SERVLET_L_HISTORICAL");
    public static IView WAS_SERVLET_R_HISTORICAL_VIEW = new ReportUIView(
            "WAS_SERVLET_R_HISTORICAL");
    /**
     * Nothing here links a report name string to its view field, so a report name added above gets
     * a view only if a matching field is also added to this block.
     */
    public static IView WAS_SERVLET_RT_HISTORICAL_VIEW = new ReportUIView(
            "WAS_SERVLET_RT_HISTORICAL");
}
