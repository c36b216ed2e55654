package com.syrerio.xtela.crawler.util;

import com.syrerio.xtela.availability.util.Monitorable;
import com.syrerio.xtela.crawler.ConnectionProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.ConnectionInfo;

import java.io.IOException;
import java.net.URL;

/**
 * Runs a scope request on a <code>ConnectionProcessor</code> for a <code>Monitor</code> and records whether it
 * failed with an <code>IOException</code>, which <code>requestInterrogation()</code> then rethrows.
 */
public class HuntingForHeadsMonitor implements Monitorable {

	// envars for class
	private ForwardingHook forwardingHook;
	private ConnectionProcessor connectionProcessor;
	private URL url;
	private ConnectionInfo connectionInfo;
	private boolean exceptionStatus;

	/**
	 * Populates <code>HuntingForHeadsMonitor</code> env variables arming it to process a request made by a <code>ConnectionProcessor</code>
	 * and report interrogation demands made by a <code>Monitor</code>
	 * @param url Contains URL to be scoped
	 * @param connectionInfo Contains connection information configuration
	 * @param connectionProcessor ConnectionProcessor that is processing the scope request
	 */
	public HuntingForHeadsMonitor(URL url, ConnectionInfo connectionInfo, ConnectionProcessor connectionProcessor, ForwardingHook forwardingHook) {

		// Assigned first because the trace call below already uses it.
		this.forwardingHook = forwardingHook;

		// Trace message notifing the CTOR was called with passed parameters
		 forwardingHook.traceHook("TRACE_CTOR", "HuntingForHeadsMonitor()");

		this.connectionProcessor = connectionProcessor;
		this.url = url;
		this.connectionInfo = connectionInfo;
	}

	/**
	 * Destroys ownerThread if it continued to execute during exception handling.
	 * @param thread The thread object operating in this monitor env
	 */
	public void cleanup(Thread thread){
		
		// Trace message
	    forwardingHook.traceHook("TRACE_ENTRY", "HuntingForHeadsMonitor.cleanup(Thread owner)");
	    		    
		// Log debug message
			forwardingHook.debugHook("DEBUG_MESSAGE", 
				"Forcing thread to stop in an attempt to recover resources in response to exception in the monitor thread for HuntingForHeadsMonitor.");
	    // Stops the thread whatever its state; Thread.stop is deprecated.
	    thread.stop();
	    
		// Trace message
	    forwardingHook.traceHook("TRACE_EXIT", "HuntingForHeadsMonitor.cleanup(Thread owner)");
	}	
	
	/**
	 * Contains all logic to make inner connection to the <code>ConnectionProcessor's<code> <code>scopeUrl()</code> method
	 */
	public void run() {

		// Trace message
		forwardingHook.traceHook("TRACE_ENTRY", "HuntingForHeadsMonitor.run()");

		// Reset on every run so a reused monitor does not rethrow an earlier failure. Only
		// IOException is recorded; other exceptions leave the flag false and propagate out of
		// run().
		exceptionStatus = false;
		try {
			// Nothing from the call is kept; the only outcome recorded is whether it threw an
			// IOException.
			this.connectionProcessor.scopeUrl(url, connectionInfo);
		} catch (IOException e) {
			exceptionStatus = true;
		}

		// Trace message
		forwardingHook.traceHook("TRACE_EXIT", "HuntingForHeadsMonitor.run()");

	}// end run()

	/**
	 * Queries the status of the <code>ConnectionProcessor's<code> outcome
	 * @throws IOException if the scope request failed with an IOException
	 */
	public void requestInterrogation() throws IOException {

		// Trace message
		forwardingHook.traceHook("TRACE_ENTRY", "boolean HuntingForHeadsMonitor.requestInterrogation()");

		// Returning normally is the only success signal, and that includes the case where run()
		// has not been called.
		if (exceptionStatus) {
			throw new IOException("IOException processing HEAD Request");
		}

		// Trace message
		forwardingHook.traceHook("TRACE_EXIT", "boolean HuntingForHeadsMonitor.requestInterrogation()");

	}//end requestInterrogation()
}
