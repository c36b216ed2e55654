/*
 * Maps one TASKSCHEDULE row onto a DBObject keyed by SCHEDULEID: each getter reads a named column
 * through getString or getInt, and each setter stages a value for that column through set. The
 * string constants name the values that SCHEDTYPE and INNERUNITTYPE take, and the int flags give
 * the 0/1 values of STARTNOW, RUNFOREVER and the seven day columns.
 */
package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;

/**
 * When a task runs (table TASKSCHEDULE): at once or from StartDateTime, once or repeating every
 * NumInnerUnits InnerUnitTypes (continuously, or on the days set between StartTime and EndTime),
 * for ever or until EndDateTime. Dates are "yyyy-MM-dd HH:mm:ss" in GMT (XSiteDateFormat).
 */
public class TaskSchedule extends DBObject
{
   /**
    * Values for SCHEDTYPE; only REPEATING_DAYSOFWEEK makes the day flags and the StartTime to
    * EndTime window matter.
    */
   public static final String RUN_ONCE = "RUN_ONCE";
   public static final String REPEATING_CONTINUOUS = "REPEATING_CONTINUOUS";
   public static final String REPEATING_DAYSOFWEEK = "REPEATING_DAYSOFWEEK";
   /**
    * Values for INNERUNITTYPE, the unit that NumInnerUnits counts; for example MINUTES with
    * NumInnerUnits 15 repeats every 15 minutes.
    */
   public static final String SECONDS = "SECONDS";
   public static final String MINUTES = "MINUTES";
   public static final String HOURS = "HOURS";
   /**
    * Flag values for STARTNOW, RUNFOREVER and RUNSUN through RUNSAT; the setters store any int, so
    * callers must keep to these two.
    */
   public static final int RUN_SET = 1;
   public static final int RUN_NOTSET = 0;

   public TaskSchedule()
   {
      this(null);
   }

   public TaskSchedule(String scheduleID)
   {
      super("TASKSCHEDULE", "SCHEDULEID", scheduleID);
   }

   public String getScheduleID()
   {
      // The SCHEDULEID key is kept in the inherited m_UUID, not read through getString like the
      // other columns.
      return m_UUID;
   }

   public String getName()
   {
      return getString("NAME");
   }

   public void setName(String value)
   {
      set("NAME", value);
   }

   public String getDescr()
   {
      return getString("DESCR");
   }

   public int getStartNow()
   {
      return getInt("STARTNOW");
   }

   public void setStartNow(int value)
   {
      set("STARTNOW", value);
   }

   public int getRunForever()
   {
      return getInt("RUNFOREVER");
   }

   public void setRunForever(int value)
   {
      set("RUNFOREVER", value);
   }

   /**
    * Stored and returned as plain text, so nothing here parses the value or converts its time
    * zone; callers must supply the GMT format themselves.
    */
   public String getStartDateTime()
   {
      return getString("STARTDATETIME");
   }

   public void setStartDateTime(String value)
   {
      set("STARTDATETIME", value);
   }

   public String getEndDateTime()
   {
      return getString("ENDDATETIME");
   }

   public void setEndDateTime(String value)
   {
      set("ENDDATETIME", value);
   }

   public String getStartTime()
   {
      return getString("STARTTIME");
   }

   public void setStartTime(String value)
   {
      set("STARTTIME", value);
   }

   public String getEndTime()
   {
      return getString("ENDTIME");
   }

   public void setEndTime(String value)
   {
      set("ENDTIME", value);
   }

   public String getInnerUnitType()
   {
      return getString("INNERUNITTYPE");
   }

   public void setInnerUnitType(String value)
   {
      set("INNERUNITTYPE", value);
   }

   public int getNumInnerUnits()
   {
      return getInt("NUMINNERUNITS");
   }

   public void setNumInnerUnits(int value)
   {
      set("NUMINNERUNITS", value);
   }

   /**
    * TIMEZONE and DESCR have no setter in this class, so here they can only be read.
    */
   public String getTimeZone()
   {
      return getString("TIMEZONE");
   }

   public String getSchedType()
   {
      return getString("SCHEDTYPE");
   }

   public void setSchedType(String value)
   {
      set("SCHEDTYPE", value);
   }

   /**
    * One column per day, Sunday through Saturday; a day is selected when its column holds RUN_SET.
    */
   public int getRunSun()
   {
      return getInt("RUNSUN");
   }

   public void setRunSun(int value)
   {
      set("RUNSUN", value);
   }

   public int getRunMon()
   {
      return getInt("RUNMON");
   }

   public void setRunMon(int value)
   {
      set("RUNMON", value);
   }

   public int getRunTue()
   {
      return getInt("RUNTUE");
   }

   public void setRunTue(int value)
   {
      set("RUNTUE", value);
   }

   public int getRunWed()
   {
      return getInt("RUNWED");
   }

   public void setRunWed(int value)
   {
      set("RUNWED", value);
   }

   public int getRunThu()
   {
      return getInt("RUNTHU");
   }

   public void setRunThu(int value)
   {
      set("RUNTHU", value);
   }

   public int getRunFri()
   {
      return getInt("RUNFRI");
   }

   public void setRunFri(int value)
   {
      set("RUNFRI", value);
   }

   public int getRunSat()
   {
      return getInt("RUNSAT");
   }

   public void setRunSat(int value)
   {
      set("RUNSAT", value);
   }
}
