/*
 * Supplies the text for numbered events as a Java resource bundle: each key is a hexadecimal event
 * code held as a string, and each value is a message pattern whose {0} placeholder, in
 * java.text.MessageFormat syntax, the caller fills with its own first argument. The public String
 * constants are the only keys the table uses, so callers should look messages up through these
 * constants rather than by building the code text themselves. ResourceBundle.getBundle
 * instantiates the class, calls getContents once to build its lookup map, and then answers
 * getString and getObject calls from that map. The int constants for priorities and numbered
 * groups sit alongside the keys but are not read anywhere in this class.
 */
package com.syrerio.xtela.core.mc;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix it acts as the base bundle: getBundle falls back to
 * it when no EventMessageResource_xx variant for the requested locale exists, and any such variant
 * would look up missing keys here through the parent chain. getBundle creates it reflectively, so
 * it relies on the implicit public no-argument constructor; adding a constructor with parameters
 * and no no-argument one would stop the bundle from loading.
 */
public class EventMessageResource extends ListResourceBundle {

    /**
     * The six priority values form a scale in steps of ten, from 10 for UNKNOWN to 60 for FATAL,
     * but they are declared out of value order. Code that ranks events should compare the numbers,
     * not the declaration order. For example, MINOR (40) sorts above WARNING (30) and below
     * CRITICAL (50). Being compile-time constants, they are copied into calling classes when those
     * are compiled, so changing a value here has no effect on callers until they are rebuilt too.
     */
    public final static int EVENT_PRIORITY_HARMLESS = 20;
    /**
     * This is the highest value on the scale. Nothing in this class ties any priority to a
     * particular message key; any link between a priority and an event is made outside this table.
     */
    public final static int EVENT_PRIORITY_FATAL = 60;
    public final static int EVENT_PRIORITY_WARNING = 30;
    /**
     * This is the lowest value on the scale. A caller that does a numeric test such as "priority
     * >= WARNING" will therefore never select events that carry this value.
     */
    public final static int EVENT_PRIORITY_UNKNOWN = 10;
    public final static int EVENT_PRIORITY_MINOR = 40;
    public final static int EVENT_PRIORITY_CRITICAL = 50;
    
    /**
     * These small numbers match the key blocks below. Each block's first key, read as hex, is the
     * number times 0x10000. For example 8 * 0x10000 = 0x80000 (QOSTASKEVENT) and 20 * 0x10000 =
     * 0x140000 (WCMTASKEVENT). Nothing in this class works out one from the other, so a block
     * moved or renumbered on one side will not move on the other unless both are edited.
     */
    public final static int TWSM_QOS = 8;
    public final static int TWCM_REP = 24;
    public final static int TWSA_WA = 18;
    /**
     * 18 * 0x10000 = 0x120000, which is the CSWATASKEVENT key. That block holds just that one key.
     */
    public final static int TWSM_SI = 16;
    public final static int TWCM = 20;
    /**
     * Unlike the values above, these four are written in hex and run one after another from 0x151
     * to 0x154. They do not match any key block by the times-0x10000 rule, and this class does not
     * read them.
     */
    public final static int TWCM_TASK = 0x151;
    public final static int TWCM_EP = 0x152;
    public final static int TWCM_WS = 0x153;
    public final static int TWCM_WAS = 0x154;
    /**
     * 4 * 0x10000 = 0x40000, the first key of the TPM block below.
     */
    public final static int TWSM_TPM = 4;
    /**
     * 2 * 0x10000 = 0x20000, the base of the first key block. That block's keys start at 0x20009,
     * so no key here uses the codes from 0x20000 to 0x20008.
     */
    public final static int TWSM_MGMTSERVER = 2;

    /**
     * Keys are strings because ResourceBundle lookups take string keys. Lookup matches the exact
     * text, which is case-sensitive and includes the "0x" prefix and the lowercase hex digits. So
     * a caller that formats a number with Integer.toHexString gets "2000a" and misses "0x2000a",
     * and "0x2000A" misses as well. On a miss, getString throws MissingResourceException rather
     * than returning null. The String constants are inlined into callers at compile time, just
     * like the int ones.
     */
    public static final String ENDPOINT_UNINSTALLED = "0x20009";
    /**
     * Its recovery message is not the next code. HEARTBEATRECOVERY is 0x2001f, at the end of this
     * block. So code that finds a recovery key by adding one to a violation key would land on
     * AUTHORIZATIONFAILURE (0x2000b) here.
     */
    public static final String HEARTBEATMISSING = "0x2000a";
    public static final String AUTHORIZATIONFAILURE = "0x2000b";
    public static final String AUTHSERVICESUCCESS = "0x2000c";
    public static final String AUTHSERVICEFAILURE = "0x2000d";
    public static final String SERVERAUTHFAILED = "0x2000e";
    public static final String MAILSERVICEFAILED = "0x2000f";
    public static final String SNMPSERVICEFAILED = "0x20010";
    public static final String TECSERVICEFAILED = "0x20011";
    public static final String EXECSERVICEFAILED = "0x20012";
    public static final String ENDPOINT_INSTALLATION = "0x20013";
    public static final String EXECSTATUSFAILED = "0x20014";
    public static final String EXECFAILED = "0x20015";
    public static final String UNKNOWN_ENDPOINT = "0x20016";
    public static final String TECEVENTLOSTDATA = "0x20017";
    public static final String EXEC_COMPLETE = "0x20018";
    /**
     * The message is only a fixed prefix before {0}, so the caller's argument carries all the
     * event-specific content.
     */
    public static final String GENERIC_EVENT = "0x20019";
    public static final String TESMSERVICEFAILED = "0x2001a";
    /**
     * The trailing whitespace after this declaration has no effect on the key value, which is the
     * quoted text alone.
     */
    public static final String EVENT_SUBSYSTEM_EXCEPTION = "0x2001b";    
    public static final String AUTOUPDATE_STARTED = "0x2001c";
    public static final String AUTOUPDATE_COMPLETE = "0x2001d";
    public static final String AUTOUPDATE_FAILED = "0x2001e";
    /**
     * This key was given the next free code in the block instead of 0x2000b, because that code
     * already belongs to AUTHORIZATIONFAILURE. Adding a new event to this block means taking the
     * next unused code (0x20020) so that no existing code changes meaning.
     */
    public static final String HEARTBEATRECOVERY = "0x2001f";

