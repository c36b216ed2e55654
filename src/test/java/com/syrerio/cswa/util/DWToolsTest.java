package com.syrerio.cswa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.cswa.controller.CSWAJobTest;
import com.syrerio.cswa.objectmodel.general.insertdates.MakeDates;
import com.syrerio.cswa.objectmodel.general.insertdates.MakeTimes;
import com.syrerio.xtela.core.objectmodel.scripts.InstallComponents;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.sql.Connection;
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

    @Before
    public void production() throws Exception
    {
        File settings = tmp.newFile("settings.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            w.write("DBINTERP=DB2\nDBDRIVER=h2stub.DB2Driver\nDBURL=jdbc:db2h2:mem:dw\nDBUSER=cswa\nDBPASSWD=\n");
        }
        InstallComponents.main(new String[] { settings.getPath(), "db2.DWProductionDBIC" });
    }

    @After
    public void drop() throws Exception
    {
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
        assertEquals(5475, CSWAJobTest.count("SELECT COUNT(*) FROM TDDATE"));
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM TDDATE WHERE DATESEQ = 5474 AND FULLDATE = DATE '2010-01-26' AND QUARTERNAME = 'QTR1'"));
        assertEquals(86400, CSWAJobTest.count("SELECT COUNT(*) FROM TDTIME"));
        assertEquals(1, CSWAJobTest.count("SELECT COUNT(*) FROM TDTIME WHERE TIMESEQ = 86399 AND TIMEOFDAY = TIME '23:59:59'"));
    }

    @Test
    public void cleanDWDeletesRowsOlderThanTheCutOffAndPrintsCounts() throws Exception
    {
        try (Connection c = CSWAJobTest.connect())
        {
            c.createStatement().executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'old.log', 10, TIMESTAMP '2000-01-01 00:00:00', "
                + "TIMESTAMP '2000-01-01 00:00:00'), (2, 'new.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        }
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
        assertTrue(printed.toString(), printed.toString().contains("1 number of records deleted from FILESPROCESSED."));
        assertTrue(printed.toString(), printed.toString().contains("Number of Filesprocessed: 1"));
    }

    @Test(expected = NumberFormatException.class)
    public void cleanDWRefusesDaysThatAreNoNumber()
    {
        CleanDW.main(new String[] { "thirty" });
    }
}
