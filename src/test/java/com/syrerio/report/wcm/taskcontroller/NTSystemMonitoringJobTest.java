/*
 * Configures an NT endpoint whose disk C: and event log are backed by the temporary folder through
 * system properties. It persists a system monitoring task with disk, service and event-log
 * monitors and runs the endpoint while a thread appends records to the log. Afterwards the last
 * upload must carry the disk column, and the task must have exactly three events, checked in
 * EVENT_ID order: the event-log record, the running service and the disk violation.
 */
package com.syrerio.report.wcm.taskcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A system monitoring task on an NT endpoint, run by the endpoint's start through the WMI
 * stand-in: its logical disk is sampled and uploaded, and the disk threshold below the measured
 * use, the service ("java", this test's process) that must not run, and the event log record
 * its filter lets through (once, after a malformed line) each raise their event.
 */
public class NTSystemMonitoringJobTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void samplesTheDiskAndRaisesTheDiskServiceAndEventLogEvents() throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("nt1");
        endpoint.persist();
        // Sets the endpoint's FEATURES column directly in the database, after the endpoint is
        // persisted, to the value this test uses.
        DBManager.update("UPDATE ENDPOINT SET FEATURES = ? WHERE UUID = ?", 0x00010000, endpoint.getUUID());
        File eventLog = new File(tmp.getRoot(), "eventlog.txt");
        // The C: disk is read from the temporary folder, and the event log from a file that does
        // not exist until the thread writes it.
        System.setProperty("nt.disk.C:", tmp.getRoot().getPath());
        System.setProperty("nt.eventlog", eventLog.getPath());

        SystemMonitoringTaskParameters parameters = new SystemMonitoringTaskParameters();
        parameters.setLogicalDiskNames(new String[] {"C:"});
        // Index 0 refers to the first and only disk name, C:, and the service monitor below uses
        // the same indexing.
        parameters.setPercentageDiskUsedMonitorActive(0, true);
        parameters.setNTServiceNames(new String[] {"java"});
        parameters.setServiceStatusMonitorActive(0, true);
        parameters.setLogFilters(new String[] {"System"});
        parameters.setSeverityFilters(new String[] {"error"});
        SystemMonitoringTaskConstraints constraints = new SystemMonitoringTaskConstraints();
        // A 1 percent threshold lies below the measured use, so it raises the disk upper
        // violation.
        constraints.setPercentageDiskUsedConstraints(new int[] {1});
        // The service must not be running, but java is this test's own process, so a
        // running-service event is expected.
        constraints.setServiceStatusConstraints(new String[] {"not running"});
        SystemMonitoringAbstractTask task = new SystemMonitoringAbstractTask();
        SystemMonitoringJobTest.persist(task, "nt system", endpoint, parameters, constraints);

        // records logged while the task runs: an Application one, a malformed line and an error of the System log
        new Thread(() -> {
            try {
                Thread.sleep(2500);
                Files.write(eventLog.toPath(), "Application|information|App|1|ok\nnot a record\nSystem|error|Disk|7|The device has a bad block.\n"
                    .getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        // The properties are cleared even if the endpoint run throws.
        try {
            EndpointDriver.main(new String[] {"nt1"});
        } finally {
            System.clearProperty("nt.disk.C:");
            System.clearProperty("nt.eventlog");
        }

        List<Object[]> rows = SystemMonitoringJobTest.uploads(task.getTaskID(), "CAST(XMLDOCUMENT AS VARCHAR)");
        String document = new StringUncompressUtility().uncompressString(rows.get(rows.size() - 1)[0].toString());
        // The disk column must be present, together with a cell naming C:.
        assertTrue(document, document.contains("id=\"filesystem-nt-percent\"") && document.contains(">C:<"));

        // Ordered by EVENT_ID rather than LOGID, so the order checked below does not depend on
        // which event was logged first.
        List<Object[]> events = DBManager.select("SELECT EVENT_ID, EVENTSOURCE, ANNOTATION FROM GENERICEVENTLOG WHERE TASKID = ? "
                                                 + "ORDER BY EVENT_ID", task.getTaskID());
        assertEquals(3, events.size());
        assertEquals(EventMessageResource.EP_EL_WINEVENT_GENERATED, events.get(0)[0]);
        assertTrue(events.get(0)[2].toString(), events.get(0)[2].toString().contains("The device has a bad block."));
        assertEquals(EventMessageResource.EP_SS_RUNNING, events.get(1)[0]);
        // For the service event, the event source is the service name.
        assertEquals("java", events.get(1)[1]);
        assertEquals(EventMessageResource.EP_PDU_UPPERVIOLATION, events.get(2)[0]);
        assertEquals("C:", events.get(2)[1]);
    }
}
