/*
 * Runs one QoS job from start to finish: it schedules the job through the console's task screens,
 * drives the endpoint's QoS monitor as a proxy in front of a local HTTP site that answers slowly,
 * then checks each place the results land. Requests go through the proxy to the site, and the
 * monitor writes records to an archive under server.BASEDIR. The test then checks the raised event
 * and its drill-down page, the real-time graph, and finally the warehouse rows loaded by the data
 * collection. The collection reads the archive through a local Jetty broker that stands in the
 * management server's place. System properties and LogFileController's static URL are shared
 * process state, so the finally block puts them back.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.sql.Connection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.io.StringReader;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.ClassRule;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.syrerio.cswa.controller.CSWAController;
import com.syrerio.cswa.controller.CSWAJobTest;
import com.syrerio.cswa.controller.LogFileController;
import com.syrerio.xtela.core.appsupport.LogFileQueryServlet;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;
import com.syrerio.xtela.core.util.FileTransfer;

/** A QoS job saved in the console, measured by the endpoint's QoS monitor in front of a slow site of ours. */
public class QoSJobTest {

    /**
     * The console's folder is used as server.BASEDIR below, so the QoS archives are written under
     * its root.
     */
    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    @Test
    public void qosJobOfASlowSiteLeavesRecordsAnEventGraphPointsAndWarehouseRows() throws Exception {
        // Port 0 gives an ephemeral port. Each request sleeps 300 ms before it answers, so every
        // round trip through the proxy lasts at least 300 ms, which is the floor the graph and
        // warehouse checks rely on.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", ex -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // This body is 30 bytes long, which is why the archived record reads "200 30".
            byte[] body = "<html><body>shop</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        site.start();
        int port;
        // A socket is opened on port 0 only to learn a free port, then closed at once so that the
        // endpoint's proxy can bind that port.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        System.setProperty("qosm.proxy", port + ",http://127.0.0.1:" + site.getAddress().getPort());
        System.setProperty("server.BASEDIR", console.folder.getRoot().getPath());

        // a QoS administrator (role 12), made by the administrator, its roles set in the database
        Browser admin = new Browser();
        admin.logOn("admin", "first-secret");
        admin.task("task", "ManageUsers", "persist", "true", "newUserID", "qos", "name", "QoS", "description", "x",
            "password", "qos-secret", "confirmPassword", "qos-secret");
        DBManager.update("UPDATE USERS SET ROLES = '3,12' WHERE RESOURCEID = 'qos'");
        // The endpoint row is inserted directly so that ChooseEndPointSubtask can pick 'epq'
        // without any agent having registered.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS, STATE, FEATURES, CREATIONTIMESTAMP, "
            + "HEARTBEATMISSING) VALUES ('epq', 'epq', '127.0.0.1', 'INSTALLED', 2, 0, 0)");
        Browser browser = new Browser();
        // The qos user's logon page must offer the scheduling workflow, which shows that roles
        // 3,12 took effect.
        assertTrue(browser.logOn("qos", "qos-secret").contains("task=ScheduleEAAJobWorkflow"));
        // The workflow opens with persist=false. Each later step persists its own fields and names
        // the next step, so the calls must run in this order.
        browser.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=ScheduleEAAJobWorkflow&persist=false&app=EAATASK");
        browser.task("task", "ChooseEndPointSubtask", "nexttask", "ConfigureSchedule", "persist", "true", "EndPointUUID", "epq");
        browser.task("task", "ConfigureSchedule", "nexttask", "ConfigureEAAParameters", "persist", "true",
            "start", "1", "i_mode", "1", "i_freq", "10", "i_unit", "SECONDS", "i_type", "REPEATING_CONTINUOUS", "end", "0");
        // Only requests under /shop are to be kept, which is why /index.html is missing from the
        // records later.
        browser.task("task", "ConfigureEAAParameters", "nexttask", "ConfigureEAAConstraints", "persist", "true",
            "CONSIDERALLREQUESTS", "true", "MATCHTYPE", "OR", "DIRECTORIES", "/shop", "IPADDRESSES", "", "URIS", "");
        // The ROUNDTRIPTIMEVIOLATION value of 50 is the priority that the raised event is expected
        // to carry below.
        browser.task("task", "ConfigureEAAConstraints", "nexttask", "ChooseTaskNameSubtask", "persist", "true",
            "RENDERTIME", "2.5", "SERVICETIME", "1", "ROUNDTRIPTIME", "0.2", "ROUNDTRIPTIMEVIOLATION", "50");
        String page = browser.task("task", "ChooseTaskNameSubtask", "nexttask", "ScheduleEAAJobWorkflow", "persist", "true",
            "TASK_NAME", "shop qos");
        assertTrue(page, page.contains("Job was successfully scheduled."));
        // The task UUID names the archive folder and keys the event query, the graph selection and
        // the schedule update.
        String task = (String) DBManager.select("SELECT UUID FROM TASK WHERE NAME = 'shop qos'").get(0)[0];
        // the console's schedules end at whole minutes: this one ends after its second upload time
        DBManager.update("UPDATE TASKSCHEDULE SET RUNFOREVER = 0, ENDDATETIME = ? WHERE SCHEDULEID = "
            + "(SELECT TASKSCHEDULEID FROM TASK WHERE UUID = ?)", XSiteDateFormat.format(new Date(System.currentTimeMillis() + 12000)), task);

