/*
 * Drives STMTransaction directly against a local StmSite, without an endpoint process. Each test
 * stores a task, syncs an STMTask from it and builds a transaction before calling execute. It then
 * reads the event log and the STI archive under a temporary server folder. The tests cover
 * constraint events raised on breaking and on keeping again, unreachable hosts, retries, late
 * runs, a missing document, and stopping after a failed run. The two private string searches are
 * reached by reflection.
 */
package com.syrerio.xtela.stm.stmp.transaction;

import static org.junit.Assert.*;

import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.syrerio.xtela.stm.stmp.StmSite;
import com.syrerio.xtela.stm.stmp.controller.STMTask;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules a run of an STM task rests on: constraint checks, string searches, the frames of the engine's answers. */
public class STMTransactionTest {

    @Rule
    public EmbeddedConsole db = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A fresh site is started per test in serve and stopped in stop.
     */
    private StmSite site;
    private final String[] none = new String[0];

    @Before
    public void serve() throws Exception {
        site = new StmSite();
        // Archives are written under the temporary folder; the property is cleared again in stop.
        System.setProperty("server.BASEDIR", tmp.getRoot().getPath());
    }

    @After
    public void stop() {
        site.stop();
        System.clearProperty("server.BASEDIR");
    }

    /**
     * The default schedule starts now and repeats every ten minutes, unlike the past start used by
     * the late-run test.
     */
    private STMTransaction transaction(long totalRoundTrip, StmTransConstraints... steps) throws Exception {
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        schedule.setInnerUnitType(TaskSchedule.MINUTES);
        schedule.setNumInnerUnits(10);
        return transaction(schedule, totalRoundTrip, steps);
    }

    private STMTransaction transaction(TaskSchedule schedule, long totalRoundTrip, StmTransConstraints... steps) throws Exception {
        // Every transaction here is built from an STMTask that was synced first.
        STMTask task = new STMTask(site.task(schedule, totalRoundTrip, steps).getUUID());
        task.sync();
        return new STMTransaction(task);
    }

    private List<String> events(STMTransaction transaction) {
        return StmSite.events(transaction.getTaskID());
    }

    @Test
    public void aConstraintRaisesItsEventWhenBrokenAndWhenKeptAgain() throws Exception {
        // Page a holds the violate string in other case and lacks "Order total". Page b takes 300
        // ms against a 100 ms step limit and a 250 ms total limit, and page c answers 502.
        site.page("/a.html", 200, "<html><body>Welcome to the shop. Internal Error</body></html>", 0);
        site.page("/b.html", 200, "<html><body>Catalogue</body></html>", 300);
        site.page("/c.html", 502, "<html><body>Bad gateway</body></html>", 0);
        site.transaction("/a.html", "/b.html", "/c.html");
        STMTransaction transaction = transaction(250,
            StmSite.step(-1, none, new String[] {"internal error"}, new String[] {"Welcome", "Order total"}),
            StmSite.step(100, none, none, none),
            StmSite.step(-1, new String[] {"500"}, none, none));

        // Two runs with the same faults, so repeated breaks can be counted.
        transaction.execute();
        transaction.execute();
        // Five events, each only once across both runs; the step whose code list is {"500"} is
        // still broken by a 502.
        assertEquals("each once, a 500 constraint catching a 502",
            Arrays.asList("0x40007 006", "0x40009 006", "0x40001 004", "0x40005 007", "0x40001 005"), events(transaction));
        List<String> records = StmSite.archive(tmp.getRoot(), transaction.getTaskID());
        // Two runs of three request records plus one overall record each gives 8.
        assertEquals(8, records.size());
        // SSV names the violate string found, matched regardless of case, and SSA names the affirm
        // string missing.
        assertTrue(records.get(0), records.get(0).endsWith("&SSV=\"internal error\"&SSA=\"Order total\""));
        Matcher times = Pattern.compile("RTT=(\\d+)&ST=(\\d+)").matcher(records.get(1));
        assertTrue(times.find());
        // ST, the second group, is at least the 300 ms that page b waits before answering.
        assertTrue("the service time the engine reports: " + records.get(1), Long.parseLong(times.group(2)) >= 300);
        // The overall record of the first run reports the violate search as FAIL and the affirm
        // search as PASS.
        assertTrue(records.get(3), records.get(3).matches(".*\"- - -\" 0 0 1:-1 RTT=\\d+&ST=\\d+&SSV=\"FAIL\"&SSA=\"PASS\""));

        // With all three pages fixed, the third run keeps every constraint.
        site.page("/a.html", 200, "<html><body>Welcome to the shop. Order total: 3</body></html>", 0);
        site.page("/b.html", 200, "<html><body>Catalogue</body></html>", 0);
        site.page("/c.html", 200, "<html><body>Cart</body></html>", 0);
        transaction.execute();
        // Events 5 to 9 are one event per constraint kept again, in the same order as the five
        // raised when it broke.
        assertEquals(Arrays.asList("0x40008 006", "0x4000a 006", "0x40002 004", "0x40006 007", "0x40002 005"),
            events(transaction).subList(5, 10));
        records = StmSite.archive(tmp.getRoot(), transaction.getTaskID());
        // Records 8 to 11 belong to the third run, and 11 is its overall record, where both
        // searches now PASS.
        assertTrue(records.get(11), records.get(11).matches(".*\"- - -\" 1 0 3:-1 RTT=\\d+&ST=\\d+&SSV=\"PASS\"&SSA=\"PASS\""));
    }

