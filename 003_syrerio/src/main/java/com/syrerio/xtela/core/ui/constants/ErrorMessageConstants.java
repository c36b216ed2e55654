/*
 * Defines the message IDs, number ranges and resource-bundle base name for UI messages, all as
 * static final fields with no methods or mutable state. Each ID joins a letter prefix shared by a
 * group of related messages, a number, and a trailing E, W or I; the whole string is the key, so
 * that letter counts. Numbers fall into bands: 1 to 999 for back-end codes, the 1000 and 5000
 * series for general errors and caught exceptions, and 9000 upward for validation messages.
 * Several names hold the same ID and so reach the same message.
 */
package com.syrerio.xtela.core.ui.constants;

/**
 * Every field is a static final String or int set from a literal, so each is a compile-time
 * constant that Java copies into the classes that read it. Changing a value here only takes effect
 * in those classes once they are recompiled too.
 */
public class ErrorMessageConstants {

    /**
     * A dotted base name in the form ResourceBundle.getBundle accepts. The trailing marker exempts
     * this literal from string-externalization checks, since it names the bundle rather than being
     * user-facing text.
     */
    final public static String BUNDLE =
            "com.syrerio.xtela.core.ui.resources.ErrorMessageResource"; //$NON-NLS-1$

    //This constant defines the lowest error message number that has been input from the
    //front end validation process.  It is represented here for ease of use when displaying
    //the error message context to logs, system console, or the user.
    final public static int VALIDATION_LOW = 9000;

    //These two constants define the first and last digits, respectively,of any error
    //message number that has been input from the back end (DB code), or that has been
    //created due to some bug in this code (ie: invalid parameter typing).  If the final
    //digit is increased, care needs to be taken that this does not conflict with the low
    //validation digit.
    final public static int DB_LOW = 1;
    /**
     * The band 1 to 999 holds 999 numbers. Between it and VALIDATION_LOW lies the gap from 1000 to
     * 8999, which holds the 1000-series and 5000-series IDs below. So DB_HIGH could rise as far as
     * 8999 before it met VALIDATION_LOW, but from 1000 upward it would take in those IDs.
     */
    final public static int DB_HIGH = 999;

    /**
     * Two space characters, not one, so text joined with it gets a double-space gap.
     */
    final public static String WHITESPACE = "  ";

    // These are the general message IDs used for defining events in TELA.
    final public static String GENERIC = "BWAUG0000E";
    /**
     * From here through DBPERSIST_EXCEPTION, each *_EXCEPTION constant repeats the ID of the
     * constant just above it. That gives six pairs, and either name of a pair reaches the same
     * message.
     */
    final public static String GENERIC_EXCEPTION = "BWAUG0000E";
    final public static String XTELADB = "BWAUG0001E";
    final public static String XTELADB_EXCEPTION = "BWAUG0001E";
    final public static String DBSYNC = "BWAUG0002E";
    final public static String DBSYNC_EXCEPTION = "BWAUG0002E";
    final public static String DBNOSUCHELEMENT = "BWAUG0003E";
    final public static String DBNOSUCHELEMENT_EXCEPTION = "BWAUG0003E";
    final public static String DBDELETE = "BWAUG0004E";
    final public static String DBDELETE_EXCEPTION = "BWAUG0004E";
    final public static String DBPERSIST = "BWAUG0005E";
    final public static String DBPERSIST_EXCEPTION = "BWAUG0005E";
    /**
     * These five IDs, 0006 to 0010, have no *_EXCEPTION twin, unlike the pairs above.
     */
    final public static String POPULATEPARAMFROMUSER = "BWAUG0006E";
    final public static String POPULATECONSTFROMUSER = "BWAUG0007E";
    final public static String POPULATESCHEDULEFROMUSER = "BWAUG0008E";
    final public static String POPULATEENDPOINTSFROMUSER = "BWAUG0009E";
    final public static String POPULATEJOBNAMEFROMUSER = "BWAUG0010E";

