/*
 * Install component that fills TDTIME with one row per second of a day. install calls MakeTimes to
 * store the connection, prepare the insert, turn auto-commit off and set the shared Calendar to
 * midnight. It then alternates insertTime and increment 86400 times, commits and closes the
 * statement. Rows are committed every 1,000 inserts. An insert failure ends install with its
 * SQLException, while commit and close failures are only printed.
 */
package com.syrerio.cswa.objectmodel.general.insertdates;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ResourceBundle;

public class popTimesDBIC extends DBInstallComp
{
    /**
     * Prepared by MakeTimes and reused for every row.
     */
    private PreparedStatement t;

    private Calendar cal;
    private DateFormat df;
    private int ctr = 0;
    private Connection conn;

     /**
     * Install component that fills tdTime with time entries.
     */

    public popTimesDBIC()
    {
        super.name = "popTimesDBIC";
        super.level = 60;
    }
   
    /**
     * install calls this before any insert; an SQLException here is only printed.
     */
    public void MakeTimes(Connection connect)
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
        // Only the time of day is formatted, so the date left in the calendar never reaches the
        // table.
        cal.set( cal.SECOND, 00);
    }

    /**
     * Prints the current time fields to standard output; install does not call it.
     */
    public void printTime()
    {
        System.out.println("Time: " + df.format(cal.getTime()));
        System.out.println("Minute: " + cal.get(cal.MINUTE));
        System.out.println("Hour24: " + cal.get(cal.HOUR_OF_DAY));
        System.out.println("Hour12: " + cal.get(cal.HOUR));
        System.out.println("AM_PM: " + cal.get(cal.AM_PM));
    }


    public void insertTime(int x) throws SQLException
    {
        try
        {
          t.clearParameters();
          t.setInt(1, x);

          // Time.valueOf parses the HH:mm:ss text, so the stored time carries no date.
          t.setTime(2, java.sql.Time.valueOf(df.format(cal.getTime())));
          t.setInt(3, cal.get(cal.MINUTE));
          t.setInt(4, cal.get(cal.HOUR_OF_DAY));
          // HOUR runs 0–11, so noon stores 0 in HOUR12NBR and 12 in HOUR24NBR.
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
            // Rethrown unchanged so install stops with the original SQLException.
            throw sqlexception;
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
     * Advances one second per row; the last of the 86400 rows is 23:59:59.
     */
    public void increment()
    {
      cal.add( cal.SECOND, 1);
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

  /**
   * Returns 0 once every row is inserted; a failed insert ends the install with its SQLException.
   * Commit errors are printed.
   */
  public int install(Connection conn, ResourceBundle bundle)
  throws SQLException
  {
    this.MakeTimes(conn);		
    int x;

    // TIMESEQ equals seconds since midnight; for example, 43200 is 12:00:00.
    for(x=0; x < 86400; x++)
    {
        insertTime(x);
        increment();
    }
   
   // 86400 = 86 × 1000 + 400, so this commit stores the final 400 rows.
   commit();
   try
   {
     // The null check guards close; a close failure is printed and install still returns 0.
     if (t != null)
     {
       t.close();
     }
   }
   catch (SQLException sqlexception)
   {
     System.out.println(sqlexception.getMessage());
     sqlexception.printStackTrace();
   }
   return 0;
  }
    

}
