/*
 * Supplies the locale-independent text for this program's log messages as a
 * java.util.ListResourceBundle. Each message key constant holds its own name as its value, and the
 * static contents_ table pairs every such key with a message pattern. getContents hands that table
 * to ListResourceBundle, which builds its key map from it. A caller loads the bundle under the
 * CLASS_NAME base name and fetches a pattern by key. It then fills the numbered {n} slots with
 * task IDs, counts, file names or error reasons.
 */
package com.syrerio.cswa;

import java.util.ListResourceBundle;

/**
 * Declares no constructor, so ResourceBundle.getBundle can create it through the implicit public
 * no-argument one; a subclass named with a locale suffix on the same base name would be picked
 * over this one for that locale.
 */
public class CswaLogMessages extends ListResourceBundle {

    // Copyright
    private static final String COPYRIGHT = "Licensed Materials  Property of Acme Systems " + "5698-WSA Copyright Acme Systems 2001 All Rights Reserved "
            + "US Government Users Restricted Rights  Use, duplication or disclosure " + " restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * Matches this class's fully qualified name so it can be passed as the base name to
     * ResourceBundle.getBundle; if the class is moved or renamed without updating this string,
     * that lookup throws MissingResourceException.
     */
    public static final String CLASS_NAME = "com.syrerio.cswa.CswaLogMessages";

    /**
     * Every key constant's value is its own identifier, and contents_ uses the same constant as
     * the row key, so code that logs through the constant and the table cannot drift apart in
     * spelling.
     */
    public static final String MIME_MISSING = "MIME_MISSING";

    public static final String TASK_BEGIN = "TASK_BEGIN";

    public static final String DBCONFIG_MISSING = "DBCONFIG_MISSING";

    public static final String STOP_CALLED = "STOP_CALLED";

    public static final String NO_START_PARAMS = "NO_START_PARAMS";

    /**
     * The pattern shows the rejected format descriptor as {0}.
     */
    public static final String BAD_TEMPLATE = "BAD_TEMPLATE";

    public static final String DBDRIVER_NOT_LOADED = "DBDRIVER_NOT_LOADED";

    public static final String DBCONNECTION_FAILED = "DBCONNECTION_FAILED";

    /**
     * Argument-free counterpart of DBCONNECTION_FAILED, whose pattern needs the reason text as
     * {0}.
     */
    public static final String DBCONNECTION_FAILED_NOREASON = "DBCONNECTION_FAILED_NOREASON";

    /**
     * Takes no arguments; the pattern has no {n} slot.
     */
    public static final String BAD_DBCONFIG_PASSWORD = "BAD_DBCONFIG_PASSWORD";

    public static final String SQL_EXCP_CONTROLLER = "SQL_EXCP_CONTROLLER";

    /**
     * Pattern takes the staging-table count as {0} and the production-table count as {1}, and says
     * the staging rows were kept; STAT_PROD_MISMATCH_DEL_STAGE takes the same two counts but says
     * they were deleted.
     */
    public static final String STAT_PROD_MISMATCH = "STAT_PROD_MISMATCH";

    public static final String BAD_URL = "BAD_URL";

    public static final String GIS_IO_EXCP = "GIS_IO_EXCP";

    public static final String CATCH_ALL = "CATCH_ALL";

    /**
     * Takes three arguments: task ID {0}, number of parse errors {1}, and the name of the file
     * holding the unparsed records {2}.
     */
    public static final String PARSE_ERRORS = "PARSE_ERRORS";

    public static final String COMMIT_ERR = "COMMIT_ERR";

    public static final String SQL_ERR = "SQL_ERR";

    public static final String TASK_ALREADY_IN_DB = "TASK_ALREADY_IN_DB";

    public static final String FAILED_CONST = "FAILED_CONST";

    public static final String TASK_COMPLETE_NORMAL = "TASK_COMPLETE_NORMAL";

    public static final String FAILED_INTERP_RETRIEVE = "FAILED_INTERP_RETRIEVE";

    public static final String FILE_ALREADY_PROCESSED = "FILE_ALREADY_PROCESSED";

    public static final String LINES_INSERTED = "LINES_INSERTED";

    public static final String WSA_IN_PROGRESS = "WSA_IN_PROGRESS";

    public static final String WSM_IN_PROGRESS = "WSM_IN_PROGRESS";

    public static final String FILE_DELETE_FAILED = "FILE_DELETE_FAILED";

    public static final String IMS_CONNECTION_LOST = "IMS_CONNECTION_LOST";

    public static final String FILE_LIST_RETRIEVE_FAILED = "FILE_LIST_RETRIEVE_FAILED";

    public static final String WARN_NO_PROP = "WARN_NO_PROP";

    public static final String ERROR_NO_PROP = "ERROR_NO_PROP";

