/*
 * Checks that EventDispatcher.notify logs an event and mails it only when a MAIL action is linked
 * to that event at the priority it is sent with. The test starts a GreenMail SMTP server on a free
 * local port and points server.SMTPPORT at it. It links an action with one address to event
 * 0x100002 at priority 10, then notifies twice, at priorities 0 and 10. The mail and the latest
 * facility-16 log row are checked, then a notification without message or record is checked to
 * land under facility 20.
 */
package com.syrerio.xtela.core.framework.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionSMTPAddress;
import com.syrerio.xtela.core.objectmodel.common.EventAction;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;

import java.io.Serializable;
import java.net.ServerSocket;
import java.util.Date;
import java.util.Locale;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/** An event is logged with its message and mailed by the MAIL actions linked at its priority. */
public class EventDispatcherTest {

    @Rule
    public ObjectModelDatabase database = new ObjectModelDatabase();

    private GreenMail smtp;

    @After
    public void stop() {
        smtp.stop();
        System.clearProperty("server.SMTPPORT");
    }

    @Test
    public void logsTheEventAndMailsItOnlyAtTheLinkedPriority() throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a port that was free a moment ago, which
        // the SMTP server then takes.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        System.setProperty("server.SMTPPORT", String.valueOf(port));
        Action action = new Action();
        action.setAction_name("mail ops");
        action.setAction_type(Action.MAIL);
        action.persist();
        ActionSMTPAddress address = new ActionSMTPAddress();
        address.setAction_ID(action.getAction_ID());
        address.setEmail_address("ops@127.0.0.1");
        address.setLocale("en_US");
        address.persist();
        // The link is made at priority 10 only.
        new EventAction("0x100002", 10, action.getAction_ID()).persist();

        RBMsg message = new RBMsg("002", "com.syrerio.xtela.crawler.CrawlerMessages",
                new Serializable[] {"site", "http://127.0.0.1/gone.html", "404", "404"});
        EventDispatcher dispatcher = new EventDispatcher();
        // Priority 0 has no linked action, so this notification sends no mail.
        dispatcher.notify("0x100002", 0, "ep1", "http://127.0.0.1/gone.html", new Date(), "rec1", "c1", message, "t1", "record");
        assertEquals(0, smtp.getReceivedMessages().length);
        dispatcher.notify("0x100002", 10, "ep1", "http://127.0.0.1/gone.html", new Date(), "rec2", "c1", message, "t1", "record");

        MimeMessage[] mails = smtp.getReceivedMessages();
        assertEquals(1, mails.length);
        // The subject names the event ID and the priority.
        assertEquals("Event 0x100002 priority 10", mails[0].getSubject());
        String text = message.getDisplayString(Locale.ENGLISH);
        assertTrue(text, text.contains("http://127.0.0.1/gone.html"));
        // The body is the message rendered in English, first checked to contain the missing URL;
        // trim drops line endings around the text.
        assertEquals(text, ((String) mails[0].getContent()).trim());

        // The one latest facility-16 row is the second notification, with its priority and the
        // same English annotation.
        GenericEventlog logged = (GenericEventlog) GenericEventlog.getAllLatestGenericEventlogs(1, "16").get(0);
        assertEquals("rec2", logged.getRecordID());
        assertEquals(10, logged.getPriority());
        assertEquals(text, logged.getAnnotation(Locale.ENGLISH));

        // A WCM task's start failure comes without a message: it is logged all the same.
        dispatcher.notify("0x141001", 0, "ep1", " ", new Date(), null, "", null, "t1", null);
        assertEquals(1, GenericEventlog.getAllLatestGenericEventlogs(1, "20").size());
    }
}
