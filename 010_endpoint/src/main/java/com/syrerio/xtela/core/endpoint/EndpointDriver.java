package com.syrerio.xtela.core.endpoint;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TimeSpot;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The start of an endpoint: it runs as the endpoint named on its command line (its name or UUID in
 * the operational database), loads the tasks scheduled on it and runs each by its schedule:
 * start() once, execute() at each due time, stop(0) when the schedule has ended, stop(1) when the
 * endpoint stops. A task whose schedule has ended is marked COMPLETED, and a finished task is not
 * run again. It ends when every schedule has ended.
 *
 * <pre>java com.syrerio.xtela.core.endpoint.EndpointDriver endpoint</pre>
 */
public class EndpointDriver
{
    /** The class that runs the tasks of each type on an endpoint. */
    private static final Map<String, String> RUNNERS = new LinkedHashMap<String, String>();
    static
    {
        RUNNERS.put(Task.CRAWLERTASK, "com.syrerio.xtela.crawler.controllers.TaskCrawlerController");
        RUNNERS.put(Task.STMTASK, "com.syrerio.xtela.stm.stmp.controller.STMTask");
        RUNNERS.put(Task.EAATASK, "qosm.QoSMonitor");
        RUNNERS.put(Task.CSWITASK, "com.syrerio.cswa.controller.CSWAController");
        RUNNERS.put(Task.SYSTEMMONITORINGTASK, "com.syrerio.report.wcm.taskcontroller.SystemMonitoringTask");
        RUNNERS.put(Task.APACHEMONITORINGTASK, "com.syrerio.report.wcm.taskcontroller.ApacheMonitoringTask");
        RUNNERS.put(Task.IISMONITORINGTASK, "com.syrerio.report.wcm.taskcontroller.IISMonitoringTask");
        RUNNERS.put(Task.WASMONITORINGTASK, "com.syrerio.report.wcm.taskcontroller.WebsphereMonitoringTask");
        RUNNERS.put(Task.WCMREPORTTASK, "com.syrerio.report.wcm.historical.HistoricalReportController");
        RUNNERS.put(Task.APACHEMANAGETASK, "com.syrerio.report.wcm.taskcontroller.ManagementTask");
        RUNNERS.put(Task.IISMANAGETASK, "com.syrerio.report.wcm.taskcontroller.ManagementTask");
        RUNNERS.put(Task.WASMANAGETASK, "com.syrerio.report.wcm.taskcontroller.ManagementTask");
        RUNNERS.put(Task.SYSTEMMANAGETASK, "com.syrerio.report.wcm.taskcontroller.ManagementTask");
    }

    private static EndPoint endpoint;

    /** Set when the endpoint stops: no task executes again. */
    private static volatile boolean stopping;

