/*
 * Supplies the program's English user-interface text as a standard Java resource bundle. A single
 * static table pairs string keys with display strings. getContents hands that table to
 * ListResourceBundle, which builds its own key lookup from it. Callers therefore fetch text
 * through getString or getObject with a key, not by reading the table. A set of package-level
 * constants beside the table holds language names as plain literals that never pass through the
 * lookup. The class keeps no per-instance state of its own.
 */
package com.syrerio.xtela.core.ui.resources;

import com.syrerio.xtela.core.ui.constants.IUniversalConstants;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only member the bundle machinery needs;
 * lookups, key enumeration and parent fallback come from the superclass. No constructor is
 * declared, so ResourceBundle.getBundle uses the implicit public no-argument one when it creates
 * the bundle by class name. The name has no locale suffix, so when loaded through getBundle under
 * this name it is the root of the fallback chain. A key missing here and in every more specific
 * bundle ends in MissingResourceException. For example, getString("418") fails, since the
 * status-code rows jump from 417 to 449.
 */
public class UniversalResourceBundle extends ListResourceBundle implements IUniversalConstants
{
	//Languages
	static final String ENGLISH = "English";
	/**
	 * Each language constant holds the same text the table maps to its like-named key and to a
	 * locale-code key, so CHINESE_SIMPLIFIED equals the value of both "CHINESE_SIMPLIFIED" and
	 * "zh_CN". These are compile-time constants, so code in this package that references them has
	 * the literal inlined when compiled. Editing a value here reaches such code only after it is
	 * recompiled, and it never changes what getString returns, because the table holds its own
	 * copy of the text.
	 */
	static final String CHINESE_SIMPLIFIED = "Chinese [Simplified]";
	/**
	 * Matches the table values for "CHINESE_TRADITIONAL" and "zh_TW". The separate
	 * "CHINESE_TAIWAN" key yields "Chinese [Taiwan]", so the two texts will not compare equal when
	 * checked against looked-up text.
	 */
	static final String CHINESE_TRADITIONAL = "Chinese [Traditional]";
	/**
	 * Same text as the table's "FRENCH" and "fr_FR" rows. Regional keys such as "FRENCH_CANADIAN"
	 * carry a bracketed suffix and so never equal this constant.
	 */
	static final String FRENCH = "French";
	/**
	 * Same text as the "GERMAN" and "de_DE" rows. The extra space before the equals sign is only
	 * layout; the value itself has no padding.
	 */
	static final String GERMAN  = "German";
	/**
	 * Same text as the "ITALIAN" and "it_IT" rows, while "ITALIAN_SWISS" maps to the bracketed
	 * "Italian [Swiss]".
	 */
	static final String ITALIAN = "Italian";
	/**
	 * Same text as the "JAPANESE" and "ja_JP" rows of the table.
	 */
	static final String JAPANESE = "Japanese";
	/**
	 * Same text as the "KOREAN" and "ko_KR" rows. "KOREAN_EXTENDEDWANSUNG" maps to a value with a
	 * bracketed qualifier, so it differs from this constant.
	 */
	static final String KOREAN = "Korean";
 	/**
 	 * Same text as the "PORTUGUESE_BRAZILIAN" and "pt_BR" rows. The plain "PORTUGUESE" key maps to
 	 * "Portuguese" with no bracket, so a string comparison against this constant tells the two
 	 * apart.
 	 */
 	static final String PORTUGUESE_BRAZILIAN = "Portuguese [Brazilian]";
 	/**
 	 * Same text as the "SPANISH" and "es_ES" rows. The locale code es_ES resolves to the
 	 * unqualified "Spanish" even though the table also has "SPANISH_CASTILIAN" and
 	 * "SPANISH_MODERN" rows.
 	 */
 	static final String SPANISH =  "Spanish";

	/**
	 * Overrides the protected abstract ListResourceBundle.getContents and widens it to public,
	 * which Java allows, so any class can also read the raw table. ListResourceBundle calls it to
	 * build the lookup behind getString, getObject and getKeys. Under that contract each row is a
	 * two-element array whose first element is a String key and whose second is the value. Row
	 * order does not matter because lookup goes by key. Some rows, such as "IIS 5.0", use the
	 * display text itself as the key, so text stored in exactly that form elsewhere can be looked
	 * up directly.
	 */
	public Object [][] getContents( )
	{
		// Returns the static array itself rather than a copy, so every bundle instance and every
		// public caller shares one table. The final modifier on the field fixes only the array
		// reference, not the contents of its rows.
		return contents;
	}

