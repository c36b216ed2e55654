/*
 * Drives the console's job-creation workflows with one logged-on browser session, then reads back
 * the database rows each saved job leaves. A class-level setup persists one endpoint, maps it into
 * the virtual host collection vh1 under four roles and logs the browser on once; every test shares
 * that endpoint, the browser and the returned menu page. Each test builds its tabs with tab, posts
 * them in order through workflow and reads the saved job back through job. For the system and
 * Apache jobs, runEndpoint narrows the schedules and runs the endpoint driver to check uploaded
 * data and events. Tests that expect a refusal compare the final page with the text that message
 * loads from the error bundle.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.report.wcm.taskcontroller.ApacheMonitoringJobTest;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/**
 * The WCM monitoring and management workflows of the console, tab by tab as a browser posts them:
 * each job lands in the object model, the system and Apache monitoring jobs run from the endpoint,
 * and a wrong value shows its message on its tab.
 */
public class WCMWorkflowsTest {

    /**
     * One console instance serves every test in the class, so jobs saved by one test can still be
     * in the tables another test reads. That is why each test uses its own job names, and why
     * runEndpoint ends every schedule but the one it runs.
     */
    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * Shared by every test and logged on once in the class setup; every get and task call in this
     * class goes through this one session.
     */
    static final Browser admin = new Browser();
    /**
     * endpoint holds the persisted endpoint's UUID, sent as the EndPointUUID field and used to
     * filter TASKMAP rows; menu holds the page returned by the log-on, which tests search for
     * workflow links.
     */
    static String endpoint, menu;

    /** A start now (the simple schedule tab's form: its start alone). */
    static final String[] ONCE = {"start", "1"};

    /** Every second from now until an hour on (the schedule tab's form; GMT, months from 0). */
    static String[] everySecond() {
        // A fresh Calendar on each call, so each workflow's end is an hour after its own
        // submission rather than after class start.
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // add rolls the other fields over as needed, e.g. 23:30 on 31 December becomes 00:30 on 1
        // January of the next year, so e_year grows by one and e_mo is 0.
        end.add(Calendar.HOUR, 1);
        // Entries alternate name then value, the layout workflow expects after the subtask name;
        // i_freq 1 with i_unit SECONDS is what the system test later reads back as NUMINNERUNITS 1
        // and INNERUNITTYPE SECONDS.
        return new String[] {"start", "1", "i_mode", "1", "i_type", "REPEATING_CONTINUOUS", "i_freq", "1", "i_unit", "SECONDS",
            "end", "1", "e_year", "" + end.get(Calendar.YEAR), "e_mo", "" + end.get(Calendar.MONTH), "e_date",
            "" + end.get(Calendar.DATE), "e_hour", "" + end.get(Calendar.HOUR_OF_DAY), "e_min", "" + end.get(Calendar.MINUTE)};
    }

    /** Runs a job on the endpoint for a few seconds (the console's end is to the minute); the other jobs have ended. */
    static void runEndpoint(String job) throws Exception {
        // One statement rewrites every schedule and clears RUNFOREVER on all of them. The job's
        // own schedule ends three seconds from now and every other schedule ends at the epoch, so
        // the driver run that follows has only this job left to carry out, and only until that
        // end.
        DBManager.update("UPDATE TASKSCHEDULE SET RUNFOREVER = 0, ENDDATETIME = CASE WHEN SCHEDULEID = "
            + "(SELECT TASKSCHEDULEID FROM TASK WHERE UUID = ?) THEN ? ELSE ? END", job,
            XSiteDateFormat.format(new Date(System.currentTimeMillis() + 3000)), XSiteDateFormat.format(new Date(0)));
        // The driver's main is called in this JVM with the same endpoint name given in the class
        // setup.
        EndpointDriver.main(new String[] {"linux1"});
    }

