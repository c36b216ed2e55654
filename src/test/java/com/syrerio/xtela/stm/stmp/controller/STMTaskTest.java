/*
 * Runs an STM task end to end. A local site serves three pages and a transaction document, and the
 * task is stored with a five-second continuous schedule that ends twelve seconds out. The endpoint
 * program is then started as a separate JVM that plays the task while sharing the database over H2
 * TCP. The test checks the endpoint's output and that its state file exists only while the task
 * runs. It also checks the archived records and statistics rows, the real-time graph page seen by
 * a newly created user, and that the start event and each violation event are logged exactly once.
 */
package com.syrerio.xtela.stm.stmp.controller;

import static org.junit.Assert.*;

import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.security.AuthService;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.stm.stmp.StmSite;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.h2.tools.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The endpoint plays an STM task's transaction at its schedule, as README starts it, and uploads
 * its records to the console, which archives and stores them and shows them in the real-time graph.
 */
public class STMTaskTest {

    @Rule
    public EmbeddedConsole db = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Lets the child endpoint process reach the test's database; stopped after the test even when
     * an assertion fails.
     */
    private Server h2;

    @After
    public void stopDatabaseServer() {
        if (h2 != null)
            h2.stop();
    }

    @Test
    public void theEndpointPlaysTheTransactionAtItsSchedule() throws Exception {
        StmSite site = new StmSite();
        site.page("/welcome.html", 200, "<html><body>Welcome to the shop</body></html>", 0);
        site.page("/slow.html", 200, "<html><body>Catalogue</body></html>", 400);
        // The welcome page lacks the affirm string "Order total", and the slow page's 400 ms delay
        // exceeds its step's 200 ms round-trip limit. /gone.html is not registered, so the site
        // answers 404, a code the third step lists.
        site.transaction("/welcome.html", "/slow.html", "/gone.html");
        TaskSchedule schedule = new TaskSchedule();
        schedule.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
        schedule.setInnerUnitType(TaskSchedule.SECONDS);
        schedule.setNumInnerUnits(5);
        schedule.setStartNow(1);
        String[] none = new String[0];
        // -1 turns off the total round-trip limit; StmSite.task gives the steps indices 0, 1, 2 in
        // the order passed.
        StmAbstractTask task = site.task(schedule, -1,
            StmSite.step(-1, none, none, new String[] {"Welcome", "Order total"}),
            StmSite.step(200, none, none, none),
            StmSite.step(-1, new String[] {"404"}, none, none));

        File endpointDir = tmp.newFolder("endpoint");
        // Path of the task's state file in the endpoint's working folder; its logs folder is
        // created here before the endpoint starts.
        File state = new File(endpointDir, "logs/" + task.getUUID() + ".ser");
        state.getParentFile().mkdir();
        File server = tmp.newFolder("server");
        // With runs every five seconds and an end twelve seconds away, a few runs happen, and the
        // test expects the endpoint process to exit on its own afterwards.
        schedule.setEndDateTime(XSiteDateFormat.format(new Date(System.currentTimeMillis() + 12000)));
        schedule.persist();
        // the console and the endpoint's program share the database through an H2 TCP server
        h2 = Server.createTcpServer("-tcpPort", "0").start();
        System.setProperty("xteladb.dburl", System.getProperty("xteladb.dburl").replace("jdbc:h2:",
            "jdbc:h2:tcp://127.0.0.1:" + h2.getPort() + "/").replace(";DB_CLOSE_DELAY=-1", ""));
        // Set before the endpoint starts, so the records the console receives during the run are
        // archived under the temporary server folder; cleared in the finally block below.
        System.setProperty("server.BASEDIR", server.getPath());
        // The child JVM gets the same library path, class path and naming URL, plus the rewritten
        // database URL. It runs in the endpoint folder and writes both output streams to out.txt
        // for the checks and failure messages.
        Process endpoint = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-Dxteladb.dburl=" + System.getProperty("xteladb.dburl"),
                "-Dendpoint.java.naming.provider.url=" + System.getProperty("endpoint.java.naming.provider.url"),
                "-cp", System.getProperty("java.class.path"), EndpointDriver.class.getName(),
                "ep1")
            .directory(endpointDir).redirectErrorStream(true).redirectOutput(new File(endpointDir, "out.txt")).start();
        // The state file is deleted once the task stops, so it must be seen while the process
        // runs: this loop polls every 10 ms for up to 60 s.
        boolean stateWritten = false;
        try {
            for (long end = System.currentTimeMillis() + 60000; endpoint.isAlive() && System.currentTimeMillis() < end; Thread.sleep(10))
                stateWritten |= state.exists();
            // If the process is still alive after the minute of polling, it fails here.
            assertTrue(endpoint.waitFor(1, TimeUnit.SECONDS));
        } finally {
            System.clearProperty("server.BASEDIR");
        }
        String output = new String(Files.readAllBytes(new File(endpointDir, "out.txt").toPath()), StandardCharsets.UTF_8);
        site.stop();

