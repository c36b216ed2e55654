package com.syrerio.cswa.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrerio.xtela.core.appsupport.LogFileQueryServlet;
import com.syrerio.xtela.core.appsupport.parser.CrawlerParserService;
import com.syrerio.xtela.core.util.FileDesc;
import com.syrerio.xtela.core.util.FileTransfer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The log-file broker: archived uploads listed, fetched and deleted through the management server's servlets. */
public class LogFileControllerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Server server;

    @After
    public void stop() throws Exception
    {
        // Stopping the server frees the fixed port for the next run, and clearing the property
        // keeps the temporary base directory out of later tests.
        server.stop();
        System.clearProperty("server.BASEDIR");
    }

    @Test
    public void archivedCrawlResultsAreListedFetchedAndDeleted() throws Exception
    {
        // Set before the server and the parser start, so that both work with the temporary folder
        // as their base directory.
        System.setProperty("server.BASEDIR", tmp.getRoot().getPath());
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(18093);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(LogFileQueryServlet.class, "/com.syrerio.xtela.core.appsupport.LogFileQueryServlet");
        context.addServlet(FileTransfer.class, "/com.syrerio.xtela.core.util.FileTransfer/*");
        server.setHandler(context);
        server.start();

        String record = "r1 task7 127.0.0.1 - - [17/Dec/2026:01:02:03 +0000] \"GET / HTTP/1.1\" 200 10 AS=10&PN=80";
        // Parsing this single record creates the one archived file under WSI that the rest of the
        // test lists, fetches and deletes.
        new CrawlerParserService().doService(new ByteArrayInputStream((record + "\0").getBytes(StandardCharsets.UTF_8)));

        // The two-argument query with "log" lists nothing here, while the one-argument query below
        // finds the single file.
        assertEquals(0, LogFileController.requestLogFiles("WSI", "log").size());
        Vector files = LogFileController.requestLogFiles("WSI");
        assertEquals(1, files.size());
        FileDesc fd = (FileDesc) files.elementAt(0);
        File archived = new File(fd.getFileName());
        // The reported size must match the file on disk, so the descriptor's name is a path that
        // File can open.
        assertEquals(archived.length(), fd.getFileSize());

        // Cutting the path at "WSI" gives the part relative to the transfer servlet, which is
        // appended to mgmtsvrURL; that URL must reach the server started above.
        String name = fd.getFileName().substring(fd.getFileName().indexOf("WSI"));
        String transfer = LogFileController.mgmtsvrURL + "com.syrerio.xtela.core.util.FileTransfer/";
        try (InputStream in = new URL(transfer + name).openStream())
        {
            assertArrayEquals(Files.readAllBytes(archived.toPath()), in.readAllBytes());
        }
        // The ".." segments climb out of the archive to a name beside the temporary folder. An
        // HTTP 404 surfaces from URL.openStream as FileNotFoundException, so reaching the assert
        // means the servlet served the path.
        try (InputStream in = new URL(transfer + "WSI/../../" + tmp.getRoot().getName() + "x").openStream())
        {
            assertTrue("outside the archive", false);
        }
        catch (FileNotFoundException expected)
        {
        }

        File outside = tmp.newFile("keep.txt");
        Vector request = new Vector(files);
        // A descriptor for a file outside the archive is sent along with the listed one, and
        // deleteLogFiles must remove only the archived file.
        request.addElement(new FileDesc(outside.getPath(), 0, 0));
        LogFileController.deleteLogFiles(request);
        assertFalse(archived.exists());
        assertTrue("a file outside the archive stays", outside.exists());
        // Listing again confirms that the controller also sees the deletion, not only the file
        // system.
        assertEquals(0, LogFileController.requestLogFiles("WSI").size());
    }
}
