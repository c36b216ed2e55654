/*
 * Turns the per-field property events fired by a log-line parser into one CrawlerStatistics
 * record. The event name picks a setter on the single statistics object this listener owns. A
 * 'recordTerminated' event makes that object publish itself to the listeners registered here and
 * then reset, so fields must arrive one by one and be closed by a terminator for a row to be
 * emitted. A '-' placeholder becomes an empty string, and the CLF date is split into an offset and
 * a parsed stamp.
 */
package com.syrerio.xtela.report.adapter.si;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.core.objectmodel.kernel.PDDateTime;
import com.syrerio.xtela.core.util.StringtoStringArray;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CrawlerListener implements PropertyChangeListener {

    /**
     * Gathers the fields of the record being parsed; listeners added through
     * addPropertyChangeListener see this object as the event source.
     */
    private CrawlerStatistics statistics;

    /**
     * The English locale lets month abbreviations parse whatever the JVM default locale is; the
     * instance is kept for the life of this listener.
     */
    private DateFormat dateFormat;

    private PDDateTime dateTime;

    /**
     * Splits the SSA and SSV lists; SILogFileDataHandler joins them on export with the same text.
     */
    private static String delim = ",  ";

    private TraceLogger trace = TracerFactory
        .getTracer("wsmreport");

    public CrawlerListener() {
        statistics = new CrawlerStatistics();
        dateFormat = new SimpleDateFormat("dd/MMM/yyy:HH:mm:ss zzzz", java.util.Locale.ENGLISH);
    }

    /**
     * Listeners go onto the statistics object, so they receive its 'CrawlerStats' event with that
     * object as the new value.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {

        statistics.addPropertyChangeListener(listener);

    }

    /**
     * done() is called before the listener is detached; other listener types are just removed.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {

        if (listener instanceof NotifyDone)
            ((NotifyDone) listener).done();

        statistics.removePropertyChangeListener(listener);

    }

    /**
     * Each branch casts the value to the type it expects, so a value of another type throws
     * ClassCastException, and a null in a '-'-checked branch throws NullPointerException.
     */
    public void propertyChange(PropertyChangeEvent event) {

        if (event.getPropertyName().equals("recordID")) {

            statistics.setRecordID((String) event.getNewValue());

        } else if (event.getPropertyName().equals("taskInfoID")) {

            statistics.setTaskInfoID((String) event.getNewValue());

        } else if (event.getPropertyName().equals("remoteHost")) {

            statistics.setRequestIP((String) event.getNewValue());

        } else if (event.getPropertyName().equals("userName")) {

            String tempUserName = (String) event.getNewValue();
            // A '-' placeholder means no value and is stored as an empty string; remoteUser and
            // referrerURL below follow the same rule.
            if (tempUserName.equals("-")) {
                statistics.setUserName("");
            } else {
                statistics.setUserName(tempUserName);
            }

        } else if (event.getPropertyName().equals("remoteUser")) {

            String tempUserAuth = (String) event.getNewValue();
            if (tempUserAuth.equals("-")) {
                statistics.setUserAuth("");
            } else {
                statistics.setUserAuth(tempUserAuth);
            }

        } else if (event.getPropertyName().equals("clfDate")) {

            try {
                String clfDateStr = (String) event.getNewValue();
                // The offset is the text after the first space, so for 'x -0700' it is '-0700';
                // with no space indexOf gives -1 and the whole string becomes the offset.
                int spacePos = clfDateStr.indexOf(" ");
                statistics.setGMTOffset(clfDateStr
                    .substring(spacePos + 1, clfDateStr.length()));
                // The offset is stored before parsing, so on a ParseException the record keeps the
                // new offset but its previous date stamp.
                dateTime = PDDateTime.toValue(dateFormat.parse((String) event
                    .getNewValue()));
                statistics.setDateStamp(dateTime.toString());
            } catch (ParseException pe) {
                if (((Gate) trace).isLogging()) {
                    ((Logger) trace).exception(4L, this,
                        "propertyChange", pe);
                }
            }

        } else if (event.getPropertyName().equals("method")) {

            statistics.setMethod((String) event.getNewValue());

        } else if (event.getPropertyName().equals("requestedURL")) {

            statistics.setURI((String) event.getNewValue());

        } else if (event.getPropertyName().equals("bytes")) {

            Integer value = (Integer) event.getNewValue();
            statistics.setContentLength(value);

        } else if (event.getPropertyName().equals("status")) {

            Integer value = (Integer) event.getNewValue();
            statistics.setStatusCode(value);

        } else if (event.getPropertyName().equals("httpVersion")) {

            statistics.setProtocolVersion((String) event.getNewValue());

        } else if (event.getPropertyName().equals("referrerURL")) {

            String tempReferringURL = (String) event.getNewValue();
            if (tempReferringURL.equals("-")) {
                statistics.setReferringURL("");
            } else {
                statistics.setReferringURL(tempReferringURL);
            }

        } else if (event.getPropertyName().equals("PN")) {

            // PN and AS arrive as strings; non-numeric text throws NumberFormatException out of
            // this method.
            Integer value = new Integer((String) event.getNewValue());
            statistics.setRequestPort(value);

        } else if (event.getPropertyName().equals("AS")) {

            Long valueAggregateSize = new Long((String) event.getNewValue());
            statistics.setAggregateSize(valueAggregateSize);

        } else if (event.getPropertyName().equals("SSA")) {

            statistics.setStringFound(StringtoStringArray.stringtoStringArray(
                (String) event.getNewValue(), delim));

        } else if (event.getPropertyName().equals("SSV")) {

            statistics.setStringNotFound(StringtoStringArray
                .stringtoStringArray((String) event.getNewValue(), delim));

        } else if (event.getPropertyName().equals("recordTerminated")) {

            // Publishes the finished record and clears it, so any field set after this belongs to
            // the next record.
            statistics.setRecordTerminator();

        } else {
            // An unknown property name is only traced; the exception is created just to carry the
            // message to the logger and never leaves this method.
            try {
                throw new Exception(
                    "[CrawlerStatistics] Did not match a property Name.");
            } catch (Exception e) {
                if (((Gate) trace).isLogging()) {
                    ((Logger) trace).exception(4L, this,
                        "propertyChange", e);
                }
            }
        }
    }
}
