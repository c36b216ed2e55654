/*
 * Holds the shared string constants of the UI layer: one resource bundle base name, hundreds of
 * message keys whose values mostly repeat the field name, HTTP status code texts, locale code
 * strings, and a few literal labels that are shown as written. Nothing here runs. Every field is a
 * compile-time String constant, so the compiler copies its value into each class that refers to
 * it, and changing a value means recompiling those classes. Classes can reach the fields by
 * qualified name or by implementing the interface. Some pairs of fields hold the same value, so
 * code that tells constants apart by value cannot distinguish those pairs.
 */
package com.syrerio.xtela.core.ui.constants;

/**
 * This interface defines keys that are used across the wole system such as email addresses,
 * hardware platforms.
 *
 */
public interface IUniversalConstants {

	/**
	 * A dotted, fully qualified name in the form that ResourceBundle.getBundle accepts as a base
	 * name. Given that call, the loader looks for a class or properties file with this name and a
	 * locale suffix, for example the name followed by _fr_FR for the fr_FR locale, and falls back
	 * toward the plain name. A key below only turns into text if the bundle found at this name
	 * defines it. Asking for an absent key through ResourceBundle.getString throws
	 * MissingResourceException rather than returning null.
	 */
	public static final String BUNDLE = "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
	
	// Universal IDs
	public static final String DISABLED_CHECKBOX = "DISABLED_CHECKBOX";
	/**
	 * Keys for units and symbols hold the key text, not the symbol or unit word. Printing
	 * PERCENT_SYMBOL directly shows the eleven letters of its name, not a percent sign, so callers
	 * must resolve the value through the bundle first.
	 */
	public static final String PERCENT_SYMBOL = "PERCENT_SYMBOL";
	public static final String MILLISECONDS = "MILLISECONDS";
	public static final String BYTES = "BYTES";
	public static final String GENERAL_TASKS = "GENERAL_TASKS";
	public static final String GLOBAL_PRODUCT_VIEW = "GLOBAL_PRODUCT_VIEW";
	/**
	 * Because each value is a string literal, equal values are interned. Comparing two of these
	 * constants with == is therefore true when their values match. A string built at runtime, for
	 * example one read from a request, still needs equals to match one of them.
	 */
	public static final String USER_PREFERENCES = "USER_PREFERENCES";
	public static final String NONE_CONFIGURED = "NONE_CONFIGURED";
	public static final String CONFIGURE_PROXIES = "CONFIGURE_PROXIES";
	public static final String VIOLATION_IF = "VIOLATION_IF";
	public static final String PORTFOLIO = "PORTFOLIO";
	public static final String PORTFOLIO_NAME = "PORTFOLIO_NAME";
	public static final String LOGLINK = "LOGLINK";
    /**
     * The modifiers public, static and final are implied for every interface field. Writing them
     * out, as this block and the rest of the interface do, changes nothing about access or
     * mutability.
     */
    public static final String CONFIGURE_PARAMETERS = "CONFIGURE_PARAMETERS";
    public static final String REQUIRED_FIELD = "REQUIRED_FIELD";
    public static final String EXISTING_CONFIGURATIONS = "EXISTING_CONFIGURATIONS";

	/**
	 * Short generic keys such as SHOW, SAVE and CANCEL are shared by many screens. Editing one
	 * value retargets every lookup that uses it at once, so a screen that needs different wording
	 * needs a new key, not a changed value here.
	 */
	public static final String SHOW = "SHOW";
	public static final String HIDE = "HIDE";
	public static final String MENU = "MENU";
	public static final String NAME = "NAME";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String UNKNOWN = "UNKNOWN";
	public static final String SAVE = "SAVE";
	public static final String APPLY = "APPLY";
	public static final String LOAD = "LOAD";
	public static final String CANCEL = "CANCEL";
	/**
	 * APPLICATION and ALL are plain words that other groups also use as single-word keys, for
	 * example SYSTEM and GLOBAL just below. A bundle entry for one of these words serves every
	 * screen that looks it up.
	 */
	public static final String APPLICATION = "APPLICATION";
	public static final String ADD = "ADD";
	public static final String UPDATE = "UPDATE";
	public static final String REMOVE = "REMOVE";
	public static final String CREATE = "CREATE";	
	public static final String CREATE_OR_MODIFY = "CREATE_OR_MODIFY";
	public static final String OTHER = "OTHER";

	public static final String USERNAME = "USERNAME";
	/**
	 * UNEXPECTED_EXCEPTION_TITLE and USERNAME follow the same rule as the rest of this group: the
	 * value matches the field name exactly. A bundle entry must use the upper-case underscore
	 * spelling, because bundle keys are case-sensitive.
	 */
	public static final String UNEXPECTED_EXCEPTION_TITLE = "UNEXPECTED_EXCEPTION_TITLE";
	
	public static final String REFERENCE_HELP = "REFERENCE_HELP";

	/**
	 * COLLAPSED_MENU and EXPANDED_MENU form a pair of keys for two states of the same menu. Code
	 * that toggles between them picks one key or the other and resolves that one key.
	 */
	public static final String COLLAPSED_MENU = "COLLAPSED_MENU";
	public static final String EXPANDED_MENU = "EXPANDED_MENU";
	public static final String DETAILS = "DETAILS";

	/**
	 * The full-name keys and the abbreviation keys further down come in parallel sets for the same
	 * short prefixes. WSM and WCM have both forms. MGMT_SVR has only an abbreviation key.
	 */
	public static final String QOS_FULL_NAME = "QOS_FULL_NAME";
	public static final String WSI_FULL_NAME = "WSI_FULL_NAME";
	public static final String STI_FULL_NAME = "STI_FULL_NAME";
	public static final String STIR_FULL_NAME = "STIR_FULL_NAME";
	public static final String WSA_FULL_NAME = "WSA_FULL_NAME";
	public static final String WSM_FULL_NAME = "WSM_FULL_NAME";
	public static final String WCM_FULL_NAME = "WCM_FULL_NAME";
	
	public static final String MAIN = "MAIN";
	public static final String SYSTEM = "SYSTEM";
	public static final String GLOBAL = "GLOBAL";
	public static final String ALL = "ALL";
	public static final String ADMIN = "ADMIN";
	
	/**
	 * The abbreviation keys are reused by value in the feature group below. WSI_FEATURE holds the
	 * same string as WSI_ABBREVIATION, and the same holds for QOS, STI, STIR, WSA and WCM. A map
	 * keyed by these strings therefore merges a feature entry with its abbreviation entry.
	 */
	public static final String MGMT_SVR_ABBREVIATION = "MGMT_SVR_ABBREVIATION";
	public static final String QOS_ABBREVIATION = "QOS_ABBREVIATION";
	public static final String WSI_ABBREVIATION = "WSI_ABBREVIATION";
	public static final String STI_ABBREVIATION = "STI_ABBREVIATION";
	public static final String STIR_ABBREVIATION = "STIR_ABBREVIATION";
	public static final String WSA_ABBREVIATION = "WSA_ABBREVIATION";	
	public static final String WCM_ABBREVIATION = "WCM_ABBREVIATION";
	public static final String WSM_ABBREVIATION = "WSM_ABBREVIATION";	
	/**
	 * The type keys come in monitor and manage pairs for four prefixes, APACHE, IIS, SYSTEM and
	 * WAS, eight keys in all. Each value equals its field name, so the pair members differ only in
	 * the MONITOR or MANAGE part of the text.
	 */
	public static final String APACHEMONITOR_TYPE = "APACHEMONITOR_TYPE";
	public static final String APACHEMANAGE_TYPE = "APACHEMANAGE_TYPE";	
	public static final String IISMONITOR_TYPE = "IISMONITOR_TYPE";	
	public static final String IISMANAGE_TYPE = "IISMANAGE_TYPE";
	public static final String SYSTEMMONITOR_TYPE = "SYSTEMMONITOR_TYPE";
	public static final String SYSTEMMANAGE_TYPE = "SYSTEMMANAGE_TYPE";	
	public static final String WASMANAGE_TYPE = "WASMANAGE_TYPE";	
	public static final String WASMONITOR_TYPE = "WASMONITOR_TYPE";
	
	public static final String NEXT = "NEXT";
	public static final String POPULATE = "POPULATE";
	public static final String CLEAR = "CLEAR";
	public static final String EDIT = "EDIT";
	public static final String DELETE = "DELETE";
	/**
	 * DELETE_ALL_BEFORE, DELETE_CHECKED and APPLY_TO_ALL label bulk actions. Each is a separate
	 * key from the single-item DELETE and APPLY above, so their wording can differ from the
	 * single-item forms.
	 */
	public static final String DELETE_ALL_BEFORE = "DELETE_ALL_BEFORE"; 
	public static final String DELETE_CHECKED = "DELETE_CHECKED";
	public static final String ADD_TO_TABLE = "ADD_TO_TABLE";
	public static final String APPLY_TO_ALL = "APPLY_TO_ALL";
	public static final String DOWNLOAD = "DOWNLOAD";
	public static final String CLOSE_WINDOW = "CLOSE_WINDOW";
	/**
	 * The ALT_ keys share a prefix but are ordinary message keys; nothing in this interface ties
	 * them to any markup attribute. Their text comes from the bundle like every other key.
	 */
	public static final String ALT_ENTER_HELP_SYSTEM = "ALT_ENTER_HELP_SYSTEM";
	public static final String ALT_WELCOME_SCREEN = "ALT_WELCOME_SCREEN";
	public static final String ALT_TASK_COMPLETE = "ALT_TASK_COMPLETE";

