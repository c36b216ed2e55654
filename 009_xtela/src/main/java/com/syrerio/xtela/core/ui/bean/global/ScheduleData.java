/*
 * Keeps a task's schedule form as int and string entries in the inherited UIParameters store,
 * keyed by the short constants below, and converts it to and from a TaskSchedule. setData copies a
 * stored schedule in, and populate writes the entries out. setMap accepts posted form values,
 * rebuilds the formatted start and end strings from their parts, and normalises the iteration
 * entries. The constructor, setMap and setData each finish with setValidators, so the validators
 * from getValidators follow the current start, iteration and end modes. All calendars use GMT with
 * an English locale, and setStartTime and setEndTime round minutes down to a quarter hour.
 */
package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TimeSpot;
import com.syrerio.xtela.core.ui.util.EndTimePastValidator;
import com.syrerio.xtela.core.ui.util.IntRangeValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.util.TimePastValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.util.DateUtility;
import com.syrerio.xtela.logging.ui.LogService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class ScheduleData extends UIParameters implements IWorkflowData
{

    /**
     * Values stored under START_MODE. setMap, setData and populate branch on RUN_NOW and treat any
     * other value as a fixed start time.
     */
    public static final int RUN_NOW = 1;
    public static final int RUN_AT_TIME = 0;

    /**
     * Values stored under ITERATION_MODE. ITERATION_NONE means run once, and populate treats any
     * other value as repeating.
     */
    public static final int ITERATION_NONE = 0;
    public static final int ITERATION_ON = 1;
    /**
     * The iteration types are the TaskSchedule schedule-type strings themselves, so ITERATION_TYPE
     * holds the same text that setData compares with getSchedType.
     */
    public static final String ITERATION_CONTINUOUS = TaskSchedule.REPEATING_CONTINUOUS;
    public static final String ITERATION_DAILY = TaskSchedule.REPEATING_DAYSOFWEEK;

    /**
     * Stored under a day key to select that day. isDaySet and populate compare against it, and
     * setDefaultIteration writes an empty string to deselect.
     */
    public static final String RUN_ON_THIS_DAY = "run_day";

    /**
     * Values stored under END_MODE. END_NEVER means run forever, and populate treats any other
     * value as a fixed end time.
     */
    public static final int END_NEVER = 0;
    public static final int END_AT_TIME = 1;
    
    /**
     * Stored under ITERATION_START_TIME or ITERATION_END_TIME when no daily window time is given;
     * the matching hour and minute entries are then set to 0.
     */
    public static final String NULL_TIME = "notime";
    
    public static final String SECONDS = TaskSchedule.SECONDS;
    public static final String MINUTES = TaskSchedule.MINUTES;
    public static final String HOURS = TaskSchedule.HOURS;
    
    public static final int DAY_SET = TaskSchedule.RUN_SET;
    public static final int DAY_NOTSET = TaskSchedule.RUN_NOTSET;
    
    /**
     * Keys into the inherited parameter store. START_TIME holds the formatted date string, while
     * the other START_ keys hold its parts; the month is zero-based, as Calendar.MONTH returns it.
     */
    public static final String START_MODE = "start";
    public static final String START_TIME = "s_time";
    public static final String START_HOUR = "s_hour";
    public static final String START_MINUTE = "s_min";
    public static final String START_MONTH = "s_mo";
    public static final String START_DATE = "s_date";
    public static final String START_YEAR = "s_year";
    
    public static final String ITERATION_MODE = "i_mode";
    public static final String ITERATION_TYPE = "i_type";
    public static final String ITERATION_FREQUENCY = "i_freq";
    public static final String ITERATION_FREQUENCY_UNIT = "i_unit";
    public static final String ITERATION_START_TIME = "is_time";
    public static final String ITERATION_START_HOUR = "is_hr";
    public static final String ITERATION_START_MINUTE = "is_min";
    public static final String ITERATION_END_TIME = "ie_time";
    public static final String ITERATION_END_HOUR = "ie_hr";
    public static final String ITERATION_END_MINUTE = "ie_min";
    
    public static final String SUNDAY = "su";
    public static final String MONDAY = "m";
    public static final String TUESDAY = "tu";
    public static final String WEDNESDAY = "w";
    public static final String THURSDAY = "th";
    public static final String FRIDAY = "f";
    public static final String SATURDAY = "sa";
    
    public static final String END_MODE = "end";
    public static final String END_TIME = "e_time";
    public static final String END_HOUR = "e_hour";
    public static final String END_MINUTE = "e_min";
    public static final String END_MONTH = "e_mo";
    public static final String END_DATE = "e_date";
    public static final String END_YEAR = "e_year";

    /**
     * Day keys in Sunday-to-Saturday order, handed to the SomethingSetValidator that setValidators
     * builds for daily repetition.
     */
    public static final Vector dayKeys;

    /**
     * Each instance gets its own field-to-validator map, rebuilt by setValidators. errorKeysMap
     * below is one map shared by every instance and maps a field key to the message key reported
     * for it.
     */
    private final Map validatorMap = new HashMap();
    private static final Map errorKeysMap;
    
    static
    {
        dayKeys = new Vector();
        dayKeys.add(SUNDAY);
        dayKeys.add(MONDAY);
        dayKeys.add(TUESDAY);
        dayKeys.add(WEDNESDAY);
        dayKeys.add(THURSDAY);
        dayKeys.add(FRIDAY);
        dayKeys.add(SATURDAY);

        errorKeysMap = new HashMap();
        errorKeysMap.put(ITERATION_FREQUENCY, "BWAUG9007I");
        errorKeysMap.put(START_TIME, "BWAUG9010I");
        errorKeysMap.put(END_TIME, "BWAUG9042I");
        errorKeysMap.put(ITERATION_TYPE, "BWAUG9012I");
    }

    /**
     * Every Calendar built here uses this zone and locale, so the stored hour, minute and date
     * parts are GMT clock values.
     */
    protected TimeZone timezone = TimeZone.getTimeZone("GMT");
    protected Locale locale = Locale.ENGLISH;
    /**
     * One formatter shared by all instances. SimpleDateFormat keeps internal state while
     * formatting and parsing, so formatDate and parseDate lock on it.
     */
    protected static SimpleDateFormat omdateFormat = DateUtility.getMSDateFormatter();

    private static String formatDate(Date inDate)
    {
        synchronized (omdateFormat)
        {
            return omdateFormat.format(inDate);
        }
    }

    private static Date parseDate(String inText) throws ParseException
    {
        synchronized (omdateFormat)
        {
            return omdateFormat.parse(inText);
        }
    }

    /**
     * Defaults are start now, run once, never end. Start and end come from the same buffered
     * calendar, so both hold the same rounded time. Validators are built last because they read
     * the modes set above.
     */
    public ScheduleData()
    {
        super();

        Calendar currentCalendar = getCurrentCalendar();

        setInt(START_MODE, RUN_NOW);
        setStartTime(currentCalendar);
        setDefaultIteration(ITERATION_NONE, ITERATION_CONTINUOUS);
        setInt(END_MODE, END_NEVER);
        setEndTime(currentCalendar);

        setValidators();
    }

    /**
     * Normalises the iteration entries for a mode and type. ITERATION_NONE resets the frequency to
     * 15 minutes and forces the continuous type. For no iteration or a continuous type, the window
     * times become NULL_TIME and every day key is cleared. Daily repetition instead rebuilds the
     * window strings from their hour and minute parts.
     */
    protected void setDefaultIteration(int inMode, String inType)
    {
        setInt(ITERATION_MODE, inMode);

        String typeToUse = inType;

        if ( inMode == ITERATION_NONE )
        {
            setInt(ITERATION_FREQUENCY, 15);
            setString(ITERATION_FREQUENCY_UNIT, MINUTES);
            typeToUse = ITERATION_CONTINUOUS;
        }
        setString(ITERATION_TYPE, typeToUse);

        if ( (inMode == ITERATION_NONE) || typeToUse.equals(ITERATION_CONTINUOUS))
        {
            getEmptyCalendar();
            setIterationStartTime(NULL_TIME);
            setIterationEndTime(NULL_TIME);
            setString(MONDAY, "");
            setString(SUNDAY, "");
            setString(TUESDAY, "");
            setString(WEDNESDAY, "");
            setString(THURSDAY, "");
            setString(FRIDAY, "");
            setString(SATURDAY, "");
        }

        if ( (inMode == ITERATION_ON) && typeToUse.equals(ITERATION_DAILY) )
        {
            // The window strings are rebuilt from the hour and minute entries; for example, hour 8
            // and minute 30 become TimeSpot(8, 30, 0).toString(). A -1 in either part skips the
            // rebuild and leaves the stored string as it was.
            int sHour = getInt(ITERATION_START_HOUR);
            int sMinute = getInt(ITERATION_START_MINUTE);
            if ( ((sHour != -1) && (sMinute != -1)) )
            {
                TimeSpot timeSpot = new TimeSpot(sHour, sMinute, 0);
                setIterationStartTime(timeSpot.toString());
            }

            sHour = getInt(ITERATION_END_HOUR);
            sMinute = getInt(ITERATION_END_MINUTE);
            if ( ((sHour != -1) && (sMinute != -1)) )
            {
                TimeSpot timeSpot = new TimeSpot(sHour, sMinute, 0);
                setIterationEndTime(timeSpot.toString());
            }
        } // end if day()
    }

    /**
     * validatorMap belongs to this instance, so each call rewrites its entries from this
     * instance's modes. A field is validated only while its mode needs it, and the latest call
     * decides what getValidators returns.
     */
    protected void setValidators()
    {
        // The start time is validated only for a fixed start, because setMap recomputes a RUN_NOW
        // start from the clock.
        if (getInt(START_MODE) == RUN_AT_TIME)
            validatorMap.put(START_TIME, TimePastValidator.TIMEPAST_VALIDATOR);
        else
            validatorMap.remove(START_TIME);

        int iterationMode = getInt(ITERATION_MODE);
        String iterationType = getString(ITERATION_TYPE);
        if (iterationMode == ITERATION_ON)
            validatorMap.put(ITERATION_FREQUENCY, IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR);
        else
            validatorMap.remove(ITERATION_FREQUENCY);

        // Daily repetition registers a validator built from dayKeys under ITERATION_TYPE, so its
        // error maps to the ITERATION_TYPE entry in errorKeysMap.
        if ( (iterationMode == ITERATION_ON) && iterationType.equals(ITERATION_DAILY) )
        	validatorMap.put(ITERATION_TYPE, new SomethingSetValidator(dayKeys));
        else
            validatorMap.remove(ITERATION_TYPE);

        if ( getInt(END_MODE) == END_AT_TIME )
            validatorMap.put(END_TIME, new EndTimePastValidator(START_TIME));
        else
            validatorMap.remove(END_TIME);
    }

    protected Calendar getCurrentCalendar()
    {
        Calendar calendar = Calendar.getInstance(timezone, locale);
        // create a buffer time to return the date
        final int bufferSeconds = 899;
        // 899 seconds is one second short of a quarter hour, and setStartTime rounds down
        // afterwards. At 10:07:30 this gives 10:22:29, which rounds to 10:15, so a default start
        // lands on the next quarter hour rather than the quarter already begun.
        calendar.add(Calendar.SECOND, bufferSeconds);
        return calendar;
    }
    
    /**
     * Returns a calendar set to the Unix epoch in this instance's zone and locale.
     */
    protected Calendar getEmptyCalendar()
    {
        Date epoch = new Date(0);
        Calendar calendar = Calendar.getInstance(timezone, locale);
        calendar.setTime(epoch);
        return calendar;
    }

    /**
     * Reads the parts first, then zeroes the seconds and writes the rounded minute back into the
     * caller's calendar before formatting, so START_TIME and START_MINUTE agree. The passed
     * calendar is modified. For example, 10:22:29 yields hour 10, minute 15 and a string for
     * 10:15:00.
     */
    protected void setStartTime(Calendar calendar)
    {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = roundMinuteToQuarter(calendar.get(Calendar.MINUTE));
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        Date startDate = calendar.getTime();
        setString(START_TIME, formatDate(startDate));
        setInt(START_HOUR, hour);
        setInt(START_MINUTE, minute);
        setInt(START_MONTH, month);
        setInt(START_DATE, date);
        setInt(START_YEAR, year);
    }

    /**
     * Mirrors setStartTime for the END_ keys. When both get the same calendar, rounding an already
     * rounded minute again changes nothing.
     */
    protected void setEndTime(Calendar calendar)
    {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = roundMinuteToQuarter(calendar.get(Calendar.MINUTE));
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        Date endDate = calendar.getTime();
        setString(END_TIME, formatDate(endDate));
        setInt(END_HOUR, hour);
        setInt(END_MINUTE, minute);
        setInt(END_MONTH, month);
        setInt(END_DATE, date);
        setInt(END_YEAR, year);
    }


    /**
     * A null or NULL_TIME argument stores NULL_TIME with hour and minute 0. Any other string is
     * parsed by TimeSpot and kept verbatim alongside its hour and minute.
     */
    protected void setIterationStartTime(String inIterationStartTime)
    {
        if ( (inIterationStartTime == null) || (inIterationStartTime.equals(NULL_TIME)) )
        {
            setString(ITERATION_START_TIME, NULL_TIME);
            setInt(ITERATION_START_HOUR, 0);
            setInt(ITERATION_START_MINUTE, 0);
        }
        else
        {
            TimeSpot startTime = new TimeSpot(inIterationStartTime);
            int hour = startTime.getHour();
            int minute = startTime.getMinute();

            setString(ITERATION_START_TIME, inIterationStartTime);
            setInt(ITERATION_START_HOUR, hour);
            setInt(ITERATION_START_MINUTE, minute);
        }
    }

    /**
     * Same rule as setIterationStartTime, applied to the window end entries.
     */
    protected void setIterationEndTime(String inIterationEndTime)
    {
        if ( (inIterationEndTime == null) || (inIterationEndTime.equals(NULL_TIME)) )
        {
            setString(ITERATION_END_TIME, NULL_TIME);
            setInt(ITERATION_END_HOUR, 0);
            setInt(ITERATION_END_MINUTE, 0);
        }
        else
        {
            TimeSpot endTime = new TimeSpot(inIterationEndTime);
            int hour = endTime.getHour();
            int minute = endTime.getMinute();

            setString(ITERATION_END_TIME, inIterationEndTime);
            setInt(ITERATION_END_HOUR, hour);
            setInt(ITERATION_END_MINUTE, minute);
        }
    }

    public boolean getRunForever()
    {
        return (getInt(END_MODE) == END_NEVER);
    }

    /**
     * True only when the day entry equals RUN_ON_THIS_DAY, so an empty string or any other value
     * counts as unset.
     */
    public boolean isDaySet(String inDay)
    {
        if (getString(inDay).equals(RUN_ON_THIS_DAY))
	        return true;
        else
        	return false;
    }

    public boolean getStartNow()
    {
        return (getInt(START_MODE) == RUN_NOW);
    }

    public boolean getRunOnce()
    {
        return (getInt(ITERATION_MODE) == ITERATION_NONE);
    }

    public boolean getIterateContinuously()
    {
        // This reads only the type text and ignores ITERATION_MODE. With no iteration it still
        // reports true, because setDefaultIteration forces the continuous type in that case.
        return (getString(ITERATION_TYPE).equals(ITERATION_CONTINUOUS));
    }

    //
    // Round minutes down to the quarter hour
    //
    private int roundMinuteToQuarter(int inTime)
    {
        // Maps 0–14 to 0, 15–29 to 15, 30–44 to 30 and 45–59 to 45; for example, 37 becomes 30.
        // Anything outside 0–59 returns -1.
        if ( (inTime >= 0) && (inTime < 15) )
            return 0;
        else if ( (inTime >= 15) && (inTime < 30) )
            return 15;
        else if ( (inTime >= 30) && (inTime < 45) )
            return 30;
        else if ( (inTime >= 45) && (inTime <= 59) )
            return 45;

        return -1;
    }

    /**
     * Method to return a Map of the key fields to their validators.
     *
     * @return a map with key=name of field and value=validator.
     */
    public Map getValidators()
    {
        // Returns the live instance map, so a caller that keeps it sees later setValidators
        // changes.
        return validatorMap;
    }

    /**
     * Method to return a Map which maps the key of a field to a BW message key, so that when
     * validation errors occur, we can get proper error text.
     *
     * @return Map of keys to their error messages.
     */
    public Map getErrorMessages()
    {
        // Every instance returns the same map object.
        return errorKeysMap;
    }

    /**
     * After the inherited setMap loads the posted values, START_TIME and END_TIME are rebuilt from
     * their parts and the iteration defaults are reapplied. Validators are recomputed last so they
     * match the new modes. A RUN_NOW start or never-ending end is reset to the buffered current
     * time, replacing the posted parts.
     */
    public void setMap(Map inMap)
    {
        super.setMap(inMap);

        Calendar currentCalendar = getCurrentCalendar();

        // Handle start values
        if ( getInt(START_MODE) == RUN_NOW )
            setStartTime(currentCalendar);
        else
        {
            int hour = getInt(START_HOUR);
            int minute = getInt(START_MINUTE);
            int month = getInt(START_MONTH);
            int date = getInt(START_DATE);
            int year = getInt(START_YEAR);
            Calendar startCal = Calendar.getInstance(timezone, locale);
            // The posted minute is used without rounding. The month is zero-based, as setStartTime
            // stored it; for example, month 0 with date 5 is the fifth of January.
            startCal.set(year, month, date, hour, minute, 0);
            Date startDate = startCal.getTime();
            setString(START_TIME, formatDate(startDate));
        }

        // Handle iteration values
        setDefaultIteration(getInt(ITERATION_MODE), getString(ITERATION_TYPE));

        // Handle end values
        if ( getInt(END_MODE) == END_NEVER )
            setEndTime(currentCalendar);
        else
        {
            int hour = getInt(END_HOUR);
            int minute = getInt(END_MINUTE);
            int month = getInt(END_MONTH);
            int date = getInt(END_DATE);
            int year = getInt(END_YEAR);
            Calendar endCal = Calendar.getInstance(timezone, locale);
            endCal.set(year, month, date, hour, minute, 0);
            Date endDate = endCal.getTime();
            setString(END_TIME,formatDate(endDate));
        }

        setValidators();
    }

    public void setData(Task inTask)
    {
        // If the task has no schedule, the null check in setData(TaskSchedule) leaves this data
        // unchanged.
        setData(inTask.getTaskSchedule());
    }

    /**
     * Copies a stored schedule into the form entries and rebuilds validators; a null schedule is
     * ignored. Entries are not reset first, so fields the schedule does not cover keep their
     * current values, such as the start parts when it starts now.
     */
    public void setData(TaskSchedule inSchedule)
    {
        if ( inSchedule != null )
        {
            setString("jobUUID", inSchedule.getScheduleID());
    
            if ( inSchedule.getStartNow() == 1 )
                setInt(START_MODE, RUN_NOW);
            else
            {
                setInt(START_MODE, RUN_AT_TIME);
    
                String startingEpoch = inSchedule.getStartDateTime();
    
                // If the stored start string fails to parse, the epoch stays as the start, and
                // setStartTime then rounds its minute down.
                Date startDate = new Date(0);
                try
                {
                    startDate = parseDate(startingEpoch);
                }
                catch ( ParseException e ){}
    
                Calendar scheduleStart = Calendar.getInstance(timezone, locale);
                scheduleStart.setTime(startDate);
                setStartTime(scheduleStart);
            }
    
            if ( inSchedule.getSchedType().equals(TaskSchedule.RUN_ONCE) )
                setInt(ITERATION_MODE, ITERATION_NONE);
            else
            {
                setInt(ITERATION_MODE, ITERATION_ON);
                // Frequency and unit are copied for every repeating schedule, whether continuous
                // or daily.
                setInt(ITERATION_FREQUENCY, inSchedule.getNumInnerUnits());
                setString(ITERATION_FREQUENCY_UNIT, inSchedule.getInnerUnitType());
                if ( inSchedule.getSchedType().equals(TaskSchedule.REPEATING_CONTINUOUS) )
                    setString(ITERATION_TYPE, ITERATION_CONTINUOUS);
                else if ( inSchedule.getSchedType().equals(TaskSchedule.REPEATING_DAYSOFWEEK) )
                {
                    setString(ITERATION_TYPE, ITERATION_DAILY);
                    // Window times pass through setIterationStartTime and setIterationEndTime, so
                    // a null time becomes NULL_TIME with hour and minute 0.
                    setIterationStartTime(inSchedule.getStartTime());
                    setIterationEndTime(inSchedule.getEndTime());
    
                    // Only selected days are written, so a day not set in the schedule keeps
                    // whatever value its key already held.
                    if (inSchedule.getRunSun() == DAY_SET)
                        setString(SUNDAY, RUN_ON_THIS_DAY);
                    if (inSchedule.getRunMon() == DAY_SET)
                        setString(MONDAY, RUN_ON_THIS_DAY);
                    if (inSchedule.getRunTue() == DAY_SET)
                        setString(TUESDAY, RUN_ON_THIS_DAY);
                    if (inSchedule.getRunWed() == DAY_SET)
                        setString(WEDNESDAY, RUN_ON_THIS_DAY);
                    if (inSchedule.getRunThu() == DAY_SET)
                        setString(THURSDAY, RUN_ON_THIS_DAY);
                    if (inSchedule.getRunFri() == DAY_SET)
                        setString(FRIDAY, RUN_ON_THIS_DAY);
                    if (inSchedule.getRunSat() == DAY_SET)
                        setString(SATURDAY, RUN_ON_THIS_DAY);
                }
            }
    
            if ( inSchedule.getRunForever() == 1 )
                setInt(END_MODE, END_NEVER);
            else
            {
                setInt(END_MODE, END_AT_TIME);
    
                String endingEpoch = inSchedule.getEndDateTime();
    
                // Same epoch fallback as the start time when the end string fails to parse.
                Date endDate = new Date(0);
                try
                {
                    endDate = parseDate(endingEpoch);
                }
                catch ( ParseException e ){}
    
                Calendar scheduleEnd = Calendar.getInstance(timezone, locale);
                scheduleEnd.setTime(endDate);
                setEndTime(scheduleEnd);
            }
    
            // Rebuilt here because the start, iteration and end modes may have changed above.
            setValidators();
        }
    }


    public void populate(Task inTask)
    {
        // Builds a fresh TaskSchedule, fills it from the form and attaches it to the task. If
        // populate(TaskSchedule) throws, the exception is logged with a message key and
        // setTaskSchedule is never reached.
        try
        {
            TaskSchedule taskSched;
            taskSched = new TaskSchedule();
            populate(taskSched);
            inTask.setTaskSchedule(taskSched);
        }
        catch ( Exception e )
        {
            if ( LogService.isLogging )
                LogService.exceptionMessage(this, "populate(Task)", e, "BWAUG0008E");
        }
    }

    public void populate(TaskSchedule inSchedule)
    {
        // Inverse of setData; a null target is ignored.
        if ( inSchedule != null )
        {
            if ( getInt(START_MODE) == RUN_NOW )
            {
                // Starting now clears any start date-time stored on the target.
                inSchedule.setStartNow(1);
                inSchedule.setStartDateTime(null);
            }
            else
            {
                inSchedule.setStartNow(0);
                inSchedule.setStartDateTime(getString(START_TIME));
            }
    
            // For a single run, the frequency, unit, window and day settings on the target are
            // left untouched.
            if ( getInt(ITERATION_MODE) == ITERATION_NONE )
                inSchedule.setSchedType(TaskSchedule.RUN_ONCE);
            else
            {
                inSchedule.setNumInnerUnits(getInt(ITERATION_FREQUENCY));
                inSchedule.setInnerUnitType(getString(ITERATION_FREQUENCY_UNIT));
                String theType = getString(ITERATION_TYPE);
                // A continuous schedule clears the window times. A type that is neither continuous
                // nor daily leaves the target's schedule type as it was.
                if ( theType.equals(ITERATION_CONTINUOUS) )
                {
                    inSchedule.setSchedType(TaskSchedule.REPEATING_CONTINUOUS);
                    inSchedule.setStartTime(null);
                    inSchedule.setEndTime(null);
                }
                else if ( theType.equals(ITERATION_DAILY) )
                {
                    inSchedule.setSchedType(TaskSchedule.REPEATING_DAYSOFWEEK);
    
                    // The window is rebuilt from the hour and minute entries, not from the
                    // ITERATION_START_TIME string, so a NULL_TIME window is written as TimeSpot(0,
                    // 0, 0).
                    int sHour = getInt(ITERATION_START_HOUR);
                    int sMinute = getInt(ITERATION_START_MINUTE);
                    TimeSpot startIterationTime = new TimeSpot(sHour, sMinute, 0);
                    inSchedule.setStartTime(startIterationTime.toString());
    
                    int eHour = getInt(ITERATION_END_HOUR);
                    int eMinute = getInt(ITERATION_END_MINUTE);
                    TimeSpot endIterationTime = new TimeSpot(eHour, eMinute, 0);
                    inSchedule.setEndTime(endIterationTime.toString());
    
                    // Every day is written explicitly as set or not set, unlike setData, which
                    // only marks selected days.
                    if (getString(SUNDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunSun(DAY_SET);
                    else
                        inSchedule.setRunSun(DAY_NOTSET);
    
                    if (getString(MONDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunMon(DAY_SET);
                    else
                        inSchedule.setRunMon(DAY_NOTSET);
    
                    if (getString(TUESDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunTue(DAY_SET);
                    else
                        inSchedule.setRunTue(DAY_NOTSET);
    
                    if (getString(WEDNESDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunWed(DAY_SET);
                    else
                        inSchedule.setRunWed(DAY_NOTSET);
    
                    if (getString(THURSDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunThu(DAY_SET);
                    else
                        inSchedule.setRunThu(DAY_NOTSET);
    
                    if (getString(FRIDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunFri(DAY_SET);
                    else
                        inSchedule.setRunFri(DAY_NOTSET);
    
                    if (getString(SATURDAY).equals(RUN_ON_THIS_DAY))
                        inSchedule.setRunSat(DAY_SET);
                    else
                        inSchedule.setRunSat(DAY_NOTSET);
                } // end else day()
            } // end else type()
    
            if ( getInt(END_MODE) == END_NEVER )
            {
                // A never-ending schedule clears any end date-time stored on the target.
                inSchedule.setRunForever(1);
                inSchedule.setEndDateTime(null);
            }
            else
            {
                inSchedule.setRunForever(0);
                inSchedule.setEndDateTime(getString(END_TIME));
            }
        }
    }
}