    /**
     * This block starts with a task-status key at the block base. After it come pairs where the
     * violation takes an odd offset and its recovery the next even one, from 0x40001/0x40002 up to
     * 0x4000b/0x4000c. Here, unlike the heartbeat pair, adding one to the violation code does give
     * the recovery code.
     */
    public static final String TPMTASKEVENT = "0x40000";
    public static final String TPMRTTVIOLATION = "0x40001";
    public static final String TPMRTTRECOVERY = "0x40002";
    public static final String TPMSTVIOLATION = "0x40003";
    public static final String TPMSTRECOVERY = "0x40004";
    public static final String TPMRCVIOLATION = "0x40005";
    public static final String TPMRCRECOVERY = "0x40006";
    /**
     * Here "violation" means content was found, while the TPMSSA pair at 0x40009 means content was
     * not found. The two pairs are opposite tests, as the table's messages show.
     */
    public static final String TPMSSVVIOLATION = "0x40007";
    public static final String TPMSSVRECOVERY = "0x40008";
    public static final String TPMSSAVIOLATION = "0x40009";
    public static final String TPMSSARECOVERY = "0x4000a";
    public static final String TPMURLVIOLATION = "0x4000b";
    public static final String TPMURLRECOVERY = "0x4000c";

    /**
     * Built like the TPM block: a status key at the base, then three violation/recovery pairs from
     * 0x80001 to 0x80006.
     */
    public static final String QOSTASKEVENT = "0x80000";
    public static final String QOSRTTVIOLATION = "0x80001";
    public static final String QOSRTTRECOVERY = "0x80002";
    public static final String QOSSTVIOLATION = "0x80003";
    public static final String QOSSTRECOVERY = "0x80004";
    public static final String QOSPDTVIOLATION = "0x80005";
    public static final String QOSPDTRECOVERY = "0x80006";

    /**
     * This block has a status key and four violation keys, with no recovery keys. A caller that
     * pairs every violation with a recovery message will find no matching key here and get
     * MissingResourceException if it tries one.
     */
    public static final String SITASKEVENT = "0x100000";
    public static final String SIAPSVIOLATION = "0x100001";
    public static final String SIRCVIOLATION = "0x100002";
    public static final String SISSVVIOLATION = "0x100003";
    public static final String SISSAVIOLATION = "0x100004";

    /**
     * This is the only key in its block, and its message is a status line before {0}.
     */
    public static final String CSWATASKEVENT = "0x120000";
	
