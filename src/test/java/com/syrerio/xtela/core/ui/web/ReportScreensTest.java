/*
 * Drives the console's report screens through a logged-on Browser over data that the program's own
 * classes produce: real-time graphs for QoS and STI jobs, real-time and historical
 * system-monitoring reports, crawl reports paged through ViewSIReports, and a QoS event
 * drill-down. A static browser is logged on once with a set of roles and shared by all tests, and
 * server.BASEDIR points at the console's folder for the whole class. The helper job() inserts the
 * endpoint, task and task-map rows that the screens list. sti() and realTime() build input in the
 * forms that the STI parser and the real-time report table take. Each test seeds its own endpoints
 * and tasks under distinct IDs.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.report.proxy.StringCompressUtility;
import com.syrerio.report.wcm.historical.HistoricalReportController;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.xtela.core.appsupport.parser.STMParserService;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.filters.CompressedReportLogger;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.RTGraphStatPool;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.qos.QoSPointSet;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.report.RealTimeReportingData;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;
import com.syrerio.xtela.report.LogReportTest;

/** The console's report screens (005 report.ui), used as a browser would, on data the program's classes made. */
public class ReportScreensTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * The browser is shared by every test and logged on once in logOn().
     */
    static Browser browser;

    @BeforeClass
    public static void logOn() throws Exception {
        // server.BASEDIR must be set before any test writes archives or uploads under the
        // console's folder. clearBase() clears it after the class finishes.
        System.setProperty("server.BASEDIR", console.folder.getRoot().getPath());
        browser = new Browser();
        // The menu must offer both the daily real-time tasks and the SI reports, which shows that
        // the roles were applied.
        String menu = browser.logOnWithRoles("3,12,14,15,17");
        assertTrue(menu, menu.contains("task=DailyRealTimeTasks") && menu.contains("task=ViewSIReports"));
    }

    @AfterClass
    public static void clearBase() {
        System.clearProperty("server.BASEDIR");
    }

    /** An endpoint with its features and a committed task of a type on it. */
    static void job(String endpoint, int features, String task, String name, String type) throws Exception {
        // One endpoint row, one committed task on that endpoint and one TASKMAP row are inserted.
        // The screens below find jobs through these rows.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS, STATE, FEATURES) VALUES (?, ?, '127.0.0.1', 'INSTALLED', ?)",
            endpoint, endpoint + "-host", Integer.valueOf(features));
        DBManager.update("INSERT INTO TASK (UUID, NAME, TYPE, STATE, ENDPOINTID) VALUES (?, ?, ?, ?, ?)",
            task, name, type, Task.COMMITTED, endpoint);
        DBManager.update("INSERT INTO TASKMAP (TASKID, ENDPOINTID) VALUES (?, ?)", task, endpoint);
    }

    static String sti(String record, int rtt, int st, String ssv) {
        return record + " stiT 127.0.0.1 - -[06/Oct/2000:20:58:2" + record.charAt(1) + " +0000] \"GET http://127.0.0.1/"
            + record + " HTTP/1.1\" 200 10 1:0" + record.charAt(1) + " RTT=" + rtt + "&ST=" + st + "&SSV=\"" + ssv + "\"&SSA=\"-\"\0";
    }

    @Test
    public void realTimeGraphsOfQosAndStiJobs() throws Exception {
        job("epQ", 2, "qosT", "shop QoS", Task.EAATASK);
        job("epS", 4, "stiT", "shop STI", Task.STMTASK);
        // getPointSet is given a fresh QoSPointSet and its result is cast back. The points are
        // added directly, with no QoS traffic involved.
        QoSPointSet qos = (QoSPointSet) RTGraphStatPool.getInstance().getPointSet("epQ", "qosT", new QoSPointSet());
        qos.addPoint(1000L, 800.25, 30, 50);
        // The second value of each point appears as RTT and the fourth as PRT in the graph
        // statistics asserted below.
        qos.addPoint(2000L, 901.5, 31, 55);
        // an upload names its endpoint before its first record
        for (String record : new String[] { "epS\0" + sti("s1", 850, 120, "-"), sti("s2", 950, 130, "Error"), sti("s3", 851, 121, "-") })
            new STMParserService().doService(new ByteArrayInputStream(record.getBytes(StandardCharsets.UTF_8)));

        // The STM endpoint list must name epS by its host name and must not list epQ at all.
        String endpoints = browser.task("task", "RTGraph", "appType", Task.STMTASK);
        assertTrue(endpoints, endpoints.contains("<option value=\"epS\">epS-host</option>"));
        assertFalse(endpoints, endpoints.contains("epQ"));
        String jobs = browser.task("task", "RTGraph", "appType", Task.STMTASK, "selectJobs", "go", "selectedEPs", "epS");
        assertTrue(jobs, jobs.contains("<option value=\"epS:stiT\">epS-host:shop STI</option>"));

        String sti = browser.task("task", "RTGraph", "appType", Task.STMTASK, "view", "go", "selectedJobs", "epS:stiT");
        assertTrue(sti, sti.contains("shop STI (epS-host)"));
        // The s2 point, whose SSV is "Error", shows as HOLE between 850 and 851 in the RTT series.
        assertTrue(sti, sti.contains("'RTT' 850.0 HOLE 851.0"));
        // the violated point is left out: minimum, maximum, average
        assertTrue(sti, sti.contains("<td>RTT</td><td>850.0</td><td>851.0</td><td>850.5</td>"));

        String qosGraph = browser.task("task", "RTGraph", "appType", Task.EAATASK, "view", "go", "selectedJobs", "epQ:qosT");
        // The RTT values run 800.25 and 901.5. The minimum shows as 800.3, the maximum as 901.5,
        // and the mean (800.25 + 901.5) / 2 = 850.875 shows as 850.9.
        assertTrue(qosGraph, qosGraph.contains("<td>RTT</td><td>800.3</td><td>901.5</td><td>850.9</td>"));
        // The PRT mean is (50 + 55) / 2 = 52.5.
        assertTrue(qosGraph, qosGraph.contains("<td>PRT</td><td>50.0</td><td>55.0</td><td>52.5</td>"));
    }

    /** A real-time report row as the system task's aggregator stores it: the memory history and the CPU now. */
    static void realTime(String task, String endpoint, long[] times, double[] memory, double cpu) throws Exception {
        // The memory column's population is the number of timestamps, and each one gets a cell.
        // The CPU column holds a single cell at the last timestamp.
        StringBuilder doc = new StringBuilder("<result-set id=\"" + task + "\"><column id=\"memory-percent\" population=\""
            + times.length + "\" type=\"DOUBLE\">");
        for (int i = 0; i < times.length; i++)
            doc.append("<cell id=\"memory-percent\" timestamp=\"" + times[i] + "\">" + memory[i] + "</cell>");
        // now is the last timestamp. It stamps the CPU cell and the row's report date. An empty
        // times array fails here with ArrayIndexOutOfBoundsException.
        long now = times[times.length - 1];
        doc.append("</column><column id=\"cpu-total-percent\" population=\"1\" type=\"DOUBLE\"><cell id=\"cpu-total-percent\" timestamp=\""
            + now + "\">" + cpu + "</cell></column></result-set>");
        RealTimeReportingData row = new RealTimeReportingData();
        row.setSequenceNumber(1L);
        row.setEndpointID(endpoint);
        row.setTaskID(task);
        row.setStatus("Running");
        row.setHistoryCount(times.length);
        // The XML is stored compressed by StringCompressUtility, and the history count equals the
        // number of memory cells.
        row.setXMLDocument(new StringCompressUtility().compressString(doc.toString()));
        row.setReportDate(new Date(now));
        row.persist();
    }

    @Test
    public void wcmRealTimeDailyHistoricalAndArchiveReports() throws Exception {
        // The task is marked DAILY so that the historical controller and the historical screens
        // treat it as a daily report task.
        job("ep1", 0, "sysT", "system", Task.SYSTEMMONITORINGTASK);
        DBManager.update("UPDATE TASK SET REPORTTYPE = ? WHERE UUID = 'sysT'", Task.DAILY);
        String task = "sysT", ep = "ep1";
        // day is the value getDailyMinMillis gives for the current GMT calendar. The three rows
        // lie one, two and three hours after it.
        long day = DateUtility.getDailyMinMillis(Calendar.getInstance(TimeZone.getTimeZone("GMT"))), hour = 3600000L;
        realTime(task, ep, new long[] { day + hour }, new double[] { 40 }, 20);
        realTime(task, ep, new long[] { day + hour, day + 2 * hour }, new double[] { 40, 60 }, 10);
        // This row holds the latest history, memory 40, 60 and 50.25 with CPU 30. The 60 and 50.25
        // rows and the CPU cell of 30 are what the report views show.
        realTime(task, ep, new long[] { day + hour, day + 2 * hour, day + 3 * hour }, new double[] { 40, 60, 50.25 }, 30);
        // The historical controller runs over the stored rows to produce the daily report that the
        // DAILY screens read.
        new HistoricalReportController(task).execute();

        String realTime = browser.task("task", "RealTimeTasks");
        // The "&amp;" separators are how the link appears in the page's HTML.
        String link = "task=com.syrerio.xtela.report.ui.web.task.GenericReports&amp;endpointID=" + ep + "&amp;taskID=" + task;
        assertTrue(realTime, realTime.contains(link + "&amp;reportType=TWO_HOURS&amp;view=SystemMRealTime"));
        assertTrue(realTime, realTime.contains("<td>Running</td>"));
        // An empty date is passed with the TWO_HOURS type. The page heading pairs the task name
        // with the endpoint's host name.
        String report = browser.task("task", "com.syrerio.xtela.report.ui.web.task.GenericReports", "endpointID", ep,
            "taskID", task, "reportType", "TWO_HOURS", "view", "SystemMRealTime", "date", "");
        assertTrue(report, report.contains("<h1>system (ep1-host)</h1>"));
        assertTrue(report, report.contains("<th>memory-percent</th>"));
        assertTrue(report, report.contains("<td>60</td></tr>") && report.contains("<td>50.25</td></tr>"));
        // the view filter: the CPU view of the same report
        String cpu = browser.task("task", "com.syrerio.xtela.report.ui.web.task.GenericReports", "endpointID", ep,
            "taskID", task, "reportType", "TWO_HOURS", "view", "SystemCPUTRealTime", "date", "");
        assertTrue(cpu, cpu.contains("<th>cpu-total-percent</th>") && cpu.contains("<td>30</td></tr>"));
        assertFalse(cpu, cpu.contains("memory-percent</th>"));
        // a task without real-time reports: the list of real-time tasks
        String none = browser.task("task", "com.syrerio.xtela.report.ui.web.task.GenericReports", "endpointID", ep,
            "taskID", "noReports", "reportType", "TWO_HOURS", "view", "SystemMRealTime", "date", "");
        assertTrue(none, none.contains("<h1>Real-time reports</h1>") && none.contains(link));

        String daily = browser.task("task", "DailyRealTimeTasks");
        assertTrue(daily, daily.contains(link + "&amp;reportType=TWENTY_FOUR_HOURS&amp;view=SystemMRealTime"));
        String day24 = browser.task("task", "com.syrerio.xtela.report.ui.web.task.GenericReports", "endpointID", ep,
            "taskID", task, "reportType", "TWENTY_FOUR_HOURS", "view", "SystemMRealTime", "date", "");
        assertTrue(day24, day24.contains("<th>memory-percent</th>"));

        String historical = browser.task("task", "HistoricalTasks");
        assertTrue(historical, historical.contains("reportType=DAILY\">DAILY</a>"));
        // The date UNKNOWN is passed with the DAILY type, and the page must show the memory column
        // from the report the controller produced.
        String dailyReport = browser.task("task", "com.syrerio.xtela.report.ui.web.task.GenericReports", "endpointID", ep,
            "taskID", task, "reportType", "DAILY", "view", "SystemMHistorical", "date", "UNKNOWN");
        assertTrue(dailyReport, dailyReport.contains("<th>memory-percent</th>"));
        // no weekly report yet: the list of historical tasks
        String weekly = browser.task("task", "com.syrerio.xtela.report.ui.web.task.GenericReports", "endpointID", ep,
            "taskID", task, "reportType", "WEEKLY", "view", "SystemMHistorical", "date", "UNKNOWN");
        assertTrue(weekly, weekly.contains("<h1>Historical reports</h1>") && weekly.contains("<td>system</td>"));

        // The archive list links each stored daily report by a date parameter.
        String archives = browser.task("task", "Archives", "endpointID", ep, "taskID", task, "reportType", "DAILY", "view", "SystemMHistorical");
        assertTrue(archives, archives.contains(link + "&amp;reportType=DAILY&amp;view=SystemMHistorical&amp;date="));
        // no job chosen: the list of historical tasks
        archives = browser.task("task", "Archives", "endpointID", ep, "taskID", "", "reportType", "DAILY", "view", "SystemMHistorical");
        assertTrue(archives, archives.contains("<h1>Historical reports</h1>") && archives.contains("<td>system</td>"));
    }

    @Test
    public void siReportsPageThroughACrawlsStatisticsAndViolations() throws Exception {
        // a crawl of 150 pages, one of them missing, as the crawler task's report logger writes and uploads it
        CompressedReportLogger logger = new CompressedReportLogger(console.folder.newFolder("endpoint"), "crawlT",
            "site", "seed", "http://127.0.0.1/", "ep1-host");
        logger.openResource();
        for (int i = 0; i < 150; i++) {
            CrawlResult page = new CrawlResult();
            page.setProtocol("http");
            page.setHost("127.0.0.1");
            page.setPort(8080);
            page.setURI("/page" + i + ".html");
            page.setRequestType("GET");
            // Page 120 alone gets status 404. The violation added after the loop reports that same
            // URL.
            page.setStatus(i == 120 ? 404 : 200);
            page.setThrottle(3);
            DataMsg result = new DataMsg();
            result.setType(1);
            result.setCrawlResult(page);
            logger.handle(1, result);
        }
        ConstraintViolation missing = new ConstraintViolation();
        missing.setType(ConstraintViolation.RESPONSE_CODE);
        missing.setResponseCode(404);
        missing.setTransactionURL("http://127.0.0.1:8080/page120.html");
        missing.setThrottle(1);
        DataMsg violation = new DataMsg();
        // Type 2 messages carry a constraint violation together with an empty CrawlResult, while
        // type 1 messages carry the crawled page.
        violation.setType(2);
        violation.setCrawlResult(new CrawlResult());
        violation.setConstraintViolation(missing);
        logger.handle(2, violation);
        // closeResource must return true, and the session must then be visible to ViewSIReports.
        assertTrue(logger.closeResource());

        String sessions = browser.task("task", "ViewSIReports");
        assertTrue(sessions, sessions.contains("<td>site</td><td>http://127.0.0.1/</td><td>ep1-host</td>"));
        // The token is pulled from the session link. If nothing matches, replaceAll returns the
        // whole page unchanged and the requests below fail.
        String token = sessions.replaceAll("(?s).*token=(crawlT_seed_[0-9a-f]+).*", "$1");
        String first = browser.task("task", "ViewSIReports", "token", token, "report", "statistical", "index", "0", "page", "1");
        // The first page covers indexes 0 to 99 and links to the next page at index 100.
        assertTrue(first, first.contains("/page99.html") && !first.contains("/page100.html"));
        assertTrue(first, first.contains("index=100&amp;page=2\">Next"));
        String second = browser.task("task", "ViewSIReports", "token", token, "report", "statistical", "index", "100", "page", "2");
        // The second page covers page100 through page149 and has no Next link, because 150 pages
        // fill only two screens.
        assertTrue(second, second.contains("/page100.html") && second.contains("/page149.html") && !second.contains("/page99.html"));
        assertFalse(second, second.contains("Next"));
        String violations = browser.task("task", "ViewSIReports", "token", token, "report", "violations");
        assertTrue(violations, violations.contains("Response Code") && violations.contains("http://127.0.0.1:8080/page120.html"));
    }

    @Test
    public void qosEventDrillsDownToTheRecordsOfItsUpload() throws Exception {
        File archive = new File(console.folder.getRoot(), "QoSM/arc/qosD");
        archive.mkdirs();
        // The archive holds LogReportTest.QOS under the task folder qosD, where the drill-down
        // looks for the event's records.
        Files.write(new File(archive, "20001006.log").toPath(), LogReportTest.QOS.getBytes(StandardCharsets.UTF_8));
        DBManager.update("INSERT INTO GENERICEVENTLOG (RECORDID, EVENT_ID, FACILITYID, PRIORITY, EVENT_TIME_STAMP, "
            + "ENDPOINTID, TASKID) VALUES ('qosD', '0x80001', 8, 3, 1000, 'epQ', 'qosD')");
        // The generated log ID is read back from the newest event, then used both for the message
        // parameter row and for the drill-down request.
        String logID = ((GenericEventlog) GenericEventlog.getAllLatestGenericEventlogs(1).get(0)).getLogID();
        DBManager.update("INSERT INTO EVENTMSGPARAMS (LOGID, SEQ, PARAMS) VALUES (?, 1, '6')", Integer.valueOf(logID));

        String drillDown = browser.task("task", "ShowJSP", "jsppage", "EVENTDRILLDOWNVIEW", "eventID", logID);
        assertTrue(drillDown, drillDown.contains("<td>/a.html</td>") && drillDown.contains("<td>900</td>"));
        assertFalse(drillDown, drillDown.contains("/index.html"));
    }

    @Test
    public void realTimeGraphWantsAnEndpointAndOneToTenJobs() throws Exception {
        // selectJobs with no endpoint chosen gives BWMRC0101E and shows the endpoint selector
        // again.
        String noEndpoint = browser.task("task", "RTGraph", "appType", Task.STMTASK, "selectJobs", "go");
        assertTrue(noEndpoint, noEndpoint.contains("BWMRC0101E") && noEndpoint.contains("name=\"selectedEPs\""));
        String noJob = browser.task("task", "RTGraph", "appType", Task.STMTASK, "view", "go");
        assertTrue(noJob, noJob.contains("BWMRC0102E"));
        java.util.List<String> form = new java.util.ArrayList<>(java.util.Arrays.asList("task", "RTGraph", "appType", Task.STMTASK, "view", "go"));
        // Eleven selectedJobs values are sent. The page must report BWMRC0103E and show no graph
        // statistics.
        for (int i = 0; i < 11; i++)
            java.util.Collections.addAll(form, "selectedJobs", "ep:job" + i);
        String tooMany = browser.task(form.toArray(new String[0]));
        assertTrue(tooMany, tooMany.contains("BWMRC0103E") && !tooMany.contains("graphStatistics"));
    }
}
