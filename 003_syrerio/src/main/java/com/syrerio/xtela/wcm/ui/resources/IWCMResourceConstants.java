/*
 * Defines string constants for a UI layer: one bundle base name, then a long run of keys grouped
 * by comments into general words, attributes, tab names, clients, job names and per-platform
 * sections. There are no methods and no state. Callers read the fields directly, or unqualified
 * after implementing the interface, since interface fields are implicitly public, static and
 * final. Every field is a compile-time constant, so the compiler copies its string into the
 * calling code. Changing a value therefore needs every caller recompiled as well.
 */
package com.syrerio.xtela.wcm.ui.resources;

/**
 * Every field except BUNDLE holds a string identical to its own field name, so no two keys share a
 * value. If a field is renamed without its string, or the string changed without the field, that
 * match is lost, and nothing here reports it.
 */
public interface IWCMResourceConstants {

    /**
     * Written as a dotted, fully qualified name, which is the shape the standard resource bundle
     * loader takes as a base name. It is the only field whose value differs from its own name.
     */
    public static final String BUNDLE = "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";

    /**
     * General keys start here. Each value is the exact upper-case text of its field name; for
     * example, EMPTY holds the five characters E, M, P, T and Y. Any table looked up with these
     * keys needs entries spelled the same way, underscores included.
     */
    public static final String EMPTY = "EMPTY";
    public static final String SELECT = "SELECT";
    public static final String SIZE = "SIZE";
    public static final String EXISTS = "EXISTS";
    /**
     * "NOT_EXISTS" ends with "EXISTS", so a suffix or contains test would match both keys. Only an
     * equality test tells the two apart.
     */
    public static final String NOT_EXISTS = "NOT_EXISTS";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String RUNNING = "RUNNING";
    /**
     * Same pairing as EXISTS and NOT_EXISTS: "NOT_RUNNING" contains "RUNNING", so only an equality
     * comparison separates them.
     */
    public static final String NOT_RUNNING = "NOT_RUNNING";
    /**
     * These three keys differ only in the digit before X, 1, 2 or 3. Code that builds one from a
     * number must produce exactly these three spellings.
     */
    public static final String RELATIVE_RATE_1X = "RELATIVE_RATE_1X";
    public static final String RELATIVE_RATE_2X = "RELATIVE_RATE_2X";
    public static final String RELATIVE_RATE_3X = "RELATIVE_RATE_3X";
    public static final String BYTES = "BYTES";
    public static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    public static final String SAMPLING_RATE = "SAMPLING_RATE";
    public static final String VIRTUAL_HOST = "VIRTUAL_HOST";
    public static final String VIOLATION = "VIOLATION";
    public static final String RECOVERY = "RECOVERY";
    public static final String MONITOR = "MONITOR";

    /**
     * Web-server choice keys. CHOOSE_WEB_SERVER is followed by the two server names and the two
     * grouping options BY_VIRTUAL_HOST and BY_ADMIN_DOMAIN.
     */
    public static final String CHOOSE_WEB_SERVER = "CHOOSE_WEB_SERVER";
    public static final String APACHE = "APACHE";
    public static final String IIS = "IIS";
    public static final String BY_VIRTUAL_HOST = "BY_VIRTUAL_HOST";
    public static final String BY_ADMIN_DOMAIN = "BY_ADMIN_DOMAIN";
    public static final String TIVOLI_WEBSOLUTION = "TIVOLI_WEBSOLUTION";
    public static final String WEB_SERVER_AVAILABILITY = "WEB_SERVER_AVAILABILITY";
    public static final String ENABLE_MONITORING = "ENABLE_MONITORING";

    // attributes
    public static final String EXISTS_STATUS = "EXISTS_STATUS";
    /**
     * Attribute keys ending in _WCM. They are distinct from the unsuffixed MB_USED and
     * PERCENTAGE_USED keys in the UNIX section, so callers must pick the spelling their table
     * uses.
     */
    public static final String MB_USED_WCM = "MB_USED_WCM";
    public static final String PERCENTAGE_USED_WCM = "PERCENTAGE_USED_WCM";
    public static final String RUNNING_STATUS_WCM = "RUNNING_STATUS_WCM";

    // tab names

