/*
 * Supplies English display text shared by several viewsets as a fixed key/value table that is
 * served through ListResourceBundle lookups. Callers get the one shared bundle from instance().
 * They then call getString directly, or use the helpers that turn event priorities and job states
 * into keys. The table holds plain labels, product names, HTTP status descriptions, platform
 * names, and the priority and platform keys taken from DisplayStringConstants. Every helper reads
 * this same table, so a key added there becomes visible to all callers.
 */
package com.syrerio.xtela.core.ui.resources;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.DisplayStringConstants;

import java.util.ListResourceBundle;

/** A resource bundle that contains
 * strings that are used by several viewsets.
 */
public class DisplayStringResource extends ListResourceBundle {
	
	/**
	 * Shared instance. It is null until the first call to instance() builds it, and every later
	 * call returns that same object.
	 */
	private static DisplayStringResource resource;
	/** Gets a locale-specific display string resource bundle.
	 *	@return resource this page's ResourceBundle
	 */
	public static DisplayStringResource instance() {
		// Built with new rather than ResourceBundle.getBundle, so no locale search or parent
		// bundle is involved and every caller gets the contents table below exactly as written.
		if (resource == null) 
			resource = new DisplayStringResource();
		return resource;
	}

	/** Gets the ResourceBundle's contents
	 *	@return contents The ResourceBundle's contents
	 */
	public Object[][] getContents() { return contents; }

	/** The strings that are used in several viewsets
	 */
	final static Object[][] contents = {
		{"notValid", "Not Valid"},
		{"Other", "Other"},
		{"logLink", "TIMS logs"},
		{"committed", "Scheduled"},
		{"incomplete", "Incomplete"},
		{"completed", "Complete"},
		{"QoS", "QoS"},
		{"STM", "STI"},
		{"SI", "SI"},
		{"CSWA", "WSA"},
		{"STR", "STR"},
		{"MGMTSERVER", "System"},
		{"ALL", "All"},
		{"global", "Global"},
		{"QoS_full", "Quality of Service"},
		{"STM_full", "Synthetic Transaction Investigator"},
		{"SI_full", "Site Investigator"},
		{"CSWA_full", "Web Services Analyzer"},
		{"QOSROUNDTRIPTIME", "User Experience Time"},
		{"QOSSERVICETIME", "Back-end Service Time"},
		{"QOSPAGEDISPLAYTIME", "Page Display Time"},
		{"QOSROUNDTRIPTIME_LOWERCASE", "user experience time"},
		{"QOSSERVICETIME_LOWERCASE", "back-end service time"},
		{"QOSPAGEDISPLAYTIME_LOWERCASE", "page display time"},
		{DisplayStringConstants.EVENT_PRIORITY_UNKNOWN, "Unknown"},
		{DisplayStringConstants.EVENT_PRIORITY_HARMLESS, "Harmless"},
		{DisplayStringConstants.EVENT_PRIORITY_WARNING, "Warning"},
		{DisplayStringConstants.EVENT_PRIORITY_MINOR, "Error"},
		{DisplayStringConstants.EVENT_PRIORITY_CRITICAL, "Critical"},
		{DisplayStringConstants.EVENT_PRIORITY_FATAL, "Fatal"},
		{"Global Events", "Global Events"},
		{"QoS Events", "Quality of Service Events"},
		{"SI Events", "Site Investigator Events"},
		{"STI Events", "Synthetic Transaction Investigator Events"},
		{"WA Events", "Web Services Analyzer Events"},
		{"EventsView", "Events"},
		{"Event Severity", "Severity"},
		{"Endpoint IP", "Endpoint IP"},
		{"Endpoint Name", "Endpoint Name"},
		{"Event Time", "Time"},
		{"Application", "Application"},
		{"Constraint Type", "Event Type"},
		{"Alert Action", "Alerts"},
		{"Event Annotation", "Annotation"},
		{"JobsView", "Jobs"},
		{"jobName", "Job"},
		{"jobType", "Application"},
		{"jobState", "State"},
		{"jobEndpoint", "Endpoint(s)"},
		{"jobParameter", "Parameter"},
		{"jobConstraint", "Constraint"},
		{"jobSchedule", "Schedule"},
		{"jobNA", "n/a"},
		{"EAname", "Event Type-Response Associations"},
		{"EAevent", "Event Type"},
		{"EAaction", "Event Response"},
		{"EApriority", "Event Severity"},
		{"204", "204 No Content"},   		
		{"301", "301 Moved Permanently"},   
		{"302", "302 Moved Temporarily"},   
		{"305", "305 Use Proxy"},   		
		{"306", "306 Proxy Redirection"},   
		{"400", "400 Bad Request"},   		
		{"401", "401 Unauthorization"},   	
		{"403", "403 Forbidden"},   		
		{"404", "404 Not Found"},   
		{"407", "407 Proxy Authentication Required"},
		{"415", "415 Unsupported Media Type"},
		{"500", "500 Internal Server Error"},  
		{"503", "503 Service Unavailable"},
		{"505", "505 HTTP Version Not Supported"},  
		{"3**", "All 3** Redirection"},   
		{"4**", "All 4** Client Error"},   
		{"5**", "All 5** Server Error"},  
		{"Solaris", "Solaris"},
		{"Windows NT", "Windows NT"},   
		{"Windows 2000", "Windows 2000"},
		{"AIX", "AIX"},   
		{"NES 3.6.2", "NES 3.6.2"},   
		{"IIS 4.0", "IIS 4.0"},   
		{"iPlanet 4.0", "iPlanet 4.0"},
		{"Apache 1.2x", "Apache 1.2x"},   
		{"Apache 1.3x", "Apache 1.3x"},   
		{"NCSA Combined Log File Format", "NCSA Combined Log File Format"},   
		{"W3C Extended Log File Format", "W3C Extended Log File Format"},
		{"Name", "Name"},
		{"Description", "Description"},
		{"IPAddress", "IP Address"},
		{"State", "State"},
		{"Features", "Features"},
		{"Owner", "Owner"},
		{"Created", "Created"},
		{"Creator", "Creator"},
		{"Platform", "Platform"},
		{DisplayStringConstants.ENDPOINT_TABLE_PLATFORM_WINDOWS, "Windows"},
		{DisplayStringConstants.ENDPOINT_TABLE_PLATFORM_SOLARIS, "Solaris"},
		{DisplayStringConstants.ENDPOINT_TABLE_PLATFORM_AIX, "AIX"},
		{DisplayStringConstants.ENDPOINT_TABLE_PLATFORM_LINUX, "Linux"},
		{DisplayStringConstants.ENDPOINT_TABLE_PLATFORM_HPUX, "HPUX"},
		{DisplayStringConstants.ENDPOINT_TABLE_PLATFORM_UNKNOWN, "Unknown"}
	};

