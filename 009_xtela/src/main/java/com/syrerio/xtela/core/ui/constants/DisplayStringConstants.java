/*
 * Holds string constants for the web UI: a resource-bundle base name, short keys and labels for
 * feature areas and table columns, event severity levels, HTTP status codes, web-server host
 * details and endpoint platform codes. The class has no methods and no state beyond these static
 * final fields, so other code reads them by qualified name, such as DisplayStringConstants.QOS.
 * Most values are literals, which makes them compile-time constants that the compiler copies into
 * each class using them, so changing one means recompiling those classes. The priority and
 * platform values are computed with method calls, so they are not constants in that sense.
 */
package com.syrerio.xtela.core.ui.constants;

/**
 * <p>The DisplayStringConstants class is used to specify various display string values</p>
 */
public class DisplayStringConstants {


   /**
    * A fully qualified dotted name in the form java.util.ResourceBundle expects as a base name; it
    * is a plain string here, and nothing in this class loads it.
    */
   public static final String BUNDLE = "com.syrerio.xtela.core.ui.resources.DisplayStringResource";


    /**
     * The keys from here to SI_FULL are short literal tokens, several of them mixed case (Other,
     * QoS, global). String.equals is case-sensitive, so a caller must match the exact spelling.
     */
    public static final String LOGLINK = "logLink";
    public static final String NOT_VALID = "notValid";
    public static final String COMMITTED = "committed";
    public static final String INCOMPLETE = "incomplete";
    public static final String COMPLETED = "completed";
    public static final String OTHER = "Other";
    public static final String QOS = "QoS";
    public static final String STM = "STM";
    public static final String STR = "STR";
    public static final String SI = "SI";
    
    public static final String CSWA = "CSWA";
    public static final String MGMTSERVER = "MGMTSERVER";
    public static final String GLOBAL = "global";
    public static final String ALL = "ALL";
    /**
     * Each _FULL value appends _full to a short token, so QOS plus "_full" gives QoS_full. The
     * pairing holds for QoS, STM, SI and CSWA but not for STR.
     */
    public static final String QOS_FULL = "QoS_full";
    public static final String STM_FULL = "STM_full";
    public static final String SI_FULL = "SI_full";
    public static final String CSWA_FULL = "CSWA_full";



    /**
     * Severity levels run from "10" to "60" in steps of ten. Each has two digits, so comparing
     * them as strings gives the same order as comparing them as numbers: "30".compareTo("50") is
     * negative, just as 30 < 50. String.valueOf makes these runtime values, so they cannot be
     * switch case labels.
     */
    public static final String EVENT_PRIORITY_UNKNOWN = String.valueOf(10);
    public static final String EVENT_PRIORITY_HARMLESS = String.valueOf(20);
    public static final String EVENT_PRIORITY_WARNING = String.valueOf(30);
    public static final String EVENT_PRIORITY_MINOR = String.valueOf(40);
    public static final String EVENT_PRIORITY_CRITICAL = String.valueOf(50);
    public static final String EVENT_PRIORITY_FATAL = String.valueOf(60);

    public static final String QOSROUNDTRIPTIME = "QOSROUNDTRIPTIME";
    public static final String QOSSERVICETIME = "QOSSERVICETIME";
    public static final String QOSPAGEDISPLAYTIME = "QOSPAGEDISPLAYTIME";

    /**
     * The _LOWERCASE values repeat their own names in upper case, so the strings themselves carry
     * no lower-case text.
     */
    public static final String QOSROUNDTRIPTIME_LOWERCASE = "QOSROUNDTRIPTIME_LOWERCASE";
    public static final String QOSSERVICETIME_LOWERCASE = "QOSSERVICETIME_LOWERCASE";
    public static final String QOSPAGEDISPLAYTIME_LOWERCASE = "QOSPAGEDISPLAYTIME_LOWERCASE";


    //event log view names
    public static final String EVENTS_GLOBAL_TABLE_NAME = "Global Events";
    public static final String EVENTS_QOS_TABLE_NAME = "QoS Events";
    public static final String EVENTS_SI_TABLE_NAME  = "SI Events";
    public static final String EVENTS_STI_TABLE_NAME = "STI Events";
    public static final String EVENTS_WA_TABLE_NAME  = "WA Events";
    


    //Events View
    public static final String EVENTS_TABLE_NAME = "EventsView";
    /**
     * Events-view column headings are readable phrases with spaces, while the event-action and
     * jobs columns below use compact tokens such as EApriority and jobState.
     */
    public static final String EVENTS_TABLE_PRIORITY = "Event Severity";
    public static final String EVENTS_TABLE_ENDPOINT_IP = "Endpoint IP";
    public static final String EVENTS_TABLE_ENDPOINT_NAME = "Endpoint Name";
    public static final String EVENTS_TABLE_TIME = "Event Time";
    public static final String EVENTS_TABLE_APPLICATION = "Application";
    public static final String EVENTS_TABLE_CONSTRAINT_TYPE = "Constraint Type";
    public static final String EVENTS_TABLE_ALERT_ACTION = "Alert Action";
    public static final String EVENTS_TABLE_ANNOTATION = "Event Annotation";

    //Event Action View    
    public static final String EVENTACTION_TABLE_NAME = "EAname";
    public static final String EVENTACTION_TABLE_EVENT = "EAevent";
    public static final String EVENTACTION_TABLE_ACTION = "EAaction";
    public static final String EVENTACTION_TABLE_PRIORITY = "EApriority";

