/*
 * Checks event-log reads and event-to-action links against the test database. log writes rows
 * directly with fixed record, event ID, priority 3, endpoint and task, so only facility, time and
 * annotation differ. The first test reads rows back newest first, by facility and after a dated
 * delete. The second links a MAIL action to an event at one priority and removes the link again.
 */
package com.syrerio.xtela.core.objectmodel;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionFactory;
import com.syrerio.xtela.core.objectmodel.common.Event;
import com.syrerio.xtela.core.objectmodel.common.EventAction;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

/** Logged events read back by facility; event actions link events to actions. */
public class EventsTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    /** Logs an event as the event dispatcher does: one GENERICEVENTLOG row. */
    static void log(int facility, long time, String annotation) throws Exception {
        // The time goes into EVENT_TIME_STAMP as a raw millisecond long.
        try (Connection conn = DBManager.getConnection();
             PreparedStatement ps = conn.prepareStatement("INSERT INTO GENERICEVENTLOG (RECORDID, "
                 + "EVENT_ID, FACILITYID, PRIORITY, EVENT_TIME_STAMP, ENDPOINTID, ANNOTATION, TASKID) "
                 + "VALUES ('r', 'E1', ?, 3, ?, 'ep', ?, 'task')")) {
            ps.setInt(1, facility);
            ps.setLong(2, time);
            ps.setString(3, annotation);
            ps.executeUpdate();
        }
    }

    @Test
    public void eventsReadBackNewestFirstAndByFacility() throws Exception {
        log(20, 1000L, "old");
        log(30, 2000L, "other");
        log(20, 3000L, "new");

        // Of the three rows, the two newest come back, with the 3000 ms row first.
        Vector all = GenericEventlog.getAllLatestGenericEventlogs(2);
        assertEquals(2, all.size());
        assertEquals("new", ((GenericEventlog) all.get(0)).getAnnotation(Locale.ENGLISH));

        Vector facility = GenericEventlog.getAllLatestGenericEventlogs(10, "20");
        assertEquals(2, facility.size());
        GenericEventlog newest = (GenericEventlog) facility.get(0);
        assertEquals("E1", newest.getEvent_ID());
        assertEquals(3, newest.getPriority());
        // The stored milliseconds come back as a medium date-time string, so the test formats 3000
        // ms the same way in English, in the JVM's default zone.
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.ENGLISH)
            .format(new Date(3000L)), newest.getEvent_time_stamp());

        DateFormat gmt = DateFormat.getDateTimeInstance();
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The cut-off is text in GMT. 2500 ms lies between the facility-20 rows at 1000 and 3000,
        // so only "old" goes and the facility-30 row stays.
        GenericEventlog.deleteEventidByDate(20, gmt.format(new Date(2500L)));
        assertEquals(2, GenericEventlog.getAllLatestGenericEventlogs(10).size());
        assertEquals(1, GenericEventlog.getAllLatestGenericEventlogs(10, "20").size());
    }

    @Test
    public void eventActionsLinkEventsToActions() throws Exception {
        Action mail = new Action();
        mail.setAction_name("mail admin");
        mail.setAction_type(Action.MAIL);
        mail.persist();
        assertEquals("mail admin", ActionFactory.createAction(mail.getAction_ID()).getAction_name());

        Event event = new Event("E1");
        assertFalse(event.isEventActionDefined(mail.getAction_ID(), 2));
        new EventAction("E1", 2, mail.getAction_ID()).persist();
        assertTrue(event.isEventActionDefined(mail.getAction_ID(), 2));
        // A link matches on its exact priority, so priority 3 finds nothing.
        assertFalse(event.isEventActionDefined(mail.getAction_ID(), 3));

        List mailLinks = Collections.list(Event.getAllEventActionsOfType(Action.MAIL));
        assertEquals(1, mailLinks.size());
        assertEquals(2, ((EventAction) mailLinks.get(0)).getEvent_priority());
        // No EXEC action is linked, so that enumeration is empty.
        assertFalse(Event.getAllEventActionsOfType(Action.EXEC).hasMoreElements());

        event.deleteEventAction(mail.getAction_ID(), 2);
        assertFalse(event.isEventActionDefined(mail.getAction_ID(), 2));
    }
}
