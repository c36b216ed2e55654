/*
 * Supplies the English labels for the report pages as a ListResourceBundle: chart captions, table
 * headings and rows, unit names, job list labels and JSP field names. All text sits in one static
 * table of {key, text} rows. getContents hands that table to ListResourceBundle, which builds its
 * own key map from it. Keys are plain upper-case words, so callers fetch a label by the literal
 * key; for example, getString("RUNNING") returns "Running". A key with no row makes the bundle's
 * getters throw MissingResourceException.
 */
package com.syrerio.xtela.report.ui.resources;

import java.util.ListResourceBundle;

/**
 * Several values are fragments meant to be joined with other text. The six real-time and
 * historical chart captions end in "for " so that a subject name can follow, and "PAGE" is "Page "
 * with a trailing space. "EMPTY" maps to an empty text, and "RT_SELECTENDPOINTS" and
 * "RT_SELECTJOBS" carry "<" and ">" as part of the label. Some texts repeat under different keys.
 * For example, "Endpoints" appears under both ENDPOINTS and RT_ENDPOINTS, and "Milliseconds" under
 * MILLISECONDS, RT_QOS_YAXIS and RT_STI_YAXIS, so editing one row leaves the others unchanged.
 */
public class ReportResourceBundle extends ListResourceBundle {

  /**
   * Returns an array of arrays containing the key-value pairs for this
   * locale. The first element of a pair is the key and the second is the
   * value.
   */

  public Object[][] getContents() {
    // Returns the static table itself, not a copy, so all instances share the same rows. Its keys
    // are words, not the coded values in ReportErrorMessageConstants. A lookup with
    // ReportErrorMessageConstants.NO_CURRENT_DATA, whose value is "BWCRC0102E", finds nothing
    // here, while the literal key "NO_CURRENT_DATA" yields "No Current Data". The same holds for
    // TASK_ENDED and NO_REPORTS. Each of them names a row here by its word but maps to a code
    // there.
    return contents;
  }

