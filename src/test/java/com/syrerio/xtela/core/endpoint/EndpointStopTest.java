/*
 * Checks that SIGTERM ends the endpoint program both while one task is crawling and while another
 * still waits for its first due time. The test stores an endpoint with two tasks: a crawl
 * repeating every 2 s against a local site that never runs out of pages, and a run-once task an
 * hour away. It then closes the database and starts EndpointDriver in a separate JVM on the same
 * database file. Once the site sees its first request, the test waits 3 s, sends SIGTERM and reads
 * the child's console output for a stopped line per task.
 */
package com.syrerio.xtela.core.endpoint;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SIGTERM ends the endpoint's program, as README says, during a crawl and before a task's first run. */
public class EndpointStopTest {

    @Rule
    public ObjectModelDatabase database = new ObjectModelDatabase();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds and persists a crawler task with generous limits of 100 nodes and depth 50 and an
     * empty response-code list, so no page raises a violation.
     */
    private static void task(String name, EndPoint endpoint, String rootURL, TaskSchedule schedule) throws Exception {
        CrawlerTaskParameters parameters = new CrawlerTaskParameters();
        parameters.setRootURL(rootURL);
        parameters.setNodeLimit(100);
        parameters.setNodeDepthLimit(50);
        CrawlerTaskConstraints constraints = new CrawlerTaskConstraints();
        constraints.setResponseCodeList(new String[0]);
        CrawlerAbstractTask task = new CrawlerAbstractTask();
        task.setName(name);
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        task.setTaskConstraints(constraints);
        task.setTaskSchedule(schedule);
        task.persist();
    }

    @Test
    public void sigtermEndsTheProgramDuringACrawlAndBeforeAFirstRun() throws Exception {
        // Each page is slow and links to the next, so a crawl outlasts the 2 s between due times.
        CountDownLatch crawling = new CountDownLatch(1);
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The first request releases the latch. Each answer waits 500 ms and links to a new path
        // made from System.nanoTime, so every page leads to one not yet seen and the crawl keeps
        // going.
        site.createContext("/", ex -> {
            crawling.countDown();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            byte[] page = ("<html><body><a href=\"/p" + System.nanoTime() + ".html\">next</a></body></html>")
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            // -1 means no body for HEAD; other methods get the page's byte length.
            ex.sendResponseHeaders(200, ex.getRequestMethod().equals("HEAD") ? -1 : page.length);
            if (!ex.getRequestMethod().equals("HEAD"))
                ex.getResponseBody().write(page);
            ex.close();
        });
        site.start();
        EndPoint endpoint = new EndPoint();
        endpoint.setName("ep1");
        endpoint.persist();
        // Repeats every 2 seconds from now, shorter than a crawl, so a due time passes while the
        // first crawl still runs.
        TaskSchedule every2s = new TaskSchedule();
        every2s.setStartNow(1);
        every2s.setRunForever(1);
        every2s.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
        every2s.setInnerUnitType(TaskSchedule.SECONDS);
        every2s.setNumInnerUnits(2);
        task("site", endpoint, "http://127.0.0.1:" + site.getAddress().getPort() + "/", every2s);
        TaskSchedule inAnHour = new TaskSchedule();
        inAnHour.setSchedType(TaskSchedule.RUN_ONCE);
        inAnHour.setStartDateTime(XSiteDateFormat.format(new Date(System.currentTimeMillis() + 3600000)));
        // Port 1 is never contacted because the start is an hour ahead; this task only has to be
        // waiting when SIGTERM arrives.
        task("later", endpoint, "http://127.0.0.1:1/", inAnHour);
        try (Connection conn = DBManager.getConnection()) {
            conn.createStatement().execute("SHUTDOWN"); // the endpoint's program opens the database file
        }

        File dir = tmp.newFolder("endpoint"), out = new File(dir, "out.txt");
        Process endpointProgram = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.base/sun.net.www.protocol.http=ALL-UNNAMED",
                "-Dxteladb.dburl=" + System.getProperty("xteladb.dburl").replace(";DB_CLOSE_DELAY=-1", ""),
                "-Dxs.user.dir=" + dir, "-Dserver.BASEDIR=" + tmp.newFolder("server"),
                "-cp", System.getProperty("java.class.path"), EndpointDriver.class.getName(), "ep1")
            .directory(dir).redirectErrorStream(true).redirectOutput(out).start();
        try {
            assertTrue("the crawl began", crawling.await(60, TimeUnit.SECONDS));
            // 3 s after the first request is past the 2 s interval, so the repeating task is
            // mid-crawl when it is stopped.
            Thread.sleep(3000);
            endpointProgram.destroy(); // SIGTERM
            // waitFor returns false if the program is still alive after 20 s, which fails the test
            // instead of hanging it.
            assertTrue("the program ended", endpointProgram.waitFor(20, TimeUnit.SECONDS));
        } finally {
            // Runs whatever the assertions did, so neither the child JVM nor the site outlives the
            // test.
            endpointProgram.destroyForcibly();
            site.stop(0);
        }
        String output = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // The whole output is the failure message, so a missing stopped line can be seen.
        assertTrue(output, output.contains("Task site stopped") && output.contains("Task later stopped"));
    }
}
