/*
 * Install component that fills TDDATE with one row per day over a 5475-day span. install calls
 * MakeDates to prepare the insert, turn auto-commit off and set the shared Calendar to the start
 * date. It then alternates insertDates and incrementDate, commits the remainder and closes the
 * statement. Rows are committed every 1,000 inserts through ctr. An insert failure propagates as
 * SQLException, while commit failures are only printed.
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

public class popDatesDBIC extends DBInstallComp
{
    /**
     * Set by MakeDates and used by insertDates, so MakeDates must run before any insert.
     */
    private PreparedStatement d;
    public Calendar cal;
    private DateFormat df;
    /**
     * ctr lives on the instance and install does not reset it, so a second install on the same
     * object continues counting from 475.
     */
    private int ctr = 0;
    /**
     * The connection passed to install, kept so commit and the batch commits can reach it.
     */
    private Connection conn;

     /**
     * Install component that fills tdDate with date entries.
     */

    public popDatesDBIC()
    {
        super.name = "popDatesDBIC";
        super.level = 60;
    }

    /**
     * An ordinary method rather than a constructor, and install calls it first. It stores connect,
     * prepares the insert and turns auto-commit off; an SQLException here is only printed.
     */
    public void MakeDates(Connection connect)
    {
        this.conn = connect;
        try{

          d = connect.prepareStatement("INSERT INTO TDDATE (DATESEQ, FULLDATE, YEAR, QUARTER, QUARTERNAME, MONTH, MONTHNAME, WEEKNUMBERINYEAR, DAYOFWEEK, DAYNUMBERINMONTH, DWCREATEDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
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
        df = new SimpleDateFormat("yyyy-MM-dd");
        // Day 0 resolves leniently to 31 January 1995, the date given to DATESEQ 0.
        cal.set( 1995, cal.FEBRUARY, 00);

    }

    
  public int install(Connection conn, ResourceBundle bundle)
  throws SQLException
  {
    // Passing conn here makes it the connection used for every insert and commit.
    this.MakeDates(conn);		
    int x;
 
    // 5475 iterations give DATESEQ 0 to 5474, that is 15 × 365 days starting at 1995-01-31.
    for(x=0; x < 5475; x++)
    {
      // change these values to set the ending day
        insertDates(x);
        incrementDate();
    } 
    // Stores the last 475 rows, which the 1,000-row batches leave uncommitted.
    commit();
    // An SQLException from close propagates out of install, but only after the commit above.
    d.close();
    // Returns 0 once every row is inserted; a failed insert ends the install with its SQLException.
    return 0;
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

    public void incrementDate()
    {
      cal.add( cal.DAY_OF_MONTH, 1);
    }


    public void insertDates(int x) throws SQLException
    {
        try
        {
          d.clearParameters();
          d.setInt(1, x);

          // Formatting to yyyy-MM-dd and parsing back with Date.valueOf drops the time of day.
          d.setDate(2, java.sql.Date.valueOf(df.format(cal.getTime())));
          d.setInt(3, cal.get(cal.YEAR));
          // The quarter is 1 + MONTH/3 with a 0-based MONTH, so July (6) gives 3.
          d.setInt(4, Math.abs(Math.abs(1 + cal.get(cal.MONTH)/3)));
          // Gives a name such as QTR2.
          d.setString(5, "QTR" + Math.abs(Math.abs(1 + cal.get(cal.MONTH)/3)));
          // Stores the 0-based month number, for example 11 for December.
          d.setInt(6, cal.get(cal.MONTH));
          d.setString(7, returnMonth(cal.get(cal.MONTH)));
          // WEEK_OF_YEAR depends on the default locale's week rules.
          d.setInt(8, cal.get(cal.WEEK_OF_YEAR));
          d.setString(9, returnDay(cal.get(cal.DAY_OF_WEEK)));
          d.setInt(10, cal.get(cal.DAY_OF_MONTH));
          d.setTimestamp(11, new java.sql.Timestamp(System.currentTimeMillis()));
          d.executeUpdate();
          ctr++;
        }
        catch (SQLException sqlexception)
        {
            System.out.println(sqlexception.getMessage());
            sqlexception.printStackTrace();
            // Rethrown unchanged so install stops with the original SQLException.
            throw sqlexception;
        }

        // A failed batch commit is printed, and ctr is reset either way.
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
     * Maps a Calendar.DAY_OF_WEEK value to the capitalised English day name; other values give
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
     * Maps a 0-based Calendar.MONTH value to the capitalised month name; values outside 0–11 give
     * UNKNOWN.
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
