package com.syrerio.cswa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrerio.xtela.core.appsupport.LogFileQueryServlet;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.cswi.CSWIAbstractTask;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.scripts.InstallComponents;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.util.FileTransfer;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The log analysis task: a web server's logs from its index on 127.0.0.1 into the warehouse. */
public class CSWAJobTest
{
    @Rule
    public ObjectModelDatabase database = new ObjectModelDatabase();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Two combined-format records, one line that fits no template, and one common-format record
     * without referrer or agent; the analysis keeps three rows and writes the bad line to an error
     * file.
     */
    private final String ncsa = "127.0.0.1 - - [16/Dec/2009:10:00:00 +0000] \"GET /index.html HTTP/1.1\" 200 1000 \"-\" \"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)\"\n"
        + "127.0.0.1 - bob [16/Dec/2009:10:00:05 +0000] \"GET /docs/a.pdf?x=1 HTTP/1.1\" 200 5000 \"http://127.0.0.1/index.html\" \"Mozilla/5.0 (X11; Linux)\"\n"
        + "this is not a log record\n"
        + "127.0.0.1 - - [16/Dec/2009:10:01:00 +0000] \"GET /index.html HTTP/1.1\" 304 0\n";

    @Before
    public void serve() throws Exception
    {
        // Port 0 lets the system choose a free port; base is built from the port actually bound,
        // so task URIs reach this server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::answer);
        server.start();
        // The endpoint's working directory, under which the NCSA test later finds logs/errors.
        System.setProperty("xs.user.dir", tmp.newFolder("endpoint").getPath());
        File settings = tmp.newFile("settings.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            // Backslashes become forward slashes because a backslash is an escape in a properties
            // file and would spoil a Windows BASEDIR.
            w.write("PROTOCOL=https\nLOC_MSHOST=127.0.0.1\nLOC_MSPORT=2000\nDBINTERP=DB2\nDBDRIVER=h2stub.DB2Driver\n"
                + "DBURL=jdbc:db2h2:mem:dw\nDBUSER=cswa\nDBPASSWD=\nBASEDIR=" + tmp.getRoot().getPath().replace('\\', '/') + "\nPKG=cswa\n");
        }
        new File(tmp.getRoot(), "configuration").mkdirs();
        InstallComponents.main(new String[] { settings.getPath(), "db2" });
    }