    public static final String TAB_NAME_FILE = "TAB_NAME_FILE";
    /**
     * Tab keys share the prefix TAB_NAME_, but not all of them are in this group. More appear in
     * the IIS section (TAB_NAME_IIS_ASP) and the websphere section, and
     * TAB_NAME_IIS_ASP_CONSTRAINTS here is a different key from TAB_NAME_IIS_ASP.
     */
    public static final String TAB_NAME_SYSTEM = "TAB_NAME_SYSTEM";
    public static final String TAB_NAME_NT = "TAB_NAME_NT";
    public static final String TAB_NAME_NT_FILTER = "TAB_NAME_NT_FILTER";
    public static final String TAB_NAME_UNIX = "TAB_NAME_UNIX";
    public static final String TAB_NAME_IIS_ASP_CONSTRAINTS = "TAB_NAME_IIS_ASP_CONSTRAINTS";

    // clients

    public static final String APP_NAME = "APP_NAME";
    /**
     * Short client keys, used as stated. The same three tokens (WEBSVR, WAS, EP) recur inside the
     * longer APP_ description keys below.
     */
    public static final String WEBSVR = "WEBSVR";
    public static final String WAS = "WAS";
    public static final String EP = "EP";
    /**
     * Action keys in create and edit pairs for monitor and mgmt, plus three standalone actions.
     * Each of the three standalone actions has a matching _DESC key further down.
     */
    public static final String APP_CREATEMONITOR = "APP_CREATEMONITOR";
    public static final String APP_EDITMONITOR = "APP_EDITMONITOR";
    public static final String APP_CREATEMGMT = "APP_CREATEMGMT";
    public static final String APP_EDITMGMT = "APP_EDITMGMT";
    public static final String APP_CONFIGUREEVENTS = "APP_CONFIGUREEVENTS";
    public static final String APP_MANAGEJOBS = "APP_MANAGEJOBS";
    public static final String APP_VIEWEVENTLOG = "APP_VIEWEVENTLOG";
    /**
     * Twelve description keys, one for each combination of the EP, WEBSVR and WAS tokens, create
     * or edit, and monitor or mgmt: three times two times two gives twelve. None of them has a
     * matching key without the suffix.
     */
    public static final String APP_CREATEEPMONITORJOB_DESC = "APP_CREATEEPMONITORJOB_DESC";
    public static final String APP_EDITEPMONITORJOB_DESC = "APP_EDITEPMONITORJOB_DESC";
    public static final String APP_CREATEWEBSVRMONITORJOB_DESC = "APP_CREATEWEBSVRMONITORJOB_DESC";
    public static final String APP_EDITWEBSVRMONITORJOB_DESC = "APP_EDITWEBSVRMONITORJOB_DESC";
    public static final String APP_CREATEWASMONITORJOB_DESC = "APP_CREATEWASMONITORJOB_DESC";
    public static final String APP_EDITWASMONITORJOB_DESC = "APP_EDITWASMONITORJOB_DESC";
    public static final String APP_CREATEEPMGMTJOB_DESC = "APP_CREATEEPMGMTJOB_DESC";
    public static final String APP_EDITEPMGMTJOB_DESC = "APP_EDITEPMGMTJOB_DESC";
    public static final String APP_CREATEWEBSVRMGMTJOB_DESC = "APP_CREATEWEBSVRMGMTJOB_DESC";
    public static final String APP_EDITWEBSVRMGMTJOB_DESC = "APP_EDITWEBSVRMGMTJOB_DESC";
    public static final String APP_CREATEWASMGMTJOB_DESC = "APP_CREATEWASMGMTJOB_DESC";
    public static final String APP_EDITWASMGMTJOB_DESC = "APP_EDITWASMGMTJOB_DESC";
    public static final String APP_CONFIGUREEVENTS_DESC = "APP_CONFIGUREEVENTS_DESC";
    public static final String APP_MANAGEJOBS_DESC = "APP_MANAGEJOBS_DESC";
    public static final String APP_VIEWEVENTLOG_DESC = "APP_VIEWEVENTLOG_DESC";

    /**
     * Standalone prompt key, not part of the APP_ family or the job-name family.
     */
    public static final String CHOOSE_ACTION = "CHOOSE_ACTION";

    // jobname

