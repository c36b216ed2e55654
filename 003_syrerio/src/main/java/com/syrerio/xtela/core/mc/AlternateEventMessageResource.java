/*
 * Defines a fixed vocabulary of event-type names and component display names as public string
 * constants on a resource-bundle class whose own key/value table is empty. Callers use the
 * constants directly, for example as event or alarm identifiers, rather than looking them up
 * through the bundle. Most event names come as a Violation constant followed by a Recovery
 * constant for the same measured attribute, grouped by a name prefix in both the constant (TPM,
 * QOS, SI, EP_, WS_AP_, WS_IIS_, WAS_WS_) and the value. The class holds no mutable state and
 * needs no call order; its only method returns the empty table to the base bundle machinery.
 */
package com.syrerio.xtela.core.mc;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup behaviour from ListResourceBundle, which builds its key map from
 * getContents. None of the constants below are keys in that map, so getString or getObject on this
 * bundle finds nothing locally and goes to a parent bundle if one is set; otherwise the base class
 * throws MissingResourceException. Every field is a compile-time constant, so its value is inlined
 * into callers when they compile, and changing a string here takes effect only after those callers
 * are recompiled.
 */
public class AlternateEventMessageResource extends ListResourceBundle {





	// Multiple Component names
	public static final String TWSM_QOS = "Quality of Service";
	/**
	 * The component names are plain phrases with spaces. The event names further down are single
	 * hyphen-joined tokens, so code that splits or matches event names on hyphens should not be
	 * applied to these.
	 */
	public static final String TWCM_REP = "Reports";
	public static final String TWSA_WA = "Web Services Analyzer";
	public static final String TWSM_SI = "Site Investigator";
	public static final String TWCM = "Web Component Manager";
	public static final String TWSM_TPM = "Synthetic Transaction Investigator";
	public static final String TWSM_MGMTSERVER = "Internet Management Server";
	/**
	 * Starts the general event names. Each value is a hyphen-joined token. Each constant maps to a
	 * distinct string, so two names never share a value and equality tests on the strings tell
	 * every event apart.
	 */
	public static final String ENDPOINT_UNINSTALLED = "Endpoint-Uninstalled";
	public static final String HEARTBEATMISSING = "Heartbeat-Missing";
	public static final String AUTHORIZATIONFAILURE = "Authorization-Failure";
	/**
	 * The authorization-service outcome is a two-value pair that differs only in its last word,
	 * Success or Failure.
	 */
	public static final String AUTHSERVICESUCCESS =
			"Authorization-Service-Success";
	public static final String AUTHSERVICEFAILURE =
			"Authorization-Service-Failure";
	
	/**
	 * Each of these values ends in "-Service-Failed" after a different leading token. A suffix
	 * match on that text selects this whole family, together with TESMSERVICEFAILED further down.
	 */
	public static final String SERVERAUTHFAILED =
			"Server-Authentication-Failed";
	public static final String MAILSERVICEFAILED =
			"Mail-Service-Failed";
	public static final String SNMPSERVICEFAILED =
			"SNMP-Service-Failed";
	public static final String TECSERVICEFAILED =
			"TEC-Service-Failed";
	public static final String EXECSERVICEFAILED =
			"EXEC-Service-Failed";
		/**
		 * The value reads "Endpoint-Installed", not the constant name's wording. Callers must
		 * compare against the constant, not a string built from its name.
		 */
		public static final String ENDPOINT_INSTALLATION = "Endpoint-Installed";
	
			
	
	/**
	 * Three separate outcomes share the EXEC prefix: status failure here, plain failure next, and
	 * EXEC_COMPLETE below. A prefix test on "EXEC-" matches all three, and also EXECSERVICEFAILED
	 * above.
	 */
	public static final String EXECSTATUSFAILED =
		"EXEC-Status-Failed";
	public static final String EXECFAILED =
			"EXEC-Failed";
	/**
	 * Stands apart from ENDPOINT_UNINSTALLED and ENDPOINT_INSTALLATION, whose values begin
	 * "Endpoint-". This value begins "Unknown-", so a prefix test on "Endpoint-" does not catch
	 * it.
	 */
	public static final String UNKNOWN_ENDPOINT = "Unknown-Endpoint";	
			
	
	/**
	 * A single event with no paired recovery or success constant in this class.
	 */
	public static final String TECEVENTLOSTDATA =
					"TEC-Event-Lost-Data";
	/**
	 * The success counterpart to the EXEC failure names above. It is joined by an underscore in
	 * the constant name but by a hyphen in its value.
	 */
	public static final String EXEC_COMPLETE = "EXEC-Complete";		