    @Test
    public void anUnreachableURLEndsTheRunAndIsReportedOnce() throws Exception {
        site.page("/a.html", 200, "<html><body>Welcome</body></html>", 0);
        // Port 1 on localhost is expected to refuse the connection, so the first request fails and
        // /a.html is not played.
        site.transaction("http://127.0.0.1:1/down.html", "/a.html");
        STMTransaction transaction = transaction(-1, StmSite.step(-1, none, none, none), StmSite.step(-1, none, none, none));
        transaction.execute();
        transaction.execute();
        // Two failed runs, one event.
        assertEquals(Arrays.asList("0x4000b 010"), events(transaction));
        List<String> records = StmSite.archive(tmp.getRoot(), transaction.getTaskID());
        // Each run archives only the failed request and its overall record: 2 runs × 2 = 4.
        assertEquals("the request and the overall record of each run", 4, records.size());
        // The unreachable request is archived with code 500 and 0 bytes.
        assertTrue(records.get(0), records.get(0).contains("\"GET http://127.0.0.1:1/down.html HTTP/1.1\" 500 0 1:00 RTT="));
    }

    @Test(timeout = 30000) // stop waits up to five minutes for a run still in progress
    public void aTaskWhoseRunFailedStopsAtOnce() throws Exception {
        // The document has no requests, so execute cannot play it.
        site.transaction();
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        STMTask task = new STMTask(site.task(schedule, -1).getUUID());
        task.sync();
        task.start();
        try {
            task.execute();
            fail("a document without requests is not played");
        } catch (ExecutionFailedException expected) {
        }
        // Must return well within the 30 s limit set on the test.
        task.stop(1);
    }

    @Test
    public void aRequestAnsweredOnTheLastRetryIsNotATimeout() throws Exception {
        // Closing this socket at the end of the try block makes accept throw, which ends the
        // helper thread through its IOException catch.
        try (ServerSocket flaky = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try {
                    for (int i = 0; ; i++)
                        try (Socket s = flaky.accept()) { // the first three requests get no answer
                            s.getInputStream().read(new byte[4096]);
                            // Connections 0 to 2 are read and closed with no reply, and connection
                            // 3 onward gets a 200, so the engine must try four times to succeed.
                            if (i >= 3)
                                s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n<html>Welcome</html>".getBytes());
                        }
                } catch (IOException closed) {
                }
            }).start();
            site.transaction("http://127.0.0.1:" + flaky.getLocalPort() + "/a.html");
            STMTransaction transaction = transaction(-1, StmSite.step(-1, none, none, none));
            transaction.execute();
            // No event: an answer on the fourth try does not count as a timeout.
            assertEquals(Arrays.asList(), events(transaction));
            String record = StmSite.archive(tmp.getRoot(), transaction.getTaskID()).get(0);
            assertTrue(record, record.contains("/a.html HTTP/1.1\" 200 "));
        }
    }

    @Test
    public void aRunPastItsScheduledIntervalIsReportedOnceAndAMissingDocumentAtStart() throws Exception {
        site.page("/a.html", 200, "<html><body>Welcome</body></html>", 0);
        site.transaction("/a.html");
        TaskSchedule schedule = new TaskSchedule();
        // The start lies an hour back with a ten-minute interval, so these runs come after their
        // scheduled time.
        schedule.setStartDateTime(XSiteDateFormat.format(new Date(System.currentTimeMillis() - 3600000)));
        schedule.setInnerUnitType(TaskSchedule.MINUTES);
        schedule.setNumInnerUnits(10);
        STMTransaction transaction = transaction(schedule, -1, StmSite.step(-1, none, none, none));
        transaction.execute();
        transaction.execute();
        // Two late runs, one event.
        assertEquals(Arrays.asList("0x40000 007"), events(transaction));

        // Without the document the site answers 404, so building the transaction throws
        // IOException, and one event is logged for the new task.
        site.pages.remove("/trans.xml");
        StmAbstractTask task = site.task(schedule, -1, StmSite.step(-1, none, none, none));
        STMTask stmTask = new STMTask(task.getUUID());
        stmTask.sync();
        try {
            new STMTransaction(stmTask);
            fail("no document");
        } catch (IOException expected) {
        }
        assertEquals(Arrays.asList("0x40000 006"), StmSite.events(task.getUUID()));
    }

    @Test
    public void stringsAreFoundCaseFoldedAndWithWhitespaceFolded() throws Exception {
        site.page("/a.html", 200, "<html><body>Welcome</body></html>", 0);
        site.transaction("/a.html");
        STMTransaction transaction = transaction(-1, StmSite.step(-1, none, none, none));
        // Both searches are private, so they are reached by reflection on a built transaction.
        Method plain = STMTransaction.class.getDeclaredMethod("IsStringInContent", String.class, String.class);
        Method folded = STMTransaction.class.getDeclaredMethod("searchIgnoringWhitespace", String.class, String.class);
        plain.setAccessible(true);
        folded.setAccessible(true);
        String page = "welcome  to\n the shopping cart of the shop";

        // IsStringInContent ignores case but compares whitespace as written: the two spaces match,
        // while a single space against the page's two spaces fails.
        assertEquals(true, plain.invoke(transaction, page, "Welcome  TO"));
        assertEquals(false, plain.invoke(transaction, page, "welcome to the"));

        assertEquals("one word", true, folded.invoke(transaction, page, "welcome"));
        // searchIgnoringWhitespace treats any run of spaces and line breaks as one gap. The last
        // word need only begin a token, so "shop" matches "shopping".
        assertEquals("the last word begins a token", true, folded.invoke(transaction, page, "to the shop"));
        assertEquals("again after a partial match", true, folded.invoke(transaction, page, "the shop"));
        // "shoppingcart" is longer than the token "shopping", and words must be adjacent, so
        // "welcome the" also fails.
        assertEquals("a word longer than the token", false, folded.invoke(transaction, page, "the shoppingcart"));
        assertEquals(false, folded.invoke(transaction, page, "welcome the"));
    }
}
