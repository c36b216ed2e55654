/*
 * Feeds sample QoS and STI logs through DataSourceAdapter and checks the result-set XML it returns
 * under range, key-value and select expressions. It also checks three other paths: reading that
 * XML back with XMLDocumentParser, exporting through the log file handlers, and turning a CLF date
 * into a GMT stamp in CrawlerListener. The QOS and STI constants are public so the drill-down and
 * servlet tests can reuse the same records.
 */
package com.syrerio.xtela.report;

import static org.junit.Assert.*;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.report.adapter.common.DataSourceAdapter;
import com.syrerio.xtela.report.adapter.common.DataSourceFactory;
import com.syrerio.xtela.report.adapter.qos.QoSLogFileDataHandler;
import com.syrerio.xtela.report.adapter.si.CrawlerListener;
import com.syrerio.xtela.report.adapter.si.CrawlerStatistics;
import com.syrerio.xtela.report.adapter.sti.STILogFileDataHandler;
import com.syrerio.xtela.report.common.XMLDocumentParser;

/** QoS and STI logs in the product's record format become the result-set XML through filters. */
public class LogReportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Three NUL-terminated QoS records with RTT values 800, 900 and 780. The third record's
     * 22:58:21 +0200 equals 20:58:21 GMT, the same instant as the first record.
     */
    public static final String QOS =
        "r1 t1 10.0.0.1 - - [06/Oct/2000:20:58:21 +0000] \"GET /index.html HTTP/1.1\" 200 1234 127.0.0.1 RTT=800&ST=30&PRT=50&TOP=5\0"
        + "r2 t1 10.0.0.2 - - [06/Oct/2000:20:58:22 +0000] \"GET /a.html HTTP/1.1\" 200 99 127.0.0.1 RTT=900&ST=31&PRT=51&TOP=6\0"
        + "r3 t1 10.0.0.3 - - [06/Oct/2000:22:58:21 +0200] \"GET /b.html HTTP/1.1\" 404 0 127.0.0.1 RTT=780&ST=32&PRT=52&TOP=7\0";

    /**
     * Two NUL-terminated STI records with session ids 1:02 and 2:01. The second has status 500 and
     * SSV "Error".
     */
    public static final String STI =
        "u1 t2 127.0.0.1 - -[06/Oct/2000:20:58:21 +0000] \"GET http://127.0.0.1/a HTTP/1.1\" 200 5120 1:02 RTT=850&ST=120&SSV=\"-\"&SSA=\"-\"\0"
        + "u2 t2 127.0.0.1 - -[06/Oct/2000:20:59:21 +0000] \"GET http://127.0.0.1/b HTTP/1.1\" 500 10 2:01 RTT=950&ST=130&SSV=\"Error\"&SSA=\"-\"\0";

    /**
     * Writes the text as UTF-8 to a new file and returns its path. TemporaryFolder.newFile refuses
     * an existing name, so each name can be used only once per test.
     */
    String file(String name, String text) throws Exception {
        File f = folder.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    /**
     * With no expressions the adapter gets null, not an empty vector, and the without-expressions
     * test shows this yields every record and column. Invalid expressions make getDocument return
     * null.
     */
    static String document(String source, String... expressions) throws Exception {
        return new DataSourceAdapter(source, expressions.length == 0 ? null
            : new Vector<String>(Arrays.asList(expressions))).getDocument();
    }

    @Test
    public void qosLogFilteredByRangeAndSelect() throws Exception {
        // Only RTT 800 lies between 790 and 850, because 900 and 780 fall outside, so the
        // population is 1. SELECT keeps only uri and rtt, so gmtOffset is absent.
        String doc = document(file("qos.log", QOS), "RANGE BI rtt 790 850", "SELECT uri,rtt");
        assertTrue(doc, doc.contains("name=\"application/x-qos\" population=\"1\""));
        assertTrue(doc, doc.contains("<cell name=\"uri\">/index.html</cell>"));
        assertTrue(doc, doc.contains("<cell name=\"rtt\">800</cell>"));
        assertFalse(doc, doc.contains("gmtOffset"));
    }

    @Test
    public void dateRangeOfTwoTokenLimits() throws Exception {
        // Each limit is a date token plus a time token. Records one and three are both 20:58:21
        // GMT and fall inside the range, so the upper limit is inclusive. Record two, at 20:58:22,
        // is outside, which gives a population of 2.
        String doc = document(file("qos.log", QOS),
            "RANGE BI gmtDateStamp 2000-10-06 20:58:20 2000-10-06 20:58:21", "SELECT gmtDateStamp,uri");
        assertTrue(doc, doc.contains("population=\"2\""));
        assertTrue(doc, doc.contains("<cell name=\"gmtDateStamp\">2000-10-06 20:58:21</cell>"));
        assertTrue(doc, doc.contains("<cell name=\"uri\">/b.html</cell>"));
    }

    @Test
    public void withoutExpressionsEveryRecordAndColumn() throws Exception {
        String doc = document(file("qos.log", QOS));
        assertTrue(doc, doc.contains("population=\"3\""));
        assertTrue(doc, doc.contains("<column name=\"requestIP\""));
    }

    @Test
    public void stiLogFilteredByKeyValue() throws Exception {
        // STARTS_WITH "2:" matches only u2's session id 2:01, so one record remains.
        String doc = document(file("sti.log", STI), "KEY_VALUE STARTS_WITH sid 2:", "SELECT uri,sid,rtt");
        assertTrue(doc, doc.contains("name=\"application/x-sti\" population=\"1\""));
        assertTrue(doc, doc.contains("<cell name=\"uri\">http://127.0.0.1/b</cell>"));
        assertTrue(doc, doc.contains("<cell name=\"sid\">2:01</cell>"));
    }

    @Test
    public void logDatesReadOnANonEnglishMachine() throws Exception {
        Locale given = Locale.getDefault();
        // Month names such as "Oct" must still parse under a German default locale. The previous
        // default is restored in finally, so other tests keep their locale even if an assertion
        // fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            for (String doc : new String[] {document(file("sti.log", STI), "SELECT gmtDateStamp,uri"),
                                            document(file("qos.log", QOS), "SELECT gmtDateStamp,uri")})
                assertTrue(doc, doc.contains("<cell name=\"gmtDateStamp\">2000-10-06 20:58:21</cell>"));
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void invalidExpressionGivesNoDocument() throws Exception {
        // RANGE BI is given only one limit, so the expression is invalid and no document is
        // produced.
        assertNull(document(file("qos.log", QOS), "RANGE BI rtt 1"));
    }

    @Test
    public void resultSetDocumentReadBack() throws Exception {
        // The parser collects the rtt column's values, in record order, from the document the
        // adapter wrote to file.
        XMLDocumentParser parser = new XMLDocumentParser(new Vector<String>(Arrays.asList("rtt")));
        parser.parseResultSet(file("qos.xml", document(file("qos.log", QOS), "SELECT uri,rtt")));
        assertEquals(3, parser.getPopulation());
        assertEquals(Arrays.asList("800", "900", "780"), parser.getCDATA().get("rtt"));
    }

    @Test
    public void exportWritesTabSeparatedRows() throws Exception {
        // The factory turns the log path into a data source, and the handler writes one
        // tab-separated row per record.
        Vector<Object> qos = new Vector<Object>(Arrays.asList(DataSourceFactory.instance(file("qos.log", QOS))));
        String out = folder.getRoot() + "/qos.txt";
        new QoSLogFileDataHandler().doExportOperation(qos, out);
        String[] rows = new String(Files.readAllBytes(new File(out).toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals(3, rows.length);
        // The row splits the request into method, URI and protocol, turns the date into a GMT
        // stamp with the offset in its own field, and keeps RTT, ST and PRT. TOP is not part of
        // the exported row.
        assertEquals(Arrays.asList("r1", "t1", "10.0.0.1", "-", "-", "2000-10-06 20:58:21", "+0000", "GET",
            "/index.html", "HTTP/1.1", "200", "1234", "127.0.0.1", "800", "30", "50"), Arrays.asList(rows[0].split("\t")));

        Vector<Object> sti = new Vector<Object>(Arrays.asList(DataSourceFactory.instance(file("sti.log", STI))));
        out = folder.getRoot() + "/sti.txt";
        new STILogFileDataHandler().doExportOperation(sti, out);
        rows = new String(Files.readAllBytes(new File(out).toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals(2, rows.length);
        assertTrue(rows[1], rows[1].startsWith("u2\tt2\t127.0.0.1\t"));
    }

    @Test
    public void crawlerRecordKeepsTheGmtDateStampItsListenerStores() {
        CrawlerListener listener = new CrawlerListener();
        String[] gmt = new String[1];
        // The listener passes a CrawlerStatistics object to its own listeners. This lambda
        // captures the GMT stamp from it into the array.
        listener.addPropertyChangeListener(e -> gmt[0] = ((CrawlerStatistics) e.getNewValue()).getGMTDateStamp());
        // The clfDate value is 13:58:21 at -0700, and adding 7 hours gives 20:58:21 GMT. The
        // statistics object is published only when the following recordTerminated event arrives.
        listener.propertyChange(new PropertyChangeEvent(this, "clfDate", null, "06/Oct/2000:13:58:21 -0700"));
        listener.propertyChange(new PropertyChangeEvent(this, "recordTerminated", null, null));
        assertEquals("2000-10-06 20:58:21", gmt[0]);
    }
}
