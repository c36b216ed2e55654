/*
 * Persists run-once management jobs on a fresh endpoint, runs that endpoint through
 * EndpointDriver.main and then checks each job's events and the state of the host it acted on. job
 * names each task after its operation and schedules it at the endpoint's start or some seconds
 * later. assertDone expects exactly a start event followed by a success event naming the job.
 * Hosts are probed over HTTP through ApacheMonitoringJobTest.status, where -1 means no connection,
 * and system properties map each site, server or operation to what the job acts on.
 */
package com.syrerio.report.wcm.taskcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.instrumentation.apache.ApacheWebServer;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageTaskParameters;
import com.syrerio.xtela.core.task.Task;

import java.io.File;
import java.net.ServerSocket;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Management jobs run once by the endpoint's start on the hosts the monitoring tasks read: Debian's
 * apache2 stopped and started again while an Apache monitoring task watches it, the IIS web site and
 * the WebSphere application server of the stand-ins stopped, the endpoint's restart command run; an
 * administration server without a command fails. Each raises its start and success or failure event.
 */
public class ManagementJobTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The port is free when checked and is released on return, so the server that a property
     * describes can bind it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return free.getLocalPort();
        }
    }

    private static EndPoint endpoint(String name) throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName(name);
        endpoint.persist();
        return endpoint;
    }

    /** A management job of that operation on the endpoint, run once that many seconds from now (0: at the start). */
    private static Task job(Task task, ManageTaskParameters parameters, String operation, EndPoint endpoint,
                            int seconds) throws Exception {
        // The task is named after the operation, which assertDone later looks for in the success
        // event's annotation.
        parameters.setOperation(operation);
        TaskSchedule schedule = new TaskSchedule();
        schedule.setSchedType(TaskSchedule.RUN_ONCE);
        // Zero starts the job with the endpoint; any other value waits for the start date, so
        // seconds 5 gives now plus 5000 ms, formatted by XSiteDateFormat. The start date is set in
        // both cases.
        schedule.setStartNow(seconds == 0 ? 1 : 0);
        schedule.setStartDateTime(XSiteDateFormat.format(new Date(System.currentTimeMillis() + seconds * 1000L)));
        task.setName(operation);
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        task.setTaskSchedule(schedule);
        task.persist();
        return task;
    }

    /**
     * Ordered by LOGID, so the events come back in the order they were logged.
     */
    private static List<Object[]> events(Task task) throws Exception {
        return DBManager.select("SELECT EVENT_ID, ENDPOINTID, ANNOTATION FROM GENERICEVENTLOG WHERE TASKID = ? ORDER BY LOGID",
                                task.getTaskID());
    }

    /** The start and then the success event of the job, with its endpoint. */
    private static void assertDone(Task task) throws Exception {
        List<Object[]> events = events(task);
        // Requires exactly two events, so any extra event for the job breaks this count.
        assertEquals(2, events.size());
        assertEquals(EventMessageResource.WCMTASKSTARTSUCCESS, events.get(0)[0]);
        assertEquals(EventMessageResource.WCMTASKEVENT, events.get(1)[0]);
        assertEquals(task.getEndPointID(), events.get(1)[1]);
        assertTrue(events.get(1)[2].toString(), events.get(1)[2].toString().contains(task.getName()));
    }

    @Test
    public void stopsAndStartsApacheThatTheMonitoringTaskWatches() throws Exception {
        // This instance is used outside JUnit, so its rules are not applied: the temporary folder
        // must be created before startApache writes into it, and deleted in finally.
        ApacheMonitoringJobTest apache = new ApacheMonitoringJobTest();
        apache.tmp.create();
        apache.startApache();
        File conf = new File(apache.tmp.getRoot(), "apache/httpd.conf");
        // Points the managed site at the same configuration that startApache wrote, so the
        // management jobs act on the server the monitor watches.
        System.setProperty("virtualhost.managed", conf.getPath());
        try {
            EndPoint endpoint = endpoint("web1");
            ApacheManageTaskParameters stop = new ApacheManageTaskParameters(), start = new ApacheManageTaskParameters();
            stop.setWebSiteName("managed");
            start.setWebSiteName("managed");
            Task stopJob = job(new ApacheManageAbstractTask(), stop, "APACHE_STOP", endpoint, 0);
            // The stop runs at the start and the start five seconds later, inside the monitor's
            // ten seconds of runs, so some uploads fall in the gap.
            Task startJob = job(new ApacheManageAbstractTask(), start, "APACHE_START", endpoint, 5);
            ApacheMonitoringTaskParameters parameters = new ApacheMonitoringTaskParameters();
            parameters.setWebSiteName("default");
            parameters.setURLToCheckAvailability(apache.base + "/");
            parameters.setWebServerStatusMonitorActive(true);
            parameters.setKBytesPerSecMonitorActive(true);
            ApacheMonitoringTaskConstraints constraints = new ApacheMonitoringTaskConstraints();
            constraints.setWebServerStatusConstraint("Running");
            ApacheMonitoringAbstractTask monitor = new ApacheMonitoringAbstractTask();
            SystemMonitoringJobTest.persist(monitor, "apache", endpoint, parameters, constraints);

            EndpointDriver.main(new String[] {"web1"});

            assertDone(stopJob);
            assertDone(startJob);
            // The server answers again after the start job.
            assertTrue(ApacheMonitoringJobTest.status(apache.base + "/") > 0);
            // the stopped server still gave its rows, as not running, and its event
            List<Object[]> rows = SystemMonitoringJobTest.uploads(monitor.getTaskID(), "STATUS");
            // Some row taken while the server was down has status 1, and the last row, taken after
            // the start job, has status 2.
            assertTrue(rows.stream().anyMatch(row -> "1".equals(row[0])));
            assertEquals("2", rows.get(rows.size() - 1)[0]);
            assertTrue(events(monitor).stream().anyMatch(event -> EventMessageResource.WS_AP_WSA_NOT_AVAILABLE.equals(event[0])));
        } finally {
            apache.stopApache();
            try {
                // The start job may have run a server of its own from the same configuration; this
                // call stops it, and IllegalStateException means there was none.
                new ApacheWebServer("managed", conf.getPath(), 0, null, false).stop();
            } catch (IllegalStateException e) {
                // not started again
            }
            apache.tmp.delete();
        }
    }

    @Test
    public void stopsTheIISWebSite() throws Exception {
        int port = freePort();
        System.setProperty("iis.site.Managed", port + "," + tmp.newFolder("site"));
        IISManageTaskParameters parameters = new IISManageTaskParameters();
        parameters.setWebSiteName("Managed");
        Task job = job(new IISManageAbstractTask(), parameters, "IIS_STOP", endpoint("win1"), 0);
        // Fetches the Managed site before the job runs. Its folder is empty, so any HTTP answer,
        // here 404, shows that the site is serving.
        iis.IISWebSite.get("Managed");
        assertEquals(404, ApacheMonitoringJobTest.status("http://127.0.0.1:" + port + "/"));

        EndpointDriver.main(new String[] {"win1"});

        assertDone(job);
        // After the job, the port accepts no connection.
        assertEquals(-1, ApacheMonitoringJobTest.status("http://127.0.0.1:" + port + "/"));
    }

    @Test
    public void stopsTheApplicationServerAndFailsTheAdministrationServerWithoutCommand() throws Exception {
        int port = freePort();
        // The value is the port that the server named managed listens on.
        System.setProperty("was.server.managed", String.valueOf(port));
        EndPoint endpoint = endpoint("was1");
        WebsphereManageTaskParameters stop = new WebsphereManageTaskParameters(), admin = new WebsphereManageTaskParameters();
        stop.setApplicationServer("managed");
        admin.setApplicationServer("managed");
        Task job = job(new WebsphereManageAbstractTask(), stop, "WAS_STOP_APP", endpoint, 0);
        // Both jobs start with the endpoint.
        Task adminJob = job(new WebsphereManageAbstractTask(), admin, "WAS_START_ADMIN", endpoint, 0);
        websphere.AppServer.get("managed");
        // The application answers 200 before the stop job runs.
        assertEquals(200, ApacheMonitoringJobTest.status("http://127.0.0.1:" + port + "/app"));

        EndpointDriver.main(new String[] {"was1"});

        assertDone(job);
        assertEquals(-1, ApacheMonitoringJobTest.status("http://127.0.0.1:" + port + "/app"));
        List<Object[]> events = events(adminJob);
        assertEquals(2, events.size());
        // The administration job's second event is a failure rather than a success.
        assertEquals(EventMessageResource.WCMTASKEXECFAILED, events.get(1)[0]);
        // The failure names server.WAS_START_ADMIN, the same key form as the server.SYSTEM_RESTART
        // property the restart test sets; this test sets no such key.
        assertTrue(events.get(1)[2].toString(), events.get(1)[2].toString().contains("server.WAS_START_ADMIN"));
    }

    @Test
    public void restartsTheEndpointByTheCommandItsSettingNames() throws Exception {
        File restarted = new File(tmp.getRoot(), "restarted");
        // The restart command touches a file, so its run shows as the file's existence; the
        // property is cleared in finally.
        System.setProperty("server.SYSTEM_RESTART", "touch " + restarted);
        try {
            Task job = job(new SystemManageAbstractTask(), new SystemManageTaskParameters(), "SYSTEM_RESTART",
                           endpoint("linux1"), 0);

            EndpointDriver.main(new String[] {"linux1"});

            assertDone(job);
            assertTrue(restarted.exists());
        } finally {
            System.clearProperty("server.SYSTEM_RESTART");
        }
    }
}