	/**
	 * Most APP_ keys come in pairs, a name key and the same key with _DESC appended, for example
	 * APP_EVENTLOG and APP_EVENTLOG_DESC. Some description keys, such as APP_EPMANAGEJOBS_DESC,
	 * have no matching name key in this interface.
	 */
	public static final String APP_NAME = "APP_NAME";
	public static final String APP_EVENTS = "APP_EVENTS";
	public static final String APP_VIEWRTREPORT = "APP_VIEWRTREPORT";
	public static final String APP_VIEWRT = "APP_VIEWRT";
	public static final String APP_VIEWHISTORICAL = "APP_VIEWHISTORICAL";
	public static final String APP_SYS_NAME = "APP_SYS_NAME";
	public static final String APP_GLOBAL_NAME = "APP_GLOBAL_NAME";
	public static final String APP_DATACOLL_NAME = "APP_DATACOLL_NAME";
	public static final String APP_HITORICALDATACOLL_NAME = "APP_HITORICALDATACOLL_NAME";
	public static final String APP_VIEWENDPOINTS = "APP_VIEWENDPOINTS";
	public static final String APP_VIEWENDPOINTS_DESC = "APP_VIEWENDPOINTS_DESC";
	/**
	 * The field name and value differ here. APP_CREATEEVENTRESP holds APP_CREATEEVENTRESPONSES,
	 * and its _DESC partner holds APP_CREATEEVENTRESPONSES_DESC. A bundle entry must use the
	 * value's spelling; searching the bundle for the shorter field name finds nothing.
	 */
	public static final String APP_CREATEEVENTRESP = "APP_CREATEEVENTRESPONSES";
	public static final String APP_CREATEEVENTRESP_DESC = "APP_CREATEEVENTRESPONSES_DESC";
	/**
	 * Another field whose value is not its name. APP_CONFIGUREEEVENTS, with three E's, holds
	 * APP_CONFIGUREEVENTS with two, so the bundle must define the two-E spelling for the lookup to
	 * succeed.
	 */
	public static final String APP_CONFIGUREEEVENTS = "APP_CONFIGUREEVENTS";
	public static final String APP_CONFIGUREWCMEVENTS = "APP_CONFIGUREWCMEVENTS";
	public static final String APP_WCMEVENTS = "APP_WCMEVENTS";	
	public static final String APP_CONFIGUREWCMEVENTS_DESC = "APP_CONFIGUREWCMEVENTS_DESC";
	/**
	 * APP_CONFIGURESYSEVENTS and its _DESC partner hold values spelled with SYSTEM, not SYS. The
	 * bundle entries must match those longer values exactly.
	 */
	public static final String APP_CONFIGURESYSEVENTS = "APP_CONFIGURESYSTEMEVENTS";
	public static final String APP_CONFIGURESYSEVENTS_DESC = "APP_CONFIGURESYSTEMEVENTS_DESC";
	public static final String APP_EVENTLOG = "APP_EVENTLOG";
	public static final String APP_EVENTLOG_DESC = "APP_EVENTLOG_DESC";
	public static final String APP_SYSTEMEVENTLOG = "APP_SYSTEMEVENTLOG";
	public static final String APP_SYSTEMEVENTLOG_DESC = "APP_SYSTEMEVENTLOG_DESC";
	public static final String APP_GLOBALEVENTLOG = "APP_GLOBALEVENTLOG";
	public static final String APP_GLOBALEVENTLOG_DESC = "APP_GLOBALEVENTLOG_DESC";	
	public static final String APP_MANAGEJOBS = "APP_MANAGEJOBS";
	public static final String APP_VIEWJOBS = "APP_VIEWJOBS";
	public static final String APP_MANAGEJOBS_DESC = "APP_MANAGEJOBS_DESC";
	public static final String APP_VIEWJOBS_DESC = "APP_VIEWJOBS_DESC";	
	public static final String APP_WSMDATA = "APP_WSMDATA";
	public static final String APP_WSADATA = "APP_WSADATA";
	public static final String APP_WSMDATA_DESC = "APP_WSMDATA_DESC";
	public static final String APP_WSADATA_DESC = "APP_WSADATA_DESC";	
	public static final String APP_REPORTINGDATA = "APP_REPORTINGDATA";
	public static final String APP_REPORTINGDATA_DESC = "APP_REPORTINGDATA_DESC";
	public static final String APP_MANAGEACCOUNTS = "APP_MANAGEACCOUNTS";
	public static final String APP_MANAGEACCOUNTS_DESC = "APP_MANAGEACCOUNTS_DESC";
	public static final String APP_CHANGEPASSWORD = "APP_CHANGEPASSWORD";
	public static final String APP_CHANGEPASSWORD_DESC = "APP_CHANGEPASSWORD_DESC";
	public static final String APP_LOGOFF = "APP_LOGOFF";
	public static final String APP_LOGOFF_DESC = "APP_LOGOFF_DESC";
	public static final String APP_VIEWLOGS = "APP_VIEWLOGS";
	public static final String APP_VIEWLOGS_DESC = "APP_VIEWLOGS_DESC";
	public static final String APP_MANAGELICENSE = "APP_MANAGELICENSE";
	public static final String APP_MANAGELICENSE_DESC = "APP_MANAGELICENSE_DESC";
	public static final String APP_EPMANAGEJOBS_DESC = "APP_EPMANAGEJOBS_DESC";
	public static final String APP_WSMANAGEJOBS_DESC = "APP_WSMANAGEJOBS_DESC";
	public static final String APP_WASMANAGEJOBS_DESC = "APP_WASMANAGEJOBS_DESC";
	/**
	 * APP_DATACOLLECTION and APP_REPORTS have no _DESC partner in this interface, unlike most APP_
	 * keys around them.
	 */
	public static final String APP_DATACOLLECTION = "APP_DATACOLLECTION";	
	public static final String APP_REPORTS = "APP_REPORTS";
	public static final String APP_WCMCONFIGUREEVENTS_DESC = "APP_WCMCONFIGUREEVENTS_DESC";
	public static final String APP_WCMEVENTLOG_DESC = "APP_WCMEVENTLOG_DESC";
	
	
	// LICENSE MANAGER
	public static final String INTERNET_MGMTSVR_LICENSE_MANAGER = "INTERNET_MGMTSVR_LICENSE_MANAGER";
	/**
	 * The license manager keys cover a status display (STATUS, OPERATIONAL, UNLICENSED), version
	 * and build labels, and key entry (ENTER_LICENSE_KEY, LICENSE_KEY, VALIDATE_KEY). All of them
	 * are bundle keys, not the license data itself.
	 */
	public static final String INTERNET_MGMTSVR_STATUS = "INTERNET_MGMTSVR_STATUS";
	public static final String INTERNET_MGMTSVR_DETAILS = "INTERNET_MGMTSVR_DETAILS";
	public static final String STATUS = "STATUS";
	public static final String OPERATIONAL = "OPERATIONAL";
	public static final String UNLICENSED = "UNLICENSED";
	public static final String VERSION = "VERSION";
	public static final String BUILD = "BUILD";
	public static final String CURRENT_LICENSE_CONFIG = "CURRENT_LICENSE_CONFIG";
	public static final String DOMAIN = "DOMAIN";
	public static final String WEB_SERVICES_MANAGER = "WEB_SERVICES_MANAGER";
	public static final String WEB_SERVICES_ANALYZER = "WEB_SERVICES_ANALYZER";
	public static final String WEB_COMPONENT_MANAGER = "WEB_COMPONENT_MANAGER";
	/**
	 * DISABLED and ENABLED are label keys, not boolean values. Testing one of them with
	 * Boolean.parseBoolean returns false, because that method only returns true for the text
	 * "true" in any case.
	 */
	public static final String DISABLED = "DISABLED";
	public static final String ENABLED = "ENABLED";
	public static final String NOTE = "NOTE";
	public static final String NOTE_CONTENTS = "NOTE_CONTENTS";
	public static final String ENTER_LICENSE_KEY = "ENTER_LICENSE_KEY";
	public static final String LICENSE_KEY = "LICENSE_KEY";	
	public static final String VALIDATE_KEY = "VALIDATE_KEY";	

	// HTTP RESPONSE STRINGS
	public static final String HTTPRESPONSECODE204	=	"204";
	/**
	 * The range constants hold an asterisk pattern such as 3** as plain text, and nothing shown
	 * expands it into real codes. HTTPRESPONSECODERANGE300.equals("301") is false.
	 * Integer.parseInt on this value throws NumberFormatException, so numeric handling must skip
	 * the range entries.
	 */
	public static final String HTTPRESPONSECODERANGE300	=	"3**";
	/**
	 * The code constants are Strings, not ints. An int status such as 404 must be converted before
	 * comparing: String.valueOf(404).equals(HTTPRESPONSECODE404) is true, while comparing the int
	 * to the field does not compile.
	 */
	public static final String HTTPRESPONSECODE300	=	"300";
	public static final String HTTPRESPONSECODE301	=	"301";
	public static final String HTTPRESPONSECODE302	=	"302";
	public static final String HTTPRESPONSECODE303	=	"303";
	public static final String HTTPRESPONSECODE304	=	"304";
	public static final String HTTPRESPONSECODE305	=	"305";
	public static final String HTTPRESPONSECODE306	=	"306";
	/**
	 * Each range constant comes just before the individual codes it groups. The 4** range comes
	 * before 400 through 417 and the separate 425 and 449 entries.
	 */
	public static final String HTTPRESPONSECODERANGE400	=	"4**";
	public static final String HTTPRESPONSECODE400	=	"400";
	public static final String HTTPRESPONSECODE401	=	"401";
	public static final String HTTPRESPONSECODE402	=	"402";
	public static final String HTTPRESPONSECODE403	=	"403";
	public static final String HTTPRESPONSECODE404	=	"404";
	public static final String HTTPRESPONSECODE405	=	"405";
	public static final String HTTPRESPONSECODE406	=	"406";
	public static final String HTTPRESPONSECODE407	=	"407";
	public static final String HTTPRESPONSECODE408	=	"408";
	public static final String HTTPRESPONSECODE409	=	"409";
	public static final String HTTPRESPONSECODE410	=	"410";
	public static final String HTTPRESPONSECODE411	=	"411";
	public static final String HTTPRESPONSECODE412	=	"412";
	public static final String HTTPRESPONSECODE413	=	"413";
	public static final String HTTPRESPONSECODE414	=	"414";
	public static final String HTTPRESPONSECODE415	=	"415";
	public static final String HTTPRESPONSECODE416	=	"416";
	public static final String HTTPRESPONSECODE417	=	"417";
	/**
	 * Codes between 418 and 424, and between 426 and 448, have no constant here. Code that builds
	 * a list of known codes from these fields will not include them.
	 */
	public static final String HTTPRESPONSECODE425	=	"425";
	public static final String HTTPRESPONSECODE449	=	"449";
	/**
	 * The 5** range heads codes 500 through 505. Only one 2xx code, 204, is defined, and it has no
	 * range constant.
	 */
	public static final String HTTPRESPONSECODERANGE500	=	"5**";
	public static final String HTTPRESPONSECODE500	=	"500";
	public static final String HTTPRESPONSECODE501	=	"501";
	public static final String HTTPRESPONSECODE502	=	"502";
	public static final String HTTPRESPONSECODE503	=	"503";
	public static final String HTTPRESPONSECODE504	=	"504";
	public static final String HTTPRESPONSECODE505	=	"505";
		
