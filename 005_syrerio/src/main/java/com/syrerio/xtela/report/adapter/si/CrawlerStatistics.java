/*
 * Holds one parsed crawler log record as mutable fields, publishes it to property-change
 * listeners, and deletes archived SI data older than a date. CrawlerListener fills the fields
 * through the setters. setRecordTerminator then fires a 'CrawlerStats' event whose new value is
 * this same object and resets every field, so listeners must read what they need inside the event.
 * The found and not-found lists are stored flattened into one delimited string each and split
 * again on read. The GMT date stamp is derived lazily from the date stamp and cached until reset.
 */
package com.syrerio.xtela.report.adapter.si;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.crawler.reporting.SessionToken;
import com.syrerio.xtela.crawler.reporting.SessionTokenCuller;
import com.syrerio.xtela.crawler.reporting.TaskSessions;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class CrawlerStatistics {

    /**
     * Every constructor creates this, because add, remove and fire all delegate to it without a
     * null check.
     */
    private PropertyChangeSupport propertyChangeSupport;

    /**
     * Used only as the arguments of the 'CrawlerStats' event in setRecordTerminator.
     */
    private CrawlerStatistics oldValue, newValue;

    private String m_recordID;

    private String m_taskInfoID;

    private String m_requestIP;

    private String m_userName;

    private String m_userAuth;

    private String m_dateStamp;

    private String m_method;

    private String m_URI;

    private String m_protocolVersion;

    private int m_statusCode;

    private int m_contentLength;

    private String m_referringURL;

    private int m_requestPort;

    private long m_aggregateSize;

    private String m_stringFound;

    private String m_stringNotFound;

    // GMT offset taken from the date stamp value.
    private String m_GMTOffset;

    /**
     * Cache for getGMTDateStamp; null means not yet computed or the last attempt failed.
     */
    private String gmtDateStamp = null;

    private TraceLogger trace = TracerFactory
        .getTracer("wsmreport");

    /**
     * Two-character separator for the flattened lists; StringTokenizer treats each of its
     * characters on its own as a delimiter.
     */
    private static String delimiter = new String(new char[] { ',',
            (char) 21 });

    /**
     * The dump is built on every call but written only when the trace gate reports logging as
     * enabled.
     */
    public void DBG_println() {
        StringBuffer sb = new StringBuffer();

        sb.append("[CrawlerStatistics]");
        sb.append("\nrecordID: " + m_recordID);
        sb.append("\ntaskInfoID: " + m_taskInfoID);
        sb.append("\nrequestIP: " + m_requestIP);
        sb.append("\nuserName: " + m_userName);
        sb.append("\nuserAuth: " + m_userAuth);
        sb.append("\ndateStamp: " + m_dateStamp);
        sb.append("\nmethod: " + m_method);
        sb.append("\nURI: " + m_URI);
        sb.append("\nprotocolVersion: " + m_protocolVersion);
        sb.append("\nstatusCode: " + m_statusCode);
        sb.append("\ncontentLength: " + m_contentLength);
        sb.append("\nreferringURL: " + m_referringURL);
        sb.append("\nrequestPort: " + m_requestPort);
        sb.append("\naggregateSize: " + m_aggregateSize);
        sb.append("\nstringFound: " + m_stringFound);
        sb.append("\nstringNotFound: " + m_stringNotFound);
        sb.append("\nGMTOffset: " + m_GMTOffset + "\n");

        if (((Gate) trace).isLogging()) {
            ((Logger) trace).text(1L, this, "DBG_println",
                "{0}", sb.toString());
        }
    }

    /**
     * The found and not-found strings are stored as given, so they must already be in the
     * flattened form getStringFound splits; the GMT offset starts empty.
     */
    public CrawlerStatistics(String recordID, String taskInfoID,
            String requestIP, String userName, String userAuth,
            String dateStamp, String method, String URI,
            String protocolVersion, int statusCode, int contentLength,
            String referringURL, int requestPort, long aggregateSize,
            String stringFound, String stringNotFound) {

        m_recordID = recordID;
        m_taskInfoID = taskInfoID;
        m_requestIP = requestIP;
        m_userName = userName;
        m_userAuth = userAuth;
        m_dateStamp = dateStamp;
        m_method = method;
        m_URI = URI;
        m_protocolVersion = protocolVersion;
        m_statusCode = statusCode;
        m_contentLength = contentLength;
        m_referringURL = referringURL;
        m_requestPort = requestPort;
        m_aggregateSize = aggregateSize;
        m_stringFound = stringFound;
        m_stringNotFound = stringNotFound;

        m_GMTOffset = "";

        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    /**
     * Blank record with only an identifier: strings empty and numbers zero, the state
     * setRecordTerminator also leaves.
     */
    public CrawlerStatistics(String recordID) {

        m_recordID = recordID;
        m_taskInfoID = "";
        m_requestIP = "";
        m_userName = "";
        m_userAuth = "";
        m_dateStamp = "";
        m_method = "";
        m_URI = "";
        m_protocolVersion = "";
        m_statusCode = 0;
        m_contentLength = 0;
        m_referringURL = "";
        m_requestPort = 0;
        m_aggregateSize = 0;
        m_stringFound = "";
        m_stringNotFound = "";

        m_GMTOffset = "";

        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    public CrawlerStatistics() {

        m_recordID = "";
        m_taskInfoID = "";
        m_requestIP = "";
        m_userName = "";
        m_userAuth = "";
        m_dateStamp = "";
        m_method = "";
        m_URI = "";
        m_protocolVersion = "";
        m_statusCode = 0;
        m_contentLength = 0;
        m_referringURL = "";
        m_requestPort = 0;
        m_aggregateSize = 0;
        m_stringFound = "";
        m_stringNotFound = "";

        m_GMTOffset = "";

        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    public String getRecordID() {
        return m_recordID;
    }

    public void setRecordID(String recordID) {
        m_recordID = recordID;
    }

    public String getTaskInfoID() {
        return m_taskInfoID;
    }

    public void setTaskInfoID(String taskInfoID) {
        m_taskInfoID = taskInfoID;
    }

    public String getRequestIP() {
        return m_requestIP;
    }

    public void setRequestIP(String requestIP) {
        m_requestIP = requestIP;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String userName) {
        m_userName = userName;
    }

    public String getUserAuth() {
        return m_userAuth;
    }

    public void setUserAuth(String userAuth) {
        m_userAuth = userAuth;
    }

    public String getDateStamp() {
        return m_dateStamp;
    }

    public void setDateStamp(String dateStamp) {
        m_dateStamp = dateStamp;
    }

    /**
     * The date stamp, which is in GMT already (CrawlerListener), as "yyyy-MM-dd HH:mm:ss". Computed
     * once and cached until setGMTDateStamp or setRecordTerminator. On ParseException the cache
     * stays null and the next call tries again.
     */
    public String getGMTDateStamp() {
        // Parsing and formatting with one lenient pattern pads single-digit fields to two digits;
        // text in another layout throws ParseException, which is traced, and null is returned.
        if (gmtDateStamp == null) {
            try {
                DateFormat gmtDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dt = gmtDt.parse(getDateStamp());
                gmtDateStamp = gmtDt.format(dt);
            } catch (ParseException e) {
                if (((Gate) trace).isLogging()) {
                    ((Logger) trace).exception(4L, this,
                        "getGMTDateStamp", e);
                }
            }
        }
        return gmtDateStamp;
    }
    
    /**
     * Replaces the cache as given, without parsing; passing null makes the next get compute it
     * again.
     */
    public void setGMTDateStamp(String stamp) {
        gmtDateStamp = stamp;
    }

    public String getMethod() {
        return m_method;
    }

    public void setMethod(String method) {
        m_method = method;
    }

    public String getURI() {
        return m_URI;
    }

    public void setURI(String URI) {
        m_URI = URI;
    }

    public String getProtocolVersion() {
        return m_protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        m_protocolVersion = protocolVersion;
    }

    public int getStatusCode() {
        return m_statusCode;
    }

    public void setStatusCode(int statusCode) {
        m_statusCode = statusCode;
    }

    public int getContentLength() {
        return m_contentLength;
    }

    public void setContentLength(int contentLength) {
        m_contentLength = contentLength;
    }

    public String getReferringURL() {
        return m_referringURL;
    }

    public void setReferringURL(String referringURL) {
        m_referringURL = referringURL;
    }

    public int getRequestPort() {
        return m_requestPort;
    }

    public void setRequestPort(int requestPort) {
        m_requestPort = requestPort;
    }

    public long getAggregateSize() {
        return m_aggregateSize;
    }

    public void setAggregateSize(long aggregateSize) {
        m_aggregateSize = aggregateSize;
    }

    /**
     * StringTokenizer skips runs of delimiters, so empty entries vanish, an entry containing a
     * comma comes back as two, and an empty field gives a zero-length array.
     */
    public String[] getStringFound() {

        StringTokenizer st = new StringTokenizer(m_stringFound, delimiter);
        String[] stringFound = new String[st.countTokens()];

        for (int i = 0; i < stringFound.length; i++) {
            stringFound[i] = st.nextToken();
        }
        return stringFound;
    }

    /**
     * Adds the delimiter after every element, the last included, so {a, b} becomes a, delimiter,
     * b, delimiter; a null array throws NullPointerException.
     */
    public void setStringFound(String[] stringFound) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < stringFound.length; i++) {
            sb.append(stringFound[i] + delimiter);
        }
        m_stringFound = sb.toString();
    }

    /**
     * Same splitting and flattening as the found list, applied to its own field.
     */
    public String[] getStringNotFound() {

        StringTokenizer st = new StringTokenizer(m_stringNotFound, delimiter);
        String[] stringNotFound = new String[st.countTokens()];

        for (int i = 0; i < stringNotFound.length; i++) {
            stringNotFound[i] = st.nextToken();
        }
        return stringNotFound;
    }

    public void setStringNotFound(String[] stringNotFound) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < stringNotFound.length; i++) {
            sb.append(stringNotFound[i] + delimiter);
        }
        m_stringNotFound = sb.toString();
    }

    public String getGMTOffset() {
        return m_GMTOffset;
    }

    public void setGMTOffset(String GMTOffset) {
        m_GMTOffset = GMTOffset;
    }

    /** Deletes the archived SI records (WSI archive) of the days before a date. */
    public static void deleteBeforeDate(Date date) {
        // The log file server does the selection and removal for the 'WSI' archive name.
        LogFileServer.instance().deleteBefore("WSI", date);
    }

    /**
     * Deletes the SI report session files whose start time is before the
     * given date.
     */
    public static synchronized void deleteSIReportsBeforeDate(Date past)
            throws IOException {

        // Synchronized on the class, so two calls never cull and delete in the same directory at
        // once.
        String managementServerDirectory = LocalDomain.instance()
            .getManagementServerFilePathString();
        File wsiDir = new File(managementServerDirectory, "WSI");
        SessionTokenCuller fileManager = new SessionTokenCuller();
        TaskSessions[] tasks = fileManager.cullTaskSessions(wsiDir);
        for (int x = 0; x < tasks.length; x++) {
            Enumeration sessions = tasks[x].sessions();
            while (sessions.hasMoreElements()) {
                SessionToken token = (SessionToken) sessions.nextElement();
                // Only strictly earlier start times qualify, compared with past.getTime() in epoch
                // milliseconds; the result of delete() is ignored, so a missing file is skipped
                // silently.
                if (token.getStartTime() < past.getTime())
                    (new File(wsiDir, token.getTaskId() + File.separator
                        + token.getTokenId() + ".session.gz")).delete();
            }
        }
    }

    /**
     * Fires before clearing so listeners see the full record. The null old value makes
     * PropertyChangeSupport always fire, since it suppresses only events whose old and new values
     * are equal and non-null.
     */
    public void setRecordTerminator() {
        oldValue = null;
        newValue = this;
        firePropertyChange("CrawlerStats", oldValue, newValue);

        // Restoring the blank-constructor state, cache included, keeps one line's values out of
        // the next record.
        m_recordID = "";
        m_taskInfoID = "";
        m_requestIP = "";
        m_userName = "";
        m_userAuth = "";
        m_dateStamp = "";
        m_method = "";
        m_URI = "";
        m_protocolVersion = "";
        m_statusCode = 0;
        m_contentLength = 0;
        m_referringURL = "";
        m_requestPort = 0;
        m_aggregateSize = 0L;
        m_stringFound = "";
        m_stringNotFound = "";
        m_GMTOffset = "";
        gmtDateStamp = null;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {

        propertyChangeSupport.addPropertyChangeListener(listener);

    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {

        propertyChangeSupport.removePropertyChangeListener(listener);

    }

    /**
     * PropertyChangeSupport calls the listeners synchronously on the caller's thread before this
     * returns.
     */
    public void firePropertyChange(String propertyName, Object oldValue,
            Object newValue) {

        propertyChangeSupport.firePropertyChange(propertyName, oldValue,
            newValue);

    }
}
