package com.syrerio.xtela.stm.stmp.transaction;

import com.ibm.logging.Gate;
import com.ibm.logging.IRecordType;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.xtela.core.appsupport.logging.TracerFactory;
import com.syrerio.xtela.core.task.CalendarSpot;
import com.syrerio.xtela.core.task.StandardTaskSchedule;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.stm.stmp.controller.STMTask;
import com.syrerio.xtela.stm.stmp.util.DateConverter;

import java.util.TimeZone;

/**
 * Monitor the schedule of the task for which the STM Task is associated.
 *
 * If the period of time for which Playback is scheduled to run has elapsed before
 * the termination of task execution, validate() returns false and the start and
 * end of the overrun interval are available through getStartInterval() and
 * getEndInterval().
 */
public 
class ScheduleMonitor
implements IRecordType
{
    /**
     * Construct the ScheduleMonitor object.
     *
     * @param task valid Task object.  This is the driver of all STM Task objects
     *                                 and thus it is referenced in this constructor.
     */
    public 
    ScheduleMonitor(STMTask task)
    {
        // The schedule is read only once, here. Later changes to the task's schedule are not seen
        // by this monitor.
        this.task = task;
        tlog = TracerFactory.getTracer(LOG_CLASS);

        initScheduleParameters();
    }


    /**
     * Checks whether the task is still within its scheduled interval.
     *
     * @return false if the schedule has been overrun, true otherwise
     */
    public
    boolean validate()
    {
        final String methodName =
            "validate()";


        boolean scheduleIsGood = true;

        if ( tlog.isLogging() )
        {
            tlog.entry( 532608L, CLASS_NAME, methodName );
        }

        // Either value at 0 turns monitoring off. endOfInterval is 0 after a parse failure, or
        // after a start at exactly the epoch. scheduleInterval is 0 for units other than seconds,
        // minutes or hours. In that case this returns true and the interval strings stay null.
        if ( endOfInterval != 0L  &&  scheduleInterval != 0L )
        {
            // Every call moves endOfInterval ahead by one interval before the comparison, so
            // calling validate() more than once per scheduled run shifts the window forward.
            // Example: start 10:00:00 with interval 60000 ms; a first call at 10:00:30 sets the
            // window to 10:00:00-10:01:00 and returns true.
            calculateScheduleInterval();

            // if the current time is past the end of the scheduled
            // starting interval return false from this method to
            // indicate to the client that schedule overrun has 
            // occurred
            if ( new java.util.Date().getTime() > endOfInterval )
            {
                // The interval strings were already set above for the overrun window.
                // resynchSchedule() only moves endOfInterval, so the getters still report the
                // missed window.
                scheduleIsGood = false;

                // in order to resynchronize the start time of the new schedule
                // we need to find the end time of the current schedule and then
                // add the interval to it.  this is done because we will possibly
                // set off several of these schedule interval events, one for 
                // each schedule interval which we are behind.
                resynchSchedule();
            }
        }

        if ( tlog.isLogging() )
        {
            tlog.exit( 532736L, CLASS_NAME, methodName, scheduleIsGood );
        }

        return scheduleIsGood;
    }


    /**
     * @return the formatted start time (GMT) of the last calculated interval
     */
    public
    String getStartInterval()
    {
        // Null until validate() has run with monitoring enabled.
        return startIntervalTime;
    }


    /**
     * @return the formatted end time (GMT) of the last calculated interval
     */
    public
    String getEndInterval()
    {
        return endIntervalTime;
    }


    private
    void initScheduleParameters()
    {
        final String methodName =
            "initScheduleParameters()";


        if ( tlog.isLogging() )
        {
            tlog.entry( 270464L, CLASS_NAME, methodName );
        }

        CalendarSpot startCS = null;
        long        startTime = 0L;

        StandardTaskSchedule standardSchedule = null;
        try
        {
            // The STMTask must also be a Task, or this cast throws ClassCastException. A schedule
            // that does not parse turns monitoring off instead of failing construction.
            standardSchedule = new StandardTaskSchedule( ((Task)task).getTaskSchedule() );
        }
        catch ( java.text.ParseException e )
        {
            // if we can't parse the schedule, the schedule overrun material
            // can't be implemented.
            if ( tlog.isLogging() )
            {
                tlog.text( 270340L, CLASS_NAME, methodName,
                           "Exception encountered retrieving task schedule, " +
                           "task schedule will not be monitored for overrun" );
                tlog.exception( 270848L, CLASS_NAME, methodName, e );
            }

            // an endOfInterval of 0L disables the overrun check in validate()
            endOfInterval = 0L;

            // return here because the creation of the schedule failed which
            // indicated a bad schedule.
            return;
        }


        startCS = standardSchedule.getStartCS();


        if (startCS == null) // then schedule should be starting now
        {
            startTime = new java.util.Date().getTime();
            if ( tlog.isLogging() )
            {
                tlog.text( 270337L, CLASS_NAME, methodName,
                           "Schedule starting date (defined now) => " + 
                           (new java.util.Date()).toString() );
            }
        }
        else
        {
            // The calendar spot's fields are interpreted in GMT before conversion to milliseconds
            // since the epoch.
            startTime = (startCS.getCalendar(
                TimeZone.getTimeZone( "GMT" ) )).getTime().getTime();

            // A start before the epoch is replaced by the current time.
            if (startTime < 0L)
            {
                if ( tlog.isLogging() )
                {
                    tlog.text( 270340L, CLASS_NAME, methodName,
                               "Schedule starting date was specified with negative value => " +
                               startCS.toString() );
                }

                startTime = new java.util.Date().getTime();
            }

            if ( tlog.isLogging() )
            {
                tlog.text( 270337L, CLASS_NAME, methodName,
                           "Schedule starting date (task defined) => " + 
                           startCS.toString() );
            }
        }


        // other units leave scheduleInterval at 0L, which disables overrun checks
        switch ( standardSchedule.getInnerUnit() )
        {

        case 1: // seconds
            scheduleInterval = standardSchedule.getInnerNumUnits() * 1000;
            break;

        case 2: // minutes
            scheduleInterval = standardSchedule.getInnerNumUnits() * 60000;
            break;

        case 3: // hours
            // Example: unit 3 with 2 units gives 2 * 3600000 = 7200000 ms.
            scheduleInterval = standardSchedule.getInnerNumUnits() * 3600000;
            break;

        default:
            break;

        } // end switch


        // set the endOfInterval to startTime knowing that we will "correct"
        // this when- and if- it comes time to calc the end of the schedule interval
        endOfInterval = startTime;

        if ( tlog.isLogging() )
        {
            tlog.text( 270337L, CLASS_NAME, methodName,
                       "Schedule start time => "      + startTime + " (milliseconds since epoch)" +
                       "\nSchedule interval => "      + scheduleInterval + " (milliseconds)" );
            tlog.exit( 270592L, CLASS_NAME, methodName );
        }
    }


    /**
     * Moves endOfInterval past the current time.
     */
    private
    void resynchSchedule()
    {
        final String methodName =
            "resynchSchedule()";


        if ( tlog.isLogging() )
        {
            tlog.entry( 270464L, CLASS_NAME, methodName );
        }

        // if you see the calculateScheduleInterval() method you'll see
        // that the endOfScheduleInterval (or member variable
        // "endOfInterval") is incremented by an interval each time it
        // is written to the event log.  But if playback really gets
        // behind for some reason than endOfInterval may trail the
        // actual time by a lot.  We want to correct something like that
        // so that the client doesn't have to page through a zillion
        // events in order to get to the current one

        // set endOfInterval to the last time prior to the current-time
        // for which an schedule interval would have elapsed.

        // divide delta (actual time - endOfInterval) by interval to get
        // number of intervals to add to endOfInterval
        long intervalsToAdd =
            (new java.util.Date().getTime() - endOfInterval) / scheduleInterval;

        // Integer division drops the partial interval, so endOfInterval lands at or before the
        // current time. Example: endOfInterval 10:01:00, now 10:04:30, interval 60000 ms. The
        // delta of 210000 gives 3, so endOfInterval becomes 10:04:00.
        endOfInterval += (scheduleInterval * intervalsToAdd);

        if ( tlog.isLogging() )
        {
            if (intervalsToAdd > 0)
            {
                tlog.text( 270337L, CLASS_NAME, methodName,
                           "Actual time was ahead of scheduled endtime by " +
                           intervalsToAdd + " time intervals of " + scheduleInterval +
                           " milliseconds" );
            }
        }

        // if the interval periodicity (as they say in C school) is multi-hour you
        // could litterally flood this webspace with the number of events that
        // need to be sent before the schedule starts turning over its correct
        // events again!  By overshooting the next scheduleInterval here it
        // eliminates this potential problem.

        // validate() only calls this method when scheduleInterval is nonzero,
        // so this loop always advances endOfInterval
        do
        {
            // Continuing the example, one pass reaches 10:05:00, which is past now. The next
            // window is therefore the one holding the current time.
            endOfInterval += scheduleInterval;
            tlog.text( 270337L, CLASS_NAME, methodName,
                       "Resynching scheduled end time; end time => " + endOfInterval );
        }
        while ( new java.util.Date().getTime() > endOfInterval );

        if ( tlog.isLogging() )
        {
            tlog.exit( 270592L, CLASS_NAME, methodName );
        }
    }


    /**
     * Advances endOfInterval by one interval and formats the interval bounds.
     */
    private
    void calculateScheduleInterval()
    {
        final String methodName =
            "calculateScheduleInterval()";

        // gasp, I'm altering the endOfScheduleInterval (or m_endOfInterval?) long of
        // this class and I'm not sorry
        endOfInterval += scheduleInterval;

        // NOTE: IMPORTANT!!! using a GMT format for the date/time field!!!
        // for any additional internationalization concerns you do so at your own risk!
        DateConverter dateConv = new DateConverter( "MMM d, yyyy h:mm:ss a z" );


        // The start string is derived from the end, so start and end are always exactly one
        // scheduleInterval apart.
        startIntervalTime = dateConv.timestampToString( endOfInterval - scheduleInterval, "GMT" );
        endIntervalTime = dateConv.timestampToString( endOfInterval, "GMT" );


        // Only the logging is guarded here. A failure in it leaves the interval strings already
        // set.
        try
        {
            if ( tlog.isLogging() )
            {
                tlog.text( 278529L, CLASS_NAME, methodName,
                           "Schedule Overrun!" +
                           "\nStart interval (raw) => " + (endOfInterval - scheduleInterval) +
                           "\nStart interval => " + startIntervalTime.toString() +
                           "\nEnd interval (raw) => " + endOfInterval +
                           "\nEnd interval => " + endIntervalTime.toString() );
            }
        }
        catch ( Exception e )
        {
            if ( tlog.isLogging() )
            {
                tlog.text( 278532L, CLASS_NAME, methodName,
                           "Schedule Overrun!... but failed to create event!!!" );
            }
        }
    }

    private static final
    String LOG_CLASS = "sti";

    private static final
    String CLASS_NAME = "ScheduleMonitor";

    private
    TraceLogger tlog = null;

    private
    STMTask task = null;

    private
    long scheduleInterval = 0L;

    private
    long endOfInterval = 0L;

    private
    String startIntervalTime = null;

    private
    String endIntervalTime = null;

}