	/**
	 * A catch-all event name. Nothing in this class ties it to a component prefix.
	 */
	public static final String GENERIC_EVENT = "Generic-Event";
			
	/**
	 * Belongs to the "-Service-Failed" family defined earlier in the file.
	 */
	public static final String TESMSERVICEFAILED =
					"TESM-Service-Failed";

	/**
	 * A single event with no recovery counterpart in this class.
	 */
	public static final String EVENT_SUBSYSTEM_EXCEPTION = "Event-Subsystem-Exception";

    //Auto -Software Update Analyzer Events 
	
	public static final String AUTOUPDATE_STARTED = "Auto-Update-Started";
	/**
	 * Together with AUTOUPDATE_STARTED just above, these form a start/complete/failed trio. Only
	 * one of complete or failed would be expected to close a given start.
	 */
	public static final String AUTOUPDATE_COMPLETE = "Auto-Update-Complete";
	public static final String AUTOUPDATE_FAILED = "Auto-Update-Failed";
	/**
	 * Pairs with HEARTBEATMISSING near the top by the shared "Heartbeat-" prefix, even though it
	 * is declared in this group.
	 */
	public static final String HEARTBEATRECOVERY = "Heartbeat-Recovery";
	
    // TWSM TPM Test Task Events
	
	public static final String TPMTASKEVENT = "STI-Task-Event";

	/**
	 * From here each measured attribute has a Violation constant followed by a Recovery constant
	 * whose values differ only in the last token. For example, TPMRTTVIOLATION is
	 * "STI-Round-Trip-Time-Violation" and TPMRTTRECOVERY is "STI-Round-Trip-Time-Recovery".
	 * Dropping the final token of either gives the same key, "STI-Round-Trip-Time".
	 */
	public static final String TPMRTTVIOLATION =
			"STI-Round-Trip-Time-Violation";
	public static final String TPMRTTRECOVERY =
			"STI-Round-Trip-Time-Recovery";
	public static final String TPMSTVIOLATION = 
			"STI-Service-Time-Violation";

	public static final String TPMSTRECOVERY =
	    		"STI-Service-Time-Recovery";
	public static final String TPMRCVIOLATION =
			"STI-Return-Code-Violation";
	public static final String TPMRCRECOVERY =
			"STI-Return-Code-Recovery";
	/**
	 * SSV and SSA are separate pairs. The SSA values insert "-Affirmation" before the last token,
	 * so a prefix test on "STI-Search-String-" matches all four.
	 */
	public static final String TPMSSVVIOLATION =
			"STI-Search-String-Violation";
	public static final String TPMSSVRECOVERY =
			"STI-Search-String-Recovery";
	public static final String TPMSSAVIOLATION =
			"STI-Search-String-Affirmation-Violation";
	public static final String TPMSSARECOVERY =
			"STI-Search-String-Affirmation-Recovery";
	/**
	 * The URL pair closes the STI group. Every value in the group starts with "STI-", while the
	 * constant names start with TPM.
	 */
	public static final String TPMURLVIOLATION =
			"STI-URL-Violation";
	public static final String TPMURLRECOVERY =
			"STI-URL-Recovery";

	
	// Quality of Service Events : QOS Alarms
	public static final String QOSTASKEVENT = "QOS-Task-Event";

	/**
	 * Uses the same Violation/Recovery pairing as the STI group, with values prefixed "QOS-".
	 * Round-trip time and service time appear in both groups, so the prefix is what tells them
	 * apart.
	 */
	public static final String QOSRTTVIOLATION =
			"QOS-Round-Trip-Time-Violation";
	public static final String QOSRTTRECOVERY =
			"QOS-Round-Trip-Time-Recovery";
	public static final String QOSSTVIOLATION =
			"QOS-Service-Time-Violation";
	public static final String QOSSTRECOVERY =
			"QOS-Service-Time-Recovery";
	/**
	 * Page display time appears only in the QOS group.
	 */
	public static final String QOSPDTVIOLATION =
			"QOS-Page-Display-Time-Violation";
	public static final String QOSPDTRECOVERY =
			"QOS-Page-Display-Time-Recovery";

	
	// Site Investigator Events
	public static final String SITASKEVENT = "SI-Task-Event";
	/**
	 * The SI group declares only Violation names and has no Recovery constants. A caller that
	 * looks for a recovery by swapping the final token would build a string that matches no
	 * constant here.
	 */
	public static final String SIAPSVIOLATION =
			"SI-Aggregate-Page-Size-Violation";
	public static final String SIRCVIOLATION =
			"SI-Return-Code-Violation";
	public static final String SISSVVIOLATION =
			"SI-Search-String-Violation";
	public static final String SISSAVIOLATION =
			"SI-Search-String-Affirmation-Violation";