	/** Gets the string corresponding to a particular event priority
	 *	@param priority	The priority value
	 *	@return String The priority string
	 */
	public String getPriorityString(int priority) {
		// The int is written as decimal text, so 3 becomes "3", and that text is used directly as
		// the key; the lookup succeeds only when some entry's key equals that text exactly.
		try {
			return getString(String.valueOf(priority));
		} catch (Exception e) {
			// Any exception from the lookup, such as MissingResourceException for an absent key,
			// falls back to the "notValid" entry, which reads "Not Valid", so an unmapped priority
			// produces text instead of an exception.
			return getString("notValid");
		}
	}

	/** Gets all the priority strings 
	 *	@return priorities The array of priority strings
	 */
	public String[] getPriorities() {
		// Slots run from least to most severe, index 0 Unknown through index 5 Fatal; the length
		// and order are fixed here and are not derived from the table.
		String  priorities[] = new String[6];
		priorities[0] = getString(DisplayStringConstants.EVENT_PRIORITY_UNKNOWN);
		priorities[1] = getString(DisplayStringConstants.EVENT_PRIORITY_HARMLESS);
		priorities[2] = getString(DisplayStringConstants.EVENT_PRIORITY_WARNING);
		// The MINOR priority key is displayed as "Error" and not "Minor", because "Error" is the
		// value stored under that key.
		priorities[3] = getString(DisplayStringConstants.EVENT_PRIORITY_MINOR);
		priorities[4] = getString(DisplayStringConstants.EVENT_PRIORITY_CRITICAL);
		priorities[5] = getString(DisplayStringConstants.EVENT_PRIORITY_FATAL);
		return priorities;
	}

	/** Gets the string corresponding to a particular job state
	 *	@param state The state string
	 *	@return String The state display string, or an empty string for an unknown state
	 */
	public String getStateString(String state)
	{
		// Checks run in order and the first equal constant wins; COMMITTED shows as "Scheduled".
		// state must not be null, because equals is called on it and would throw
		// NullPointerException.
		if (state.equals(Task.COMMITTED))
			return (getString("committed"));
		if (state.equals(Task.COMPLETED))
			return (getString("completed"));
		if (state.equals(Task.INCOMPLETE))
			return (getString("incomplete"));
		// Any state that matches none of the three Task constants, including an empty string,
		// returns "" without a lookup, so no MissingResourceException can arise here.
		return ("");
	}
}
