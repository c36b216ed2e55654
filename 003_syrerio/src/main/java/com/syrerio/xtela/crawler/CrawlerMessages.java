/*
 * Supplies the crawler's log and status texts as a ListResourceBundle, keyed by three-digit string
 * codes. Callers pass a code constant to a bundle lookup and fill the {n} placeholders of the
 * returned pattern.
 */
package com.syrerio.xtela.crawler;

import java.util.ListResourceBundle;

public class CrawlerMessages extends ListResourceBundle
{
    /**
     * Matches this class's fully qualified name, so ResourceBundle.getBundle with this base name
     * loads this class as the default bundle.
     */
    public static final String CRAWLERMESSAGES = "com.syrerio.xtela.crawler.CrawlerMessages";

    /**
     * Lookups match on these string values, not on the constant names, so each value must equal
     * the key column of its row in contents.
     */
    public static final String CRAWLER_STATUS = "001";
    public static final String CRAWLER_LOCATION_VIOLATION = "002";
    public static final String CRAWLER_RUNSTATUS = "003"; //{0}
    public static final String CRAWLER_HOMELESS_SIEVENT = "004"; // {0}
    public static final String CRAWLER_UNKNOWN_EVENT =    "005";
    static public final String CRAWLER_BAD_URL       = "006";
    static public final String CRAWLER_CRITICAL_CONN  = "007"; // {0} - URL
    static public final String CRAWLER_CRITICAL_CONN_UXP = "008";
    static public final String CRAWLER_FINISH        = "009"; // {0} - Task Status
    static public final String CRAWLER_STOP        = "010";
    static public final String CRAWLER_FORCE_STOP        = "011";
    static public final String CRAWLER_TIMEOUT        = "012"; // {0} - URL
    static public final String CRAWLER_START           = "013";

    static public final String CRAWLER_RESERVED        = "999";


    /**
     * Each row pairs a code with a pattern; for example, CRAWLER_STATUS formatted with "jobA" and
     * "ok" gives Job Name="jobA" ok. Escaped double quotes are literal in MessageFormat, but a
     * single quote would start quoted text and hide the placeholders after it.
     */
    private static final Object[][] contents = {
            {CRAWLER_STATUS, "Job Name=\"{0}\" {1}"}, //NOI18N
            {CRAWLER_LOCATION_VIOLATION, "Job Name=\"{0}\" Location=\"{1}\" Violation=\"{2}\" Constraint=\"{3}\""}, //NOI18N
            {CRAWLER_RUNSTATUS, "Job Name=\"{0}\" Crawler is currently running. "+
                    "Cannot execute Crawler sessions concurrently."},
            {CRAWLER_HOMELESS_SIEVENT, "Homeless SI EVENT!! system={0}"}, //NOI18N
            {CRAWLER_UNKNOWN_EVENT, "Unknown crawler EVENT!! system={0}, event={1}"}, //NOI18N
            {CRAWLER_BAD_URL, "Webcrawler was not fed a propter Root URL."}, //NOI18N
            {CRAWLER_CRITICAL_CONN, "The Site Investigator has encountered a critical conneciton problem while attempting to access the following URL: {0}"}, //NOI18N
            {CRAWLER_CRITICAL_CONN_UXP, "The Site Investigator has encountered an unanticipated critical error while attempting to access the following URL: {0}"}, //NOI18N
            {CRAWLER_FINISH, "The site Investigator has finished with the following termination status: {0}"}, //NOI18N
            {CRAWLER_STOP, "A request was issued to stop the task"}, //NOI18N
            {CRAWLER_FORCE_STOP, "Forcing thread to stop in an attempt to recover resources in response to exception in the monitor thread for HuntingForHeadsMonitor."}, 
 {CRAWLER_TIMEOUT, "The Site Investigator has encountered timeout while attempting to access the following URL: {0}"},
            {CRAWLER_START, "Task started successfully."},  //NOI18N

            {CRAWLER_RESERVED, ""} //NOI18N
    };

    /**
     * Returns the array of key/value pairs.
     *
     * @return  array of key/value pairs.
     */

    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a copy; ListResourceBundle reads
        // it when it first builds its lookup table.
        return contents;
    }
}
