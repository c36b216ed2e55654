package com.syrerio.xtela.core.task;

/**
 * A time of day, written "HH:mm:ss" as the schedules store their daily window.
 */
public class TimeSpot
{
   private final int hour;
   private final int minute;
   private final int second;

   public TimeSpot(int hour, int minute, int second)
   {
      this.hour = hour;
      this.minute = minute;
      this.second = second;
   }

   /** Reads "HH:mm:ss" (or "HH:mm"); NumberFormatException for other text. */
   public TimeSpot(String time)
   {
      String[] fields = time.trim().split(":");
      hour = Integer.parseInt(fields[0]);
      minute = Integer.parseInt(fields[1]);
      second = fields.length > 2 ? Integer.parseInt(fields[2]) : 0;
   }

   public int getHour()
   {
      return hour;
   }

   public int getMinute()
   {
      return minute;
   }

   public String toString()
   {
      return String.format("%02d:%02d:%02d", hour, minute, second);
   }
}
