package com.syrerio.xtela.report.presentation.common;

import java.util.Locale;
import java.util.TimeZone;

/**
* This interface defines methods that should be implemented by classes that wish to provide 
* capabilities to provide 'event drill down' information about events that were encountered during
* a report.  
* 
*/
public interface EventDrillDown{
	
	/** 
	* Determines whether the event that this class is representing can be drilled down to its 
	* underlying data.
	* 
	* @return true if drill down is possible, false otherwise
	* @exception ResultSetException if the drill down information cannot be retrieved
	*/
	public boolean isDrillDownable() throws ResultSetException;
	
	/**
	* Retrieves an XML document that represents the underlying data for the event.
	* 
	* @param locale - The locale in which the data should be formatted
	* @param tz	- The time zone in which the date/time data should be formatted
	* @return String - A String object in the form of an XML document which represents the
	* 				underlying data for this particular event.
	* @exception ResultSetException if the drill down information cannot be retrieved
	*/ 
	public String getXMLDocument(Locale locale, 
	                             TimeZone tz) 
	                              throws ResultSetException;
}