	/**
	 * Each row is {key, text}. Keys match exactly and case-sensitively, so "404" finds "404 Not
	 * Found", while "3**" is a literal three-character key, not a pattern covering 301 or 302.
	 * Locale-code rows such as "en_US" use the form Locale.toString produces, so
	 * Locale.US.toString() as a key yields "English". Only "PORTFOLIO_NAME" has a {0} placeholder
	 * for MessageFormat. "CHOOSETASKNAME_OVERWRITE" holds backslash-n pairs, not line breaks, and
	 * MessageFormat would consume its apostrophes. "APP_MANAGEJOBS" appears twice with identical
	 * text, so whichever row the lookup keeps, it returns "Manage Jobs".
	 */
	static final Object [][] contents = {
	{"DISABLED_CHECKBOX",		"Disabled Checkbox"},
	   {"PERCENT_SYMBOL",  "%"},
		{"MILLISECONDS", "ms"},
		{"BYTES", "bytes"},
		{"GENERAL_TASKS", "General Tasks"},
		{"GLOBAL_PRODUCT_VIEW", "Global Views"},
		{"USER_PREFERENCES", "User Preferences"},
		{"NONE_CONFIGURED", "None Configured"},
		{"CONFIGURE_PROXIES", "Configure Proxies"},
		{"VIOLATION_IF", "Violation if..."},
		{"PORTFOLIO", "Portfolio"},
		{"PORTFOLIO_NAME", "Portfolio for {0}"},
		{"LOGLINK", "TIMS logs"},
		{"CONFIGURE_PARAMETERS", "Configure Parameters"},
		{"REQUIRED_FIELD", "Required Field"},
		{"EXISTING_CONFIGURATIONS",	"Existing configurations"},
 		{"SHOW", "Show"},
 		{"HIDE", "Hide"},
 		{"MENU", "menu"},
      {"NAME", "Name"},
      {"DESCRIPTION", "Description"},
		{"UNKNOWN", "Unknown"},
		{"SAVE", "Save"},
		{"APPLY", "Apply"},
		{"LOAD", "Load"},
		{"CANCEL", "Cancel"},
		{"APPLICATION", "Application"},
		{"ADD", "Add"},
		{"UPDATE", "Update"},		
		{"REMOVE", "Remove"},
		{"CREATE", "Create"},
		{"CREATE_OR_MODIFY",  "Create/Modify"},	
		{"OTHER", "Other"},
		{"USERNAME", "User name"},
		{"UNEXPECTED_EXCEPTION_TITLE", "Unexpected Error"},
		{"REFERENCE_HELP", "Reference Help"},
		{"COLLAPSED_MENU", "Collapsed Menu"},
		{"EXPANDED_MENU", "Expanded Menu"},
		{"DETAILS", "Details"},

	// fullNames
		{"WSI_FULL_NAME", "Site Investigator"},
		{"QOS_FULL_NAME", "Quality of Service"},
		{"STI_FULL_NAME", "Synthetic Transaction Investigator"},
		{"STIR_FULL_NAME", "Synthetic Transaction Investigator Recorder"},
		{"WSA_FULL_NAME", "Tivoli Web Services Analyzer"},
		{"WSM_FULL_NAME", "Tivoli Web Services Manager"},
		{"WCM_FULL_NAME", "Tivoli Web Component Manager"},
		{"SYSTEM", "System"},
		{"GLOBAL", "Global"},
		{"ALL", "All"},
		{"MAIN", "Main"},
		{"ADMIN", "Admin"},	

	// Abbreviations
		{"MGMT_SVR_ABBREVIATION", "SYSTEM"},
		{"WSI_ABBREVIATION", "SI"},
		{"QOS_ABBREVIATION", "QoS"},
		{"STI_ABBREVIATION", "STI"},
		{"STIR_ABBREVIATION", "STIR"},
		{"WSA_ABBREVIATION", "WSA"},
		{"WCM_ABBREVIATION", "WCM"},
		{"WSM_ABBREVIATION", "WSM"},


	// WCM Job Types
		{"APACHEMONITOR_TYPE", "WCM Apache Monitor"},
		{"APACHEMANAGE_TYPE", "WCM Apache Management"},
		{"IISMONITOR_TYPE", "WCM IIS Monitor"},
		{"IISMANAGE_TYPE", "WCM IIS Management"},
		{"SYSTEMMONITOR_TYPE", "WCM Endpoint Monitor"},
		{"SYSTEMMANAGE_TYPE", "WCM Endpoint Management"},
		{"WASMANAGE_TYPE", "WCM WAS Management"},
		{"WASMONITOR_TYPE", "WCM WAS Monitor"},

	// Application tasks
		{"APP_EVENTS",	"Events"},
		{"APP_VIEWRTREPORT",	"View Real Time Report"},
		{"APP_VIEWRT", "View Real Time Reports"},
		{"APP_VIEWHISTORICAL", "View Historical Reports"},
		{"APP_SYS_NAME", "System Administration"},
		{"APP_GLOBAL_NAME", "Global"},
		{"APP_DATACOLL_NAME", "Data Collection"},
		{"APP_HITORICALDATACOLL_NAME", "Historical Data Collection"},
		{"APP_NAME", "System Administration"},
		{"APP_VIEWENDPOINTS", "View All Endpoints"},
		{"APP_CREATEEVENTRESPONSES", "Create Event Responses"},
		{"APP_CONFIGUREEVENTS", "Configure Events"},
		{"APP_CONFIGUREWCMEVENTS", "Configure WCM Events"},
		{"APP_CONFIGURESYSTEMEVENTS", "Configure System Events"},
		{"APP_EVENTLOG", "View Event Log"},
		{"APP_GLOBALEVENTLOG", "View Global Event Log"},
		{"APP_SYSTEMEVENTLOG" , "View System Event Log"},
		{"APP_MANAGEJOBS", "Manage Jobs"},
		{"APP_VIEWJOBS", "View All Jobs"},
		{"APP_WSMDATA", "Configure Data Collection"},
		{"APP_WSADATA", "Configure Stage to Production"},
		{"APP_REPORTINGDATA", "Configure Reporting Data Collection"},
		{"APP_MANAGEACCOUNTS", "Manage Accounts"},
		{"APP_CHANGEPASSWORD", "Change Password"},
		{"APP_VIEWLOGS", "View Log Files"},
		{"APP_MANAGELICENSE", "View TIMS Details"},
		{"APP_LOGOFF", "Logoff"},
		{"APP_REPORTS", "Reports"},
		{"APP_DATACOLLECTION", "Configure Data Collection"},



	// Task Descriptions
		{"APP_EPMANAGEJOBS_DESC", "Manage Endpoint jobs"},
		{"APP_WSMANAGEJOBS_DESC", "Manage Web Server jobs"},
		{"APP_WASMANAGEJOBS_DESC", "Manage Web Application Server jobs"},
		{"APP_VIEWENDPOINTS_DESC", "View all installed endpoints"},
		{"APP_CREATEEVENTRESPONSES_DESC", "Create event responses to be used when configuring events"},
		{"APP_CONFIGUREWCMEVENTS_DESC", "Associate WCM event responses and priorities with event types"},
		{"APP_CONFIGURESYSTEMEVENTS_DESC", "Associate event responses and priorities with event types"},
		{"APP_GLOBALEVENTLOG_DESC", "View log of all event instances"},
		{"APP_SYSTEMEVENTLOG_DESC", "View log of all system event instances"},
		{"APP_MANAGEJOBS_DESC", "Manage all jobs"},
		{"APP_EVENTLOG_DESC", "View log of all event instances"},
		{"APP_VIEWJOBS_DESC", "View jobs from all applications"},
		{"APP_WSMDATA_DESC", "Configure QoS, SI, and STI Data Collection"},
		{"APP_WSADATA_DESC", "Configure TWSA Stage to Production Data Collection"},
		{"APP_REPORTINGDATA_DESC", "Configure TWCM Reports Data Collection"},
		{"APP_MANAGEACCOUNTS_DESC", "Create/delete user accounts"},
		{"APP_CHANGEPASSWORD_DESC", "Change password for the current user"},
		{"APP_VIEWLOGS_DESC", "View TIMS log files"},
		{"APP_MANAGELICENSE_DESC", "Enter a license key and view license details"},
		{"APP_LOGOFF_DESC", "Logoff"},
		{"APP_WCMCONFIGUREEVENTS_DESC", "Associate event responses and priorities with WCM event types"},
		{"APP_WCMEVENTLOG_DESC", "View the log of WCM event instances"},


	// HTTP status codes
   	{"204", "204 No Content"},
   	{"301", "301 Moved Permanently"},
   	{"302", "302 Moved Temporarily"},
   	{"305", "305 Use Proxy"},
   	{"306", "306 Proxy Redirection"},
   	{"400", "400 Bad Request"},
   	{"401", "401 Unauthorization"},
   	{"402", "402 Payment Required"},
   	{"403", "403 Forbidden"},
   	{"404", "404 Not Found"},
   	{"405", "405 Bad Method"},
   	{"406", "406 None Acceptable"},
   	{"407", "407 Proxy Authentication Required"},
   	{"408", "408 Request Timeout"},
   	{"409", "409 Conflict"},
   	{"410", "410 Gone"},
   	{"411", "411 Length Required"},
   	{"412", "412 Precondition Failed"},
   	{"413", "413 Request Entity Too Large"},
   	{"414", "414 Request-URI Too Long"},
   	{"415", "415 Unsupported Media Type"},
   	{"416", "416 Requested Range Not Satisfiable"},
   	{"417", "417 Expectation Failed"},
   	{"449", "449 Retry With"},
   	{"500", "500 Internal Server Error"},
   	{"501", "501 Not Supported"},
   	{"502", "502 Bad Gateway"},
   	{"503", "503 Service Unavailable"},
   	{"504", "504 Gateway Timeout"},
  	 {"505", "505 HTTP Version Not Supported"},
	   {"3**", "All 3** Redirection"},
	   {"4**", "All 4** Client Error"},
	   {"5**", "All 5** Server Error"},


	// License and server status
	{"INTERNET_MGMTSVR_LICENSE_MANAGER", "Tivoli Internet Management Server"},
	{"INTERNET_MGMTSVR_STATUS", "Tivoli Internet Management Server Status"},
	{"INTERNET_MGMTSVR_DETAILS", "Tivoli Internet Management Server Details"},
	{"STATUS", "Status"},
	{"OPERATIONAL", "Operational"},
	{"UNLICENSED", "Unlicensed"},
	{"VERSION", "Version"},
	{"BUILD", "Build"},
	{"CURRENT_LICENSE_CONFIG", "Current License Configuration"},
	{"DOMAIN", "Domain"},
	{"WEB_SERVICES_MANAGER", "Web Services Manager"},
	{"WEB_SERVICES_ANALYZER", "Web Services Analyzer"},
	{"WEB_COMPONENT_MANAGER", "Web Component Manager"},
	{"DISABLED", "Disabled"},
	{"ENABLED", "Enabled"},
	{"NOTE", "Note"},
	{"NOTE_CONTENTS", "To activate or change your Internet Management Server configuration, you will need to enter the license key given to you by Tivoli Web Solutions Support. The license key you enter is dependent on the domain shown below:"},
	{"ENTER_LICENSE_KEY", "Enter License Key"},
	{"LICENSE_KEY", "License Key"},
	{"VALIDATE_KEY", "Validate Key"},
	{"NEXT", "Next"},

	{"POPULATE", "Populate"},
	{"CLEAR", "Clear"},
	{"EDIT", "Edit"},
	{"DELETE", "Delete"},
	{"DELETE_ALL_BEFORE",  "Delete All Before"},
	{"DELETE_CHECKED",  "Delete Selected"},
	{"ADD_TO_TABLE", "Add to Table"},
	{"APPLY_TO_ALL", "Apply to All"},
	{"DOWNLOAD", "Download"},

 	{"ALT_ENTER_HELP_SYSTEM", "Enter Help System"},
 	{"ALT_WELCOME_SCREEN", "Welcome Screen"},
 	{"ALT_TASK_COMPLETE", "Task Complete"},

 	{"TAB_NAME_ENDPOINTS", "Endpoints"},
 	{"TAB_NAME_SCHEDULE", "Schedule"},
 	{"TAB_NAME_PARAMETERS", "Parameters"},
 	{"TAB_NAME_CONSTRAINTS", "Constraints"},
 	{"TAB_NAME_TASKNAME", "Save"},

 	{"SIGNON_USERID", "User ID"},
 	{"SIGNON_PASSWORD", "Password"},
 	{"SIGNON_LOGON", "Log On"},

 	{"ENDPOINTS_TITLE", "Tivoli Endpoints"},
 	{"ENDPOINTS_TABLE_NAME", "Endpoints"},
 	{"ENDPOINTS_NAME", "Name"},
 	{"ENDPOINTS_DESC", "Description"},
 	{"ENDPOINTS_IP", "IP Address"},
 	{"ENDPOINTS_STATE", "State"},
 	{"ENDPOINTS_FEATURES", "Features"},
 	{"ENDPOINTS_OWNER", "Owner"},
 	{"ENDPOINTS_CREATED", "Created"},
 	{"ENDPOINTS_CREATOR", "Creator"},
 	{"ENDPOINTS_PLATFORM", "Platform"},
 	{"ENDPOINTS_RECORDED", "RECORDED"},
 	{"ENDPOINTS_INSTALLED", "INSTALLED"},
 	{"ENDPOINTS_NONE", "No Endpoints"},

 	{"EP_HEARTBEAT_COLUMN", "Heartbeat Event"},
 	{"SAVE_EP_HEARTBEAT", "Save Endpoint States"},

 	{"TEC_FEATURE", "TEC"},
 	{"OS_WINDOWS", "Windows"},
 	{"OS_SOLARIS", "Solaris"},
 	{"OS_AIX", "AIX"},
 	{"OS_LINUX", "Linux"},
 	{"OS_HPUX", "HPUX"},
   {"OS_UNKNOWN", "Unknown"},

	{"CREATE_EVENT_RESPONSES", "Create Event Responses"},

	{"CHOOSE_RESPONSE", "Choose Event Response to Create"},
	{"SEND_EMAIL", "Send E-mail"},
	{"RUN_SCRIPT", "Run a Script"},

	{"CREATE_EMAIL_RESPONSE", "Create E-mail Event Response"},
	{"EXISTING_EMAIL_RESPONSES", "Existing E-mail Event Responses"},
	{"ADDRESSES", "Addresses"},
	{"LOCALES", "Locales"},


	{"CREATE_SCRIPT_RESPONSE", "Create Script Execution Event Response"},
	{"EXISTING_SCRIPT_RESPONSES", "Existing Script Execution Event Responses"},
	{"COMMAND_PATH", "Command File"},
	{"ERROR_PATH", "Error Log File"},
	{"OUTPUT_PATH", "Output Log File"},

	{"ENGLISH", "English"},
	{"CHINESE_SIMPLIFIED", "Chinese [Simplified]"},
	{"CHINESE_TRADITIONAL", "Chinese [Traditional]"},
	{"JAPANESE", "Japanese"},
	{"KOREAN", "Korean"},
	{"SPANISH", "Spanish"},

/***** Locale names ******/

{"ARABIC_SAUDIARABIA", "Arabic [Saudi Arabia]"},
{"ARABIC_IRAQ", "Arabic [Iraq]"},
{"ARABIC_EGYPT", "Arabic [Egypt]"},
{"ARABIC_LIBYA", "Arabic [Libya]"},
{"ARABIC_ALGERIA", "Arabic [Algeria]"},
{"ARABIC_MOROCCO", "Arabic [Morocco]"},
{"ARABIC_TUNISIA", "Arabic [Tunisia]"},
{"ARABIC_OMAN", "Arabic [Oman]"},
{"ARABIC_YEMEN", "Arabic [Yemen]"},
{"ARABIC_SYRIA", "Arabic [Syria]"},
{"ARABIC_JORDAN", "Arabic [Jordan]"},
{"ARABIC_LEBANON", "Arabic [Lebanon]"},
{"ARABIC_KUWAIT", "Arabic [Kuwait]"},
{"ARABIC_UAE", "Arabic [U.A.E]"},
{"ARABIC_BAHRAIN", "Arabic [Bahrain]"},
{"ARABIC_QATAR", "Arabic [Qatar]"},
{"AZERI_LATIN", "Azeri [Latin]"},
{"AZERI_CYRILLIC", "Azeri [Cyrillic]"},
{"CHINESE_TAIWAN", "Chinese [Taiwan]"},
{"CHINESE_PRCHINA", "Chinese [P.R.China]"},
{"CHINESE_HONGKONG", "Chinese [Hong Kong]"},
{"CHINESE_SINGAPORE", "Chinese [Singapore]"},
{"CHINESE_MACAU", "Chinese [Macau]"},
{"DUTCH", "Dutch"},
{"DUTCH_BELGIAN", "Dutch [Belgian]"},
{"ENGLISH_USA", "English [U.S.A]"},
{"ENGLISH_UK", "English [U.K.]"},
{"ENGLISH_AUSTRALIAN", "English [Australian]"},
{"ENGLISH_CANADIAN", "English [Canadian]"},
{"ENGLISH_NEWZEALAND", "English [New Zealand]"},
{"ENGLISH_IRISH", "English [Irish]"},
{"ENGLISH_SOUTHAFRICA", "English [South Africa]"},
{"ENGLISH_JAMAICA", "English [Jamaica]"},
{"ENGLISH_CARIBBEAN", "English [Caribbean]"},
{"ENGLISH_BELIZE", "English [Belize]"},
{"ENGLISH_TRINIDAD", "English [Trinidad]"},
{"ENGLISH_ZIMBABWE", "English [Zimbabwe]"},
{"ENGLISH_PHILIPPINES", "English [Philippines]"},
{"FRENCH", "French"},
{"FRENCH_BELGIAN", "French [Belgian]"},
{"FRENCH_CANADIAN", "French [Canadian]"},
{"FRENCH_SWISS", "French [Swiss]"},
{"FRENCH_LUXEMBOURG", "French [Luxembourg]"},
{"FRENCH_MONACO", "French [Monaco]"},
{"GERMAN", "German"},
{"GERMAN_SWISS", "German [Swiss]"},
{"GERMAN_AUSTRIAN", "German [Austrian]"},
{"GERMAN_LUXEMBOURG", "German [Luxembourg]"},
{"GERMAN_LIECHTENSTEIN", "German [Liechtenstein]"},
{"ITALIAN", "Italian"},
{"ITALIAN_SWISS", "Italian [Swiss]"},
{"KASHMIRI_INDIA", "Kashmiri [India]"},
{"KOREAN_EXTENDEDWANSUNG", "Korean [Extended Wansung]"},
{"LITHUANIAN", "Lithuanian"},
{"LITHUANIAN_CLASSIC", "Lithuanian [Classic]"},
{"MALAY_MALAYSIA", "Malay [Malaysia]"},
{"MALAY_BRUNEIDARUSSALAM", "Malay [Brunei Darussalam]"},
{"NEPALI_INDIA", "Nepali [India]"},
{"NORWEGIAN_BOKMAL", "Norwegian [Bokmal]"},
{"NORWEGIAN_NYNORSK", "Norwegian [Nynorsk]"},
{"PORTUGUESE", "Portuguese"},
{"PORTUGUESE_BRAZILIAN", "Portuguese [Brazilian]"},
{"SERBIAN_LATIN", "Serbian [Latin]"},
{"SERBIAN_CYRILLIC", "Serbian [Cyrillic]"},
{"SPANISH_CASTILIAN", "Spanish [Castilian]"},
{"SPANISH_MEXICAN", "Spanish [Mexican]"},
{"SPANISH_MODERN", "Spanish [Modern]"},
{"SPANISH_GUATEMALA", "Spanish [Guatemala]"},
{"SPANISH_COSTARICA", "Spanish [Costa Rica]"},
{"SPANISH_PANAMA", "Spanish [Panama]"},
{"SPANISH_DOMINICANREPUBLIC", "Spanish [Dominican Republic]"},
{"SPANISH_VENEZUELA", "Spanish [Venezuela]"},
{"SPANISH_COLUMBIA", "Spanish [Columbia]"},
{"SPANISH_PERU", "Spanish [Peru]"},
{"SPANISH_ARGENTINA", "Spanish [Argentina]"},
{"SPANISH_ECUADOR", "Spanish [Ecuador]"},
{"SPANISH_CHILE", "Spanish [Chile]"},
{"SPANISH_URUGUAY", "Spanish [Uruguay]"},
{"SPANISH_PARAGUAY", "Spanish [Paraguay]"},
{"SPANISH_BOLIVIA", "Spanish [Bolivia]"},
{"SPANISH_ELSALVADOR", "Spanish [El Salvador]"},
{"SPANISH_HONDURAS", "Spanish [Honduras]"},
{"SPANISH_NICARAGUA", "Spanish [Nicaragua]"},
{"SPANISH_PUERTORICO", "Spanish [Puerto Rico]"},
{"SWEDISH", "Swedish"},
{"SWEDISH_FINLAND", "Swedish [Finland]"},
{"URDU_PAKISTAN", "Urdu [Pakistan]"},
{"URDU_INDIA", "Urdu [India]"},
{"UZBEK_LATIN", "Uzbek [Latin]"},
{"UZBEK_CYRILLIC", "Uzbek [Cyrillic]"},
{"en_US", "English"}, //NOT NLS
{"zh_CN", "Chinese [Simplified]"}, //NOT NLS
{"zh_TW", "Chinese [Traditional]"}, //NOT NLS
{"fr_FR", "French"}, //NOT NLS
{"de_DE", "German"}, //NOT NLS
{"it_IT", "Italian"}, //NOT NLS
{"ja_JP", "Japanese"}, //NOT NLS
{"ko_KR", "Korean"}, //NOT NLS
{"pt_BR", "Portuguese [Brazilian]"}, //NOT NLS
{"es_ES", "Spanish"}, //NOT NLS



	// Events
	{"EMPTY_STRING", ""},
	{"NO_EVENTS",		"No Events"},
	{"SEVERITY", "Severity"},
	{"VIOLATION", "Event Violation"},
	{"RECOVERY", "Event Recovery"},
	{"ENDPOINT_IP", "Hostname"},
	{"ENDPOINT_NAME", "Endpoint Name"},
	{"TIME", "Time"},
	{"EVENT_TYPE", "Event Type"},
	{"ANNOTATION", "Annotation"},

	
	{"EVENT_TABLE_NAME", "Events"},
	{"MAX_EVENTS_TO_DISPLAY", "Maximum number of events to display"},
	{"EVENTS_GLOBAL_TABLE_NAME", "Global Event Log"},
	{"EVENTS_QOS_TABLE_NAME","Quality of Service Event Log"},
	{"EVENTS_SI_TABLE_NAME", "Site Investigator Event Log"},
	{"EVENTS_STI_TABLE_NAME", "Synthetic Transaction Investigator Event Log"},
	{"EVENTS_WA_TABLE_NAME", "Web Services Analyzer Event Log"},
	{"EVENTS_WCM_TABLE_NAME", "Web Component Manager Event Log"},
	{"EVENTS_WCM_EP_TABLE_NAME", "Web Component Manager Endpoint Event Log"},
	{"EVENTS_WCM_WS_TABLE_NAME", "Web Component Manager Web Server Event Log"},
	{"EVENTS_WCM_WAS_TABLE_NAME", "Web Component Manager Web Application Server Event Log"},
	{"EVENTS_SYSTEM_TABLE_NAME", "System Event Log"},

	{"EVENT_SEVERITY_UNKNOWN", "Unknown"},
	{"EVENT_SEVERITY_HARMLESS", "Harmless"},
	{"EVENT_SEVERITY_CRITICAL","Critical"},
	{"EVENT_SEVERITY_FATAL", "Fatal"},
	{"EVENT_SEVERITY_WARNING", "Warning"},
	{"EVENT_SEVERITY_MINOR", "Minor"},




	// Jobs
	{"JOB", "Job"},
	{"JOB_TABLE_NAME", "Jobs"},
	{"JOB_GLOBAL_TABLE_NAME", "All Jobs"},
	{"JOB_WSI_TABLE_NAME", "Site Investigator Jobs"},
	{"JOB_WSA_TABLE_NAME","Web Services Analyzer Jobs"},
	{"JOB_QOS_TABLE_NAME","Quality of Service Jobs"},
	{"JOB_STI_TABLE_NAME", "Synthetic Transaction Investigator Jobs"},
	{"JOB_STIR_TABLE_NAME", "Synthetic Transaction Investigator Recorder Jobs"},
	{"JOB_WCM_TABLE_NAME", "Web Component Manager Jobs"},
	{"JOB_WAS_TABLE_NAME", "Web Application Server Jobs"},
	{"JOB_WS_TABLE_NAME", "Web Server Jobs"},
	{"JOB_EP_TABLE_NAME", "Endpoint Jobs"},

	{"JOB_APACHEMANAGETASK_TABLE_NAME" ,"Apache Management Jobs"}, 
	{"JOB_APACHEMONITORINGTASK_TABLE_NAME","Apache Monitor Jobs" }, 
	{"JOB_IISMANAGETASK_TABLE_NAME","IIS Management Jobs" }, 
	{"JOB_IISMONITORINGTASK_TABLE_NAME","IIS Monitor Jobs" }, 
	{"JOB_SYSTEMMONITORINGTASK_TABLE_NAME","Endpoint Monitor Jobs" }, 
	{"JOB_SYSTEMMANAGETASK_TABLE_NAME","Endpoint Management Jobs" }, 
	{"JOB_WASMANAGETASK_TABLE_NAME","Web Application Server Management Jobs" }, 
	{"JOB_WASMONITORINGTASK_TABLE_NAME","Web Application Server Monitor Jobs" }, 

	{"STATE", "State"},
	{"ENDPOINTS", "Endpoints"},

	// Job states
	{"JOB_STATE_COMPLETE",  "COMPLETE"},
	{"JOB_STATE_INCOMPLETE", "INCOMPLETE"},
	{"JOB_STATE_RECORDED", "RECORDED"},
	{"JOB_STATE_COMMITTED", "COMMITTED"},
	{"JOB_STATE_INITIAL", "INITIAL"},
	{"JOB_STATE_RUNNING", "RUNNING"},
	{"JOB_STATE_READY", "READY"},
	{"JOB_STATE_OFFLINE", "OFFLINE"},
	
	
	{"NO_JOBS",						"No Jobs"},
	{"UNSCHEDULE_CHECKED_JOBS",  "Unschedule Selected Jobs"},
	{"DELETE_CHECKED_JOBS", "Delete Selected Jobs"},
	{"SHOW_SCHEDULED_JOBS", "Show scheduled jobs"},
	{"SHOW_ALL_JOBS", "Show complete and incomplete jobs"},
	

	{"CHOOSE_ENDPOINT", "Choose Endpoint"},
	{"BEGIN_COLLECTION", "Begin Collection"},
	{"DISABLE", "Disable"},

	// Accounts
	{"MANAGE_USERS", "Manage Users"},
	{"MANAGE_ACCOUNTS", "Manage Accounts"},
	{"PASSWORD", "Password"},
	{"ADD_ACCOUNT", "Add Account"},
	{"MODIFY_CHECKED", "Modify Selected Accounts"},
	{"USER_ID", "User ID"},
	
	{"LOGCOLLECTION_ROLE", "Data Collection"},
	{"SUPER_ROLE", "System"},
	{"USER", "User"},
	{"ACCOUNTS_TABLE_NAME", "Accounts"},

	{"DELETE_ACCOUNT",  "Delete Accounts"},
	{"ROLES_ACCOUNT", "Modify Administrative Roles for Accounts"},
	// Account roles
	{"QOS_ROLE", "QoS"},
	{"QOS_VIEW_ROLE", "QoS(View)"},
	{"SI_ROLE", "SI"},
	{"SI_VIEW_ROLE", "SI(View)"},
	{"STIP_ROLE", "STIP"},
	{"STIR_ROLE", "STIR"},
	{"STI_VIEW_ROLE", "STI(View)"},
	{"WCM_MONITOR_ADMIN_ROLE", "WCM Monitor"},
	{"WCM_MANAGE_ADMIN_ROLE", "WCM Manage"},
	{"WCM_ROLE", "WCM(View)"},
	{"WSA_ROLE", "WSA"},
	{"WSA_VIEW_ROLE", "WSA(View)"},
	
	{"CHANGE_PASSWORD", "Change Password"},
	{"OLD_PASSWORD", "Old Password"},
	{"NEW_PASSWORD", "New Password"},
	{"CONFIRM", "Confirm"},
	{"CHANGE_PASSWORD_CONFIRMED",  "Change Password Confirmed"},
	{"CHANGE_PASSWORD_SUCCESS",  "Your password has been changed."},
	
	{"START", "Start"},
	{"STOP", "Stop"},
	{"START_SERVER", "Start Server"},
	{"STOP__SERVER", "Stop Server"},
	{"START_ADMIN_SERVER", "Start Administration Server"},
	{"STOP_ADMIN_SERVER", "Stop Administration Server"},
	
	// Schedule
	{"CHOOSEENDPOINT_TITLE", "Choose Endpoints"},
	{"SCHEDULE_TITLE", "Configure Schedule"},

	{"SCHEDULE_STARTNOW", "Start the job immediately"},
	{"SCHEDULE_STARTLATER", "Start the job later at"},
	{"SCHEDULE_RUNONCE", "Run job once"},
	{"SCHEDULE_RUNEVERY", "Run job every"},
	{"SCHEDULE_CONTINUOUSLY", "Continuously"},
	{"SCHEDULE_BETWEENHOURS", "Between hours of"},
	{"SCHEDULE_STARTTIME", "Start time"},
	{"SCHEDULE_ENDTIME", "End time"},
	{"SCHEDULE_NEVERTERMINATE", "Never terminate the job"},
	{"SCHEDULE_TERMINATE", "Terminate job at"},
	{"SCHEDULE_UPLOADFREQUENCY", "Upload Frequency"},
	
	{"YEAR", "Year"},
	{"MONTH", "Month"},
	{"DAY", "Day"},
	{"HOUR",  "Hour"},
	{"MINUTE", "Minute"},
	{"AM", "am"},
	{"PM","pm"},
	{"GMT","GMT"},
	{"MINUTES", "minutes"},
	{"SECONDS", "seconds"},
	{"HOURS","hours"},
	{"NONE", "None"},

	{"DAILY", "Daily"},
	{"WEEKLY", "Weekly"},
	{"MONTHLY", "Monthly"},
	
	{"SUNDAY", "Sunday"},
	{"MONDAY", "Monday"},
	{"TUESDAY", "Tuesday"},
	{"WEDNESDAY", "Wednesday"},
	{"THURSDAY", "Thursday"},
	{"FRIDAY", "Friday"},
	{"SATURDAY", "Saturday"},
	
	{"JANUARY", "January"},
	{"FEBRUARY", "February"},
	{"MARCH", "March"},
	{"APRIL", "April"},
	{"MAY", "May"},
	{"JUNE", "June"},
	{"JULY", "July"},
	{"AUGUST", "August"},
	{"SEPTEMBER", "September"},
	{"OCTOBER", "October"},
	{"NOVEMBER", "November"},
	{"DECEMBER", "December"},

	// Job name
	{"CHOOSETASKNAME_TITLE", "Job Name"},
	{"CHOOSETASKNAME_OVERWRITE", 	"A job with this name already exists.\\n\\nClick 'OK' to replace it\\nClick 'Cancel' to choose another name."},
	{"CHOOSETASKNAME_ASSIGNJOBNAME", "Assign Job Name"},
	{"CHOOSETASKNAME_NAME", "Name"},
	{"CHOOSETASKNAME_DESCRIPTION", "Description"},
	{"REPORT_TYPE", "Report Type"},
	{"NORMALIZATION", "Normalization"},
	{"NORMALIZATION_PERCENTAGE", "Normalization %"},

	{"SCHEDULE_JOB_SUMMARY_TITLE", "Schedule Job Summary"},
	{"JOB_SUCCESSFULLY_SCHEDULED", "Job was successfully scheduled."},
	{"EVENT_DRILLDOWN_TABLE", "Event Drill Down Table"},

	// Event configuration
	{"EVENTACTION_TABLE_NAME", "Configure Events"},
	{"EVENTACTION_ALL_TABLE_NAME", "Configure All Events"},
	{"EVENTACTION_WCM_TABLE_NAME", "Configure Web Component Manager Events"},
	{"EVENTACTION_SI_TABLE_NAME", "Configure Site Investigator Events"},
	{"EVENTACTION_CSWA_TABLE_NAME", "Configure Web Services Analyzer Events"},
	{"EVENTACTION_QOS_TABLE_NAME", "Configure Quality of Service Events"},
	{"EVENTACTION_STM_TABLE_NAME", "Configure Synthetic Transaction Investigator Events"},
	{"EVENTACTION_MGMTSERVER_TABLE_NAME", "Configure System Events"},

	{"EVENTACTION_TABLE_EVENT", "Event Type"},
	{"EVENTACTION_TABLE_ACTION", "Event Response"},
	{"EVENTACTION_TABLE_PRIORITY", "Event Severity"},
	
	{"SHOW_ALL_EVENT_TYPES", "Show associations for all entries in event type list"},
	{"SHOW_SELECTED_EVENT_TYPES", "Show only associations for entry selected in event type list"},
	{"EVENT_TYPE_LIST", "Event type list should contain system event types only"},


	{"SEVERITY_KEY", "Severity Key"},
	{"LOG_ACTION", "Log to Management Server Database"},
	{"TEC_ACTION", "Forward to TEC"},
	{"SNMP_ACTION", "SNMP Trap"},
	{"TESM_ACTION", "Forward to TESM"},


	{"APP_MANAGEJOBS",  "Manage Jobs"},		
	
	
	/* Web Services Analyzer Data Collection Job */
	{"APP_WSACREATEJOB", "Create Data Collection Job"},		
	{"APP_WSACREATEJOB_DESC", "Schedule a job to collect data to be analyzed"},
	{"APP_WSAEDITJOB", "Edit Data Collection Job"},
	{"APP_WSAEDITJOB_DESC", "Edit a job for collecting data to be analyzed"},

		{"APP_WSAMANAGEJOBS_DESC", "Manage WSA jobs"},
		{"APP_WSACONFIGUREEVENTS_DESC", "Associate event responses and priorities with WSA event types"},
		{"APP_WSAEVENTLOG_DESC", "View the log of WSA event instances"},
	{"WSA_JOB", "Data Collection Job"},			
	{"CREATEWSA_JOB", "Create Data Collection Job"},			
	{"EDITWSA_JOB", "Edit Data Collection Job"},			
	{"WSA_CONFIGUREPARAMETERS", "Configure Web Services Analyzer Parameters"},			
	{"WSA_SERVERHOSTNAME", "Server Host Name (Web Site)"},			
	{"WSA_SERVERIP", "Server IP Address"},			
	{"WSA_SERVERHARDWAREPLATFORM", "Server Hardware Platform"},			
	{"WSA_SERVEROS", "Server Operating System"},			
	{"WSA_WEBSERVERSOFTWARE", "Web Server Software"},			
	{"WSA_LOGICALSERVERCLUSTER", "Logical Server Cluster"},			
	{"WSA_SERVERCLUSTERDOMAIN", "Server Cluster Domain Name"},			
	{"WSA_LOGFILEURI", "Log File URL"},			
	{"WSA_LOGFILEDESC", "Log File Descriptor"},			
	{"WSA_USERNAME_PASSWORD", "User name and Password required when connecting to a secure server."},			
	{"WSA_LOCALE", "Locale"},			


	/* Server operating systems */
	{"Solaris", "Solaris"},
	{"Windows NT", "Windows NT"},
	{"Windows 2000", "Windows 2000"},
	{"AIX", "AIX"},

	/* Web server software */
	{"NES 3.6.2", "NES 3.6.2"},
	{"IIS 4.0", "IIS 4.0"},
	{"IIS 5.0", "IIS 5.0"},
	{"iPlanet 4.0", "iPlanet 4.0"},
	{"Apache 1.2x", "Apache 1.2x"},
	{"Apache 1.3x", "Apache 1.3x"},

	/* Log file formats */
	{"NCSA Combined Log File Format", "NCSA Combined Log File Format"},
	{"Microsoft IIS Extended Log File Format", "Microsoft IIS Extended Log File Format"},

	/* Authentication */
	{"PROXY_AUTH", "Proxy Authentication"},

	/* Realms */
	{"REALMS_IGNORED", "Realm Names Ignored"},


	/* Site Investigators Data Collection Job */
	{"APP_SICREATEJOB", "Create Investigation"},
	{"APP_SICREATEJOB_DESC", "Schedule site investigation"},
	{"APP_SIEDITJOB", "Edit Investigation"},
	{"APP_SIEDITJOB_DESC", "Edit site investigation"},

		{"APP_SIMANAGEJOBS_DESC", "Manage site investigations"},
		{"APP_SICONFIGUREEVENTS_DESC", "Associate event responses and priorities with SI event types"},
		{"APP_SIEVENTLOG_DESC", "View the log of SI event instances"},

	{"APP_SIREPORT", "View Real Time SI Report"},
	{"APP_SIREPORT_LONG", "View Site Investigation Report"},
	{"APP_SIREPORT_DESC", "View real time graph showing current site investigation"},



	{"SI_JOB", "Investigation Job"},
	{"CREATESI_JOB", "Create Investigation"},
	{"EDITSI_JOB", "Edit Investigation"},
	{"SI_CONFIGUREPARAMETERS", "Configure Site Investigator Parameters"},
	{"SI_ROOTURL", "Root URL"},
	{"SI_NODEDEPTH", "Node Depth"},
	{"SI_NUMNODES", "Number of Nodes"},
	{"SI_EXCEPTIONSONLY", "Report Exceptions Only"},
	{"SI_REALMS",  "Realms"},
	{"SI_REALMNAME", "Realm Name"},
	{"SI_DOMAINALIASES", "Domain Aliases"},
	{"SI_CONFIGURECONSTRAINTS", "Configure Site Investigator Constraints"},
	{"SI_PAGESSIZERANGE", "Page Size Range"},
	{"SI_MINPAGESIZE", "Minimum page size"},
	{"SI_MAXPAGESIZE", "Maximum page size"},
	{"SI_DESIREDCONTENT", "Desired Content"},
	{"SI_UNDESIREDCONTENT", "Undesired Content"},
	{"SI_RESPONSECODES", "HTTP Response Codes"},

	
	{"APP_QOSCREATEJOB", "Create QoS Job"},
	{"APP_QOSCREATEJOB_LONG", "Create Quality of Service Job"},
	{"APP_QOSCREATEJOB_DESC", "Schedule quality of service"},
	{"APP_QOSEDITJOB", "Edit QoS Job"},
	{"APP_QOSEDITJOB_LONG", "Edit Quality of Service Job"},
	{"APP_QOSEDITJOB_DESC", "Edit quality of service Job"},

		{"APP_QOSMANAGEJOBS_DESC", "Manage Quality of Service jobs"},
		{"APP_QOSCONFIGUREEVENTS_DESC", "Associate event responses and priorities with QoS event types"},
		{"APP_QOSEVENTLOG_DESC", "View the log of QoS event instances"},
		
	{"APP_QOSREPORT", "View Real Time QoS Report"},
	{"APP_QOSREPORT_LONG", "View Quality of Service Report"},
	{"APP_QOSREPORT_DESC", "View real time graph showing current quality of service"},
	{"QOS_JOB", "Quality of Service Job"},
	{"CREATEQOS_JOB", "Create Quality of Service Job"},
	{"EDITQOS_JOB", "Edit Quality of Service Job"},
	{"QOS_CONFIGUREPARAMETERS", "Configure Quality of Service Parameters"},
	{"QOS_ALLREQUESTS", "Consider all requests"},
	{"QOS_REQUESTINTERVAL", "Request Interval"},
	{"QOS_MATCHALL", "Match ALL of the following conditions (AND)"},
	{"QOS_MATCHONE", "Match ONE of the following conditions (OR)"},
	{"QOS_ALLPAGESPARENTDIR", "All pages whose parent directory is"},
	{"QOS_ALLREQUESTSFROMIP", "All requests from IP address"},
	{"QOS_ALLPAGESURI", "All pages with URI"},
	{"QOS_CONFIGURECONSTRAINTS", "Configure Quality of Service Constraints"},
	{"QOS_CONSTRAINTS", "Quality of Service Constraints"},
	{"QOS_PAGEDISPLAYTIME", "Page Display Time"},
	{"QOS_PAGEDISPLAYTIMEEXCEEDS", "If the page display time exceeds"},
	{"QOS_SIGNALEVENTS", "signal events with severity"},
	{"QOS_SERVICETIME", "Back-end Service Time"},
	{"QOS_SERVICETIMEEXCEEDS", "If the back-end service time exceeds"},	
	{"QOS_ROUNDTRIPTIME", "User Experience Time"},	
	{"QOS_ROUNDTRIPTIMEEXCEEDS", "If the user experience time exceeds"},
	{"QOS_UPPERTHRESHHOLD", "Upper Threshold (in seconds)"},
	{"QOS_CONSTRAINTTYPE", "Constraint Type"},
	{"SERVICE_TIME_ONLY", "Service time only"},
	{"NOT_USED_FOR_ST_ONLY", "Not Used (Service Time Only)"},
	{"RT_CHOOSEENDPOINTANDJOB","Choose Endpoint and Job"},
	{"RT_ENDPOINTS","Endpoints"},
	{"RT_CURRENTRUNNNINGJOBS","Currently Running Jobs"},
	{"RT_VIEWGRAPH","View Graph"},
	
	/* Synthetic Transaction Investigator Recorder parameters */
	
	{"CONFIGURE_ATTRIBUTES_NO_TRANSACTION_MESSAGE", "Please populate a transaction first"}, 
	{"CONFIGURE_ATTRIBUTES", "Configure Attributes"},
	{"RECORD_SEPARATOR", "Record Separator"},
	{"GROUP_SEPARATOR", "Group Separator"},
	{"ASSIGN_TRANS_NAME", "Assign Transaction Name"},
	{"NAME_AVAILABLE", "Name available when scheduling playback job"},


	{"APP_STIRCREATEJOB", "Record Transaction"},
	{"APP_STIRDOWNLOADRECORDER", "Download Transaction Recorder"},
	{"APP_STIRDOWNLOADRECORDER_DESC", "Download and install recorder to create transaction"},
	{"APP_STIRCREATEJOB_DESC", "Record a transaction to be played back"},

	
	{"APP_STIREDITJOB", "Edit Transaction"},	
	{"APP_STIREDITJOB_DESC", "Edit a previously recorded transaction"},
	
	{"APP_STIRDELETEJOB", "Delete Transaction"},
	{"APP_STIRDELETEJOB_DESC", "Delete a previously recorded transaction"},

		{"APP_STIPCREATEJOB", "Create Transaction Playback"},
		{"APP_STIPCREATEJOB_DESC", "Play back a previously recorded transaction"},
		{"APP_STIPEDITJOB", "Edit Transaction Playback"},		
		{"APP_STIPEDITJOB_DESC", "Edit Transaction Playback"},
		{"APP_STIMANAGEJOBS_DESC", "Manage STI jobs"},
		{"APP_STICONFIGUREEVENTS_DESC", "Associate event responses and priorities with STI event types"},
		{"APP_STIEVENTLOG_DESC", "View the log of STI event instances"},
		
	{"APP_STIVIEWGRAPH", "View Real Time STI Report"},
	{"APP_STIVIEWGRAPH_LONG", "View Synthetic Transaction Report"},
	{"APP_STIVIEWGRAPH_DESC", "View real time graph showing current synthetic transaction"},

	{"STIP_JOB", "Transaction Playback Job"},
		{"CREATESTIP_JOB", "Create Transaction Playback"},
		{"EDITSTIP_JOB", "Edit Transaction Playback"},
		{"STIP_CONFIGUREPARAMETERS", "Choose Recorded Transaction"},
		{"STIP_CONTENT", "Content"},
		{"STIP_CONFIGURECONSTRAINTS", "Configure Synthetic Transaction Investigator Constraints"},
		{"STIP_GLOBALRTT", "Global Round Trip Time"},
		{"STIP_GLOBALST", "Global Service Time"},
		{"STIP_SELECTGLOBALSEVS", "Select Global Event Severities"},	
		{"STIP_RTTIME", "Round Trip Time"},
		{"STIP_STIME", "Service Time"},
		{"STIP_HTTPRESPONSECODES", "HTTP Response Code"},
		{"STIP_DESIREDCONTENTNOTFOUND", "Desired Content Not Found"},
		{"STIP_UNDESIREDCONTENTFOUND", "Undesired Content Found"},
		{"STIP_URL", "URL"},
		{"STIP_CONFIGURERECORDEDTRANS", "Configure Recorded Transaction"},
		{"STIP_TRANSACTION", "Transaction"},
		{"STIP_NOPARAMETERS", "Constraints cannot be configured until Parameters have been chosen.  Please go to the Parameters page and choose a recorded transaction."},

		{"STIR_JOB", "STIR Transaction"},
		{"STIR_DELETE", "Delete STIR Transaction"},
		{"STIR_DELETECHOOSE", "Choose transaction to delete"},
		{"STIR_EDIT", "Edit STIR Transaction"},
		{"STIR_EDITCHOOSE", "Choose transaction to edit"},

		{"STIR_DOWNLOAD_INST", "Download Instructions"},
		{"STIR_DOWNLOAD_INST_STEP1", "1.  Click the \"setup_sti_recorder.exe\" download link above."},
		{"STIR_DOWNLOAD_INST_NOTE1", "Note: The Synthetic Transaction Investigator Recorder is a Windows only application."},
		{"STIR_DOWNLOAD_INST_STEP2", "2.  From the file download box, save the file named \"setup_sti_recorder.exe\" to your hard drive."},
		{"STIR_DOWNLOAD_INST_STEP3", "3.  When download is complete, locate \"setup_sti_recorder.exe\" on your hard drive and double-click the file to begin installation."},
		{"STIR_DOWNLOAD_INST_STEP4", "4.  Follow the installation instructions."},
		{"STIR_DOWNLOAD_INST_STEP5", "5.  Once installed, the Synthetic Transaction Investigator Recorder can be started from the 'Start' menu: Start->Programs->Tivoli->Recorder."},

		{"EDIT_TRANSACTION_CANCELED", "Edit canceled"},
		{"EDIT_TRANSACTION_SAVED", "Transaction Saved"},
		{"TRANSACTION_STEPS", "Transaction Steps"},
		{"SILENT", "Silent"},

	{"TIMEZONE", "Current Time Zone"},
	{"NEWTIMEZONE", "Select New Time Zone"},
	{"SETASDEFAULT", "Set as Default **"},
	{"SETASDEFAULTNOTE", "** This time zone will only apply to the event log views, the endpoints view, and the reports.  GMT is applied to all other settings."},
	{"GMTMINUS12", "GMT-12:00"},
	{"GMTMINUS11", "GMT-11:00"},
	{"GMTMINUS10", "GMT-10:00 (Hawaii Standard Time)"},
	{"GMTMINUS09_30", "GMT-09:30"},
	{"GMTMINUS09", "GMT-09:00 (Alaska Standard Time)"},
	{"GMTMINUS08_30", "GMT-08:30"},
	{"GMTMINUS08", "GMT-08:00 (Pacific Standard Time)"},
	{"GMTMINUS07", "GMT-07:00 (Mountain Standard Time)"}, 
	{"GMTMINUS06", "GMT-06:00 (Central Standard Time)"}, 
	{"GMTMINUS05", "GMT-05:00 (Eastern Standard Time)"}, 
	{"GMTMINUS04", "GMT-04:00 (Atlantic Standard Time)"}, 
	{"GMTMINUS03_30", "GMT-03:30 (Newfoundland Standard Time)"}, 
	{"GMTMINUS03", "GMT-03:00 (Brazilia and Buenos Aires, Georgetown)"}, 
	{"GMTMINUS02", "GMT-02:00"}, 
	{"GMTMINUS01", "GMT-01:00"}, 
	{"GMT_BASE", "GMT (Greenwich Mean Time)"}, 
	{"GMTPLUS01", "GMT+01:00 (Central European Standard Time)"}, 
	{"GMTPLUS02", "GMT+02:00 (Eastern European Standard Time)"}, 
	{"GMTPLUS03", "GMT+03:00"}, 
	{"GMTPLUS03_30", "GMT+03:30"}, 
	{"GMTPLUS04", "GMT+04:00"}, 
	{"GMTPLUS04_30", "GMT+04:30 (Kabul)"}, 
	{"GMTPLUS05", "GMT+05:00"}, 
	{"GMTPLUS05_30", "GMT+05:30"}, 
	{"GMTPLUS05_45", "GMT+05:45 (Kathmandu)"}, 
	{"GMTPLUS06", "GMT+06:00"}, 
	{"GMTPLUS06_30", "GMT+06:30"}, 
	{"GMTPLUS07", "GMT+07:00"}, 
	{"GMTPLUS08", "GMT+08:00 (China Standard Time)"}, 
	{"GMTPLUS09", "GMT+09:00 (Japan Standard Time)"}, 
	{"GMTPLUS09_30", "GMT+09:30"}, 
	{"GMTPLUS10", "GMT+10:00"}, 
	{"GMTPLUS10_30", "GMT+10:30"}, 
	{"GMTPLUS11", "GMT+11:00"}, 
	{"GMTPLUS11_30", "GMT+11:30"}, 
	{"GMTPLUS12", "GMT+12:00"}, 
	{"GMTPLUS12_45", "GMT+12:45"}, 
	{"GMTPLUS13", "GMT+13:00"}, 
	{"GMTPLUS14", "GMT+14:00"}, 
	
	{"APP_TIMEZONE", "Change Time Zone"},
	{"APP_TIMEZONE_DESC", "Change default time zone for the current user"},

	{"APP_MANAGEAPPDATA", "Manage Application Data"},
	{"APP_MANAGEAPPDATA_DESC", "Delete application statistical data"},
	{"MANAGE_APPLICATION_DATA", "Manage Application Data"},
	{"QOS", "Quality Of Service "},
	{"STI", "Synthetic Transaction Investigator"},
	{"SI", "Site Investigator"},
	{"WCM_REALTIME", "WCM Real Time Report"},
	{"WCM_HISTORICAL", "WCM Historical Report"},
	{"DBPURGESUCCESS", "Selected application data was purged from the database"},
	{"DBPURGESUCCESS_TITLE", "Manage Application Data Summary"},

	};
}