    // These are the general message IDs used for defining errors in TELA.
    final public static String LICENSE = "BWAUG1000E";
    /**
     * Ends in W rather than E, so its full key differs from any BWAUG1001 ID ending in E.
     */
    final public static String SCHEDULEPARSE = "BWAUG1001W";
    final public static String JSPEXCEPTION = "BWAUG1002E";
    final public static String TASK_VERIFY_ERROR = "BWAUG1003E";
    final public static String JOBS_TABLE_UNSCHEDULE = "BWAUG1004E";
    final public static String CANNOT_DELETE = "BWAUG1005E";
    /**
     * Holds BWAUG0000E, the same ID as GENERIC and GENERIC_EXCEPTION, so it reaches the same
     * message even though it sits among the 1000-series names. The sequence then continues at 1006
     * on the next line.
     */
    final public static String UNEXPECTED_EXCEPTION = "BWAUG0000E";
    final public static String JOB_FAILURE_SCHEDULED = "BWAUG1006E";
    final public static String UNAUTH_ACCESS_ERROR = "BWAUG1007E";
    final public static String HEARTBEAT_SET_ERROR = "BWAUG1008W";

    // These are the error message IDs for the Transactions subtab
    final public static String CANNOT_DELETE_TRANSFILE = "BWMUT1000W";
    final public static String CANNOT_DELETE_TRANSDIR = "BWMUT1001W";
    final public static String TRANSACTION_DOES_NOT_EXIST = "BWMUT1001E";
    final public static String ERROR_SAVING_TRANSACTION = "BWMUT1002E";
    final public static String ERROR_LOADING_TRANSACTION = "BWMUT1003E";
    final public static String TRANS_IS_SCHEDULED = "BWMUT1004E";
    
    
    // The following are used to catch exceptions in the UAPool code.
   	final public static String NUMBERFORMAT = "BWAUG5000E";    // Number Format Exception
   	final public static String CLASSCAST = "BWAUG5001E";		  // Java Class Cast Exception
   	final public static String NULLPOINTER = "BWAUG5002E";		  // NULL Pointer reference
   	final public static String MISSINGRESOURCE = "BWAUG5003E"; // Missing Resource Exception
   	final public static String UIVIEWCREATIONEXCEPTION = "BWAUG5004E"; // UIView Creation Exception
   	final public static String UITASKCREATIONEXCEPTION = "BWAUG5005E"; // UITask Creation Exception
   	final public static String SERVLETEXCEPTION = "BWAUG5006E";        // ServletException
   	final public static String IO_EXCEPTION = "BWAUG5007E";			  // IO Exception
   	final public static String NOSUCHELEMENT_EXCEPTION = "BWAUG5008E"; // NoSuchElementException
   	final public static String MALFORMED_URL = "BWAUG5009E";		  // Bad URL
   	final public static String LICENSECHECKERLOAD = "BWAUG5010E";	  // LicenseChecker creation error
   	final public static String SAX_EXCEPTION = "BWAUG5011E";		  // SAX XML parser exception


    // The following are used throughout the common functions of TELA
    //
    final public static String INVALID_PRIORITY = "BWAUG9000I";
    final public static String NAME_NULL = "BWAUG9001I";
    final public static String NAME_NOT_UNIQUE = "BWAUG9002I";
    final public static String START_MODE_NULL = "BWAUG9003I";
    final public static String ITERATION_MODE_NULL = "BWAUG9004I";
    final public static String ITERATION_TYPE_NULL = "BWAUG9005I";
    final public static String ITERATION_FREQUENCY_NULL = "BWAUG9006I";
    final public static String ITERATION_FREQUENCY_INVALID = "BWAUG9007I";
    final public static String ITERATION_FREQUENCY_UNIT_NULL = "BWAUG9008I";
    final public static String TERMINATION_LT_START = "BWAUG9009I";
    final public static String START_HAS_PAST = "BWAUG9010I";
    final public static String END_HAS_PAST = "BWAUG9011I";
    final public static String DAY_REQUIRED = "BWAUG9012I";
    final public static String INVALID_NUMBER = "BWAUG9013I";
    final public static String ADDRESS_NULL = "BWAUG9014I";
    final public static String NAME_ALREADY_USED = "BWAUG9015I";
    final public static String ACTION_NOT_MAIL = "BWAUG9016I";
    final public static String ACTION_NOT_EXEC = "BWAUG9017I";
    final public static String COMMAND_PATH_NULL = "BWAUG9018I";
    final public static String ERROR_PATH_NULL = "BWAUG9019I";
    final public static String OUTPUT_PATH_NULL = "BWAUG9020I";

    /**
     * Takes 9022, skipping 9021, which NOT_EVENTTYPE holds further down.
     */
    final public static String NEED_REQUIRED_FIELDS = "BWAUG9022I";

    final public static String ALREADY_EXISTS = "BWAUG9023I";

