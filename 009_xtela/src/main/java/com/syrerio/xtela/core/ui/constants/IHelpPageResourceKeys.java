/*
 * Maps symbolic names to short string keys for help content, with the base name of a help resource
 * bundle as BUNDLE. As an interface, every field is implicitly public, static and final, so
 * classes refer to them as IHelpPageResourceKeys.X, or unqualified if they implement the
 * interface. All values are string literals and therefore compile-time constants inlined into the
 * classes that use them, so changing a key means recompiling those classes. Several constants
 * share a value, so code holding only the string cannot tell which constant produced it.
 */
package com.syrerio.xtela.core.ui.constants;

public interface IHelpPageResourceKeys  
{

    //Common
    public static final String BUNDLE = "com.syrerio.xtela.core.ui.resources.HelpPageResourceBundle";


    /**
     * These keys keep the value identical to the constant's name; for example, TWSM_overview holds
     * "TWSM_overview". String.equals is case-sensitive, so epdetails would not match EPDETAILS.
     */
    public static final String epdetails = "epdetails";
    public static final String adminauthorities = "adminauthorities";
    public static final String manageusers = "manageusers";
    public static final String tabs = "tabs";
    public static final String timezonereporting = "timezonereporting";
    public static final String TWSM_overview = "TWSM_overview";
    public static final String WA_schedule_popup = "WA_schedule_popup";

    /**
     * "toc" is shared by TABLE_OF_CONTENTS, SCHEDULE_JOB_SUMMARY, CHANGE_PASSWORD_SUCCESS, the
     * three WELCOME keys, QOS_DRILL_DOWN and WSA_FINISHED, so all eight select the same entry.
     */
    public static final String TABLE_OF_CONTENTS = "toc";
    //Event Actions
    public static final String EMAIL_ACTION = "event_fwd_email";
    /**
     * The two event-action keys share the event_fwd_ prefix and differ only in the suffix, email
     * or exec.
     */
    public static final String EXEC_ACTION = "event_fwd_exec";

    //tables
    public static final String EVENT_TABLE ="glevntlog";
    /**
     * EVENT_TABLE and EVENT_TABLE2 hold different keys, and so do JOBS_TABLE and JOBS_TABLE2, so
     * the two names in each pair are not interchangeable.
     */
    public static final String EVENT_TABLE2 = "view_all_events";
    public static final String JOBS_TABLE = "ManageJobs";
    public static final String JOBS_TABLE2 = "view_all_jobs";
    public static final String MANAGE_ACCOUNTS = "manage_accts";

    //Schedule Job
    public static final String CONFIGURE_SCHEDULE = "schedule_job";
    public static final String SCHEDULE_JOB_SUMMARY = "toc";
    public static final String SAVE_JOB = "Name_job";


    //data collection
    public static final String WSM_DATA_COLLECTION = "WSM_data_coll";
    /**
     * RT_GRAPH and QOS_RT_GRAPH both hold "view_QOS".
     */
    public static final String RT_GRAPH = "view_QOS";

    // Event
    public static final String CONFIGURE_EVENT_ACTION  = "confevent";
    public static final String CREATE_EVENT_ACTION     = "crevntresp";

    //UserStuff
    public static final String CHANGE_PASSWORD = "change_password";
    public static final String CHANGE_PASSWORD_SUCCESS = "toc";

    // Endpoints
    public static final String CHOOSE_JOB = "EditJob";
    public static final String ENDPOINT_TABLE = "view_all_endpoints";
    public static final String CHOOSE_ENDPOINT = "ChooseEndpt";

    // export page
    public static final String CONFIGURE_REPORT_DATA_COLLECTION = "configRDC";
    /**
     * Both export-page keys are abbreviations, configRDC and viewlogs, and their spelling does not
     * follow the constant names.
     */
    public static final String VIEW_LOG_FILES = "viewlogs";

    // UserStuff
    public static final String MANAGE_LICENSE = "managelicense";

    // Topic Names
    public static final String CONSTRAINT = "constraint";
    public static final String DOMAIN = "domain";
    public static final String ENDPOINT = "endpoint";
    public static final String EVENT = "event";
    /**
     * Some values do not echo their names; for example, CONFIGURE_EVENTS is "input" and
     * ERROR_MESSAGES is "msgcat", so the name alone does not tell you the stored key.
     */
    public static final String CONFIGURE_EVENTS       = "input";
    public static final String EVENT_RESPONSE         = "eventresp";
    public static final String ERROR_MESSAGES         = "msgcat";
    public static final String PARAMETER              = "parameter";
    public static final String REALM                  = "realm";
    public static final String EVENT_SEVERITY         = "sevlev";
    public static final String SYSTEM_EVENTS          = "sysevnts";
    public static final String URI                    = "uri";
    public static final String URL                    = "url";
   
