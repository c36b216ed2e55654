package com.syrerio.xtela.stm.stmp.controller;

import static org.junit.Assert.*;

import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.stm.stmp.StmSite;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The endpoint plays an STM task's transaction at its schedule, as README starts it. */
public class STMTaskTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theEndpointPlaysTheTransactionAtItsSchedule() throws Exception {
        StmSite site = new StmSite();
        site.page("/welcome.html", 200, "<html><body>Welcome to the shop</body></html>", 0);
        site.page("/slow.html", 200, "<html><body>Catalogue</body></html>", 400);
        site.transaction("/welcome.html", "/slow.html", "/gone.html");
        TaskSchedule schedule = new TaskSchedule();
        schedule.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
        schedule.setInnerUnitType(TaskSchedule.SECONDS);
        schedule.setNumInnerUnits(5);
        schedule.setStartNow(1);
        String[] none = new String[0];
        StmAbstractTask task = site.task(schedule, -1,
            StmSite.step(-1, none, none, new String[] {"Welcome", "Order total"}),
            StmSite.step(200, none, none, none),
            StmSite.step(-1, new String[] {"404"}, none, none));

        File endpointDir = tmp.newFolder("endpoint");
        File state = new File(endpointDir, "logs/" + task.getUUID() + ".ser");
        state.getParentFile().mkdir();
        File server = tmp.newFolder("server");
        schedule.setEndDateTime(XSiteDateFormat.format(new Date(System.currentTimeMillis() + 12000)));
        schedule.persist();
        try (Connection conn = DBManager.getConnection()) {
            conn.createStatement().execute("SHUTDOWN"); // the endpoint's program opens the database file
        }
        Process endpoint = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-Dxteladb.dburl=" + System.getProperty("xteladb.dburl").replace(";DB_CLOSE_DELAY=-1", ""), "-Dserver.BASEDIR=" + server,
                "-cp", System.getProperty("java.class.path"), EndpointDriver.class.getName(),
                "ep1")
            .directory(endpointDir).redirectErrorStream(true).redirectOutput(new File(endpointDir, "out.txt")).start();
        boolean stateWritten = false;
        for (long end = System.currentTimeMillis() + 60000; endpoint.isAlive() && System.currentTimeMillis() < end; Thread.sleep(10))
            stateWritten |= state.exists();
        assertTrue(endpoint.waitFor(1, TimeUnit.SECONDS));
        String output = new String(Files.readAllBytes(new File(endpointDir, "out.txt").toPath()), StandardCharsets.UTF_8);
        site.stop();

        assertTrue(output, output.contains("Task shop executes") && output.contains("Task shop stopped"));
        assertTrue("the state is kept while the task runs", stateWritten);
        assertFalse("and removed when it stops", state.exists());

        List<String> records = StmSite.archive(server, task.getUUID());
        assertTrue(output + records, records.size() >= 4 && records.size() % 4 == 0);
        assertTrue(records.get(0), records.get(0).matches("\\w{32} " + task.getUUID() + " \\S+ - - \\[.+\\] \"GET "
            + site.base + "/welcome.html HTTP/1.1\" 200 \\d+ 1:00 RTT=\\d+&ST=\\d+&SSV=\"-\"&SSA=\"Order total\""));
        assertTrue(records.get(1), records.get(1).contains("/slow.html HTTP/1.1\" 200 "));
        assertTrue(records.get(2), records.get(2).contains("/gone.html HTTP/1.1\" 404 "));
        assertTrue(records.get(3), records.get(3).contains("\"- - -\" 0 0 1:-1 RTT="));

        List<String> events = StmSite.events(task.getUUID());
        assertEquals("started, then each violation once however often it recurs: " + events,
            1, Collections.frequency(events, "0x40000 002"));
        assertEquals(events.toString(), 1, Collections.frequency(events, "0x40009 006"));
        assertEquals(events.toString(), 1, Collections.frequency(events, "0x40001 004"));
        assertEquals(events.toString(), 1, Collections.frequency(events, "0x40005 007"));
    }
}
