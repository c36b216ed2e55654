package com.syrerio.report.wcm.historical;

import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;

import java.util.Timer;
import java.util.TimerTask;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Started with the console (web.xml): the management server runs the reporting data collection
 * (task 10, HistoricalReportController) at the time its schedule (10) sets, as
 * ConfigureReportingDataCollectionTask changes it. The schedule is read again every 10 s; the
 * collection runs once in the minute it names (none when its days are all off).
 */
public class ReportingDataCollection implements ServletContextListener
{
    private final Timer timer = new Timer("Reporting data collection", true);

    public void contextInitialized(ServletContextEvent event)
    {
        timer.schedule(new TimerTask()
        {
            private long lastRun;

            public void run()
            {
                long now = System.currentTimeMillis();
                long from = Math.max(lastRun + 1, now - now % 60000);
                try
                {
                    TaskSchedule schedule = new TaskSchedule("10");
                    schedule.sync();
                    long due = EndpointDriver.nextDue(schedule, from, from);
                    if (due < 0 || due > now)
                        return;
                    lastRun = now;
                    HistoricalReportController collection = new HistoricalReportController("10");
                    collection.sync();
                    collection.execute();
                }
                catch (Exception e)
                {
                    System.out.println("Reporting data collection failed: " + e);
                }
            }
        }, 0, 10000);
    }

    public void contextDestroyed(ServletContextEvent event)
    {
        timer.cancel();
    }
}
