/*
 * Tests EPParser, built from log templates. Parsed records go through CSWAListener or EAAListener
 * to a property change listener that collects them. parse returns true only for a line that
 * matched; other non-blank lines are echoed to the parser's print stream and counted as failed,
 * while blank lines are counted as empty. The tests cover NCSA combined and common lines, English
 * month names under a German default locale, IIS lines whose query is joined to the URI, typed QoS
 * records, and ParserBean refusing an unknown template code.
 */
package com.syrerio.xtela.core.appsupport.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrerio.cswa.parser.EPParser;
import com.syrerio.xtela.core.appsupport.listeners.cswalisteners.CSWAListener;
import com.syrerio.xtela.core.objectmodel.cswi.CSWAStatistics;
import com.syrerio.xtela.report.adapter.qos.EAAListener;
import com.syrerio.xtela.report.adapter.qos.EAAStatistics;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/** The log analysis's parse: templates of CSWAController read into the listeners' records. */
public class ParserBeanTest
{
    /**
     * Shared by the NCSA tests: a combined line with referrer and agent and a common line that
     * ends after the size both parse with it.
     */
    static final String CLF = "%H - %u[%D] \"%E %r %v\" %c %b \"%F \"%U\"";
    static final String IIS = "%Z %z %H %u %E %r %j %c %b %U %f ";

    /**
     * Each test gets fresh lists, because JUnit builds a new instance per test method; records
     * fills in parse order.
     */
    private final List<CSWAStatistics> records = new ArrayList<CSWAStatistics>();
    private final ByteArrayOutputStream rejects = new ByteArrayOutputStream();

    private EPParser parser(String template) throws Exception
    {
        // The chain is parser, then CSWAListener, then the lambda, which appends each new
        // CSWAStatistics the listener fires.
        EPParser parser = new EPParser(new String[] { template });
        CSWAListener listener = new CSWAListener();
        listener.addPropertyChangeListener(e -> records.add((CSWAStatistics) e.getNewValue()));
        parser.addPropertyChangeListener(listener);
        // Autoflush makes each rejected line reach the byte buffer before it is read at the end.
        parser.setPrintStream(new PrintStream(rejects, true));
        return parser;
    }

    @Test
    public void ncsaCombinedAndCommonRecordsAndRejects() throws Exception
    {
        EPParser parser = parser(CLF);
        assertTrue(parser.parse("127.0.0.1 - frank [10/Oct/2000:13:55:36 -0700] \"GET /a/b.html?q=1 HTTP/1.0\" 200 2326 "
            + "\"http://127.0.0.1/start.html\" \"Mozilla/4.08 [en] (Win98; I ;Nav)\""));
        assertTrue(parser.parse("127.0.0.2 - - [10/Oct/2000:13:55:37 +0000] \"GET /c.gif HTTP/1.1\" 404 -"));
        assertFalse(parser.parse("not a log record"));
        // This line fits the layout except that its status is "OK" instead of a number, so it is
        // rejected.
        assertFalse(parser.parse("127.0.0.3 - - [10/Oct/2000:13:55:37 +0000] \"GET / HTTP/1.1\" OK 12"));
        // A blank line counts as empty, not failed, which gives totals of 5 records, 2 failed and
        // 1 empty.
        assertFalse(parser.parse(" "));

        assertEquals(2, records.size());
        CSWAStatistics r = records.get(0);
        assertEquals("127.0.0.1", r.getRequestIP());
        assertEquals("frank", r.getUserAuth());
        // The local time 13:55:36 at -0700 is stored as 20:55:36 UTC, and the offset itself is
        // kept separately.
        assertEquals("2000-10-10 20:55:36", r.getDateStamp());
        assertEquals("-0700", r.getGMTOffset());
        assertEquals("GET", r.getMethod());
        assertEquals("/a/b.html?q=1", r.getRequestedURI());
        assertEquals("HTTP/1.0", r.getProtocolVersion());
        assertEquals(200, r.getStatusCode());
        assertEquals(2326, r.getContentLength());
        assertEquals("http://127.0.0.1/start.html", r.getReferringURI());
        assertEquals("Mozilla/4.08 [en] (Win98; I ;Nav)", r.getUserAgent());
        CSWAStatistics common = records.get(1);
        // A "-" size reads as 0, and a line without referrer and agent fields gets "-" for both.
        assertEquals(0, common.getContentLength());
        assertEquals("-", common.getReferringURI());
        assertEquals("-", common.getUserAgent());

        assertEquals(5, parser.getTotalRecords());
        assertEquals(2, parser.getFailedRecords());
        assertEquals(1, parser.getEmptyRecords());
        // Only the two failed lines are echoed, each followed by a line break; carriage returns
        // are removed so the check holds on any platform's line separator.
        assertEquals("not a log record\n127.0.0.3 - - [10/Oct/2000:13:55:37 +0000] \"GET / HTTP/1.1\" OK 12\n",
            rejects.toString().replace("\r", ""));
    }