	// Web Services Analyzer
	public static final String CSWATASKEVENT = "WSA-Task-Event";

	
	// Web Component Manager Monitoring Task Events
	public static final String WCMTASKEVENT = "WCM-Task-Event";
	
	// WCM Endpoint File/Directory 
	public static final String EP_FMES_EXIST = "WCM-Endpoint-File-Exists-Violation";
	/**
	 * File-exists and file-does-not-exist each have their own violation/recovery pair. The
	 * recovery constant name is its violation constant name plus _RECOVERY.
	 */
	public static final String EP_FMES_EXIST_RECOVERY = "WCM-Endpoint-File-Exists-Recovery";
	public static final String EP_FMES_NOT_EXIST = "WCM-Endpoint-File-Does-Not-Exist-Violation";
	public static final String EP_FMES_NOT_EXIST_RECOVERY = "WCM-Endpoint-File-Does-Not-Exist-Recovery";
	/**
	 * A single change event with no recovery counterpart.
	 */
	public static final String EP_FC_STATUS_CHANGED = "WCM-Endpoint-File-Changed";
	/**
	 * From here until the service-status pairs, the constant names end in _UPPERVIOLATION and
	 * _RECOVERY, and the values end in "-Upper-Threshold-Violation" and
	 * "-Upper-Threshold-Recovery". The first one, EP_FS, is file size.
	 */
	public static final String EP_FS_UPPERVIOLATION =
			"WCM-Endpoint-File-Size-Upper-Threshold-Violation";
	public static final String EP_FS_RECOVERY =
			"WCM-Endpoint-File-Size-Upper-Threshold-Recovery";
	public static final String EP_PMU_UPPERVIOLATION =
			"WCM-Endpoint-Percent-Memory-Used-Upper-Threshold-Violation";
	public static final String EP_PMU_RECOVERY =
			"WCM-Endpoint-Percent-Memory-Used-Upper-Threshold-Recovery";
	public static final String EP_NTHR_UPPERVIOLATION =
			"WCM-Endpoint-Threads-Per-Processr-Upper-Threshold-Violation";
	public static final String EP_NTHR_RECOVERY =
			"WCM-Endpoint-Threads-Per-Processr-Upper-Threshold-Recovery";
	public static final String EP_PPCPU_UPPERVIOLATION =
			"WCM-Endpoint-Process-Percent-CPU-Upper-Threshold-Violation";
	public static final String EP_PPCPU_RECOVERY =
			"WCM-Endpoint-Process-Percent-CPU-Upper-Threshold-Recovery";
	public static final String EP_PPM_UPPERVIOLATION =
			"WCM-Endpoint-Process-Percent-Memory-Upper-Threshold-Violation";
	public static final String EP_PPM_RECOVERY =
			"WCM-Endpoint-Process-Percent-Memory-Upper-Threshold-Recovery";
	public static final String EP_SCPU_UPPERVIOLATION =
			"WCM-Endpoint-System-Percent-CPU-Upper-Threshold-Violation";
	public static final String EP_SCPU_RECOVERY =
			"WCM-Endpoint-System-Percent-CPU-Upper-Threshold-Recovery";
	public static final String EP_UCPU_UPPERVIOLATION =
			"WCM-Endpoint-User-Percent-CPU-Upper-Threshold-Violation";
	public static final String EP_UCPU_RECOVERY =
			"WCM-Endpoint-User-Percent-CPU-Upper-Threshold-Recovery";
	public static final String EP_TCPU_UPPERVIOLATION =
			"WCM-Endpoint-Total-Percent-CPU-Upper-Threshold-Violation";
	public static final String EP_TCPU_RECOVERY =
			"WCM-Endpoint-Total-Percent-CPU-Upper-Threshold-Recovery";
	/**
	 * A single generated event. It is neither a violation nor a recovery.
	 */
	public static final String EP_EL_WINEVENT_GENERATED =
			"WCM-Endpoint-Win-Event-Generated";
	// Endpoint services Start Stop status
	public static final String EP_SS_NOT_RUNNING =
			"WCM-Endpoint-Service-Not-Running-Violation";
	/**
	 * Running and not running are two independent violation/recovery pairs. Each recovery value
	 * repeats its own violation's middle text.
	 */
	public static final String EP_SS_NOT_RUNNING_RECOVERY =
			"WCM-Endpoint-Service-Not-Running-Recovery";
	public static final String EP_SS_RUNNING =
			"WCM-Endpoint-Service-Running-Violation";
	public static final String EP_SS_RUNNING_RECOVERY =
			"WCM-Endpoint-Service-Running-Recovery";

