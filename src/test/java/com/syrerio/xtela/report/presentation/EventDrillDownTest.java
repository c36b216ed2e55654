/*
 * Inserts QoS and STI events into GENERICEVENTLOG and checks the XML document that
 * EventDrillDownFactory builds for each one. For a QoS event the records come from the task's
 * archived log under server.BASEDIR. For an STI event they come from the STMSTATISTICS rows for
 * its session, or from the event's own record when no such rows exist. Every document is requested
 * in the US locale and the GMT time zone, so date cells are predictable.
 */
package com.syrerio.xtela.report.presentation;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.report.LogReportTest;
import com.syrerio.xtela.report.presentation.common.EventDrillDownFactory;

/** A QoS (0x80...) and an STI (0x40...) event of the event log give their records' XML document. */
public class EventDrillDownTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearBase() {
        System.clearProperty("server.BASEDIR");
    }

    /**
     * Inserts the event, reads back the newest event to get its generated LOGID, and attaches the
     * params under that LOGID with SEQ 1. It then asks the factory for the XML document.
     */
    static String drillDown(String eventID, String record, String params) throws Exception {
        DBManager.update("INSERT INTO GENERICEVENTLOG (RECORDID, EVENT_ID, FACILITYID, PRIORITY, "
            + "EVENT_TIME_STAMP, ENDPOINTID, TASKID, EVENTRECORD) VALUES ('t1', ?, 20, 3, 1000, 'ep', 't1', ?)",
            eventID, record);
        GenericEventlog event = (GenericEventlog) GenericEventlog.getAllLatestGenericEventlogs(1).get(0);
        DBManager.update("INSERT INTO EVENTMSGPARAMS (LOGID, SEQ, PARAMS) VALUES (?, 1, ?)",
            Integer.valueOf(event.getLogID()), params);
        return EventDrillDownFactory.instance(event).getXMLDocument(Locale.US, TimeZone.getTimeZone("GMT"));
    }

    @Test
    public void qosEventGivesItsUploadFromTheArchivedLog() throws Exception {
        // The archive path QoSM/arc/t1 matches the event's TASKID 't1', and the file holds the
        // three sample QoS records.
        File dir = new File(folder.getRoot(), "QoSM/arc/t1");
        dir.mkdirs();
        Files.write(new File(dir, "20001006.log").toPath(), LogReportTest.QOS.getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.BASEDIR", folder.getRoot().getPath());

        // With params "6", exactly one of the three archived records is returned: /a.html.
        String doc = drillDown(EventMessageResource.QOSRTTVIOLATION, null, "6");
        assertTrue(doc, doc.contains("population=\"1\""));
        assertTrue(doc, doc.contains("<cell name=\"uri\">/a.html</cell>"));
    }

    @Test
    public void stiEventGivesItsRecordWhenNoStatisticsAreStored() throws Exception {
        // Uses the second STI record (u2, session 2:01) as the event record. The STMSTATISTICS
        // table is empty here, so the document is built from that record alone.
        String record = LogReportTest.STI.split("\0")[1];
        String doc = drillDown(EventMessageResource.TPMRCVIOLATION, record, "");
        assertTrue(doc, doc.contains("name=\"application/x-sti\" population=\"1\""));
        assertTrue(doc, doc.contains("<cell name=\"uri\">http://127.0.0.1/b</cell>"));
    }

    @Test
    public void stiEventGivesTheStatisticsStoredForItsSession() throws Exception {
        String[] sids = { "2:01", "2:02", "3:01" };
        // Three statistics rows, s0 to s2, timestamped 0, 1000 and 2000 ms with round-trip times
        // 100 to 102.
        for (int i = 0; i < sids.length; i++)
            DBManager.update("INSERT INTO STMSTATISTICS (RECORDID, TASKINFOID, DATESTAMP, URI, SID, "
                + "ROUNDTRIPTIME, SERVICETIME, STRINGFOUND, STRINGNOTFOUND) VALUES (?, 't2', ?, ?, ?, ?, 5, '-', '-')",
                "s" + i, new java.sql.Timestamp(1000L * i), "http://127.0.0.1/s" + i, sids[i], Long.valueOf(100 + i));
        String doc = drillDown(EventMessageResource.TPMRCVIOLATION, LogReportTest.STI.split("\0")[1], "");
        // The event record's session is 2:01, and the rows with 2:01 and 2:02 are returned while
        // 3:01 is left out, giving a population of 2.
        assertTrue(doc, doc.contains("population=\"2\""));
        assertTrue(doc, doc.contains("<cell name=\"uri\">http://127.0.0.1/s1</cell>"));
        assertFalse(doc, doc.contains("http://127.0.0.1/s2"));
        // Row s1's timestamp of 1000 ms, formatted in the US locale in GMT, is one second past the
        // epoch.
        assertTrue(doc, doc.contains("<cell name=\"gmtDateStamp\">Jan 1, 1970, 12:00:01 AM</cell>"));
    }
}
