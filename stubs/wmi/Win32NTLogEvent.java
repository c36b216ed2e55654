/*
 * Holds one event-log record in final fields, set once by the package-private constructor that
 * WMI.events calls for each well-formed line.
 */
package wmi;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for a record of the Windows NT event log as WMI gives it (Win32_NTLogEvent); see
 * {@link WMI}. Its time is when it was read.
 */
public class Win32NTLogEvent implements Serializable
{
    private final long recordNumber, eventCode;
    private final String logfile, type, sourceName, message, computerName, user;
    private final Date timeGenerated = new Date();

    Win32NTLogEvent(long recordNumber, String logfile, String type, String sourceName, long eventCode,
                    String message, String computerName, String user)
    {
        this.recordNumber = recordNumber;
        this.logfile = logfile;
        this.type = type;
        this.sourceName = sourceName;
        this.eventCode = eventCode;
        this.message = message;
        this.computerName = computerName;
        this.user = user;
    }

    public long getRecordNumber()
    {
        return recordNumber;
    }

    public String getLogfile()
    {
        return logfile;
    }

    public String getType()
    {
        return type;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public long getEventCode()
    {
        return eventCode;
    }

    public String getMessage()
    {
        return message;
    }

    public String getComputerName()
    {
        return computerName;
    }

    public String getUser()
    {
        return user;
    }

    public Date getTimeGenerated()
    {
        return timeGenerated;
    }
}
