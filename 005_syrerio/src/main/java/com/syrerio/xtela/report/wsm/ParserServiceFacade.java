/*
 * Reads real-time graph point sets from the shared RTGraphStatPool and copies them into QoS or STI
 * realtime beans. Each instance holds the endpoint and task ids used as lookup keys, so callers
 * set both ids before asking getGraphType which kind of set is stored and then fetching the
 * matching bean. The static setTest switch starts or stops a RandomPointGenerator thread that is
 * shared by all instances.
 */
package com.syrerio.xtela.report.wsm;

import com.syrerio.xtela.core.appsupport.wsm.rtgraph.PointSet;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.RTGraphStatPool;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.qos.QoSPointSet;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.sti.STIPointSet;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.util.RandomPointGenerator;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.QoSRealtimeBean;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.STIRealtimeBean;

import java.util.Iterator;

/*
 * ParserServiceFacade.java
 * 
 * Provides a facade for the ParserService to get data
 * from any place of the system.
 */
public class ParserServiceFacade {
	/**
	 * Both ids start as empty strings rather than null, so a lookup made before the setters run
	 * uses empty keys.
	 */
	private String endpointId;
	private String taskId;
	
	/**
	 * Obtained once in the static initializer, so every instance reads the same pool.
	 */
	private static RTGraphStatPool pgInst;
	
	/**
	 * Holds the last requested state, so setTest acts only when the value actually changes.
	 */
	private static boolean shouldTest = false;
	private static Thread testThread = null;
	private static RandomPointGenerator rpgen = null;
	
	static {
		pgInst = RTGraphStatPool.getInstance();
		rpgen = new RandomPointGenerator();
	}
	
	public ParserServiceFacade() {
		endpointId = "";
		taskId = "";
	} // End of Constructor
	
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	} // End of setTaskId()
	
	public void setEndpointId(String endpointId) {
		this.endpointId = endpointId;
	} // End of setEndpointId()
	
	/**
	 * Going from false to true re-enables the shared generator and starts a new thread on it.
	 * Going from true to false only clears its run flag and does not wait for the thread to end.
	 * Passing the current value again does nothing.
	 */
	public static synchronized void setTest(boolean value) {
		// If it was false and we set it to true,
		// then start the thread and set it the value
		
		if ( (shouldTest == false) && (value == true) ) {
			rpgen.setShouldRun(true);
			testThread = new Thread(rpgen);
			testThread.start();
		// If it was true and we set it to false,
		// then stop run of the thread
		} else if ( (shouldTest == true) && (value == false) ) {
			rpgen.setShouldRun(false);
		}
		
		shouldTest = value;
	} // End of setTest()
	
	public QoSRealtimeBean getQoSRealtimeBean(String iid) {
		QoSRealtimeBean qrb = new QoSRealtimeBean();
		
		// If no set is stored for these three keys, the bean is returned without points or
		// properties.
		PointSet ps = pgInst.getPointSet(endpointId, taskId, iid);
		
		if (ps != null) {
			Iterator timep = ps.getSeriesIterator("TIMESTAMPS");
			Iterator rtti = ps.getSeriesIterator("RTT");
			Iterator sti = ps.getSeriesIterator("ST");
			Iterator prti = ps.getSeriesIterator("PRT");
			
			// The TIMESTAMPS length drives the loop below, so the RTT, ST and PRT series must each
			// hold at least that many elements.
			qrb.setNumOfPoints(ps.getSeriesLength("TIMESTAMPS"));
			
			qrb.setProperty("endpointId", endpointId);
			qrb.setProperty("taskId", taskId);
			qrb.setProperty("iid", iid);
			
			qrb.setProperty("taskName", ps.getProperty("taskName"));
			qrb.setProperty("taskDescription", ps.getProperty("taskDescription"));
			qrb.setProperty("endpointName", ps.getProperty("endpointName"));
			
			// The iterators advance together. For a length of 3, indices 0, 1 and 2 each take the
			// next Long timestamp and the next Double from each series.
			for (int i=0; i<ps.getSeriesLength("TIMESTAMPS"); i++) {
				qrb.setTimePointAt(i, ((Long) timep.next()).longValue());
				qrb.setStDataPointAt(i, ((Double) sti.next()).doubleValue());
				qrb.setRttDataPointAt(i, ((Double) rtti.next()).doubleValue());
				qrb.setPrtDataPointAt(i, ((Double) prti.next()).doubleValue());
			}
			
		} // end if (ps != null)
		
		return qrb;
	} // getQoSRealtimeBean()
	
	public STIRealtimeBean getSTIRealtimeBean(String iid) {
		STIRealtimeBean srb = new STIRealtimeBean();
		
		PointSet ps = pgInst.getPointSet(endpointId, taskId, iid);
		
		if (ps != null) {
			Iterator timep = ps.getSeriesIterator("TIMESTAMPS");
			Iterator rtti = ps.getSeriesIterator("RTT");
			Iterator sti = ps.getSeriesIterator("ST");
			Iterator vioi = ps.getSeriesIterator("VIOLATED");
			
			srb.setNumOfPoints(ps.getSeriesLength("TIMESTAMPS"));
			
			srb.setProperty("endpointId", endpointId);
			srb.setProperty("taskId", taskId);
			srb.setProperty("iid", iid);
			
			srb.setProperty("taskName", ps.getProperty("taskName"));
			srb.setProperty("taskDescription", ps.getProperty("taskDescription"));
			srb.setProperty("endpointName", ps.getProperty("endpointName"));
			
			for (int i=0; i<ps.getSeriesLength("TIMESTAMPS"); i++) {
				srb.setTimePointAt(i, ((Long) timep.next()).longValue());
				srb.setStDataPointAt(i, ((Double) sti.next()).doubleValue());
				srb.setRttDataPointAt(i, ((Double) rtti.next()).doubleValue());
				// The VIOLATED series is read as Boolean values, where the QoS bean reads PRT as
				// Double.
				srb.setViolatedDataPointAt(i, ((Boolean) vioi.next()).booleanValue());
			}
			
		} // end if (ps != null)
		
		return srb;
	} // getSTIRealtimeBean()
	
	public QoSRealtimeBean getQoSRealtimeBean() {
		// "__DEFAULT__" is the instance id used when the caller gives none.
		return getQoSRealtimeBean("__DEFAULT__");
	} // getQoSRealtimeBean()
	
	public STIRealtimeBean getSTIRealtimeBean() {
		return getSTIRealtimeBean("__DEFAULT__");
	} // getSTIRealtimeBean()
	
	public String getGraphType() {
		// This lookup uses only the endpoint and task ids. Its result is mapped to "STI", "QOS",
		// "NO_DATA" for null, or "UNKNOWN" for any other type.
		PointSet ps = pgInst.getPointSet(endpointId, taskId);
		
		if (ps instanceof STIPointSet) {
			return "STI";
		} else if (ps instanceof QoSPointSet) {
			return "QOS";
		} else if (ps == null) {
			return "NO_DATA";
		}
		return "UNKNOWN";
	}
	
	
} // End of class ParserServiceFacade
