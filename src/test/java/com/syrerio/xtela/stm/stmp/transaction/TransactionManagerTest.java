package com.syrerio.xtela.stm.stmp.transaction;

import static org.junit.Assert.*;

import com.syrerio.xtela.core.appsupport.logging.TracerFactory;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The requests of a transaction document played through the playback engine, as STMTransaction frames them. */
public class TransactionManagerTest {

    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            int code = path.equals("/missing") ? 404
                : path.equals("/private") && !"Basic dXNlcjpwdw==".equals(auth) ? 401 : 200;
            byte[] body = ("<html><body>" + exchange.getRequestMethod() + " " + path + " caf\u00e9</body></html>")
                .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static String document(String... requestLines) {
        StringBuilder doc = new StringBuilder("<transaction>");
        for (String line : requestLines)
            doc.append("<request><request-line><![CDATA[").append(line).append("]]></request-line></request>");
        return doc.append("</transaction>").toString();
    }

    private static TransactionManager manager(String[][] pwdtbl, String doc) throws ExecutionFailedException {
        return new TransactionManager(pwdtbl, doc, TracerFactory.getTracer("sti"));
    }

    @Test
    public void playsTheRequestsInOrderAndFramesEachAnswer() throws Exception {
        TransactionManager tm = manager(new String[0][],
            document("GET " + base + "/a.html HTTP/1.1", "GET " + base + "/missing HTTP/1.1"));

        assertEquals(0, tm.determineNextRequest());
        assertEquals(0, tm.doRequest());
        assertEquals("<request-line><![CDATA[GET " + base + "/a.html HTTP/1.1]]></request-line>", tm.getCurrentRequest());
        String response = tm.getResponse();
        assertTrue(response, response.matches("<uri>" + base + "/a.html</uri><qosm qosmReport=\"\\?RTT=\\d+&ST=\\d+&REC=\"/>"
            + "<HTML><html><body>GET /a.html caf\u00e9</body></html></HTML>"));
        assertEquals(200, tm.getResponseCode());
        assertTrue(tm.getTransactionTime() >= 0);

        assertEquals(0, tm.determineNextRequest());
        assertEquals(0, tm.doRequest());
        assertEquals(404, tm.getResponseCode());
        assertEquals(1, tm.determineNextRequest());

        tm.reset();
        assertEquals("reset starts the transaction again", 0, tm.determineNextRequest());
        assertTrue(tm.getCurrentRequest().contains("/a.html"));
        tm.release(true);
        try {
            tm.getResponse();
            fail("released");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void unreachableAndUnplayableURLsGiveTheBrowsersErrorPages() throws Exception {
        TransactionManager tm = manager(new String[0][],
            document("GET http://127.0.0.1:1/down HTTP/1.1", "GET ftp://127.0.0.1/file HTTP/1.1"));
        tm.determineNextRequest();
        assertEquals(0, tm.doRequest());
        assertEquals("<uri>res://dnserror.htm#http://127.0.0.1:1/down</uri>", tm.getResponse());
        tm.determineNextRequest();
        assertEquals(0, tm.doRequest());
        assertEquals("<uri>res://navcancl.htm#ftp://127.0.0.1/file</uri>", tm.getResponse());
        tm.release(false);
    }

    @Test
    public void aChallengeIsAnsweredWithTheHostsCredentials() throws Exception {
        String doc = document("GET " + base + "/private HTTP/1.1");
        TransactionManager without = manager(new String[0][], doc);
        without.determineNextRequest();
        without.doRequest();
        assertEquals(401, without.getResponseCode());
        without.release(false);

        TransactionManager with = manager(new String[][] {{"127.0.0.1", "user:pw"}}, doc);
        with.determineNextRequest();
        with.doRequest();
        assertEquals(200, with.getResponseCode());
        with.release(false);
    }

    @Test(expected = ExecutionFailedException.class)
    public void aDocumentWithoutRequestsCannotBePlayed() throws Exception {
        manager(new String[0][], "<transaction></transaction>");
    }
}
