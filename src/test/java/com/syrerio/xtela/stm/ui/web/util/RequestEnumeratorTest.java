/*
 * Points the management server folder at a temporary folder. It checks how a FileTransferServlet
 * URL maps to a trans.xml path and task ID, which request lines the enumerator yields, and that a
 * path leading out of the STI folder is refused.
 */
package com.syrerio.xtela.stm.ui.web.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The requests of a recorded transaction, read from its trans.xml under the management server's STI folder. */
public class RequestEnumeratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void managementServer() {
        System.setProperty("xtelainstall.mgmtserver.dir", folder.getRoot().getPath());
    }

    @After
    public void clear() {
        System.clearProperty("xtelainstall.mgmtserver.dir");
    }

    @Test
    public void readsTheRequestLinesOfTheTransactionTheURLNames() throws Exception {
        String url = "http://127.0.0.1/servlet/FileTransferServlet/STI/trans/abc/trans.xml";
        File doc = RequestEnumerator.getFile(url);
        // The path after the servlet name, STI/trans/abc/trans.xml, is resolved under the server
        // folder, and abc, the folder holding trans.xml, is the task ID.
        assertEquals(new File(folder.getRoot(), "STI/trans/abc/trans.xml"), doc);
        assertEquals("abc", RequestEnumerator.getTaskIDFromURL(url));
        doc.getParentFile().mkdirs();
        // The second request line contains a line break, and the third CDATA section is never
        // closed.
        Files.write(doc.toPath(), ("<transaction><request><request-line><![CDATA[GET http://127.0.0.1/a HTTP/1.1]]>"
            + "</request-line></request>\n<request><request-line><![CDATA[POST http://127.0.0.1/b\nHTTP/1.1]]></request-line>"
            + "</request><request><request-line><![CDATA[GET /unended").getBytes());
        RequestEnumerator requests = new RequestEnumerator(url);
        List<Object> lines = new ArrayList<>();
        while (requests.hasMoreElements())
            lines.add(requests.nextElement());
        // The line break is dropped, joining b and HTTP/1.1, and the unterminated third request
        // yields nothing.
        assertEquals(List.of("GET http://127.0.0.1/a HTTP/1.1", "POST http://127.0.0.1/bHTTP/1.1"), lines);
    }

    @Test(expected = MalformedURLException.class)
    public void aURLLeadingOutOfTheSTIFolderIsRefused() throws Exception {
        // ../../ would lead from STI/trans to a logs folder beside STI.
        RequestEnumerator.getFile("http://127.0.0.1/STI/trans/../../logs/trans.xml");
    }
}