	/**
	 * These file-system pairs keep the _UPPERVIOLATION constant name, but their values drop
	 * "Upper-Threshold" and end in plain "-Violation".
	 */
	public static final String EP_PFSU_UPPERVIOLATION =
		"WCM-Endpoint-Percent-File-System-Used-Violation";
	public static final String EP_PFSU_RECOVERY =
		"WCM-Endpoint-Percent-File-System-Used-Recovery";
	public static final String EP_MFSU_UPPERVIOLATION =
		"WCM-Endpoint-File-System-KB-Used-Violation";
	public static final String EP_MFSU_RECOVERY =
		"WCM-Endpoint-File-System-KB-Used-Recovery";
	/**
	 * The inode pairs use _LOWERVIOLATION in the constant name, while the value ends only in
	 * "-Violation". The threshold direction is therefore visible in the Java name but not in the
	 * string.
	 */
	public static final String EP_IFSF_LOWERVIOLATION =
		"WCM-Endpoint-FS-Inodes-Free-Violation";
	public static final String EP_IFSF_RECOVERY =
		"WCM-Endpoint-FS-Inodes-Free-Recovery";
	public static final String EP_PIFSF_LOWERVIOLATION =
		"WCM-Endpoint-Percent-FS-Inodes-Free-Violation";
	public static final String EP_PIFSF_RECOVERY =
		"WCM-Endpoint-Percent-FS-Inodes-Free-Recovery";

