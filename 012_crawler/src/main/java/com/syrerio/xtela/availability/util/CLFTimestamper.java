package com.syrerio.xtela.availability.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the current time in the Common Log Format, e.g. 17/Dec/2026:02:30:00 +0000.
 */
public class CLFTimestamper
{
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss Z", Locale.US);

    public synchronized void appendCurrentTimestamp(StringBuffer buffer)
    {
        buffer.append(format.format(new Date()));
    }
}