    @BeforeClass
    public static void linuxEndpointServingTheDefaultWebSite() throws Exception {
        // Persisting assigns the UUID read two lines down; features and the resource map are then
        // written straight to the tables.
        EndPoint linux = new EndPoint();
        linux.setName("linux1");
        linux.persist();
        endpoint = linux.getUUID();
        // Runs after persist, because the endpoint row must already exist for this UPDATE to match
        // it.
        DBManager.update("UPDATE ENDPOINT SET FEATURES = ? WHERE UUID = ?", 0x40020, endpoint);
        // Collection vh1, named default, is the virtual host that every web-server workflow
        // selects; its name is what WEBSITENAME reads back as in the job assertions.
        DBManager.update("INSERT INTO RESOURCECOLLECTION (COLLECTIONID, NAME) VALUES ('vh1', 'default')");
        // One RESOURCEMAP row per role ties the endpoint to vh1, so each web-server kind used by
        // the tests finds linux1 under that host.
        for (String role : new String[] {"APACHE", "APACHE_PRIMARY", "IIS", "WAS"})
            DBManager.update("INSERT INTO RESOURCEMAP (COLLECTIONID, ENDPOINTID, ROLE) VALUES ('vh1', ?, ?)", endpoint, role);
        // Logs on with the given role list and keeps the page it returns for the menu checks.
        menu = admin.logOnWithRoles("3,17,18");
    }

    /**
     * Opens a workflow from its menu link and submits its tabs in order, each tab a subtask name
     * and its fields; the last tab's next task is the workflow itself, which saves the job.
     */
    static String workflow(String link, String[]... tabs) throws Exception {
        // Opening the workflow link starts it in the session; the page variable is then replaced
        // by each tab's response.
        String page = admin.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=" + link);
        for (int i = 0; i < tabs.length; i++) {
            // Each post carries the subtask, persist=true and the next task. That is the following
            // tab's subtask, or for the last tab the workflow name cut at the first '&' of the
            // link. For example, EndpointMonitoringWorkflow&persist=false&app=SYSTEMMONITORINGTASK
            // gives EndpointMonitoringWorkflow. A link without '&' makes indexOf return -1 and
            // substring throw.
            List<String> form = new ArrayList<>(Arrays.asList("task", tabs[i][0], "persist", "true",
                "nexttask", i + 1 < tabs.length ? tabs[i + 1][0] : link.substring(0, link.indexOf('&'))));
            // The tab's remaining entries, alternating name and value, follow the fixed fields;
            // entry 0 is skipped because it is the subtask name.
            form.addAll(Arrays.asList(tabs[i]).subList(1, tabs[i].length));
            page = admin.task(form.toArray(new String[0]));
        }
        // Returns the page after the last post; a refused job shows its validation message here.
        return page;
    }

    /**
     * Prepends the subtask name to the field pairs, giving the layout workflow reads: entry 0 the
     * subtask, then name and value pairs.
     */
    static String[] tab(String subtask, String[] fields) {
        List<String> all = new ArrayList<>(Arrays.asList(subtask));
        all.addAll(Arrays.asList(fields));
        return all.toArray(new String[0]);
    }

    /** The columns of a job's row joined with its parameters' (P), constraints' (C) and schedule's (S). */
    static Object[] job(String name, String parameters, String constraints, String columns) {
        // parameters and constraints are table names spliced into the SQL; with constraints null
        // the constraints join is left out, as for the IIS and management jobs. TYPE and SCHEDTYPE
        // always come first, so index 0 is the job type, 1 the schedule type, and the requested
        // columns start at 2. The TASKMAP join keeps only jobs mapped to this class's endpoint.
        List<Object[]> rows = DBManager.select("SELECT T.TYPE, S.SCHEDTYPE, " + columns + " FROM TASK T"
            + " JOIN TASKSCHEDULE S ON S.SCHEDULEID = T.TASKSCHEDULEID JOIN " + parameters + " P ON P.UUID = T.TASKPARAMETERSID"
            + (constraints == null ? "" : " JOIN " + constraints + " C ON C.UUID = T.TASKCONSTRAINTSID")
            + " JOIN TASKMAP M ON M.TASKID = T.UUID WHERE T.NAME = ? AND M.ENDPOINTID = ?", name, endpoint);
        // Exactly one row must match; the name is the failure message, so a missing or repeated
        // job is reported by its name.
        assertEquals(name, 1, rows.size());
        return rows.get(0);
    }