    /**
     * This base key opens the largest block. It is followed by monitoring codes from 0x140001 to
     * 0x140074, grouped by the EP_, WS_AP_, WS_IIS_ and WAS_WS_ prefixes, and then a separate
     * task-lifecycle range that starts 0x1000 above the base at 0x141000. New monitoring codes
     * must stay below 0x141000 to avoid colliding with that range.
     */
    public static final String WCMTASKEVENT = "0x140000";
    /**
     * These four keys cover both directions of one test. One violation fires when the file exists,
     * the other when it is missing, and each has its own recovery. So "Recovery: File exists"
     * belongs to the not-exist violation (0x140003 to 0x140004), not to the exist one.
     */
    public static final String EP_FMES_EXIST = "0x140001";
    public static final String EP_FMES_EXIST_RECOVERY = "0x140002";
    public static final String EP_FMES_NOT_EXIST = "0x140003";
    public static final String EP_FMES_NOT_EXIST_RECOVERY = "0x140004";
    /**
     * This key has no recovery partner. That shifts the violation/recovery pairs that follow onto
     * even/odd offsets (0x140006/0x140007 and so on), so parity cannot tell a violation from a
     * recovery in this block.
     */
    public static final String EP_FC_STATUS_CHANGED = "0x140005";
    public static final String EP_FS_UPPERVIOLATION = "0x140006";
    public static final String EP_FS_RECOVERY = "0x140007";
    public static final String EP_PMU_UPPERVIOLATION = "0x140008";
    public static final String EP_PMU_RECOVERY = "0x140009";
    public static final String EP_NTHR_UPPERVIOLATION = "0x14000a";
    public static final String EP_NTHR_RECOVERY = "0x14000b";
    public static final String EP_PPCPU_UPPERVIOLATION = "0x14000c";
    public static final String EP_PPCPU_RECOVERY = "0x14000d";
    public static final String EP_PPM_UPPERVIOLATION = "0x14000e";
    public static final String EP_PPM_RECOVERY = "0x14000f";
    public static final String EP_SCPU_UPPERVIOLATION = "0x140010";
    public static final String EP_SCPU_RECOVERY = "0x140011";
    public static final String EP_UCPU_UPPERVIOLATION = "0x140012";
    public static final String EP_UCPU_RECOVERY = "0x140013";
    public static final String EP_TCPU_UPPERVIOLATION = "0x140014";
    public static final String EP_TCPU_RECOVERY = "0x140015";
    /**
     * Its message is just "{0}", so the formatted text is exactly the caller's argument.
     * Formatting with no argument leaves the literal "{0}".
     */
    public static final String EP_EL_WINEVENT_GENERATED = "0x140016";
    /**
     * These four keys follow the same two-direction pattern as the file-existence keys. A
     * violation fires either when the service is not running or when it is running, and each
     * violation has its own recovery code.
     */
    public static final String EP_SS_NOT_RUNNING = "0x140017";
    public static final String EP_SS_NOT_RUNNING_RECOVERY = "0x140018";
    public static final String EP_SS_RUNNING = "0x140019";
    public static final String EP_SS_RUNNING_RECOVERY = "0x14001a";
    public static final String EP_PFSU_UPPERVIOLATION = "0x14001b";
    public static final String EP_PFSU_RECOVERY = "0x14001c";
    public static final String EP_MFSU_UPPERVIOLATION = "0x14001d";
    public static final String EP_MFSU_RECOVERY = "0x14001e";
    /**
     * These are lower-threshold tests: the violation fires when the free count drops below a
     * limit, unlike the upper-threshold keys around them. Their recovery keys still follow at the
     * next code.
     */
    public static final String EP_IFSF_LOWERVIOLATION = "0x14001f";
    public static final String EP_IFSF_RECOVERY = "0x140020";
    public static final String EP_PIFSF_LOWERVIOLATION = "0x140021";
    public static final String EP_PIFSF_RECOVERY = "0x140022";
    public static final String EP_PDU_UPPERVIOLATION = "0x140023";
    public static final String EP_PDU_RECOVERY = "0x140024";
    public static final String EP_KDU_UPPERVIOLATION = "0x140025";
    public static final String EP_KDU_RECOVERY = "0x140026";
    /**
     * This group and the WS_IIS_ group starting at 0x14002d have the same message text for
     * availability and for requests per second. Only the key tells which group raised the event,
     * so the formatted text alone cannot tell them apart.
     */
    public static final String WS_AP_WSA_NOT_AVAILABLE = "0x140027";
    public static final String WS_AP_WSA_AVAILABLE = "0x140028";
    public static final String WS_AP_RPS_UPPERVIOLATION = "0x140029";
    public static final String WS_AP_RPS_RECOVERY = "0x14002a";
    public static final String WS_AP_KBS_UPPERVIOLATION = "0x14002b";
    public static final String WS_AP_KBS_RECOVERY = "0x14002c";
    /**
     * This group starts with an availability pair and then runs fourteen upper-threshold
     * violation/recovery pairs up to 0x14004a.
     */
    public static final String WS_IIS_WSA_NOT_AVAILABLE = "0x14002d";
    public static final String WS_IIS_WSA_AVAILABLE = "0x14002e";
    public static final String WS_IIS_PCH_UPPERVIOLATION = "0x14002f";
    public static final String WS_IIS_PCH_RECOVERY = "0x140030";
    public static final String WS_IIS_RPS_UPPERVIOLATION = "0x140031";
    public static final String WS_IIS_RPS_RECOVERY = "0x140032";
    public static final String WS_IIS_KBSS_UPPERVIOLATION = "0x140033";
    public static final String WS_IIS_KBSS_RECOVERY = "0x140034";
    public static final String WS_IIS_KBRS_UPPERVIOLATION = "0x140035";
    public static final String WS_IIS_KBRS_RECOVERY = "0x140036";
    public static final String WS_IIS_CAC_UPPERVIOLATION = "0x140037";
    public static final String WS_IIS_CAC_RECOVERY = "0x140038";
    public static final String WS_IIS_EPS_UPPERVIOLATION = "0x140039";
    public static final String WS_IIS_EPS_RECOVERY = "0x14003a";
    public static final String WS_IIS_MA_UPPERVIOLATION = "0x14003b";
    public static final String WS_IIS_MA_RECOVERY = "0x14003c";
    public static final String WS_IIS_RET_UPPERVIOLATION = "0x14003d";
    public static final String WS_IIS_RET_RECOVERY = "0x14003e";
    public static final String WS_IIS_RWT_UPPERVIOLATION = "0x14003f";
    public static final String WS_IIS_RWT_RECOVERY = "0x140040";
    public static final String WS_IIS_RE_UPPERVIOLATION = "0x140041";
    public static final String WS_IIS_RE_RECOVERY = "0x140042";
    public static final String WS_IIS_RQ_UPPERVIOLATION = "0x140043";
    public static final String WS_IIS_RQ_RECOVERY = "0x140044";
    public static final String WS_IIS_CS_UPPERVIOLATION = "0x140045";
    public static final String WS_IIS_CS_RECOVERY = "0x140046";
    public static final String WS_IIS_TP_UPPERVIOLATION = "0x140047";
    public static final String WS_IIS_TP_RECOVERY = "0x140048";
    public static final String WS_IIS_TPS_UPPERVIOLATION = "0x140049";
    public static final String WS_IIS_TPS_RECOVERY = "0x14004a";