	// Job tasks wizard strings
	public static final String TAB_NAME_ENDPOINTS = "TAB_NAME_ENDPOINTS";
	/**
	 * Keys for the job wizard tab labels, one per tab: endpoints, schedule, parameters,
	 * constraints and task name. Their order here has no runtime effect; tab order is set wherever
	 * the tabs are built.
	 */
	public static final String TAB_NAME_SCHEDULE = "TAB_NAME_SCHEDULE";
	public static final String TAB_NAME_PARAMETERS = "TAB_NAME_PARAMETERS";
	public static final String TAB_NAME_CONSTRAINTS = "TAB_NAME_CONSTRAINTS";
	public static final String TAB_NAME_TASKNAME = "TAB_NAME_TASKNAME";

	// SIGNON TASK
	public static final String SIGNON_USERID = "SIGNON_USERID";
	/**
	 * Sign-on keys are labels only. SIGNON_PASSWORD holds the key text, not any password value.
	 */
	public static final String SIGNON_PASSWORD = "SIGNON_PASSWORD";
	public static final String SIGNON_LOGON = "SIGNON_LOGON";
	
	// ENDPOINTS TASK
	public static final String ENDPOINTS_TITLE = "ENDPOINTS_TITLE";
	/**
	 * Keys for endpoint table column headers and states. ENDPOINTS_NONE and the empty-table keys
	 * in other groups, such as NO_EVENTS and NO_JOBS, let a screen show a message instead of an
	 * empty table.
	 */
	public static final String ENDPOINTS_TABLE_NAME = "ENDPOINTS_TABLE_NAME";
	public static final String ENDPOINTS_NAME = "ENDPOINTS_NAME";
	public static final String ENDPOINTS_DESC = "ENDPOINTS_DESC";
	public static final String ENDPOINTS_IP = "ENDPOINTS_IP";
	public static final String ENDPOINTS_STATE = "ENDPOINTS_STATE";
	public static final String ENDPOINTS_FEATURES = "ENDPOINTS_FEATURES";
	public static final String ENDPOINTS_OWNER = "ENDPOINTS_OWNER";
	public static final String ENDPOINTS_CREATED = "ENDPOINTS_CREATED";
	public static final String ENDPOINTS_CREATOR = "ENDPOINTS_CREATOR";
	public static final String ENDPOINTS_PLATFORM = "ENDPOINTS_PLATFORM";
	public static final String ENDPOINTS_RECORDED = "ENDPOINTS_RECORDED";
	public static final String ENDPOINTS_INSTALLED = "ENDPOINTS_INSTALLED";
	public static final String ENDPOINTS_INITIAL = "ENDPOINTS_INITIAL";
	public static final String ENDPOINTS_NONE = "ENDPOINTS_NONE";
	
	// ENDPOINT HEARTBEAT
	public static final String EP_HEARTBEAT_COLUMN = "EP_HEARTBEAT_COLUMN";
	/**
	 * EP_HEARTBEAT_COLUMN names a column label and SAVE_EP_HEARTBEAT a button label; both resolve
	 * through the bundle like the others.
	 */
	public static final String SAVE_EP_HEARTBEAT = "SAVE_EP_HEARTBEAT";
	
	// FEATURES
	public static final String WSI_FEATURE = "WSI_ABBREVIATION";
	/**
	 * QOSM_FEATURE holds QOS_ABBREVIATION, the same string as the QOS_ABBREVIATION field, despite
	 * the extra M in its name. Any lookup or comparison using either field behaves identically.
	 */
	public static final String QOSM_FEATURE = "QOS_ABBREVIATION";
	public static final String STI_FEATURE = "STI_ABBREVIATION";
	public static final String STIR_FEATURE = "STIR_ABBREVIATION";
	public static final String WSA_FEATURE = "WSA_ABBREVIATION";
	public static final String WCM_FEATURE = "WCM_ABBREVIATION";
	/**
	 * TEC_FEATURE is the only feature constant whose value is its own name rather than an
	 * abbreviation key. It has no abbreviation counterpart in this interface.
	 */
	public static final String TEC_FEATURE = "TEC_FEATURE";
	
	// PLATFORMS
	public static final String OS_WINDOWS = "OS_WINDOWS";
	/**
	 * Operating system keys for display. They differ from the WSA_OS_ constants further down,
	 * which hold literal labels that are shown as written rather than looked up. OS_UNKNOWN gives
	 * a key for platforms outside the listed ones.
	 */
	public static final String OS_SOLARIS = "OS_SOLARIS";
	public static final String OS_AIX = "OS_AIX";
	public static final String OS_LINUX = "OS_LINUX";
	public static final String OS_HPUX = "OS_HPUX";
	public static final String OS_UNKNOWN = "OS_UNKNOWN";
	
	// EVENT RESPONSE
	public static final String CREATE_EVENT_RESPONSES = "CREATE_EVENT_RESPONSES";
	/**
	 * Event response keys cover two response kinds, email and script, each with a create key and
	 * an existing-list key. The path keys apply to script responses.
	 */
	public static final String CHOOSE_RESPONSE = "CHOOSE_RESPONSE";
	public static final String SEND_EMAIL = "SEND_EMAIL";
	public static final String RUN_SCRIPT = "RUN_SCRIPT";
	public static final String CREATE_EMAIL_RESPONSE = "CREATE_EMAIL_RESPONSE";
	public static final String EXISTING_EMAIL_RESPONSES = "EXISTING_EMAIL_RESPONSES";
	public static final String ADDRESSES = "ADDRESSES";
	public static final String LOCALES = "LOCALES";
	public static final String CREATE_SCRIPT_RESPONSE = "CREATE_SCRIPT_RESPONSE";
	public static final String EXISTING_SCRIPT_RESPONSES = "EXISTING_SCRIPT_RESPONSES";
	public static final String COMMAND_PATH = "COMMAND_PATH";
	public static final String ERROR_PATH = "ERROR_PATH";
	public static final String OUTPUT_PATH = "OUTPUT_PATH";
	
	// CONTENT
	public static final String ENGLISH = "ENGLISH";
	/**
	 * Display-language keys for six content languages. They are separate from the wider language
	 * and country list that follows and from the locale code strings, so the three sets are not
	 * linked by value.
	 */
	public static final String CHINESE_SIMPLIFIED = "CHINESE_SIMPLIFIED";
	public static final String CHINESE_TRADITIONAL = "CHINESE_TRADITIONAL";
	public static final String JAPANESE = "JAPANESE";
	public static final String KOREAN = "KOREAN";
	public static final String SPANISH = "SPANISH";

	// LANGUAGES AND COUNTRIES	
	public static final String ARABIC_SAUDIARABIA = "ARABIC_SAUDIARABIA"; 
	/**
	 * Language and country keys give one label key per regional variant. The value is the key
	 * text, so ARABIC_UAE resolves to whatever the bundle defines for that exact key, not to any
	 * locale object.
	 */
	public static final String ARABIC_IRAQ = "ARABIC_IRAQ"; 
	public static final String ARABIC_EGYPT = "ARABIC_EGYPT"; 
	public static final String ARABIC_LIBYA = "ARABIC_LIBYA"; 
	public static final String ARABIC_ALGERIA = "ARABIC_ALGERIA"; 
	public static final String ARABIC_MOROCCO = "ARABIC_MOROCCO"; 
	public static final String ARABIC_TUNISIA = "ARABIC_TUNISIA"; 
	public static final String ARABIC_OMAN = "ARABIC_OMAN"; 
	public static final String ARABIC_YEMEN = "ARABIC_YEMEN"; 
	public static final String ARABIC_SYRIA = "ARABIC_SYRIA"; 
	public static final String ARABIC_JORDAN = "ARABIC_JORDAN"; 
	public static final String ARABIC_LEBANON = "ARABIC_LEBANON"; 
	public static final String ARABIC_KUWAIT = "ARABIC_KUWAIT"; 
	public static final String ARABIC_UAE = "ARABIC_UAE"; 
	public static final String ARABIC_BAHRAIN = "ARABIC_BAHRAIN"; 
	public static final String ARABIC_QATAR = "ARABIC_QATAR"; 

	public static final String AZERI_LATIN = "AZERI_LATIN"; 
	public static final String AZERI_CYRILLIC = "AZERI_CYRILLIC"; 
	
	public static final String CHINESE_TAIWAN = "CHINESE_TAIWAN"; 
	public static final String CHINESE_PRCHINA = "CHINESE_PRCHINA"; 
	public static final String CHINESE_HONGKONG = "CHINESE_HONGKONG"; 
	public static final String CHINESE_SINGAPORE = "CHINESE_SINGAPORE"; 
	public static final String CHINESE_MACAU = "CHINESE_MACAU"; 
	
	/**
	 * DUTCH, FRENCH, GERMAN, ITALIAN, PORTUGUESE and SWEDISH each have a base key plus variant
	 * keys. The base key shares no value with its variants, so each needs its own bundle entry.
	 */
	public static final String DUTCH = "DUTCH"; 
	public static final String DUTCH_BELGIAN = "DUTCH_BELGIAN"; 
	
