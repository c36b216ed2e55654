/*
 * Installs the production warehouse schema into an in-memory H2 database through InstallComponents
 * before each test, and drops every object afterwards so each test starts from empty tables.
 * MakeDates and MakeTimes fill the date and time dimensions, and a second MakeDates run must fail.
 * CleanDW deletes FILESPROCESSED rows older than a given number of days and reports counts on
 * standard output. The last test installs the staging, trigger and event components on top,
 * dispatches two events, and checks that GetAllEvents copies them into TDGENERICEVENTLOG once,
 * joined to the date dimension. All queries go through CSWAJobTest.connect and CSWAJobTest.count.
 */
package com.syrerio.cswa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.cswa.controller.CSWAJobTest;
import com.syrerio.cswa.objectmodel.general.insertdates.MakeDates;
import com.syrerio.cswa.objectmodel.general.insertdates.MakeTimes;
import com.syrerio.cswa.util.events.GetAllEvents;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.scripts.InstallComponents;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The DW tools on the tests' warehouse: the date and time dimensions, and the purge. */
public class DWToolsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Rule
    public ObjectModelDatabase events = new ObjectModelDatabase();

    @Before
    public void production() throws Exception
    {
        File settings = tmp.newFile("settings.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            // These are the settings InstallComponents reads: an H2 URL under the DB2 interpreter,
            // with an empty password. The event test's stage install uses the same URL.
            w.write("DBINTERP=DB2\nDBDRIVER=h2stub.DB2Driver\nDBURL=jdbc:db2h2:mem:dw\nDBUSER=cswa\nDBPASSWD=\n");
        }
        InstallComponents.main(new String[] { settings.getPath(), "db2.DWProductionDBIC" });
    }

    @After
    public void drop() throws Exception
    {
        // Dropping all objects empties the shared in-memory database, so the next test's install
        // does not meet existing tables.
        try (Connection c = CSWAJobTest.connect())
        {
            c.createStatement().execute("DROP ALL OBJECTS");
        }
    }

    @Test
    public void makeDatesAndMakeTimesFillTheDimensions() throws Exception
    {
        MakeDates.main(new String[0]);
        MakeTimes.main(new String[0]);
        // Sequences start at 0, so 5475 rows end at DATESEQ 5474, which must fall on 2010-01-26 in
        // the first quarter.
        assertEquals(5475, CSWAJobTest.count("SELECT COUNT(*) FROM TDDATE"));
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM TDDATE WHERE DATESEQ = 5474 AND FULLDATE = DATE '2010-01-26' AND QUARTERNAME = 'QTR1'"));
        // There is one row per second of a day, 24 × 60 × 60 = 86400 rows, so the last TIMESEQ is
        // 86399 at 23:59:59.
        assertEquals(86400, CSWAJobTest.count("SELECT COUNT(*) FROM TDTIME"));
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM TDTIME WHERE TIMESEQ = 86399 AND TIMEOFDAY = TIME '23:59:59'"));
    }

    /**
     * MakeDates does not skip a row that fails to insert; it throws IllegalStateException at the
     * first one.
     */
    @Test(expected = IllegalStateException.class)
    public void makeDatesStopsAtADateThatFailsToInsert() throws Exception
    {
        MakeDates.main(new String[0]);
        // the second run repeats each key
        MakeDates.main(new String[0]);
    }

    @Test
    public void cleanDWDeletesRowsOlderThanTheCutOffAndPrintsCounts() throws Exception
    {
        try (Connection c = CSWAJobTest.connect())
        {
            // One row is far older than the 30-day cut-off and one is stamped now, so only the old
            // row may be deleted.
            c.createStatement().executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'old.log', 10, TIMESTAMP '2000-01-01 00:00:00', "
                + "TIMESTAMP '2000-01-01 00:00:00'), (2, 'new.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        }
        // CleanDW reports through System.out, so output is redirected into a buffer and restored
        // in finally, even when main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            CleanDW.main(new String[] { "30" });
        }
        finally
        {
            System.setOut(out);
        }
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM FILESPROCESSED WHERE FILENAME = 'new.log'"));
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM FILESPROCESSED"));
        // Both lines are checked: the number deleted (1) and the number of rows left afterwards
        // (1).
        assertTrue(printed.toString(), printed.toString().contains("1 number of records deleted from FILESPROCESSED."));
        assertTrue(printed.toString(), printed.toString().contains("Number of Filesprocessed: 1"));
    }

    @Test(expected = NumberFormatException.class)
    public void cleanDWRefusesDaysThatAreNoNumber()
    {
        // The days argument is parsed as a number, and the NumberFormatException escapes main.
        CleanDW.main(new String[] { "thirty" });
    }

    @Test
    public void getAllEventsLoadsTheLoggedEventsOnce() throws Exception
    {
        File settings = tmp.newFile("stage.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            w.write("DBINTERP=DB2\nDBDRIVER=h2stub.DB2Driver\nDBURL=jdbc:db2h2:mem:dw\nDBUSER=cswa\nDBPASSWD=\n");
        }
        // Adds the staging tables, triggers and event components on top of the production schema
        // that the @Before method installed in the same database.
        InstallComponents.main(new String[] { settings.getPath(), "db2.DWStageDBIC", "db2.triggersDBIC", "db2.popeventsDBIC" });
        MakeDates.main(new String[0]);
        MakeTimes.main(new String[0]);
        try (Connection c = CSWAJobTest.connect())
        {
            // no component of the warehouse fills the priority dimension: the test's own rows
            c.createStatement().executeUpdate("INSERT INTO TDPRIORITY VALUES (10, 'minor', CURRENT TIMESTAMP), (20, 'major', CURRENT TIMESTAMP)");
        }
        Date raised = new Date(1118836800000L); // 2005-06-15 12:00:00 GMT, inside TDDATE
        RBMsg message = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages",
                new Serializable[] { "site", "http://127.0.0.1/gone.html", "404", "404" });
        EventDispatcher dispatcher = new EventDispatcher();
        // Priorities 10 and 20 match the TDPRIORITY rows inserted above, and both events share the
        // same message and date.
        dispatcher.notify("0x100002", 10, "ep1", "http://127.0.0.1/gone.html", raised, "rec1", "c1", message, "t1", "record");
        dispatcher.notify("0x100003", 20, "ep1", "http://127.0.0.1/a.html", raised, "rec2", "c2", message, "t1", "record");

        // Running GetAllEvents twice must not duplicate rows: two events give exactly two log
        // rows.
        GetAllEvents.main(new String[0]);
        GetAllEvents.main(new String[0]);
        assertEquals(2, CSWAJobTest.count("SELECT COUNT(*) FROM TDGENERICEVENTLOG"));
        // The annotation holds the message's URL, gone.html, even for the event whose own URL is
        // a.html. The GMT date sequence joins to the 2005-06-15 row of TDDATE.
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM TDGENERICEVENTLOG E, TDDATE D WHERE E.EVENT_IDSEQ = '0x100003' "
            + "AND E.PRIORITYSEQ = 20 AND E.FACILITYID = 16 AND E.WEBSRVRGMTDATESEQ = D.DATESEQ AND D.FULLDATE = DATE '2005-06-15' "
            + "AND E.ANNOTATION LIKE '%gone.html%'"));
    }
}
