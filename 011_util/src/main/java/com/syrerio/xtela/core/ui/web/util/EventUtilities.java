package com.syrerio.xtela.core.ui.web.util;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.report.presentation.common.EventDrillDown;
import com.syrerio.xtela.report.presentation.common.EventDrillDownFactory;
import com.syrerio.xtela.report.presentation.common.EventNotSupportedException;
import com.syrerio.xtela.report.presentation.common.ResultSetException;

public class EventUtilities {


    /*
     * This method examines the given event_id and returns true if the
     * facility ID is the same of the input in string format.
     *
     */
    public static boolean eventMatchesFacilityID( String eventID, int facilityID ) {

	// Drops the "0x" prefix and the last four hex digits, leaving the facility digits; e.g.
	// "0x14000b" gives "14", which parses to 20. IDs shorter than six characters throw
	// StringIndexOutOfBoundsException, which is not caught here.
	String hexFacilityID = eventID.substring( 2 , eventID.length() - 4 );
	
	boolean result = false;
	int decimalFacilityID = 0;

	try {
	    decimalFacilityID = Integer.parseInt( hexFacilityID, 16 );
	    
	    // Events of facility 24 are also treated as matching facility 20.
	    
	    if( ( facilityID == 20 ) && ( decimalFacilityID == 24 ) ) {
		result = true;
	    }
	    else {
		result = ( decimalFacilityID == facilityID ) ? true : false;
	    }
	}
	catch( NumberFormatException e ) {
	    // Facility digits that are not hex are logged, and the method returns false.
	    if( LogService.isLogging ) {
		LogService.exception( "com.syrerio.xtela.core.ui.web.util.EventUtilities", "eventMatchesFacilityID( String, int)", e,  "BWAUG5000E" );
	    }
	}

	return result;
    }


    /**
     * This method returns the text key of the application that raised the event.
     * @param eventl	the eventlog we need to know the application of
     * @return 	the key of the application name
     */
    public static String getApplicationKey( GenericEventlog eventl ) {
		final String eventID = eventl.getEvent_ID();
        String applicationKey = "UNKNOWN";
        if ( (eventID == null) || (eventID.equals("") )) {
			applicationKey = "UNKNOWN";
		}
        else if ( eventID.startsWith("0x" + Integer.toHexString(2)) ) {
			applicationKey = "MGMT_SVR_ABBREVIATION";
		}
        else if ( eventID.startsWith("0x" + Integer.toHexString(8)) ) {
			applicationKey = "QOS_ABBREVIATION";
		}
        else if ( eventID.startsWith("0x" + Integer.toHexString(4)) ) {
			applicationKey = "STI_ABBREVIATION";
		}
        else if ( eventID.startsWith("0x" + Integer.toHexString(16)) ) {
			applicationKey = "WSI_ABBREVIATION";
		}
        else if ( eventID.startsWith("0x" + Integer.toHexString(18)) ) {
			applicationKey = "WSA_ABBREVIATION";
		}
        else if ( eventID.startsWith("0x" + Integer.toHexString(20)) ) {
			applicationKey = "WCM_ABBREVIATION";
		}

        return applicationKey;
    }


    /*
     * This method determines if the given event is drillable or not.
     *
     */
    public static boolean isDrillDownable ( GenericEventlog eventlog ) {
	boolean result = false;

	try {
	    // The factory runs before any prefix check, so an event it rejects is never
	    // drill-downable, whatever its facility.
	    EventDrillDown drillDownObject = EventDrillDownFactory.instance( eventlog );
	    String eventID = eventlog.getEvent_ID();
	    
	    if ( eventID.startsWith( "0x" + Integer.toHexString( 16 ) ) ) {
	        return false;
	    }
	    else if ( eventID.startsWith( "0x" + Integer.toHexString( 2 ) ) ) {
			return false;
	    }
	    else if ( eventID.startsWith( "0x" + Integer.toHexString( 8 ) ) ) {
	        // IDs ending in "0" are never drill-downable; other IDs defer to the drill-down
	        // object.
	        if ( ! eventID.endsWith( "0" ) ) {
                result = drillDownObject.isDrillDownable();
	            }
	            else {
			        result = false;
	    	    }
	    }
        else if ( eventID.startsWith("0x" + Integer.toHexString(4)) ) {
	        // Facility 4 never consults the drill-down object.
	        if ( eventID.endsWith( "0" ) || ( eventID.equals("0x4000b") ) || ( eventID.equals("0x4000c") ) ) {
	            result = false;
	        }
	        else {
		        result = true;
	    	}
        }
    }
    catch ( EventNotSupportedException ense ) {
        // Unsupported events are not drill-downable.
    }
    catch ( ResultSetException rse ) {
	    if ( LogService.isLogging ) {
	        LogService.exception( "com.syrerio.xtela.core.ui.web.util.EventUtilities", "isDrillDownable( GenericEventlog eventlog )", rse, "BWAUG0000E" );
	    }
    }
        
    // Unlisted facilities and result-set failures give false.
    return result;
   }
}
