/*
 * Drives the historical report controller against the embedded console's database. The helpers
 * write compressed real-time rows straight into storage and read back the newest stored report of
 * a type. Yesterday's daily report is built first by a direct doReport call. Today's rows are then
 * written, the console's collection is set to fire within the next minute, and the test polls for
 * its two events before checking the stored reports, the remaining rows and the events. The weekly
 * and monthly reports are then built by direct calls, after the two daily reports are already
 * stored.
 */
package com.syrerio.report.wcm.historical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.report.proxy.StringCompressUtility;
import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.report.RealTimeReportingData;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;

/**
 * The historical report task over real-time rows of a system monitoring task: a daily report of
 * the day's rows (AVG, MIN, MAX of each metric), older real-time rows removed, start and end
 * events, run by the console at the minute its screen sets for the reporting data collection (task 10); weekly and
 * monthly reports from the daily ones on their days.
 */
public class HistoricalReportControllerTest {

    @Rule
    public EmbeddedConsole console = new EmbeddedConsole();

    /**
     * Persists one real-time row for the task and endpoint. Its report date, not its fixed
     * sequence number, places it in a day, and columns is the inner XML of the result-set element,
     * built with column().
     */
    private static void realTime(String task, String endpoint, long time, String columns) throws Exception {
        RealTimeReportingData row = new RealTimeReportingData();
        row.setSequenceNumber(1L);
        row.setEndpointID(endpoint);
        row.setTaskID(task);
        row.setStatus("0");
        row.setHistoryCount(1);
        // Stored compressed; report() and the assertions read documents back through
        // StringUncompressUtility.
        row.setXMLDocument(new StringCompressUtility().compressString("<result-set id=\"" + task + "\">" + columns + "</result-set>"));
        row.setReportDate(new Date(time));
        row.persist();
    }

    /**
     * Builds one DOUBLE column holding a single cell. String concatenation prints the double with
     * a fraction, so column("memory-percent", t, 40) yields a cell whose text is 40.0.
     */
    private static String column(String id, long time, double value) {
        return "<column id=\"" + id + "\" population=\"1\" type=\"DOUBLE\"><cell id=\"" + id + "\" timestamp=\"" + time
            + "\">" + value + "</cell></column>";
    }

    /**
     * Returns the newest stored report of that type, uncompressed. With none stored, rows.get(0)
     * throws and the test fails there.
     */
    private static String report(String type) throws Exception {
        // The CAST turns the stored document into text for uncompressing, and REPORTDATE DESC puts
        // the newest report first.
        List<Object[]> rows = DBManager.select("SELECT CAST(XMLDOCUMENT AS VARCHAR) FROM HISTORICALREPORTDATA "
            + "WHERE REPORTTYPE = ? ORDER BY REPORTDATE DESC", type);
        return new StringUncompressUtility().uncompressString(rows.get(0)[0].toString());
    }