    /**
     * Declared after 9022 and 9023 but holds 9021, between OUTPUT_PATH_NULL (9020) and
     * NEED_REQUIRED_FIELDS (9022). Declaration order has no effect on which number a name holds.
     */
    final public static String NOT_EVENTTYPE = "BWAUG9021I";
    final public static String NO_CAPABLE_ENDPOINTS = "BWAUG9024I";
    final public static String NO_ENDPOINT_SELECTED = "BWAUG9025I";
    final public static String MU_INVALID_ID = "BWAUG9026I";
    final public static String MU_INVALID_PASSWORD = "BWAUG9027I";
    final public static String MU_INVALID_PASSWORD_CONFIRM = "BWAUG9028I";
    final public static String MU_INVALID_NAME = "BWAUG9029I";
    final public static String MU_USERCREATION_FAILED = "BWAUG9030I";
    final public static String PASSWORD_NOT_CONFIRMED = "BWAUG9031I";
    final public static String USER_NOT_AUTH_FOR_PASSWORD = "BWAUG9032I";
    final public static String USER_NOT_AUTH = "BWAUG9033I";
    final public static String CONSOLE_DENIED = "BWAUG9034I";
    final public static String UNAUTH_ACCESS = "BWAUG9035I";

    final public static String INVALID_ID = "BWAUG9036I";

    final public static String INVALID_PERCENTAGE = "BWAUG9037I";

    // This is the ERROR message ID prefix.
    final public static String ERRORPREFIX = "BWAUG9038I";

    final public static String LOCALE_NULL = "BWAUG9039I";

    final public static String INFORMATIONALTRACE = "BWAUG9040I";

    final public static String USERNAME_AND_PASSWORD_REQUIRED = "BWAUG9041I";

    final public static String END_TIME_ERROR = "BWAUG9042I";

    // The following are used throughout the common functions of TELA
    // for Managed Files operations
    //
    final public static String INVALID_STIP_PARAMETERS = "BWMUT90000I";
    final public static String INVALID_USERNAME = "BWMUT90001I";
    // for missing managed files transactions
    final public static String TRANS_NOT_FOUND = "BWMUT90002I";

    /* CUA messageIDs
    */
    final public static String INVALID_MANAGE_OPERATION = "BWCUA9000I";
    final public static String APACHE_KB_PER_SEC_INVALID = "BWCUA9001I";
    final public static String APACHE_REQ_PER_SEC_INVALID = "BWCUA9002I";

    /* CUO messageIDs
    */
    // end point constants
    final public static String EP_SIZE_INVALID = "BWCUO9001I";
    final public static String EP_MEMORY_USED_INVALID = "BWCUO9002I";
    final public static String EP_SYSTEM_CPU_INVALID = "BWCUO9003I";
    final public static String EP_USER_CPU_INVALID = "BWCUO9004I";
    final public static String EP_TOTAL_CPU_INVALID = "BWCUO9005I";
    final public static String EP_N_THREADS_INVALID = "BWCUO9006I";
    final public static String EP_PERCENTAGE_CPU_INVALID = "BWCUO9007I";
    final public static String EP_PERCENTAGE_MEMORY_INVALID = "BWCUO9008I";
    final public static String EP_PERCENTAGE_USED_INVALID = "BWCUO9009I";
    final public static String EP_MB_USED_INVALID = "BWCUO9010I";
    final public static String EP_I_NODES_FREE_INVALID = "BWCUO9011I";
    final public static String EP_PERCENTAGE_I_NODES_INVALID = "BWCUO9012I";
    // app server constants
    final public static String GENERIC_MONITOR_CONSTRAINT_INVALID = "BWCUO9013I";
    final public static String WAS_EJB_CONTAINER_INVALID = "BWCUO9014I";
    final public static String WAS_DATASOURCE_INVALID = "BWCUO9015I";
    final public static String WAS_EJB_INVALID = "BWCUO9016I";
    final public static String WAS_SERVLET_INVALID = "BWCUO9017I";
    final public static String WAS_AVAILABILITY_URL_INVALID = "BWCUO9018I";
    // web application constants
    final public static String NO_MONITOR_ACTIVE = "BWCUO9019I";
    final public static String INVALID_VIRTUAL_HOST = "BWCUO9020I";
    final public static String INVALID_WEB_APP = "BWCUO9021I";
    // application server constants
    final public static String INVALID_APP_SERVER = "BWCUO9022I";


    /* CU messageIDs, two digit "0" incremented for EP, AS, and WA
    */


    final public static String EP_EVENT_SOURCE_INVALID = "BWCU09023I";
    final public static String EP_EVENT_NUMBER_INVALID = "BWCU09024I";
    final public static String EP_PROCESS_NAME_REQUIRED = "BWCU09025I";
    final public static String EP_PROCESS_NAME_INVALID = "BWCU09026I";