    /** The endpoint this program runs as. */
    public static EndPoint getEndpoint()
    {
        return endpoint;
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: EndpointDriver endpoint-name-or-UUID");
            System.exit(1);
        }
        for (Enumeration e = EndPoint.getEndPoints(); e.hasMoreElements();)
        {
            EndPoint candidate = (EndPoint) e.nextElement();
            if (args[0].equals(candidate.getName()) || args[0].equals(candidate.getUUID()))
                endpoint = candidate;
        }
        if (endpoint == null)
        {
            System.err.println("No endpoint " + args[0]);
            System.exit(1);
        }
        final List<Thread> runs = new ArrayList<Thread>();
        final List<Task> tasks = new ArrayList<Task>();
        long origin = System.currentTimeMillis();
        for (Map.Entry<String, String> runner : RUNNERS.entrySet())
            for (Object stored : Task.getTasksOnEndpointOfType(endpoint.getUUID(), runner.getKey()))
            {
                if (Arrays.asList(Task.COMPLETED, Task.INCOMPLETE, Task.RECORDED).contains(((Task) stored).getState()))
                    continue;
                Task task;
                try
                {
                    task = (Task) Class.forName(runner.getValue()).getConstructor(String.class)
                        .newInstance(((Task) stored).getTaskID());
                }
                catch (ReflectiveOperationException | LinkageError e)
                {
                    System.err.println("Task " + ((Task) stored).getName() + ": no runner " + e);
                    continue;
                }
                task.sync();
                // A job given to several endpoints (TASKMAP) runs here as this endpoint's.
                if (task.getEndPointID() == null)
                    task.setEndPoint(endpoint);
                Thread run = new Thread(() -> run(task, origin), task.getName());
                runs.add(run);
                tasks.add(task);
                run.start();
            }
        // On stop (SIGTERM, Ctrl-C) each task is stopped, a running execute() included, and its
        // run ended before the program ends, whether or not its stop(1) succeeds.
        Thread stop = new Thread(() -> {
            stopping = true;
            for (int i = 0; i < runs.size(); i++)
                try
                {
                    call(tasks.get(i), "stop", 1);
                }
                catch (Exception e)
                {
                }
            for (Thread run : runs)
                try
                {
                    run.interrupt();
                    run.join();
                }
                catch (InterruptedException e)
                {
                }
        });
        Runtime.getRuntime().addShutdownHook(stop);
        System.out.println("Endpoint " + endpoint.getName() + " runs " + runs.size() + " task(s)");
        for (Thread run : runs)
            run.join();
        try
        {
            Runtime.getRuntime().removeShutdownHook(stop);
        }
        catch (IllegalStateException e)
        {
            // the endpoint is being stopped
        }
    }

    /** Runs one task by its schedule until the schedule ends or the thread is interrupted. */
    private static void run(Task task, long origin)
    {
        try
        {
            TaskSchedule schedule = task.getTaskSchedule();
            long due = nextDue(schedule, origin, origin);
            if (due < 0)
                completed(task);
            if (due < 0 || !(Boolean) call(task, "start"))
            {
                System.out.println("Task " + task.getName() + " not started");
                return;
            }
            try
            {
                while (due >= 0 && !stopping)
                {
                    Thread.sleep(Math.max(0, due - System.currentTimeMillis()));
                    System.out.println("Task " + task.getName() + " executes");
                    try
                    {
                        call(task, "execute");
                    }
                    catch (InvocationTargetException e)
                    {
                        System.out.println("Task " + task.getName() + " failed: " + e.getCause());
                    }
                    due = nextDue(schedule, origin, Math.max(due + 1, System.currentTimeMillis()));
                }
                if (!stopping)
                {
                    call(task, "stop", 0);
                    completed(task);
                }
            }
            catch (InterruptedException e)
            {
                // stopped by the endpoint's stop
            }
            System.out.println("Task " + task.getName() + " stopped");
        }
        catch (Exception e)
        {
            System.out.println("Task " + task.getName() + " ended: " + e);
        }
    }

    /** Marks a task whose schedule has ended finished: the console lists it among the completed jobs. */
    private static void completed(Task task) throws DBPersistException
    {
        DBManager.update("UPDATE TASK SET STATE = ? WHERE UUID = ?", Task.COMPLETED, task.getTaskID());
    }

    private static Object call(Task task, String method, Object... args) throws Exception
    {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++)
            types[i] = int.class;
        return task.getClass().getMethod(method, types).invoke(task, args);
    }

    /**
     * The first time, not before after, that a schedule is due; -1 when there is none. A schedule
     * that starts now starts at origin. A repeating one is due every NumInnerUnits InnerUnitTypes
     * from its start; on the days it names (REPEATING_DAYSOFWEEK) from StartTime to EndTime of
     * each such day (at StartTime alone without an EndTime), in its time zone (GMT by default).
     * None is due past EndDateTime.
     */
    public static long nextDue(TaskSchedule schedule, long origin, long after) throws ParseException
    {
        long start = schedule.getStartNow() == 1 ? origin
            : XSiteDateFormat.parse(schedule.getStartDateTime()).getTime();
        long end = schedule.getRunForever() == 1 || schedule.getEndDateTime() == null ? Long.MAX_VALUE
            : XSiteDateFormat.parse(schedule.getEndDateTime()).getTime();
        String unit = schedule.getInnerUnitType();
        long interval = schedule.getNumInnerUnits() * (TaskSchedule.SECONDS.equals(unit) ? 1000L
            : TaskSchedule.MINUTES.equals(unit) ? 60000L : TaskSchedule.HOURS.equals(unit) ? 3600000L : 0);
        long due = -1;
        if (TaskSchedule.REPEATING_DAYSOFWEEK.equals(schedule.getSchedType()))
        {
            String zone = schedule.getTimeZone();
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone(zone == null ? "GMT" : zone));
            day.setTimeInMillis(Math.max(start, after));
            TimeSpot from = new TimeSpot(schedule.getStartTime());
            TimeSpot to = schedule.getEndTime() == null ? from : new TimeSpot(schedule.getEndTime());
            int[] days = {schedule.getRunSun(), schedule.getRunMon(), schedule.getRunTue(),
                schedule.getRunWed(), schedule.getRunThu(), schedule.getRunFri(), schedule.getRunSat()};
            for (int i = 0; i < 8 && due < 0; i++, day.add(Calendar.DAY_OF_MONTH, 1))
            {
                if (days[day.get(Calendar.DAY_OF_WEEK) - 1] != TaskSchedule.RUN_SET)
                    continue;
                long windowEnd = at(day, to);
                long first = step(at(day, from), interval, Math.max(start, after));
                if (first >= 0 && first <= windowEnd)
                    due = first;
            }
        }
        else if (TaskSchedule.REPEATING_CONTINUOUS.equals(schedule.getSchedType()))
            due = step(start, interval, after);
        else if (start >= after)
            due = start;
        return due > end ? -1 : due;
    }

    /** The first of from, from + interval, ... not before after; -1 if none. */
    private static long step(long from, long interval, long after)
    {
        if (from >= after)
            return from;
        if (interval <= 0)
            return -1;
        return from + (after - from + interval - 1) / interval * interval;
    }

    /** The time of day on a calendar's day, in its zone. */
    private static long at(Calendar day, TimeSpot time)
    {
        Calendar at = (Calendar) day.clone();
        at.set(Calendar.HOUR_OF_DAY, time.getHour());
        at.set(Calendar.MINUTE, time.getMinute());
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }
}