	/**
	 * The disk-usage pairs follow the same shortened value format as the file-system pairs above.
	 */
	public static final String EP_PDU_UPPERVIOLATION =
		"WCM-Endpoint-Percent-Disk-Used-Violation";
	public static final String EP_PDU_RECOVERY =
		"WCM-Endpoint-Percent-Disk-Used-Recovery";
	public static final String EP_KDU_UPPERVIOLATION =
		"WCM-Endpoint-KB-Disk-Used-Violation";
	public static final String EP_KDU_RECOVERY =
		"WCM-Endpoint-KB-Disk-Used-Recovery";


	
	// Web Server WCM Alarms.
	//
	// Apache Web server WCM Alarms
	public static final String WS_AP_WSA_NOT_AVAILABLE =
			"WCM-Apache-Web-Server-Not-Available-Violation";
	/**
	 * The available recovery pairs with the not-available violation just above. Its value says
	 * "Is-Available-Recovery", so the middle text differs from the violation's "Not-Available".
	 */
	public static final String WS_AP_WSA_AVAILABLE =
			"WCM-Apache-Web-Server-Is-Available-Recovery";
	/**
	 * Rate pairs for the WS_AP_ group. Values carry no "Upper-Threshold" text even though the
	 * constant names say UPPERVIOLATION.
	 */
	public static final String WS_AP_RPS_UPPERVIOLATION =
			"WCM-Apache-Request-Per-Second-Violation";
	public static final String WS_AP_RPS_RECOVERY =
			"WCM-Apache-Request-Per-Second-Recovery";
	public static final String WS_AP_KBS_UPPERVIOLATION =
			"WCM-Apache-KB-Transferred-Per-Second-Violation";
	public static final String WS_AP_KBS_RECOVERY =
			"WCM-Apache-KB-Transferred-Per-Second-Recovery";
	// IIS Web server WCM Alarms
	public static final String WS_IIS_WSA_NOT_AVAILABLE =
			"WCM-IIS-Web-Server-Not-Available-Violation";
	/**
	 * Uses the same availability pattern as the WS_AP_ group: "Not-Available-Violation" paired
	 * with "Is-Available-Recovery".
	 */
	public static final String WS_IIS_WSA_AVAILABLE =
			"WCM-IIS-Web-Server-Is-Available-Recovery";
	/**
	 * Each remaining WS_IIS_ attribute is an _UPPERVIOLATION/_RECOVERY pair whose values differ
	 * only in the final token.
	 */
	public static final String WS_IIS_PCH_UPPERVIOLATION =
			"WCM-IIS-Percent-Cache-Hits-Violation";
	public static final String WS_IIS_PCH_RECOVERY =
			"WCM-IIS-Percent-Cache-Hits-Recovery";
	public static final String WS_IIS_RPS_UPPERVIOLATION =
			"WCM-IIS-Requests-Per-Second-Violation";
	public static final String WS_IIS_RPS_RECOVERY =
			"WCM-IIS-Requests-Per-Second-Recovery";
	public static final String WS_IIS_KBSS_UPPERVIOLATION =
			"WCM-IIS-Server-KB-Sent-Per-Second-Violation";
	public static final String WS_IIS_KBSS_RECOVERY =
			"WCM-IIS-Server-KB-Sent-Per-Second-Recovery";
	public static final String WS_IIS_KBRS_UPPERVIOLATION =
			"WCM-IIS-Server-KB-Received-Per-Second-Violation";
	public static final String WS_IIS_KBRS_RECOVERY =
			"WCM-IIS-Server-KB-Received-Per-Second-Recovery";
	public static final String WS_IIS_CAC_UPPERVIOLATION =
			"WCM-IIS-Current-Annonymous-Connections-Violation";
	public static final String WS_IIS_CAC_RECOVERY =
			"WCM-IIS-Current-Annonymous-Connections-Recovery";
	public static final String WS_IIS_EPS_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Errors-Per-Second-Violation";
	public static final String WS_IIS_EPS_RECOVERY =
			"WCM-IIS-Web-Server-Errors-Per-Second-Recovery";
	public static final String WS_IIS_MA_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Memory-Allocated-Violation";
	public static final String WS_IIS_MA_RECOVERY =
			"WCM-IIS-Web-Server-Memory-Allocated-Recovery";
	public static final String WS_IIS_RET_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Request-Execution-Time-Violation";
	public static final String WS_IIS_RET_RECOVERY =
			"WCM-IIS-Web-Server-Request-Execution-Time-Recovery";
	public static final String WS_IIS_RWT_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Request-Wait-Time-Violation";
	public static final String WS_IIS_RWT_RECOVERY =
			"WCM-IIS-Web-Server-Request-Wait-Time-Recovery";
	public static final String WS_IIS_RE_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Requests-Executing-Violation";
	public static final String WS_IIS_RE_RECOVERY =
			"WCM-IIS-Web-Server-Requests-Executing-Recovery";
	public static final String WS_IIS_RQ_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Requests-Queued-Violation";
	public static final String WS_IIS_RQ_RECOVERY =
			"WCM-IIS-Web-Server-Requests-Queued-Recovery";
	public static final String WS_IIS_CS_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Current-Server-Sessions-Count-Violation";
	public static final String WS_IIS_CS_RECOVERY =
			"WCM-IIS-Web-Server-Current-Server-Sessions-Count-Recovery";
	public static final String WS_IIS_TP_UPPERVIOLATION =
			"WCM-IIS-Web-Server-Transactions-Pending-Violation";
	public static final String WS_IIS_TP_RECOVERY =
			"WCM-IIS-Web-Server-Transactions-Pending-Recovery";
	/**
	 * Closes the WS_IIS_ group. From the rate pairs onward, every value starts with "WCM-IIS-".
	 */
	public static final String WS_IIS_TPS_UPPERVIOLATION =
	    	"WCM-IIS-Web-Server-Transactions-Per-Second-Violation";
	public static final String WS_IIS_TPS_RECOVERY =
	    		"WCM-IIS-Web-Server-Transactions-Per-Second-Recovery";

	// WAS WCM Alarms
	// The names follow the format
	//"WCM-"+<CMNS>+"-"+<AttributeName>+"-"+"Violation" for Violation
	// and "WCM-"+<CMNS>+"-"+<AttributeName>+"-"+"Recovery" for Recovery.
	