    public static final String EP_MANAGEMENT_JOB = "EP_MANAGEMENT_JOB";
    /**
     * Management job names come in threes per target: a base key ending in _MANAGEMENT_JOB, then
     * CREATE and EDIT glued to it with no underscore, as in CREATEEP_MANAGEMENT_JOB. There are
     * four targets, giving twelve keys.
     */
    public static final String CREATEEP_MANAGEMENT_JOB = "CREATEEP_MANAGEMENT_JOB";
    public static final String EDITEP_MANAGEMENT_JOB = "EDITEP_MANAGEMENT_JOB";
    public static final String APACHE_MANAGEMENT_JOB = "APACHE_MANAGEMENT_JOB";
    public static final String CREATEAPACHE_MANAGEMENT_JOB = "CREATEAPACHE_MANAGEMENT_JOB";
    public static final String EDITAPACHE_MANAGEMENT_JOB = "EDITAPACHE_MANAGEMENT_JOB";
    public static final String IIS_MANAGEMENT_JOB = "IIS_MANAGEMENT_JOB";
    public static final String CREATEIIS_MANAGEMENT_JOB = "CREATEIIS_MANAGEMENT_JOB";
    public static final String EDITIIS_MANAGEMENT_JOB = "EDITIIS_MANAGEMENT_JOB";
    public static final String WAS_MANAGEMENT_JOB = "WAS_MANAGEMENT_JOB";
    public static final String CREATEWAS_MANAGEMENT_JOB = "CREATEWAS_MANAGEMENT_JOB";
    public static final String EDITWAS_MANAGEMENT_JOB = "EDITWAS_MANAGEMENT_JOB";
    /**
     * Monitor job names follow the same pattern of three, but the base key carries a SCHEDULE_
     * prefix. The fourth target is spelled WEBSPHERE here, while the management jobs above spell
     * it WAS.
     */
    public static final String SCHEDULE_EP_MONITOR_JOB = "SCHEDULE_EP_MONITOR_JOB";
    public static final String CREATEEP_MONITOR_JOB = "CREATEEP_MONITOR_JOB";
    public static final String EDITEP_MONITOR_JOB = "EDITEP_MONITOR_JOB";
    public static final String SCHEDULE_APACHE_MONITOR_JOB = "SCHEDULE_APACHE_MONITOR_JOB";
    public static final String CREATEAPACHE_MONITOR_JOB = "CREATEAPACHE_MONITOR_JOB";
    public static final String EDITAPACHE_MONITOR_JOB = "EDITAPACHE_MONITOR_JOB";
    public static final String SCHEDULE_IIS_MONITOR_JOB = "SCHEDULE_IIS_MONITOR_JOB";
    public static final String CREATEIIS_MONITOR_JOB = "CREATEIIS_MONITOR_JOB";
    public static final String EDITIIS_MONITOR_JOB = "EDITIIS_MONITOR_JOB";
    public static final String SCHEDULE_WEBSPHERE_MONITOR_JOB = "SCHEDULE_WEBSPHERE_MONITOR_JOB";
    public static final String CREATEWEBSPHERE_MONITOR_JOB = "CREATEWEBSPHERE_MONITOR_JOB";
    public static final String EDITWEBSPHERE_MONITOR_JOB = "EDITWEBSPHERE_MONITOR_JOB";

    // iis management

