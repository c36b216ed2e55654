/*
 * Runs one EmbeddedConsole for the whole class, so every test shares its folder and database, and
 * each Browser logs on and posts task requests that return the page HTML. The tests check that
 * HTML, then read the database through DBManager, or the files under the console's folder, to
 * confirm what each request changed. The job tests persist committed crawler jobs and then list,
 * unschedule and delete them by UUID. The purge test places dated archive files and statistics
 * rows on both sides of a day. The data collection test saves endpoint and hour settings and
 * checks the stored schedules and the next due time that EndpointDriver computes from them.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;

import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** The console's job list, application data and data collection screens, and the log-on's refusals. */
public class ConsoleAdministrationTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    static Browser admin() throws Exception {
        Browser admin = new Browser();
        // Logs on with the role list "3,4,16", which every administration request below relies on.
        admin.logOnWithRoles("3,4,16");
        return admin;
    }

    static Object value(String sql, Object... params) {
        // Returns the first column of the first row; if the query finds no row, get(0) throws
        // instead of returning null.
        return DBManager.select(sql, params).get(0)[0];
    }

    @Test
    public void anUnknownUserIsRefusedAsAWrongPasswordIs() throws Exception {
        String page = new Browser().logOn("nobody", "first-secret");
        // An unknown user gets the same error code and password field as a wrong password.
        assertTrue(page, page.contains("BWAUG1007E") && page.contains("name=\"password\""));
    }

    static CrawlerAbstractTask job(String name, EndPoint endpoint) throws Exception {
        // Builds a committed crawler job with a start-now schedule and one endpoint, and persists
        // it so the console can list it.
        CrawlerAbstractTask job = new CrawlerAbstractTask();
        job.setName(name);
        job.setState(Task.COMMITTED);
        CrawlerTaskParameters parameters = new CrawlerTaskParameters();
        parameters.setRootURL("http://127.0.0.1/");
        job.setParameters(parameters);
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        job.setTaskSchedule(schedule);
        job.setEndPoints(new EndPoint[] {endpoint});
        job.persist();
        return job;
    }

    @Test
    public void listUnscheduleAndDeleteJobs() throws Exception {
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME) VALUES ('web01', 'web-01')");
        EndPoint endpoint = new EndPoint("web01");
        CrawlerAbstractTask nightly = job("nightly crawl", endpoint), hourly = job("hourly crawl", endpoint);
        Browser admin = admin();

        String page = admin.task("task", "DisplayJobs", "filterMode", "1");
        assertTrue(page, page.contains("nightly crawl") && page.contains("hourly crawl") && page.contains("web-01"));
        // filterMode 1 lists the committed jobs and hides the data collection's own tasks.
        assertFalse("the data collection's own tasks stay hidden", page.contains("QoS data collection"));

        page = admin.task("task", "DisplayJobs", "filterMode", "1", "unschedJobs", "true", "selectedIDs", nightly.getUUID());
        assertFalse(page, page.contains("nightly crawl"));
        // Unscheduling moves the job to INCOMPLETE, so it drops out of filterMode 1 and shows up
        // under filterMode 2.
        assertEquals(Task.INCOMPLETE, value("SELECT STATE FROM TASK WHERE UUID = ?", nightly.getUUID()));

        page = admin.task("task", "DisplayJobs", "filterMode", "2");
        assertTrue(page, page.contains("nightly crawl") && page.contains("INCOMPLETE") && !page.contains("hourly crawl"));
        admin.task("task", "DisplayJobs", "filterMode", "2", "deleteJobs", "true", "selectedIDs", nightly.getUUID());
        // Deleting removes both the task row and its crawler parameters row, while the other job
        // stays committed.
        assertTrue(DBManager.select("SELECT UUID FROM TASK WHERE UUID = ?", nightly.getUUID()).isEmpty());
        assertTrue(DBManager.select("SELECT UUID FROM CRAWLERTASKPARAMETERS WHERE UUID = ?",
            nightly.getTaskParametersID()).isEmpty());
        assertEquals(Task.COMMITTED, value("SELECT STATE FROM TASK WHERE UUID = ?", hourly.getUUID()));
    }

    static File archive(String module, String day) throws Exception {
        // The day is part of the file name, so the purge date can be compared against it.
        File file = new File(console.folder.getRoot(), module + "/arc/task1/" + day + ".log");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "record\0".getBytes());
        return file;
    }

    @Test
    public void purgeApplicationDataBeforeADay() throws Exception {
        // The purge looks under server.BASEDIR, and the property is cleared in finally so that it
        // does not carry over to other tests.
        System.setProperty("server.BASEDIR", console.folder.getRoot().getPath());
        try {
            assertTrue("a fresh console's folders", new File(console.folder.getRoot(), "WSI").isDirectory());
            File oldQoS = archive("QoSM", "20251231"), newQoS = archive("QoSM", "20260101");
            File oldSTI = archive("STI", "20250601"), oldSI = archive("WSI", "20250601");
            // One row falls before the purge day and one after; each uses its day text as its
            // record ID.
            for (String day : new String[] {"2025-12-31 23:00:00", "2026-01-02 00:00:00"})
                DBManager.update("INSERT INTO STMSTATISTICS (RECORDID, TASKINFOID, DATESTAMP) VALUES (?, 'task1', ?)",
                    day, Timestamp.valueOf(day));
            Browser admin = admin();
            assertTrue(admin.task("task", "DBPurgeTask").contains("name=\"DELETEDATE\""));

            String page = admin.task("task", "DBPurgeTask", "QOS", "true", "STI", "true", "DELETEDATE", "1 Jan 2026");
            // "1 Jan 2026" is refused with BWAUG0004E, and no file is removed.
            assertTrue(page, page.contains("BWAUG0004E"));
            assertTrue(oldQoS.exists());

            page = admin.task("task", "DBPurgeTask", "QOS", "true", "STI", "true", "SI", "true", "DELETEDATE", "2026-01-01");
            assertTrue(page, page.contains("Selected application data was purged"));
            // With 2026-01-01 as the day, the files dated 20251231 and 20250601 and the 2025-12-31
            // row are removed, while the 20260101 file and the 2026-01-02 row are kept.
            assertFalse(oldQoS.exists() || oldSTI.exists() || oldSI.exists());
            assertTrue(newQoS.exists());
            assertEquals(1, DBManager.select("SELECT RECORDID FROM STMSTATISTICS").size());
        } finally {
            System.clearProperty("server.BASEDIR");
        }
    }

    @Test
    public void configureWSMDataCollection() throws Exception {
        String none = admin().task("task", "ConfigureWSMDataCollectionTask", "WSM_ONLY", "true");
        assertTrue(none, none.contains("No capable endpoints detected."));
        // Only the endpoint with FEATURES 8 is offered; the one with 0 is not.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, FEATURES) VALUES ('cue1', 'collector', 8), ('ep2', 'other', 0)");
        Browser admin = admin();
        String page = admin.task("task", "ConfigureWSMDataCollectionTask", "WSM_ONLY", "true");
        assertTrue(page, page.contains("collector") && !page.contains(">other<"));

        // Saving with WSM_ONLY assigns tasks 1 to 3 to cue1 and sets schedule 1 to 05:00:00 with
        // RUNSUN 0, and task 4 keeps no endpoint.
        page = admin.task("task", "ConfigureWSMDataCollectionTask", "WSM_ONLY", "true", "persist", "true",
            "cueuuid", "cue1", "hr", "5", "d", "true");
        assertTrue(page, page.contains("name=\"hr\" value=\"5\"") && page.contains("value=\"true\" checked"));
        for (String task : new String[] {"1", "2", "3"})
            assertEquals("cue1", value("SELECT ENDPOINTID FROM TASK WHERE UUID = ?", task));
        assertEquals("05:00:00", value("SELECT STARTTIME FROM TASKSCHEDULE WHERE SCHEDULEID = '1'"));
        assertEquals(0, ((Number) value("SELECT RUNSUN FROM TASKSCHEDULE WHERE SCHEDULEID = '1'")).intValue());
        assertNull(value("SELECT ENDPOINTID FROM TASK WHERE UUID = '4'"));

        // Without WSM_ONLY, task 4 also gets cue1, and schedule 2 starts at 22:00:00 with RUNSUN
        // 1.
        admin.task("task", "ConfigureWSMDataCollectionTask", "persist", "true", "cueuuid", "cue1", "hr", "22");
        assertEquals("cue1", value("SELECT ENDPOINTID FROM TASK WHERE UUID = '4'"));
        assertEquals("22:00:00", value("SELECT STARTTIME FROM TASKSCHEDULE WHERE SCHEDULEID = '2'"));
        assertEquals(1, ((Number) value("SELECT RUNSUN FROM TASKSCHEDULE WHERE SCHEDULEID = '2'")).intValue());
        // its endpoint loads the warehouse once a day, at that hour (the schedule has no end time)
        TaskSchedule daily = new TaskSchedule("2");
        daily.sync();
        long now = System.currentTimeMillis(), due = EndpointDriver.nextDue(daily, now, now);
        // Epoch milliseconds divided by 3,600,000 and taken modulo 24 give the hour of the day in
        // UTC, which must be 22.
        assertEquals(22L, due / 3600000 % 24);
        assertTrue(due > now && due <= now + 86400000L);
        // Asking from one millisecond after the due time gives the next day's slot, exactly
        // 86,400,000 ms later.
        assertEquals(due + 86400000L, EndpointDriver.nextDue(daily, now, due + 1));
    }
}