	public static final String WAS_WS_ADSS_NOT_AVAILABLE =
			"WCM-WAS-Admin-Server-Not-Available-Violation";
	/**
	 * Availability here has two crossed pairs. NOT_AVAILABLE's recovery value reads
	 * "Is-Available-Recovery", and AVAILABLE's recovery value reads "Not-Available-Recovery". A
	 * text search for "Not-Available" therefore matches one violation and the other pair's
	 * recovery, so compare whole constants instead.
	 */
	public static final String WAS_WS_ADSS_NOT_AVAILABLE_RECOVERY =
			"WCM-WAS-Admin-Server-Is-Available-Recovery";
	/**
	 * The mirror pair for the case where being available is the violation.
	 */
	public static final String WAS_WS_ADSS_AVAILABLE =
			"WCM-WAS-Admin-Server-Is-Available-Violation";
	public static final String WAS_WS_ADSS_AVAILABLE_RECOVERY =
			"WCM-WAS-Admin-Server-Not-Available-Recovery";
	/**
	 * Application-server availability repeats the same crossed wording as the admin-server pairs
	 * above.
	 */
	public static final String WAS_WS_APSS_NOT_AVAILABLE =
			"WCM-WAS-Application-Server-Not-Available-Violation";
	public static final String WAS_WS_APSS_NOT_AVAILABLE_RECOVERY =
			"WCM-WAS-Application-Server-Is-Available-Recovery";
	public static final String WAS_WS_APSS_AVAILABLE =
			"WCM-WAS-Application-Server-Is-Available-Violation";
	public static final String WAS_WS_APSS_AVAILABLE_RECOVERY =
			"WCM-WAS-Application-Server-Not-Available-Recovery";
	/**
	 * From here the WAS_WS_ names are ordinary _UPPERVIOLATION/_RECOVERY pairs, one per attribute,
	 * with values following the format in the comment above.
	 */
	public static final String WAS_WS_DBCC_UPPERVIOLATION =
			"WCM-WAS-Database-Connections-Created-Violation";
	public static final String WAS_WS_DBCC_RECOVERY =
			"WCM-WAS-Database-Connections-Created-Recovery";
	public static final String WAS_WS_DBCPM_UPPERVIOLATION =
			"WCM-WAS-Database-Connections-Percent-Maximum-Violation";
	public static final String WAS_WS_DBCPM_RECOVERY =
			"WCM-WAS-Database-Connections-Percent-Maximum-Recovery";
	public static final String WAS_WS_DBCWT_UPPERVIOLATION =
			"WCM-WAS-Database-Connection-Wait-Time-Violation";
	public static final String WAS_WS_DBCWT_RECOVERY =
			"WCM-WAS-Database-Connection-Wait-Time-Recovery";
	public static final String WAS_WS_DBCTN_UPPERVIOLATION =
			"WCM-WAS-Database-Connection-Threads-Count-Violation";
	public static final String WAS_WS_DBCTN_RECOVERY =
			"WCM-WAS-Database-Connection-Threads-Count-Recovery";
	public static final String WAS_WS_EJBMC_UPPERVIOLATION =
			"WCM-WAS-Enterprise-Java-Beans-Method-Calls-Count-Violation";
	public static final String WAS_WS_EJBMC_RECOVERY =
			"WCM-WAS-Enterprise-Java-Beans-Method-Calls-Count-Recovery";
	public static final String WAS_WS_EJBMRT_UPPERVIOLATION =
			"WCM-WAS-Enterprise-Java-Beans-Method-Response-Time-Violation";
	public static final String WAS_WS_EJBMRT_RECOVERY =
			"WCM-WAS-Enterprise-Java-Beans-Method-Response-Time-Recovery";
	public static final String WAS_WS_EJBAN_UPPERVIOLATION =
			"WCM-WAS-Enterprise-Java-Beans-Number-Alive-Violation";
	public static final String WAS_WS_EJBAN_RECOVERY =
			"WCM-WAS-Enterprise-Java-Beans-Number-Alive-Recovery";
	public static final String WAS_WS_JVMPU_UPPERVIOLATION =
			"WCM-WAS-Java-VM-Percent-Used-Violation";
	public static final String WAS_WS_JVMPU_RECOVERY =
			"WCM-WAS-Java-VM-Percent-Used-Recovery";
	public static final String WAS_WS_SRVLL_UPPERVIOLATION =
			"WCM-WAS-Servlets-Loaded-Count-Violation";
	public static final String WAS_WS_SRVLL_RECOVERY =
			"WCM-WAS-Servlets-Loaded-Count-Recovery";
	public static final String WAS_WS_SRVLR_UPPERVIOLATION =
			"WCM-WAS-Servlet-Request-Count-Violation";
	public static final String WAS_WS_SRVLR_RECOVERY =
	    		"WCM-WAS-Servlet-Request-Count-Recovery";
	public static final String WAS_WS_SRVLRT_UPPERVIOLATION =
			"WCM-WAS-Servlet-Response-Time-Violation";
	public static final String WAS_WS_SRVLRT_RECOVERY =
			"WCM-WAS-Servlet-Response-Time-Recovery";
	public static final String WAS_WS_SRVLEAS_UPPERVIOLATION =
			"WCM-WAS-Servlet-Engine-Active-Sesssions-Count-Violation";
	public static final String WAS_WS_SRVLEAS_RECOVERY =
			"WCM-WAS-Servlet-Engine-Active-Sesssions-Count-Recovery";
	public static final String WAS_WS_SRVLEIS_UPPERVIOLATION =
			"WCM-WAS-Servlet-Engine-Invalid-ID-Sessions-Count-Violation";
	public static final String WAS_WS_SRVLEIS_RECOVERY =
			"WCM-WAS-Servlet-Engine-Invalid-ID-Sessions-Count-Recovery";

