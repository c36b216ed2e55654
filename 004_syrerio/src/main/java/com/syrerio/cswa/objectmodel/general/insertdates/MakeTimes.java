/*
 * Fills TDTIME with one row per second of a day and runs as a standalone program through main. The
 * constructor prepares the insert, turns auto-commit off and sets the shared Calendar to midnight.
 * main alternates insertTime and increment 86400 times and then commits. insertTime commits every
 * 1,000 rows, the final commit stores the rest, and commit failures are only printed.
 */
package com.syrerio.cswa.objectmodel.general.insertdates;

import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MakeTimes
{
    private PreparedStatement t;

    private Calendar cal;
    private DateFormat df;
    private int ctr = 0;
    private DBConnectionProxy conn;

     /**
     * General purpose constructor for making time entries into tdTime.
     */

    public MakeTimes(DBConnectionProxy connect)
    {
        this.conn = connect;
        try{

          t = connect.prepareStatement("INSERT INTO TDTIME (TIMESEQ,  TIMEOFDAY, MINOFHOUR, HOUR24NBR, HOUR12NBR, AMPMSW,  DWCREATEDATE) VALUES (?, ?, ?, ?, ?, ?, ?)");
          // Turn auto-commit off; rows are committed in batches
          connect.setAutoCommit(false);
        }
        catch (SQLException sqlexception)
        {
          System.out.println(sqlexception.getMessage());
          sqlexception.printStackTrace();
          throw new IllegalStateException(sqlexception.getMessage(), sqlexception);
        }

        /*
        * Obtain a Calendar representing the current time, in the default
        * timezone.
        */

        cal = Calendar.getInstance();
        df = new SimpleDateFormat("HH:mm:ss");

        // Clean the calendar of hour, minute, second
        cal.set( cal.HOUR_OF_DAY, 00);
        cal.set( cal.MINUTE, 00);
        // Milliseconds are not reset, but df drops them, so the formatted time starts at 00:00:00.
        cal.set( cal.SECOND, 00);
    }

    /**
     * Prints the calendar's current time fields to standard output for checking; it writes nothing
     * to the database.
     */
    public void printTime()
    {
        System.out.println("Time: " + df.format(cal.getTime()));
        System.out.println("Minute: " + cal.get(cal.MINUTE));
        System.out.println("Hour24: " + cal.get(cal.HOUR_OF_DAY));
        System.out.println("Hour12: " + cal.get(cal.HOUR));
        System.out.println("AM_PM: " + cal.get(cal.AM_PM));
    }


    public void insertTime(int x)
    {
        try
        {
          t.clearParameters();
          t.setInt(1, x);

          // Time.valueOf parses the HH:mm:ss text, so the stored time carries no date.
          t.setTime(2, java.sql.Time.valueOf(df.format(cal.getTime())));
          t.setInt(3, cal.get(cal.MINUTE));
          t.setInt(4, cal.get(cal.HOUR_OF_DAY));
          // Calendar.HOUR runs 0–11, so 12:30:00 stores 0 here while HOUR_OF_DAY gives 12.
          t.setInt(5, cal.get(cal.HOUR));
          t.setString(6, AMPM(cal.get(cal.AM_PM)));
          t.setTimestamp(7, new java.sql.Timestamp(System.currentTimeMillis()));

          t.executeUpdate();
          ctr++;
        }
        catch (SQLException sqlexception)
        {
            System.out.println(sqlexception.getMessage());
            sqlexception.printStackTrace();
            throw new IllegalStateException(sqlexception.getMessage(), sqlexception);
        }

        // A failed batch commit is printed, and ctr still resets to 0.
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
     * The last of the 86400 rows main writes is 23:59:59, so the calendar never rolls into the
     * next day before an insert.
     */
    public void increment()
    {
      cal.add( cal.SECOND, 1);
    }

    /**
     * Unlike MakeDates.commit, a failure here is printed and not thrown.
     */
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
      }
    }

    /**
     * Maps Calendar.AM or Calendar.PM to its text; any other value gives UNKNOWN.
     */
    public String AMPM(int ampm)
    {
      String whichWay = null;

          switch (ampm)
          {
          case Calendar.AM:
            whichWay = "AM";
            break;
          case Calendar.PM:
            whichWay = "PM";
            break;

          default:
            whichWay = "UNKNOWN";
          }
          return whichWay;
     }

    public static void main( String args[] ) throws Exception
    {
        int x;

        MakeTimes mt = new MakeTimes(ConnectionPool.seize());

        // 86400 = 24 × 60 × 60 rows, TIMESEQ 0 through 86399, so TIMESEQ equals seconds since
        // midnight; for example, 3661 is 01:01:01.
        for(x=0; x < 86400; x++)
        {
          mt.insertTime(x);
          mt.increment();
        }

        // 86400 = 86 × 1000 + 400, so this commit stores the final 400 rows.
        mt.commit();
    }

}
