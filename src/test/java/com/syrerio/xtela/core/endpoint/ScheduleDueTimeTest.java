/*
 * Checks EndpointDriver.nextDue, which takes a schedule, the start used when the schedule starts
 * now, and the current time in milliseconds, and returns the next due time or -1 when none
 * remains. gmt turns fixed dates into milliseconds, and schedule and days build run-once,
 * continuous and days-of-week schedules.
 */
package com.syrerio.xtela.core.endpoint;

import static org.junit.Assert.assertEquals;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;

import org.junit.Test;

/** When the endpoint's start runs a task next: EndpointDriver.nextDue. */
public class ScheduleDueTimeTest {

    private static long gmt(String time) throws Exception {
        return XSiteDateFormat.parse(time).getTime();
    }

    /**
     * A null start means start now and a null end means run forever; given dates are in the form
     * XSiteDateFormat parses.
     */
    private static TaskSchedule schedule(String type, String start, String end, String unit, int units) {
        TaskSchedule schedule = new TaskSchedule();
        schedule.setSchedType(type);
        schedule.setStartNow(start == null ? 1 : 0);
        schedule.setStartDateTime(start);
        schedule.setRunForever(end == null ? 1 : 0);
        schedule.setEndDateTime(end);
        schedule.setInnerUnitType(unit);
        schedule.setNumInnerUnits(units);
        return schedule;
    }

    @Test
    public void runOnceIsDueAtItsStartOnly() throws Exception {
        TaskSchedule now = schedule(TaskSchedule.RUN_ONCE, null, null, null, 0);
        assertEquals(1000L, EndpointDriver.nextDue(now, 1000L, 1000L));
        // One millisecond past a run-once start, nothing is due any more.
        assertEquals(-1L, EndpointDriver.nextDue(now, 1000L, 1001L));
        TaskSchedule later = schedule(TaskSchedule.RUN_ONCE, "2026-12-18 10:00:00", null, null, 0);
        assertEquals(gmt("2026-12-18 10:00:00"), EndpointDriver.nextDue(later, 0L, gmt("2026-12-17 00:00:00")));
    }

    @Test
    public void continuousRepeatsEveryInnerUnitsUntilItsEnd() throws Exception {
        TaskSchedule minutes = schedule(TaskSchedule.REPEATING_CONTINUOUS, "2026-12-17 10:00:00",
                "2026-12-17 11:00:00", TaskSchedule.MINUTES, 15);
        assertEquals(gmt("2026-12-17 10:00:00"), EndpointDriver.nextDue(minutes, 0L, gmt("2026-12-17 09:00:00")));
        // Due times fall every 15 minutes from 10:00; at 10:15:01 the 10:15 slot has passed, so
        // 10:30 is next.
        assertEquals(gmt("2026-12-17 10:30:00"), EndpointDriver.nextDue(minutes, 0L, gmt("2026-12-17 10:15:01")));
        // The end time itself is still due, but one second after it nothing is.
        assertEquals(gmt("2026-12-17 11:00:00"), EndpointDriver.nextDue(minutes, 0L, gmt("2026-12-17 10:59:00")));
        assertEquals(-1L, EndpointDriver.nextDue(minutes, 0L, gmt("2026-12-17 11:00:01")));
        TaskSchedule seconds = schedule(TaskSchedule.REPEATING_CONTINUOUS, null, null, TaskSchedule.SECONDS, 30);
        // Starting now at 1000 ms every 30 s gives 1000, 31000, 61000; at 45000 the next is 61000.
        assertEquals(61000L, EndpointDriver.nextDue(seconds, 1000L, 45000L));
        TaskSchedule hours = schedule(TaskSchedule.REPEATING_CONTINUOUS, null, null, TaskSchedule.HOURS, 2);
        // Starting at 0 every 2 hours, the slot at 0 has passed by 1 ms, so 7200000 is next.
        assertEquals(7200000L, EndpointDriver.nextDue(hours, 0L, 1L));
    }

    /**
     * Weekday numbers index Sunday 0 to Saturday 6 into the RUN column names, and each listed day
     * is marked RUN_SET. A null zone leaves the window in GMT, as the expected values show.
     */
    private static TaskSchedule days(String zone, String from, String to, int... weekdays) {
        TaskSchedule schedule = schedule(TaskSchedule.REPEATING_DAYSOFWEEK, "2026-12-01 00:00:00", null,
                TaskSchedule.HOURS, 1);
        schedule.set("TIMEZONE", zone);
        schedule.setStartTime(from);
        schedule.setEndTime(to);
        for (int day : weekdays)
            schedule.set(new String[] {"RUNSUN", "RUNMON", "RUNTUE", "RUNWED", "RUNTHU", "RUNFRI", "RUNSAT"}[day],
                    TaskSchedule.RUN_SET);
        return schedule;
    }

    @Test
    public void daysOfWeekRunInTheirDailyWindowOfTheirZone() throws Exception {
        // Thursday 17 December 2026; every day from 09:00 to 11:00 GMT, hourly.
        TaskSchedule daily = days(null, "09:00:00", "11:00:00", 0, 1, 2, 3, 4, 5, 6);
        assertEquals(gmt("2026-12-17 10:00:00"), EndpointDriver.nextDue(daily, 0L, gmt("2026-12-17 09:30:00")));
        // After the window closes, the next slot is the window's opening the following day.
        assertEquals(gmt("2026-12-18 09:00:00"), EndpointDriver.nextDue(daily, 0L, gmt("2026-12-17 11:00:01")));
        // Mondays only: the next Monday.
        TaskSchedule weekly = days(null, "09:00:00", "11:00:00", 1);
        // Thursday the 17th is not a Monday, so the first slot is Monday the 21st at 09:00.
        assertEquals(gmt("2026-12-21 09:00:00"), EndpointDriver.nextDue(weekly, 0L, gmt("2026-12-17 09:30:00")));
        // The window in New York time (GMT-5 in December).
        TaskSchedule newYork = days("America/New_York", "09:00:00", "11:00:00", 4);
        // 10:00 GMT is 05:00 in New York, before the 09:00 opening, which is 14:00 GMT.
        assertEquals(gmt("2026-12-17 14:00:00"), EndpointDriver.nextDue(newYork, 0L, gmt("2026-12-17 10:00:00")));
    }
}
