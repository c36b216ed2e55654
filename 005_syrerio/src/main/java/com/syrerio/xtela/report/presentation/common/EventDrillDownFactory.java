package com.syrerio.xtela.report.presentation.common;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.report.presentation.qosreport.QoSEventDrillDown;
import com.syrerio.xtela.report.presentation.stireport.STIEventDrillDown;

/**
* This class is resposible for returning the appropriate EventDrillDown class based on a specifed
* event type.
* 
*/
public class EventDrillDownFactory {
    
	/**
	 * Only the static instance method is meant to be used.
	 */
	private EventDrillDownFactory() {
		super();
	}
	
	/**
	* Returns the correct EventDrillDown class based on the event ID supplied.
	* 
	* @param gev - a GenericEvenlog object
	* @return EventDrillDown if event ID is supported
	* @exception EventNotSupportedException is thrown if the event is not recognized.
	*/
	public static EventDrillDown instance (GenericEventlog gev) throws EventNotSupportedException{
		
		String event_ID = gev.getEvent_ID();
		
		// The prefix match is case-sensitive, so "0X80..." is not recognised. A null event ID
		// throws NullPointerException.
		if (event_ID.startsWith("0x80"))
			return new QoSEventDrillDown(gev);

		else if (event_ID.startsWith("0x40"))
			return new STIEventDrillDown(gev);
			
		// throw invalid event exception
		else	
			throw new EventNotSupportedException("The event ID " + event_ID 
			                                         + " is not supported");
	}
	
}