    @Test
    public void rollsUpDailyWeeklyMonthlyAndRemovesOldRows() throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("linux1");
        endpoint.persist();
        SystemMonitoringTaskParameters parameters = new SystemMonitoringTaskParameters();
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        schedule.setRunForever(1);
        schedule.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
        schedule.setInnerUnitType(TaskSchedule.MINUTES);
        // A repeating ten-minute schedule that runs forever; the reports checked below come from
        // direct doReport calls and the console's collection.
        schedule.setNumInnerUnits(10);
        SystemMonitoringAbstractTask task = new SystemMonitoringAbstractTask();
        task.setName("system");
        task.setParameters(parameters);
        task.setTaskSchedule(schedule);
        // Daily is the report type that the collection run below produces for this task, which
        // brings the stored reports to two.
        task.setReportType(Task.DAILY);
        task.persist();
        String id = task.getTaskID(), ep = endpoint.getUUID();

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // day is the millisecond base that all rows are placed around and hour is 3 600 000 ms, so
        // day - 3 * hour lies three hours before it and day + hour one hour after.
        long day = DateUtility.getDailyMinMillis(now), hour = 3600000L;
        // the day before: a report without CPU columns, and a row older than today's report period
        realTime(id, ep, day - 3 * hour, column("memory-percent", day - 3 * hour, 99));
        realTime(id, ep, day - 2 * hour, column("memory-percent", day - 2 * hour, 97));
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);
        // Builds yesterday's daily report now, from the two memory-only rows dated before day, so
        // a daily report exists before today's rows are written.
        new HistoricalReportController(id).doReport(new ArrayList(Arrays.asList(id)), yesterday, Task.DAILY);
        realTime(id, ep, day + hour, column("memory-percent", day + hour, 40) + column("cpu-total-percent", day + hour, 20));
        realTime(id, ep, day + 2 * hour, column("memory-percent", day + 2 * hour, 60) + column("cpu-total-percent", day + 2 * hour, 10));
        // Today's values: memory 40, 60, 50 give avg 50, min 40, max 60, and CPU 20, 10, 30 give
        // avg 20, the figures asserted after the collection.
        realTime(id, ep, day + 3 * hour, column("memory-percent", day + 3 * hour, 50) + column("cpu-total-percent", day + 3 * hour, 30));

        // the reporting data collection (task 10) set in the console to this minute (the next one near its end)
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Fifteen seconds ahead decides the minute set below: at 12:00:50 the calendar reads
        // 12:01:05, so the collection is set for minute 1, which still lies ahead.
        at.add(Calendar.SECOND, 15);
        Browser collector = new Browser();
        collector.logOnWithRoles("3,16");
        // Submits the reporting-data-collection form with persist true and the hour and minute of
        // at, read in GMT.
        collector.task("task", "ConfigureReportingDataCollectionTask", "persist", "true",
            "HOUR", String.valueOf(at.get(Calendar.HOUR_OF_DAY)), "MINUTE", String.valueOf(at.get(Calendar.MINUTE)));
        // Polls every 500 ms for up to 60 s until two events of that id exist. The loop body is
        // empty, and on a timeout the assertions below fail instead.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
             && DBManager.select("SELECT LOGID FROM GENERICEVENTLOG WHERE EVENT_ID = '0x180000'").size() < 2; Thread.sleep(500));

        // One report comes from the direct call for yesterday and one from the collection for
        // today.
        assertEquals(2L, ((Number) DBManager.select("SELECT COUNT(*) FROM HISTORICALREPORTDATA").get(0)[0]).longValue());
        String daily = report(Task.DAILY);
        for (String stat : new String[] {"stats-avg-memory-percent\">50", "stats-min-memory-percent\">40",
                                         "stats-max-memory-percent\">60", "stats-avg-cpu-total-percent\">20"})
            assertTrue(stat + " in " + daily, daily.replaceAll("\" timestamp=\"\\d+", "").replaceAll("(\\d)\\.0<", "$1<").contains(stat));
        // Only today's three rows remain: the collection removed the two dated before day.
        assertEquals(3L, ((Number) DBManager.select("SELECT COUNT(*) FROM REALTIMEREPORTDATA").get(0)[0]).longValue());
        List<Object[]> events = DBManager.select("SELECT ANNOTATION_RBKEY, ENDPOINTID FROM GENERICEVENTLOG WHERE EVENT_ID = '0x180000' ORDER BY LOGID");
        assertEquals(2, events.size());
        assertEquals("HISTORICAL_TASK_START", events.get(0)[0]);
        // Because the events are ordered by LOGID, the start event must precede the end event.
        assertEquals("HISTORICAL_TASK_END", events.get(1)[0]);

        // weekly on a Monday and monthly on the first, each from the daily reports of its period
        HistoricalReportController controller = new HistoricalReportController(id);
        ArrayList tasks = new ArrayList(Arrays.asList(id));
        Calendar monday = (Calendar) now.clone();
        monday.add(Calendar.DATE, -1);
        // Starts from yesterday and steps forward to a Monday. Yesterday itself is used if it is a
        // Monday; if today is Wednesday, the loop reaches the Monday six days after yesterday.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            monday.add(Calendar.DATE, 1);
        controller.doReport(tasks, monday, Task.WEEKLY);
        // Checks only that the weekly report carries the average memory column, not its value.
        assertTrue(report(Task.WEEKLY).contains("id=\"stats-avg-memory-percent\""));
        Calendar first = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        first.setTimeInMillis(day);
        first.add(Calendar.MONTH, 1);
        // Adds a month to today's base and then takes that month's first day, so 31 January
        // becomes 28 or 29 February and then 1 February. The same controller and task list serve
        // both calls.
        first.set(Calendar.DAY_OF_MONTH, 1);
        controller.doReport(tasks, first, Task.MONTHLY);
        assertTrue(report(Task.MONTHLY).contains("id=\"stats-max-memory-percent\""));
    }
}