        assertTrue(output, output.contains("Task shop executes") && output.contains("Task shop stopped"));
        assertTrue("the state is kept while the task runs", stateWritten);
        assertFalse("and removed when it stops", state.exists());

        List<String> records = StmSite.archive(server, task.getUUID());
        // Each run archives four records, three requests and one overall, so the count must be a
        // positive multiple of four.
        assertTrue(output + records, records.size() >= 4 && records.size() % 4 == 0);
        // SSV shows "-" because no violate strings were given, and SSA names "Order total", the
        // affirm string the welcome page lacks.
        assertTrue(records.get(0), records.get(0).matches("\\w{32} " + task.getUUID() + " \\S+ - - \\[.+\\] \"GET "
            + site.base + "/welcome.html HTTP/1.1\" 200 \\d+ 1:00 RTT=\\d+&ST=\\d+&SSV=\"-\"&SSA=\"Order total\""));
        assertTrue(records.get(1), records.get(1).contains("/slow.html HTTP/1.1\" 200 "));
        assertTrue(records.get(2), records.get(2).contains("/gone.html HTTP/1.1\" 404 "));
        // The fourth record of a run is the overall one, with "- - -" in place of a request line.
        assertTrue(records.get(3), records.get(3).contains("\"- - -\" 0 0 1:-1 RTT="));
        // Every archived record also becomes exactly one STMSTATISTICS row for the task.
        assertEquals(records.size(), ((Number) DBManager.select("SELECT COUNT(*) FROM STMSTATISTICS WHERE TASKINFOID = ?",
            task.getUUID()).get(0)[0]).intValue());

        new Browser().logOn("admin", "first-secret");
        // The graph is viewed by a new user holding only roles 3 and 14 rather than by admin.
        new AuthService("admin").createUser("sti", "STI user", "", "sti-pw");
        new AuthService("admin").setRolesForPrincipal("sti", "3,14");
        Browser user = new Browser();
        user.logOn("sti", "sti-pw");
        // selectedJobs takes endpointID:taskUUID, and the page must name the task with its
        // endpoint and show an RTT value with one decimal.
        String graph = user.task("task", "RTGraph", "appType", Task.STMTASK, "view", "go",
            "selectedJobs", task.getEndPointID() + ":" + task.getUUID());
        assertTrue(graph, graph.contains("shop (ep1)") && graph.matches("(?s).*<td>RTT</td><td>\\d+\\.\\d</td>.*"));

        List<String> events = StmSite.events(task.getUUID());
        // The task ran several times, yet the start event and each violation event appear only
        // once.
        assertEquals("started, then each violation once however often it recurs: " + events,
            1, Collections.frequency(events, "0x40000 002"));
        assertEquals(events.toString(), 1, Collections.frequency(events, "0x40009 006"));
        assertEquals(events.toString(), 1, Collections.frequency(events, "0x40001 004"));
        assertEquals(events.toString(), 1, Collections.frequency(events, "0x40005 007"));
    }
}
