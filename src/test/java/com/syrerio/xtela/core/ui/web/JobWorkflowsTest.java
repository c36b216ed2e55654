/*
 * Walks each application's job workflow through the console tab by tab, then checks the rows the
 * workflow stored. For three of the four jobs it also runs the endpoint in this JVM with
 * EndpointDriver.main to see what the job produces. start() inserts an endpoint, opens the
 * workflow from its menu link and fills in the endpoint and schedule tabs, and each test then
 * posts its application's own tabs. correctAndSave submits a tab whose last value is bad, checks
 * the message shown at the naming step, then corrects the value and saves. A local HttpServer,
 * started once for the class, is the site the crawler job visits. Because the tests share the
 * class's console, each uses its own endpoint ID and job name.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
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
import com.syrerio.cswa.controller.CSWAJobTest;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.stm.stmp.StmSite;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** The applications' job workflows, tab by tab from the menu's link to a persisted task, as a browser would. */
public class JobWorkflowsTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * The crawler's target site and its base URL, with the port chosen by the system.
     */
    static HttpServer site;
    static String siteBase;

    @BeforeClass
    public static void serve() throws Exception {
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        siteBase = "http://127.0.0.1:" + site.getAddress().getPort();
        // The path / returns 200 with a page linking gone.html, and every other path returns 404
        // "Not here". For HEAD, a length of -1 tells the server that no body follows, and the body
        // is written only for other methods.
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
    }

    @AfterClass
    public static void stop() {
        site.stop(0);
    }

    /**
     * Returns the first row of the query, or null when there is none.
     */
    static Object[] row(String sql, Object... params) {
        List<Object[]> rows = DBManager.select(sql, params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Makes an endpoint of every application, opens a workflow from its menu link and submits its
     * endpoint and schedule tabs.
     */
    static Browser start(String endpoint, String workflow, String app, String nextTab, String... schedule) throws Exception {
        // The ID serves as both UUID and name, so the endpoint tab lists it as an option value.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS, STATE, FEATURES, CREATIONTIMESTAMP, "
            + "HEARTBEATMISSING) VALUES (?, ?, '127.0.0.1', 'INSTALLED', 15, 0, 0)", endpoint, endpoint);
        Browser browser = new Browser();
        String link = "task=" + workflow + "&persist=false&app=" + app;
        // The menu shown after log-on must contain the workflow's link, which is then opened with
        // a GET.
        assertTrue(browser.logOnWithRoles("3,12,14,15,16").contains(link));
        String page = browser.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?" + link);
        assertTrue(page, page.contains("<option value=\"" + endpoint + "\">") && page.contains("name=\"nexttask\" value=\"ConfigureSchedule\""));
        page = browser.task("task", "ChooseEndPointSubtask", "nexttask", "ConfigureSchedule", "persist", "true", "EndPointUUID", endpoint);
        assertTrue(page, page.contains("name=\"i_freq\""));
        // Six fixed fields followed by the schedule pairs; for ("start", "1", "i_mode", "0",
        // "end", "0") the form has 12 entries. Its page is not checked here; the caller's next
        // post shows whether the tab was accepted.
        String[] form = new String[schedule.length + 6];
        System.arraycopy(new String[] {"task", "ConfigureSchedule", "nexttask", nextTab, "persist", "true"}, 0, form, 0, 6);
        System.arraycopy(schedule, 0, form, 6, schedule.length);
        browser.task(form);
        return browser;
    }

    /**
     * Submits a tab whose last value is wrong and then the name tab: the workflow goes back to that
     * tab with the message. With the value corrected the job is saved.
     */
    static void correctAndSave(Browser browser, String workflow, String name, String message, String[] tab, String right)
            throws Exception {
        // The bad value's message only appears when the name tab is posted. The tab array is
        // changed in place, so afterwards the caller's array ends with the corrected value.
        browser.task(tab);
        String page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", workflow, "persist", "true", "TASK_NAME", name);
        assertTrue(page, page.contains(message));
        tab[tab.length - 1] = right;
        browser.task(tab);
        page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", workflow, "persist", "true", "TASK_NAME", name);
        assertTrue(page, page.contains("Job was successfully scheduled."));
    }

    @Test
    public void scheduleACrawlerJobThatTheEndpointRuns() throws Exception {
        // The endpoint's folder and the server's BASEDIR lie under the rule's folder, and the
        // run's archive is read from BASEDIR/WSI/arc/<task UUID>.
        System.setProperty("xs.user.dir", console.folder.newFolder("endpoint").getPath());
        System.setProperty("server.BASEDIR", console.folder.newFolder("server").getPath());
        // The schedule posted here is stored as RUN_ONCE, as checked below.
        Browser browser = start("ep1", "ScheduleCrawlerJobWorkflow", "CRAWLERTASK", "ConfigureCrawlerParameters",
            "start", "1", "i_mode", "0", "end", "0");
        String page = browser.task("task", "ConfigureCrawlerParameters", "nexttask", "ConfigureCrawlerConstraints",
            "persist", "true", "rootURL", siteBase + "/", "nodeLimit", "10", "nodeDepthLimit", "3");
        assertTrue(page, page.contains("name=\"responseCodeList\""));
        // Response code 404 is given priority 50; the event check after the run expects exactly
        // that priority.
        page = browser.task("task", "ConfigureCrawlerConstraints", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "minPageSize", "0", "maxPageSize", "100000", "constraintList", "Internal Error", "responseCodeList", "404",
            "responseCodeListPriority", "50");
        assertTrue(page, page.contains("name=\"TASK_NAME\""));
        page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleCrawlerJobWorkflow", "persist", "true",
            "TASK_NAME", "site", "TASK_DESCRIPTION", "nightly");
        assertTrue(page, page.contains("Job was successfully scheduled."));

        // TASKMAP supplies the endpoint, so the items from index 1 up to index 4 are the type, the
        // description and the endpoint.
        Object[] task = row("SELECT UUID, TYPE, DESCRIPTION, TASKMAP.ENDPOINTID, TASKPARAMETERSID, TASKCONSTRAINTSID, TASKSCHEDULEID "
            + "FROM TASK JOIN TASKMAP ON TASKID = UUID WHERE NAME = 'site'");
        assertEquals(Arrays.asList("CRAWLERTASK", "nightly", "ep1"), Arrays.asList(task).subList(1, 4));
        assertEquals(siteBase + "/", row("SELECT ROOTURL FROM CRAWLERTASKPARAMETERS WHERE UUID = ?", task[4])[0]);
        assertEquals("404", row("SELECT RESPONSECODELIST FROM CRAWLERTASKCONSTRAINTS WHERE UUID = ?", task[5])[0]);
        assertEquals("RUN_ONCE", row("SELECT SCHEDTYPE FROM TASKSCHEDULE WHERE SCHEDULEID = ?", task[6])[0]);

        // The run crawls siteBase/, follows the link to gone.html and gets a 404, which the first
        // archive file must record.
        EndpointDriver.main(new String[] {"ep1"});
        File[] archive = new File(System.getProperty("server.BASEDIR"), "WSI/arc/" + task[0]).listFiles();
        String records = new String(Files.readAllBytes(archive[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(records, records.contains("\"GET /gone.html http/1.1\" 404"));
        // at the priority the job gives the response code's violation, as the event log shows it
        assertNotNull(row("SELECT 1 FROM GENERICEVENTLOG WHERE EVENT_ID = '0x100002' AND PRIORITY = 50 AND TASKID = ?", task[0]));
        // With an empty app and 20 events, the log page must show the violation as Critical
        // together with its path.
        page = browser.task("task", "DisplayEvents", "app", "", "numberofevents", "20");
        assertTrue(page, page.contains("Critical") && page.contains("/gone.html"));
    }
    @Test
    public void scheduleAQosJobAfterItsConstraintErrorIsShown() throws Exception {
        // Stored as REPEATING_CONTINUOUS every 5 MINUTES, as checked below.
        Browser browser = start("ep2", "ScheduleEAAJobWorkflow", "EAATASK", "ConfigureEAAParameters",
            "start", "1", "i_mode", "1", "i_freq", "5", "i_unit", "MINUTES", "i_type", "REPEATING_CONTINUOUS", "end", "0");
        // MATCHTYPE OR is stored as ANDRELATIONSHIP 0, and CONSIDERALLREQUESTS true as
        // REQUESTTHROTTLE 1.
        String page = browser.task("task", "ConfigureEAAParameters", "nexttask", "ConfigureEAAConstraints", "persist", "true",
            "CONSIDERALLREQUESTS", "true", "MATCHTYPE", "OR", "DIRECTORIES", "/shop", "IPADDRESSES", "", "URIS", "");
        assertTrue(page, page.contains("name=\"ROUNDTRIPTIME\""));
        // Times are posted in seconds and stored in milliseconds: 2.5 becomes 2500, 1 becomes
        // 1000, and the corrected 3 becomes 3000. The first value, -3, is rejected.
        // RENDERTIMEVIOLATION 50 becomes the job's priority for QOSPDTVIOLATION.
        String[] constraints = {"task", "ConfigureEAAConstraints", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "RENDERTIME", "2.5", "RENDERTIMEVIOLATION", "50", "SERVICETIME", "1", "ROUNDTRIPTIME", "-3"};
        correctAndSave(browser, "ScheduleEAAJobWorkflow", "shop qos",
            "User Experience Time should be numerical and greater than zero.", constraints, "3");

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
    public void scheduleALogAnalysisJobThatTheEndpointRuns() throws Exception {
        // Reuses CSWAJobTest's warehouse and log server; its base URL is read through reflection.
        CSWAJobTest logs = new CSWAJobTest(); // its warehouse, and a web server's logs under /logs/
        logs.tmp.create();
        logs.serve();
        Field logsBase = CSWAJobTest.class.getDeclaredField("base");
        logsBase.setAccessible(true);
        String logsSite = (String) logsBase.get(logs);
        Browser browser = start("ep3", "ScheduleCSWAJobWorkflow", "CSWITASK", "ConfigureCSWAParameters", "start", "1", "i_mode", "0", "end", "0");
        String[] parameters = {"task", "ConfigureCSWAParameters", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "SERVERHOSTNAME", "www.example.com", "URILOGFILE", logsSite + "/logs", "LOGFILEDESCRIPTOR",
            "NCSA Combined Log File Format", "LOCALE", "en_US", "WEBSERVERSOFTWARE", "Apache", "SERVERIPADDRESS", "300.1.1.1"};
        correctAndSave(browser, "ScheduleCSWAJobWorkflow", "web logs", "Server IP Address is required", parameters, "127.0.0.1");
        Object[] task = row("SELECT TYPE, TASKPARAMETERSID FROM TASK WHERE NAME = 'web logs'");
        assertEquals("CSWITASK", task[0]);
        // The stored log URI gains a trailing slash, and the descriptor's name is stored as its
        // format pattern.
        assertEquals(Arrays.asList("127.0.0.1", logsSite + "/logs/", "%H - %u[%D] \"%E %r %v\" %c %b \"%F \"%U\""),
            Arrays.asList(row("SELECT SERVERIPADDRESS, URILOGFILE, LOGFILEDESCRIPTOR FROM CSWITASKPARAMETERS WHERE UUID = ?", task[1])));

        EndpointDriver.main(new String[] {"ep3"});
        // The endpoint run must leave three rows in TSCSWISTATISTICS.
        assertEquals(3, CSWAJobTest.count("SELECT COUNT(*) FROM TSCSWISTATISTICS"));
        logs.stop();
        logs.tmp.delete();
    }
    @Test
    public void scheduleAnStmJobWithAnEndpointProxyThatTheEndpointPlays() throws Exception {
        // The site serves the welcome page with status 200 and records a transaction from the
        // welcome page to gone.html. Its pages map also holds the transaction document under
        // /trans.xml, whose body is element 1.
        StmSite shop = new StmSite();
        shop.page("/welcome.html", 200, "<html><body>Welcome to the shop</body></html>", 0);
        shop.transaction("/welcome.html", "/gone.html");
        // a recorded transaction, stored as CreateTransDocServlet stores it
        STMRAbstractTask recorded = new STMRAbstractTask();
        recorded.setName("shop");
        recorded.setTaskSchedule(new TaskSchedule());
        recorded.setEndPoints(new EndPoint[] {new EndPoint("0")});
        recorded.setState("COMPLETED");
        recorded.persist();
        // The parameters share the recorded task's UUID and point to the document through the
        // FileTransferServlet path STI/trans/<UUID>/trans.xml.
        StmTaskParameters transaction = new StmTaskParameters();
        transaction.setUUID(recorded.getUUID());
        transaction.setXmlTransDefUrl(LocalDomain.instance().getServletPath("FileTransferServlet", true)
            + "/STI/trans/" + recorded.getUUID() + "/trans.xml");
        transaction.persist();
        // Writes the document at that same path under the management server's folder.
        File document = new File(console.folder.getRoot(), "STI/trans/" + recorded.getUUID() + "/trans.xml");
        document.getParentFile().mkdirs();
        Files.write(document.toPath(), ((String) shop.pages.get("/trans.xml")[1]).getBytes(StandardCharsets.UTF_8));
        // A separate BASEDIR, from which the run's archive is read.
        System.setProperty("server.BASEDIR", console.folder.newFolder("stmserver").getPath());

        Browser browser = start("ep4", "ScheduleSTMJobWorkflow", "STMTASK", "ConfigureSTMParameters", "start", "1", "i_mode", "0", "end", "0");
        String page = browser.task("task", "ConfigureSTMParameters", "nexttask", "ConfigureEndpointProxy", "persist", "true",
            "stmParameterUUID", recorded.getUUID());
        assertTrue(page, page.contains("name=\"USERNAME\"") && page.contains("<option value=\"127.0.0.1\">127.0.0.1</option>"));
        page = browser.task("task", "ConfigureEndpointProxy", "ADD", "true", "EPUUID", "ep4", "DOMAIN", "127.0.0.1",
            "USERNAME", "buyer", "PASSWORD", "secret");
        assertTrue(page, page.contains("value=\"ep4 127.0.0.1\""));
        page = browser.task("task", "ConfigureEndpointProxy", "nexttask", "ConfigureSTMConstraints", "persist", "true");
        assertTrue(page, page.contains(shop.base + "/gone.html") && page.contains("name=\"rc1\""));
        // rtt0 set to 0 is rejected and then corrected to 5, which is stored as 5000 for
        // transaction index 0.
        String[] constraints = {"task", "ConfigureSTMConstraints", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "ssa0", "Order total", "rc1", "404", "rtt0", "0"};
        correctAndSave(browser, "ScheduleSTMJobWorkflow", "shop playback",
            "Round trip time should be numerical and greater than zero.", constraints, "5");

        Object[] task = row("SELECT UUID, TYPE, TASKPARAMETERSID, TASKCONSTRAINTSID FROM TASK WHERE NAME = 'shop playback'");
        assertEquals("STMTASK", task[1]);
        assertTrue(row("SELECT URL FROM STMTASKPARAMETERS WHERE UUID = ?", task[2])[0].toString().endsWith(
            "FileTransferServlet/STI/trans/" + recorded.getUUID() + "/trans.xml"));
        assertEquals(Arrays.asList("Order total", 5000L), Arrays.asList(row("SELECT SEARCHSTRINGAFFIRMLIST, "
            + "ROUNDTRIPTIMECONSTRAINT FROM STMTRANSCONSTRAINTS WHERE STMTASKCONSTRID = ? AND TRANSINDEX = 0", task[3])));
        assertEquals("buyer", row("SELECT USERNAME FROM PROXYPARAMETERS WHERE ENDPOINTID = 'ep4' AND DOMAIN = '127.0.0.1'")[0]);

        // Plays the transaction on ep4 and stops the site before reading the archive. The first
        // record must show the welcome page's 200 together with the affirmed search string.
        EndpointDriver.main(new String[] {"ep4"});
        shop.stop();
        List<String> records = StmSite.archive(new File(System.getProperty("server.BASEDIR")), (String) task[0]);
        assertTrue(records.toString(), records.get(0).contains("/welcome.html HTTP/1.1\" 200 ")
            && records.get(0).contains("SSA=\"Order total\""));
        assertTrue(StmSite.events((String) task[0]).contains("0x40005 007"));
    }
}
