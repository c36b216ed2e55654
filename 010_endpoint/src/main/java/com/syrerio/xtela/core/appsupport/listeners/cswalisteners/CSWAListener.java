/*
 * Each incoming change names one field of the current record, and propertyChange copies its value
 * into the CSWAStatistics being filled. A "recordTerminated" event closes that record and starts a
 * fresh one, so the parser must send every field of a record before its terminator. The shared
 * state lasts across calls: the record being filled and a pending W3C date. Calls are
 * order-dependent: "date" must come before "time", and "requestedURL" before "query".
 */
package com.syrerio.xtela.core.appsupport.listeners.cswalisteners;

import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.core.objectmodel.cswi.CSWAStatistics;
import com.syrerio.xtela.core.objectmodel.kernel.PDDateTime;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Gathers the fields a parser reads from a web server's access log (NCSA common or combined, or
 * W3C extended as IIS writes it) into one CSWAStatistics per record, and hands each finished
 * record to its own listeners as a "CSWAStats" change. A record whose date cannot be read is
 * dropped.
 */
public class CSWAListener implements PropertyChangeListener
{
    /**
     * Receives each finished record as the new value of a "CSWAStats" event.
     */
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    /**
     * Parses the common log date with its zone offset; the English locale lets month abbreviations
     * such as "Oct" parse whatever the default locale is.
     */
    private final DateFormat clfFormat = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss Z", Locale.ENGLISH);
    /**
     * The record being filled; it is replaced on each "recordTerminated".
     */
    private CSWAStatistics cswa = new CSWAStatistics();
    /**
     * The W3C date field, held until "time" joins it. It is not cleared between records, so a
     * record with no date field reuses the last one.
     */
    private String date;

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // A NotifyDone listener is told before removal so it can store what it gathered.
        if (listener instanceof NotifyDone)
            ((NotifyDone) listener).done();
        changes.removePropertyChangeListener(listener);
    }

    public void propertyChange(PropertyChangeEvent ev)
    {
        String name = ev.getPropertyName();
        Object value = ev.getNewValue();
        if (name.equals("remoteHost"))
            cswa.setRequestIP((String) value);
        else if (name.equals("userName"))
            cswa.setUserName((String) value);
        else if (name.equals("remoteUser"))
            cswa.setUserAuth((String) value);
        else if (name.equals("clfDate"))
        {
            String d = (String) value;
            // The offset is the text after the first space, so "10/Oct/2000:13:55:36 -0700" gives
            // "-0700".
            cswa.setGMTOffset(d.substring(d.indexOf(' ') + 1));
            try
            {
                cswa.setDateStamp(PDDateTime.toValue(clfFormat.parse(d)).toString());
            }
            catch (ParseException e)
            {
                // A null stamp marks the record to be dropped at its terminator.
                cswa.setDateStamp(null);
            }
        }
        else if (name.equals("date"))
            date = (String) value;
        else if (name.equals("time"))
            cswa.setDateStamp(date + " " + value);
        else if (name.equals("method"))
            cswa.setMethod((String) value);
        else if (name.equals("requestedURL"))
            cswa.setRequestedURI((String) value);
        else if (name.equals("query") && !value.equals("-"))
            cswa.setRequestedURI(cswa.getRequestedURI() + "?" + value);
        else if (name.equals("httpVersion"))
            cswa.setProtocolVersion((String) value);
        else if (name.equals("status"))
            cswa.setStatusCode(((Integer) value).intValue());
        else if (name.equals("bytes"))
            cswa.setContentLength(((Integer) value).intValue());
        else if (name.equals("referrerURL"))
            cswa.setReferringURI((String) value);
        else if (name.equals("userAgent"))
            cswa.setUserAgent((String) value);
        else if (name.equals("recordTerminated"))
        {
            // The new record is swapped in before firing, so listeners keep the finished object
            // for themselves.
            CSWAStatistics done = cswa;
            cswa = new CSWAStatistics();
            if (done.getDateStamp() != null)
                changes.firePropertyChange(new PropertyChangeEvent(this, "CSWAStats", null, done));
        }
    }
}
