package com.syrerio.cswa.util;

import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.util.TraceService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is a utility class that is used to obtain information
 * about a SQLException.
 */
public class SQLEx
{
    /**
     * This is a generic error type which should be used only
     *	when the error can not be describe by another error
     *	type.
     */
    public static final int GENERIC = 1;

    /**
     * This exception type represents an "already exists" error
     *	(Oracle 8 error 955 or DB2 SQL state 42S01).
     */
    public static final int ALREADY_EXISTS = 401;

    /**
     * This exception indicates a fatal error condition which
     *	'CANNOT' be recovered from.
     */
    public static final int FATAL = 1000;

    /**
     * This represents a "out of space" error.
     */
    public static final int OUT_OF_SPACE = 1450;

    /**
     * This value is above FATAL, so processSQLException throws for it.
     */
    public static final int OUT_OF_TABLE_SPACE = 45001;

    /**
     * Mapped from DB2 SQL state 57011.
     */
    public static final int TRANSACTION_LOG_FULL = 45002;

    /**
     * This represents a connection error.
     */
    public static final int CONNECTION_ERROR = 1800;

    /**
     * Mapped from Oracle 8 error 1562.
     */
    public static final int FAILED_TO_EXTEND_ROLLBACK = 2000;

    /**
     * Mapped from Oracle 8 error 1630.
     */
    public static final int MAX_EXTENTS_REACHED = 2001;

    /**
     * This is returned when an IO Exception is obtained
     * from SQLE under Oracle8.
     */
    public static final int IO_EXCEPTION = 500;

    /**
     * Reads cswadbconfig on every call. A missing bundle or dbinterp key throws
     * MissingResourceException.
     */
    public static int MapEx(SQLException ex)
        throws MissingResourceException
    {
        ResourceBundle config
            = ResourceBundle.getBundle("cswadbconfig");
        String dbType
            = config.getString("dbinterp");

        // The overload requires dbinterp to start with "Oracle8" or "DB2". Any other value,
        // including one CleanDW accepts by substring, throws IllegalArgumentException.
        return MapEx(dbType, ex);
    }

    /**
     * Returns the database specific generic error category.
     * @param dbinterp DB Interp, ie DB2, ORACLE 8, ORACLE 8i etc.
     * @param ex The SQLException.
     * @return int The mapped generic error.
     */
    public static int MapEx(String dbinterp, SQLException ex)
    {
        // Codes and states with no specific mapping fall back to GENERIC.
        int mapped = GENERIC;

        // Verify the parameters.
        if (ex == null ||
            dbinterp == null)
        {
            throw new IllegalArgumentException();
        }

        // Extract out the error information.
        int err = ex.getErrorCode();
        String msg = ex.getMessage();
        String state = ex.getSQLState();

        // Map the exception based on the dbtype.
        if (dbinterp.startsWith("Oracle8"))
        {
            // Oracle errors are mapped by vendor error code.
            switch (err)
            {
                case 955 : mapped = ALREADY_EXISTS; break;
                case 1562: mapped = FAILED_TO_EXTEND_ROLLBACK; break;
                case 1630: mapped = MAX_EXTENTS_REACHED; break;
                default  :

                // Otherwise detect I/O failures from the message text.
                    if (msg.indexOf("Io exception") >= 0)
                        mapped = IO_EXCEPTION;
                    break;
            }
        }
        else if (dbinterp.startsWith("DB2"))
        {
            // DB2 errors are mapped by SQL state, not by error code.
            if ("42S01".equals(state))
                mapped = ALREADY_EXISTS;
            else if ("57011".equals(state))
                mapped = TRANSACTION_LOG_FULL;
        }
        else
        {
            throw new IllegalArgumentException(dbinterp);
        }

        return mapped;
    }

    /**
     * Maps a SQLException in a LocalizedExecution Exception.
     * @param ex SQLException The exception to be mapped.
     * @return int The ID for the error condition.
     * @exception MissingResourceException Thrown when the cswadbconfig.properties
     * can't be loaded.
     * @exception LocalizedExecutionFailedException Thrown when the error
     * is "fatal" and can't be reduced to a warning condition.
     */
    public static int processSQLException(SQLException ex)
        throws MissingResourceException, LocalizedExecutionFailedException
    {
        int exType = SQLEx.MapEx(ex);

        // The stack trace is rendered even when tracing is off. 1024 is only the initial buffer
        // size, and the buffer grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
        PrintStream ps = new PrintStream(baos);
        ex.printStackTrace(ps);
        TraceService tracer = CSWATraceService.getTraceService("SQLEx");
        // Log the exception and its stack trace when tracing is enabled.
        if (tracer.checkSwitchLevel(13, 1))
        {
        	tracer.log(13, 1,
            "SQL exception caught:\n" + ex.getMessage() +
            "\n" + baos.toString());
        }

        // Every constant at or above 1000 is fatal: OUT_OF_SPACE, CONNECTION_ERROR,
        // FAILED_TO_EXTEND_ROLLBACK, MAX_EXTENTS_REACHED and both 45000-range codes. GENERIC,
        // ALREADY_EXISTS and IO_EXCEPTION are returned. A new constant's value decides which way
        // it goes.
        if (exType >= FATAL)
        {
                // Tracing above has already run, so fatal errors are still logged before this
                // throw when tracing is on.
                throw new LocalizedExecutionFailedException("015","com.syrerio.cswa.CswaMessages",null);
        }

        return exType;
    }


}