    // app server constants
    final public static String WAS_JVM_PERCENT_INVALID = "BWCU09027I";
    final public static String WAS_DBPOOLCONNECTIONS_INVALID = "BWCU09028I";
    final public static String WAS_DBPOOL_PERCENT_TIME_INVALID = "BWCU09029I";
    final public static String WAS_DBPOOL_WAIT_TIME_INVALID = "BWCU09030I";
    final public static String WAS_DBPOOL_THREADS_WAITING_INVALID = "BWCU09031I";
    final public static String WAS_EJB_LIVE_BEANS_INVALID = "BWCU09032I";
    final public static String WAS_EJB_METHOD_CALLS_INVALID = "BWCU09033I";
    final public static String WAS_EJB_METHOD_RESPONSE_TIME_INVALID = "BWCU09034I";
    final public static String WAS_ORB_POOL_TIME_MAXED_INVALID = "BWCU09035I";
    final public static String WAS_ORB_POOL_THREADS_INVALID = "BWCU09036I";
    final public static String WAS_ORB_POOL_THREADS_ACTIVE_INVALID = "BWCU09037I";
    final public static String WAS_SERVLETS_LOADED_INVALID = "BWCU09038I";
    final public static String WAS_SERVLETS_RESPONSE_TIME_INVALID = "BWCU09039I";
    final public static String WAS_HTTP_ACTIVE_SESSIONS_INVALID = "BWCU09040I";

    final public static String INVALID_NORMALIZATION_PERCENTAGE = "BWCU09041I";

    /**
     * Uses the letter-O prefix of the earlier group while its neighbours use the digit zero. Its
     * key therefore differs from the string BWCU09042I, which no constant here holds.
     */
    final public static String EP_FSNAME_INVALID = "BWCUO9042I";

    /**
     * Eight IDs, 9043 to 9050, whose names pair with EP_*_INVALID constants of the letter-O group,
     * such as EP_MEMORY_USED_INVALID.
     */
    final public static String EP_MEMORY_USED_NON_ZERO_PERCENT = "BWCU09043I";
    final public static String EP_SYSTEM_CPU_NON_ZERO_PERCENT = "BWCU09044I";
    final public static String EP_USER_CPU_NON_ZERO_PERCENT = "BWCU09045I";
    final public static String EP_TOTAL_CPU_NON_ZERO_PERCENT = "BWCU09046I";
    final public static String EP_PERCENTAGE_CPU_NON_ZERO_PERCENT = "BWCU09047I";
    final public static String EP_PERCENTAGE_MEMORY_NON_ZERO_PERCENT = "BWCU09048I";
    final public static String EP_PERCENTAGE_USED_NON_ZERO_PERCENT = "BWCU09049I";
    final public static String EP_PERCENTAGE_I_NODES_NON_ZERO_PERCENT = "BWCU09050I";

    final public static String EP_FILENAME_INVALID = "BWCU09051I";
    final public static String EP_FILENAME_NOT_UNIQUE = "BWCU09052I";

    final public static String EP_NT_SERVICE_NAME_NOT_UNIQUE = "BWCU09053I";
    final public static String EP_NT_DISK_NAME_NOT_UNIQUE = "BWCU09054I";
    final public static String EP_UNIX_FS_NAME_NOT_UNIQUE = "BWCU09055I";

    /**
     * Fourteen IDs, 9056 to 9069, numbered in declaration order without gaps.
     */
    final public static String IIS_MEMORY_ALLOCATED_ASP_INVALID = "BWCU09056I";
    final public static String IIS_REQUEST_EXECUTION_TIME_ASP_INVALID = "BWCU09057I";
    final public static String IIS_REQUEST_WAIT_TIME_ASP_INVALID = "BWCU09058I";
    final public static String IIS_REQUESTS_EXECUTING_ASP_INVALID = "BWCU09059I";
    final public static String IIS_REQUESTS_QUEUED_ASP_INVALID = "BWCU09060I";
    final public static String IIS_CURRENT_SESSIONS_ASP_INVALID = "BWCU09061I";
    final public static String IIS_ERRORS_PER_SEC_ASP_INVALID = "BWCU09062I";
    final public static String IIS_TRANSACTIONS_PENDING_ASP_INVALID = "BWCU09063I";
    final public static String IIS_TRANSACTIONS_PER_SEC_ASP_INVALID = "BWCU09064I";
    final public static String IIS_CURRENT_ANONYMOUS_CONNECTIONS_INVALID = "BWCU09065I";
    final public static String IIS_BYTES_RECEIVED_PER_SEC_INVALID = "BWCU09066I";
    final public static String IIS_BYTES_SENT_PER_SEC_INVALID = "BWCU09067I";
    final public static String IIS_PERCENTAGE_CACHE_HITS_INVALID = "BWCU09068I";
    final public static String IIS_REQUESTS_PER_SEC_INVALID = "BWCU09069I";