    /** An Apache 1.3 index of /logs/ with one log, and the log. */
    private void answer(HttpExchange ex) throws IOException
    {
        // Routes: /logs/access.log gives the NCSA log, /logs/ an Apache-style index naming it, any
        // /iis/ path either the IIS log or an IIS-style listing of it, and anything else 404.
        String path = ex.getRequestURI().getPath();
        String body = path.equals("/logs/access.log") ? ncsa
            : path.equals("/logs/") ? "<HTML><BODY><PRE><A HREF=\"?N=D\">Name</A> <A HREF=\"?M=A\">Last modified</A> "
                + "<A HREF=\"?S=A\">Size</A> <A HREF=\"?D=A\">Description</A>\n<HR>\n"
                + "<A HREF=\"/\">Parent Directory</A>        16-Dec-2009 12:00      -  \n"
                + "<A HREF=\"access.log\">access.log</A>              16-Dec-2009 12:00     1k  \n</PRE></BODY></HTML>"
            : null;
        // The first choice is null for every /iis/ path, so this branch alone decides those
        // bodies.
        if (path.startsWith("/iis/"))
            body = path.equals("/iis/ex091216.log") ? "#Software: Microsoft Internet Information Services 5.0\n"
                + "#Fields: date time c-ip cs-username cs-method cs-uri-stem cs-uri-query sc-status sc-bytes cs(User-Agent) cs(Referer)\n"
                + "2009-12-16 10:00:00 127.0.0.4 - GET /index.html a=1 200 1000 Mozilla/4.0+(compatible;+MSIE+6.0) -\n"
                + "2009-12-16 10:00:09 127.0.0.4 - GET /b.html - 200 20 Mozilla/4.0+(compatible;+MSIE+6.0) http://127.0.0.1/index.html\n"
                : "<html><body><pre><A HREF=\"/\">[To Parent Directory]</A><br><br> 12/16/2009 12:00 PM 2048 "
                + "<A HREF=\"/iis/ex091216.log\">ex091216.log</A><br></pre></body></html>";
        // A 404 still gets a body, so the length passed to sendResponseHeaders is the real byte
        // count in both cases.
        byte[] bytes = (body == null ? "none" : body).getBytes(StandardCharsets.UTF_8);
        // The Server header names Apache or IIS to match the listing format served.
        ex.getResponseHeaders().set("Server", path.startsWith("/iis/") ? "Microsoft-IIS/5.0" : "Apache/1.3.41 (Unix)");
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @After
    public void stop() throws Exception
    {
        // stop(0) stops at once; DROP ALL OBJECTS empties the database so tables and rows from
        // this test do not reach the next.
        server.stop(0);
        System.clearProperty("xs.user.dir");
        try (Connection c = connect())
        {
            c.createStatement().execute("DROP ALL OBJECTS");
        }
    }

    private CSWAController task(EndPoint endpoint, String descriptor) throws Exception
    {
        return task(endpoint, descriptor, "/logs/");
    }

    private CSWAController task(EndPoint endpoint, String descriptor, String folder) throws Exception
    {
        // Syncs and then starts the controller, failing the test unless start returns true;
        // callers then run execute.
        CSWAController controller = new CSWAController(persist(endpoint, descriptor, folder));
        controller.sync();
        assertTrue(controller.start());
        return controller;
    }

    /** A CSWI task to run once on the endpoint, as the console schedules it; its task ID. */
    private String persist(EndPoint endpoint, String descriptor, String folder) throws Exception
    {
        CSWITaskParameters parameters = new CSWITaskParameters();
        parameters.setLogFileDescriptor(descriptor);
        parameters.setUriLogFile(base + folder);
        parameters.setServerHostname("127.0.0.1");
        parameters.setLocale("en_US");
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        schedule.setSchedType(TaskSchedule.RUN_ONCE);
        CSWIAbstractTask task = new CSWIAbstractTask();
        // Short descriptors such as digweed (7 characters) name the task; longer ones, the log
        // templates, all become NCSA logs.
        task.setName(descriptor.length() < 10 ? descriptor : "NCSA logs");
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        task.setTaskSchedule(schedule);
        task.persist();
        // The ID persist assigned, from which CSWAController is built.
        return task.getTaskID();
    }

    public static Connection connect() throws Exception
    {
        // Loads the driver stub class before asking DriverManager for the connection, as user cswa
        // with an empty password like the settings.
        Class.forName("h2stub.DB2Driver");
        return DriverManager.getConnection(ResourceBundle.getBundle("cswadbconfig").getString("dburl"), "cswa", "");
    }

    /**
     * Returns the first column of the first row, so it also reads single values such as
     * WEBSRVRGMTOFFSET; with no row, getLong throws.
     */
    public static long count(String sql) throws Exception
    {
        try (Connection c = connect())
        {
            ResultSet rs = c.createStatement().executeQuery(sql);
            rs.next();
            return rs.getLong(1);
        }
    }

    private EndPoint endpoint() throws Exception
    {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("ep1");
        endpoint.persist();
        // Sets EndpointDriver's private static endpoint (null target for a static field), so code
        // asking EndpointDriver for the running endpoint, as loadArchived does, gets ep1 without
        // EndpointDriver.main.
        Field running = EndpointDriver.class.getDeclaredField("endpoint");
        running.setAccessible(true);
        running.set(null, endpoint);
        return endpoint;
    }

    @Test
    public void ncsaLogIsAnalysedOnceAndLoadedByDigweed() throws Exception
    {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("ep1");
        endpoint.persist();
        persist(endpoint, "%H - %u[%D] \"%E %r %v\" %c %b \"%F \"%U\"", "/logs/");
        // The first endpoint run loads three of the four lines into the staging table
        // TSCSWISTATISTICS and records the file in FILESPROCESSED.
        EndpointDriver.main(new String[] { "ep1" });
        assertEquals(3, count("SELECT COUNT(*) FROM TSCSWISTATISTICS"));
        // bob's referrer is on the requested host: the same organisation code
        assertEquals(1, count("SELECT COUNT(*) FROM TSCSWISTATISTICS WHERE AUTHUSER = 'bob' AND REFORGCODE = ORGCODE"));
        assertEquals(1, count("SELECT COUNT(*) FROM FILESPROCESSED"));
        // The rejected line lands in the first file of the first subfolder of logs/errors under
        // xs.user.dir.
        File[] errors = new File(System.getProperty("xs.user.dir"), "logs/errors").listFiles();
        String rejected = new String(Files.readAllBytes(errors[0].listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(rejected, rejected.contains("this is not a log record"));
        // A second run adds no rows: the file already counts as processed.
        EndpointDriver.main(new String[] { "ep1" });
        assertEquals(3, count("SELECT COUNT(*) FROM TSCSWISTATISTICS"));

        Field sleep = CSWAController.class.getDeclaredField("SLEEPTIME");
        sleep.setAccessible(true);
        // Shortens the controller's SLEEPTIME before the load task runs; the field is static, so
        // the value stays for later tests in this JVM.
        sleep.set(null, 100);
        // The digweed task moves the three staged rows into the fact table TFCSWI and empties
        // staging.
        task(endpoint, "digweed").execute();
        assertEquals(3, count("SELECT COUNT(*) FROM TFCSWI"));
        assertEquals(0, count("SELECT COUNT(*) FROM TSCSWISTATISTICS"));
        assertEquals(2, count("SELECT COUNT(*) FROM TFCSWI F JOIN TDURL U ON F.REQUESTEDURLSEQ = U.URLSEQ WHERE U.URLNAME LIKE '%index.html'"));
        // bob's record resolves through the date, time and visitor dimensions to 16 Dec 2009,
        // 10:00:05.
        assertEquals(1, count("SELECT COUNT(*) FROM TFCSWI F JOIN TDDATE D ON F.WEBSRVRGMTDATESEQ = D.DATESEQ JOIN TDTIME T "
            + "ON F.WEBSRVRGMTTIMESEQ = T.TIMESEQ JOIN TDVISITOR V ON F.VISITORSEQ = V.VISITORSEQ "
            + "WHERE D.FULLDATE = DATE '2009-12-16' AND T.TIMEOFDAY = TIME '10:00:05' AND V.VISITORNAME = 'bob'"));
        String lookedUp = "SELECT COUNT(*) FROM TDIPDOMAINXREF WHERE REQUESTIP = '127.0.0.1'";
        // The lookup row may appear after execute returns, so this polls up to 300 times 100 ms,
        // about 30 seconds.
        for (int i = 0; i < 300 && count(lookedUp) == 0; i++)
            Thread.sleep(100);
        assertEquals(1, count(lookedUp));
        assertEquals(1, count(lookedUp + " AND DWLASTUPDATEDATE = TIMESTAMP '1900-01-01 00:00:00'"));
    }

    @Test
    public void iisLogIsAnalysedAndAnUnknownTemplateFailsWithItsEvent() throws Exception
    {
        EndPoint endpoint = endpoint();
        // The descriptor uses IIS fields; the two IIS records become two staging rows, the second
        // with its referrer and agent.
        task(endpoint, "%Z %z %H %u %E %r %j %c %b %U %f ", "/iis/").execute();
        assertEquals(2, count("SELECT COUNT(*) FROM TSCSWISTATISTICS"));
        assertEquals(1, count("SELECT COUNT(*) FROM TSCSWISTATISTICS WHERE WEBSRVRGMTTIME = TIME '10:00:09' "
            + "AND REQUESTEDURL LIKE '%b.html' AND REFERRINGURL LIKE '%index.html' AND BROWSERTYPE <> ' '"));
        assertEquals(1, count("SELECT COUNT(*) FROM FILESPROCESSED WHERE FILENAME LIKE '%/iis/ex091216.log' AND FILESIZE = 2"));
        try
        {
            // A template the IIS log does not fit makes execute throw; fail is reached only if it
            // returns.
            task(endpoint, "%H %u", "/iis/").execute();
            fail();
        }
        catch (LocalizedExecutionFailedException e)
        {
            assertEquals("014", e.getMessageKey());
        }
        // The failure also leaves exactly one matching row in GENERICEVENTLOG.
        assertEquals(1, DBManager.select("SELECT LOGID FROM GENERICEVENTLOG WHERE EVENT_ID = '0x120000' AND ANNOTATION_RBKEY = '004'").size());
    }

    /** Persists a monitoring task given to the endpoint alone (ENDPOINTID, no TASKMAP), run once on 16 Dec 2009. */
    private void persist(ConstrainedTask task, EndPoint endpoint, TaskParameters parameters, TaskConstraints constraints)
        throws Exception
    {
        // A one-run schedule whose window is all of 16 Dec 2009, the date of the archived records.
        TaskSchedule schedule = new TaskSchedule();
        schedule.setStartNow(1);
        schedule.setSchedType(TaskSchedule.RUN_ONCE);
        schedule.setStartDateTime("2009-12-16 00:00:00");
        schedule.setEndDateTime("2009-12-17 00:00:00");
        schedule.setStartTime("00:00:00");
        schedule.setEndTime("23:59:59");
        // The simple class name becomes the task name, so each of the three monitoring tasks gets
        // its own.
        task.setName(task.getClass().getSimpleName());
        task.setEndPoint(endpoint);
        task.setParameters(parameters);
        task.setTaskConstraints(constraints);
        task.setTaskSchedule(schedule);
        task.persist();
    }

    /**
     * JUnit makes a new instance per test method, so this starts true in each test; only
     * anArchivedLogThatCannotBeReadIsKept sets it false.
     */
    private boolean serveFiles = true;

    /**
     * Archives two records of each task (module, task ID, record, template) on the management
     * server, whose log-file broker serves them, and starts together on the endpoint a log
     * analysis task with each template; the archived files are deleted after, or kept when the
     * broker serves no file (serveFiles false) and the endpoint cannot read them.
     */
    private void loadArchived(String[]... jobs) throws Exception
    {
        // Each archive goes to BASEDIR/module/arc/taskID/20091216.log, the layout STMParserService
        // uses for the STI archive.
        System.setProperty("server.BASEDIR", tmp.newFolder().getPath());
        File[] archives = new File[jobs.length];
        for (int i = 0; i < jobs.length; i++)
        {
            archives[i] = new File(System.getProperty("server.BASEDIR"), jobs[i][0] + "/arc/" + jobs[i][1] + "/20091216.log");
            archives[i].getParentFile().mkdirs();
            // Each record is a record ID, a space, the task ID and the record text, ended by NUL;
            // the two IDs end in 1 and 2, which the TFEAA check later tells apart.
            Files.write(archives[i].toPath(), ("a0000000000000000000000000000001 " + jobs[i][1] + jobs[i][2]
                + "\0a0000000000000000000000000000002 " + jobs[i][1] + jobs[i][2] + "\0").getBytes(StandardCharsets.UTF_8));
            // Persists one log analysis task on the endpoint set by endpoint(), with the job's
            // template as descriptor; templates are longer than ten characters, so each such task
            // is named NCSA logs.
            persist(EndpointDriver.getEndpoint(), jobs[i][3], "/logs/");
        }
        // The broker listens on the fixed port 18093, so that port must be free on the test
        // machine.
        Server broker = new Server(new InetSocketAddress("127.0.0.1", 18093));
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(LogFileQueryServlet.class, "/com.syrerio.xtela.core.appsupport.LogFileQueryServlet");
        // Without FileTransfer the broker still runs the log file query servlet but serves no
        // file.
        if (serveFiles)
            context.addServlet(FileTransfer.class, "/com.syrerio.xtela.core.util.FileTransfer/*");
        broker.setHandler(context);
        broker.start();
        // The broker is stopped and BASEDIR cleared even when the endpoint run throws.
        try
        {
            EndpointDriver.main(new String[] { "ep1" });
        }
        finally
        {
            broker.stop();
            System.clearProperty("server.BASEDIR");
        }
        // A served archive is deleted after loading; an unserved one must still exist.
        for (File archive : archives)
            assertEquals(archive.getPath(), !serveFiles, archive.exists());
    }

    /** A log the endpoint cannot fetch stays on the management server. */
    @Test
    public void anArchivedLogThatCannotBeReadIsKept() throws Exception
    {
        endpoint();
        serveFiles = false;
        // One WSI job for task ID t1 with no record text; the run must leave its archive in place.
        loadArchived(new String[] { "WSI", "t1", "",
            "%R %t %H %n %u[%D] \"%E %r %v\" %c %b AS=%g&PN=%P&RU=\"%f\"&SSV=\"%C\"&SSA=\"%I\" " });
    }

    /**
     * Leading space because it follows the task ID; the user field and the date have no space
     * between them, matching %u[%D] in the templates.
     */
    static final String REQUEST = " 127.0.0.3 - -[16/Dec/2009:10:00:00 +0000] \"GET /index.html HTTP/1.1\" 200 1000 ";

    @Test
    public void archivedQosmWsiAndStiLogsStartedTogetherAreLoadedIntoTheirFacts() throws Exception
    {
        EndPoint endpoint = endpoint();
        EAATaskParameters eaaParameters = new EAATaskParameters();
        eaaParameters.setDirectoryFilters(new String[] { "/" });
        EAATaskConstraints eaaConstraints = new EAATaskConstraints();
        eaaConstraints.setRoundTripTimeConstraint(5000);
        EAAAbstractTask qos = new EAAAbstractTask();
        persist(qos, endpoint, eaaParameters, eaaConstraints);

        CrawlerTaskParameters crawlerParameters = new CrawlerTaskParameters();
        crawlerParameters.setRootURL("http://127.0.0.1/");
        // Credentials set so the last checks can see them masked in the warehouse.
        crawlerParameters.setProxyPassword("hidden");
        crawlerParameters.setRealmList(new String[] { "user secret Intranet" });
        CrawlerTaskConstraints crawlerConstraints = new CrawlerTaskConstraints();
        crawlerConstraints.setResponseCodeList(new String[] { "404" });
        CrawlerAbstractTask wsi = new CrawlerAbstractTask();
        persist(wsi, endpoint, crawlerParameters, crawlerConstraints);

        StmTaskParameters stmParameters = new StmTaskParameters();
        stmParameters.setXmlTransDefUrl("http://127.0.0.1/trans.xml");
        StmTaskConstraints stmConstraints = new StmTaskConstraints();
        stmConstraints.setRoundTripTimeConstraint(5000);
        stmConstraints.setTransConstraints(new Vector());
        StmAbstractTask sti = new StmAbstractTask();
        persist(sti, endpoint, stmParameters, stmConstraints);
        // Each job appends its own fields to REQUEST; the STI record switches the zone to -0500
        // and adds 1:02 for %O.
        loadArchived(new String[] { "QoSM", qos.getTaskID(), REQUEST + "127.0.0.3 RTT=120&ST=80&PRT=30&TOP=4000 ",
                "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %S RTT=%o&ST=%e&PRT=%p&TOP=%i " },
            new String[] { "WSI", wsi.getTaskID(), REQUEST + "AS=1500&PN=80&RU=\"http://127.0.0.1/\"&SSV=\"\"&SSA=\"Welcome\" ",
                "%R %t %H %n %u[%D] \"%E %r %v\" %c %b AS=%g&PN=%P&RU=\"%f\"&SSV=\"%C\"&SSA=\"%I\" " },
            new String[] { "STI", sti.getTaskID(), REQUEST.replace("+0000", "-0500") + "1:02 RTT=7&ST=4&SSV=\"-\"&SSA=\"-\" ",
                "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %O RTT=%o&ST=%e&SSV=\"%C\"&SSA=\"%I\" " });
        assertEquals(2, count("SELECT COUNT(*) FROM TFEAA"));
        // Only the record whose ID ends in 1 matches, with its round trip time of 120.
        assertEquals(1, count("SELECT COUNT(*) FROM TFEAA F JOIN TDDATE D ON F.WEBSRVRGMTDATESEQ = D.DATESEQ "
            + "WHERE D.FULLDATE = DATE '2009-12-16' AND F.ROUNDTRIPTIME = 120 AND F.EAARECORDID LIKE '%1'"));
        // Both WSI records carry Welcome as their found string.
        assertEquals(2, count("SELECT COUNT(*) FROM TFCRAWLER WHERE STRINGFOUNDLIST = 'Welcome'"));
        // the warehouse keeps the crawl's credentials without their passwords
        assertEquals(1, count("SELECT COUNT(*) FROM TDCRAWLERTASKPARAMETERS WHERE PROXYPASSWORD = '****' AND REALMLIST = 'user **** Intranet'"));
        assertEquals(2, count("SELECT COUNT(*) FROM TFSTM"));
        // The -0500 zone of the STI records is kept as the offset -500 on the STI task.
        assertEquals(-500, count("SELECT WEBSRVRGMTOFFSET FROM TDTASK WHERE TASKID = '" + sti.getTaskID() + "'"));
    }
}