	public static final String ENGLISH_USA = "ENGLISH_USA"; 
	public static final String ENGLISH_UK = "ENGLISH_UK"; 
	public static final String ENGLISH_AUSTRALIAN = "ENGLISH_AUSTRALIAN"; 
	public static final String ENGLISH_CANADIAN = "ENGLISH_CANADIAN"; 
	public static final String ENGLISH_NEWZEALAND = "ENGLISH_NEWZEALAND"; 
	public static final String ENGLISH_IRISH = "ENGLISH_IRISH"; 
	public static final String ENGLISH_SOUTHAFRICA = "ENGLISH_SOUTHAFRICA"; 
	public static final String ENGLISH_JAMAICA = "ENGLISH_JAMAICA"; 
	public static final String ENGLISH_CARIBBEAN = "ENGLISH_CARIBBEAN"; 
	public static final String ENGLISH_BELIZE = "ENGLISH_BELIZE"; 
	public static final String ENGLISH_TRINIDAD = "ENGLISH_TRINIDAD"; 
	public static final String ENGLISH_ZIMBABWE = "ENGLISH_ZIMBABWE"; 
	public static final String ENGLISH_PHILIPPINES = "ENGLISH_PHILIPPINES"; 
	
	public static final String FRENCH = "FRENCH"; 
	public static final String FRENCH_BELGIAN = "FRENCH_BELGIAN"; 
	public static final String FRENCH_CANADIAN = "FRENCH_CANADIAN"; 
	public static final String FRENCH_SWISS = "FRENCH_SWISS"; 
	public static final String FRENCH_LUXEMBOURG = "FRENCH_LUXEMBOURG"; 
	public static final String FRENCH_MONACO = "FRENCH_MONACO"; 
	
	public static final String GERMAN = "GERMAN"; 
	public static final String GERMAN_SWISS = "GERMAN_SWISS"; 
	public static final String GERMAN_AUSTRIAN = "GERMAN_AUSTRIAN"; 
	public static final String GERMAN_LUXEMBOURG = "GERMAN_LUXEMBOURG"; 
	public static final String GERMAN_LIECHTENSTEIN = "GERMAN_LIECHTENSTEIN"; 
	
	public static final String ITALIAN = "ITALIAN"; 
	public static final String ITALIAN_SWISS = "ITALIAN_SWISS"; 
	
	public static final String KASHMIRI_INDIA = "KASHMIRI_INDIA"; 
	
	/**
	 * KOREAN_EXTENDEDWANSUNG stands alone in its group and follows the same rule as the rest: the
	 * value equals the field name.
	 */
	public static final String KOREAN_EXTENDEDWANSUNG = "KOREAN_EXTENDEDWANSUNG"; 	
	
	public static final String LITHUANIAN = "LITHUANIAN";  
	public static final String LITHUANIAN_CLASSIC = "LITHUANIAN_CLASSIC";  
	
	public static final String MALAY_MALAYSIA = "MALAY_MALAYSIA";  
	public static final String MALAY_BRUNEIDARUSSALAM = "MALAY_BRUNEIDARUSSALAM";  
	
	public static final String NEPALI_INDIA = "NEPALI_INDIA"; 
	
	public static final String NORWEGIAN_BOKMAL = "NORWEGIAN_BOKMAL"; 
	/**
	 * The field name ends in NYNORS, but the value ends in NYNORSK. The bundle entry must use the
	 * value's spelling.
	 */
	public static final String NORWEGIAN_NYNORS = "NORWEGIAN_NYNORSK"; 
	
	public static final String PORTUGUESE = "PORTUGUESE"; 
	public static final String PORTUGUESE_BRAZILIAN = "PORTUGUESE_BRAZILIAN"; 
	
	public static final String SERBIAN_LATIN = "SERBIAN_LATIN"; 
	public static final String SERBIAN_CYRILLIC = "SERBIAN_CYRILLIC";  
	
	/**
	 * The Spanish group holds twenty keys, from SPANISH_CASTILIAN through SPANISH_PUERTORICO. Each
	 * is independent and none derives from the general SPANISH key defined earlier.
	 */
	public static final String SPANISH_CASTILIAN = "SPANISH_CASTILIAN"; 
	public static final String SPANISH_MEXICAN = "SPANISH_MEXICAN"; 
	public static final String SPANISH_MODERN = "SPANISH_MODERN"; 
	public static final String SPANISH_GUATEMALA = "SPANISH_GUATEMALA"; 
	public static final String SPANISH_COSTARICA = "SPANISH_COSTARICA"; 
	public static final String SPANISH_PANAMA = "SPANISH_PANAMA"; 
	public static final String SPANISH_DOMINICANREPUBLIC = "SPANISH_DOMINICANREPUBLIC"; 
	public static final String SPANISH_VENEZUELA = "SPANISH_VENEZUELA"; 
	public static final String SPANISH_COLUMBIA = "SPANISH_COLUMBIA"; 
	public static final String SPANISH_PERU = "SPANISH_PERU"; 
	public static final String SPANISH_ARGENTINA = "SPANISH_ARGENTINA"; 
	public static final String SPANISH_ECUADOR = "SPANISH_ECUADOR"; 
	public static final String SPANISH_CHILE = "SPANISH_CHILE"; 
	public static final String SPANISH_URUGUAY = "SPANISH_URUGUAY"; 
	public static final String SPANISH_PARAGUAY = "SPANISH_PARAGUAY"; 
	public static final String SPANISH_BOLIVIA = "SPANISH_BOLIVIA"; 
	public static final String SPANISH_ELSALVADOR = "SPANISH_ELSALVADOR"; 
	public static final String SPANISH_HONDURAS = "SPANISH_HONDURAS"; 
	public static final String SPANISH_NICARAGUA = "SPANISH_NICARAGUA"; 
	public static final String SPANISH_PUERTORICO = "SPANISH_PUERTORICO"; 
	
	public static final String SWEDISH = "SWEDISH"; 
	public static final String SWEDISH_FINLAND = "SWEDISH_FINLAND"; 
	
	public static final String URDU_PAKISTAN = "URDU_PAKISTAN"; 
	public static final String URDU_INDIA = "URDU_INDIA"; 
	
	public static final String UZBEK_LATIN = "UZBEK_LATIN";	
	public static final String UZBEK_CYRILLIC = "UZBEK_CYRILLIC";
	
	// LANGUAGE CODE STRINGS
	public static final String en_US_STRING = "en_US";
	/**
	 * The locale strings use the language_COUNTRY form that Locale.toString produces. For example,
	 * new Locale("zh", "TW").toString() returns zh_TW, which equals zh_TW_STRING. To go the other
	 * way, split on the underscore and pass the two parts to the Locale constructor. There are ten
	 * such strings.
	 */
	public static final String zh_CN_STRING = "zh_CN";
	public static final String zh_TW_STRING = "zh_TW";	
	public static final String fr_FR_STRING = "fr_FR";
	public static final String de_DE_STRING = "de_DE";
	public static final String it_IT_STRING = "it_IT";
	public static final String ja_JP_STRING = "ja_JP";
	public static final String ko_KR_STRING = "ko_KR";
	public static final String pt_BR_STRING = "pt_BR";
	public static final String es_ES_STRING = "es_ES";
	
	// EVENTS TASK
	public static final String EMPTY_STRING = "EMPTY_STRING";
	/**
	 * EMPTY_STRING holds the twelve-character key text, not an empty string.
	 * EMPTY_STRING.isEmpty() is false, and comparing input to it will not detect blank input.
	 */
	public static final String NO_EVENTS = "NO_EVENTS";
		
	/**
	 * Event column keys: severity, violation, recovery, endpoint address and name, time, event
	 * type and annotation. They label event table columns and hold no event data.
	 */
	public static final String SEVERITY= "SEVERITY";
	public static final String VIOLATION = "VIOLATION";
	public static final String RECOVERY = "RECOVERY";
	public static final String ENDPOINT_IP  = "ENDPOINT_IP";
	public static final String ENDPOINT_NAME =  "ENDPOINT_NAME";
	public static final String TIME = "TIME";
	public static final String EVENT_TYPE= "EVENT_TYPE";
	public static final String ANNOTATION = "ANNOTATION";
	
	public static final String EVENT_TABLE_NAME = "EVENT_TABLE_NAME";
	/**
	 * MAX_EVENTS_TO_DISPLAY is a label key like its neighbours, not a count. Integer.parseInt on
	 * it throws NumberFormatException, so any display limit must come from somewhere else.
	 */
	public static final String MAX_EVENTS_TO_DISPLAY = "MAX_EVENTS_TO_DISPLAY";
	public static final String EVENTS_GLOBAL_TABLE_NAME = "EVENTS_GLOBAL_TABLE_NAME";
	/**
	 * The event table name keys have one key per product prefix, a global and a system variant,
	 * and three WCM sub-tables for EP, WS and WAS. A screen picks the key that matches its scope.
	 */
	public static final String EVENTS_QOS_TABLE_NAME = "EVENTS_QOS_TABLE_NAME";
	public static final String EVENTS_SI_TABLE_NAME = "EVENTS_SI_TABLE_NAME";
	public static final String EVENTS_STI_TABLE_NAME = "EVENTS_STI_TABLE_NAME";
	public static final String EVENTS_WA_TABLE_NAME = "EVENTS_WA_TABLE_NAME";
	public static final String EVENTS_WCM_TABLE_NAME = "EVENTS_WCM_TABLE_NAME";	
	public static final String EVENTS_WCM_EP_TABLE_NAME = "EVENTS_WCM_EP_TABLE_NAME";
	public static final String EVENTS_WCM_WS_TABLE_NAME = "EVENTS_WCM_WS_TABLE_NAME";
	public static final String EVENTS_WCM_WAS_TABLE_NAME = "EVENTS_WCM_WAS_TABLE_NAME";	
	public static final String EVENTS_SYSTEM_TABLE_NAME = "EVENTS_SYSTEM_TABLE_NAME";		
	public static final String EVENT_DRILLDOWN_TABLE = "EVENT_DRILLDOWN_TABLE";
	
	/**
	 * Six severity keys. Their order in this interface implies no ranking, since field order
	 * carries no meaning at runtime. Code that sorts events by severity needs its own ordering.
	 */
	public static final String EVENT_SEVERITY_HARMLESS = "EVENT_SEVERITY_HARMLESS";
	public static final String EVENT_SEVERITY_UNKNOWN = "EVENT_SEVERITY_UNKNOWN";
	public static final String EVENT_SEVERITY_CRITICAL = "EVENT_SEVERITY_CRITICAL";
	public static final String EVENT_SEVERITY_FATAL = "EVENT_SEVERITY_FATAL";
	public static final String EVENT_SEVERITY_WARNING = "EVENT_SEVERITY_WARNING";
	public static final String EVENT_SEVERITY_MINOR = "EVENT_SEVERITY_MINOR";	
	
