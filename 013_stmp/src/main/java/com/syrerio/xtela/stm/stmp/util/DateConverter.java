package com.syrerio.xtela.stm.stmp.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts between timestamps and date strings using a given date/time format.
 */
public class DateConverter {

    private String dateTimeFormat;
    private SimpleDateFormat dateFormatter = null;

    /** Constructor. */
    public DateConverter(String dateTimeFormat) {
        this.dateTimeFormat = dateTimeFormat;
    }

    /** Gets date format. */
    public String getDateTimeFormat() {
        return new String(dateTimeFormat);
    }

    /** Gets date formatter. */
    public synchronized SimpleDateFormat getDateFormatter() {
        if (dateFormatter == null) {
            // Built once on first use, then the same instance is returned to every caller of this
            // converter.
            dateFormatter = new SimpleDateFormat(dateTimeFormat);
        }
        return dateFormatter;
    }

    /** Gets a new date formatter for the given time zone. */
    public synchronized SimpleDateFormat getDateFormatter(String timezone) {
        // A new formatter on each call, so the zone set here never changes the shared one. An
        // unknown zone ID falls back to GMT.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateTimeFormat);
        dateFormatter.setTimeZone(TimeZone.getTimeZone(timezone));
        return dateFormatter;
    }

    /** Changes the timestamp to a date string. */
    public String timestampToString(long timestamp) {
        Date date = new Date(timestamp);
        synchronized (this) {
            return getDateFormatter().format(date);
        }
    }

    /** Changes the timestamp to a date string in the given time zone. */
    public String timestampToString(long timestamp, String timezone) {
        Date date = new Date(timestamp);
        DateFormat dateFormatter = new SimpleDateFormat(dateTimeFormat);
        dateFormatter.setTimeZone(TimeZone.getTimeZone(timezone));
        return dateFormatter.format(date);
    }

    /** Changes the date in String format to Timestamp format. */
    public long stringToTimestamp(String date) {

        // Null or empty input maps to 0, which keeps it apart from the -1 returned when parsing
        // fails.
        if (date == null || date.length() == 0) {
            return 0;
        }

        // Parsing starts at index 0 and returns null instead of throwing. Text after a valid date
        // is ignored.
        Date newDate;
        synchronized (this) {
            newDate = getDateFormatter().parse(date, new ParsePosition(0));
        }
        if (newDate == null) {
            return -1;
        } else {
            return newDate.getTime();
        }
    }
}
