/*
 * Checks three crawler rules against each other's collaborators: a URL qualifier and a constraint
 * filter both report through a RecordingHook, and a DataForwarder sends property-change events to
 * file loggers. The qualifier and the filter each share one hook with their own TraversalHistory.
 * The forwarder test calls startForwarding before sending any event and reads the log files only
 * after stopForwarding. Each test builds all of its own objects, so nothing carries over between
 * tests.
 */
package com.syrerio.xtela.crawler;

import static org.junit.Assert.*;

import com.syrerio.xtela.crawler.common.TraversalHistory;
import com.syrerio.xtela.crawler.common.URLInclusionQualifier;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.DebugFileLogger;
import com.syrerio.xtela.crawler.forwarding.filters.HistoricalFileLogger;
import com.syrerio.xtela.crawler.forwarding.filters.RealtimeFileLogger;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules a crawl rests on: which URLs are followed, what counts as a violation, where messages go. */
public class CrawlerRulesTest {

    /**
     * Gives each test new, empty files that JUnit deletes afterwards, so the forwarder test never
     * sees log lines from an earlier run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void urlsQualifyByDomainAliasProtocolAndExclusionOnce() throws Exception {
        // One hook goes to both the history and the qualifier, so anything either of them reports
        // ends up in the same place.
        RecordingHook hook = new RecordingHook();
        URLInclusionQualifier qualifier = new URLInclusionQualifier(new TraversalHistory(hook), hook);
        // Both hosts count as the crawl's own domain. The first assertion shows that matching
        // ignores case, because ALIAS.test qualifies against alias.test.
        qualifier.setDomainsList(new String[] {"site.test", "alias.test"});
        qualifier.setObeyOutsideDomains(false);
        qualifier.setProtocolExclusionsList(new String[] {"ftp"});
        qualifier.addGlobalDisqualifierList(new String[] {"/cgi"});

        // The first time a URL is seen on a listed host, it qualifies and marks the URL as part of
        // the domain.
        assertTrue(qualifier.qualifyURL(new URL("http://ALIAS.test/a.html"), 0));
        assertTrue(qualifier.getPartOfDomain());
        // The same page with the default port written out counts as already seen, so a page
        // qualifies only once however its URL is spelled.
        assertFalse("seen before, default port", qualifier.qualifyURL(new URL("http://ALIAS.test:80/a.html"), 0));
        assertFalse("outside the domains", qualifier.qualifyURL(new URL("http://other.test/"), 0));
        assertFalse("excluded protocol", qualifier.qualifyURL(new URL("ftp://site.test/f"), 0));
        // The disqualifier "/cgi" rejects "/cgi-bin/x", so it matches the start of the path and
        // not a whole path segment.
        assertFalse("excluded path", qualifier.qualifyURL(new URL("http://site.test/cgi-bin/x"), 0));

        // With outside domains allowed, a foreign host qualifies, but getPartOfDomain then reports
        // false for it.
        qualifier.setObeyOutsideDomains(true);
        assertTrue(qualifier.qualifyURL(new URL("http://elsewhere.test/"), 0));
        assertFalse(qualifier.getPartOfDomain());
    }

    @Test
    public void constraintsReportResponseCodesSizesAndContent() {
        RecordingHook hook = new RecordingHook();
        ConstraintFilter filter = new ConstraintFilter(hook, new TraversalHistory(hook));
        // Trace of the first call (200, size 100, "<p>Home</p>"). There is no code trigger, and a
        // size of 100 sits on the ceiling without violating it. "Home" is present, so only the
        // missing "Welcome" gives a violation. That makes exactly one, of type CONTENT_VALIDATION.
        filter.setResponseCodeTriggers(new int[] {404, 500});
        filter.setPageSizeFloorTrigger(10);
        filter.setPageSizeCeilingTrigger(100);
        filter.setViolationContentTriggers(new String[] {"Internal Error"});
        filter.setValidationContentTriggers(new String[] {"Welcome", "Home"});

        CrawlResult result = new CrawlResult();
        trigger(filter, result, 200, 100, "<p>Home</p>");
        assertEquals(1, hook.violations.size());
        assertEquals(ConstraintViolation.CONTENT_VALIDATION, hook.violations.get(0).getType());
        assertEquals("Welcome", hook.violations.get(0).getSearchString());

        // The hook's list keeps growing across calls, so it is emptied here and only the second
        // call's violations get counted.
        hook.violations.clear();
        // Trace of the second call. 500 is a code trigger, 9 is below the floor of 10, and
        // "Internal Error" is violation content. Both "Welcome" and "Home" are present, so there
        // are three violations and none of them is a validation failure.
        trigger(filter, result, 500, 9, "Welcome Home - Internal Error");
        assertEquals(3, hook.violations.size());
        assertEquals(500, hook.violations.get(0).getResponseCode());
        assertEquals(9, hook.violations.get(1).getPageSize());
        assertEquals(ConstraintViolation.CONTENT_VIOLATION, hook.violations.get(2).getType());
        // The same CrawlResult is used for both calls, so it holds 1 + 3 = 4 violations. The hook
        // was cleared in between, but the result was not.
        assertEquals(4, result.getConstraintViolations().size());
    }

    /**
     * Runs the three checks in the order code, size, content. That order is why the asserts expect
     * the response code at index 0, the page size at 1 and the content at 2.
     */
    private static void trigger(ConstraintFilter filter, CrawlResult result, int status, int size, String content) {
        result.setStatus(status);
        result.setAggregateSize(size);
        filter.triggerResponseCode(result);
        filter.triggerPageSize(result);
        filter.triggerContent(content, 1, result, 0);
    }

