/*
 * Collects IP addresses from property change events into a de-duplicated FIFO queue and starts the
 * DNSLookup worker threads that drain it. All state is static, so every worker and every listener
 * instance share one queue, one seen-set and one set of settings. The constructor reads settings
 * from a resource bundle and then starts the workers. stopProcessing lets the workers finish the
 * queue and exit.
 */
package com.syrerio.cswa.listeners.dnslookup;

import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DNSLookupListener implements PropertyChangeListener {

	private static TraceService traceService = null;

	private final static String remoteHost = "remoteHost";
	private final static String serverIP = "serverIP";

	/**
	 * IPs queued since the last clear, so the same IP is not queued twice.
	 */
	public static HashSet processedIPs;
	public static List toProcess;

	/**
	 * Volatile so that worker threads see the change made by stopProcessing.
	 */
	public static volatile boolean process;
	public static boolean resolve;

	public static int threads;
	public static int storedIPs;

        /*
         * property keys
         */
	public static final String DNSRESOLUTION = "dnsresolution";
	public static final String NUMBEROFTHREADS = "numberofthreads";
	public static final String NUMBEROFSTOREDIPS = "numberofstoredips";

	public static final String ON = "on";

	static{
            traceService = CSWATraceService.getTraceService("DNSLookupListener");

            //initialize
            processedIPs = new HashSet(1000);
            toProcess = new ArrayList();
            process = true;
            resolve = false;
            threads = 5;
            storedIPs = 3000;
	}

	public DNSLookupListener(ResourceBundle bundle){
		String dnsResolution = "off";
		// A new listener turns the flag back on even if an earlier one was stopped.
		process = true;
		
		try{
			dnsResolution = bundle.getString(DNSRESOLUTION);
			if(dnsResolution.equalsIgnoreCase(ON))
				resolve = true;
				
			// The keys are read in order, so a missing key skips the ones after it, and those keep
			// their static defaults of 5 threads and 3000 IPs.
			threads = Integer.parseInt(bundle.getString(NUMBEROFTHREADS).trim());
			storedIPs = Integer.parseInt(bundle.getString(NUMBEROFSTOREDIPS).trim());
		}
		catch(MissingResourceException mre){
			traceService.log(11,1,"Caught MissingResourceException: " + mre.getMessage());
		}
		
		traceService.log(11,1,"DNS resulution is " + dnsResolution);
		traceService.log(11,1,"number of threads is " + threads);
		traceService.log(11,1,"number of stored ip addresses is " + storedIPs);
					
		//start threads
		for(int i = 0; i < threads; i++){
			DNSLookup runnable = new DNSLookup();
			new Thread( runnable ).start();
		}
		traceService.log(11,1,"Started " + threads + " threads.");
	}
	
	public void propertyChange(PropertyChangeEvent event){
		// The remoteHost and serverIP events both queue their new value; any other property is
		// ignored.
		if(event.getPropertyName().equals(remoteHost)){
			addIPAddress((String)event.getNewValue());
		}
		else if(event.getPropertyName().equals(serverIP)){
			addIPAddress((String)event.getNewValue());
		}
	}
	
	public synchronized void addIPAddress(String ip){
		
		// share the class lock used by processNext and processSize
		synchronized(DNSLookupListener.class){
			if(!processedIPs.contains(ip)){
				//Make sure we don't let the HashSet grow indefinetly
				if(processedIPs.size() >= storedIPs){
					traceService.log(11,1,"ProcessedIPs hash has reached " + storedIPs + ".  Clearing hash.");
					processedIPs.clear();
				}
				
				traceService.log(11,1,"Adding " + ip + " to be processed.");
				processedIPs.add(ip);
				toProcess.add(ip);
			}
		}
	}
	
	public void stopProcessing(){
		traceService.log(11,1,"Received a signal to stop processing");
		process = false;
	}
	
	public synchronized static int processSize(){
	    return (toProcess.size());
	}
	
	public static boolean process(){
	    return process;
	}
	
	public static boolean resolve(){
	    return resolve;
	}
	
	public synchronized static String processNext(){
		if(toProcess.size() > 0){
			// Removes from the head so IPs are handled in arrival order; null tells the worker to
			// sleep and poll again.
			return (String) toProcess.remove(0);
		}
		return null;
	}

}