  /**
   * The contents of this message bundle.
   */
  static final Object[][] contents = {

    /*
     * General strings - empty string, all endpoints, etc.
     */
    { "EMPTY", "" },
    { "ALL_ENDPOINTS", "All Endpoints" },
    { "LIST_OF_ENDPOINTS", "List of Endpoints" },

    /*
     * Application title Menu names Menu description
     */
    { "APP_NAME", "View Reports" },
    { "REPORTS_REALTIME", "Real Time" },
    { "REPORTS_DAILY_REALTIME", "Daily Real Time" },
    { "REPORTS_HISTORICAL", "Historical" },
    { "TASK_NAME", "Job Name" },
    { "REPORTS_REALTIME_DESC", "View Real Time Reports" },
    { "REPORTS_HISTORICAL_DESC", "View Historical Reports" },
    { "REPORTS_DAILY_REALTIME_DESC", "View Daily Real Time Reports" },

    /*
     * Historical jobs messages
     */
    { "ARCHIVES", "Archives" },
    { "REPORTS", "Reports" },

    /*
     * Chart descriptions
     */
    { "BAR_CHART_REALTIME", "This Bar Chart shows the real-time values for " },
    { "AREA_CHART_REALTIME", "This Area Chart shows the real-time values for " },
    { "PLOT_CHART_REALTIME", "This Plot Chart shows the real-time values for " },
    { "BAR_CHART_HISTORICAL", "This Bar Chart shows the historical values for " },
    { "AREA_CHART_HISTORICAL", "This Area Chart shows the historical values for " },
    { "PLOT_CHART_HISTORICAL", "This Plot Chart shows the historical values for " },
    { "SUMMARY_OF_INFORMATION", "A summary of this chart can be obtained from the following statistics table" },

    /*
     * Help System messages
     */
    { "HELP_SYSTEM", "Help System" },

    /*
     * Real Time messages - Row headers/footers
     */
    { "EXPLAIN_FOOTNOTE", "* denotes an error in the data for current upload." },
    { "FALSE", "False" },
    { "FOOTNOTE", "*" },
    { "FIRST_UPLOAD", "First Upload:" },
    { "LAST_UPLOAD", "Last Upload:" },
    { "NO_CURRENT_ARCHIVES", "No Current Archives" },
    { "NO_CURRENT_DATA", "No Current Data" },
    { "NOT_RUNNING", "Not Running" },
    { "RUNNING", "Running" },
    { "STATUS", "Status" },
    { "STARTED", "Started" },
    { "STOPPED", "Stopped" },
    { "TASK_ENDED", "Current Job has Ended" },
    { "TRUE", "True" },
    { "UNKNOWN", "Unknown" },

    /*
     * Real Time messages - Units, abbreviations, and accuracy
     */
    { "ACCURACY", "Accuracy" },
    { "AVERAGE", "Average" },
    { "BYTES", "Bytes" },
    { "KB", "KB" },
    { "KILOBYTES", "Kilobytes" },
    { "MAXIMUM", "Maximum" },
    { "MILLISECONDS", "Milliseconds" },
    { "MINIMUM", "Minimum" },
    { "MB", "MB" },
    { "MS", "ms" },
    { "NO_DATA", "No Data" },
    { "S", "s" },
    { "SECONDS", "Seconds" },
    { "STATISTICS", "Statistics" },
    { "TIME", "Time" },

    /*
     * Real Time messages - Table categories
     */
    { "APACHE", "Apache" },
    { "ASP", "ASP" },
    { "CPU_UTILIZATION_SYSTEM", "CPU Utilization - System" },
    { "CPU_UTILIZATION_TOTAL", "CPU Utilization - Total" },
    { "CPU_UTILIZATION_USER", "CPU Utilization - User" },
    { "DATABASE", "Database" },
    { "EJB", "Enterprise Java Bean" },
    { "ENDPOINT", "Endpoint" },
    { "EVENTS", "Events" },
    { "GENERAL", "General" },
    { "IIS", "IIS" },
    { "ORB_THREADS", "ORB Threads" },
    { "SERVLET", "Servlet" },
    { "SERVLET_RESPONSE_TIME", "Servlet Response Time" },
    { "SERVLET_CONTAINER", "Servlet Container" },
    { "WEBSPHERE", "WebSphere" },

    /*
     * Real Time messages - Table rows
     */
    { "APACHE_LOGINS", "Apache Logins" },
    { "APACHE_REAL_TIME_REPORTS", "Apache Real Time Reports" },
    { "APACHE_HISTORICAL_REPORTS", "Apache Historical Reports" },
    { "FAILED", "Failed" },
    { "FAILED_CONNECTIONS", "Failed Connections" },
    { "FAILED_PAGES", "Failed Pages" },
    { "FAILURES", "Failures" },
    { "KILOBYTES_PER_SECOND", "Kilobytes per Second" },
    { "KILOBYTES_TRANSFERRED_PER_SECOND", "Kilobytes Transferred per Second" },
    { "LOGINS", "Logins" },
    { "REQUESTS", "Requests" },
    { "REQUESTS_PER_SECOND", "Requests per Second" },
    { "SERVER_FAILURES", "Server Failures" },
    { "SUCCESSFUL", "Successful" },
    { "SUCCESSFUL_REQUESTS", "Successful Requests" },
    { "TOTAL", "Total" },

    { "APPLICATION_SERVERS", "Application Servers" },
    { "DATE_MODIFIED", "Date Modified" },
    { "EXISTS", "Exists" },
    { "FILE_MONITORS", "File Monitors" },

    { "FILE_SYSTEM", "File System" },
    { "INODES_FREE", "Inodes Free" },
    { "KILOBYTES_USED", "Kilobytes Used" },
    { "LOGICAL_DISK", "Logical Disk" },
    { "MEGABYTES_USED", "Megabytes Used" },
    { "MEMORY", "Memory" },
    { "MEMORY_UTILIZATION", "Memory Utilization Percentage" },

    { "NAME", "Name" },
    { "PERCENT_CPU", "Percent CPU" },
    { "PERCENT_INODES_FREE", "Percent Inodes Free" },
    { "PERCENT_MEMORY", "Percent Memory" },
    { "PERCENT_USED", "Percent Used" },
    { "PROCESS_MONITORS", "Process Monitors" },
    { "SIZE", "Size" },
    { "STATE", "State" },
    { "SYSTEM", "System" },
    { "SYSTEM_CPU_UTILIZATION", "CPU Utilization Percentage - System" },
    { "SYSTEM_REAL_TIME_REPORTS", "System Real Time Reports" },
    { "SYSTEM_HISTORICAL_REPORTS", "System Historical Reports" },
    { "THREAD_COUNT", "Thread Count" },
    { "TOTAL_CPU_UTILIZATION", "CPU Utilization Percentage - Total" },
    { "USER", "User" },
    { "USER_CPU_UTILIZATION", "CPU Utilization Percentage - User" },

    { "ABORTED", "Aborted" },
    { "ANONYMOUS_CONNECTIONS", "Anonymous Connections" },
    { "ASP_ERRORS_PER_SECOND", "ASP Errors per Second" },
    { "ASP_MEMORY_ALLOCATION", "ASP Memory Allocation" },
    { "ASP_REQUESTS", "ASP Requests" },
    { "ASP_TRANSACTIONS", "ASP Transactions" },
    { "ASP_TRANSACTIONS_PER_SECOND", "ASP Transactions per Second" },
    { "BYTES_PER_SECOND", "Bytes per Second" },
    { "BYTES_RECEIVED_PER_SECOND", "Bytes Received per Second" },
    { "BYTES_RECEIVED", "Bytes Received" },
    { "BYTES_SENT_PER_SECOND", "Bytes Sent per Second" },
    { "BYTES_SENT", "Bytes Sent" },
    { "CACHE_HIT_PERCENTAGE", "Cache Hit Percentage" },
    { "CACHE_HITS", "Cache Hits" },
    { "COMMITTED", "Committed" },
    { "DISCONNECTED", "Disconnected" },
    { "ERRORS", "Errors" },
    { "EXECUTING", "Executing" },
    { "EXECUTION_TIME", "Execution Time" },
    { "FAILURES_AND_CONNECTIONS", "Failures and Connections" },
    { "IIS_LOGINS", "IIS Logins" },
    { "IIS_REAL_TIME_REPORTS", "IIS Real Time Reports" },
    { "IIS_HISTORICAL_REPORTS", "IIS Historical Reports" },
    { "KILOBYTES_RECEIVED_PER_SECOND", "Kilobytes Received per Second" },
    { "KILOBYTES_RECEIVED", "Kilobytes Received" },
    { "KILOBYTES_SENT_PER_SECOND", "Kilobytes Sent per Second" },
    { "KILOBYTES_SENT", "Kilobytes Sent" },
    { "NOT_AUTHORIZED", "Not Authorized" },
    { "NOT_FOUND", "Not Found" },
    { "PENDING", "Pending" },
    { "QUEUED", "Queued" },
    { "SESSIONS", "Sessions" },
    { "SUCCEEDED", "Succeeded" },
    { "TIMED_OUT", "Timed Out" },
    { "WAIT_TIME", "Wait Time" },
    { "ACTIVE", "Active" },
    { "ADMINISTRATION_SERVER_STATUS", "Administration Server Status" },
    { "APPLICATION_SERVER_STATUS", "Application Server Status" },
    { "AVERAGE_SERVLET_RESPONSE_TIME", "Average Servlet Response Time" },
    { "CONNECTIONS", "Connections" },
    { "CREATED", "Created" },
    { "DATABASE_CONNECTION_PERCENT_MAX", "Database Connections Percent Max" },
    { "DATABASE_CONNECTION_THREADS", "Waiting Database Connection Threads" },
    { "DATABASE_CONNECTION_WAIT_TIME", "Average Database Connection Wait Time" },
    { "DATABASE_CONNECTIONS", "Database Connections" },
    { "DATABASE_CONNECTIONS_CREATED", "Database Connections Created" },
    { "DEFAULT_CONTAINER", "Default Servlet Container" },
    { "EJB_ALIVE", "EJB Alive" },
    { "EJB_METHOD_CALLS", "EJB Method Calls" },
    { "EJB_METHOD_RESPONSE_TIME", "Average EJB Method Response Time" },
    { "ENTERPRISE_JAVA_BEAN", "Enterprise Java Bean" },
    { "INVALID", "Invalid" },
    { "JAVA_VIRTUAL_MACHINE_UTILIZATION", "Java Virtual Machine Utilization Percentage" },
    { "JVM", "Java Virtual Machine" },
    { "METHOD_CALLS", "Method Calls" },
    { "ORB_THREADS_AVERAGE", "ORB Threads Average" },
    { "ORB_THREADS_AVERAGE_ACTIVE", "ORB Threads Average Active" },
    { "ORB_THREADS_CREATED", "ORB Threads Created" },
    { "ORB_THREADS_PERCENT_MAX", "ORB Threads Percent Max" },
    { "PERCENT_MAX", "Percent Max" },
    { "RESPONSE_TIME", "Response Time" },
    { "SERVLET_ACTIVE_SESSIONS", "Servlet Active Sessions" },
    { "SERVLET_INVALID_SESSIONS", "Servlet Invalid Sessions" },
    { "SERVLET_REQUESTS", "Servlet Requests" },
    { "SERVLETS_LOADED", "Servlets Loaded" },
    { "THREADS", "Threads" },
    { "TOTAL_SERVLET_REQUESTS", "Total Servlet Requests" },
    { "WAS_REAL_TIME_REPORTS", "WAS Real Time Reports" },
    { "WAS_HISTORICAL_REPORTS", "WAS Historical Reports" },

    /*
     * Application Servers - Table rows
     */
    { "ACTIVE_SESSIONS", "Active Sessions" },
    { "INVALID_SESSIONS", "Invalid Sessions" },

    /*
     * Historical Jobs - Job list labels
     */
    { "DESCRIPTION", "Description" },
    { "ENDPOINTS", "Endpoints" },
    { "ID", "ID" },
    { "NEXT", "Next" },
    { "NO_JOBS", "No Jobs" },
    { "REAL_TIME_JOBS", "Real Time Jobs" },
    { "DAILY_REAL_TIME_JOBS", "Daily Real Time Jobs" },
    { "JOBS", "Jobs" },
    { "TIVOLI_REPORTING_JOBS", "Tivoli Reporting Jobs" },
    { "TYPE", "Type" },
    { "VIEW_REPORTS", "View Reports" },

    /*
     * Historical Jobs - Tasks names, dates and intervals
     */
    { "APACHE_JOB", "Apache Job" },
    { "ENDPOINT_JOB", "Endpoint Job" },
    { "IIS_JOB", "IIS Job" },
    { "WEBSPHERE_JOB", "WebSphere Job" },
    { "HISTORICAL_JOBS", "Historical Jobs" },
    { "DATE", "Date" },
    { "DAILY", "Daily" },
    { "WEEKLY", "Weekly" },
    { "MONTHLY", "Monthly" },
    { "TWO_HOURS", "Two Hours" },
    { "FOUR_HOURS", "Four Hours" },
    { "EIGHT_HOURS", "Eight Hours" },
    { "TWELVE_HOURS", "Twelve Hours" },
    { "TWENTY_FOUR_HOURS", "Twenty Four Hours" },

    /*
     * Real Time JSP
     */
    { "RT_SELECTENDPOINTS", "< Select Endpoints" },
    { "RT_SELECTJOBS", "Select Jobs >" },
    { "RT_QOS_SELECTENDPOINTS", "Select Quality of Service Endpoints" },
    { "RT_QOS_SELECTJOBS", "Select Quality of Service Jobs" },
    { "RT_STI_SELECTENDPOINTS", "Select Synthetic Transaction Endpoints" },
    { "RT_STI_SELECTJOBS", "Select Synthetic Transaction Jobs" },
    { "RT_ENDPOINTS", "Endpoints" }, 
    { "RT_CURRENTRUNNNINGJOBS", "Currently Running Jobs"},
    { "RT_CURRENTSELECTEDJOBS", "Currently Selected Jobs"},
    { "RT_VIEWGRAPH", "View Graph >"},
    { "RT_QOS_XAXIS", "Time (GMT)" },
    { "RT_QOS_YAXIS", "Milliseconds" },
    { "RT_STI_XAXIS", "Time (GMT)" },
    { "RT_STI_YAXIS", "Milliseconds" },
    { "RT_ST", "Back-end Service Time" },
    { "RT_RTT", "User Experience Time" },
    { "RT_PRT", "Page Display Time" },
    { "RT_VIOLATED", "Invalid Transaction Time" },
    { "RT_MIN", "Minimum" },
    { "RT_MAX", "Maximum" },
    { "RT_AVE", "Average" },
    { "RT_STAT_INFO_LABEL", "Statistical Information for" },

    /*
     * Quality of Service JSP labels
     */
    { "UUID", "UUID" },
    { "USER_EXP_TIME", "User Exp. Time" },
    { "SERVICE_TIME", "Service Time" },
    { "PAGE_DISPLAY_TIME", "Page Display Time" },
    { "TASKID", "TaskID" },
    { "REQUEST_IP", "Request IP" },
    { "USER_NAME", "User Name" },
    { "URI", "URI" },
    { "TIME_ON_PAGE", "Time on Page" },
    { "SERVER_IP", "Server IP" },
    { "STATUS_CODE", "Status Code" },
    { "PROTOCOL", "Protocol" },
    { "VERSION", "Version" },
    { "DATE_STAMP", "Date Stamp" },
    { "USER_AUTH", "User Auth" },
    { "GMT_OFFSET", "GMT Offset" },
    { "METHOD", "Method" },
    { "DESIRED_CONTENT", "Desired Content" },
    { "UNDESIRED_CONTENT", "UnDesired Content" },
    { "SESSION_ID", "session ID" },

    /*
     * Site Investigator JSP labels 
     */
    { "SITE_INVESTIGATOR_REPORTS", "Site Investigator Reports" },
    { "JOB_NAME", "Report Name" },
    { "URL_REQUESTED", "URL Requested" },
    { "RUN_TIMES", "Run Times" },
    { "ENDPOINT_NAME", "Endpoint Name" },
    { "DELETE_CHECKED_JOBS", "Delete Checked Reports" },
    { "RESULTS_GENERATED_BY_SITE_INVESTIGATOR", "Results Generated by Site Investigator" },
    { "RESULTS", "Results" },
    { "VIOLATIONS", "Violations" },
    { "PAGE", "Page " },
    { "SITE_INVESTIGATOR_RESULTS", "Site Investigator Results" },
    { "FOR", "for" },
    { "PAGE_INVESTIGATED", "Page Investigated" },
    { "REQUEST_TYPE", "Request Type" },
    { "RESPONSE_CODE", "Response Code" },
    { "MODIFIED_DATE", "Modified Date" },
    { "CONTENT_LENGTH", "Content Length" },
    { "AGGREGATE_SIZE", "Aggregate Size" },
    { "REFERRING_URL", "Referring URL" },
    { "PREVIOUS", "Previous" },
    { "VIOLATIONS_GENERATED_BY_SITE_INVESTIGATOR", "Violations Generated by Site Investigator" },
    { "ONE", "1" },
    { "SITE_INVESTIGATOR_VIOLATIONS", "Site Investigator Violations" },
    { "TYPE_OF_VIOLATION", "Type of Violation" },
    { "SOURCE_URL", "Source URL" },
    { "OFFENDING_VALUE", "Offending Value" },
    { "NO_REPORTS", "No Reports" },
    { "SITE_INVESTIGATOR_REPORTS_ERROR_ENCOUNTERED", "Site Investigator Reports Error Encountered" }
    
  };

  /** Creates a new instance of ReportResourceBundle */
  public ReportResourceBundle() {
    // Only calls ListResourceBundle's constructor; the public no-argument form is what
    // ResourceBundle.getBundle needs to create this class by name.
    super();
  }
}
