package com.syrerio.report.wcm.util;

import com.syrerio.report.common.ReportException;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This generates date values from a given Calendar.
 * These values are used for the actual query.
 */
public class DateUtility {	
	
	  public static boolean debug = false;
		
		/*
	   * Defaults
	   */
	  public static int REALTIMEREPORTWINDOW = 60 * 2; // active window duration
        /**
         * Computed once at class initialisation from the initial 120 minutes, giving 7200.
         * Reassigning REALTIMEREPORTWINDOW later does not update it.
         */
        public static long NUMSECS_IN_WINDOW = REALTIMEREPORTWINDOW * 60;


	  /**
	   * Get the Date, which is a few days ago, to query in the daily (and weekly) table.
	   */
	public static long getDailyMinMillis(Calendar c) {
		// get current date
		Calendar today = (Calendar) c.clone();
				
		// subtract two days so that we always POST an ETL time
		// regardless of when it is GET'd on a certain day
		today.add(Calendar.DATE, -2);
		// Pinning the time to 12:00:00.000 makes every call on the same calendar day return the
		// same value.
		today.clear(Calendar.HOUR_OF_DAY);
		today.set(Calendar.HOUR_OF_DAY, 12);
		today.clear(Calendar.MINUTE);
		today.set(Calendar.MINUTE, 0);
		today.clear(Calendar.SECOND);
		today.set(Calendar.SECOND, 0);
		today.clear(Calendar.MILLISECOND);
		today.set(Calendar.MILLISECOND, 0);

		// format date for Querying
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		debug("Daily Minimum Value: " + dateFormat.format(today.getTime()) );
		
		return today.getTime().getTime();
	}
	
	/**
	 * Get the date, which is a few weeks (or 8 days) ago to query in the weekly table.
	 */
	public static long getWeeklyMinMillis(Calendar c) {
		// get current date
		Calendar weekAgo = (Calendar) c.clone();
		
		// subtract 8 days so that we always POST an ETL time
		// regardless of when it is GET'd on a certain day
		weekAgo.add(Calendar.DATE, -8);
		weekAgo.clear(Calendar.HOUR_OF_DAY);
		weekAgo.set(Calendar.HOUR_OF_DAY, 12);
		weekAgo.clear(Calendar.MINUTE);
		weekAgo.set(Calendar.MINUTE, 0);
		weekAgo.clear(Calendar.SECOND);
		weekAgo.set(Calendar.SECOND, 0);
		weekAgo.clear(Calendar.MILLISECOND);
		weekAgo.set(Calendar.MILLISECOND, 0);

		// format date for Querying
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		debug("Weekly Minimum Value: " + dateFormat.format(weekAgo.getTime()) );
		
		return weekAgo.getTime().getTime();
	}

	
	/**
	 * Get the date, which is one month and one day ago, to query in the monthly table.
	 */
	public static long getMonthlyMinMillis(Calendar c) {
		// get current date
		Calendar monthAgo = (Calendar) c.clone();
					
		// subtract one month and one day so that we always POST an ETL time
		// regardless of when it is GET'd on a certain day
		monthAgo.add(Calendar.MONTH, -1);
		// The month is subtracted before the day. From March 31, minus one month clamps to the end
		// of February, then minus one day gives the day before it. Reversing the order can give a
		// different day.
		monthAgo.add(Calendar.DATE, -1);
		monthAgo.clear(Calendar.HOUR_OF_DAY);
		monthAgo.set(Calendar.HOUR_OF_DAY, 12);
		monthAgo.clear(Calendar.MINUTE);
		monthAgo.set(Calendar.MINUTE, 0);
		monthAgo.clear(Calendar.SECOND);
		monthAgo.set(Calendar.SECOND, 0);
		monthAgo.clear(Calendar.MILLISECOND);
		monthAgo.set(Calendar.MILLISECOND, 0);

		// format date for Querying
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		debug("Monthly Minimum Value: " + dateFormat.format(monthAgo.getTime()) );
		
		return monthAgo.getTime().getTime();
	}
	
	  /**
	   * Get Max offset to query in the monthly, weekly, daily tables.
	   */
	  public static long getMaxMillis(Calendar c) {
	    
	    // get current date
	    Calendar today = (Calendar) c.clone();
	    
		// The time is pinned to noon like the minimum values, so the range ends at noon today, not
		// at the current time.
		today.clear(Calendar.HOUR_OF_DAY);
		today.set(Calendar.HOUR_OF_DAY, 12);
		today.clear(Calendar.MINUTE);
		today.set(Calendar.MINUTE, 0);
		today.clear(Calendar.SECOND);
		today.set(Calendar.SECOND, 0);
		today.clear(Calendar.MILLISECOND);
		today.set(Calendar.MILLISECOND, 0);

		// format date for Querying
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		debug("Maximum Value " + dateFormat.format(today.getTime()) );
	    
	    return today.getTime().getTime();
	  }


        /**
         * Returns how many samples of the given interval fit in the 7200-second window, plus one.
         * For example, 5 MINUTES is 300 s, so 7200/300+1 = 25. Integer division truncates: 7
         * MINUTES gives 17+1 = 18. A zero count is rejected so the division cannot be by zero.
         */
        public static int getQRSsize(String iut, int niu) throws ReportException {
            if (iut == null || iut.equals("") || niu == 0)  {
                throw new ReportException("DateUtility.getQRSsize(): invalid innerUnitType: '"+iut+"' and/or numInnerUnits: "+niu);
            }
            
            long seconds = 0;
            
            if (iut.equals(TaskSchedule.SECONDS))  {
                seconds = niu;
            } else if (iut.equals(TaskSchedule.MINUTES))  {
                seconds = niu * 60;
            } else if (iut.equals(TaskSchedule.HOURS)) {
                seconds = niu * 3600;
            } else {
                throw new ReportException("DateUtility: got unknown inner unit type: "+iut);
            }
            
            return (int)(NUMSECS_IN_WINDOW / seconds + 1);
        }
	  
	  public static Date getStartWindowDate(Calendar c) {
	      return getStartWindowDate(c, REALTIMEREPORTWINDOW);
	  }
	  /**
	   * Get Start Date offset to query in the Realtime table.
	   */
	  public static Date getStartWindowDate(Calendar c, int minutes) {
	    

	    // get current date   
	    Calendar endDate = (Calendar) c.clone();
		debug("endDate="+endDate.getTime().toString());

	    // The argument is cloned first, so the caller's Calendar is not changed. With the default
	    // 120 minutes, 14:30 becomes 12:30.
	    endDate.add(Calendar.MINUTE, -minutes);
		debug("beginDate="+endDate.getTime().toString());

	    return endDate.getTime();
	  }

	  /**
	   * Debug printout routine.
	   */
	  public static void debug(String sDebug) {
	    if (debug) {
	      System.out.println("[DateUtility] " + sDebug);
	    }
	  }
	
}
