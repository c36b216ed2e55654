package com.syrerio.cswa.util;

import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p/>
 * Title: WSA
 * <p/>
 *
 * Stand alone utility to direct and clean out old
 * non archive records from the Web Site Analysis
 * Data Warehouse.
 */

public class CleanDW
{

    // The database connection.
    private DBConnectionProxy conn = null;

    // Used to access cswadbconfig.properties file and get
    // interp information.
    private ResourceBundle dbconfig = null;

    // Holds interp information either Oracle or DB2 This
    // is used by getInterpDateClause method
    private String interp = "unknown";

    // The data warehouse creation date field is used for deleting the
    // records. This initDate is used throughout the deleteXXX() methods
    // and it holds the cut-off date. The value is calculated by the
    // getDateString() and turned into an interp specific clause by
    // getInterpDateClause().

    private String initDate = null;

    // Helps in the committing SQL statements every COMMITINTERVAL records
    // reduces  the time taken for the deletion of the records
    private static final int COMMITINTERVAL = 100;


    // User supplied using the command line parameter.
    // This variable helps in determining the data warehouse creation date
    private int numOfDays = 0;


    // Indicates when to code a commit statement based on the
    // COMMITINTERVAL variable

    private int indi = 0;

    /**
     * Creates the clean data warehouse object with the specified
     * number of day to be saved.
     * @param a_numOfDays int The number of days to save.
     */

    public CleanDW(int a_numOfDays)
    {
        // Must be set before getDateString runs below, because the cut-off date is computed from
        // it.
        numOfDays = a_numOfDays;

        // Sets the data warehouse creation date which is used during
        // delete statements

        initDate = this.getDateString(0);

        // Sets the database connection from the cswa connection pool.

        try
        {
            // With auto-commit off, deletes become permanent only through the explicit commits in
            // executeDelete and at the end of each deleteXXX method.
            conn = ConnectionPool.seize();
            conn.setAutoCommit(false);
        }
        catch (Exception ex)
        {
            // On failure conn stays null. The first createStatement then throws
            // NullPointerException, which main catches and prints.
            System.out.println("Could not get a connection to the database.");
        }

        // Sets the interp information. This is used by getInterpDateClause
        // method which provides the WHERE clause syntax information

        try
        {
            dbconfig = ResourceBundle.getBundle("cswadbconfig");
            interp = dbconfig.getString("dbinterp");
        }
        catch (MissingResourceException ex)
        {
            // interp then stays "unknown", so getInterpDateClause matches neither database and
            // returns null.
            System.out.println("Could not open cswadbconfig.properties");
        }

        // Report the settings in use.

        System.out.println("Database Interp : " + interp);
        System.out.println("Deleting data older than " + numOfDays + " days.");
    }

    /**
     * Returns the data warehouse creation date: today minus
     * (numOfDays + deldays - 1) days.
     * @param deldays int
     * @return String
     */

    private String getDateString(int deldays)
    {
        String dateStr = null;
        Calendar cal = null;
        SimpleDateFormat sdf = null;

        // With numOfDays 30 and deldays 0 the calendar moves back 29 days. With numOfDays 1 the
        // cut-off is today. A negative count moves it forward.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        cal = new GregorianCalendar();

        // Move the calendar back by (numOfDays + deldays - 1) days

        cal.add(Calendar.DATE, -(numOfDays + deldays - 1));

        // format the calendar date to yyyy-mm-dd formatted string

        dateStr = sdf.format(cal.getTime()).toUpperCase();
        return dateStr;
    }

    /**
     * Invokes the delete methods and helps in the deletion
     * of old non-archive records
     */

    public void cleanDWNow()
        throws SQLException
    {
        // Each method commits its own table before returning. If a later table fails, the tables
        // already processed stay deleted.
        deleteSTMRecords();
        deleteWSARecords();
        deleteSIRecords();
        deleteQoSRecords();
        deleteGenEvents();
        deleteURLRecords();
        deleteFilesProcessed();
    }

    /**
     * Based on the interp specific condition it returns format WHERE "date" clause
     * @param strDate String
     * @return String
     */

    private String getInterpDateClause(String strDate)
    {
        String strTemp = null;

        // This is a case-sensitive substring match, so "Oracle8" and "Oracle8i" both select the
        // Oracle form.
        if (interp.indexOf("Oracle") >= 0)
        {
            // TO_DATE yields midnight of the cut-off day, so "DWCREATEDATE<" keeps every row from
            // that day onward.
            strTemp =
                "TO_DATE(" + "'" + strDate + "'" + "," + "'YYYY-MM-DD'" + ")";
        }
        else if (interp.indexOf("DB2") >= 0)
        {
            // The DB2 literal sits at noon, so rows created before 12:00 on the cut-off day are
            // deleted too. The Oracle form keeps them.
            strTemp = "'" + strDate + " 12:00:00'";
        }
        System.out.println("Interp Date Clause: " + strTemp);
        return strTemp;
    }

    /**
     * Deletes the WSA records based on the date passed by the user.
     * @throws SQLException
     */

