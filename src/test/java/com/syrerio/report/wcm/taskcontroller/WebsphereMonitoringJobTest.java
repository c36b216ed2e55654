/*
 * Persists an endpoint and a WebSphere monitoring task, runs the endpoint driver for that
 * endpoint, and then checks the uploads the task left behind. Before the driver starts, the test
 * finds a free loopback port and publishes it in a system property named after the application
 * server. A background thread keeps requesting a servlet URL on that port, so servlet data exists
 * while the task runs. The last upload must have status "2", and its decompressed XML must carry
 * the server-list, servlet-request and JVM-used column ids and the server name.
 */
package com.syrerio.report.wcm.taskcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/**
 * A WebSphere monitoring task run by the endpoint's start against the application server
 * stand-in (stubs/websphere) on 127.0.0.1: uploads with the server up and its servlet and JVM data.
 */
public class WebsphereMonitoringJobTest {

    /**
     * JUnit applies this rule around the test method, so whatever it sets up and tears down
     * brackets the persisted endpoint, the task and the upload query.
     */
    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Test
    public void uploadsServerStatusServletsAndJvm() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        // The property name ends in "server1", which must match the application server set on the
        // parameters below.
        System.setProperty("was.server.server1", String.valueOf(port));
        EndPoint endpoint = new EndPoint();
        endpoint.setName("was1");
        endpoint.persist();
        WebsphereMonitoringTaskParameters parameters = new WebsphereMonitoringTaskParameters();
        parameters.setApplicationServer("server1");
        parameters.setAppServerStatusMonitorActive(true);
        parameters.setServletRequestsMonitorActive(true);
        parameters.setServletResponseTimeMonitorActive(true);
        parameters.setJVMPercentUsedMonitorActive(true);
        WebsphereMonitoringAbstractTask task = new WebsphereMonitoringAbstractTask();
        task.setName("was");
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        // Takes its schedule from the SystemMonitoringJobTest helper, so both monitoring tests run
        // on the same schedule.
        task.setTaskSchedule(SystemMonitoringJobTest.everySecondForTenSeconds());
        task.persist();
        // Sends 100 requests 50 ms apart, about five seconds of load; each failed request is
        // swallowed so early connection errors don't end the thread before the server answers.
        Thread load = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                try {
                    Thread.sleep(50);
                    ((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/app/servlet").openConnection()).getResponseCode();
                } catch (Exception e) {
                    // the server is not up yet
                }
            }
        });
        load.start();

        // Runs in this thread for "was1", the endpoint name persisted above, so the upload query
        // below runs only after main returns.
        EndpointDriver.main(new String[] {"was1"});

        // Reads this task's uploads through the shared helper, with the XML document cast to text
        // so it can be handed to the decompressor.
        List<Object[]> rows = SystemMonitoringJobTest.uploads(task.getTaskID(), "STATUS, CAST(XMLDOCUMENT AS VARCHAR)");
        // At least two uploads are required, and the checks look only at the last row of the list.
        assertTrue(rows.size() >= 2);
        Object[] last = rows.get(rows.size() - 1);
        assertEquals("2", last[0]);
        // The stored document is compressed text, so it is decompressed before the column ids are
        // searched.
        String document = new StringUncompressUtility().uncompressString(last[1].toString());
        for (String column : new String[] {"was-app-server-list", "stats-max-was-servlet-requests", "stats-avg-was-jvm-used"})
            assertTrue(column + " in " + document, document.contains("id=\"" + column + "\""));
        // The angle brackets make this match "server1" as element text rather than inside an
        // attribute or a longer name.
        assertTrue(document, document.contains(">server1<"));
    }
}
