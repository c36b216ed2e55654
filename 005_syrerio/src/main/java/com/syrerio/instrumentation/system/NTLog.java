package com.syrerio.instrumentation.system;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

import wmi.WMI;
import wmi.Win32NTLogEvent;

/**
 * The NT event log of an endpoint, read through WMI: from its start, each new record that matches
 * a filter is sent as an NTLogNotification (the record its user data). A filter is
 * "log|severity|event number|source"; an empty field matches any record.
 */
public class NTLog extends NotificationBroadcasterSupport implements NTLogMBean, MBeanRegistration
{
    public static final String TYPE = "jmx.ntlog.event";

    private final String[] filters;
    private ObjectName name;
    private int read = -1;
    private long sequence;

    /** The filters of the rows of the four lists (log files, severities, event numbers, sources). */
    public NTLog(String[] logs, String[] severities, String[] eventNumbers, String[] sources)
    {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < Math.max(Math.max(logs.length, severities.length), Math.max(eventNumbers.length, sources.length)); i++)
        {
            String row = field(logs, i) + "|" + field(severities, i) + "|" + field(eventNumbers, i) + "|" + field(sources, i);
            if (!row.equals("|||"))
                rows.add(row);
        }
        filters = rows.toArray(new String[0]);
    }

    private static String field(String[] values, int i)
    {
        return i < values.length && values[i] != null ? values[i].trim() : "";
    }

    public String[] getFilters()
    {
        return filters;
    }

    /** Reads from the records that are in the log now on. */
    public void start()
    {
        try
        {
            read = WMI.eventCount();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCad0013E " + e.getMessage(), e);
        }
    }

    /** Sends the new records that match a filter. */
    public void nextEvent()
    {
        List<Win32NTLogEvent> events;
        try
        {
            events = WMI.events(read);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0056E " + e.getMessage(), e);
        }
        // records are numbered by their line, malformed lines skipped between them
        if (!events.isEmpty())
            read = (int) events.get(events.size() - 1).getRecordNumber();
        for (Win32NTLogEvent event : events)
            if (matches(event))
                sendNotification(new NTLogNotification(TYPE, name, ++sequence, event));
    }

    private boolean matches(Win32NTLogEvent event)
    {
        String[] values = {event.getLogfile(), event.getType(), String.valueOf(event.getEventCode()), event.getSourceName()};
        for (String filter : filters)
        {
            String[] fields = filter.split("\\|", -1);
            boolean match = true;
            for (int i = 0; i < 4; i++)
                match &= fields[i].isEmpty() || fields[i].equalsIgnoreCase(values[i]);
            if (match)
                return true;
        }
        return false;
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name)
    {
        this.name = name;
        return name;
    }

    public void postRegister(Boolean registrationDone)
    {
    }

    public void preDeregister()
    {
    }

    public void postDeregister()
    {
    }
}
