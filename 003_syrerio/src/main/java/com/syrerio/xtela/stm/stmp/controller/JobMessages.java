/*
 * Supplies the default-locale texts for job lifecycle messages as a java.util.ListResourceBundle
 * keyed by three-digit codes. Each value uses numbered placeholders in java.text.MessageFormat
 * form, with {0} as the job name in every entry except the reserved one.
 */
package com.syrerio.xtela.stm.stmp.controller;

import java.util.ListResourceBundle;

/*
 * This ResourceBundle will contain job engine related
 * messages (for example, if a job is started, stopped, etc.)
 */
public class JobMessages extends ListResourceBundle{

    /**
     * Equals this class's fully qualified name, which ResourceBundle.getBundle needs as the base
     * name, so it must follow any rename or move of the class.
     */
    public static final String JOB_MESSAGES = "com.syrerio.xtela.stm.stmp.controller.JobMessages";

    /**
     * Codes are keys only within this bundle; EventMessages reuses the same strings for unrelated
     * texts.
     */
    public static final String JOB_ERROR_FAILED_INITTASK= "001";
    public static final String JOB_STARTED_NEWTASK = "002";
    public static final String JOB_COMPLETED_STATERELEASED = "003";
    public static final String JOB_STOPPING_STOPTASK = "004";  
    public static final String JOB_ABORT_FAILURE_TO_READ_TRANSACTION_FILE = "005";  
    public static final String JOB_ABORT_FAILURE_DURING_READ_OF_TRANSACTION_FILE = "006";  
    /**
     * Takes three arguments: the job name, then the start and end of the interval the job could
     * not run in.
     */
    public static final String JOB_SCHEDULE_OVERRUN = "007";

    public static final String JOB_RESERVED = "999";
    

    static private final Object[][] contents = { 
	{JOB_ERROR_FAILED_INITTASK, "Job Name: {0}, Job Aborted: Failed initializing/reinitializing task" },
	{JOB_STARTED_NEWTASK, "Job Name: {0}, Job Started: New Task"},
	{JOB_COMPLETED_STATERELEASED, "Job Name: {0}, Job Completed: Task state released"},
	{JOB_STOPPING_STOPTASK, "Job Name: {0}, Job stopping"},
	{JOB_ABORT_FAILURE_TO_READ_TRANSACTION_FILE, "Job Name: {0}, Message File: {1}, Job Aborted:  Failure to read in transaction file"},
	{JOB_ABORT_FAILURE_DURING_READ_OF_TRANSACTION_FILE, "Job Name: {0}, Message File: {1}, Job Aborted:  Failure during read of transaction file"},
	{JOB_SCHEDULE_OVERRUN, "Job Name: {0}, Schedule Overrun: Unable to execute job in scheduled interval between {1} and {2}"},
	{JOB_RESERVED, ""}
    };

    /**
     * ListResourceBundle calls this to build its lookup map on first use; a null key or value here
     * makes that load throw NullPointerException.
     */
    public Object [][] getContents(){
        return contents;
    }

}