    /**
     * Loads a code's text from the error message bundle for the default locale; getString throws
     * MissingResourceException if the code is absent.
     */
    static String message(String code) {
        return java.util.ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.ErrorMessageResource").getString(code);
    }

    @Test
    public void endpointSystemMonitoringJobFromTheMenuRunsOnTheEndpoint() throws Exception {
        String link = "EndpointMonitoringWorkflow&persist=false&app=SYSTEMMONITORINGTASK";
        // Checks that the menu from the log-on offers this link before the workflow is driven
        // through it.
        assertTrue(menu, menu.contains(link));
        // Four tabs: endpoint, a per-second schedule, the memory monitor with a threshold of 1,
        // and the name tab with a daily report.
        workflow(link, tab("ChooseEndPointSubtask", new String[] {"EndPointUUID", endpoint}),
            tab("ConfigureMonitoringSchedule", everySecond()),
            tab("EndpointMonitoringSystemSubtask", new String[] {"isMemoryUsedMonitorActive", "true", "memoryUsedValue", "1",
                "memoryUsedSamplingRate", "10000", "memoryUsedViolation", "50", "memoryUsedRecovery", "20"}),
            tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "system", "REPORT_TYPE", "DAILY", "NORMALIZATION", "10"}));
        // The result has eight entries: the type, the schedule type and the six requested columns,
        // so index 7 is the task UUID used to run the job.
        Object[] job = job("system", "SYSTEMMONITORPARAMETERS", "SYSTEMMONITORCONSTRAINTS",
            "S.INNERUNITTYPE, S.NUMINNERUNITS, P.PERCENTAGEMEMORYUSEDMONITORACTIVE, C.PERCENTAGEMEMORYUSEDCONSTRAINT, T.REPORTTYPE, T.UUID");
        // Only the first seven entries are compared, since the UUID differs on each run; the
        // memory monitor and its constraint both read back as 1.
        assertEquals(Arrays.asList("SYSTEMMONITORINGTASK", "REPEATING_CONTINUOUS", "SECONDS", 1, 1, 1, "DAILY"),
            Arrays.asList(job).subList(0, 7));

        // Carries out only this job on the endpoint for a few seconds.
        runEndpoint((String) job[7]);
        // At least one real-time report row must have been uploaded for the task.
        assertFalse(DBManager.select("SELECT STATUS FROM REALTIMEREPORTDATA WHERE TASKID = ?", job[7]).isEmpty());
        // With the threshold set at 1, the first event logged for the task is expected to be the
        // memory upper violation.
        assertEquals(EventMessageResource.EP_PMU_UPPERVIOLATION, DBManager.select("SELECT EVENT_ID FROM GENERICEVENTLOG WHERE TASKID = ?", job[7]).get(0)[0]);
    }

    @Test
    public void endpointFileUNIXNTAndEventFilterTabsKeepTheirMonitors() throws Exception {
        // a browser sends every service slot's status, its first option ("not running") where none is chosen
        List<String> nt = new ArrayList<>(Arrays.asList("DISK_NAME_0", "C:", "IS_MB_DISK_USED_MONITOR_ACTIVE_0", "true",
            "MB_DISK_USED_VALUE_0", "500", "NT_SERVICE_NAME_0", "W3SVC", "IS_SERVICE_STATUS_MONITOR_ACTIVE_0", "true",
            "SERVICE_STATUS_VIOLATION", "60"));
        // Adds ten status slots, numbered 0 to 9, each sent with the not-running option.
        for (int i = 0; i < 10; i++)
            nt.addAll(Arrays.asList("SERVICE_STATUS_VALUE_" + i, "not running"));
        // Six tabs sit between the endpoint and the name tab: schedule, file, UNIX file system, NT
        // disk and service, and NT event filter.
        workflow("EndpointMonitoringWorkflow&persist=false&app=SYSTEMMONITORINGTASK",
            tab("ChooseEndPointSubtask", new String[] {"EndPointUUID", endpoint}), tab("ConfigureMonitoringSchedule", everySecond()),
            tab("EndpointMonitoringFileSubtask", new String[] {"fileName0", "/etc/hostname", "isExistsMonitorActive0", "true", "exists0", "true"}),
            tab("EndpointMonitoringUNIXSubtask", new String[] {"FS_NAME_0", "/", "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_0", "true",
                "PERCENTAGE_FS_USED_VALUE_0", "90"}),
            tab("EndpointMonitoringNTSubtask", nt.toArray(new String[0])),
            tab("EndpointMonitoringNTFilterSubtask", new String[] {"NT_EVENT_FILTER_0", "true", "NT_LOG_0", "SYSTEM",
                "NT_SEVERITY_0", "Error", "NT_EVENT_NUMBER_0", "7", "NT_SOURCE_0", "disk"}),
            tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "files and disks", "REPORT_TYPE", "WEEKLY", "NORMALIZATION", "10"}));
        // Several of these columns hold lists with one entry per line; first reduces each column
        // to its first entry for the comparison below.
        Object[] job = job("files and disks", "SYSTEMMONITORPARAMETERS", "SYSTEMMONITORCONSTRAINTS",
            "P.FILENAMES, P.EXISTSTATUSMONITORACTIVE, P.FSNAMES, C.FSPERCENTAGEUSEDCONSTRAINTS, P.LOGICALDISKNAMES, "
            + "C.MBDISKUSEDCONSTRAINTS, P.NTSERVICENAMES, P.LOGFILTERS, P.EVENTNUMBERFILTERS, P.SOURCEFILTERS");
        // Type names pass through first unchanged, while "90", "500" and "7" become Integers, so
        // they equal the plain numbers in the expected list.
        assertEquals(Arrays.asList("SYSTEMMONITORINGTASK", "REPEATING_CONTINUOUS", "/etc/hostname", 1, "/", 90, "C:", 500,
            "W3SVC", "SYSTEM", 7, "disk"), Arrays.asList(job).stream().map(WCMWorkflowsTest::first).collect(java.util.stream.Collectors.toList()));

        // opened again for editing, the Files tab is filled from the job
        String page = admin.task("task", "EndpointMonitoringWorkflow", "persist", "false", "app", "SYSTEMMONITORINGTASK",
            "jobUUID", (String) DBManager.select("SELECT UUID FROM TASK WHERE NAME = 'files and disks'").get(0)[0]);
        // The Files tab's title carries the check mark entity once the tab is filled from the job.
        assertTrue(page, page.contains("Files &#10003;"));
        // and the NT tab shows the status priorities that its services' status uses
        page = admin.task("task", "ChooseEndPointSubtask", "persist", "true", "nexttask", "EndpointMonitoringNTSubtask", "EndPointUUID", endpoint);
        // The page is cut at the SERVICE_STATUS_VIOLATION field and then at the first closing
        // select, so only that field's options are searched; the 60 saved with the job must be the
        // selected option.
        page = page.substring(page.indexOf("name=\"SERVICE_STATUS_VIOLATION\""));
        assertTrue(page, page.substring(0, page.indexOf("</select>")).contains("value=\"60\" selected"));
    }

    /** The first entry of a list column (one entry a line), as a number where it is one. */
    static Object first(Object value) {
        // Non-string values, such as numeric columns, come back unchanged.
        if (!(value instanceof String))
            return value;
        // Keeps the text before the first newline; a string without a newline is kept whole.
        String entry = ((String) value).split("\n")[0];
        // Whole integers, optionally negative, become Integer, e.g. "500" gives 500 while "C:"
        // stays a string. A digit string beyond int range would throw NumberFormatException.
        return entry.matches("-?\\d+") ? Integer.valueOf(entry) : entry;
    }

    @Test
    public void apacheMonitoringJobOnTheChosenWebSiteRunsOnTheEndpoint() throws Exception {
        // The menu leads to the web-server chooser page, which in turn must link the Apache
        // workflow; in the HTML its '&' separators are escaped as &amp;.
        assertTrue(menu, menu.contains("ShowJSP&jsppage=CHOOSEWEBSERVER&type=monitor&edit=false"));
        String servers = admin.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=ShowJSP&jsppage=CHOOSEWEBSERVER&type=monitor&edit=false");
        assertTrue(servers, servers.contains("task=ApacheMonitoringWorkflow&amp;persist=false&amp;app=APACHEMONITORINGTASK"));
        // Borrows a helper test's temporary folder and local server. Its folder rule is not run by
        // JUnit here, so create and delete are called by hand around the server.
        ApacheMonitoringJobTest apache = new ApacheMonitoringJobTest();
        apache.tmp.create();
        apache.startApache();
        try {
            String link = "ApacheMonitoringWorkflow&persist=false&app=APACHEMONITORINGTASK";
            // Opens the workflow first, so the virtual host post that follows goes to it.
            admin.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=" + link);
            // Choosing vh1 alone returns that host's endpoint choices, which must offer linux1
            // with its UUID as the value.
            String hosts = admin.task("task", "EndpointByVirtualHostSubtask", "selectedVirtualHost", "vh1");
            assertTrue(hosts, hosts.contains("<option value=\"" + endpoint + "\">linux1</option>"));
            // HIT_RATE_PER_SEC_VALUE is sent empty while its monitor is on; the job is still
            // expected to be saved, as the job lookup below requires.
            workflow(link, tab("EndpointByVirtualHostSubtask", new String[] {"selectedVirtualHost", "vh1", "EndPointUUID", endpoint}),
                tab("ConfigureMonitoringSchedule", everySecond()),
                tab("ApacheMonitoringConstraintsSubtask", new String[] {"url", apache.base + "/", "WEB_SERVER_AVAILABILITY", "true",
                    "WEB_SERVER_AVAILABILITY_SAMPLING_RATE", "10000", "WEB_SERVER_AVAILABILITY_VIOLATION", "60",
                    "WEB_SERVER_AVAILABILITY_RECOVERY", "20", "HIT_COUNT", "true", "KB_PER_SEC", "true", "KB_PER_SEC_VALUE", "100",
                    "RATE_MONITORS_SAMPLING_RATE", "10000", "KB_PER_SEC_VIOLATION", "50", "KB_PER_SEC_RECOVERY", "20",
                    "HIT_RATE_PER_SEC", "true", "HIT_RATE_PER_SEC_VALUE", "", "HIT_RATE_PER_SEC_VIOLATION", "40",
                    "HIT_RATE_PER_SEC_RECOVERY", "20"}),
                tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "apache", "REPORT_TYPE", "DAILY", "NORMALIZATION", "10"}));
            Object[] job = job("apache", "APACHEMONITORPARAMETERS", "APACHEMONITORCONSTRAINTS",
                "P.WEBSITENAME, P.URLTOCHECKAVAILABILITY, P.WEBSERVERSTATUSMONITORACTIVE, P.HITCOUNTMONITORACTIVE, C.KBYTESPERSECCONSTRAINT, T.UUID");
            // WEBSITENAME reads back as the collection name default and the URL as entered; both
            // monitors read back as 1, and the rate constraint as the Long 100.
            assertEquals(Arrays.asList("APACHEMONITORINGTASK", "REPEATING_CONTINUOUS", "default", apache.base + "/", 1, 1, 100L),
                Arrays.asList(job).subList(0, 7));

            // Carries out the job on the endpoint for a few seconds against the running server.
            runEndpoint((String) job[7]);
            List<Object[]> uploads = DBManager.select("SELECT STATUS FROM REALTIMEREPORTDATA WHERE TASKID = ?", job[7]);
            assertFalse(uploads.isEmpty());
            // The last uploaded row for the task must carry status "2".
            assertEquals("2", uploads.get(uploads.size() - 1)[0]);
        } finally {
            // Stops the server and removes its folder even when an assertion above failed.
            apache.stopApache();
            apache.tmp.delete();
        }
    }

    @Test
    public void iisAndWebsphereMonitoringJobsKeepTheirMonitors() throws Exception {
        // The IIS job has no constraints table, so its lookup passes null and leaves that join
        // out.
        workflow("IISMonitoringWorkflow&persist=false&app=IISMONITORINGTASK",
            tab("EndpointByVirtualHostSubtask", new String[] {"selectedVirtualHost", "vh1", "EndPointUUID", endpoint}),
            tab("ConfigureMonitoringSchedule", everySecond()),
            tab("IISMonitoringConstraintsSubtask", new String[] {"URL_FOR_AVAILABILITY", "http://127.0.0.1:8099/", "HIT_COUNT_ACTIVE", "true"}),
            tab("IISMonitoringASPConstraintsSubtask", new String[] {"TOTAL_REQUESTS_ASP_ACTIVE", "true", "TOTAL_REQUESTS_ASP", "500"}),
            tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "iis", "REPORT_TYPE", "DAILY", "NORMALIZATION", "10"}));
        assertEquals(Arrays.asList("IISMONITORINGTASK", "REPEATING_CONTINUOUS", "default", "http://127.0.0.1:8099/", 1, 1),
            Arrays.asList(job("iis", "IISMONITORPARAMETERS", null,
                "P.WEBSITENAME, P.URLTOCHECKAVAILABILITY, P.HITCOUNTMONITORACTIVE, P.TOTALREQUESTSASPMONITORACTIVE")));

        workflow("WebsphereMonitoringWorkflow&persist=false&app=WASMONITORINGTASK",
            tab("EndpointByVirtualHostSubtask", new String[] {"selectedVirtualHost", "vh1", "EndPointUUID", endpoint}),
            tab("ConfigureMonitoringSchedule", everySecond()),
            tab("WebsphereMonitoringMiscConstraintsSubtask", new String[] {"APPSERVER", "server1", "JVMPERCENTUSED_ACTIVE", "true",
                "JVMPERCENTUSED", "80"}),
            tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "websphere", "REPORT_TYPE", "DAILY", "NORMALIZATION", "10"}));
        // The application server is read back from the parameters and the JVM threshold 80 from
        // the constraints, with its active flag stored as 1.
        assertEquals(Arrays.asList("WASMONITORINGTASK", "REPEATING_CONTINUOUS", "default", "server1", 1, 80),
            Arrays.asList(job("websphere", "WASMONITORPARAMETERS", "WASMONITORCONSTRAINTS",
                "P.WEBSITENAME, P.APPLICATIONSERVER, P.JVMPERCENTUSEDMONITORACTIVE, C.JVMPERCENTUSEDCONSTRAINT")));

        // each tab shows the thresholds that its task reads, and no other
        String iis = "IISMonitoringWorkflow&persist=false&app=IISMONITORINGTASK", was = "WebsphereMonitoringWorkflow&persist=false&app=WASMONITORINGTASK";
        // Each row holds a workflow link, a tab's subtask, a field that tab must show, and a field
        // that it must not show.
        String[][] tabs = {{iis, "IISMonitoringConstraintsSubtask", "BYTES_SENT_PER_SEC", "HIT_COUNT"},
            {iis, "IISMonitoringASPConstraintsSubtask", "CURRENT_SESSIONS_ASP", "TOTAL_REQUESTS_ASP"},
            {was, "WebsphereMonitoringORBConstraintsSubtask", "ORBTHREADSAVGNUM", "ORBTHREADSCREATED"},
            {was, "WebsphereMonitoringServletConstraintsSubtask", "SERVLETSLOADED", "SERVLETREQUESTS"}};
        for (String[] tab : tabs) {
            // Restarts the workflow each time, then posts the endpoint tab with nexttask set to
            // the tab under test, so the returned page is that tab.
            admin.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=" + tab[0]);
            String page = admin.task("task", "EndpointByVirtualHostSubtask", "persist", "true", "nexttask", tab[1],
                "selectedVirtualHost", "vh1", "EndPointUUID", endpoint);
            assertTrue(page, page.contains("name=\"" + tab[2] + "\"") && !page.contains("name=\"" + tab[3] + "\""));
        }
    }

    @Test
    public void managementJobsKeepTheirOperationAndWebSite() throws Exception {
        // A start-only simple schedule, so the job is saved as RUN_ONCE.
        workflow("EndPointManagementWorkflow&persist=false&app=SYSTEMMANAGETASK",
            tab("ChooseEndPointSubtask", new String[] {"EndPointUUID", endpoint}), tab("ConfigureSimpleSchedule", ONCE),
            tab("ChooseTaskNameSubtask", new String[] {"TASK_NAME", "restart"}));
        Object[] restart = job("restart", "SYSTEMMANAGEPARAMETERS", null, "P.OPERATION, S.ENDDATETIME, T.UUID");
        // The run-once schedule is saved with no end time; index 4 holds the task UUID.
        assertEquals(Arrays.asList("SYSTEMMANAGETASK", "RUN_ONCE", "SYSTEM_RESTART", null), Arrays.asList(restart).subList(0, 4));
        // carried out once by its endpoint, then listed among the finished jobs; the next start leaves it
        File restarted = File.createTempFile("restarted", "");
        restarted.delete();
        // The test relies on this system property giving the command that the in-JVM endpoint runs
        // for SYSTEM_RESTART.
        System.setProperty("server.SYSTEM_RESTART", "touch " + restarted);
        try {
            // Every other schedule is ended at the epoch while this job's schedule is left as
            // saved, so the driver run carries out only the restart.
            DBManager.update("UPDATE TASKSCHEDULE SET RUNFOREVER = 0, ENDDATETIME = ? WHERE SCHEDULEID <> "
                + "(SELECT TASKSCHEDULEID FROM TASK WHERE UUID = ?)", XSiteDateFormat.format(new Date(0)), restart[4]);
            EndpointDriver.main(new String[] {"linux1"});
            // delete returns true only if the file existed, which proves the command ran, and it
            // removes the file before the second run.
            assertTrue(restarted.delete());
            String finished = admin.task("task", "DisplayJobs", "filterMode", "2");
            assertTrue(finished, finished.contains(">restart<"));
            // A second driver run must not create the file again, which shows the run-once job is
            // not carried out twice.
            EndpointDriver.main(new String[] {"linux1"});
            assertFalse(restarted.exists());
        } finally {
            // Cleared even on failure, so no later driver run in this JVM picks up the command.
            System.clearProperty("server.SYSTEM_RESTART");
        }
        // Each row holds the workflow link, its parameters subtask, the job-type field name and
        // value sent, the parameters table (also used as the task name) and the OPERATION
        // expected. For example, IIS STOP is saved as IIS_STOP and WebSphere START as
        // WAS_START_APP.
        String[][] servers = {{"ApacheManagementWorkflow&persist=false&app=APACHEMANAGETASK", "ApacheManagementParametersSubtask",
                               "jobType", "APACHE_STOP", "APACHEMANAGEPARAMETERS", "APACHE_STOP"},
                              {"IISManagementWorkflow&persist=false&app=IISMANAGETASK", "IISManagementParametersSubtask",
                               "JOB_TYPE", "STOP", "IISMANAGEPARAMETERS", "IIS_STOP"},
                              {"WebsphereManagementWorkflow&persist=false&app=WASMANAGETASK", "WebsphereManagementParametersSubtask",
                               "JOB_TYPE", "START", "WASMANAGEPARAMETERS", "WAS_START_APP"}};
        for (String[] server : servers) {
            workflow(server[0], tab("EndpointByVirtualHostSubtask", new String[] {"selectedVirtualHost", "vh1", "EndPointUUID", endpoint}),
                tab("ConfigureSimpleSchedule", ONCE), tab(server[1], new String[] {server[2], server[3], "APP_SERVER", "server1"}),
                tab("ChooseTaskNameSubtask", new String[] {"TASK_NAME", server[4]}));
            // The expected type is the table name with PARAMETERS replaced by TASK, e.g.
            // APACHEMANAGEPARAMETERS gives APACHEMANAGETASK; the website is the collection name
            // default.
            assertEquals(Arrays.asList(server[4].replace("PARAMETERS", "TASK"), "RUN_ONCE", server[5], "default"),
                Arrays.asList(job(server[4], server[4], null, "P.OPERATION, P.WEBSITENAME")));
        }
        // servers[1] is the IIS row; its parameters tab must offer STOP and show neither
        // START_ADMIN nor an APP_SERVER field.
        admin.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=" + servers[1][0]);
        String iis = admin.task("task", "EndpointByVirtualHostSubtask", "persist", "true", "nexttask", servers[1][1],
            "selectedVirtualHost", "vh1", "EndPointUUID", endpoint);
        assertTrue(iis, iis.contains("value=\"STOP\"") && !iis.contains("START_ADMIN") && !iis.contains("APP_SERVER"));
    }

    @Test
    public void eachWorkflowKindShowsItsValidationMessageOnItsTab() throws Exception {
        // A memory value of 150 is entered; the final page must carry that code's text.
        String system = workflow("EndpointMonitoringWorkflow&persist=false&app=SYSTEMMONITORINGTASK",
            tab("ChooseEndPointSubtask", new String[] {"EndPointUUID", endpoint}), tab("ConfigureMonitoringSchedule", everySecond()),
            tab("EndpointMonitoringSystemSubtask", new String[] {"isMemoryUsedMonitorActive", "true", "memoryUsedValue", "150"}),
            tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "too much memory", "NORMALIZATION", "10"}));
        assertTrue(system, system.contains(message("BWCU09043I")));
        // A negative KB-per-second value of -5 is entered.
        String apache = workflow("ApacheMonitoringWorkflow&persist=false&app=APACHEMONITORINGTASK",
            tab("EndpointByVirtualHostSubtask", new String[] {"selectedVirtualHost", "vh1", "EndPointUUID", endpoint}),
            tab("ConfigureMonitoringSchedule", everySecond()),
            tab("ApacheMonitoringConstraintsSubtask", new String[] {"url", "http://127.0.0.1:8099/", "KB_PER_SEC", "true",
                "KB_PER_SEC_VALUE", "-5", "KB_PER_SEC_VIOLATION", "50", "KB_PER_SEC_RECOVERY", "20", "HIT_RATE_PER_SEC_VIOLATION", "40",
                "HIT_RATE_PER_SEC_RECOVERY", "20", "WEB_SERVER_AVAILABILITY_VIOLATION", "60", "WEB_SERVER_AVAILABILITY_RECOVERY", "20"}),
            tab("ChooseMonitoringTaskNameSubtask", new String[] {"TASK_NAME", "negative rate", "NORMALIZATION", "10"}));
        assertTrue(apache, apache.contains(message("BWCUA9001I")));
        // A WebSphere stop is sent with no APP_SERVER field.
        String manage = workflow("WebsphereManagementWorkflow&persist=false&app=WASMANAGETASK",
            tab("EndpointByVirtualHostSubtask", new String[] {"selectedVirtualHost", "vh1", "EndPointUUID", endpoint}),
            tab("ConfigureSimpleSchedule", ONCE), tab("WebsphereManagementParametersSubtask", new String[] {"JOB_TYPE", "STOP"}),
            tab("ChooseTaskNameSubtask", new String[] {"TASK_NAME", "no server"}));
        assertTrue(manage, manage.contains(message("BWCU09072I")));
        // None of the three refused jobs may have been saved under its name.
        assertTrue(DBManager.select("SELECT NAME FROM TASK WHERE NAME IN ('too much memory', 'negative rate', 'no server')").isEmpty());
    }
}