    // Other
    public static final String USING_HELP = "using_help";
    public static final String NT_SERVICE = "NTservice";
    public static final String SAMPLING_RATE = "samplingrate";
    public static final String JOB_EVENTS = "taskevents";
    public static final String UNIX_INODES = "unixinodes";
    public static final String UPLOAD_FREQUENCY = "uploadfreq";
    public static final String VIRTUAL_HOST = "vrthst";
    public static final String ANONYMOUS_CONNECTION = "wsmonanon";
    /**
     * CHANGETIMEZONE holds "timezone", which is distinct from the earlier timezonereporting key.
     */
    public static final String CHANGETIMEZONE = "timezone";


    public static final String WEB_ANALYSIS_WELCOME = "toc";
    public static final String WEB_SERVICES_WELCOME = "toc";
    public static final String WSM_WSA_WELCOME = "toc";




    //Qos
    public static final String cfQep = "cfQep";
    /**
     * The QoS keys mix camel-case names whose value equals the name with upper-case aliases such
     * as CONFIGURE_QOS_CONSTRAINTS, whose value "cfQconstraints" follows the cf prefix of the
     * entries above.
     */
    public static final String cfQevent = "cfQevent";
    public static final String cfQjob = "cfQjob";
    public static final String cfQschedule = "cfQschedule";
    public static final String disptime = "disptime";
    public static final String Qjoblog = "Qjoblog";
    public static final String QSTonly = "QSTonly";
    public static final String rttime = "rttime";
    public static final String srvtime = "srvtime";
    public static final String usingQOS = "usingQOS";
    public static final String vQevlog = "vQevlog";
    public static final String CONFIGURE_QOS_CONSTRAINTS = "cfQconstraints";
    public static final String CONFIGURE_QOS_PARAMETERS = "cfQparameters";
    public static final String QOS_RT_GRAPH = "view_QOS";
    public static final String QOS_DRILL_DOWN = "toc";

    //SI
    public static final String cfSIep = "cfSIep";
    public static final String cfSIevent = "cfSIevent";
    public static final String cfSIjob = "cfSIjob";
    public static final String cfSIschedule = "cfSIschedule";
    public static final String SIjoblog = "SIjoblog";
    public static final String SI_naming = "SI_naming";
    public static final String usingSI = "usingSI";
    public static final String viewing_SI = "viewing_SI";
    public static final String vSIevlog = "vSIevlog";
    /**
     * The SI aliases follow the same cf pattern, giving "cfSIconstraints" and "cfSIparameters".
     */
    public static final String CONFIGURE_SI_CONSTRAINTS = "cfSIconstraints";
    public static final String CONFIGURE_SI_PARAMETERS = "cfSIparameters";


    //STI
    public static final String assign_trans_name = "assign_trans_name";
    /**
     * Most STI keys store their own names, so assign_trans_name, STI_record and the others resolve
     * to identical text.
     */
    public static final String cfSTIep = "cfSTIep";
    public static final String cfSTIevent = "cfSTIevent";
    public static final String cfSTIjob = "cfSTIjob";
    public static final String cfSTIparameters = "cfSTIparameters";
    public static final String cfSTIschedule = "cfSTIschedule";
    public static final String choose_init_URL = "choose_init_URL";
    public static final String Recorder = "Recorder";
    public static final String request_form = "request_form";
    public static final String STIdyn = "STIdyn";
    public static final String STIgraph = "STIgraph";
    public static final String STIjoblog = "STIjoblog";
    public static final String STImultproxy = "STImultproxy";
    public static final String STI_naming = "STI_naming";
    public static final String STI_record = "STI_record";
    public static final String STI_select_rec = "STI_select_rec";
    public static final String using_STI = "using_STI";
    public static final String vSTIevlog = "vSTIevlog";
    /**
     * CHOOSE_INITIAL_URL holds "choose_int_URL", while choose_init_URL holds "choose_init_URL".
     * The two strings differ, so the constants select different entries.
     */
    public static final String CHOOSE_INITIAL_URL = "choose_int_URL";
    /**
     * CONFIGURE_STM_PARAMETERS holds "choose_rec_trans", not "cfSTIparameters"; that string
     * belongs to the separate cfSTIparameters key.
     */
    public static final String CONFIGURE_STM_PARAMETERS = "choose_rec_trans";
    public static final String CONFIGURE_STM_CONSTRAINTS = "cfSTIconstraints";
    public static final String DELETE_TRANSACTION = "STIdel";
    public static final String EDIT_TRANSACTION = "STI_edit";