    public static final String TASK_COMPLETE_ABNORMAL = "TASK_COMPLETE_ABNORMAL";

    public static final String ENDPOINT_DBCONFIG_MISSING = "ENDPOINT_DBCONFIG_MISSING";

    public static final String FAILED_WEB_DIR = "FAILED_WEB_DIR";

    public static final String INVALID_URLCONNECTION_PROTO = "INVALID_URLCONNECTION_PROTO";

    /**
     * This and the other PARSING_ patterns, except PARSING_TERMINATED, start with "#" and carry no
     * coded message ID, unlike most of the table.
     */
    public static final String PARSING_COMPLETE = "PARSING_COMPLETE";

    public static final String PARSING_FILE = "PARSING_FILE";

    public static final String PARSING_TERMINATED = "PARSING_TERMINATED";

    public static final String PARSING_TERMINATED_INFO = "PARSING_TERMINATED_INFO";

    public static final String PARSING_TEMPLATE = "PARSING_TEMPLATE";

    /**
     * Four arguments in order: job {0}, records parsed {1}, errors {2} and blank records {3};
     * passing fewer leaves the unfilled slots showing as literal braces when formatted with
     * java.text.MessageFormat.
     */
    public static final String TASK_COMPLETED = "TASK_COMPLETED";

    /**
     * Argument order differs from STAT_PROD_MISMATCH: here {0} is the task ID, {1} the staging
     * count and {2} the production count, so the two cannot share an argument array.
     */
    public static final String APP_STAT_PROD_MISMATCH = "APP_STAT_PROD_MISMATCH";

    public static final String ADDED_APP_DATA = "ADDED_APP_DATA";

    public static final String STAT_PROD_MISMATCH_DEL_STAGE = "STAT_PROD_MISMATCH_DEL_STAGE";

    // DBUpgrade Messages

    public static final String UPG_ALREADY_UPGRADED = "UPG_ALREADY_UPGRADED";

    /**
     * Like UPG_ALREADY_UPGRADED, the UPG_ patterns have no coded prefix; UPG_COMMAND shows the
     * command text as {0} and UPG_BAD_INTERP the unrecognized vendor type as {0}, while the rest
     * take no arguments.
     */
    public static final String UPG_FK_NOT_FOUND = "UPG_FK_NOT_FOUND";

    public static final String UPG_COMMAND = "UPG_COMMAND";

    public static final String UPG_BAD_INTERP = "UPG_BAD_INTERP";

    public static final String UPG_FAILED = "UPG_FAILED";

    public static final String UPG_ROLLBACK_FAILED = "UPG_ROLLBACK_FAILED";