	// JOB TASK
	public static final String JOB = "JOB";
	/**
	 * Job table name keys follow the same per-prefix pattern as the event tables and add one key
	 * per monitor and manage task type, matching the _TYPE keys near the top.
	 */
	public static final String JOB_TABLE_NAME = "JOB_TABLE_NAME";
	public static final String JOB_GLOBAL_TABLE_NAME = "JOB_GLOBAL_TABLE_NAME";
	public static final String JOB_WSI_TABLE_NAME = "JOB_WSI_TABLE_NAME";
	public static final String JOB_WSA_TABLE_NAME = "JOB_WSA_TABLE_NAME";	
	public static final String JOB_QOS_TABLE_NAME = "JOB_QOS_TABLE_NAME";
	public static final String JOB_STI_TABLE_NAME = "JOB_STI_TABLE_NAME";
	public static final String JOB_STIR_TABLE_NAME = "JOB_STIR_TABLE_NAME";
	public static final String JOB_WCM_TABLE_NAME = "JOB_WCM_TABLE_NAME";
	public static final String JOB_WAS_TABLE_NAME = "JOB_WAS_TABLE_NAME";
	public static final String JOB_WS_TABLE_NAME = "JOB_WS_TABLE_NAME";
	public static final String JOB_EP_TABLE_NAME = "JOB_EP_TABLE_NAME";
	public static final String JOB_APACHEMANAGETASK_TABLE_NAME = "JOB_APACHEMANAGETASK_TABLE_NAME";
	public static final String JOB_APACHEMONITORINGTASK_TABLE_NAME = "JOB_APACHEMONITORINGTASK_TABLE_NAME";
	public static final String JOB_IISMANAGETASK_TABLE_NAME = "JOB_IISMANAGETASK_TABLE_NAME";
	public static final String JOB_IISMONITORINGTASK_TABLE_NAME = "JOB_IISMONITORINGTASK_TABLE_NAME";
	public static final String JOB_SYSTEMMONITORINGTASK_TABLE_NAME = "JOB_SYSTEMMONITORINGTASK_TABLE_NAME";
	public static final String JOB_SYSTEMMANAGETASK_TABLE_NAME = "JOB_SYSTEMMANAGETASK_TABLE_NAME";
	public static final String JOB_WASMANAGETASK_TABLE_NAME = "JOB_WASMANAGETASK_TABLE_NAME";
	public static final String JOB_WASMONITORINGTASK_TABLE_NAME = "JOB_WASMONITORINGTASK_TABLE_NAME";
	/**
	 * STATE and ENDPOINTS are general column keys that sit among the job keys. Both are plain
	 * words that other screens can look up as well.
	 */
	public static final String STATE = "STATE";
	public static final String ENDPOINTS = "ENDPOINTS";
	/**
	 * Job state label keys, eight in all. The values are display keys, so code that stores or
	 * compares a real job state should not rely on these strings matching it.
	 */
	public static final String JOB_STATE_COMPLETE = "JOB_STATE_COMPLETE";
	public static final String JOB_STATE_INCOMPLETE = "JOB_STATE_INCOMPLETE";
	public static final String JOB_STATE_RECORDED = "JOB_STATE_RECORDED";
	public static final String JOB_STATE_COMMITTED = "JOB_STATE_COMMITTED";
	public static final String JOB_STATE_INITIAL = "JOB_STATE_INITIAL";
	public static final String JOB_STATE_RUNNING = "JOB_STATE_RUNNING";
	public static final String JOB_STATE_READY = "JOB_STATE_READY";
	public static final String JOB_STATE_OFFLINE = "JOB_STATE_OFFLINE";
	public static final String NO_JOBS = "NO_JOBS";
	/**
	 * UNSCHEDULE_CHECKED_JOBS and DELETE_CHECKED_JOBS act on the rows the user has checked.
	 * SHOW_SCHEDULED_JOBS and SHOW_ALL_JOBS switch between two filters.
	 */
	public static final String UNSCHEDULE_CHECKED_JOBS = "UNSCHEDULE_CHECKED_JOBS";
	public static final String DELETE_CHECKED_JOBS = "DELETE_CHECKED_JOBS";
	public static final String SHOW_SCHEDULED_JOBS = "SHOW_SCHEDULED_JOBS";
	public static final String SHOW_ALL_JOBS = "SHOW_ALL_JOBS";
	public static final String CHOOSE_ENDPOINT = "CHOOSE_ENDPOINT";
	public static final String BEGIN_COLLECTION = "BEGIN_COLLECTION";
	public static final String DISABLE = "DISABLE";

	/**
	 * MANAGE_USERS and MANAGE_ACCOUNTS are separate keys and can resolve to different text.
	 * PASSWORD here is a label key and holds no password.
	 */
	public static final String MANAGE_USERS = "MANAGE_USERS";
	public static final String MANAGE_ACCOUNTS = "MANAGE_ACCOUNTS";	
	public static final String USER_ID = "USER_ID";
	public static final String PASSWORD = "PASSWORD";	
	public static final String ADD_ACCOUNT = "ADD_ACCOUNT";
	public static final String DELETE_ACCOUNT = "DELETE_ACCOUNT";
	public static final String ROLES_ACCOUNT = "ROLES_ACCOUNT";
	public static final String MODIFY_CHECKED = "MODIFY_CHECKED";
	

	public static final String LOGCOLLECTION_ROLE = "LOGCOLLECTION_ROLE";
	/**
	 * The field name and value differ. ADMIN_ROLE holds SUPER_ROLE, and USER_ROLE on the next line
	 * holds just USER. Code that compares a role string read at runtime must compare against these
	 * values, not the field names.
	 */
	public static final String ADMIN_ROLE = "SUPER_ROLE";
	public static final String USER_ROLE = "USER";
	public static final String ACCOUNTS_TABLE_NAME = "ACCOUNTS_TABLE_NAME";
	public static final String QOS_ROLE = "QOS_ROLE";
	public static final String QOS_VIEW_ROLE = "QOS_VIEW_ROLE";
	/**
	 * The role keys come in action and view pairs for QOS, SI, STI and WSA. STI splits its action
	 * role into STIP_ROLE and STIR_ROLE with one shared STI_VIEW_ROLE, and WCM has monitor-admin,
	 * manage-admin and general roles.
	 */
	public static final String SI_ROLE = "SI_ROLE";
	public static final String SI_VIEW_ROLE = "SI_VIEW_ROLE";
	public static final String STIP_ROLE = "STIP_ROLE";
	public static final String STIR_ROLE = "STIR_ROLE";
	public static final String STI_VIEW_ROLE = "STI_VIEW_ROLE";
	public static final String WCM_MONITOR_ADMIN_ROLE = "WCM_MONITOR_ADMIN_ROLE";
	public static final String WCM_MANAGE_ADMIN_ROLE = "WCM_MANAGE_ADMIN_ROLE";
	public static final String WCM_ROLE = "WCM_ROLE";
	public static final String WSA_ROLE = "WSA_ROLE";
	public static final String WSA_VIEW_ROLE = "WSA_VIEW_ROLE";			
	
	public static final String CHANGE_PASSWORD = "CHANGE_PASSWORD";
	/**
	 * The change-password keys cover the form labels (old, new, confirm) and two result messages.
	 * CONFIRM is a generic word that other dialogs may look up too.
	 */
	public static final String OLD_PASSWORD = "OLD_PASSWORD";
	public static final String NEW_PASSWORD = "NEW_PASSWORD";
	public static final String CONFIRM = "CONFIRM";
	public static final String CHANGE_PASSWORD_CONFIRMED = "CHANGE_PASSWORD_CONFIRMED";
	public static final String CHANGE_PASSWORD_SUCCESS = "CHANGE_PASSWORD_SUCCESS";
	
	public static final String START = "START";
	public static final String STOP = "STOP";
	public static final String START_SERVER = "START_SERVER";
	/**
	 * STOP_SERVER holds STOP__SERVER with two underscores, while START_SERVER holds a single one.
	 * Lookups through this field succeed only if the bundle spells the key with both underscores.
	 */
	public static final String STOP_SERVER = "STOP__SERVER";	
	public static final String START_ADMIN_SERVER = "START_ADMIN_SERVER";
	public static final String STOP_ADMIN_SERVER = "STOP_ADMIN_SERVER";
	
	// WIZARD STRINGS
	// PAGE TITLES
	public static final String CHOOSEENDPOINT_TITLE = "CHOOSEENDPOINT_TITLE";
	/**
	 * Schedule wizard keys. Start-now and start-later are one choice. Run-once, run-every,
	 * continuously and between-hours are a second choice. The start time, end time and termination
	 * keys follow these choices.
	 */
	public static final String SCHEDULE_TITLE = "SCHEDULE_TITLE";
	
	public static final String SCHEDULE_STARTNOW = "SCHEDULE_STARTNOW";
	public static final String SCHEDULE_STARTLATER = "SCHEDULE_STARTLATER";

	public static final String SCHEDULE_RUNONCE = "SCHEDULE_RUNONCE";
	public static final String SCHEDULE_RUNEVERY = "SCHEDULE_RUNEVERY";
	public static final String SCHEDULE_CONTINUOUSLY = "SCHEDULE_CONTINUOUSLY";
	public static final String SCHEDULE_BETWEENHOURS ="SCHEDULE_BETWEENHOURS";
	
	public static final String SCHEDULE_STARTTIME = "SCHEDULE_STARTTIME";
	public static final String SCHEDULE_ENDTIME = "SCHEDULE_ENDTIME";
	
	public static final String SCHEDULE_NEVERTERMINATE = "SCHEDULE_NEVERTERMINATE";

	public static final String SCHEDULE_TERMINATE = "SCHEDULE_TERMINATE";
	/**
	 * SCHEDULE_UPLOADFREQUENCY is a label key; the frequency value itself is not held here.
	 */
	public static final String SCHEDULE_UPLOADFREQUENCY = "SCHEDULE_UPLOADFREQUENCY";
	