    public static final String CONFIGURE_IIS_CONSTRAINTS = "CONFIGURE_IIS_CONSTRAINTS";
    /**
     * IIS section heading keys. The constraints heading, the ASP constraints heading and the ASP
     * tab key are three distinct strings.
     */
    public static final String CONFIGURE_IIS_ASP_CONSTRAINTS = "CONFIGURE_IIS_ASP_CONSTRAINTS";
    public static final String TAB_NAME_IIS_ASP = "TAB_NAME_IIS_ASP";
    public static final String URL_FOR_AVAILABILITY = "URL_FOR_AVAILABILITY";
    public static final String SERVER_STATUS = "SERVER_STATUS";
    /**
     * Plain counters and rates with no suffix. Their ASP counterparts below all end in _ASP, so
     * the two sets never collide.
     */
    public static final String TOTAL_HIT_COUNT = "TOTAL_HIT_COUNT";
    public static final String FAILED_PAGES = "FAILED_PAGES";
    public static final String LOGIN_COUNT = "LOGIN_COUNT";
    public static final String FAILED_LOGIN_COUNT = "FAILED_LOGIN_COUNT";
    public static final String ANON_CONNECTIONS = "ANON_CONNECTIONS";
    public static final String FAILED_CONNECTIONS = "FAILED_CONNECTIONS";
    public static final String BYTES_RECV = "BYTES_RECV";
    public static final String BYTES_SENT = "BYTES_SENT";
    public static final String CACHE_HITS = "CACHE_HITS";
    public static final String REQUEST_RATE = "REQUEST_RATE";
    public static final String SERVER_FAILURE_COUNT = "SERVER_FAILURE_COUNT";
    /**
     * ASP metric keys, each ending in _ASP. Most run in alphabetical order by the text before the
     * suffix.
     */
    public static final String CURRENT_SESSIONS_ASP = "CURRENT_SESSIONS_ASP";
    public static final String ERRORS_PER_SEC_ASP = "ERRORS_PER_SEC_ASP";
    public static final String MEMORY_ALLOCATED_ASP = "MEMORY_ALLOCATED_ASP";
    public static final String REQUEST_EXECUTION_TIME_ASP = "REQUEST_EXECUTION_TIME_ASP";
    /**
     * The _MS_ variant is a separate key from REQUEST_EXECUTION_TIME_ASP just above, and the same
     * split applies to the two REQUEST_WAIT_TIME keys. A caller wanting the millisecond entry must
     * name it explicitly.
     */
    public static final String REQUEST_EXECUTION_TIME_MS_ASP = "REQUEST_EXECUTION_TIME_MS_ASP";
    public static final String REQUESTS_DISCONNECTED_ASP = "REQUESTS_DISCONNECTED_ASP";
    public static final String REQUESTS_EXECUTING_ASP = "REQUESTS_EXECUTING_ASP";
    public static final String REQUESTS_FAILED_ASP = "REQUESTS_FAILED_ASP";
    public static final String REQUESTS_NOT_AUTHORIZED_ASP = "REQUESTS_NOT_AUTHORIZED_ASP";
    public static final String REQUESTS_NOT_FOUND_ASP = "REQUESTS_NOT_FOUND_ASP";
    public static final String REQUESTS_QUEUED_ASP = "REQUESTS_QUEUED_ASP";
    public static final String REQUESTS_SUCCEEDED_ASP = "REQUESTS_SUCCEEDED_ASP";
    public static final String REQUESTS_TIMED_OUT_ASP = "REQUESTS_TIMED_OUT_ASP";
    public static final String REQUEST_WAIT_TIME_ASP = "REQUEST_WAIT_TIME_ASP";
    public static final String REQUEST_WAIT_TIME_MS_ASP = "REQUEST_WAIT_TIME_MS_ASP";
    public static final String TOTAL_REQUESTS_ASP = "TOTAL_REQUESTS_ASP";
    public static final String TOTAL_TRANSACTIONS_ASP = "TOTAL_TRANSACTIONS_ASP";
    public static final String TRANSACTIONS_ABORTED_ASP = "TRANSACTIONS_ABORTED_ASP";
    public static final String TRANSACTIONS_COMMITTED_ASP = "TRANSACTIONS_COMMITTED_ASP";
    public static final String TRANSACTIONS_PENDING_ASP = "TRANSACTIONS_PENDING_ASP";
    public static final String TRANSACTIONS_PER_SEC_ASP = "TRANSACTIONS_PER_SEC_ASP";

    // websphere management