    public void deleteWSARecords()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            // Keys are read first and deleted one row at a time. Each delete runs on a new statement
            // while this result set stays open.
            strSQL = "SELECT WEBLOGSEQ FROM TFCSWI WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            Statement stmt1 = null;
            int rowCount = 0;
            System.out.println("\n\nDeleting WSA records. Please wait.");
            while (rs.next() == true)
            {
                // WEBLOGSEQ is read as an int and appended unquoted as a numeric literal.
                strSQL = "DELETE FROM TFCSWI WHERE WEBLOGSEQ=" + rs.getInt(1);
                executeDelete(stmt1, strSQL);
                indi++;
                rowCount++;
            }
            rs.close();
            // Commits the rows deleted since the last interval commit. indi is not reset here, so the
            // count carries into the next table.
            conn.commit();
            System.out.println("\n" + rowCount +
                               " number of records deleted from TFCSWI.");
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Deletes the TURL Records from the Database.
     * @throws SQLException
     */

    public void deleteURLRecords()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            strSQL = "SELECT URLSEQ FROM TDURL WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            Statement stmt1 = null;
            int rowCount = 0;
            System.out.println("\n\nDeleting URL records. Please wait.");
            while (rs.next() == true)
            {
                // URLSEQ is read as a string but appended without quotes, so the SQL sees a numeric
                // literal.
                strSQL = "DELETE FROM TDURL WHERE URLSEQ=" + rs.getString(1);
                executeDelete(stmt1, strSQL);
                indi++;
                rowCount++;
            }
            rs.close();
            conn.commit();
            System.out.println("\n" + rowCount +
                               " number of records deleted from TDURL.");
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Deletes the STM records from the database. by match the date provided
     * by the user. Also helps in the committing the statements once the indi
     * variable reaches COMMITINTERVAL
     * @throws SQLException
     */

    public void deleteSTMRecords()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            strSQL = "SELECT STMRECORDID FROM TFSTM WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            int rowCount = 0;
            Statement stmt1 = null;
            System.out.println("\n\nDeleting STI records. Please wait.");
            while (rs.next() == true)
            {
                // STMRECORDID is quoted, so the key is compared as a character value.
                strSQL = "DELETE FROM TFSTM WHERE STMRECORDID=" + "'" +
                    rs.getString(1) + "'";
                executeDelete(stmt1, strSQL);
                indi++;
                rowCount++;
            }
            rs.close();
            conn.commit();
            System.out.println("\n" + rowCount +
                               " number of records deleted from TFSTM.");
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Deletes the FILEPROCESSED records by matching the date fed by the user
     * @throws SQLException
     */

    public void deleteFilesProcessed()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            strSQL = "SELECT FILESEQ FROM FILESPROCESSED WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            Statement stmt1 = null;
            int rowCount = 0;
            System.out.println("\n\nDeleting filesprocessed records. Please wait.");

            while (rs.next() == true)
            {
                // FILESEQ is read as a long, so values beyond the int range are kept intact.
                strSQL = "DELETE FROM FILESPROCESSED WHERE FILESEQ=" +
                    rs.getLong(1);
                executeDelete(stmt1, strSQL);
                indi++;
                rowCount++;
            }
            rs.close();
            conn.commit();
            System.out.println("\n" + rowCount +
                               " number of records deleted from FILESPROCESSED.");
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Deletes the Generic Events Records based on the date feeded
     * by the use.
     * @throws SQLException
     */

    public void deleteGenEvents()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            strSQL = "SELECT EVENTSEQ FROM TDGENERICEVENTLOG WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            Statement stmt1 = null;
            int rowCount = 0;
            System.out.println("\n\nDeleting GenericEventLog records. Please wait.");
            while (rs.next() == true)
            {
                // EVENTSEQ is appended unquoted, like URLSEQ.
                strSQL = "DELETE FROM TDGENERICEVENTLOG WHERE EVENTSEQ=" +
                    rs.getString(1);
                executeDelete(stmt1, strSQL);
                indi++;
                rowCount++;
            }
            rs.close();
            conn.commit();
            System.out.println("\n" + rowCount +
                               " number of records deleted from TDGENERICEVENTLOG.");
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Deletes the SI or Crawler records based on the provided
     * date from the giver data warehouse table
     * @throws SQLException
     */

