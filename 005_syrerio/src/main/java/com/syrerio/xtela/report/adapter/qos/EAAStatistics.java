/*
 * Holds the fields of one request record as plain mutable state filled through setters, and
 * publishes it by firing a property change named "EAAStats" from setRecordTerminator. Listeners
 * receive this same instance as the new value, and the fields are cleared right after the fire
 * call returns. So listeners must read or copy what they need during the callback. The GMT date
 * stamp is derived lazily from the date stamp and cached until the record is cleared. A static
 * helper deletes archived records before a given date.
 */
package com.syrerio.xtela.report.adapter.qos;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.util.LogFileServer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EAAStatistics {

	/**
	 * Created in every constructor, so the listener methods work whichever constructor built the
	 * object.
	 */
	private PropertyChangeSupport propertyChangeSupport;

	/**
	 * Only assigned in setRecordTerminator, where they supply the old and new values of the fired
	 * event.
	 */
	private EAAStatistics oldValue;
	private EAAStatistics newValue;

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
	private String m_serverIp;
	private long m_roundTripTime;
	private long m_serviceTime;
	private long m_pageRenderTime;
	private long m_timeOnPage;

	private String m_GMTOffset;		

	/**
	 * Null means not derived yet. getGMTDateStamp fills it and setRecordTerminator clears it.
	 */
	private String gmtDateStamp = null;

	private TraceLogger trace=TracerFactory. getTracer("wsmreport");

	/**
	 * Pieces are joined with no separators, giving text like "recordID: 12taskInfoID: ...". The
	 * string is built even when tracing is off, but it is written, at level 1, only when logging
	 * is on.
	 */
	public void DBG_println() {
		StringBuffer sb = new StringBuffer();
		sb.append("[EAAStatistics]");
		sb.append("recordID: " + m_recordID);
		sb.append("taskInfoID: " + m_taskInfoID);
		sb.append("requestIP: " + m_requestIP);
		sb.append("userName: " + m_userName);
		sb.append("userAuth: " + m_userAuth);
		sb.append("dateStamp: " + m_dateStamp);
		sb.append("method: " + m_method);
		sb.append("URI: " + m_URI);
		sb.append("protocolVersion: " + m_protocolVersion);
		sb.append("statusCode: " + m_statusCode);
		sb.append("contentLength: " + m_contentLength);
		sb.append("serverIp: " + m_serverIp);
		sb.append("roundTripTime: " + m_roundTripTime);
		sb.append("serviceTime: " + m_serviceTime);
		sb.append("pageRenderTime: " + m_pageRenderTime);
		sb.append("timeOnPage: " + m_timeOnPage);
		sb.append("GMTOffset: " + m_GMTOffset);
		if (trace.isLogging()) {
			trace.text(1L, this, "DBG_println", "{0}", sb.toString());
		}
	}
			
	/**
	 * The offset is not a parameter and starts as "". Reference arguments are stored as given,
	 * including null.
	 */
	public EAAStatistics(String recordID, String taskInfoID, String requestIP, String userName,
						 String userAuth, String dateStamp, String method, String URI,
						 String protocolVersion, int statusCode, int contentLength,
						 String serverIp, long roundTripTime, long serviceTime,
						 long pageRenderTime, long timeOnPage) {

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
		m_serverIp = serverIp;
		m_roundTripTime = roundTripTime;
		m_serviceTime = serviceTime;
		m_pageRenderTime = pageRenderTime;
		m_timeOnPage = timeOnPage;
		m_GMTOffset="";

		propertyChangeSupport = new PropertyChangeSupport(this);		
	}

	/**
	 * Same defaults as the no-argument constructor except for the record ID: other strings start
	 * as "" and numbers at 0.
	 */
	public EAAStatistics(String recordID) {
	
		m_recordID = recordID;
 		m_taskInfoID ="";
		m_requestIP = "";
		m_userName = "";
		m_userAuth = "";
		m_dateStamp = "";
		m_method = "";
		m_URI = "";
		m_protocolVersion = "";
		m_statusCode = 0;
		m_contentLength = 0;
		m_serverIp = "";
		m_roundTripTime = 0;
		m_serviceTime = 0;
		m_pageRenderTime = 0;
		m_timeOnPage = 0;
		m_GMTOffset="";

		propertyChangeSupport = new PropertyChangeSupport(this);		

	}

	public EAAStatistics() {	
		m_recordID = "";
		m_taskInfoID ="";
		m_requestIP = "";
		m_userName = "";
		m_userAuth = "";
		m_dateStamp = "";
		m_method = "";
		m_URI = "";
		m_protocolVersion = "";
		m_statusCode = 0;
		m_contentLength = 0;
		m_serverIp = "";
		m_roundTripTime = 0;
		m_serviceTime = 0;
		m_pageRenderTime = 0;
		m_timeOnPage = 0;
		
		m_GMTOffset="";

		propertyChangeSupport = new PropertyChangeSupport(this);		
	}

	public String getRecordID() {
		return m_recordID;
	}

	public void setRecordID(String newVal) {
		m_recordID = newVal;
	}
	
	public String getTaskInfoID() {
		return m_taskInfoID;
	}

	public void setTaskInfoID(String newVal) {
		m_taskInfoID = newVal;
	}

	public String getRequestIP() {
		return m_requestIP;
	}

	public void setRequestIP(String newVal) {
		m_requestIP = newVal;
	}
	
	public String getUserName() {
		return m_userName;
	}

	public void setUserName(String newVal) {
		m_userName = newVal;
	}
	
	public String getUserAuth() {
		return m_userAuth;
	}

	public void setUserAuth(String newVal) {
		m_userAuth = newVal;
	}

	public String getDateStamp() {
		return m_dateStamp;
	}

	public void setDateStamp(String newVal) {
		m_dateStamp = newVal;
	}

	/**
	 * The date stamp, which is in GMT already (EAAListener), as "yyyy-MM-dd HH:mm:ss". Cached
	 * until setRecordTerminator; later setDateStamp calls do not refresh it. After a
	 * ParseException it returns null and retries on the next call.
	 */
	public String getGMTDateStamp() {
		if (gmtDateStamp==null) {
			try {
				// Parse and format share one pattern and the default time zone, so the round trip
				// keeps the wall-clock fields. Parse reads only the leading part that matches, so
				// text after the seconds is dropped. Lenient parsing rolls out-of-range fields
				// over, so minute 61 becomes minute 1 of the next hour. The empty stamp left after
				// a reset fails to parse.
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date d = df.parse(getDateStamp());
				gmtDateStamp = df.format(d);
				
			} catch (ParseException pe) {
				if(trace.isLogging()) {
					trace.exception(4L, this, "getGMTDateStamp", pe); 
				}
			}
		}
		return gmtDateStamp; 
	}

	/**
	 * The given value overrides the cache until the next setRecordTerminator and is not checked
	 * against the date stamp.
	 */
	public void setGMTDateStamp(String newVal) {
		gmtDateStamp = newVal;
	}


	public String getMethod() {
		return m_method;
	}

	public void setMethod(String newVal) {
		m_method = newVal;
	}
	
	public String getURI() {
		return m_URI;
	}

	public void setURI(String newVal) {
		m_URI = newVal;
	}
	
	public String getProtocolVersion() {
		return m_protocolVersion;
	}

	public void setProtocolVersion(String newVal) {
		m_protocolVersion = newVal;
	}
	
	public int getStatusCode() {
		return m_statusCode;
	}

	public void setStatusCode(int newVal) {
		m_statusCode = newVal;
	}
	
	public int getContentLength() {
		return m_contentLength;
	}

	public void setContentLength(int newVal) {
		m_contentLength = newVal;
	}

	public String getServerIp() {
		return m_serverIp;
	}

	public void setServerIp(String newVal) {
		m_serverIp = newVal;
	}
	
	public long getRoundTripTime() {
		return m_roundTripTime;
	}

	public void setRoundTripTime(long newVal) {
		m_roundTripTime = newVal;
	}
	
	public long getServiceTime() {
		return m_serviceTime;
	}

	public void setServiceTime(long newVal) {
		m_serviceTime = newVal;
	}
	
	public long getPageRenderTime() {
		return m_pageRenderTime;
	}

	public void setPageRenderTime(long newVal) {
		m_pageRenderTime = newVal;
	}
	
	
	public long getTimeOnPage() {
		return m_timeOnPage;
	}

	public void setTimeOnPage(long newVal) {
		m_timeOnPage = newVal;
	}
	

	public void setGMTOffset(String oset) {
		m_GMTOffset=oset;		
	}

	public String getGMTOffset() {
		return m_GMTOffset;
	}


	// Hands the completed record to the listeners, then clears it for the next one.
	public void setRecordTerminator() {

		// A null old value makes PropertyChangeSupport fire every time. It suppresses an event
		// only when the old and new values are both non-null and equal.
		oldValue = null;
		newValue = this;

		// Each listener runs to completion inside this call, so it still sees the filled fields.
		firePropertyChange("EAAStats", oldValue, newValue);

		m_recordID = "";
		m_taskInfoID ="";
		m_requestIP = "";
		m_userName = "";
		m_userAuth = "";
		m_dateStamp = "";
		m_method = "";
		m_URI = "";
		m_protocolVersion = "";
		m_statusCode = 0;
		m_contentLength = 0;
		m_serverIp = "";
		m_roundTripTime = 0;
		m_serviceTime = 0;
		m_pageRenderTime = 0;
		m_timeOnPage = 0;
		
		m_GMTOffset="";
		// Clearing the cache makes the next record's GMT stamp be derived again from that record's
		// own date stamp.
		gmtDateStamp = null;	
	}

    public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Public, so callers may fire any property name through the same listener set.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Deletes the archived QoS records (QoSM archive) of the days before a date. */
    public static void deleteBeforeDate(Date date) {
        // Static: it needs no instance and reads no record field.
        LogFileServer.instance().deleteBefore("QoSM", date);
    }

}