    public static final String TAB_NAME_WEBSPHERE_CONSTRAINTS = "TAB_NAME_WEBSPHERE_CONSTRAINTS";
    /**
     * Tab keys for the websphere groups. Each group also has a _TITLE key and a
     * WEBSPHERE_..._CONSTRAINTS heading key, so one group is addressed through three different
     * strings.
     */
    public static final String TAB_NAME_WEBSPHERE_DB_CONSTRAINTS = "TAB_NAME_WEBSPHERE_DB_CONSTRAINTS";
    public static final String TAB_NAME_WEBSPHERE_EJB_CONSTRAINTS = "TAB_NAME_WEBSPHERE_EJB_CONSTRAINTS";
    public static final String TAB_NAME_WEBSPHERE_ORB_CONSTRAINTS = "TAB_NAME_WEBSPHERE_ORB_CONSTRAINTS";
    public static final String TAB_NAME_WEBSPHERE_SERVLET_CONSTRAINTS = "TAB_NAME_WEBSPHERE_SERVLET_CONSTRAINTS";
    public static final String WEBSPHERE_CONSTRAINTS_TITLE = "WEBSPHERE_CONSTRAINTS_TITLE";
    public static final String WEBSPHERE_DB_CONSTRAINTS_TITLE = "WEBSPHERE_DB_CONSTRAINTS_TITLE";
    public static final String WEBSPHERE_EJB_CONSTRAINTS_TITLE = "WEBSPHERE_EJB_CONSTRAINTS_TITLE";
    public static final String WEBSPHERE_ORB_CONSTRAINTS_TITLE = "WEBSPHERE_ORB_CONSTRAINTS_TITLE";
    public static final String WEBSPHERE_SERVLET_CONSTRAINTS_TITLE = "WEBSPHERE_SERVLET_CONSTRAINTS_TITLE";
    /**
     * Name-field keys for the websphere forms: container, data source, EJB, application server,
     * web application and servlet.
     */
    public static final String CONTAINER = "CONTAINER";
    public static final String DATASOURCE = "DATASOURCE";
    public static final String EJB = "EJB";
    public static final String APPLICATION_SERVER = "APPLICATION_SERVER";
    public static final String WEB_APP_NAME = "WEB_APP_NAME";
    public static final String SERVLET = "SERVLET";
    /**
     * Heading for the misc group, followed by its metric keys. Its tab and title keys are
     * TAB_NAME_WEBSPHERE_CONSTRAINTS and WEBSPHERE_CONSTRAINTS_TITLE, with no MISC part.
     */
    public static final String WEBSPHERE_MISC_CONSTRAINTS = "WEBSPHERE_MISC_CONSTRAINTS";
    public static final String ADMINSERVERSTATUS = "ADMINSERVERSTATUS";
    public static final String APPSERVERSTATUS = "APPSERVERSTATUS";
    public static final String JVMPERCENTUSED = "JVMPERCENTUSED";
    public static final String WEBSPHERE_DB_CONSTRAINTS = "WEBSPHERE_DB_CONSTRAINTS";
    /**
     * Each later group heading, DB, EJB, ORB and SERVLET, is followed directly by its own metric
     * keys. The metric keys keep their group as a run-together prefix, such as DBCONN or
     * ORBTHREADS.
     */
    public static final String DBCONNCREATED = "DBCONNCREATED";
    public static final String DBCONNPERCENTMAX = "DBCONNPERCENTMAX";
    public static final String DBCONNTHREADS = "DBCONNTHREADS";
    public static final String DBCONNWAITTIME = "DBCONNWAITTIME";
    public static final String WEBSPHERE_EJB_CONSTRAINTS = "WEBSPHERE_EJB_CONSTRAINTS";
    public static final String EJBALIVENUM = "EJBALIVENUM";
    public static final String EJBMETHODCALLS = "EJBMETHODCALLS";
    public static final String EJBMETHODRESPTIME = "EJBMETHODRESPTIME";
    public static final String WEBSPHERE_ORB_CONSTRAINTS = "WEBSPHERE_ORB_CONSTRAINTS";
    public static final String ORBTHREADSAVGACTIVE = "ORBTHREADSAVGACTIVE";
    public static final String ORBTHREADSAVGNUM = "ORBTHREADSAVGNUM";
    public static final String ORBTHREADSCREATED = "ORBTHREADSCREATED";
    public static final String ORBTHREADSPERCENTMAX = "ORBTHREADSPERCENTMAX";
    public static final String WEBSPHERE_SERVLET_CONSTRAINTS = "WEBSPHERE_SERVLET_CONSTRAINTS";
    public static final String SERVLETREQUESTS = "SERVLETREQUESTS";
    public static final String SERVLETRESPONSETIME = "SERVLETRESPONSETIME";
    public static final String SERVLETSLOADED = "SERVLETSLOADED";
    public static final String SERVLETENGINVALIDSESSIONS = "SERVLETENGINVALIDSESSIONS";
    public static final String SERVLETENGACTIVESESSIONS = "SERVLETENGACTIVESESSIONS";


    // EP

    public static final String CONFIGURE_ENDPOINT_SYSTEM_MONITORS = "CONFIGURE_ENDPOINT_SYSTEM_MONITORS";

    /**
     * EP file-monitor keys. MONITOR_EXISTS_STATUS and MONITOR_SIZE are separate strings from
     * EXISTS_STATUS and SIZE declared earlier.
     */
    public static final String MONITOR_ENDPOINT_FILE = "MONITOR_ENDPOINT_FILE";
    public static final String MONITOR_EXISTS_STATUS = "MONITOR_EXISTS_STATUS";
    public static final String MONITOR_CHANGED_STATUS = "MONITOR_CHANGED_STATUS";
    public static final String MONITOR_SIZE = "MONITOR_SIZE";

    // UNIX