    // CSWA
    public static final String WSA_FINISHED = "toc";
    /**
     * Most CSWA keys store the name verbatim, with underscores and case kept, so Svr_OS_popup is
     * the key "Svr_OS_popup". WSA_FINISHED and CONFIGURE_WSA_PARAMETERS store text different from
     * their names.
     */
    public static final String CONFIGURE_WSA_PARAMETERS = "Schedule_TWAjob_set_parameters";
    public static final String Collection = "Collection";
    public static final String Configuring_TWA_events = "Configuring_TWA_events";
    public static final String Import_guide = "Import_guide";
    public static final String Logfiles = "Logfiles";
    public static final String Log_file_descr_popup = "Log_file_descr_popup";
    public static final String Log_formats = "Log_formats";
    public static final String Log_xfer = "Log_xfer";
    public static final String Report_Overview = "Report_Overview";
    public static final String Svr_IP_descr_popup = "Svr_IP_descr_popup";
    public static final String Svr_OS_popup = "Svr_OS_popup";
    public static final String Svr_platform_popup = "Svr_platform_popup";
    public static final String Svr_wbsvr_software_popup = "Svr_wbsvr_software_popup";
    public static final String Svt_platform_popup = "Svt_platform_popup";
    public static final String URI_popup = "URI_popup";
    public static final String View_event_log = "View_event_log";
    public static final String View_job_log = "View_job_log";
    public static final String What_is_TWA = "What_is_TWA";
    public static final String Creating_a_TWSA_job_overview = "Creating_a_TWSA_job_overview";

    //MONITORING
    public static final String MONITOR_EP_FILES = "epmonfiles";
    /**
     * Monitoring keys are abbreviated and not derived mechanically from the names; for example,
     * MONITOR_EP_SYSTEM is "epmonmem".
     */
    public static final String MONITOR_EP_SYSTEM = "epmonmem";
    public static final String MONITOR_EP_PROCESS = "epmonprocess";
    public static final String MONITOR_EP_UNIX = "epmonunix";
    public static final String MONITOR_EP_NT = "epmonNT";
    public static final String MONITOR_EP_NT_FILTERS = "epNTfilters";
    public static final String MONITOR_APACHE_CONSTRAINTS = "wsmonparams";
    public static final String MONITOR_IIS_CONSTRAINTS = "wsmoniisconst";
    public static final String MONITOR_IIS_ASP = "wsmonasp";
    public static final String MONITOR_WAS_GENERAL = "wasmonparams";
    public static final String MONITOR_WAS_DB = "wasmonDB";
    public static final String MONITOR_WAS_EJB = "wasmonEJB";
    public static final String MONITOR_WAS_ORB = "wasmonORB";
    public static final String MONITOR_WAS_SERVLET = "wasmonservlet";


    // Management
    public static final String MANAGE_APACHE_PARAMETERS = "management";
    /**
     * All three MANAGE_*_PARAMETERS constants hold "management", so they resolve to one shared
     * entry.
     */
    public static final String MANAGE_IIS_PARAMETERS    = "management";
    public static final String MANAGE_WAS_PARAMETERS = "management";

    public static final String CHOOSE_WEB_SERVER = "chsws";
    public static final String CHOOSE_EP_BY_VIRTUAL_HOST = "chsvhep";
    public static final String CHOOSE_WEBSPHERE_DOMAIN = "chswas";

    /**
     * CONFIGURE_MONITOR_SCHED reuses CONFIGURE_SCHEDULE's "schedule_job" and SAVE_MONITOR_JOB
     * reuses SAVE_JOB's "Name_job", while CONFIGURE_MGMT_SCHED has its own key.
     */
    public static final String CONFIGURE_MGMT_SCHED    = "schedmgmtjob";
    public static final String CONFIGURE_MONITOR_SCHED = "schedule_job";
    public static final String SAVE_MONITOR_JOB = "Name_job";

    /**
     * Each monitoring area pairs an overview key with an events key, such as "endptmonitoring"
     * with "epmonevents", for endpoint, web application and web server monitoring.
     */
    public static final String EP_MONITORING = "endptmonitoring";
    public static final String EP_MONITORING_EVENTS = "epmonevents";
    public static final String WAS_MONITORING = "webappmonitoring";
    public static final String WAS_MONITORING_EVENTS = "wasmonevents";
    public static final String WS_MONITORING = "websvrmonitoring";
    public static final String WS_MONITORING_EVENTS = "wsmonevents";

    public static final String WCM = "whatisWCM";

    //Reporting
    public static final String REAL_TIME_REPORT = "rtreporting";
    public static final String HISTORICAL_REPORT = "hreporting";

}
