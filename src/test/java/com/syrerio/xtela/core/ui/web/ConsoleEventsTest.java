/*
 * Drives the console's event screens over HTTP, as a browser would, against the embedded console.
 * One test writes events into the event log through EventDispatcher and checks how the log pages
 * filter them by application and by count, and how events older than a date are deleted. The other
 * test creates an e-mail response and an exec response through the forms and links both to one
 * event type. It then raises that event and checks that a mail reaches a local GreenMail SMTP
 * server and that the command writes its output file. The class rule sets up the server and
 * database once for the class, so the two tests see each other's rows, such as the endpoint ep1.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.io.Serializable;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Date;

import javax.mail.internet.MimeMessage;

import org.junit.ClassRule;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** The console's event log, event responses and their links to events, used as a browser would. */
public class ConsoleEventsTest {

    /**
     * One console for the whole class; its temporary folder also holds the exec response's output
     * file.
     */
    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * The resource-bundle message that each dispatched event carrying a message reuses.
     */
    static final RBMsg MESSAGE = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages",
        new Serializable[] {"site", "http://127.0.0.1/gone.html", "404", "404"});

    /**
     * logOnWithRoles creates the user of roles 3,4,23 the first time and reuses it afterwards.
     * Role 23 lies in the application range 12-23, which the console only grants through the
     * database while it is unlicensed.
     */
    static Browser admin() throws Exception {
        Browser admin = new Browser();
        admin.logOnWithRoles("3,4,23");
        return admin;
    }

    static int count(String sql) {
        // COUNT(*) always returns one row; the value is read as a Number so that any numeric type
        // the driver returns works.
        return ((Number) DBManager.select(sql).get(0)[0]).intValue();
    }

    @Test
    public void viewTheEventLogFilteredAndDeleteTheOldEvents() throws Exception {
        // The endpoint that every event below names; its name web-01 is what the log pages must
        // show.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS) VALUES ('ep1', 'web-01', '127.0.0.1')");
        EventDispatcher dispatcher = new EventDispatcher();
        // Three events are dated at the epoch (new Date(0)) and one is dated now. Deleting events
        // before 2000-01-01 therefore leaves only 0x2000a, which the two counts at the end of the
        // test check.
        dispatcher.notify("0x100002", 30, "ep1", "http://127.0.0.1/gone.html", new Date(0), "r1", null, MESSAGE, null, "");
        dispatcher.notify("0x180000", 20, "ep1", "web-01", new Date(0), "r3", null, MESSAGE, null, "");
        // a WCM task's start failure, raised at 0, of a job that gives it no priority: shown as a Warning
        dispatcher.notify("0x141001", 0, "ep1", "web-01", new Date(0), null, "", null, "t1", null);
        // The only event at priority 60 and the only one dated now; it is the row the pages show
        // as Fatal.
        dispatcher.notify("0x2000a", 60, "ep1", "web-01", new Date(), "r2", null, MESSAGE, null, "");
        Browser admin = admin();

        // allapps is the global log, so it must show both the Fatal and the Warning events, the
        // endpoint name and the URL.
        String page = admin.task("task", "DisplayEvents", "app", "allapps");
        assertTrue(page, page.contains("Global Event Log") && page.contains("Warning") && page.contains("Fatal")
            && page.contains("web-01") && page.contains("http://127.0.0.1/gone.html"));
        // The System log (app 2) holds the Fatal event but not the Warning one.
        page = admin.task("task", "DisplayEvents", "app", "2");
        assertTrue(page, page.contains("System Event Log") && page.contains("Fatal") && !page.contains("Warning"));
        page = admin.task("task", "DisplayEvents", "app", "20");
        assertTrue("the WCM log holds its reports' and tasks' events", page.contains("Harmless")
            && page.contains("Warning") && !page.contains("Fatal"));
        // Limited to one row, the log keeps the Fatal event, which is dated now and has priority
        // 60, and drops the Warning event dated at the epoch.
        page = admin.task("task", "DisplayEvents", "app", "allapps", "numberofevents", "1");
        assertTrue(page, page.contains("Fatal") && !page.contains("Warning"));

        // The delete posts an empty app; afterwards exactly one row remains, and it is 0x2000a.
        admin.task("task", "DisplayEvents", "app", "", "action", "deletebefore", "deletedateparameter", "2000-01-01");
        assertEquals(1, count("SELECT COUNT(*) FROM GENERICEVENTLOG"));
        assertEquals(1, count("SELECT COUNT(*) FROM GENERICEVENTLOG WHERE EVENT_ID = '0x2000a'"));
    }

    @Test
    public void createResponsesLinkThemToAnEventAndTheEndpointRunsThem() throws Exception {
        GreenMail smtp;
        // Binding port 0 asks the system for a free port, which is released when the try block
        // ends so that GreenMail can bind it. server.SMTPPORT points the console's mail sending at
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            smtp = new GreenMail(new ServerSetup(free.getLocalPort(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            System.setProperty("server.SMTPPORT", String.valueOf(free.getLocalPort()));
        }
        // The server is started before the try block, so the finally block always has a running
        // server to stop. The property is cleared there so that it does not outlive this test.
        smtp.start();
        try {
            // The exec response writes both its standard output and its errors into this file; the
            // poll below reads it.
            File output = new File(console.folder.getRoot(), "actions.log");
            Browser admin = admin();
            // The event-response chooser must link to the e-mail response form.
            assertTrue(admin.task("task", "CreateAction").contains("task=CreateEmailAction"));
            String page = admin.task("task", "CreateEmailAction", "persist", "true", "name", "mail ops",
                "actionAddresses", "ops@127.0.0.1", "actionLocales", "en_US");
            assertTrue(page, page.contains(">mail ops</a>"));
            // A second e-mail response with a name but no addresses returns a page carrying
            // BWAUG9014I.
            assertTrue(admin.task("task", "CreateEmailAction", "persist", "true", "name", "no one").contains("BWAUG9014I"));
            page = admin.task("task", "CreateExecAction", "persist", "true", "name", "note it", "actionCommand", "env",
                "actionError", output.getPath(), "actionOutput", output.getPath());
            assertTrue(page, page.contains(">note it</a>"));
            // An exec response that reuses the name "mail ops" returns a page carrying BWAUG9015I.
            assertTrue(admin.task("task", "CreateExecAction", "persist", "true", "name", "mail ops", "actionCommand", "env",
                "actionError", "e", "actionOutput", "o").contains("BWAUG9015I"));
            // The generated action IDs are looked up by name so that they can be posted as
            // actionUUID.
            String mail = DBManager.select("SELECT ACTION_ID FROM ACTION WHERE ACTION_NAME = 'mail ops'").get(0)[0].toString();
            String exec = DBManager.select("SELECT ACTION_ID FROM ACTION WHERE ACTION_NAME = 'note it'").get(0)[0].toString();

            page = admin.task("task", "ConfigureEventActions", "app", "2");
            // For app 2 the chooser offers event type 0x2000a but not 0x100002.
            assertTrue(page, page.contains("value=\"0x2000a\"") && !page.contains("value=\"0x100002\""));
            admin.task("task", "ConfigureEventActions", "app", "2", "persist", "true", "eventTypeID", "0x2000a",
                "actionUUID", mail, "priority", "60");
            // After both posts the page lists the event type as Heartbeat Missing with both
            // responses linked to it.
            page = admin.task("task", "ConfigureEventActions", "app", "2", "persist", "true", "eventTypeID", "0x2000a",
                "actionUUID", exec, "priority", "60");
            assertTrue(page, page.contains("Heartbeat Missing") && page.contains("<td>mail ops</td>")
                && page.contains("<td>note it</td>"));
            // Posting the same event, action and priority a second time returns BWAUG9023I.
            assertTrue(admin.task("task", "ConfigureEventActions", "app", "2", "persist", "true", "eventTypeID", "0x2000a",
                "actionUUID", exec, "priority", "60").contains("BWAUG9023I"));

            // Raising 0x2000a at priority 60 runs both linked responses. The env command's output
            // contains EVENT_ID=0x2000a, so the event's fields reach the command through its
            // environment.
            new EventDispatcher().notify("0x2000a", 60, "ep1", "web-01", new Date(), "r1", null, MESSAGE, null, "");
            // The mail is checked without waiting, so it must already have been delivered when
            // notify returns; only the command's file is polled.
            MimeMessage[] mails = smtp.getReceivedMessages();
            assertEquals(1, mails.length);
            assertEquals("Event 0x2000a priority 60", mails[0].getSubject());
            // The poll runs at most 50 times 100 ms, about 5 seconds, until the file exists and
            // contains EVENT_ID=. The assertion then reads the file again.
            for (int i = 0; i < 50 && !(output.exists() && new String(Files.readAllBytes(output.toPath())).contains("EVENT_ID=")); i++)
                Thread.sleep(100);
            assertTrue(new String(Files.readAllBytes(output.toPath())).contains("EVENT_ID=0x2000a"));

            // Each selected link is posted as "event action priority" separated by spaces. Only
            // the e-mail link is removed, so the exec link stays as the one EVENTACTION row.
            page = admin.task("task", "ConfigureEventActions", "app", "2", "deleteEAs", "true",
                "selectedEventIDs", "0x2000a " + mail + " 60");
            assertFalse(page, page.contains("<td>mail ops</td>"));
            assertEquals(1, count("SELECT COUNT(*) FROM EVENTACTION"));
        } finally {
            smtp.stop();
            System.clearProperty("server.SMTPPORT");
        }
    }
}