	// Calendar constants
	public static final String YEAR = "YEAR";
	/**
	 * The calendar field keys are labels only. They are unrelated to the int constants of the
	 * Calendar class, for example Calendar.YEAR, and cannot be passed to Calendar.get.
	 */
	public static final String MONTH = "MONTH";
	public static final String DAY = "DAY";
	public static final String HOUR = "HOUR";
	public static final String MINUTE = "MINUTE";
	public static final String AM = "AM";
	public static final String PM = "PM";
	
	// Time Zone constants
	public static final String GMT = "GMT";
	/**
	 * Time unit label keys, placed under the time zone heading. MINUTES, SECONDS and HOURS are
	 * plural labels with no numeric value.
	 */
	public static final String MINUTES = "MINUTES";
	public static final String SECONDS = "SECONDS";
	public static final String HOURS = "HOURS";
	
	// Schedule constants
	public static final String NONE = "NONE";
	/**
	 * Frequency keys for schedules. NONE is also a plain word that other groups may use for their
	 * own labels.
	 */
	public static final String DAILY = "DAILY";
	public static final String WEEKLY = "WEEKLY";
	public static final String MONTHLY = "MONTHLY";
	
	/**
	 * Weekday keys are strings, not the int values of the Calendar class, where SUNDAY is 1 and
	 * SATURDAY is 7. Mapping a Calendar day to one of these keys needs an explicit table.
	 */
	public static final String SUNDAY = "SUNDAY";
	public static final String MONDAY = "MONDAY";
	public static final String TUESDAY = "TUESDAY";
	public static final String WEDNESDAY = "WEDNESDAY";
	public static final String THURSDAY = "THURSDAY";
	public static final String FRIDAY = "FRIDAY";
	public static final String SATURDAY = "SATURDAY";

	/**
	 * Month keys are strings too. Calendar.JANUARY is 0 and Calendar.DECEMBER is 11, so a lookup
	 * indexed by the Calendar month number must start at zero.
	 */
	public static final String JANUARY = "JANUARY";
	public static final String FEBRUARY = "FEBRUARY";
	public static final String MARCH = "MARCH";
	public static final String APRIL = "APRIL";
	public static final String MAY = "MAY";
	public static final String JUNE = "JUNE";
	public static final String JULY = "JULY";
	public static final String AUGUST = "AUGUST";
	public static final String SEPTEMBER = "SEPTEMBER";
	public static final String OCTOBER = "OCTOBER";
	public static final String NOVEMBER = "NOVEMBER";
	public static final String DECEMBER = "DECEMBER";	
	
	
	// TASKNAME ASSIGNMENT TASK
	public static final String CHOOSETASKNAME_TITLE = "CHOOSETASKNAME_TITLE";
	/**
	 * Task-name wizard keys. CHOOSETASKNAME_OVERWRITE labels the option to replace an existing
	 * name, and ASSIGNJOBNAME labels the name field.
	 */
	public static final String CHOOSETASKNAME_OVERWRITE = "CHOOSETASKNAME_OVERWRITE"; 
	public static final String CHOOSETASKNAME_ASSIGNJOBNAME = "CHOOSETASKNAME_ASSIGNJOBNAME";
	public static final String CHOOSETASKNAME_NAME = "CHOOSETASKNAME_NAME";
	public static final String CHOOSETASKNAME_DESCRIPTION = "CHOOSETASKNAME_DESCRIPTION";
	
	public static final String REPORT_TYPE = "REPORT_TYPE";
	/**
	 * NORMALIZATION_PERCENTAGE is a label key; any percentage value comes from elsewhere, and its
	 * symbol comes from the PERCENT_SYMBOL key.
	 */
	public static final String NORMALIZATION = "NORMALIZATION";
	public static final String NORMALIZATION_PERCENTAGE = "NORMALIZATION_PERCENTAGE";
	
	// SUMMARY TASK
	public static final String SCHEDULE_JOB_SUMMARY_TITLE = "SCHEDULE_JOB_SUMMARY_TITLE";
	public static final String JOB_SUCCESSFULLY_SCHEDULED = "JOB_SUCCESSFULLY_SCHEDULED";
	
	// Event response strings
	public static final String EVENTACTION_TABLE_NAME = "EVENTACTION_TABLE_NAME";
	/**
	 * Event action table keys, one per scope, plus column keys for event, action and priority.
	 * CSWA, STM and MGMTSERVER appear only in this group, not as table prefixes elsewhere.
	 */
	public static final String EVENTACTION_ALL_TABLE_NAME = "EVENTACTION_ALL_TABLE_NAME";
	public static final String EVENTACTION_SI_TABLE_NAME = "EVENTACTION_SI_TABLE_NAME";
	public static final String EVENTACTION_WCM_TABLE_NAME = "EVENTACTION_WCM_TABLE_NAME";
	public static final String EVENTACTION_CSWA_TABLE_NAME = "EVENTACTION_CSWA_TABLE_NAME";
	public static final String EVENTACTION_QOS_TABLE_NAME = "EVENTACTION_QOS_TABLE_NAME";
	public static final String EVENTACTION_STM_TABLE_NAME = "EVENTACTION_STM_TABLE_NAME";
	public static final String EVENTACTION_MGMTSERVER_TABLE_NAME = "EVENTACTION_MGMTSERVER_TABLE_NAME";
	public static final String EVENTACTION_TABLE_EVENT = "EVENTACTION_TABLE_EVENT";
	public static final String EVENTACTION_TABLE_ACTION = "EVENTACTION_TABLE_ACTION";
	public static final String EVENTACTION_TABLE_PRIORITY = "EVENTACTION_TABLE_PRIORITY";
	public static final String SHOW_ALL_EVENT_TYPES = "SHOW_ALL_EVENT_TYPES";
	public static final String SHOW_SELECTED_EVENT_TYPES = "SHOW_SELECTED_EVENT_TYPES";
	public static final String EVENT_TYPE_LIST = "EVENT_TYPE_LIST";
	public static final String SEVERITY_KEY = "SEVERITY_KEY";
	/**
	 * Action type keys for the event response table: log, TEC, SNMP and TESM. TEC_ACTION is
	 * separate from TEC_FEATURE above and holds a different value.
	 */
	public static final String LOG_ACTION = "LOG_ACTION";
	public static final String TEC_ACTION = "TEC_ACTION";	
	public static final String SNMP_ACTION = "SNMP_ACTION";
	public static final String TESM_ACTION = "TESM_ACTION";
	
	
	// Access Sentinel strings
	public static final String APP_WSACREATEJOB = "APP_WSACREATEJOB";
	/**
	 * WSA job keys follow the APP_ pair pattern with create and edit actions, then parameter
	 * labels for the server, its platform, the log file and the locale used when reading it.
	 */
	public static final String APP_WSACREATEJOB_DESC = "APP_WSACREATEJOB_DESC";
	public static final String APP_WSAEDITJOB = "APP_WSAEDITJOB";
	public static final String APP_WSAEDITJOB_DESC = "APP_WSAEDITJOB_DESC";
	public static final String APP_WSAMANAGEJOBS_DESC = "APP_WSAMANAGEJOBS_DESC";
	public static final String APP_WSACONFIGUREEVENTS_DESC = "APP_WSACONFIGUREEVENTS_DESC";
	public static final String APP_WSAEVENTLOG_DESC = "APP_WSAEVENTLOG_DESC";
	public static final String WSA_JOB = "WSA_JOB";
	public static final String CREATEWSA_JOB = "CREATEWSA_JOB";
	public static final String EDITWSA_JOB = "EDITWSA_JOB";
	public static final String WSA_CONFIGUREPARAMETERS = "WSA_CONFIGUREPARAMETERS";
	public static final String WSA_SERVERHOSTNAME = "WSA_SERVERHOSTNAME";
	public static final String WSA_SERVERIP = "WSA_SERVERIP";
	public static final String WSA_SERVERHARDWAREPLATFORM = "WSA_SERVERHARDWAREPLATFORM";
	public static final String WSA_SERVEROS = "WSA_SERVEROS";
	public static final String WSA_WEBSERVERSOFTWARE = "WSA_WEBSERVERSOFTWARE";
	public static final String WSA_LOGICALSERVERCLUSTER = "WSA_LOGICALSERVERCLUSTER";
	public static final String WSA_SERVERCLUSTERDOMAIN = "WSA_SERVERCLUSTERDOMAIN";
	public static final String WSA_LOGFILEURI = "WSA_LOGFILEURI";
	public static final String WSA_LOGFILEDESC = "WSA_LOGFILEDESC";
	public static final String WSA_USERNAME_PASSWORD = "WSA_USERNAME_PASSWORD";
	public static final String WSA_LOCALE = "WSA_LOCALE";
	
	/**
	 * Unlike the keys around them, these WSA_OS_ values are literal display text with spaces and
	 * mixed case, not bundle keys. Passing one to a bundle lookup would look for a key spelled
	 * that way.
	 */
	public static final String WSA_OS_SOLARIS = "Solaris";
	public static final String WSA_OS_WINDOWSNT = "Windows NT";
	public static final String WSA_OS_WINDOWS2000 = "Windows 2000";
	public static final String WSA_OS_AIX = "AIX";
	
	/**
	 * Web server labels are literal text and include version numbers inside the string. Matching
	 * them against detected server data needs an exact string match, including the spaces and
	 * dots.
	 */
	public static final String WSA_WEBSERVER_NES362 = "NES 3.6.2";
	public static final String WSA_WEBSERVER_IIS40 = "IIS 4.0";
	public static final String WSA_WEBSERVER_IIS50 = "IIS 5.0";
	public static final String WSA_WEBSERVER_IPLANET40 = "iPlanet 4.0";
	public static final String WSA_WEBSERVER_APACHE12X = "Apache 1.2x";
	public static final String WSA_WEBSERVER_APACHE13X = "Apache 1.3x";

	/**
	 * The log format descriptors are full literal phrases, so an equals comparison against them is
	 * sensitive to every word and space.
	 */
	public static final String WSA_DESCRIPTOR_NCSA = "NCSA Combined Log File Format";
	public static final String WSA_DESCRIPTOR_IIS = "Microsoft IIS Extended Log File Format";