    final public static String EP_NT_SERVICE_NAME_INVALID = "BWCU09070I";
    final public static String EP_NT_DISK_NAME_INVALID = "BWCU09071I";

    /**
     * At 9072 this is the highest number among the digit-zero prefix IDs.
     */
    final public static String INVALID_MANAGE_APP_SERVER = "BWCU09072I";

    /* MessageIDs for front end validation of Wizards
    */

    final public static String NAME = "BWAUG9002I";

// Page Sizes...
    final public static String MINPAGESIZE  = "BWMUQ9000I";
    final public static String MAXPAGESIZE  = "BWMUQ9001I";

    final public static String REQUESTTHROTTLE = "BWMUQ9002I";

    final public static String SERVICETIME = "BWMUQ9003I";
    final public static String RENDERTIME = "BWMUQ9004I";
    final public static String ROUNDTRIPTIME = "BWMUQ9005I";
    final public static String SERVICETIMEONLY = "BWMUQ9006I";

    /**
     * Numbered 9007, one past SERVICETIMEONLY, so the sequence continues unbroken into the EAA IDs
     * at 9008.
     */
    final public static String MAXPAGESIZEPLUSLTMIN = "BWMUQ9007I";
// EAA  
    final public static String EAAURIS = "BWMUQ9008I";  
    final public static String EAADIRECTORIES = "BWMUQ9009I";
    final public static String EAAIPADDRESSES = "BWMUQ9010I";
    final public static String EAADIRLIST = "BWMUQ9011I";
    final public static String EAAIPLIST = "BWMUQ9012I";
    final public static String EAAURILIST = "BWMUQ9013I";
    
    
// Used for the TRANSACTIONS subtab for MANAGED FILES.

	final public static String INVALID_URL = "BWMUT9000I";
    final public static String INVALID_RTT = "BWMUT9001I";
    final public static String INVALID_ST	= "BWMUT9002I";
    final public static String NO_SELECTED_TRANS = "BWMUT9003I";
    final public static String TRANSACTION_NOT_WELL_FORMED = "BWMUT9005I";
    final public static String EDITED_TRANSACTION_NOT_WELL_FORMED = "BWMUT9006I";
    final public static String INVALID_GLOBAL_RTT = "BWMUT9007I";
    final public static String INVALID_GLOBAL_ST = "BWMUT9008I";
    /**
     * The last two IDs of this group, 9009 and 9010, take the numbers right after
     * INVALID_GLOBAL_ST (9008).
     */
    final public static String STMDESIREDCONTENTLIST = "BWMUT9009I";
    final public static String STMUNDESIREDCONTENTLIST = "BWMUT9010I";

// used for SUCKERTI
  final public static String MAXLTMIN = "BWMUS9000I";
  final public static String ROOTURL = "BWMUS9001I";
  final public static String NODELIMIT = "BWMUS9002I";
  final public static String DEPTHLIMIT = "BWMUS9003I";
  final public static String PROXYUSERNAMEPASSWORDCOMBO = "BWMUS9004I";
  final public static String REALMLISTNOTSPACES = "BWMUS9005I";
  final public static String SIDESIREDCONTENTLIST = "BWMUS9006I";
  final public static String SIUNDESIREDCONTENTLIST = "BWMUS9007I";
  final public static String SIREALMSLIST = "BWMUS9008I";
  final public static String SIIGNOREDREALMSLIST = "BWMUS9009I";
  final public static String SIDOMAINALIASLIST = "BWMUS9010I";
  final public static String SIDOMAINALIASWRONGCHARS = "BWMUS9011I";
  final public static String SIIGNOREDREALMSLISTINVALID = "BWMUS9012I";

// Used for the Web Access Views (Mail).

  final public static String SERVERHOST = "BWAUW9000I";
  final public static String SERVERIPADDRESS = "BWAUW9001I";
  final public static String LOGFILEDESCRIPTOR = "BWAUW9002I";
  final public static String URILOGFILE = "BWAUW9003I";
  final public static String LOGICALCLUSTER = "BWAUW9004I";
}