    /**
     * This group has two-direction availability tests for two servers, four keys each, so
     * "available" can be the violation and "no longer available" its recovery. The threshold pairs
     * that follow start at 0x140053 and end at 0x140074, the last monitoring code before the
     * task-lifecycle range.
     */
    public static final String WAS_WS_ADSS_NOT_AVAILABLE = "0x14004b";
    public static final String WAS_WS_ADSS_NOT_AVAILABLE_RECOVERY = "0x14004c";
    public static final String WAS_WS_ADSS_AVAILABLE = "0x14004d";
    public static final String WAS_WS_ADSS_AVAILABLE_RECOVERY = "0x14004e";
    public static final String WAS_WS_APSS_NOT_AVAILABLE = "0x14004f";
    public static final String WAS_WS_APSS_NOT_AVAILABLE_RECOVERY = "0x140050";
    public static final String WAS_WS_APSS_AVAILABLE = "0x140051";
    public static final String WAS_WS_APSS_AVAILABLE_RECOVERY = "0x140052";
    public static final String WAS_WS_DBCC_UPPERVIOLATION = "0x140053";
    public static final String WAS_WS_DBCC_RECOVERY = "0x140054";
    public static final String WAS_WS_DBCPM_UPPERVIOLATION = "0x140055";
    public static final String WAS_WS_DBCPM_RECOVERY = "0x140056";
    public static final String WAS_WS_DBCWT_UPPERVIOLATION = "0x140057";
    public static final String WAS_WS_DBCWT_RECOVERY = "0x140058";
    public static final String WAS_WS_DBCTN_UPPERVIOLATION = "0x140059";
    public static final String WAS_WS_DBCTN_RECOVERY = "0x14005a";
    public static final String WAS_WS_EJBMC_UPPERVIOLATION = "0x14005b";
    public static final String WAS_WS_EJBMC_RECOVERY = "0x14005c";
    public static final String WAS_WS_EJBMRT_UPPERVIOLATION = "0x14005d";
    public static final String WAS_WS_EJBMRT_RECOVERY = "0x14005e";
    public static final String WAS_WS_EJBAN_UPPERVIOLATION = "0x14005f";
    public static final String WAS_WS_EJBAN_RECOVERY = "0x140060";
    public static final String WAS_WS_JVMPU_UPPERVIOLATION = "0x140061";
    public static final String WAS_WS_JVMPU_RECOVERY = "0x140062";
    public static final String WAS_WS_SRVLL_UPPERVIOLATION = "0x140063";
    public static final String WAS_WS_SRVLL_RECOVERY = "0x140064";
    public static final String WAS_WS_SRVLR_UPPERVIOLATION = "0x140065";
    public static final String WAS_WS_SRVLR_RECOVERY = "0x140066";
    public static final String WAS_WS_SRVLRT_UPPERVIOLATION = "0x140067";
    public static final String WAS_WS_SRVLRT_RECOVERY = "0x140068";
    public static final String WAS_WS_SRVLEAS_UPPERVIOLATION = "0x140069";
    public static final String WAS_WS_SRVLEAS_RECOVERY = "0x14006a";
    public static final String WAS_WS_SRVLEIS_UPPERVIOLATION = "0x14006b";
    public static final String WAS_WS_SRVLEIS_RECOVERY = "0x14006c";
    public static final String WAS_WS_ORBTC_UPPERVIOLATION = "0x14006d";
    public static final String WAS_WS_ORBTC_RECOVERY = "0x14006e";
    public static final String WAS_WS_ORBTAA_UPPERVIOLATION = "0x14006f";
    public static final String WAS_WS_ORBTAA_RECOVERY = "0x140070";
    public static final String WAS_WS_ORBTAN_UPPERVIOLATION = "0x140071";
    public static final String WAS_WS_ORBTAN_RECOVERY = "0x140072";
    public static final String WAS_WS_ORBTPM_UPPERVIOLATION = "0x140073";
    public static final String WAS_WS_ORBTPM_RECOVERY = "0x140074";

