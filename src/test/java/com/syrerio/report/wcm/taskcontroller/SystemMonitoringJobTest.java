package com.syrerio.report.wcm.taskcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.task.TaskParameters;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A system monitoring task scheduled every second on a Linux endpoint, run by the endpoint's start:
 * this machine's memory and CPU, a file and a file system are sampled, each upload lands as a real-time report
 * row, and the memory threshold set below the measured use, the file that must not exist and the
 * free inodes below their lower threshold raise their violation events once.
 */
public class SystemMonitoringJobTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A schedule every second from now for ten seconds. */
    static TaskSchedule everySecondForTenSeconds() {
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        schedule.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
        schedule.setInnerUnitType(TaskSchedule.SECONDS);
        schedule.setNumInnerUnits(1);
        schedule.setEndDateTime(XSiteDateFormat.format(new Date(System.currentTimeMillis() + 10000)));
        return schedule;
    }

    /** A monitoring task of that name, parameters and constraints on the endpoint, every second for ten seconds, persisted. */
    static void persist(ConstrainedTask task, String name, EndPoint endpoint, TaskParameters parameters,
                        TaskConstraints constraints) throws Exception {
        task.setName(name);
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        task.setTaskConstraints(constraints);
        task.setTaskSchedule(everySecondForTenSeconds());
        task.persist();
    }

    /** The real-time rows of a task, oldest first, once at least two have arrived (uploads run on their own thread). */
    static List<Object[]> uploads(String taskID, String columns) throws Exception {
        String count = "SELECT COUNT(*) FROM REALTIMEREPORTDATA WHERE TASKID = ?";
        for (int i = 0; i < 50 && ((Number) DBManager.select(count, taskID).get(0)[0]).intValue() < 2; i++)
            Thread.sleep(200);
        return DBManager.select("SELECT " + columns + " FROM REALTIMEREPORTDATA WHERE TASKID = ? ORDER BY REPORTDATE", taskID);
    }

    @Test
    public void samplesUploadsAndRaisesTheMemoryViolation() throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("linux1");
        endpoint.persist();
        DBManager.update("UPDATE ENDPOINT SET FEATURES = ? WHERE UUID = ?", 0x00040123, endpoint.getUUID());
        File watched = tmp.newFile("watched.txt");

        SystemMonitoringTaskParameters parameters = new SystemMonitoringTaskParameters();
        parameters.setPercentageMemoryUsedMonitorActive(true);
        parameters.setTotalPercentageCPUMonitorActive(true);
        parameters.setFileNames(new String[] {watched.getPath()});
        parameters.setExistStatusMonitorActive(0, true);
        parameters.setFSNames(new String[] {"/"});
        parameters.setINodesFSFreeMonitorActive(0, true);
        parameters.setProcessNames(new String[0]);
        parameters.setLogicalDiskNames(new String[0]);
        SystemMonitoringTaskConstraints constraints = new SystemMonitoringTaskConstraints();
        constraints.setPercentageMemoryUsedConstraint(1);
        constraints.setTotalPercentageCPUConstraint(101);
        constraints.setExistStatusConstraints(new String[] {"false"});
        constraints.setFSINodesFreeConstraints(new int[] {Integer.MAX_VALUE});
        SystemMonitoringAbstractTask task = new SystemMonitoringAbstractTask();
        persist(task, "system", endpoint, parameters, constraints);

        EndpointDriver.main(new String[] {"linux1"});

        List<Object[]> rows = uploads(task.getTaskID(), "ENDPOINTID, HISTORYCOUNT, CAST(XMLDOCUMENT AS VARCHAR)");
        assertTrue(rows.size() >= 2);
        Object[] last = rows.get(rows.size() - 1);
        assertEquals(endpoint.getUUID(), last[0]);
        assertTrue(((Number) last[1]).intValue() > ((Number) rows.get(0)[1]).intValue());
        String document = new StringUncompressUtility().uncompressString(last[2].toString());
        for (String column : new String[] {"memory-percent", "stats-min-memory-percent", "stats-max-cpu-total-percent",
                                           "stats-avg-memory-percent", "file-exists"})
            assertTrue(column + " in " + document, document.contains("id=\"" + column + "\""));
        assertTrue(document, document.contains(">true<"));

        List<Object[]> events = DBManager.select("SELECT EVENT_ID, ENDPOINTID FROM GENERICEVENTLOG WHERE TASKID = ? ORDER BY EVENT_ID",
                                                 task.getTaskID());
        assertEquals(3, events.size());
        assertEquals(EventMessageResource.EP_FMES_EXIST, events.get(0)[0]);
        assertEquals(EventMessageResource.EP_PMU_UPPERVIOLATION, events.get(1)[0]);
        assertEquals(EventMessageResource.EP_IFSF_LOWERVIOLATION, events.get(2)[0]);
    }
}