    public static final String JOBS_TABLE_NAME = "JobsView";
    public static final String JOBS_TABLE_JOBNAME = "jobName";
    public static final String JOBS_TABLE_JOBTYPE = "jobType";
    public static final String JOBS_TABLE_STATE = "jobState";
    public static final String JOBS_TABLE_ENDPOINT = "jobEndpoint";
    public static final String JOBS_TABLE_PARAMETER = "jobParameter";
    public static final String JOBS_TABLE_CONSTRAINT = "jobConstraint";
    public static final String JOBS_TABLE_SCHEDULE = "jobSchedule";
    public static final String JOBS_TABLE_NA = "jobNA";

    // common HTTP response codes
    public static final String HTTPRESPONSECODE204 = "204";
    
    /**
     * The RANGE constants hold literal asterisks, as in "3**", so Integer.parseInt would throw on
     * them; only the exact codes, such as "301", parse as numbers.
     */
    public static final String HTTPRESPONSECODERANGE300 = "3**";
    public static final String HTTPRESPONSECODE300 = "300";
    public static final String HTTPRESPONSECODE301 = "301";
    public static final String HTTPRESPONSECODE302 = "302";
    public static final String HTTPRESPONSECODE303 = "303";
    public static final String HTTPRESPONSECODE304 = "304";
    public static final String HTTPRESPONSECODE305 = "305";
    public static final String HTTPRESPONSECODE306 = "306";

    public static final String HTTPRESPONSECODERANGE400 = "4**";
    public static final String HTTPRESPONSECODE400 = "400";
    public static final String HTTPRESPONSECODE401 = "401";
    public static final String HTTPRESPONSECODE402 = "402";
    public static final String HTTPRESPONSECODE403 = "403";
    public static final String HTTPRESPONSECODE404 = "404";
    public static final String HTTPRESPONSECODE405 = "405";
    public static final String HTTPRESPONSECODE406 = "406";
    public static final String HTTPRESPONSECODE407 = "407";
    public static final String HTTPRESPONSECODE408 = "408";
    public static final String HTTPRESPONSECODE409 = "409";
    public static final String HTTPRESPONSECODE410 = "410";
    public static final String HTTPRESPONSECODE411 = "411";
    public static final String HTTPRESPONSECODE412 = "412";
    public static final String HTTPRESPONSECODE413 = "413";
    public static final String HTTPRESPONSECODE414 = "414";
    public static final String HTTPRESPONSECODE415 = "415";
    public static final String HTTPRESPONSECODE425 = "425";

    public static final String HTTPRESPONSECODERANGE500 = "5**";
    public static final String HTTPRESPONSECODE500 = "500";
    public static final String HTTPRESPONSECODE501 = "501";
    public static final String HTTPRESPONSECODE502 = "502";
    public static final String HTTPRESPONSECODE503 = "503";
    public static final String HTTPRESPONSECODE504 = "504";
    public static final String HTTPRESPONSECODE505 = "505";

    // CSWA host platform values
    public static final String CSWA_OS_SOLARIS = "Solaris";
    /**
     * The host platform, web-server and log-format values are human-readable labels containing
     * spaces and dots, such as "NES 3.6.2", not parseable numbers.
     */
    public static final String CSWA_OS_WINDOWSNT = "Windows NT";
    public static final String CSWA_OS_WINDOWS2000 = "Windows 2000";
    public static final String CSWA_OS_AIX = "AIX";

    // CSWA web server values
    public static final String CSWA_WEBSERVER_NES362 = "NES 3.6.2";
    public static final String CSWA_WEBSERVER_IIS40  = "IIS 4.0";
    
    public static final String CSWA_WEBSERVER_IPLANET40 = "iPlanet 4.0";
    public static final String CSWA_WEBSERVER_APACHE12X = "Apache 1.2x";
    public static final String CSWA_WEBSERVER_APACHE13X = "Apache 1.3x";
    
    // CSWA log descriptor values
    public static final String CSWA_DESCRIPTOR_NCSA = "NCSA Combined Log File Format";
    public static final String CSWA_DESCRIPTOR_IIS  = "W3C Extended Log File Format";

    //Endpoint View Column headings - field names
    public static final String ENDPOINT_TABLE_NAME = "Name";
    public static final String ENDPOINT_TABLE_DESC = "Description";
    public static final String ENDPOINT_TABLE_IPADDRESS = "IPAddress";
    public static final String ENDPOINT_TABLE_STATE = "State";
    public static final String ENDPOINT_TABLE_FEATURES = "Features";
    public static final String ENDPOINT_TABLE_OWNER = "Owner";
    public static final String ENDPOINT_TABLE_CREATED = "Created";
    public static final String ENDPOINT_TABLE_CREATOR = "Creator";
    public static final String ENDPOINT_TABLE_PLATFORM = "Platform";
    /**
     * Platform codes are lowercase hexadecimal strings with no 0x prefix.
     * Integer.toHexString(65536) gives "10000", and the next four give "20000", "30000", "40000"
     * and "50000".
     */
    public static final String ENDPOINT_TABLE_PLATFORM_WINDOWS = Integer.toHexString(65536);
    public static final String ENDPOINT_TABLE_PLATFORM_SOLARIS = Integer.toHexString(131072); 
    public static final String ENDPOINT_TABLE_PLATFORM_AIX = Integer.toHexString(196608);
    public static final String ENDPOINT_TABLE_PLATFORM_LINUX = Integer.toHexString(262144); 
    public static final String ENDPOINT_TABLE_PLATFORM_HPUX = Integer.toHexString(327680); 
    /**
     * Integer.toHexString(16711680) gives "ff0000", six characters against five for the other
     * platform codes, so it differs from them in length as well as value.
     */
    public static final String ENDPOINT_TABLE_PLATFORM_UNKNOWN = Integer.toHexString(16711680);
}
