/*
 * Holds the default-locale texts for transaction event reports as a java.util.ListResourceBundle
 * keyed by three-digit codes. Most patterns start with the quoted job name in {0} and URL in {1}.
 * The overall variants replace the URL with fixed text, so their limit and reported value move to
 * {1} and {2}. The application-error entries take no arguments at all.
 */
package com.syrerio.xtela.stm.stmp.handler;

import java.util.ListResourceBundle;

/*
 * This ResourceBundle will contain event messages (for
 * transaction related list types such as services
 * transactions, content and response)
 */

public class EventMessages extends ListResourceBundle {
    /**
     * Same as the fully qualified class name, so it serves as the base name for
     * ResourceBundle.getBundle and must change if the class is renamed or moved.
     */
    public static final String EVENTMESSAGES = "com.syrerio.xtela.stm.stmp.handler.EventMessages";

    public static final String EVENT_GENERAL = "001";
    public static final String EVENT_SERVICE= "002";
    /**
     * Overall codes cover the whole transaction, so their patterns take only the job name, the
     * total limit and the reported value.
     */
    public static final String EVENT_OVERALL_SERVICE = "003";
    public static final String EVENT_TRANSACTION = "004";
    public static final String EVENT_OVERALL_TRANSACTION = "005";
    public static final String EVENT_CONTENT = "006";
    public static final String EVENT_RESPONSE = "007";
    /**
     * Codes 008, 009 and 013 map to fixed texts with no placeholders.
     */
    public static final String EVENT_APPERROR_FAILEDOPEN = "008";
    public static final String EVENT_APPERROR_FAILEDUPLOAD_STATS = "009";
    /**
     * These three share the EVENT_GENERAL layout and differ only in a suffix inside the quoted
     * URL; for example, {0} = nightly and {1} = host1 with 012 give Job Name="nightly" URL="host1
     * (Timeout)".
     */
    public static final String EVENT_URL_DNS_ERROR = "010";
    public static final String EVENT_URL_NAV_CANCEL = "011";
    public static final String EVENT_URL_TIMEOUT = "012";
    public static final String EVENT_APPERROR_GENERAL = "013";

    public static final String EVENT_RESERVED = "999";

    /**
     * The \" escapes put literal double quotes around the job name and URL in the resulting text.
     */
    static private final Object[][] contents = { 
        {EVENT_GENERAL, "Job Name=\"{0}\" URL=\"{1}\""},
        {EVENT_SERVICE, "Job Name=\"{0}\" URL=\"{1}\" Transaction Index= {2} Service time constraint={3} Reported value={4}"},
        {EVENT_OVERALL_SERVICE, "Job Name=\"{0}\" URL=\"Not Applicable - Overall Transaction\" Total service time constraint={1} Reported value={2}"},
        {EVENT_TRANSACTION, "Job Name=\"{0}\" URL=\"{1}\" Transaction Index={2} Transaction time constraint={3} Reported value={4}"},
        {EVENT_OVERALL_TRANSACTION, "Job Name=\"{0}\" URL=\"Not Applicable - Overall Transaction\" Total Transaction time constraint={1} Reported value={2}"},
        {EVENT_CONTENT, "Job Name=\"{0}\" URL=\"{1}\" Search Constraint={2} Content={3}"},
        {EVENT_RESPONSE, "Job Name=\"{0}\" URL=\"{1}\" Response Constraint={2} Content={3}"},
        {EVENT_APPERROR_FAILEDOPEN, "Application Error: Failed opening output stream for statistics reporting"},
        {EVENT_APPERROR_FAILEDUPLOAD_STATS, "Application Error: Failed to upload statistics record"},
        {EVENT_URL_DNS_ERROR, "Job Name=\"{0}\" URL=\"{1} (DNS error)\""},
        {EVENT_URL_NAV_CANCEL, "Job Name=\"{0}\" URL=\"{1} (Navigation Cancel)\""},
        {EVENT_URL_TIMEOUT, "Job Name=\"{0}\" URL=\"{1} (Timeout)\""},
        {EVENT_APPERROR_GENERAL, "Application Error:  Could not run the transaction this iteration due to an application error.  Will try again next iteration."},
        {EVENT_RESERVED, ""}
    };

    /**
     * The base class loads this table once into its lookup map; a null key or value would make
     * that load fail.
     */
    public Object [][] getContents(){
        return contents;
    }
}
