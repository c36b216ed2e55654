/*
 * Holds a second locale-independent message table as a java.util.ListResourceBundle, keyed by
 * three-digit string codes rather than by names. Callers load it under the CSWAMESSAGES base name,
 * look up a pattern by one of the code constants and fill its {n} slots. getContents gives
 * ListResourceBundle the shared static table.
 */
package com.syrerio.cswa;

import java.util.ListResourceBundle;

/**
 * Contains all of the messages for CSWA.
 */

public class CswaMessages extends ListResourceBundle {

    /**
     * Equals this class's fully qualified name, so it works as the base name for
     * ResourceBundle.getBundle and must change if the class moves.
     */
    public static final String CSWAMESSAGES = "com.syrerio.cswa.CswaMessages";

    /**
     * Keys are zero-padded strings "001" to "017" plus "999", not numbers; a lookup must use the
     * exact string, so "1" would miss.
     */
    public static final String CSWA_MIMERES_MISSING = "001";

    public static final String CSWA_DBCONFIG_MISSING = "002";

    public static final String CSWA_DESCRIPTOR_INVALID = "003";

    public static final String CSWA_TASKFAILED = "004";

    public static final String CSWA_ERR_WAREHOUSE_TRANSFORM = "005";

    public static final String CSWA_TASK_COMPLETED = "006";

    public static final String CSWA_ERR_PARSINGTASK = "007";

    public static final String CSWA_TASKFAILEDWITH = "008";

    public static final String CSWA_IOEXCEPTION_SERVERINDEX = "009";

    public static final String CSWA_IOEXCEPTION_SERVERHEADER = "010";

    public static final String CSWA_MIMERESOURCE_MISSING = "011";

    public static final String CSWA_DBCONFIG_MISSING_I = "012";

    public static final String CSWA_FAILEDTOLOAD_PARMS = "013";

    /**
     * Passes arbitrary text through as {2}, after the two task fields {0} and {1}.
     */
    public static final String CSWA_TASKID_RECAST = "014";

    public static final String CSWA_SQLEXCEPTION_OCCURRED = "015";

    public static final String CSWA_TASKFAILED_I = "016";

    public static final String CSWA_TASKFAILED_WITH = "017";

    /**
     * Maps to an empty string, so looking it up returns "" rather than throwing
     * MissingResourceException.
     */
    public static final String CSWA_RESERVED = "999";

    public Object[][] getContents() {
        // Returns the shared array without copying it.
        return contents;
    }

    /**
     * Rows are {code, pattern} pairs, one per code constant above; patterns without slots, such as
     * the one for CSWA_FAILEDTOLOAD_PARMS, ignore any arguments passed.
     */
    private static final Object[][] contents = {
            { CSWA_MIMERES_MISSING, "{0} WSC mime resources missing" },
            { CSWA_DBCONFIG_MISSING, "{0} WSC database configuration missing" },
            { CSWA_DESCRIPTOR_INVALID, "TaskID: {0} ({1}): The log file descriptor supplied is invalid" + " or does not match the log files retrieved." },
            { CSWA_TASKFAILED, "{0} failed: {1}" },
            { CSWA_ERR_WAREHOUSE_TRANSFORM, "{0} had errors during the data warehouse " + "transformation. The staging area has been deleted." },
            { CSWA_TASK_COMPLETED, "Job {0} completed." },
            { CSWA_ERR_PARSINGTASK, " Errors occured during parsing task" + " {0}. Look at the standard error logs for more information." },
            { CSWA_TASKFAILEDWITH, "{0} failed with {1}" },
            { CSWA_IOEXCEPTION_SERVERINDEX, "IOException: Server index HTTP response a non-200 value: {0} {1}" },
            { CSWA_IOEXCEPTION_SERVERHEADER, "IOException: Server index response does not include Server header; cannot identify the Server type." },
            { CSWA_MIMERESOURCE_MISSING, "TaskID: {0} ({1}): WSC mime resources missing" },
            { CSWA_DBCONFIG_MISSING_I, "TaskID: {0} ({1}): WSC database configuration missing" },
            { CSWA_FAILEDTOLOAD_PARMS, "[WSA] start failed to load paramaters" },
            { CSWA_TASKID_RECAST, "TaskID: {0} ({1}): {2}" },
            { CSWA_SQLEXCEPTION_OCCURRED, "A fatal SQL Exception occured. Current task will be aborted" },
            { CSWA_TASKFAILED_I, "Job {0} failed. Please look at twsa log file for more information." },
            { CSWA_TASKFAILED_WITH, "TaskID: {0} failed with {1}" },

            { CSWA_RESERVED, "" },

    };
}
