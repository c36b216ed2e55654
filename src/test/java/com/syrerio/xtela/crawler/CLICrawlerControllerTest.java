/*
 * Serves a small site from the JDK's built-in HTTP server on a free loopback port, then runs the
 * crawler against it, either inside this JVM through crawl or as its own process through run. The
 * handler records each request's method and path, so tests can check what was fetched and how. The
 * history, real-time and info logs are written to a temporary folder and read back. The page map
 * is rebuilt before each test and may be extended before a crawl; the server is stopped after each
 * test.
 */
package com.syrerio.xtela.crawler;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrerio.xtela.crawler.controllers.CLICrawlerController;
import com.syrerio.xtela.crawler.parsing.RobotsParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Crawls a small site served on 127.0.0.1 through CLICrawlerController, as README starts it. */
public class CLICrawlerControllerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Concurrent collections, because the server's handler thread reads pages and appends requests
     * while the test thread reads them.
     */
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws IOException {
        // Port 0 takes any free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        // OtherBot and NoBot share a group that bars everything. The * group bars /private/ and
        // /tmp/; its /sub/ rule is commented out and its /tmp/ line has a trailing comment.
        pages.put("/robots.txt", "User-agent: OtherBot\nUser-agent: NoBot\nDisallow: /\n\nUser-agent: *\n# Disallow: /sub/\nDisallow: /private/\nDisallow: /tmp/ # scratch\n");
        // The home page has relative links with both quote styles and HREF in capitals, a missing
        // page, a private page, a redirecting page, and the same port under localhost, plus an
        // embedded image.
        pages.put("/", "<html><body><a href=\"about.html\">About</a> <a HREF='sub/page.html'>Sub</a>"
                + "<a href=\"missing.html\">x</a><a href=\"private/secret.html\">x</a><a href=\"old.html\">x</a>"
                + "<a href=\"http://localhost:" + port + "/alias.html\">alias</a><img src=\"logo.png\"><p>Home</body></html>");
        // about.html carries the text that the first test's content check looks for.
        pages.put("/about.html", "<html><body>Sorry, Internal Error.<a href=\"big.html\">big</a></body></html>");
        // About 2000 bytes of body, above the -psc 1000 limit used in the first test.
        pages.put("/big.html", "<html><body>" + "x".repeat(2000) + "</body></html>");
        // Reached only through a meta refresh with a query string; its target's capital D matches
        // the Deep.html key.
        pages.put("/sub/page.html", "<html><head><meta http-equiv=\"Refresh\" content=\"0; URL=Deep.html?to=deep\"></head></html>");
        pages.put("/sub/Deep.html", "<html><body><a href=\"deeper.html\">deeper</a></body></html>");
        pages.put("/sub/deeper.html", "<html><body>too deep</body></html>");
        pages.put("/private/secret.html", "<html><body>secret</body></html>");
        pages.put("/moved.html", "<html><body>moved</body></html>");
        pages.put("/alias.html", "<html><body><a href=\"/aliaschild.html\">child</a></body></html>");
        pages.put("/aliaschild.html", "<html><body>child</body></html>");
        pages.put("/logo.png", "PNG");
        server.createContext("/", this::answer);
        server.start();
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path);
        String page = pages.get(path);
        // Known paths get 200 and /old.html gets a 301 to moved.html; anything else gets 404 with
        // a small body.
        int status = page != null ? 200 : path.equals("/old.html") ? 301 : 404;
        if (status == 301)
            ex.getResponseHeaders().set("Location", base + "/moved.html");
        // The content type follows the extension; .php gets a charset parameter with an empty
        // value, which aPageNamingNoCharsetIsRead exercises.
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".txt") ? "text/plain" : path.endsWith(".php") ? "text/html; charset=" : "text/html");
        byte[] body = (page != null ? page : "<html><body>Not here</body></html>").getBytes(StandardCharsets.UTF_8);
        boolean head = ex.getRequestMethod().equals("HEAD");
        // For HEAD, -1 as the length means no body, matching the skipped write below.
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head)
            ex.getResponseBody().write(body);
        ex.close();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void crawlsTheSiteAndWritesTheLogs() throws Exception {
        File dir = tmp.getRoot();
        String history = new File(dir, "h.log").getPath(), realtime = new File(dir, "rt.log").getPath(),
                info = new File(dir, "i.log").getPath();
        // Among the options: 50 nodes, depth 3, localhost as an extra domain, 404 and 500 as
        // response codes to report, Internal Error as the content to report, and 1000 as the page
        // size limit.
        String out = crawl("-u", base + "/", "-nl", "50", "-nd", "3", "-tl", "60", "-ct", "5",
                "-da", "localhost", "-rc", "404 500", "-cv", "'Internal Error'", "-psc", "1000",
                "-historylog", history, "-rtevtlog", realtime, "-infolog", info);
        assertTrue(out, out.contains("Total nodes successfully visited: 8 node(s)."));

        // robots.txt honoured for this agent only, links and a refresh followed, embedded image only
        // probed, the redirect's target and the alias domain's links crawled, depth 3 not reached.
        assertTrue(requests.toString(), requests.containsAll(Arrays.asList("GET /robots.txt", "GET /", "HEAD /logo.png",
                "GET /about.html", "GET /big.html", "GET /sub/Deep.html", "HEAD /old.html", "GET /moved.html",
                "GET /alias.html", "GET /aliaschild.html", "GET /missing.html")));
        // The image is probed with HEAD only and never fetched.
        assertFalse(requests.toString(), requests.contains("GET /logo.png"));
        assertFalse(requests.toString(), requests.toString().contains("/private/"));
        assertFalse(requests.toString(), requests.toString().contains("/sub/deeper.html"));

        // Records in the history log are separated by NUL characters.
        String[] records = new String(Files.readAllBytes(new File(history).toPath()), StandardCharsets.UTF_8).split("\0");
        assertEquals(11, records.length);
        // Each record has 32 hex digits, a fixed number, the host as an IP or as localhost, an
        // access-log style request line with lower-case http/1.1, the status and size, then AS=
        // fields.
        for (String record : records)
            assertTrue(record, record.matches("[0-9a-f]{32} 10122000 (127\\.0\\.0\\.1|localhost) - - \\[[^]]+\\] \"(GET|HEAD) /\\S* http/1\\.1\" -?\\d+ -?\\d+ AS=.*"));
        assertTrue(Arrays.stream(records).anyMatch(r -> r.contains("\"GET /missing.html http/1.1\" 404")));
        // The refresh target is logged together with its query string.
        assertTrue(Arrays.stream(records).anyMatch(r -> r.contains("\"GET /sub/Deep.html?to=deep http/1.1\" 200")));
        assertTrue(Arrays.stream(records).anyMatch(r -> r.contains("\"GET /about.html http/1.1\" 200") && r.contains("SSV=\"Internal Error\"")));

        List<String> violations = Files.readAllLines(new File(realtime).toPath());
        // Three violations: content, response code and page size.
        assertEquals(violations.toString(), 3, violations.size());
        // The content violation for about.html is expected first, with a bracketed timestamp and a
        // numeric transaction id.
        assertTrue(violations.get(0).matches("\\[\\d\\d\\.\\d\\d\\.\\d{4} [\\d:]{8}\\] transaction_ID=\\d+ transaction_URL=\"" + base + "/about.html\" type=CONTENT_VIOLATION value=\"Internal Error\""));
        assertTrue(violations.toString(), violations.stream().anyMatch(v -> v.endsWith("/missing.html\" type=RESPONE_CODE value=404")));
        assertTrue(violations.toString(), violations.stream().anyMatch(v -> v.contains("/big.html\" type=PAGE_SIZE value=2")));

        String infoLog = new String(Files.readAllBytes(new File(info).toPath()), StandardCharsets.UTF_8);
        assertTrue(infoLog, infoLog.contains("CRAWLER_INFORMATIONAL - Now interrogating: \"" + base + "/about.html\""));
        // Stopping on the depth limit leaves the session incomplete.
        assertTrue(infoLog, infoLog.contains("termination status: SESSION_INCOMPLETE | DEPTH_LIMIT_EXCEEDED"));
    }

    @Test
    public void everyRepeatedLinkIsReportedWhenVisitedNodesAreKept() throws Exception {
        // One page with four identical image links.
        pages.put("/rep.html", "<html><body>" + "<img src=\"logo.png\">".repeat(4) + "</body></html>");
        String history = new File(tmp.getRoot(), "h.log").getPath();
        // -visted true keeps visited nodes, so each repeat of the image is logged again.
        crawl("-u", base + "/rep.html", "-visted", "true", "-historylog", history);
        // the page, the image and its three repeats
        assertEquals(5, new String(Files.readAllBytes(new File(history).toPath()), StandardCharsets.UTF_8).split("\0").length);
    }

    @Test
    public void theNodeLimitEndsTheCrawl() throws Exception {
        File info = tmp.newFile();
        // With a node limit of 2, the crawl stops before it reaches Deep.html, which lies two
        // links from the root.
        String out = crawl("-u", base + "/", "-nl", "2", "-infolog", info.getPath());
        assertTrue(out, out.contains("Total nodes successfully visited: 2 node(s)."));
        assertTrue(new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8)
                .contains("termination status: SESSION_INCOMPLETE | NODE_LIMIT_EXCEEDED"));
        assertFalse(requests.toString(), requests.contains("GET /sub/Deep.html"));
    }

    @Test
    public void aPageNamingNoCharsetIsRead() {
        pages.put("/index.php", "<html><body><a href=\"about.html\">x</a></body></html>");
        crawl("-u", base + "/index.php");
        assertTrue(requests.toString(), requests.contains("GET /about.html"));
    }

    /** Runs the crawler's main in this JVM and returns what it printed. */
    private static String crawl(String... args) {
        // System.out is swapped for the run and restored in finally, even if main throws.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            CLICrawlerController.main(args);
        } finally {
            System.setOut(stdout);
        }
        // Decoded with the platform charset, the same one the PrintStream encoded with.
        return out.toString();
    }

    @Test
    public void withoutRootURLItPrintsItsUsage() throws Exception {
        String output = run("-nl", "5");
        // Exit code 1 when no root URL is given; the usage lists the -u option, and no request
        // reaches the server.
        assertTrue(output, output.startsWith("1 "));
        assertTrue(output, output.contains("Error: You must specify a root URL."));
        assertTrue(output, output.contains("-u          [root URL]"));
        assertTrue(requests.isEmpty());
    }

    @Test
    public void anUnreadablePropsFileLeavesTheCommandLinesSettings() throws Exception {
        // The properties file does not exist; the crawl still runs with -u and -nl 1 and exits
        // with 0.
        String output = run("-props", new File(tmp.getRoot(), "none.properties").getPath(), "-u", base + "/", "-nl", "1");
        assertTrue(output, output.startsWith("0 ") && output.contains("Total nodes successfully visited: 1 node(s)."));
    }

    /** Runs the crawler as its own program, as README starts it; returns its exit code, a space and its output. */
    private static String run(String... args) throws Exception {
        // Uses the running JVM's java binary and classpath; --add-exports opens the JDK's internal
        // http protocol package to the classpath's code.
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.base/sun.net.www.protocol.http=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"),
                CLICrawlerController.class.getName()));
        command.addAll(Arrays.asList(args));
        // Merges errors into the output stream, so one read returns everything the program
        // printed.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Fails the test if the process is still running after 60 seconds.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return p.exitValue() + " " + new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void robotsRulesGoToTheAgentTheyName() {
        RecordingHook hook = new RecordingHook();
        RobotsParser robots = new RobotsParser(hook, "SiteInvestigator/1.5");
        // Reads robots.txt from the site of the given page for this agent.
        robots.cullExclusions(base + "/sub/page.html", new ConnectionProcessor(hook, "SiteInvestigator/1.5"));
        // This agent falls into the * group: /private/ and /tmp/ with the trailing comment
        // dropped, and no /sub/ from the commented-out line.
        assertArrayEquals(new String[] {"/private/", "/tmp/"}, robots.getExclusionsForAgent("SiteInvestigator/1.5", ""));
        // OtherBot takes the first group's single rule.
        assertArrayEquals(new String[] {"/"}, robots.getExclusionsForAgent("OtherBot", ""));
    }

    @Test
    public void aRelativeBaseLeadsThePagesLinks() {
        // A base of /sub/ makes deeper.html resolve to /sub/deeper.html, fetched here with -nd 2.
        pages.put("/based.html", "<html><head><base href=\"/sub/\"></head><body><a href=\"deeper.html\">x</a></body></html>");
        crawl("-u", base + "/based.html", "-nd", "2");
        assertTrue(requests.toString(), requests.contains("GET /sub/deeper.html"));
    }
}