	/**
	 * PROXY_AUTH and REALMS_IGNORED are ordinary keys that sit between the WSA and SI groups and
	 * belong to neither prefix.
	 */
	public static final String PROXY_AUTH = "PROXY_AUTH";
	public static final String REALMS_IGNORED = "REALMS_IGNORED";
	
	// Site Inspector Strings
	public static final String APP_SICREATEJOB = "APP_SICREATEJOB";
	/**
	 * SI job keys follow the same create, edit, manage, events and report pattern as the WSA
	 * group, with an extra _LONG variant for the report title.
	 */
	public static final String APP_SICREATEJOB_DESC = "APP_SICREATEJOB_DESC";
	public static final String APP_SIEDITJOB = "APP_SIEDITJOB";
	public static final String APP_SIEDITJOB_DESC = "APP_SIEDITJOB_DESC";
	public static final String APP_SIMANAGEJOBS_DESC = "APP_SIMANAGEJOBS_DESC";
	public static final String APP_SICONFIGUREEVENTS_DESC = "APP_SICONFIGUREEVENTS_DESC";
	public static final String APP_SIEVENTLOG_DESC = "APP_SIEVENTLOG_DESC";
	public static final String APP_SIREPORT = "APP_SIREPORT";
	public static final String APP_SIREPORT_LONG = "APP_SIREPORT_LONG";
	public static final String APP_SIREPORT_DESC = "APP_SIREPORT_DESC";
	public static final String SI_JOB = "SI_JOB";
	public static final String CREATESI_JOB = "CREATESI_JOB";
	public static final String EDITSI_JOB = "EDITSI_JOB";
	public static final String SI_CONFIGUREPARAMETERS = "SI_CONFIGUREPARAMETERS";
	/**
	 * SI crawl parameter keys: root URL, node depth, node count, an exceptions-only switch, realms
	 * and domain aliases. These are labels; limits such as depth are not stored here.
	 */
	public static final String SI_ROOTURL = "SI_ROOTURL";
	public static final String SI_NODEDEPTH = "SI_NODEDEPTH";
	public static final String SI_NUMNODES = "SI_NUMNODES";
	public static final String SI_EXCEPTIONSONLY = "SI_EXCEPTIONSONLY";
	public static final String SI_REALMS = "SI_REALMS";
	public static final String SI_REALMNAME = "SI_REALMNAME";
	public static final String SI_DOMAINALIASES = "SI_DOMAINALIASES";
	public static final String SI_CONFIGURECONSTRAINTS = "SI_CONFIGURECONSTRAINTS";
	public static final String SI_PAGESSIZERANGE = "SI_PAGESSIZERANGE";
	/**
	 * SI_MINPAGESIZE and SI_MAXPAGESIZE label the two ends of one page-size range. Each is a key
	 * only, so the range itself must be checked where the entered values are read.
	 */
	public static final String SI_MINPAGESIZE = "SI_MINPAGESIZE";
	public static final String SI_MAXPAGESIZE = "SI_MAXPAGESIZE";
	public static final String SI_DESIREDCONTENT = "SI_DESIREDCONTENT";
	public static final String SI_UNDESIREDCONTENT = "SI_UNDESIREDCONTENT";
	public static final String SI_RESPONSECODES = "SI_RESPONSECODES";
	
	
	// QoS Insight strings
    public static final String APP_QOSCREATEJOB = "APP_QOSCREATEJOB";
    /**
     * QoS keys add _LONG variants for create, edit and report, giving three text forms (short,
     * long and description) for the same action.
     */
    public static final String APP_QOSCREATEJOB_LONG = "APP_QOSCREATEJOB_LONG";
    public static final String APP_QOSCREATEJOB_DESC = "APP_QOSCREATEJOB_DESC";
    public static final String APP_QOSEDITJOB = "APP_QOSEDITJOB";
    public static final String APP_QOSEDITJOB_LONG = "APP_QOSEDITJOB_LONG";
    public static final String APP_QOSEDITJOB_DESC = "APP_QOSEDITJOB_DESC";
    public static final String APP_QOSMANAGEJOBS_DESC = "APP_QOSMANAGEJOBS_DESC";
    public static final String APP_QOSCONFIGUREEVENTS_DESC = "APP_QOSCONFIGUREEVENTS_DESC";
    public static final String APP_QOSEVENTLOG_DESC = "APP_QOSEVENTLOG_DESC";
    public static final String APP_QOSREPORT = "APP_QOSREPORT";
    public static final String APP_QOSREPORT_LONG = "APP_QOSREPORT_LONG";
    public static final String APP_QOSREPORT_DESC = "APP_QOSREPORT_DESC";
    public static final String QOS_JOB = "QOS_JOB";
    public static final String CREATEQOS_JOB = "CREATEQOS_JOB";
    public static final String EDITQOS_JOB = "EDITQOS_JOB";
    public static final String QOS_CONFIGUREPARAMETERS = "QOS_CONFIGUREPARAMETERS";
    /**
     * Request-matching keys: match all or match one, and the request scopes they apply to, such as
     * a parent directory, an address or a URI.
     */
    public static final String QOS_ALLREQUESTS = "QOS_ALLREQUESTS";
    public static final String QOS_REQUESTINTERVAL = "QOS_REQUESTINTERVAL";
    public static final String QOS_MATCHALL = "QOS_MATCHALL";
    public static final String QOS_MATCHONE = "QOS_MATCHONE";
    public static final String QOS_ALLPAGESPARENTDIR = "QOS_ALLPAGESPARENTDIR";
    public static final String QOS_ALLREQUESTSFROMIP = "QOS_ALLREQUESTSFROMIP";
    public static final String QOS_ALLPAGESURI = "QOS_ALLPAGESURI";
    public static final String QOS_CONFIGURECONSTRAINTS = "QOS_CONFIGURECONSTRAINTS";
    public static final String QOS_CONSTRAINTS = "QOS_CONSTRAINTS";
    public static final String QOS_PAGEDISPLAYTIME = "QOS_PAGEDISPLAYTIME";
    /**
     * Each timing metric has a plain key and an EXCEEDS key, for page display, service and round
     * trip. QOS_ROUNDTRIPTIME_LOWERCASE is a separate key, so its casing comes from its own bundle
     * entry.
     */
    public static final String QOS_PAGEDISPLAYTIMEEXCEEDS = "QOS_PAGEDISPLAYTIMEEXCEEDS";
    public static final String QOS_ROUNDTRIPTIME_LOWERCASE="QOS_ROUNDTRIPTIME_LOWERCASE";
    public static final String QOS_SIGNALEVENTS = "QOS_SIGNALEVENTS";
    public static final String QOS_SERVICETIME = "QOS_SERVICETIME";
    public static final String QOS_SERVICETIMEEXCEEDS = "QOS_SERVICETIMEEXCEEDS";
    public static final String QOS_ROUNDTRIPTIME = "QOS_ROUNDTRIPTIME";
    public static final String QOS_ROUNDTRIPTIMEEXCEEDS = "QOS_ROUNDTRIPTIMEEXCEEDS";
    public static final String QOS_UPPERTHRESHHOLD = "QOS_UPPERTHRESHHOLD";
    public static final String QOS_CONSTRAINTTYPE = "QOS_CONSTRAINTTYPE";
    /**
     * SERVICE_TIME_ONLY and NOT_USED_FOR_ST_ONLY are paired keys: the second labels settings that
     * do not apply when the first is chosen.
     */
    public static final String SERVICE_TIME_ONLY = "SERVICE_TIME_ONLY";
    public static final String NOT_USED_FOR_ST_ONLY=  "NOT_USED_FOR_ST_ONLY";
	/**
	 * The RT_ keys label the real-time view: choosing an endpoint and job, the running jobs list
	 * and the graph.
	 */
	public static final String RT_CHOOSEENDPOINTANDJOB = "RT_CHOOSEENDPOINTANDJOB";
	public static final String RT_ENDPOINTS = "RT_ENDPOINTS";
	public static final String RT_CURRENTRUNNNINGJOBS = "RT_CURRENTRUNNNINGJOBS";
	public static final String RT_VIEWGRAPH = "RT_VIEWGRAPH";
    public static final String CONFIGURE_ATTRIBUTES_NO_TRANSACTION_MESSAGE = "CONFIGURE_ATTRIBUTES_NO_TRANSACTION_MESSAGE";
    public static final String CONFIGURE_ATTRIBUTES = "CONFIGURE_ATTRIBUTES";
    /**
     * RECORD_SEPARATOR and GROUP_SEPARATOR hold their key text, not control characters. Splitting
     * data on either value would split on that word, so any real separator must be defined
     * elsewhere.
     */
    public static final String RECORD_SEPARATOR="RECORD_SEPARATOR";
	public static final String GROUP_SEPARATOR = "GROUP_SEPARATOR";
	public static final String ASSIGN_TRANS_NAME = "ASSIGN_TRANS_NAME";
	public static final String NAME_AVAILABLE = "NAME_AVAILABLE";

