package com.syrerio.xtela.core.task;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date and time of day without a time zone: the same fields give a different instant in each
 * zone.
 */
public class CalendarSpot
{
   private final Calendar fields;

   /** The fields that the date has in the zone. */
   public CalendarSpot(Date date, TimeZone zone)
   {
      fields = Calendar.getInstance(zone);
      fields.setTime(date);
   }

   /** A calendar of the zone set to these fields. */
   public Calendar getCalendar(TimeZone zone)
   {
      Calendar calendar = Calendar.getInstance(zone);
      calendar.clear();
      calendar.set(fields.get(Calendar.YEAR), fields.get(Calendar.MONTH),
                   fields.get(Calendar.DAY_OF_MONTH), fields.get(Calendar.HOUR_OF_DAY),
                   fields.get(Calendar.MINUTE), fields.get(Calendar.SECOND));
      return calendar;
   }

   public String toString()
   {
      return String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM:%1$tS", fields);
   }
}
