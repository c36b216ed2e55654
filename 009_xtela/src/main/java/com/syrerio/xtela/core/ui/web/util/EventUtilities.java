/*
 * Helpers that classify an event by the hex text of its event ID: a facility-number match, a
 * lookup key chosen by ID prefix, and a drill-down check. The two methods that catch exceptions
 * log them and return false instead of rethrowing.
 */
package com.syrerio.xtela.core.ui.web.util;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.report.presentation.common.EventDrillDown;
import com.syrerio.xtela.report.presentation.common.EventDrillDownFactory;
import com.syrerio.xtela.report.presentation.common.EventNotSupportedException;
import com.syrerio.xtela.report.presentation.common.ResultSetException;

public class EventUtilities
{
	/**
	 * Determines if the Event's ID has the specified facilityID. The facility ID is read as hex
	 * from the characters between the leading "0x" and the last 4 characters of the event ID.
	 * Facility ID 20 also matches events of facility 24.
	 */
	public static boolean eventMatchesFacilityID( String eventID, int facilityID )
	{
		boolean matches = false;
		try
		{
			// Strips the "0x" and the last four characters, so "0x140001" yields "14", parsed as
			// 20. An ID with nothing in between, such as "0x0001", gives an empty string, which
			// parseInt rejects, so the method logs and returns false.
			int eventFacilityID = Integer.parseInt( eventID.substring( 2, eventID.length() - 4 ), 16 );
			// A request for facility 20 is also satisfied by facility 24 (hex "18"); otherwise the
			// two numbers must be equal.
			matches = ( facilityID == 20 && eventFacilityID == 24 ) ? true : eventFacilityID == facilityID;
		}
		catch ( NumberFormatException nfe )
		{
			if ( LogService.isLogging ) LogService.exception( "com.syrerio.xtela.core.ui.web.util.EventUtilities", "eventMatchesFacilityID( String, int)", nfe, "BWAUG5000E");
		}
		
		return matches;

	}

	public static String getApplicationKey(GenericEventlog eventLog) {
		String abbrv = "UNKNOWN";
		String eventId = eventLog.getEvent_ID();
		if (eventId == null || eventId.equals("")) {
			return abbrv;
		}
		// Prefixes are built with Integer.toHexString, so 16, 18 and 20 become "0x10", "0x12" and
		// "0x14"; the first prefix that matches picks the key, and an ID matching none keeps
		// "UNKNOWN".
		if (eventId.startsWith("0x"+Integer.toHexString(2))) {
			abbrv = "MGMT_SVR_ABBREVIATION";
		}
		else if (eventId.startsWith("0x"+Integer.toHexString(8))) {
			abbrv = "QOS_ABBREVIATION";
		}
		else if (eventId.startsWith("0x"+Integer.toHexString(4))) {
			abbrv = "STI_ABBREVIATION";
		}
		else if (eventId.startsWith("0x"+Integer.toHexString(16))) {
			abbrv = "WSI_ABBREVIATION";
		}
		else if (eventId.startsWith("0x"+Integer.toHexString(18))) {
			abbrv = "WSA_ABBREVIATION";
		}
		else if (eventId.startsWith("0x"+Integer.toHexString(20))) {
			abbrv = "WCM_ABBREVIATION";
		}
		return abbrv;
	}

	public static boolean isDrillDownable(GenericEventlog eventLog) {
		boolean isDrillDownable = false;
		try {
			// Obtained before any prefix check, so an event the factory does not support is logged
			// and reported as not drillable, whatever its ID.
			EventDrillDown eventDrillDown = EventDrillDownFactory.instance(eventLog);
			String eventID = eventLog.getEvent_ID();

			if (eventID.startsWith("0x"+Integer.toHexString(8))) {
				isDrillDownable = eventID.endsWith("0") ? false : eventDrillDown.isDrillDownable();
			}
			if (eventID.startsWith("0x"+Integer.toHexString(4))) {
				// For "0x4" events the answer comes from the ID alone and eventDrillDown is not
				// consulted. IDs with any other prefix keep false.
				isDrillDownable = ( eventID.endsWith("0") || eventID.equals("0x4000b") || eventID.equals("0x4000c")) ? false : true;
			}

		}
		catch (EventNotSupportedException e) {
			if ( LogService.isLogging )
				LogService.exception( "com.syrerio.xtela.core.ui.web.util.EventUtilities", "isDrillDownable( GenericEventlog eventlog )", e, "BWAUG0000E");
		}
		catch (ResultSetException e) {
			if ( LogService.isLogging )
				LogService.exception( "com.syrerio.xtela.core.ui.web.util.EventUtilities", "isDrillDownable( GenericEventlog eventlog )", e, "BWAUG0000E");
		}
		return isDrillDownable;
	} // end of isDrillDownable
}
