/*
 * Fills TDDATE with one row per calendar day and runs as a standalone program through main. The
 * constructor prepares the insert, turns auto-commit off and sets the shared Calendar to the start
 * date. main then alternates insertDates, which writes the row for the calendar's current day,
 * with incrementDate, which advances it one day, and ends with commit. insertDates commits every
 * 1,000 rows through the ctr counter, so the final commit is needed to store the remainder.
 */
package com.syrerio.cswa.objectmodel.general.insertdates;

import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MakeDates
{
    /**
     * Prepared once in the constructor and reused for every row.
     */
    private PreparedStatement d;
    public Calendar cal;
    private DateFormat df;
    /**
     * Counts the rows inserted since the last batch commit and goes back to 0 at each batch
     * commit.
     */
    private int ctr = 0;
    private DBConnectionProxy conn;

     /**
     * General purpose constructor for making date entries into tdDate.
     */

    public MakeDates(DBConnectionProxy connect)
    {
        this.conn = connect;
        try{

          // If the prepare fails, construction fails rather than leaving d null.
          d = connect.prepareStatement("INSERT INTO TDDATE (DATESEQ, FULLDATE, YEAR, QUARTER, QUARTERNAME, MONTH, MONTHNAME, WEEKNUMBERINYEAR, DAYOFWEEK, DAYNUMBERINMONTH, DWCREATEDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
          // Turn auto-commit off; rows are committed in batches
          connect.setAutoCommit(false);
        }
        catch (SQLException sqlexception)
        {
          System.out.println(sqlexception.getMessage());
          sqlexception.printStackTrace();
          throw new IllegalStateException(sqlexception);
        }

        /*
        * Obtain a Calendar representing the current time, in the default
        * timezone.
        */

        cal = Calendar.getInstance();
        df = new SimpleDateFormat("yyyy-MM-dd");
        // A lenient Calendar resolves day 0 to the last day of the previous month, so the first
        // row is dated 1995-01-31. Only the date part matters, since df formats just the year,
        // month and day.
        cal.set( 1995, cal.FEBRUARY, 00);

    }

    public static void main( String args[] ) throws Exception
    {
        int x;

        MakeDates md = new MakeDates(ConnectionPool.seize());

        // 5475 rows is 15 × 365 days, DATESEQ 0 through 5474; insertDates runs before
        // incrementDate so DATESEQ 0 gets the start date.
        for(x=0; x < 5475; x++)
        {
          md.insertDates(x);
          md.incrementDate();
        }

        // 5475 = 5 × 1000 + 475, so the last 475 rows are stored only by this commit.
        md.commit();
    }

    public void commit()
    {
      try
      {
        this.conn.commit();
      }
      catch (SQLException sqlexception)
      {
        System.out.println(sqlexception.getMessage());
        sqlexception.printStackTrace();
        // Unlike the batch commit inside insertDates, a failure here is rethrown.
        throw new IllegalStateException(sqlexception);
      }
    }

    public void incrementDate()
    {
      cal.add( cal.DAY_OF_MONTH, 1);
    }


    public void insertDates(int x)
    {
        try
        {
          d.clearParameters();
          d.setInt(1, x);

          // The day is formatted as yyyy-MM-dd and parsed back by Date.valueOf, which drops the
          // time of day.
          d.setDate(2, java.sql.Date.valueOf(df.format(cal.getTime())));
          d.setInt(3, cal.get(cal.YEAR));
          // MONTH is 0-based, so April (3) gives 1 + 3/3 = 2 with integer division, and December
          // (11) gives 1 + 3 = 4.
          d.setInt(4, Math.abs(Math.abs(1 + cal.get(cal.MONTH)/3)));
          // Gives a name such as QTR2.
          d.setString(5, "QTR" + Math.abs(Math.abs(1 + cal.get(cal.MONTH)/3)));
          // The MONTH column receives the 0-based value, for example 0 for January, while
          // MONTHNAME comes from returnMonth.
          d.setInt(6, cal.get(cal.MONTH));
          d.setString(7, returnMonth(cal.get(cal.MONTH)));
          // WEEK_OF_YEAR follows the default locale's first day of the week and its minimal days
          // in the first week.
          d.setInt(8, cal.get(cal.WEEK_OF_YEAR));
          d.setString(9, returnDay(cal.get(cal.DAY_OF_WEEK)));
          d.setInt(10, cal.get(cal.DAY_OF_MONTH));
          // DWCREATEDATE is the time this row was inserted, not the date it describes.
          d.setTimestamp(11, new java.sql.Timestamp(System.currentTimeMillis()));
          d.executeUpdate();
          ctr++;
        }
        catch (SQLException sqlexception)
        {
            System.out.println(sqlexception.getMessage());
            sqlexception.printStackTrace();
            // A failed insert ends the run, and rows since the last batch commit are left
            // uncommitted.
            throw new IllegalStateException(sqlexception);
        }

        // A failed batch commit is only printed, and ctr is reset either way, so the next batch
        // counts from 0.
        if (ctr == 1000)
        {
          // Commit the transactions in groups of 1,000
          try
          {
              this.conn.commit();
          }
          catch (SQLException sqlexception)
          {
              System.out.println(sqlexception.getMessage());
              sqlexception.printStackTrace();
          }
          ctr = 0;
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to the English day name in capitals; any other value gives
     * UNKNOWN.
     */
    public static String returnDay(int day)
    {
      String whichDay = null;

          switch (day)
          {
          case Calendar.SUNDAY:
            whichDay = "SUNDAY";
            break;
          case Calendar.MONDAY:
            whichDay = "MONDAY";
            break;
          case Calendar.TUESDAY:
            whichDay = "TUESDAY";

            break;
          case Calendar.WEDNESDAY:
            whichDay = "WEDNESDAY";

            break;
          case Calendar.THURSDAY:
            whichDay = "THURSDAY";

            break;
          case Calendar.FRIDAY:
            whichDay = "FRIDAY";

            break;
          case Calendar.SATURDAY:
            whichDay = "SATURDAY";
          break;
          default:
            whichDay = "UNKNOWN";
          }
          return whichDay;
     }

    /**
     * Maps a 0-based Calendar.MONTH value to the month name in capitals, for example 0 to JANUARY;
     * values outside 0–11 give UNKNOWN.
     */
    public static String returnMonth(int month)
    {
         String whichMonth = null;
         switch(month)
         {
              case Calendar.JANUARY:
                   whichMonth = "JANUARY";
                   break;
              case Calendar.FEBRUARY:
                   whichMonth = "FEBRUARY";
                   break;
              case Calendar.MARCH:
                   whichMonth = "MARCH";
                   break;
              case Calendar.APRIL:
                   whichMonth = "APRIL";
                   break;
              case Calendar.MAY:
                   whichMonth = "MAY";
                   break;
              case Calendar.JUNE:
                   whichMonth = "JUNE";
                   break;
              case Calendar.JULY:
                   whichMonth = "JULY";
                   break;
              case Calendar.AUGUST:
                   whichMonth = "AUGUST";
                   break;
              case Calendar.SEPTEMBER:
                   whichMonth = "SEPTEMBER";
                   break;
              case Calendar.OCTOBER:
                   whichMonth = "OCTOBER";
                   break;
              case Calendar.NOVEMBER:
                   whichMonth = "NOVEMBER";
                   break;
              case Calendar.DECEMBER:
                   whichMonth = "DECEMBER";
                   break;
              default:
                   whichMonth = "UNKNOWN";
        }
        return whichMonth;
    }
}
