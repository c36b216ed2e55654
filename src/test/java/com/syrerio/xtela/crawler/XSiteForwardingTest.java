/*
 * Checks that crawl results reach the real-time and historical cross-site forwarders according to
 * the bits of their throttle value. Each forwarder is opened, given the same four results, and
 * closed. The historical archive file is read from under the server.BASEDIR folder. The real-time
 * events are read back from the GENERICEVENTLOG table through DBManager.
 */
package com.syrerio.xtela.crawler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.filters.HistoricalXSiteForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.RealtimeXSiteForwarder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The event throttle's bits route crawl results to the real-time and historical uploads. */
public class XSiteForwardingTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Removes the base directory after each test, so later tests do not write into this test's
     * temporary folder.
     */
    @After
    public void clear() {
        System.clearProperty("server.BASEDIR");
    }

    private static DataMsg result(String uri, int throttle, boolean violated) {
        CrawlResult result = new CrawlResult();
        result.setURI(uri);
        result.setHost("127.0.0.1");
        result.setPort(18315);
        result.setThrottle(throttle);
        if (violated) {
            ConstraintViolation violation = new ConstraintViolation();
            violation.setType(ConstraintViolation.RESPONSE_CODE);
            violation.setResponseCode(404);
            result.addConstraintViolation(violation);
        }
        DataMsg msg = new DataMsg();
        msg.setType(1);
        msg.setCrawlResult(result);
        return msg;
    }

    @Test
    public void violatedResultsGoRealTimeOnBitOneAndTheOthersToHistoryOnBitTwo() throws Exception {
        // Points the archive root at the temporary folder. The historical forwarder's file is then
        // found under WSI/arc/task1 below it.
        System.setProperty("server.BASEDIR", tmp.getRoot().getPath());
        int[] codes = {404};
        String[] none = {};
        // Both forwarders get the same task, codes and empty string lists, and each gets its own
        // hook.
        DataFilter[] filters = {
            new RealtimeXSiteForwarder("task1", "c1", "ep1", -1, -1, codes, none, none, "site", new RecordingHook()),
            new HistoricalXSiteForwarder("task1", "c1", "ep1", -1, -1, codes, none, none, new RecordingHook())};
        for (DataFilter filter : filters) {
            // Each filter is opened before it handles messages and closed before the next one
            // starts. The archive is read only after both loop passes.
            assertTrue(filter.openResource());
            for (DataMsg msg : Arrays.asList(result("/v1", 1, true), result("/v2", 3, true),
                    result("/ok2", 2, false), result("/ok1", 1, false)))
                filter.handle(0x4021, msg);
            filter.closeResource();
        }

        // Takes the first file in the task's archive folder, on the expectation that this run
        // creates just one.
        File[] archive = new File(tmp.getRoot(), "WSI/arc/task1").listFiles();
        String[] records = new String(Files.readAllBytes(archive[0].toPath()), StandardCharsets.UTF_8).split("\0");
        // Three of the four results are archived. The asserts fix the first record as /v1 and the
        // third as /ok2.
        assertEquals(3, records.length);
        // Each record is a log line: a word, the task id, the host, two dashes, a bracketed time,
        // the quoted URI, and then -1 -1 and further fields.
        assertTrue(records[0], records[0].matches("\\w+ task1 127\\.0\\.0\\.1 - - \\[.*\\] \" /v1 /\" -1 -1 .*"));
        assertTrue(records[2], records[2].matches("\\w+ task1 127\\.0\\.0\\.1 - - \\[.*\\] \" /ok2 /\" -1 -1 .*"));
        // Each violation's event names the site with its port and carries that result's own record.
        List<Object[]> events = DBManager.select("SELECT EVENTSOURCE, EVENTRECORD FROM GENERICEVENTLOG "
                + "WHERE EVENT_ID = '0x100002' ORDER BY LOGID");
        // Only the two violated results, with throttles 1 and 3 (both have the lowest bit set),
        // produce real-time events. The /ok results produce none.
        assertEquals(2, events.size());
        for (int i = 0; i < 2; i++) {
            // The event source is "://", the host, the port and the URI, with no scheme in front.
            assertEquals("://127.0.0.1:18315/v" + (i + 1), events.get(i)[0]);
            assertTrue((String) events.get(i)[1], ((String) events.get(i)[1]).contains("\" /v" + (i + 1) + " /\""));
        }
    }
}
