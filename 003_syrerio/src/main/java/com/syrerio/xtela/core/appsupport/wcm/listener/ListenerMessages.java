/*
 * Maps listener event keys to message patterns whose numbered placeholders take the event's values
 * in order. The keys are written as string literals, so callers must spell them exactly. The
 * number of arguments varies from two for TIMS_EVENT_MESSAGE to ten, {0} through {9}, for
 * TIMS_EVENT_NT. The quotes around File System are escaped Java double quotes and appear literally
 * in the text.
 */
package com.syrerio.xtela.core.appsupport.wcm.listener;

import java.util.ListResourceBundle;

/**
 *
 * ListenerMessages
 * This class provides human-readable message formats for listener event IDs.
 *
 */

public class ListenerMessages extends ListResourceBundle {

	/**
	 *
	 * The method that gets the contents of the bundle
	 * @return the key/message pairs of this bundle
	 */
	public Object[][] getContents() {
		// The array is package-private, so classes in this package can also read it directly
		// without a locale lookup.
		return contents;
	}

	/**
	 *
	 * List of the content
	 */
	static final Object[][] contents = {
		{"TIMS_EVENT_MESSAGE", "Reported value: {0}, Threshold: {1}"},
		{"TIMS_EVENT_CHANGED", "Reported value: {0}, File: {1}"},
		{"TIMS_EVENT_NT", "The NT event has changed value.  Record Number: {0}, Event Identifier: {1}, Event Code: {2}, Source Name: {3}, Event Type: {4}, Category String: {5}, Time Generated: {6}, Computer Name: {7}, User: {8}, Message: {9}"},
		{"TIMS_EVENT_PROCESS", "Processor percentage: {0}, Threshold: {1}, Process name: {2}, Process identifier: {3}"},
		{"TIMS_EVENT_SERVICE", "Reported value: {0}, Threshold: {1}, Service name: {2}"},
		{"TIMS_EVENT_FILE", "Reported value: {0}, Threshold: {1}, File name: {2}"},
		{"TIMS_EVENT_LOGICAL","Reported value: {0}, Threshold: {1}, Disk/\"File System\" name: {2}"},
		{"TIMS_EVENT_LOGICAL_KB","Reported value: {0} kilobytes, Threshold: {1} megabytes, Disk/\"File System\" name: {2}"},
		{"TIMS_EVENT_WEB","Reported value: {0}, Threshold: {1}, Web site: {2}, URL to check availability: {3}"},
		{"TIMS_EVENT_WEBSPHERE","Reported value: {0}, Threshold: {1}, Application Server: {2}"},
		{"TIMS_UNKNOWN_EVENT_OR_NOTIFICATION","The received notification is either not supported or does not match any internal data mapping.  The values of the notification are as follows:  JMXTYPE: {0}, CLASSNAME: {1}, MBEANNAME: {2}, ATTRNAME: {3}."}
	};
}
