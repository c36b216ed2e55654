/*
 * Starts Jetty with the console web application and checks that POSTing a task id and name to the
 * export servlet returns that task's archived STI log as tab-separated rows. The test first
 * inserts the task into the TASK table and writes the log under server.BASEDIR. The servlet finds
 * the log through that property, and the download is named after the task.
 */
package com.syrerio.xtela.report.presentation.export;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.report.LogReportTest;

/** The console's export servlet (web.xml) streams a task's archived log as a download. */
public class ExportLogFileServletTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Server server;

    /**
     * Stops the server and clears the base directory, so later tests get neither a running server
     * nor this temporary folder.
     */
    @After
    public void stop() throws Exception {
        server.stop();
        System.clearProperty("server.BASEDIR");
    }

    @Test
    public void postedTaskGetsItsArchivedStiLog() throws Exception {
        // The task t2 named shop is committed, and its archived log is stored under STI/arc/t2.
        DBManager.update("INSERT INTO TASK (UUID, NAME, TYPE, STATE) VALUES ('t2', 'shop', 'STMTASK', 'COMMITTED')");
        File dir = new File(folder.getRoot(), "STI/arc/t2");
        dir.mkdirs();
        Files.write(new File(dir, "20001006.log").toPath(), LogReportTest.STI.getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.BASEDIR", folder.getRoot().getPath());

        // Port 0 lets the system choose a free port. The real port is read from the connector once
        // the server has started.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        // Serves the webapp folder, given as a path relative to the working directory, at the root
        // context.
        WebAppContext console = new WebAppContext(new File("009_xtela/src/main/webapp").getAbsolutePath(), "/");
        // Loads classes from the test's class loader first, so the servlet runs against the same
        // classes the test set up.
        console.setParentLoaderPriority(true);
        console.setTempDirectory(folder.newFolder("jetty"));
        server.setHandler(console);
        server.start();
        String url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
            + "/servlet/com.syrerio.xtela.report.presentation.export.ExportLogFileServlet";

        // The form field joins the task id and name with a dash. The Content-Disposition filename
        // "shop.log" comes from the name part.
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString("taskIDnName=t2-shop")).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals("inline; filename=\"shop.log\"", answer.headers().firstValue("Content-Disposition").get());
        String[] rows = answer.body().split("\n");
        assertEquals(2, rows.length);
        assertTrue(rows[0], rows[0].startsWith("u1\tt2\t127.0.0.1\t"));
        // The second row keeps the session id 2:01, the RTT 950, the ST 130 and the SSV value
        // Error without its quotes.
        assertTrue(rows[1], rows[1].contains("\thttp://127.0.0.1/b\tHTTP/1.1\t500\t10\t2:01\t950\t130\tError\t"));
    }
}
