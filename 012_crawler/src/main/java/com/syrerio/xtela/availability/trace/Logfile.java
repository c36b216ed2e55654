package com.syrerio.xtela.availability.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A plain log file: one time-stamped line per entry, appended to the named file. The debug level
 * is a mask of the entry kinds written: 1 errors, 2 notices, 4 exceptions with their stack trace.
 */
public class Logfile
{
    private static final int ERROR = 1;
    private static final int NOTICE = 2;
    private static final int EXCEPTION = 4;

    private final String filename;
    private int dbgLvl = ERROR | NOTICE | EXCEPTION;

    public Logfile(String filename)
    {
        this.filename = filename;
    }

    public void setDbgLvl(int dbgLvl)
    {
        this.dbgLvl = dbgLvl;
    }

    public void LogNotice(String message)
    {
        write(NOTICE, "NOTICE", message, null);
    }

    public void LogError(String message)
    {
        write(ERROR, "ERROR", message, null);
    }

    public void LogException(String message, Exception e)
    {
        write(EXCEPTION, "EXCEPTION", message + e, e);
    }

    private synchronized void write(int kind, String label, String message, Exception e)
    {
        if ((dbgLvl & kind) == 0)
            return;
        try (PrintWriter out = new PrintWriter(new FileWriter(filename, true))) {
            out.println("[" + new SimpleDateFormat("MM.dd.yyyy HH:mm:ss").format(new Date()) + "] " + label + ": " + message);
            if (e != null)
                e.printStackTrace(out);
        } catch (IOException ioe) {
            System.err.println("Cannot write to log " + filename + ": " + ioe);
        }
    }
}
