package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;

import java.text.ParseException;
import java.util.TimeZone;

/**
 * A task schedule read for running: where it starts and how long its repeat interval is. The
 * inner unit is 1 for seconds, 2 for minutes, 3 for hours and 0 for a schedule that does not
 * repeat.
 */
public class StandardTaskSchedule
{
   private final CalendarSpot startCS;
   private final int innerUnit;
   private final int innerNumUnits;

   /** ParseException when the schedule's start date is not "yyyy-MM-dd HH:mm:ss". */
   public StandardTaskSchedule(TaskSchedule schedule) throws ParseException
   {
      TimeZone gmt = TimeZone.getTimeZone("GMT");
      startCS = schedule.getStartNow() == 1 ? null
         : new CalendarSpot(XSiteDateFormat.parse(schedule.getStartDateTime()), gmt);
      String unit = schedule.getInnerUnitType();
      innerUnit = TaskSchedule.SECONDS.equals(unit) ? 1 : TaskSchedule.MINUTES.equals(unit) ? 2
         : TaskSchedule.HOURS.equals(unit) ? 3 : 0;
      innerNumUnits = schedule.getNumInnerUnits();
   }

   /** The start; null for a schedule that starts at once. */
   public CalendarSpot getStartCS()
   {
      return startCS;
   }

   public int getInnerUnit()
   {
      return innerUnit;
   }

   public int getInnerNumUnits()
   {
      return innerNumUnits;
   }
}
