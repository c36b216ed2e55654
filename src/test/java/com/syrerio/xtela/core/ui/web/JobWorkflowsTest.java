package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** The applications' job workflows, tab by tab from the menu's link to a persisted task, as a browser would. */
public class JobWorkflowsTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    static HttpServer site;
    static String siteBase;

    @BeforeClass
    public static void serve() throws Exception {
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        siteBase = "http://127.0.0.1:" + site.getAddress().getPort();
        site.createContext("/", ex -> {
            boolean found = ex.getRequestURI().getPath().equals("/");
            byte[] body = (found ? "<html><body><a href=\"gone.html\">b</a></body></html>" : "<html>Not here</html>")
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(found ? 200 : 404, head ? -1 : body.length);
            if (!head)
                ex.getResponseBody().write(body);
            ex.close();
        });
        site.start();
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS, STATE, FEATURES, CREATIONTIMESTAMP, "
            + "HEARTBEATMISSING) VALUES ('ep1', 'ep1', '127.0.0.1', 'INSTALLED', 15, 0, 0)");
    }

    @AfterClass
    public static void stop() {
        site.stop(0);
    }

    static Object[] row(String sql, Object... params) {
        List<Object[]> rows = DBManager.select(sql, params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Opens a workflow from its menu link and submits its endpoint and schedule tabs. */
    static Browser start(String workflow, String app, String nextTab, String... schedule) throws Exception {
        Browser browser = new Browser();
        browser.logOn("admin", "first-secret");
        String page = browser.task("task", workflow, "persist", "false", "app", app);
        assertTrue(page, page.contains("<option value=\"ep1\">ep1</option>") && page.contains("name=\"nexttask\" value=\"ConfigureSchedule\""));
        page = browser.task("task", "ChooseEndPointSubtask", "nexttask", "ConfigureSchedule", "persist", "true", "EndPointUUID", "ep1");
        assertTrue(page, page.contains("name=\"i_freq\""));
        String[] form = new String[schedule.length + 6];
        System.arraycopy(new String[] {"task", "ConfigureSchedule", "nexttask", nextTab, "persist", "true"}, 0, form, 0, 6);
        System.arraycopy(schedule, 0, form, 6, schedule.length);
        browser.task(form);
        return browser;
    }

    @Test
    public void scheduleACrawlerJobThatTheEndpointRuns() throws Exception {
        System.setProperty("xs.user.dir", console.folder.newFolder("endpoint").getPath());
        System.setProperty("server.BASEDIR", console.folder.newFolder("server").getPath());
        Browser browser = start("ScheduleCrawlerJobWorkflow", "CRAWLERTASK", "ConfigureCrawlerParameters",
            "start", "1", "i_mode", "0", "end", "0");
        String page = browser.task("task", "ConfigureCrawlerParameters", "nexttask", "ConfigureCrawlerConstraints",
            "persist", "true", "rootURL", siteBase + "/", "nodeLimit", "10", "nodeDepthLimit", "3");
        assertTrue(page, page.contains("name=\"responseCodeList\""));
        page = browser.task("task", "ConfigureCrawlerConstraints", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "minPageSize", "0", "maxPageSize", "100000", "constraintList", "Internal Error", "responseCodeList", "404",
            "responseCodeListPriority", "50");
        assertTrue(page, page.contains("name=\"TASK_NAME\""));
        page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleCrawlerJobWorkflow", "persist", "true",
            "TASK_NAME", "site", "TASK_DESCRIPTION", "nightly");
        assertTrue(page, page.contains("Job was successfully scheduled."));

        Object[] task = row("SELECT UUID, TYPE, DESCRIPTION, TASKMAP.ENDPOINTID, TASKPARAMETERSID, TASKCONSTRAINTSID, TASKSCHEDULEID "
            + "FROM TASK JOIN TASKMAP ON TASKID = UUID WHERE NAME = 'site'");
        assertEquals(Arrays.asList("CRAWLERTASK", "nightly", "ep1"), Arrays.asList(task).subList(1, 4));
        assertEquals(siteBase + "/", row("SELECT ROOTURL FROM CRAWLERTASKPARAMETERS WHERE UUID = ?", task[4])[0]);
        assertEquals("404", row("SELECT RESPONSECODELIST FROM CRAWLERTASKCONSTRAINTS WHERE UUID = ?", task[5])[0]);
        assertEquals("RUN_ONCE", row("SELECT SCHEDTYPE FROM TASKSCHEDULE WHERE SCHEDULEID = ?", task[6])[0]);

        EndpointDriver.main(new String[] {"ep1"});
        File[] archive = new File(System.getProperty("server.BASEDIR"), "WSI/arc/" + task[0]).listFiles();
        String records = new String(Files.readAllBytes(archive[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(records, records.contains("\"GET /gone.html http/1.1\" 404"));
        assertNotNull(row("SELECT 1 FROM GENERICEVENTLOG WHERE EVENT_ID = '0x100002' AND TASKID = ?", task[0]));
    }
    @Test
    public void scheduleAQosJobAfterItsConstraintErrorIsShown() throws Exception {
        Browser browser = start("ScheduleEAAJobWorkflow", "EAATASK", "ConfigureEAAParameters",
            "start", "1", "i_mode", "1", "i_freq", "5", "i_unit", "MINUTES", "i_type", "REPEATING_CONTINUOUS", "end", "0");
        String page = browser.task("task", "ConfigureEAAParameters", "nexttask", "ConfigureEAAConstraints", "persist", "true",
            "CONSIDERALLREQUESTS", "true", "MATCHTYPE", "OR", "DIRECTORIES", "/shop", "IPADDRESSES", "", "URIS", "");
        assertTrue(page, page.contains("name=\"ROUNDTRIPTIME\""));
        String[] constraints = {"task", "ConfigureEAAConstraints", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "RENDERTIME", "2.5", "RENDERTIMEVIOLATION", "50", "SERVICETIME", "1", "ROUNDTRIPTIME", "-3"};
        browser.task(constraints);
        page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleEAAJobWorkflow", "persist", "true",
            "TASK_NAME", "shop qos");
        assertTrue(page, page.contains("User Experience Time should be numerical and greater than zero.")
            && page.contains("<b>Constraints</b>"));
        constraints[constraints.length - 1] = "3";
        browser.task(constraints);
        page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleEAAJobWorkflow", "persist", "true",
            "TASK_NAME", "shop qos");
        assertTrue(page, page.contains("Job was successfully scheduled."));

        Object[] task = row("SELECT UUID, TYPE, TASKPARAMETERSID, TASKCONSTRAINTSID, TASKSCHEDULEID, PRIORITYLISTID "
            + "FROM TASK WHERE NAME = 'shop qos'");
        assertEquals("EAATASK", task[1]);
        assertEquals(Arrays.asList("/shop", 0, 1), Arrays.asList(
            row("SELECT DIRECTORYFILTERS, ANDRELATIONSHIP, REQUESTTHROTTLE FROM EAATASKPARAMETERS WHERE UUID = ?", task[2])));
        assertEquals(Arrays.asList(2500L, 1000L, 3000L), Arrays.asList(row("SELECT RENDERTIMECONSTRAINT, "
            + "SERVICETIMECONSTRAINT, ROUNDTRIPTIMECONSTRAINT FROM EAATASKCONSTRAINTS WHERE UUID = ?", task[3])));
        assertEquals(Arrays.asList("REPEATING_CONTINUOUS", 5, "MINUTES"), Arrays.asList(
            row("SELECT SCHEDTYPE, NUMINNERUNITS, INNERUNITTYPE FROM TASKSCHEDULE WHERE SCHEDULEID = ?", task[4])));
        assertEquals(50, row("SELECT PRIORITY FROM EVENTPRIORITY WHERE PRIORITYLISTID = ? AND EVENTNAME = 'QOSPDTVIOLATION'", task[5])[0]);
    }
    @Test
    public void scheduleALogAnalysisJobAfterItsParameterErrorIsShown() throws Exception {
        Browser browser = start("ScheduleCSWAJobWorkflow", "CSWITASK", "ConfigureCSWAParameters", "start", "1", "i_mode", "0", "end", "0");
        String[] parameters = {"task", "ConfigureCSWAParameters", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "SERVERHOSTNAME", "www.example.com", "SERVERIPADDRESS", "300.1.1.1", "URILOGFILE", siteBase + "/logs",
            "LOGFILEDESCRIPTOR", "NCSA Combined Log File Format", "LOCALE", "en_US", "WEBSERVERSOFTWARE", "Apache"};
        browser.task(parameters);
        String page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleCSWAJobWorkflow", "persist", "true",
            "TASK_NAME", "web logs");
        assertTrue(page, page.contains("Server IP Address is required") && page.contains("name=\"LOGFILEDESCRIPTOR\""));
        parameters[9] = "127.0.0.1";
        browser.task(parameters);
        page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleCSWAJobWorkflow", "persist", "true",
            "TASK_NAME", "web logs");
        assertTrue(page, page.contains("Job was successfully scheduled."));
        Object[] task = row("SELECT TYPE, TASKPARAMETERSID FROM TASK WHERE NAME = 'web logs'");
        assertEquals("CSWITASK", task[0]);
        assertEquals(Arrays.asList("127.0.0.1", siteBase + "/logs/", "%H - %u[%D] \"%E %r %v\" %c %b \"%F \"%U\""),
            Arrays.asList(row("SELECT SERVERIPADDRESS, URILOGFILE, LOGFILEDESCRIPTOR FROM CSWITASKPARAMETERS WHERE UUID = ?", task[1])));
    }
}
