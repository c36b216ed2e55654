/*
 * Serves a temporary folder as the IIS web site named Default on a free loopback port, described
 * through a system property. An IIS monitoring task runs on it while a thread sends requests for
 * found and missing pages. Every upload must show the site running, and the last one must carry
 * the availability, request and failed-page columns with at least one failed page.
 */
package com.syrerio.report.wcm.taskcontroller;

import static org.junit.Assert.assertTrue;

import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An IIS monitoring task run by the endpoint's start against the IIS stand-in's web site on
 * 127.0.0.1 (stubs/iis): uploads with the site up, its requests and its pages not found.
 */
public class IISMonitoringJobTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uploadsAvailabilityRequestsAndFailedPages() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        File site = tmp.newFolder("site");
        Files.write(new File(site, "index.html").toPath(), "<html>IIS</html>".getBytes());
        // The value is the port and the folder joined by a comma, for example
        // 40123,/tmp/junit1/site.
        System.setProperty("iis.site.Default", port + "," + site);
        String base = "http://127.0.0.1:" + port;
        EndPoint endpoint = new EndPoint();
        endpoint.setName("win1");
        endpoint.persist();
        IISMonitoringTaskParameters parameters = new IISMonitoringTaskParameters();
        parameters.setWebSiteName("Default");
        parameters.setURLToCheckAvailability(base + "/index.html");
        parameters.setWebServerStatusMonitorActive(true);
        parameters.setHitCountMonitorActive(true);
        parameters.setFailedPagesMonitorActive(true);
        parameters.setRequestsPerSecMonitorActive(true);
        IISMonitoringAbstractTask task = new IISMonitoringAbstractTask();
        task.setName("iis");
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        // No constraints are set, so the task is persisted here with the shared schedule rather
        // than through SystemMonitoringJobTest.persist.
        task.setTaskSchedule(SystemMonitoringJobTest.everySecondForTenSeconds());
        task.persist();
        // Sends a hundred requests 50 ms apart, about 5 s in all. i % 4 == 0 sends i = 0, 4, …, 96
        // to /missing, 25 requests, and the other 75 go to the page that exists.
        Thread load = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                try {
                    Thread.sleep(50);
                    ((HttpURLConnection) new URL(base + (i % 4 == 0 ? "/missing" : "/index.html")).openConnection()).getResponseCode();
                } catch (Exception e) {
                    // the site is not up yet
                }
            }
        });
        load.start();

        EndpointDriver.main(new String[] {"win1"});

        List<Object[]> rows = SystemMonitoringJobTest.uploads(task.getTaskID(), "STATUS, CAST(XMLDOCUMENT AS VARCHAR)");
        assertTrue(rows.size() >= 2);
        // the site serves from the endpoint's start: running at every run
        assertTrue(rows.stream().allMatch(row -> "2".equals(row[0])));
        Object[] last = rows.get(rows.size() - 1);
        String document = new StringUncompressUtility().uncompressString(last[1].toString());
        for (String column : new String[] {"iis-alive", "stats-max-iis-successful-request", "stats-avg-iis-request-per-sec"})
            assertTrue(column + " in " + document, document.contains("id=\"" + column + "\""));
        // Reads the first cell after the failed-pages column, as ApacheMonitoringJobTest does; at
        // least one of the 25 missing-page requests must show in its maximum.
        String failed = document.substring(document.indexOf("<column id=\"stats-max-iis-failed-pages\""));
        assertTrue(document, Double.parseDouble(failed.substring(failed.indexOf('>', failed.indexOf("<cell")) + 1,
                                                                 failed.indexOf("</cell>"))) >= 1);
    }
}
