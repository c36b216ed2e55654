/*
 * Runs an endpoint's whole start against a local HTTP site and checks what the crawl leaves
 * behind. serve starts the site on a free port and points the endpoint and server directories at
 * temporary folders. answer serves a root page that links to one good page and one missing page,
 * slowly enough that the two identical tasks built by crawlerTask overlap. The test persists the
 * endpoint, both tasks and an exec action linked to the 404 event, then calls EndpointDriver.main.
 * After that it reads the event log, the archive and report folders and the action's output file,
 * and stop undoes the server and the properties.
 */
package com.syrerio.xtela.core.endpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionExecData;
import com.syrerio.xtela.core.objectmodel.common.EventAction;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Two crawler tasks scheduled on an endpoint, run by the endpoint's start against a site on
 * 127.0.0.1: one crawls, the other is refused while it runs.
 */
public class EndpointCrawlerJobTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the port actually bound, so
        // the tasks' root URLs match it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::answer);
        server.start();
        // Both directories must be set before EndpointDriver.main runs, since the test later reads
        // the archive and the reports back from server.BASEDIR.
        System.setProperty("xs.user.dir", tmp.newFolder("endpoint").getPath());
        System.setProperty("server.BASEDIR", tmp.newFolder("server").getPath());
    }

    /**
     * Serves "/" and "/a.html" with 200 and anything else as a 404 page, so a crawl from the root
     * finds exactly three URLs, one of them missing.
     */
    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String page = path.equals("/") ? "<html><body><a href=\"a.html\">a</a><a href=\"gone.html\">b</a></body></html>"
                : path.equals("/a.html") ? "<html><body>fine</body></html>" : null;
        try {
            // The 300 ms delay on every request keeps the first crawl running while the second
            // task comes due, and that overlap is what gets the second one refused.
            Thread.sleep(300);
        } catch (InterruptedException e) {
        }
        byte[] body = (page != null ? page : "<html>Not here</html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html");
        boolean head = ex.getRequestMethod().equals("HEAD");
        // For HEAD, -1 tells HttpServer that no body follows; other methods get the byte count of
        // the UTF-8 page.
        ex.sendResponseHeaders(page != null ? 200 : 404, head ? -1 : body.length);
        if (!head)
            ex.getResponseBody().write(body);
        ex.close();
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("xs.user.dir");
        System.clearProperty("server.BASEDIR");
    }

    /**
     * Limits of 10 nodes and depth 3 are well above the three pages the site has. Listing "404" as
     * a response-code constraint is what turns the missing page into a violation event. The
     * schedule starts now and runs once, the task is persisted so the endpoint finds it, and its
     * ID is returned for matching log rows.
     */
    private String crawlerTask(String name, EndPoint endpoint) throws Exception {
        CrawlerTaskParameters parameters = new CrawlerTaskParameters();
        parameters.setRootURL(base + "/");
        parameters.setNodeLimit(10);
        parameters.setNodeDepthLimit(3);
        parameters.setEventThrottle(15);
        CrawlerTaskConstraints constraints = new CrawlerTaskConstraints();
        constraints.setMinPageSize(-1);
        constraints.setMaxPageSize(-1);
        constraints.setResponseCodeList(new String[] {"404"});
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        schedule.setRunForever(1);
        schedule.setSchedType(TaskSchedule.RUN_ONCE);
        CrawlerAbstractTask task = new CrawlerAbstractTask();
        task.setName(name);
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        task.setTaskConstraints(constraints);
        task.setTaskSchedule(schedule);
        task.persist();
        return task.getTaskID();
    }

    @Test
    public void runsTheScheduledCrawlAndRefusesASecondOne() throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("ep1");
        endpoint.persist();
        // Both tasks share the endpoint and the same root URL, so whichever starts second finds
        // the first still crawling.
        String first = crawlerTask("site", endpoint), second = crawlerTask("site again", endpoint);
        Action action = new Action();
        action.setAction_name("record");
        action.setAction_type(Action.EXEC);
        action.persist();
        File fired = new File(tmp.getRoot(), "fired.txt");
        // The action runs env and writes its output to fired.txt, so the event fields handed to
        // the action show up there as NAME=value lines.
        ActionExecData exec = new ActionExecData(action.getAction_ID(), "local");
        exec.setCommand_path("env");
        exec.setOutput_log_path(fired.getPath());
        exec.persist();
        new EventAction("0x100002", 30, action.getAction_ID()).persist(); // the default priority of a job without a priority list

        EndpointDriver.main(new String[] {"ep1"});

        // One task crawled: its results archived on the server under its ID, the 404 as an event.
        List<Object[]> refused = DBManager.select("SELECT TASKID FROM GENERICEVENTLOG WHERE ANNOTATION_RBKEY = '003'");
        // Exactly one row carries annotation key 003, and its TASKID names the refused task; the
        // other ID is therefore the one that crawled.
        assertEquals(1, refused.size());
        String crawled = refused.get(0)[0].equals(first) ? second : first;
        File[] archive = new File(System.getProperty("server.BASEDIR"), "WSI/arc/" + crawled).listFiles();
        String records = new String(Files.readAllBytes(archive[0].toPath()), StandardCharsets.UTF_8);
        // Records in the archive file are split on NUL characters: the three pages, root, a.html
        // and gone.html, give three pieces.
        assertEquals(records, 3, records.split("\0").length);
        assertTrue(records, records.contains("\"GET /gone.html http/1.1\" 404"));
        List<Object[]> violation = DBManager.select("SELECT ENDPOINTID, FACILITYID, EVENTSOURCE FROM GENERICEVENTLOG "
                + "WHERE EVENT_ID = '0x100002' AND TASKID = ?", crawled);
        // The violation row carries the endpoint's UUID, facility 16 and the missing URL as its
        // event source.
        assertEquals(Arrays.asList(endpoint.getUUID(), 16, base + "/gone.html"), Arrays.asList(violation.get(0)));

        // Its session reports stored where the report screens read them.
        String[] reports = new File(System.getProperty("server.BASEDIR"), "WSI/" + crawled).list();
        // Sorting makes the check on the first name independent of the order list() returns, which
        // the JDK does not fix.
        Arrays.sort(reports);
        assertEquals(3, reports.length);
        assertTrue(reports[0], reports[0].matches(crawled + "_.*\\.session\\.gz"));

        // The exec action linked to the violation ran.
        for (int i = 0; i < 50 && !(fired.exists() && new String(Files.readAllBytes(fired.toPath())).contains("EVENT_ID")); i++)
            Thread.sleep(100);
        assertTrue(new String(Files.readAllBytes(fired.toPath())).contains("EVENT_ID=0x100002"));
    }
}