    @Test
    public void clfMonthsAreReadInEnglishWhateverTheDefaultLocale() throws Exception
    {
        // The default locale is restored in finally so GERMANY does not leak into other tests,
        // even when parse throws.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try
        {
            assertTrue(parser(CLF).parse("127.0.0.1 - - [10/Oct/2000:13:55:36 -0700] \"GET / HTTP/1.0\" 200 1"));
        }
        finally
        {
            Locale.setDefault(locale);
        }
        assertEquals(1, records.size());
        assertEquals("2000-10-10 20:55:36", records.get(0).getDateStamp());
    }

    @Test
    public void iisRecordInGmt() throws Exception
    {
        // The IIS stem and query field "a=b" become one URI joined by "?", and the date is taken
        // as GMT, so it stays unchanged.
        assertTrue(parser(IIS).parse("2002-05-24 20:18:01 127.0.0.1 - GET /Default.htm a=b 200 7930 "
            + "Mozilla/4.0+(compatible;+MSIE+5.01) http://127.0.0.1/x.html"));
        CSWAStatistics r = records.get(0);
        assertEquals("2002-05-24 20:18:01", r.getDateStamp());
        assertEquals("/Default.htm?a=b", r.getRequestedURI());
        assertEquals("Mozilla/4.0+(compatible;+MSIE+5.01)", r.getUserAgent());
        assertEquals("http://127.0.0.1/x.html", r.getReferringURI());
        assertEquals(7930, r.getContentLength());
    }

    @Test
    public void qosRecordReachesTheEaaListenerTyped() throws Exception
    {
        EPParser parser = new EPParser(new String[] { "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %S RTT=%o&ST=%e&PRT=%p&TOP=%i " });
        EAAListener listener = new EAAListener();
        List<String> seen = new ArrayList<String>();
        listener.addPropertyChangeListener(e -> {
            EAAStatistics s = (EAAStatistics) e.getNewValue();
            seen.add(s.getRecordID() + " " + s.getURI() + " " + s.getStatusCode() + " " + s.getRoundTripTime() + " "
                + s.getPageRenderTime() + " " + s.getServerIp());
        });
        parser.addPropertyChangeListener(listener);
        // The first record fires one event; its RTT=5 becomes the round-trip time and PRT=2 the
        // page render time.
        assertTrue(parser.parse("r1 t1 127.0.0.1 - -[17/Dec/2026:01:02:03 +0000] \"GET /x HTTP/1.1\" 200 10 127.0.0.1 "
            + "RTT=5&ST=3&PRT=2&TOP=9 "));
        parser.setPrintStream(new PrintStream(rejects, true));
        // "slow" is not a number for RTT, so the record is refused and no event fires, leaving one
        // entry in seen.
        assertFalse(parser.parse("r2 t1 127.0.0.1 - -[17/Dec/2026:01:02:03 +0000] \"GET /x HTTP/1.1\" 200 10 127.0.0.1 "
            + "RTT=slow&ST=3&PRT=2&TOP=9 "));
        assertEquals(1, seen.size());
        assertEquals("r1 /x 200 5 2 127.0.0.1", seen.get(0));
    }

    @Test(expected = LogTemplateException.class)
    public void unknownCodeIsRefused() throws Exception
    {
        // "%q" is not a code the template reader knows, so the ParserBean constructor itself
        // throws LogTemplateException.
        new ParserBean(new String[] { "%H %q" });
    }
}
