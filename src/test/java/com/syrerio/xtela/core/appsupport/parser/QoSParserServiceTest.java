/*
 * Persists an EAA task with a round-trip limit of 200 and set priorities for violation and
 * recovery events, then feeds three uploads through QoSParserService. It reads the task's generic
 * event log joined to its fourth message parameter and expects one violation, no repeat while the
 * average stays over the limit, and one recovery when the average returns to 200. An upload
 * holding an unparseable record must end in ExecutionFailedException with the record in its
 * message. server.BASEDIR points at a temporary folder for the test and is cleared afterwards.
 */
package com.syrerio.xtela.core.appsupport.parser;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.task.ExecutionFailedException;

/** The QoS uploads' averages against the job's constraints: a violation once, then its recovery. */
public class QoSParserServiceTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearBase() {
        System.clearProperty("server.BASEDIR");
    }

    /**
     * An upload is "ep", a NUL, and then NUL-terminated records. Each record id is "r" plus the
     * upload number plus the RTT, ST is half the RTT, and TOP carries the upload number; upload(t,
     * 1, 100, 350) therefore sends the records r1100 and r1350.
     */
    static void upload(String task, long id, long... rtts) throws Exception {
        StringBuilder upload = new StringBuilder("ep\0");
        for (long rtt : rtts)
            upload.append("r").append(id).append(rtt).append(" ").append(task).append(" 127.0.0.1 - - [17/Dec/2026:07:45:52 +0000] ")
                .append("\"GET /shop/a.html HTTP/1.1\" 200 30 127.0.0.1:1 RTT=").append(rtt).append("&ST=").append(rtt / 2)
                .append("&PRT=5&TOP=").append(id).append('\0');
        new QoSParserService().doService(new ByteArrayInputStream(upload.toString().getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void averageOverTheConstraintIsAViolationOnceUntilItComesBack() throws Exception {
        System.setProperty("server.BASEDIR", folder.getRoot().getPath());
        EAATaskConstraints constraints = new EAATaskConstraints();
        constraints.setRoundTripTimeConstraint(200);
        EventPriorityList priorities = new EventPriorityList();
        priorities.setQOSRTTVIOLATION(50);
        priorities.setQOSRTTRECOVERY(20);
        EAAAbstractTask task = new EAAAbstractTask();
        task.setName("shop qos");
        task.setParameters(new EAATaskParameters());
        task.setTaskConstraints(constraints);
        task.setEventPriorityList(priorities);
        task.setTaskSchedule(new TaskSchedule());
        task.persist();

        // (100+350)/2=225 is over 200, so a violation is logged. 400 is still over, so nothing new
        // is logged. (150+250)/2=200 is not over the limit, so recovery is logged; the comparison
        // is strictly greater.
        upload(task.getTaskID(), 1, 100, 350);  // average 225 over 200
        upload(task.getTaskID(), 2, 400);       // still over
        upload(task.getTaskID(), 3, 150, 250);  // average 200, back
        List<String> events = new ArrayList<>();
        // P.SEQ = 4 keeps one parameter row per event, and ordering by LOGID keeps events in the
        // order they were logged.
        for (Object[] row : DBManager.select("SELECT G.EVENT_ID, G.PRIORITY, P.PARAMS FROM GENERICEVENTLOG G JOIN EVENTMSGPARAMS P "
                + "ON P.LOGID = G.LOGID AND P.SEQ = 4 WHERE G.TASKID = ? ORDER BY G.LOGID", task.getTaskID()))
            events.add(row[0] + " " + row[1] + " " + row[2]);
        // The violation at priority 50 comes from upload 1 and the recovery at priority 20 from
        // upload 3, matching the TOP values sent.
        assertEquals("[0x80001 50 1, 0x80002 20 3]", events.toString());

        try {
            // The single record after the "ep" header matches no part of the QoS layout, so the
            // whole upload fails.
            new QoSParserService().doService(new ByteArrayInputStream("ep\0not a record".getBytes(StandardCharsets.UTF_8)));
            fail();
        } catch (ExecutionFailedException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("not a record"));
        }
    }
}