    // Stirr strings
    public static final String APP_STIRCREATEJOB = "APP_STIRCREATEJOB";
    /**
     * STIR and STIP job keys share the APP_ pair pattern. STIR adds download-recorder and delete
     * actions, and the graph view has short, long and description forms.
     */
    public static final String APP_STIRCREATEJOB_DESC = "APP_STIRCREATEJOB_DESC";
    public static final String APP_STIREDITJOB = "APP_STIREDITJOB";
    public static final String APP_STIRDOWNLOADRECORDER = "APP_STIRDOWNLOADRECORDER";
    public static final String APP_STIRDOWNLOADRECORDER_DESC = "APP_STIRDOWNLOADRECORDER_DESC";    
    public static final String APP_STIREDITJOB_DESC = "APP_STIREDITJOB_DESC";
    public static final String APP_STIRDELETEJOB = "APP_STIRDELETEJOB";
    public static final String APP_STIRDELETEJOB_DESC = "APP_STIRDELETEJOB_DESC";
    public static final String APP_STIPCREATEJOB = "APP_STIPCREATEJOB";
    public static final String APP_STIPCREATEJOB_DESC = "APP_STIPCREATEJOB_DESC";
    public static final String APP_STIPEDITJOB = "APP_STIPEDITJOB";
    public static final String APP_STIPEDITJOB_DESC = "APP_STIPEDITJOB_DESC";
    public static final String APP_STIMANAGEJOBS_DESC = "APP_STIMANAGEJOBS_DESC";
    public static final String APP_STICONFIGUREEVENTS_DESC = "APP_STICONFIGUREEVENTS_DESC";
    public static final String APP_STIEVENTLOG_DESC = "APP_STIEVENTLOG_DESC";
    public static final String APP_STIVIEWGRAPH = "APP_STIVIEWGRAPH";
    public static final String APP_STIVIEWGRAPH_LONG = "APP_STIVIEWGRAPH_LONG";
    public static final String APP_STIVIEWGRAPH_DESC = "APP_STIVIEWGRAPH_DESC";
	/**
	 * STIP_JOB's line is tab-indented while its neighbours use spaces; the mixed indentation has
	 * no effect on the value.
	 */
	public static final String STIP_JOB ="STIP_JOB";
    public static final String CREATESTIP_JOB ="CREATESTIP_JOB";
    public static final String EDITSTIP_JOB ="EDITSTIP_JOB";
    public static final String STIP_CONFIGUREPARAMETERS ="STIP_CONFIGUREPARAMETERS";
    public static final String STIP_CONTENT ="STIP_CONTENT";
    public static final String STIP_CONFIGURECONSTRAINTS ="STIP_CONFIGURECONSTRAINTS";
    /**
     * STIP_GLOBALRTT and STIP_GLOBALST label the global thresholds, while STIP_RTTIME and
     * STIP_STIME label the ones set per step. STIP_SELECTGLOBALSEVS labels the severity choice
     * that goes with the global thresholds.
     */
    public static final String STIP_GLOBALRTT ="STIP_GLOBALRTT";
    public static final String STIP_GLOBALST ="STIP_GLOBALST";
    public static final String STIP_SELECTGLOBALSEVS ="STIP_SELECTGLOBALSEVS";
    public static final String STIP_RTTIME ="STIP_RTTIME";
    public static final String STIP_STIME ="STIP_STIME";
    public static final String STIP_HTTPRESPONSECODES ="STIP_HTTPRESPONSECODES";
    public static final String STIP_DESIREDCONTENTNOTFOUND ="STIP_DESIREDCONTENTNOTFOUND";
    public static final String STIP_UNDESIREDCONTENTFOUND ="STIP_UNDESIREDCONTENTFOUND";
	public static final String STIP_URL ="STIP_URL";
	public static final String STIP_CONFIGURERECORDEDTRANS = "STIP_CONFIGURERECORDEDTRANS";
	public static final String STIP_TRANSACTION = "STIP_TRANSACTION";
	public static final String STIP_NOPARAMETERS = "STIP_NOPARAMETERS";
	
    public static final String STIR_JOB = "STIR_JOB";
    public static final String STIR_DELETE = "STIR_DELETE";
    public static final String STIR_DELETECHOOSE = "STIR_DELETECHOOSE";
    public static final String STIR_EDIT = "STIR_EDIT";
    public static final String STIR_EDITCHOOSE = "STIR_EDITCHOOSE";
    public static final String STIR_DOWNLOAD_INST = "STIR_DOWNLOAD_INST";
    /**
     * The recorder download instructions are split into one note key and five numbered step keys.
     * Showing them in order means listing the step keys from one to five; nothing here loops over
     * them.
     */
    public static final String STIR_DOWNLOAD_INST_NOTE1 = "STIR_DOWNLOAD_INST_NOTE1";
    public static final String STIR_DOWNLOAD_INST_STEP1 = "STIR_DOWNLOAD_INST_STEP1";
    public static final String STIR_DOWNLOAD_INST_STEP2 = "STIR_DOWNLOAD_INST_STEP2";
    public static final String STIR_DOWNLOAD_INST_STEP3 = "STIR_DOWNLOAD_INST_STEP3";
    public static final String STIR_DOWNLOAD_INST_STEP4 = "STIR_DOWNLOAD_INST_STEP4";
    public static final String STIR_DOWNLOAD_INST_STEP5 = "STIR_DOWNLOAD_INST_STEP5";    
    
    /**
     * Keys for the two outcomes of editing a transaction, cancelled and saved.
     */
    public static final String EDIT_TRANSACTION_CANCELED = "EDIT_TRANSACTION_CANCELED";
    public static final String EDIT_TRANSACTION_SAVED = "EDIT_TRANSACTION_SAVED";
    
    public static final String TRANSACTION_STEPS = "TRANSACTION_STEPS";
    /**
     * SILENT is a bare label key like the others; nothing in this interface gives it any
     * behaviour.
     */
    public static final String SILENT = "SILENT";
    
    // Timezone strings
	public static final String TIMEZONE = "TIMEZONE";
    /**
     * TIMEZONE and NEWTIMEZONE label the current and the chosen zone. The GMT keys that follow are
     * label keys only; TimeZone.getTimeZone would not understand them and would return the GMT
     * zone for an ID it does not recognise.
     */
    public static final String NEWTIMEZONE = "NEWTIMEZONE";
	public static final String GMTMINUS12 = "GMTMINUS12";
	public static final String GMTMINUS11 = "GMTMINUS11";
	public static final String GMTMINUS10 = "GMTMINUS10";
	public static final String GMTMINUS09_30 = "GMTMINUS09_30";
	public static final String GMTMINUS09 = "GMTMINUS09";
	public static final String GMTMINUS08_30 = "GMTMINUS08_30";
	public static final String GMTMINUS08 = "GMTMINUS08";
	public static final String GMTMINUS07 = "GMTMINUS07";
	public static final String GMTMINUS06 = "GMTMINUS06";
	public static final String GMTMINUS05 = "GMTMINUS05";
	public static final String GMTMINUS04 = "GMTMINUS04";
	public static final String GMTMINUS03_30 = "GMTMINUS03_30";
	public static final String GMTMINUS03 = "GMTMINUS03";
	public static final String GMTMINUS02 = "GMTMINUS02";
	public static final String GMTMINUS01 = "GMTMINUS01";
	/**
	 * GMT_BASE separates the MINUS and PLUS keys in source order. That order is not available at
	 * runtime, because reflection on interface fields does not promise declaration order, so any
	 * ordered list of zones must be built explicitly.
	 */
	public static final String GMT_BASE = "GMT_BASE";
	public static final String GMTPLUS01 = "GMTPLUS01";
	public static final String GMTPLUS02 = "GMTPLUS02";
	public static final String GMTPLUS03 = "GMTPLUS03";
	public static final String GMTPLUS03_30 = "GMTPLUS03_30";
	public static final String GMTPLUS04 = "GMTPLUS04";
	public static final String GMTPLUS04_30 = "GMTPLUS04_30";
	public static final String GMTPLUS05 = "GMTPLUS05";
	public static final String GMTPLUS05_30 = "GMTPLUS05_30";
	public static final String GMTPLUS05_45 = "GMTPLUS05_45";
	public static final String GMTPLUS06 = "GMTPLUS06";
	public static final String GMTPLUS06_30 = "GMTPLUS06_30";
	public static final String GMTPLUS07 = "GMTPLUS07";
	public static final String GMTPLUS08 = "GMTPLUS08";
	public static final String GMTPLUS09 = "GMTPLUS09";
	public static final String GMTPLUS09_30 = "GMTPLUS09_30";
	public static final String GMTPLUS10 = "GMTPLUS10";
	public static final String GMTPLUS10_30 = "GMTPLUS10_30";
	public static final String GMTPLUS11 = "GMTPLUS11";
	public static final String GMTPLUS11_30 = "GMTPLUS11_30";
	public static final String GMTPLUS12 = "GMTPLUS12";
	public static final String GMTPLUS12_45 = "GMTPLUS12_45";
	public static final String GMTPLUS13 = "GMTPLUS13";
	public static final String GMTPLUS14 = "GMTPLUS14";
	
	/**
	 * APP_TIMEZONE follows the APP_ pair pattern. SETASDEFAULT and SETASDEFAULTNOTE label a choice
	 * to keep the selected zone as the default, together with its explanatory note.
	 */
	public static final String APP_TIMEZONE = "APP_TIMEZONE";
	public static final String APP_TIMEZONE_DESC = "APP_TIMEZONE_DESC";
	public static final String SETASDEFAULT = "SETASDEFAULT";
	public static final String SETASDEFAULTNOTE = "SETASDEFAULTNOTE";
	
	// App Data Admin Strings
	public static final String APP_MANAGEAPPDATA = "APP_MANAGEAPPDATA";
	/**
	 * Application data admin keys follow the pair pattern plus a page title key,
	 * MANAGE_APPLICATION_DATA.
	 */
	public static final String APP_MANAGEAPPDATA_DESC = "APP_MANAGEAPPDATA_DESC";
	public static final String MANAGE_APPLICATION_DATA = "MANAGE_APPLICATION_DATA";
	
	/**
	 * QOS, STI and SI here are bare keys whose values differ from QOS_ABBREVIATION and the other
	 * abbreviation keys. A map keyed by these strings keeps them as separate entries from the
	 * abbreviations.
	 */
	public static final String QOS = "QOS";
	public static final String STI = "STI";
	public static final String SI = "SI";
	public static final String WCM_REALTIME = "WCM_REALTIME";
	public static final String WCM_HISTORICAL = "WCM_HISTORICAL";
	
	/**
	 * DBPURGESUCCESS and its _TITLE partner give the body and heading of the purge result message.
	 */
	public static final String DBPURGESUCCESS = "DBPURGESUCCESS";
	public static final String DBPURGESUCCESS_TITLE = "DBPURGESUCCESS_TITLE";
	/**
	 * EVENT_NO_LONGER_EXISTS_DB is a message key for an event that has been removed from the
	 * store; it carries no event identifier.
	 */
	public static final String EVENT_NO_LONGER_EXISTS_DB = "EVENT_NO_LONGER_EXISTS_DB";
		
}