        // EndpointDriver.main runs on its own thread because the test must send traffic while the
        // driver is running.
        Thread endpoint = new Thread(() -> {
            try {
                EndpointDriver.main(new String[] {"epq"});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        endpoint.start();
        // The loop waits up to 100 tries of 50 ms each, about 5 seconds, for the proxy to start
        // accepting connections.
        for (int i = 0; i < 100; i++)
            try (Socket up = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                Thread.sleep(50);
            }
        // Two of the three requests fall under /shop. Each must come back through the proxy with
        // the site's status and body unchanged.
        for (String path : new String[] {"/shop/cart.html", "/index.html", "/shop/cart.html"}) {
            HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            assertEquals(200, get.getResponseCode());
            assertEquals("<html><body>shop</body></html>", new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }
        // The driver thread must finish before the archive is read, so that the uploads are
        // complete.
        endpoint.join();
        site.stop(0);

        // Each file in QoSM/arc/<task UUID> under BASEDIR holds the records of one upload.
        File[] archive = new File(console.folder.getRoot(), "QoSM/arc/" + task).listFiles();
        String records = new String(Files.readAllBytes(archive[0].toPath()), StandardCharsets.UTF_8);
        // Records are separated by NUL. The two /shop/cart.html requests give two pieces, because
        // split drops a trailing empty string.
        assertEquals(records, 2, records.split("\0").length);
        // The record shows the request line, the status, the 30-byte size and the client address.
        assertTrue(records, records.contains("\"GET /shop/cart.html HTTP/1.1\" 200 30 127.0.0.1:") && !records.contains("/index.html"));

        // Exactly one event is expected for this task, and its priority must match the violation
        // value entered in the constraints step.
        List<Object[]> events = DBManager.select("SELECT LOGID, PRIORITY FROM GENERICEVENTLOG WHERE TASKID = ? AND EVENT_ID = '0x80001'", task);
        assertEquals(1, events.size());
        assertEquals(50, ((Number) events.get(0)[1]).intValue());
        String drillDown = browser.task("task", "ShowJSP", "jsppage", "EVENTDRILLDOWNVIEW", "eventID", events.get(0)[0].toString());
        // A split count of 3 means the cart cell appears twice, once for each archived record.
        assertEquals(drillDown, 3, drillDown.split("<td>/shop/cart.html</td>").length);

        // Jobs are chosen as "endpoint:task". The regex accepts RTT values from 300.0 to 999.9,
        // which agrees with the site's 300 ms delay.
        String graph = browser.task("task", "RTGraph", "appType", "EAATASK", "view", "go", "selectedJobs", "epq:" + task);
        assertTrue(graph, graph.contains("shop qos (epq)") && graph.matches("(?s).*<td>RTT</td><td>[3-9]\\d\\d\\.\\d</td>.*"));

        // the WSM data collection of the QoS archives (task 1), through the management server's log-file broker
        CSWAJobTest warehouse = new CSWAJobTest();
        // The temporary folder is created before serve() starts the warehouse that uses it.
        warehouse.tmp.create();
        warehouse.serve();
        // the warehouse's dates, as installed, end in 2010: today is added
        try (Connection dw = CSWAJobTest.connect()) {
            dw.createStatement().execute("INSERT INTO TDDATE (DATESEQ, FULLDATE, YEAR, QUARTER, QUARTERNAME, MONTH, MONTHNAME, "
                + "WEEKNUMBERINYEAR, DAYOFWEEK, DAYNUMBERINMONTH, DWCREATEDATE) VALUES (99999, CURRENT_DATE, YEAR(CURRENT_DATE), "
                + "QUARTER(CURRENT_DATE), 'Q', MONTH(CURRENT_DATE), 'M', WEEK(CURRENT_DATE), DAY_OF_WEEK(CURRENT_DATE), "
                + "DAY_OF_MONTH(CURRENT_DATE), CURRENT_TIMESTAMP)");
        }
        // The broker listens on an ephemeral port and carries only the log-file query servlet and
        // the file transfer servlet.
        Server broker = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler servlets = new ServletContextHandler();
        servlets.addServlet(LogFileQueryServlet.class, "/com.syrerio.xtela.core.appsupport.LogFileQueryServlet");
        servlets.addServlet(FileTransfer.class, "/com.syrerio.xtela.core.util.FileTransfer/*");
        broker.setHandler(servlets);
        broker.start();
        // The real port is known only after start(), because the server was built with port 0.
        String brokerURL = "http://127.0.0.1:" + ((ServerConnector) broker.getConnectors()[0]).getLocalPort() + "/";
        // The static URL is saved here and set back in the finally block, so that later tests see
        // the original value.
        String mgmtsvrURL = LogFileController.mgmtsvrURL;
        LogFileController.mgmtsvrURL = brokerURL;
        try {
            CSWAController collection = new CSWAController("1");
            // sync() runs first, then start() must return true before the endpoint bundle is
            // replaced and execute() runs.
            collection.sync();
            assertTrue(collection.start());
            // The controller's private m_endpoint is replaced by reflection with a bundle whose
            // java.naming.provider.url points at the broker.
            Field endpointBundle = CSWAController.class.getDeclaredField("m_endpoint");
            endpointBundle.setAccessible(true);
            endpointBundle.set(collection, new PropertyResourceBundle(new StringReader("java.naming.provider.url=" + brokerURL)));
            collection.execute();
            // The two rows are the two cart records, both with a round trip of at least 300 ms.
            // The archive file must be gone once the collection has read it.
            assertEquals(2, CSWAJobTest.count("SELECT COUNT(*) FROM TFEAA WHERE ROUNDTRIPTIME >= 300"));
            assertFalse(archive[0].exists());
        } finally {
            LogFileController.mgmtsvrURL = mgmtsvrURL;
            broker.stop();
            warehouse.stop();
            warehouse.tmp.delete();
            System.clearProperty("qosm.proxy");
            System.clearProperty("server.BASEDIR");
        }
    }
}