	// ORB threads
	public static final String WAS_WS_ORBTC_UPPERVIOLATION =
			"WCM-WAS-ORB-Threads-Created-Count-Violation";
	/**
	 * The ORB thread pairs keep the "WCM-WAS-" prefix, so a prefix test on it covers these as
	 * well.
	 */
	public static final String WAS_WS_ORBTC_RECOVERY =
			"WCM-WAS-ORB-Threads-Created-Count-Recovery";
	public static final String WAS_WS_ORBTAA_UPPERVIOLATION =
			"WCM-WAS-ORB-Active-Threads-Count-Violation";
	public static final String WAS_WS_ORBTAA_RECOVERY =
			"WCM-WAS-ORB-Active-Threads-Count-Recovery";
	public static final String WAS_WS_ORBTAN_UPPERVIOLATION =
			"WCM-WAS-ORB-Threads-Count-Violation";
	public static final String WAS_WS_ORBTAN_RECOVERY =
			"WCM-WAS-ORB-Threads-Count-Recovery";
	/**
	 * Closes the WAS_WS_ group.
	 */
	public static final String WAS_WS_ORBTPM_UPPERVIOLATION =
			"WCM-WAS-ORB-Threads-Percent-At-Max-Count-Violation";
	public static final String WAS_WS_ORBTPM_RECOVERY =
			"WCM-WAS-ORB-Threads-Percent-At-Max-Count-Recovery";

    // WCM task status events
	public static final String WCMTASKSTARTEXCEPTION =
			"WCM-Task-Start-Exception";
	/**
	 * The task status names are single outcomes, not violation/recovery pairs. They begin with
	 * WCMTASKSTARTEXCEPTION just above and run to WCMTASKABORTED.
	 */
	public static final String WCMTASKSTARTFAILURE =
			"WCM-Task-Start-Failure";
	public static final String WCMTASKSTARTSUCCESS =
			"WCM-Task-Start-Success";
	public static final String WCMTASKEXECEXCEPTION =
			"WCM-Task-Exec-Exception";
	public static final String WCMTASKEXECFAILED =
			"WCM-Task-Exec-Failed";
	/**
	 * The stop-complete outcome sits alongside the start and exec outcomes above.
	 */
	public static final String WCMTASKSTOPCOMPLETE =
			"WCM-Task-Stop-Complete";
	/**
	 * Closes the task status names.
	 */
	public static final String WCMTASKABORTED =
			"WCM-Task-Aborted";

	// Reports Events
	public static final String WCMREPORTTASKEVENT = "WCM-Reports-Task-Event";


	// The bundle itself holds no entries
	static final private Object[][] contents = new Object[][]
	{

	};

		/**
		 * Returns the static two-level array that ListResourceBundle reads to build its lookup
		 * map. Each inner array would be a key/value pair. Since the outer array has zero rows,
		 * the map is empty and no key resolves in this bundle.
		 */
		public Object[][] getContents()
	{
		// Returns the same array instance on every call.
		return contents;
	}




}
