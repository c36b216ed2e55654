/*
 * Runs a real apache2 process around each test and checks what an Apache monitoring task uploads
 * about it. startApache finds a free loopback port, writes a configuration into the temporary
 * folder, starts the server in the foreground and waits for it to answer. stopApache ends the
 * server and clears the site property. ManagementJobTest calls both methods directly and reads tmp
 * and base, and status, which reports an HTTP code or -1, is shared by the other tests of this
 * package.
 */
package com.syrerio.report.wcm.taskcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An Apache monitoring task run by the endpoint's start against Debian's apache2, started here on a
 * free 127.0.0.1 port with its own configuration (mod_status): the uploads land as real-time rows
 * with the server up and its request metrics.
 */
public class ApacheMonitoringJobTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Process apache;
    public String base;

    @Before
    public void startApache() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port, which is read and released so apache2
        // can bind it; the address matches the Listen line below.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        File dir = tmp.newFolder("apache"), conf = new File(dir, "httpd.conf");
        // the site's configuration file given by -D alone (no entry of the virtualhost bundle)
        System.setProperty("virtualhost.site1", conf.getPath());
        String modules = "/usr/lib/apache2/modules/";
        // ExtendedStatus On makes mod_status report request counts and traffic along with the
        // worker state. The pid file and error log go to the temporary folder.
        Files.write(conf.toPath(), String.join("\n", "Listen 127.0.0.1:" + port, "ServerName 127.0.0.1",
            "PidFile " + dir + "/httpd.pid", "ErrorLog " + dir + "/error.log",
            "LoadModule mpm_event_module " + modules + "mod_mpm_event.so",
            "LoadModule authz_core_module " + modules + "mod_authz_core.so",
            "LoadModule status_module " + modules + "mod_status.so",
            "User www-data", "Group www-data", "ExtendedStatus On",
            "<Location /server-status>", "SetHandler server-status", "</Location>", "").getBytes());
        // Uses Debian's absolute path when it exists and otherwise leaves the lookup to the PATH.
        String binary = new File("/usr/sbin/apache2").exists() ? "/usr/sbin/apache2" : "apache2";
        // -DFOREGROUND keeps apache2 running as this child process, so destroy in stopApache ends
        // the server.
        apache = new ProcessBuilder(binary, "-f", conf.getPath(), "-DFOREGROUND").inheritIO().start();
        base = "http://127.0.0.1:" + port;
        // Waits up to 50 × 100 ms, that is 5 s, for any HTTP answer at the root. A 404 counts as
        // up, and setup goes on even if no answer comes.
        for (int i = 0; i < 50 && status(base + "/") < 0; i++)
            Thread.sleep(100);
    }

    @After
    public void stopApache() throws InterruptedException {
        apache.destroy();
        // Waiting for the exit before clearing the property means the server is gone when the next
        // test starts.
        apache.waitFor();
        System.clearProperty("virtualhost.site1");
    }

    /**
     * HttpURLConnection returns error codes such as 404 without throwing, so only a failed
     * connection, such as a refused one, yields -1.
     */
    static int status(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (IOException e) {
            return -1;
        }
    }

    @Test
    public void uploadsAvailabilityAndRequestMetrics() throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("web1");
        endpoint.persist();
        ApacheMonitoringTaskParameters parameters = new ApacheMonitoringTaskParameters();
        parameters.setWebSiteName("site1");
        parameters.setURLToCheckAvailability(base + "/");
        parameters.setWebServerStatusMonitorActive(true);
        parameters.setHitCountMonitorActive(true);
        parameters.setRequestsPerSecMonitorActive(true);
        parameters.setKBytesPerSecMonitorActive(true);
        ApacheMonitoringTaskConstraints constraints = new ApacheMonitoringTaskConstraints();
        constraints.setWebServerStatusConstraint("Running");
        // Sets a threshold of one request per second, which the load thread's requests exceed,
        // raising the upper violation asserted at the end.
        constraints.setRequestsPerSecConstraint(1);
        ApacheMonitoringAbstractTask task = new ApacheMonitoringAbstractTask();
        SystemMonitoringJobTest.persist(task, "apache", endpoint, parameters, constraints);
        // Sends thirty requests, /page0 through /page29, while the endpoint samples; the server
        // counts them whether or not the page is found.
        Thread load = new Thread(() -> {
            for (int i = 0; i < 30; i++)
                status(base + "/page" + i);
        });
        load.start();

        EndpointDriver.main(new String[] {"web1"});

        List<Object[]> rows = SystemMonitoringJobTest.uploads(task.getTaskID(), "STATUS, CAST(XMLDOCUMENT AS VARCHAR)");
        // The uploads helper waits for at least two rows and returns them oldest first, so the
        // last row is the latest sample.
        assertTrue(rows.size() >= 2);
        Object[] last = rows.get(rows.size() - 1);
        // Status 2 is the running state, as opposed to 1, which ManagementJobTest expects while
        // the server is stopped.
        assertEquals("2", last[0]);
        String document = new StringUncompressUtility().uncompressString(last[1].toString());
        assertTrue(document, document.contains(">2</cell>"));
        for (String column : new String[] {"apache-total-request", "stats-max-apache-request-per-sec", "apache-kb-per-sec"})
            assertTrue(column + " in " + document, document.contains("id=\"" + column + "\""));
        String totals = document.substring(document.indexOf("<column id=\"stats-max-apache-total-request\""));
        // Takes the text of the first cell after the column's start: it skips the cell tag up to
        // its '>' and stops at the first </cell>, so <cell id="x" timestamp="5">3.0</cell> gives
        // 3.0.
        double maxHits = Double.parseDouble(totals.substring(totals.indexOf('>', totals.indexOf("<cell")) + 1, totals.indexOf("</cell>")));
        assertTrue(document, maxHits >= 1);
        // the load's requests per second above the threshold of 1, the server running as its constraint wants
        List<Object[]> events = DBManager.select("SELECT EVENT_ID FROM GENERICEVENTLOG WHERE TASKID = ? ORDER BY LOGID", task.getTaskID());
        assertEquals(EventMessageResource.WS_AP_RPS_UPPERVIOLATION, events.get(0)[0]);
        assertTrue(events.stream().noneMatch(event -> EventMessageResource.WS_AP_WSA_NOT_AVAILABLE.equals(event[0])));
    }
}