    public static final String UNIX_FILE_SYSTEM = "UNIX_FILE_SYSTEM";
    /**
     * UNIX file-system keys. PERCENTAGE_INODES_FREE_WCM and INODES_FREE_WCM below are distinct
     * from the unsuffixed forms, matching the _WCM split used for the attribute keys.
     */
    public static final String PERCENTAGE_USED = "PERCENTAGE_USED";
    public static final String MB_USED = "MB_USED";
    public static final String INODES_FREE = "INODES_FREE";
    public static final String PERCENTAGE_INODES_FREE = "PERCENTAGE_INODES_FREE";
    public static final String UNIX_FS_NAME = "UNIX_FS_NAME";
    public static final String UNIX = "UNIX";
    public static final String PERCENTAGE_INODES_FREE_WCM = "PERCENTAGE_INODES_FREE_WCM";
    public static final String INODES_FREE_WCM = "INODES_FREE_WCM";
    /**
     * Memory and CPU keys. MEMCPU labels the combined group, and the three CPU keys split the
     * figure into system, user and total.
     */
    public static final String MEMCPU = "MEMCPU";
    public static final String MEMORY = "MEMORY";
    public static final String MEMORY_USED = "MEMORY_USED";
    public static final String CPU = "CPU";
    public static final String SYSTEM_CPU = "SYSTEM_CPU";
    public static final String USER_CPU = "USER_CPU";
    public static final String TOTAL_CPU = "TOTAL_CPU";

    // NT
    public static final String NT_SERVICE_DISK = "NT_SERVICE_DISK";
    /**
     * Event-log keys: LOG, the three log names APPLICATION, SYSTEM and SECURITY, then SEVERITY,
     * whose choices follow.
     */
    public static final String LOG = "LOG";
    public static final String APPLICATION = "APPLICATION";
    public static final String SYSTEM = "SYSTEM";
    public static final String SECURITY = "SECURITY";
    public static final String SEVERITY = "SEVERITY";
    // choices
    public static final String INFORMATION = "INFORMATION";
    public static final String WARNING = "WARNING";
    public static final String ERROR = "ERROR";
    public static final String SUCCESS_AUDIT = "SUCCESS_AUDIT";
    public static final String FAILURE_AUDIT = "FAILURE_AUDIT";
    // end choices
    public static final String EVENT_NUMBER = "EVENT_NUMBER";
    public static final String SOURCE = "SOURCE";
    /**
     * Service and disk keys. NT_SERVICE_DISK at the top of the section is a separate string from
     * both NT_SERVICE and NT_DISK.
     */
    public static final String NT_SERVICE = "NT_SERVICE";
    public static final String RUNNING_STATUS = "RUNNING_STATUS";
    public static final String SERVICE_NAME = "SERVICE_NAME";
    public static final String NT_DISK = "NT_DISK";
    public static final String DISK_NAME = "DISK_NAME";
    /**
     * Process-filter keys: process name, thread count, and CPU and memory percentages. CPU_PERCENT
     * is distinct from the CPU keys in the UNIX section.
     */
    public static final String NT_FILTERS = "NT_FILTERS";
    public static final String PROCESS_NAME = "PROCESS_NAME";
    public static final String N_THREADS = "N_THREADS";
    public static final String CPU_PERCENT = "CPU_PERCENT";
    public static final String MEM_PERCENT = "MEM_PERCENT";
    public static final String CONFIGURE_PROCESS_MONITORS = "CONFIGURE_PROCESS_MONITORS";
    public static final String PROCESS = "PROCESS";

    /**
     * Heading keys for the APACHE constraint screens: existing constraints, then the historical
     * and rate monitor groups.
     */
    public static final String APACHE_CONSTRAINTS = "APACHE_CONSTRAINTS";
    public static final String EXISTING_CONSTRAINTS = "EXISTING_CONSTRAINTS";
    public static final String HISTORICAL_MONITORS = "HISTORICAL_MONITORS";
    public static final String RATE_MONITORS = "RATE_MONITORS";

    // rate monitors

    public static final String FAILED_CONNECTIONS_COUNT = "FAILED_CONNECTIONS_COUNT";
    public static final String SERVER_FAILURES_COUNT = "SERVER_FAILURES_COUNT";
    public static final String KB_PER_SEC = "KB_PER_SEC";
    public static final String HIT_RATE_PER_SEC = "HIT_RATE_PER_SEC";

    /**
     * A bare key, separate from URL_FOR_AVAILABILITY in the IIS section.
     */
    public static final String URL = "URL";


}
