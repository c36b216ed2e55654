package com.syrerio.xtela.crawler.util;

import com.syrerio.xtela.availability.util.Monitorable;
import com.syrerio.xtela.crawler.ConnectionProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.ConnectionInfo;

import java.io.IOException;

/**
 * Runs a processURL request for a Monitor. run() records the outcome, and requestInterrogation()
 * reports it, rethrowing a recorded IOException.
 */
public class HuntingForGetsMonitor implements Monitorable {

	private ConnectionProcessor connectionProcessor;
	private ConnectionInfo connectionInfo;
	private ForwardingHook forwardingHook;
	private StringBuffer buffer;
	private String mimeType;
	private boolean requestStatus;
	private boolean exceptionStatus;

	public HuntingForGetsMonitor(
		ConnectionInfo connectionInfo,
		ConnectionProcessor connectionProcessor,
		StringBuffer buffer,
		String mimeType,
		ForwardingHook forwardingHook) {

		// Assigned first because the trace call below already uses it.
		this.forwardingHook = forwardingHook;

		// Trace message notifing the CTOR was called with passed parameters
		 forwardingHook.traceHook("TRACE_CTOR", "HuntingForGetsMonitor()");

		this.connectionInfo = connectionInfo;
		this.connectionProcessor = connectionProcessor;
		this.buffer = buffer;
		this.mimeType = mimeType;
	}

	/**
	 * Destroys ownerThread if it continued to execute during exception handling.
	 * @param thread The thread object operating in this monitor env
	 */
	@SuppressWarnings("deprecation")
	public void cleanup(Thread thread) {
		// Trace message
		forwardingHook.traceHook("TRACE_ENTRY", "HuntingForGetsMonitor.cleanup(Thread owner)");
		// Log debug message at info level
		forwardingHook.debugHook(
			"INFO",
			"Forcing thread to stop in an attempt to recover resources in response to exception in in the monitor thread for HuntingForGetsMonitor");
		// Thread.stop is deprecated, hence the SuppressWarnings annotation on this method.
		thread.stop(); // Chop off if necessary, regardless
		// Trace message
		forwardingHook.traceHook("TRACE_EXIT", "HuntingForGetsMonitor.cleanup(Thread owner)");
	}

	/**
	 * Contains all logic to make inner connection to the <code>ConnectionProcessor's<code> <code>processURL()</code> method
	 */
	public void run() {

		// Trace message
		forwardingHook.traceHook("TRACE_ENTRY", "HuntingForGetsMonitor.run()");

		/**
		 * Default request status of false will be set initially.  
		 * This will update to true if <code>processURL()</code' returns true. 
		 */
		requestStatus = false;
		// Both flags are reset on every run, so a reused monitor never reports an earlier outcome.
		// Only IOException is caught; any other exception leaves both flags false and propagates
		// out of run().
		exceptionStatus = false;
		try {
			if (connectionProcessor.processURL(connectionInfo, buffer, mimeType)) {
				requestStatus = true;
			}
		} catch (java.io.IOException e) {
			// Raise the exception status which will be checked in <code>requestInterrogation()</code>
			exceptionStatus = true;
		}

		// Trace message
		forwardingHook.traceHook("TRACE_EXIT", "HuntingForGetsMonitor.run()");
	}

	public boolean requestInterrogation() throws IOException {

		// Trace message
		forwardingHook.traceHook("TRACE_ENTRY", "boolean HuntingForGetsMonitor.requestInterrogation()");

		// The exception flag is checked first, so a failed request throws rather than returning
		// false. Called before run(), this returns false.
		if (exceptionStatus) {
			throw new IOException("IOException processing GET Request");
		}
		
		// Trace message
		forwardingHook.traceHook("TRACE_EXIT", "boolean HuntingForGetsMonitor.requestInterrogation()");

		return requestStatus;
	}

}
