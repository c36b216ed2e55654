package com.syrerio.xtela.core.objectmodel;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParametersIF;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.StandardTaskSchedule;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskMgr;

/** Tasks persist with their parts, read back by UUID, change state, are enumerated and destroyed. */
public class TasksTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    private static EndPoint endpoint(String name) throws Exception {
        EndPoint ep = new EndPoint();
        ep.setName(name);
        ep.persist();
        return ep;
    }

    @Test
    public void eaaTaskPersistsReadsBackChangesStateAndIsDestroyed() throws Exception {
        EndPoint web1 = endpoint("web1");
        EAAAbstractTask task = new EAAAbstractTask();
        task.setName("shop pages");
        task.setEndPoints(new EndPoint[] {web1});
        TaskSchedule schedule = new TaskSchedule();
        schedule.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
        schedule.setInnerUnitType(TaskSchedule.MINUTES);
        schedule.setNumInnerUnits(15);
        task.setTaskSchedule(schedule);
        EAATaskParameters params = new EAATaskParameters();
        params.setURIFilters(new String[] {"/shop/*", "/cart/*"});
        params.setRequestThrottle(10);
        task.setParameters(params);
        EAATaskConstraints constraints = new EAATaskConstraints();
        constraints.setRoundTripTimeConstraint(2500L);
        task.setTaskConstraints(constraints);
        EventPriorityList priorities = new EventPriorityList();
        priorities.setQOSRTTVIOLATION(1);
        task.setEventPriorityList(priorities);
        task.persist();

        Task read = new TaskMgr().getTask(task.getUUID());
        assertTrue(read instanceof EAAAbstractTask);
        assertEquals("shop pages", read.getName());
        assertEquals(Task.INITIAL, read.getState());
        assertEquals(15, read.getTaskSchedule().getNumInnerUnits());
        EAATaskParameters readParams = (EAATaskParameters) read.getParameters();
        assertArrayEquals(new String[] {"/shop/*", "/cart/*"}, readParams.getURIFilters());
        assertEquals(10, readParams.getRequestThrottle());
        assertEquals(2500L, ((EAATaskConstraints) ((ConstrainedTask) read).getTaskConstraints())
            .getRoundTripTimeConstraint());
        assertEquals(1, read.getEventPriorityList().getQOSRTTVIOLATION());
        assertEquals(web1.getUUID(), read.getEndPoints()[0].getUUID());

        assertEquals(1, Collections.list(Task.getAbstractTasks(Task.EAATASK)).size());
        assertEquals(1, Task.getTasksOnEndpointOfType(web1.getUUID(), Task.EAATASK).size());
        assertEquals(0, Task.getTasksOnEndpointOfType(web1.getUUID(), Task.STMTASK).size());

        read.setState(Task.COMPLETED);
        read.persist();
        assertEquals("10", ((Task) Task.getAbstractTasks().nextElement()).getUUID()); // the shipped reporting data collection
        List completed = Collections.list(Task.getAbstractTasksByStateOfType(Task.COMPLETED, Task.EAATASK));
        assertEquals(1, completed.size());
        assertTrue(completed.get(0) instanceof EAAAbstractTask);

        read.destroy();
        assertFalse(Task.getAbstractTasksByState(Task.COMPLETED).hasMoreElements());
        try {
            new EAATaskParameters(readParams.getUUID()).sync();
            fail("parameters left behind");
        } catch (DBNoSuchElementException expected) {
        }
        try {
            new Task(task.getUUID()).sync();
            fail("task left behind");
        } catch (DBNoSuchElementException expected) {
        }
    }

    @Test
    public void tasksOfEachKindReadBackAsTheirClassWithTheirParts() throws Exception {
        CrawlerAbstractTask crawl = new CrawlerAbstractTask();
        CrawlerTaskParameters crawlParams = new CrawlerTaskParameters();
        crawlParams.setRootURL("http://127.0.0.1/");
        crawlParams.setRealmList(new String[] {"user secret Intranet"});
        crawl.setParameters(crawlParams);
        CrawlerTaskConstraints crawlConstraints = new CrawlerTaskConstraints();
        crawlConstraints.setMaxPageSize(4096);
        crawl.setTaskConstraints(crawlConstraints);
        crawl.persist();

        StmAbstractTask stm = new StmAbstractTask();
        StmTaskParameters stmParams = new StmTaskParameters();
        stmParams.setXmlTransDefUrl("http://127.0.0.1/STI/trans/t1/trans.xml");
        stm.setParameters(stmParams);
        StmTaskConstraints stmConstraints = new StmTaskConstraints();
        StmTransConstraints step2 = new StmTransConstraints();
        step2.setTransIndex(2);
        step2.setResponseCodeList(new String[] {"200"});
        StmTransConstraints step1 = new StmTransConstraints();
        step1.setTransIndex(1);
        stmConstraints.setTransConstraints(new Vector(java.util.Arrays.asList(step2, step1)));
        stm.setTaskConstraints(stmConstraints);
        stm.persist();

        CrawlerAbstractTask crawlRead = (CrawlerAbstractTask) new TaskMgr().getTask(crawl.getUUID());
        assertEquals("http://127.0.0.1/", ((CrawlerTaskParameters) crawlRead.getParameters()).getRootURL());
        assertEquals("user secret Intranet", ((CrawlerTaskParameters) crawlRead.getParameters()).getRealmList()[0]);
        assertEquals(4096, ((CrawlerTaskConstraints) crawlRead.getTaskConstraints()).getMaxPageSize());

        StmAbstractTask stmRead = (StmAbstractTask) Task.getAbstractTasks(Task.STMTASK).nextElement();
        assertEquals("http://127.0.0.1/STI/trans/t1/trans.xml",
            ((StmTaskParameters) stmRead.getParameters()).getXmlTransDefUrl());
        Vector steps = ((StmTaskConstraints) stmRead.getTaskConstraints()).getTransConstraints();
        assertEquals(2, steps.size());
        assertEquals(1, ((StmTransConstraints) steps.get(0)).getTransIndex());
        assertArrayEquals(new String[] {"200"}, ((StmTransConstraints) steps.get(1)).getResponseCodeList());
    }

    @Test
    public void systemMonitoringTaskKeepsItsMeasuresByIndex() throws Exception {
        SystemMonitoringAbstractTask task = new SystemMonitoringAbstractTask();
        SystemMonitoringTaskParameters params = new SystemMonitoringTaskParameters();
        params.setSizeMonitorActive(2, true);
        params.setExistStatusRate(1, 60000L);
        task.setParameters(params);
        SystemMonitoringTaskConstraints constraints = new SystemMonitoringTaskConstraints();
        constraints.setPercentageCPUConstraints(new int[] {80, 95});
        task.setTaskConstraints(constraints);
        task.persist();

        SystemMonitoringAbstractTask read = (SystemMonitoringAbstractTask) Task.getAbstractTasks(
            Task.SYSTEMMONITORINGTASK).nextElement();
        SystemMonitoringTaskParametersIF readParams = (SystemMonitoringTaskParametersIF) read.getParameters();
        assertTrue(readParams.isSizeMonitorActive(2));
        assertFalse(readParams.isSizeMonitorActive(0));
        assertFalse(readParams.isSizeMonitorActive(5));
        assertEquals(60000L, ((SystemMonitoringTaskParameters) readParams).getExistStatusSamplingRate(1));
        assertArrayEquals(new int[] {80, 95},
            ((SystemMonitoringTaskConstraints) read.getTaskConstraints()).getPercentageCPUConstraints());
    }

    @Test
    public void storedScheduleReadsAsAStandardSchedule() throws Exception {
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(0);
        schedule.setStartDateTime("2026-12-17 08:30:00");
        schedule.setInnerUnitType(TaskSchedule.MINUTES);
        schedule.setNumInnerUnits(5);
        schedule.persist();
        TaskSchedule read = new TaskSchedule(schedule.getScheduleID());
        read.sync();

        StandardTaskSchedule standard = new StandardTaskSchedule(read);
        assertEquals(2, standard.getInnerUnit());
        assertEquals(5, standard.getInnerNumUnits());
        java.util.Calendar start = standard.getStartCS().getCalendar(java.util.TimeZone.getTimeZone("GMT"));
        assertEquals(com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat.parse("2026-12-17 08:30:00"), start.getTime());

        read.setStartNow(1);
        assertNull(new StandardTaskSchedule(read).getStartCS());
    }

    @Test(expected = MaxFieldExceededException.class)
    public void aListLongerThanItsColumnIsRefused() throws Exception {
        char[] longEntry = new char[1025];
        java.util.Arrays.fill(longEntry, 'a');
        new EAATaskParameters().setURIFilters(new String[] {new String(longEntry)});
    }
}
