/*
 * Collects one request record at a time from property-change events and routes each known property
 * name to the matching setter of a private EAAStatistics. A "recordTerminated" event makes that
 * statistics object publish the finished record to the listeners registered through this class,
 * then clear itself. So all events for a record must arrive before its terminator. The CLF date
 * string is split into a time-zone suffix and a parsed date stamp.
 */
package com.syrerio.xtela.report.adapter.qos;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.core.objectmodel.kernel.PDDateTime;
import com.syrerio.xtela.core.util.TraceService;
import com.syrerio.xtela.report.common.ReportTraceService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class EAAListener implements PropertyChangeListener {
	
	private EAAStatistics eaa = null;
	private DateFormat dateFormat = null;
	private PDDateTime pdt;

	private TraceLogger trace=TracerFactory. getTracer("wsmreport");
   	private static TraceService traceService = null;

    	static {         
		traceService = ReportTraceService.getTraceService("EAAListener");
		}


	/**
	 * The parser expects day, English month abbreviation, year and time joined by slashes and
	 * colons, then a space and a zone. Month names are read in English whatever the default locale
	 * is.
	 */
	public EAAListener() {
		eaa = new EAAStatistics();
		dateFormat = new SimpleDateFormat("dd/MMM/yyy:HH:mm:ss zzzz", java.util.Locale.ENGLISH);
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		eaa.addPropertyChangeListener(listener);
	}
	
	/**
	 * done() runs while the listener is still registered with the statistics object, and only then
	 * is the listener detached.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (listener instanceof NotifyDone) {
			((NotifyDone)listener).done();
		}
		eaa.removePropertyChangeListener(listener);
	}
	
	public void propertyChange(PropertyChangeEvent ev) {
			
		// Each name sets one field. Values are cast to String, Integer or Long per property, and a
		// value of another runtime type throws a ClassCastException that is not caught here.
		if (ev.getPropertyName().equals("recordID")) {
			eaa.setRecordID((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("taskInfoID")) {
			eaa.setTaskInfoID((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("remoteHost")) {
			eaa.setRequestIP((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("userName")) {
			eaa.setUserName((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("remoteUser")) {
			eaa.setUserAuth((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("clfDate")) {
			try {
				String d = (String)ev.getNewValue();	

				// the time zone part follows the first space of the CLF date
				String tZone = d.substring(d.indexOf(" ") + 1, d.length());
				// The offset is stored before parsing, so it stays set even if the parse below
				// fails. Only ParseException is caught; a null value throws a NullPointerException
				// out of this method.
				eaa.setGMTOffset(tZone);
				
				
				pdt = PDDateTime.toValue(dateFormat.parse(d));
				eaa.setDateStamp(pdt.toString());
			} catch (ParseException pe) {
			    if (trace.isLogging()) {
			        trace.exception(4L, this, "propertyChange", pe);
			    }
		   	}
		}
		else if (ev.getPropertyName().equals("method")) {
			eaa.setMethod((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("requestedURL")) {
			eaa.setURI((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("bytes")) {
			eaa.setContentLength(((Integer)ev.getNewValue()).intValue());
		}
		else if (ev.getPropertyName().equals("status")) {
			eaa.setStatusCode(((Integer)ev.getNewValue()).intValue());
		}
		else if (ev.getPropertyName().equals("httpVersion")) {
			eaa.setProtocolVersion((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("serverIP")) {
			eaa.setServerIp((String)ev.getNewValue());
		}
		else if (ev.getPropertyName().equals("RTT")) {
			eaa.setRoundTripTime(((Long)ev.getNewValue()).longValue());
		}

		else if (ev.getPropertyName().equals("ST")) {
			eaa.setServiceTime(((Long)ev.getNewValue()).longValue());
		}

		else if (ev.getPropertyName().equals("PRT")) {
			eaa.setPageRenderTime(((Long)ev.getNewValue()).longValue());
		}

		else if (ev.getPropertyName().equals("TOP")) {
			eaa.setTimeOnPage(((Long)ev.getNewValue()).longValue());
		}

		else if (ev.getPropertyName().equals("recordTerminated")) {
			// Publishing happens synchronously and the record is reset, so every later event
			// belongs to the next record.
			eaa.setRecordTerminator();
		}
		else {
			// An unknown name changes no field. It is only logged, with a stack trace, when
			// tracing is on.
			try {
				throw new Exception("[EAAListener] Did not match a property Name.");
			} catch (Exception e) {
				if (trace.isLogging()) {
					trace.exception(4L, this, "propertyChange", e);
				}
			}
		}
	}
}
