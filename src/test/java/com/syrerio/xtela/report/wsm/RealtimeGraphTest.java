/*
 * Feeds two STI records through the upload parser and checks that the real-time graph facade plots
 * them as points for the endpoint and task the records name. It also checks that another task on
 * the same endpoint shows no data. The database rule and a temporary base folder keep each test
 * apart.
 */
package com.syrerio.xtela.report.wsm;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.core.appsupport.parser.STMParserService;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.report.LogReportTest;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.STIRealtimeBean;

/** The STI records an endpoint uploads become the points of its task's real-time graph. */
public class RealtimeGraphTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearBase() {
        // Cleared after each test so one test's temporary base folder is not seen by later tests
        // in the same JVM.
        System.clearProperty("server.BASEDIR");
    }

    static void receive(String upload) throws Exception {
        new STMParserService().doService(new ByteArrayInputStream(upload.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void uploadedStiRecordsAreGraphedForTheirEndpointAndTask() throws Exception {
        System.setProperty("server.BASEDIR", folder.getRoot().getPath());
        String[] records = LogReportTest.STI.split("\0");
        // The first upload names endpoint epG before its NUL-terminated record, and the second
        // carries only a record, yet both points are expected under epG below.
        receive("epG\0" + records[0] + "\0");
        receive(records[1] + "\0");

        ParserServiceFacade facade = new ParserServiceFacade();
        facade.setEndpointId("epG");
        facade.setTaskId("t2");
        assertEquals("STI", facade.getGraphType());
        STIRealtimeBean bean = facade.getSTIRealtimeBean();
        // There is one point per upload, in upload order, and only the second is flagged as
        // violated.
        assertEquals(2, bean.getNumOfPoints());
        assertEquals(850.0, bean.getRttDataPointAt(0), 0);
        assertEquals(130.0, bean.getStDataPointAt(1), 0);
        assertFalse(bean.getViolatedDataPointAt(0));
        assertTrue(bean.getViolatedDataPointAt(1));
        assertEquals(970865901000L, bean.getTimePointAt(0));

        // The same endpoint with a task that has no records gives NO_DATA rather than an empty STI
        // graph.
        facade.setTaskId("other");
        assertEquals("NO_DATA", facade.getGraphType());
    }
}