    public void deleteSIRecords()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            strSQL = "SELECT CRAWLERRECORDID FROM TFCRAWLER WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            Statement stmt1 = null;
            int rowCount = 0;
            System.out.println("\n\nDeleting SI records. Please wait.");
            while (rs.next())
            {
                // CRAWLERRECORDID is quoted as a character key.
                strSQL = "DELETE FROM TFCRAWLER WHERE CRAWLERRECORDID=" + "'" +
                    rs.getString(1) + "'";
                executeDelete(stmt1, strSQL);
                indi++;
                rowCount++;
            }
            rs.close();
            conn.commit();
            System.out.println("\n" + rowCount +
                               " number of records deleted from TFCRAWLER.");
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Deletes the given EAA or QOS records by matching the date
     * fed by the user
     * @throws SQLException
     */
    public void deleteQoSRecords()
        throws SQLException
    {
        Statement stmt = conn.createStatement();
        ResultSet rs = null;
        String strSQL = null;

        try
        {
            strSQL = "SELECT EAARECORDID FROM TFEAA WHERE DWCREATEDATE<" +
                getInterpDateClause(initDate);
            rs = stmt.executeQuery(strSQL);

            Statement stmt1 = null;
            int rownum = 0;
            System.out.println("\n\nDeleting QoSM records. Please wait.");
            while (rs.next() == true)
            {
                // EAARECORDID is quoted as a character key.
                strSQL = "DELETE FROM TFEAA WHERE EAARECORDID=" + "'" +
                    rs.getString(1) + "'";
                executeDelete(stmt1, strSQL);
                indi++;
                rownum++;
            }
            rs.close();
            conn.commit();
            System.out.println("\n" + rownum +
                               " number of records deleted from TFEAA.");
        }
        finally
        {
            stmt.close();
        }
    }

    /***
     * Helps in the deletion of the record by creating the new statement and executing it
     * The SQL deletes the row out of the sql result set the commit is done
     * when (indi==COMMITINTERVAL) variable is true
     * @param a_statement Statement
     * @param a_SQL String
     * @throws SQLException
     */

    private void executeDelete(Statement a_statement, String a_SQL)
        throws SQLException
    {

        String temp_Statement = a_SQL;
        // Create a new statement to run the delete
        Statement sql_Statement = conn.createStatement();
        // The a_statement argument is not used. Every delete gets its own statement, which is
        // closed below.
        sql_Statement.executeUpdate(temp_Statement);

        // Commit the deletes every COMMITINTERVAL rows
        if (indi == COMMITINTERVAL)
        {
            // indi is checked before the caller increments it, so the first commit lands on the
            // 101st delete. After the reset it lands on every 100th delete. Each commit includes
            // the current row.
            conn.commit();
            indi = 0;
            System.out.print(".");
        }
        sql_Statement.close();
    }

    /**
     * Get the Number Of Record passed in the table parameter.
     * @param a_table The table to obtain the number of records for.
     * @return long The number of records in the table.
     */
    public long getRecordCount(String a_table)
        throws SQLException
    {
        long cnt = 0;
        ResultSet rs = null;

        Statement stmt1 = conn.createStatement();
        try
        {
            // a_table is concatenated into the SQL. summary passes only fixed table names.
            rs = stmt1.executeQuery("select count(*) from " + a_table);
            // If no row comes back the count stays 0.
            if (rs.next() == true)
            {
                cnt = rs.getLong(1);
                rs.close();
            }
        }
        finally
        {
            stmt1.close();
        }
        return cnt;
    }

    /**
     * Displays the summary or tables count for the following tables:
     * STI,SI,QoS,WSA,Gen.Events,URLs and file Processed records
     * @throws SQLException
     */

    public void summary()
        throws SQLException
    {

        // Runs after cleanDWNow, so the counts show the rows left after the cut-off.
        System.out.println("\nTable Count Summary ");
        System.out.println("-------------------------------------------------------");
        System.out.println("Number of STI Records\t: " + this.getRecordCount("TFSTM"));
        System.out.println("Number of SI Records\t: " + this.getRecordCount("TFCRAWLER"));
        System.out.println("Number of QoS Records\t: " + this.getRecordCount("TFEAA"));
        System.out.println("Number of WSA Records\t: " + this.getRecordCount("TFCSWI"));
        System.out.println("Number of Gen.Events\t: " + this.getRecordCount("TDGENERICEVENTLOG"));
        System.out.println("Number of URL Records\t: " + this.getRecordCount("TDURL"));
        System.out.println("Number of Filesprocessed: " + this.getRecordCount("FILESPROCESSED"));
    }

    /**
     * cleanDW is a utility that will delete old non-archive
     *  records from the database.
     *  <p/>
     *  cleandw <period>
     *  <p/>
     *  period - The period represents the number of days the
     *  user would like to save before deleting all non-archive
     *  entries from the database.
     * @param argv Commandline arguments.
     */

    public static void main(String[] argv)
    {
        // A non-numeric argument makes Integer.parseInt throw NumberFormatException outside the
        // try below. The program then ends before any table is touched.
        int numberOfDays = 0;
        // Test if arguments are passed in.
        if ((argv.length == 0) || (argv[0].equals("")) || (argv == null))
        {
            // A missing or empty argument exits with status 0 without deleting anything.
            System.out.println("Usage: cleandw <number of days>");
            // Exit for no arguments.
            System.exit(0);
        }
        else
            numberOfDays = Integer.parseInt(argv[0]);

        CleanDW cdw = new CleanDW(numberOfDays);

        // Failures are printed only. Tables committed before the failure stay cleaned.
        try
        {
            cdw.cleanDWNow();
            cdw.summary();
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