    @Test
    public void theForwarderRoutesEachMessageByTheFiltersMasks() throws Exception {
        // Four separate files, one for each filter, so each assertion can see exactly which
        // messages a filter took.
        File history = tmp.newFile(), realtime = tmp.newFile(), info = tmp.newFile(), debug = tmp.newFile();
        DataForwarder forwarder = new DataForwarder();
        forwarder.addFilter(new HistoricalFileLogger(history.getPath()));
        forwarder.addFilter(new RealtimeFileLogger(realtime.getPath()));
        // The two debug loggers differ only in their first mask. The asserts below show that the
        // one built with 16 receives the informational lines and the one built with 8 receives
        // only the parser debug line.
        forwarder.addFilter(new DebugFileLogger(info.getPath(), 16, 448));
        forwarder.addFilter(new DebugFileLogger(debug.getPath(), 8, 448));
        forwarder.startForwarding();
        CrawlResult result = new CrawlResult();
        result.setURI("/page.html");
        ConstraintViolation violation = new ConstraintViolation();
        violation.setType(ConstraintViolation.RESPONSE_CODE);
        violation.setResponseCode(404);
        // The property name of each event decides its route. A result goes to the historical log,
        // a constraint goes to the real-time log, and the info and debug messages go to the masked
        // loggers.
        forwarder.propertyChange(new PropertyChangeEvent(this, "CRAWLING_DATA_RESULT", null, result));
        forwarder.propertyChange(new PropertyChangeEvent(this, "CRAWLING_DATA_CONSTRAINT", null, violation));
        forwarder.propertyChange(new PropertyChangeEvent(this, "CRAWLING_INFO", null, "crawl info"));
        forwarder.propertyChange(new PropertyChangeEvent(this, "PARSING_DEBUG_MESSAGE", null, "parse trouble"));
        // No system is known for this name, so the forwarder writes its own "Homeless SI EVENT"
        // informational line, naming the system ODD, to the info log.
        forwarder.propertyChange(new PropertyChangeEvent(this, "ODD_INFO", null, "odd"));
        forwarder.stopForwarding();

        assertTrue(read(history).contains("/page.html"));
        // Historical records are separated by NUL characters, so a single element after the split
        // means exactly one crawl result was written.
        assertEquals(1, read(history).split("\0").length);
        assertTrue(read(realtime).endsWith("type=RESPONE_CODE value=404\n"));
        // The real-time log is line based. One line means only the constraint event reached it,
        // and the result and the info messages did not.
        assertEquals(1, read(realtime).split("\n").length);
        String infoLog = read(info);
        assertTrue(infoLog, infoLog.contains("CRAWLER_INFORMATIONAL - crawl info"));
        assertTrue(infoLog, infoLog.contains("FORWARDING_INFORMATIONAL - Homeless SI EVENT!! system=ODD"));
        assertFalse(infoLog, infoLog.contains("parse trouble"));
        assertEquals("only the debug message", 1, read(debug).split("\n").length);
        assertTrue(read(debug).contains("PARSER_DEBUG - parse trouble"));
    }

    /**
     * Reads the whole file as UTF-8 text. It is called after stopForwarding, once the filters have
     * finished writing.
     */
    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