    /**
     * These seven task-lifecycle codes run from 0x141000 to 0x141006 and have no
     * violation/recovery pairing. Three of their messages point the reader to a Problem
     * Determination chapter before {0}.
     */
    public static final String WCMTASKSTARTEXCEPTION = "0x141000";
    public static final String WCMTASKSTARTFAILURE = "0x141001";
    public static final String WCMTASKSTARTSUCCESS = "0x141002";
    public static final String WCMTASKEXECEXCEPTION = "0x141003";
    public static final String WCMTASKEXECFAILED = "0x141004";
    public static final String WCMTASKSTOPCOMPLETE = "0x141005";
    public static final String WCMTASKABORTED = "0x141006";
    
    /**
     * 24 * 0x10000 = 0x180000, so this single key sits in its own block after the range that
     * begins at 0x140000.
     */
    public static final String WCMREPORTTASKEVENT = "0x180000";
    
    /**
     * Each row must be a two-element array of key then value. ListResourceBundle builds its lookup
     * map from these rows on first use and throws NullPointerException if a key or value is null.
     * If two rows share a key, the row read later replaces the earlier one, so each key should
     * appear once. Row order does not affect lookup, which is why HEARTBEATRECOVERY can sit next
     * to HEARTBEATMISSING here while its code is last in its block. A constant with no row here
     * has no message, and looking it up throws MissingResourceException.
     */
    private final static Object[][] contents = new Object[][] {

        {
            ENDPOINT_UNINSTALLED,
            "The endpoint was uninstalled.  {0}"
        },
        {
            HEARTBEATMISSING,
            "Heart beat missing from endpoint.  {0}"
        },
        {
            HEARTBEATRECOVERY,
            "Recovery: Heart beat no longer missing from endpoint.  {0}"
        },
        {
            AUTHORIZATIONFAILURE,
            "Authorization failure.  {0}"
        },
        {
            AUTHSERVICESUCCESS,
            "Authorization service succeeded.  {0}"
        },
        {
            AUTHSERVICEFAILURE,
            "Authorization service failed.  {0}"
        },
        {
            SERVERAUTHFAILED,
            "Server authentication failed due to exception.  {0}"
        },
        {
            MAILSERVICEFAILED,
            "The SMTP service failed to startup due to exception.  {0}"
        },
        {
            SNMPSERVICEFAILED,
            "The SNMP service failed to startup due to exception.  {0}"
        },
        {
            TECSERVICEFAILED,
            "The Tivoli Enterprise Console service failed to startup due to exception.  {0}"
        },
        {
            EXECSERVICEFAILED,
            "The execution service failed to startup due to exception.  {0}"
        },
        {
            ENDPOINT_INSTALLATION,
            "Installation of endpoint.  {0}"
        },
        {
            EXECSTATUSFAILED,
            "Execution service:  Executed script or program returned a non-zero (error) status code.  {0}"
        },
        {
            EXECFAILED,
            "Execution service:  Customer supplied script or program failed to execute.  {0}"
        },
        {
            UNKNOWN_ENDPOINT,
            "Unknown endpoint ping.  {0}"
        },
        {
            TECEVENTLOSTDATA,
            "Event forwarded to Tivoli Enterprise Console is missing data.  {0}"
        },
        {
            EXEC_COMPLETE,
            "Execution service:  Customer supplied script or program completed execution successfully.  {0}"
        },
        {
            GENERIC_EVENT,
            "This is a generic event for general use.  Data:  {0}"
        },
        {
            TESMSERVICEFAILED,
            "The Tivoli Event Services Manager service failed to startup due to exception.  {0}"
        },
        {
            EVENT_SUBSYSTEM_EXCEPTION,
            "The event subsystem threw an exception.  {0}"
        },
        {
            AUTOUPDATE_STARTED,
            "An endpoint has started an auto-update process.  {0}"
        },
        {
            AUTOUPDATE_COMPLETE,
            "An endpoint auto-update process has completed successfully.  {0}"
        },
        {
            AUTOUPDATE_FAILED,
            "An endpoint auto-update process has failed due to an error.  {0}"
        },
        {
            TPMTASKEVENT,
            "Synthetic Transaction Investigator task status.  {0}"
        },
        {
            TPMRTTVIOLATION,
            "Synthetic Transaction Investigator round trip time violation.  {0}"
        },
        {
            TPMRTTRECOVERY,
            "Synthetic Transaction Investigator round trip time constraint is no longer violated (recovery).  {0}"
        },
        {
            TPMSTVIOLATION,
            "Synthetic Transaction Investigator service time violation.  {0}"
        },
        {
            TPMSTRECOVERY,
            "Synthetic Transaction Investigator service time constraint is no longer violated (recovery).  {0}"
        },
        {
            TPMRCVIOLATION,
            "Synthetic Transaction Investigator response code violation. {0}"
        },
        {
            TPMRCRECOVERY,
            "Synthetic Transaction Investigator response code constraint is no longer violated (recovery).  {0}"
        },
        {
            TPMSSVVIOLATION,
            "Synthetic Transaction Investigator undesired content found.  {0}"
        },
        {
            TPMSSVRECOVERY,
            "Synthetic Transaction Investigator undesired content not found (recovery).  {0}"
        },
        {
            TPMSSAVIOLATION,
            "Synthetic Transaction Investigator desired content not found.  {0}"
        },
        {
            TPMSSARECOVERY,
            "Synthetic Transaction Investigator desired content found (recovery).  {0}"
        },
        {
            TPMURLVIOLATION,
            "Synthetic Transaction Investigator URL not available.  {0}"
        },
        {
            TPMURLRECOVERY,
            "Synthetic Transaction Investigator URL available (recovery).  {0}"
        },
        {
            QOSTASKEVENT,
            "Quality of Service task status.  {0}"
        },
        {
            QOSRTTVIOLATION,
            "Quality of Service average round trip time violation.  {0}"
        },
        {
            QOSRTTRECOVERY,
            "Quality of Service average round trip time constraint is no longer violated (recovery).  {0}"
        },
        {
            QOSSTVIOLATION,
            "Quality of Service average service time violation.  {0}"
        },
        {
            QOSSTRECOVERY,
            "Quality of Service average service time constraint is no longer violated (recovery).  {0}"
        },
        {
            QOSPDTVIOLATION,
            "Quality of Service average page display time violation.  {0}"
        },
        {
            QOSPDTRECOVERY,
            "Quality of Service average page display time constraint is no longer violated (recovery).  {0}"
        },
        {
            SITASKEVENT,
            "Site Investigator task status.  {0}"
        },
        {
            SIAPSVIOLATION,
            "Site Investigator aggregate page size violation.  {0}"
        },
        {
            SIRCVIOLATION,
            "Site Investigator response code violation.  {0}"
        },
        {
            SISSVVIOLATION,
            "Site Investigator undesired content found.  {0}"
        },
        {
            SISSAVIOLATION,
            "Site Investigator desired content not found.  {0}"
        },
        {
            CSWATASKEVENT,
            "Tivoli Web Services Analyzer task status.  {0}"
        },
        {
            WCMTASKEVENT,
            "Web Component Manager task status.  {0}"
        },
        {
            EP_FMES_EXIST,
            "Violation: File exists.  {0}"
        },
        {
            EP_FMES_EXIST_RECOVERY,
            "Recovery: File no longer exists.  {0}"
        },
        {
            EP_FMES_NOT_EXIST,
            "Violation: File does not exist.  {0}"	
        },
        {
            EP_FMES_NOT_EXIST_RECOVERY,
            "Recovery: File exists.  {0}"
        },
        {
            EP_FC_STATUS_CHANGED,
            "File changed.  {0}"
        },
        {
            EP_FS_UPPERVIOLATION,
            "File size upper threshold violated.  {0}"
        },
        {
            EP_FS_RECOVERY,
            "File size upper threshold is no longer violated (recovery).  {0}"
        },
        {
            EP_PMU_UPPERVIOLATION,
            "Endpoint's percentage of memory used exceeded upper threshold.  {0}"
        },
        {
            EP_PMU_RECOVERY,
            "Endpoint's percentage of memory used no longer violates upper threshold (recovery).  {0}"	
        },
        {
            EP_NTHR_UPPERVIOLATION,
            "The number of threads per process on the Endpoint exceeded the upper threshold.  {0}"
        },
        {
            EP_NTHR_RECOVERY,
            "The number of threads per process on the Endpoint no longer violates upper threshold (recovery).  {0}"
        },
        {
            EP_PPCPU_UPPERVIOLATION,
            "The Endpoint process exceeded the upper threshold for percentage of processor use.  {0}"
        },
        {
            EP_PPCPU_RECOVERY,
            "The Endpoint process no longer violates the upper threshold for percentage of processor use (recovery).  {0}"	
        },
        {
            EP_PPM_UPPERVIOLATION,
            "The Endpoint process exceeded the upper threshold for percentage of memory use.  {0}"
        },
        {
            EP_PPM_RECOVERY,
            "The Endpoint process no longer violates the upper threshold for percentage of memory use (recovery).  {0}"
        },
        {
            EP_SCPU_UPPERVIOLATION,
            "Endpoint's system percentage of processor use exceeded upper threshold.  {0}"
        },
        {
            EP_SCPU_RECOVERY,
            "Endpoint's system percentage of processor use no longer violates upper threshold (recovery).  {0}"	
        },
        {
            EP_UCPU_UPPERVIOLATION,
            "Endpoint's user percentage of processor use exceeded upper threshold.  {0}"
        },
        {
            EP_UCPU_RECOVERY,
            "Endpoint's user percentage of processor use no longer violates upper threshold (recovery).  {0}"	
        },
        {
            EP_TCPU_UPPERVIOLATION,
            "Endpoint's user percentage of processor total exceeded upper threshold.  {0}"
        },
        {
            EP_TCPU_RECOVERY,
            "Endpoint's user percentage total of processor use no longer violates upper threshold (recovery).  {0}"	
        },
        {
            EP_EL_WINEVENT_GENERATED,
            "{0}"
        },
        {
            EP_SS_NOT_RUNNING,
            "Violation: Endpoint NT service is not running.  {0}"	
        },
        {
            EP_SS_NOT_RUNNING_RECOVERY,
            "Recovery: Endpoint NT service is now running.  {0}"
        },
        {
            EP_SS_RUNNING,
            "Violation: Endpoint NT service is running.  {0}"
        },
        {
            EP_SS_RUNNING_RECOVERY,
            "Recovery: Endpoint NT service is no longer running.  {0}"	
        },
        {
            EP_PFSU_UPPERVIOLATION,
            "Endpoint's percentage of file system used exceeded upper threshold.  {0}"	
        },
        {
            EP_PFSU_RECOVERY,
            "Endpoint's percentage of file system used no longer violates upper threshold (recovery).  {0}"	
        },
        {
            EP_MFSU_UPPERVIOLATION,
            "Endpoint file system kilobytes used exceeded upper threshold.  {0}"
        },
        {
            EP_MFSU_RECOVERY,
            "Endpoint file system kilobytes used no longer violates upper threshold (recovery).  {0}"
        },
        {
            EP_IFSF_LOWERVIOLATION,
            "The number of inodes free in the Endpoint file system violated the lower threshold.  {0}"
        },
        {
            EP_IFSF_RECOVERY,
            "The number of inodes free in the Endpoint file system no longer violates lower threshold (recovery).  {0}"
        },
        {
            EP_PIFSF_LOWERVIOLATION,
            "The percentage of inodes free in the Endpoint file system violated the lower threshold.  {0}"
        },
        {
            EP_PIFSF_RECOVERY,
            "The percentage of inodes free in the Endpoint file system no longer violates lower threshold (recovery).  {0}"
        },
        {
            EP_PDU_UPPERVIOLATION,
            "Endpoint's percentage of disk used exceeded the upper threshold.  {0}"
        },
        {
            EP_PDU_RECOVERY,
            "Endpoint's percentage of disk used no longer violates upper threshold (recovery).  {0}"
        },
        {
            EP_KDU_UPPERVIOLATION,
            "Endpoint's kilobytes disk used exceeded the upper threshold.  {0}"
        },
        {
            EP_KDU_RECOVERY,
            "Endpoint's kilobytes disk used no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_AP_WSA_NOT_AVAILABLE,
            "Violation: Web server is not available.  {0}"
        },
        {
            WS_AP_WSA_AVAILABLE,
            "Recovery: Web server is available.  {0}"
        },
        {
            WS_AP_RPS_UPPERVIOLATION,
            "Web server requests per second exceeded upper threshold.  {0}"
        },
        {
            WS_AP_RPS_RECOVERY,
            "Web server requests per second no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_AP_KBS_UPPERVIOLATION,
            "Web server kilobytes transferred per second exceeded upper threshold.  {0}"
        },
        {
            WS_AP_KBS_RECOVERY,
            "Web server kilobytes transferred per second no longer violates upper threshold (recovery).  {0}"	
        },
        {
            WS_IIS_WSA_NOT_AVAILABLE,
            "Violation: Web server is not available.  {0}"
        },
        {
            WS_IIS_WSA_AVAILABLE,
            "Recovery: Web server is available.  {0}"
        },
        {
            WS_IIS_PCH_UPPERVIOLATION,
            "Web server percentage cache hits exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_PCH_RECOVERY,
            "Web server percentage cache hits no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_RPS_UPPERVIOLATION,
            "Web server requests per second exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_RPS_RECOVERY,
            "Web server requests per second no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_KBSS_UPPERVIOLATION,
            "Web server bytes sent per second exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_KBSS_RECOVERY,
            "Web server bytes sent per second no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_KBRS_UPPERVIOLATION,
            "Web server bytes received per second exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_KBRS_RECOVERY,
            "Web server bytes received per second no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_CAC_UPPERVIOLATION,
            "Web server current anonymous connections exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_CAC_RECOVERY,
            "Web server current anonymous connections no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_EPS_UPPERVIOLATION,
            "Web server errors per second exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_EPS_RECOVERY,
            "Web server errors per second no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_MA_UPPERVIOLATION,
            "Web server memory allocated exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_MA_RECOVERY,
            "Web server memory allocated no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_RET_UPPERVIOLATION,
            "Web server request execution time exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_RET_RECOVERY,
            "Web server request execution time no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_RWT_UPPERVIOLATION,
            "Web server request wait time exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_RWT_RECOVERY,
            "Web server request wait time no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_RE_UPPERVIOLATION,
            "Web server request executing exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_RE_RECOVERY,
            "Web server request executing no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_RQ_UPPERVIOLATION,
            "Web server requests queued exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_RQ_RECOVERY,
            "Web server requests queued no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_CS_UPPERVIOLATION,
            "Number of current Web server sessions exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_CS_RECOVERY,
            "Number of current Web server sessions no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_TP_UPPERVIOLATION,
            "Web server transactions pending exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_TP_RECOVERY,
            "Web server transactions pending no longer violates upper threshold (recovery).  {0}"
        },
        {
            WS_IIS_TPS_UPPERVIOLATION,
            "Web server transactions per second exceeded upper threshold.  {0}"
        },
        {
            WS_IIS_TPS_RECOVERY,
            "Web server transactions per second no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_ADSS_NOT_AVAILABLE,
            "Violation: Admin server not available.  {0}"
        },
        {
            WAS_WS_ADSS_NOT_AVAILABLE_RECOVERY,
            "Recovery: Admin server now available.  {0}"
        },
        {
            WAS_WS_ADSS_AVAILABLE,
            "Violation: Admin server is available.  {0}"
        },
        {
            WAS_WS_ADSS_AVAILABLE_RECOVERY,
            "Recovery: Admin server is no longer available.  {0}"
        },
        {
            WAS_WS_APSS_NOT_AVAILABLE,
            "Violation: Application server not available.  {0}"
        },
        {
            WAS_WS_APSS_NOT_AVAILABLE_RECOVERY,
            "Recovery: Application server now available.  {0}"
        },
        {
            WAS_WS_APSS_AVAILABLE,
            "Violation: Application server is available.  {0}"
        },
        {
            WAS_WS_APSS_AVAILABLE_RECOVERY,
            "Recovery: Application server is no longer available.  {0}"
        },
        {
            WAS_WS_DBCC_UPPERVIOLATION,
            "Database connections created exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_DBCC_RECOVERY,
            "Database connections created no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_DBCPM_UPPERVIOLATION,
            "Database connections percent at max exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_DBCPM_RECOVERY,
            "Database connections percent at max no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_DBCWT_UPPERVIOLATION,
            "Database connection wait time exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_DBCWT_RECOVERY,
            "Database connection wait time no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_DBCTN_UPPERVIOLATION,
            "Database connection threads exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_DBCTN_RECOVERY,
            "Database connection threads no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_EJBMC_UPPERVIOLATION,
            "Enterprise Java Beans method calls exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_EJBMC_RECOVERY,
            "Enterprise Java Beans method calls no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_EJBMRT_UPPERVIOLATION,
            "Enterprise Java Beans method response time exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_EJBMRT_RECOVERY,
            "Enterprise Java Beans method response time no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_EJBAN_UPPERVIOLATION,
            "Enterprise Java Beans number alive exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_EJBAN_RECOVERY,
            "Enterprise Java Beans number alive no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_JVMPU_UPPERVIOLATION,
            "JVM percent used exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_JVMPU_RECOVERY,
            "JVM percent used no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_SRVLL_UPPERVIOLATION,
            "Number of servlets loaded exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_SRVLL_RECOVERY,
            "Number of servlets loaded no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_SRVLR_UPPERVIOLATION,
            "Servlet request number exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_SRVLR_RECOVERY,
            "Servlet request number no longer violates upper threshold (recovery)  {0}"
        },
        {
            WAS_WS_SRVLRT_UPPERVIOLATION,
            "Servlet response time exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_SRVLRT_RECOVERY,
            "Servlet response time no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_SRVLEAS_UPPERVIOLATION,
            "Servlet engine active sessions exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_SRVLEAS_RECOVERY,
            "Servlet engine active sessions no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_SRVLEIS_UPPERVIOLATION,
            "Servlet engine invalid sessions exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_SRVLEIS_RECOVERY,
            "Servlet engine invalid sessions no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_ORBTC_UPPERVIOLATION,
            "ORB threads created exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_ORBTC_RECOVERY,
            "ORB threads created no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_ORBTAA_UPPERVIOLATION,
            "ORB active threads exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_ORBTAA_RECOVERY,
            "ORB active threads no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_ORBTAN_UPPERVIOLATION,
            "ORB number of threads exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_ORBTAN_RECOVERY,
            "ORB number of threads no longer violates upper threshold (recovery).  {0}"
        },
        {
            WAS_WS_ORBTPM_UPPERVIOLATION,
            "ORB threads percent at max exceeded upper threshold.  {0}"
        },
        {
            WAS_WS_ORBTPM_RECOVERY,
            "ORB threads percent at max no longer violates upper threshold (recovery).  {0}"
        },
        {
            WCMTASKSTARTEXCEPTION,
            "Web Component Manager task start exception.  Please refer to the Problem Determination chapter of the User's Guide for more information.  {0}"
        },
        {
            WCMTASKSTARTFAILURE,
            "Web Component Manager task start failure. Task did not start.  {0}"
        },
        {
            WCMTASKSTARTSUCCESS,
            "Web Component Manager task started successfully.  {0}"
        },
        {
            WCMTASKEXECEXCEPTION,
            "Web Component Manager task execute caused a non-fatal exception.  Please refer to the Problem Determination chapter of the User's Guide for more information.  {0}"
        },
        {
            WCMTASKEXECFAILED,
            "Web Component Manager task execute caused a fatal exception.  Please refer to the Problem Determination chapter of the User's Guide for more information.  {0}"
        },
        {
            WCMTASKSTOPCOMPLETE,
            "Web Component Manager task stop completed successfully.  {0}"
        },
        {
            WCMTASKABORTED,
            "Web Component Manager task aborted successfully.  {0}"
        },
        {
            WCMREPORTTASKEVENT,
            "Web Component Manager Reporting task status.  {0}"
        }
    
    };

    /**
     * ListResourceBundle calls this once, when it first builds its lookup map, and keeps that map
     * for later lookups. The array is static, so all instances share one table.
     */
    public Object[][] getContents() {
        // The same private array is handed back on each call, not a copy, so a caller could change
        // the table's elements. Changes made after the bundle's first lookup would not appear in
        // its cached map.
        return contents;
    }

}