    /**
     * ListResourceBundle calls this to build its lookup map when a key is first requested from the
     * bundle instance.
     */
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so anything that writes into it changes the
        // table for every user of this class.
        return contents_;
    }

    private static final Object[][] contents_ = {
            // Message ID is the key for each item
            { MIME_MISSING, "BWARE0001E " + "TaskID: {0} {1} The mime resource is missing" },
            { TASK_BEGIN, "BWARE0002I " + "The task {0} is beginning execution." },
            { DBCONFIG_MISSING, "BWARE0003E " + "The cswadbconfig properties file cannot be loaded by task {0}." },
            { STOP_CALLED, "BWARE0004I " + "The task {0} received a signal to stop. The reason was {1}." },
            { NO_START_PARAMS, "BWARE0005E " + "The start parameters for task {0} could not be loaded." },
            { BAD_TEMPLATE, "BWARE0006E "
                    + "The format descriptor given for the web server access log file is invalid. The format given is: {0}." },
            { DBDRIVER_NOT_LOADED, "BWARE0007E "
                    + "The program failed to load a database driver named {0}. The reason given is: {1}." },
            { DBCONNECTION_FAILED, "BWARE0008E " + "A database connection could not be made. " + "The reason given is: {0}." },
            { DBCONNECTION_FAILED_NOREASON, "BWARE0009E " + "A database connection could not be made. No reason is given." },
            { BAD_DBCONFIG_PASSWORD, "BWARE0010E " + "The database password could not be retrieved. "
                    + "The database password file may have been corrupted." },
            { SQL_EXCP_CONTROLLER, "BWARE0011E " + "Processing is halted due to a database error. " + "The reason given is: {0}." },
            { STAT_PROD_MISMATCH, "BWARE0012E "
                    + "The number of records in the staging area did not match the number of records inserted into the "
                    + "production area during web server access log collection." + " There are {0} records in the staging table."
                    + " There were {1} records inserted into the production table."
                    + " The records in the staging table were not deleted." },
            { BAD_URL, "BWARE0013E " + "A malformed URL was encountered, " + "encountered {0}, the file was not processed." },
            { GIS_IO_EXCP, "BWARE0014E " + "An IO exception was encountered getting, " + "file {0}, the file was not processed." },
            { CATCH_ALL, "BWARE0015E " + "A fatal error was encountered while processing, " + "task {0}. The error message was: {1}." },
            { PARSE_ERRORS, "BWARE0016E "
                    + "Task {0} completed with {1} parse errors. The records that were not successfully parsed are in the file {2}." },
            { COMMIT_ERR, "BWARE0017E " + "The data could not be comitted in the database. The reason given is {0}." },
            { SQL_ERR, "BWARE0018E " + "A SQL error occured. The message given is {0}." },
            { TASK_ALREADY_IN_DB, "BWARE0018I " + "The task {0} already exists in the database. It will not be inserted again." },
            { FAILED_CONST, "BWARE0019E " + "A failure occured in constructing object {0}. Processing was halted." },
            { TASK_COMPLETE_NORMAL, "BWARE0020I " + "The task {0} has completed." },
            { FAILED_INTERP_RETRIEVE, "BWARE0021E "
                    + "Could not determine database vendor from configuration file. Processing was halted." },
            { FILE_ALREADY_PROCESSED, "BWARE0022I " + "The file {0} was already procesed. It will not be processed again." },
            { LINES_INSERTED, "BWARE0023I " + "The table {0} was updated with {1} new records." },
            { WSA_IN_PROGRESS, "BWARE0024I " + "The scheduled Web Services Manager (WSM) Data Collection task {0} is waiting "
                    + "for a  Web Services Analyzer (WSA) collection to complete." },
            { WSM_IN_PROGRESS, "BWARE0025I " + "The scheduled Web Services Analyzer (WSA) Data Collection task {0} is waiting "
                    + "for a  Web Services Manager (WSM) task to complete." },
            { FILE_DELETE_FAILED, "BWARE0026W " + "The file named {0} could not be deleted from the management server after processing." },
            { IMS_CONNECTION_LOST, "BWARE0027E " + "The connection to management server was interrupted while processing file {0}." },
            { FILE_LIST_RETRIEVE_FAILED, "BWARE0028E "
                    + "The list of file to process could not be retrieved from the Web Services manager. The {0} data was not processed." },
            { WARN_NO_PROP, "BWARE0029W " + "The property named {0} could not be loaded." },
            { ERROR_NO_PROP, "BWARE0030E " + "The property named {0} could not be loaded. Processing could not continue." },
            { TASK_COMPLETE_ABNORMAL, "BWARE0031I " + "The task {0} has completed with errors." },
            { ENDPOINT_DBCONFIG_MISSING, "BWARE0032E " + "The endpoint properties file cannot be loaded by task {0}." },
            { FAILED_WEB_DIR, "BWARE0033E "
                    + "The web log collection task encountered an error while attempting to retrieve a file listing from the web server. "
                    + "The error was: {0}." },
            { INVALID_URLCONNECTION_PROTO, "BWARE0034E " + "The URL given was to a non-HTTP resource {0}. Processing could not continue." },
            { PARSING_COMPLETE, "# File parsing is complete." },
            { PARSING_FILE, "# Processing file: {0}" },
            { PARSING_TERMINATED, "BWARE0037W " + "Terminated processing file {0}. It is not in the correct format." },
            { PARSING_TERMINATED_INFO, "# Terminated processing file.  It is not in the correct format." },
            { PARSING_TEMPLATE, "# Records not parsed for task {0} using parse template: {1}" },
            { TASK_COMPLETED, "BWARE0040I Job {0} completed parsing {1} records with {2} errors and {3} blank records." },
            { APP_STAT_PROD_MISMATCH, "BWARE0041W "
                    + "The number of records in the staging area did not match the number of records inserted into the production area during "
                    + "application log collection for task {0}. There are {1} records in the staging table. There were {2} records inserted into the production table." },
            { ADDED_APP_DATA, "BWARE0042I " + "Task {0} added {1} records of data to the fact table." },
            { STAT_PROD_MISMATCH_DEL_STAGE, "BWARE0043E "
                    + "The number of records in the staging area did not match the number of records inserted into the "
                    + "production area during web server access log collection." + " There are {0} records in the staging table."
                    + " There were {1} records inserted into the production table. The records in the staging table were deleted." },
            { UPG_ALREADY_UPGRADED, "The database is already upgraded or is in the process of being upgraded." },
            { UPG_FK_NOT_FOUND, "The foreign key constraints could not be determined. The database upgrade is aborted." },
            { UPG_COMMAND, "Executing database upgrade command: {0}" },
            { UPG_BAD_INTERP, "Could not upgrade database. Unrecognized database vendor type: {0}" },
            { UPG_FAILED, "The database upgrade failed." },
            { UPG_ROLLBACK_FAILED,
                    "The database upgrade failed. The attempt to rollback partial database changes failed. The database is in an inconsistent state." }, };

}
