/*
 * Supplies the English texts for a utility that generates test events. The keys are grouped by
 * prefix under the headings in the array: ge_ covers the sign-in fields, ff_ the failure and
 * family-selection texts, tef_ the event creation form and ee_ the execution results.
 */
package com.syrerio.xtela.core.framework.event;

import java.util.ListResourceBundle;

public class GenerateEventMessages extends ListResourceBundle {
	/**
	 * tef_msg_09 to tef_msg_14 show the priority values 10 to 60 in their labels, padded with
	 * spaces so they line up. ee_msg_01 is the four-letter text null, not a Java null, which
	 * ListResourceBundle would reject with a NullPointerException. Texts such as ERROR: and
	 * ff_msg_05 end in spaces so that further text can be appended.
	 */
	private static final Object[][] contents = {
		//Generate an event
		{"ge_msg_01", "Generate an Event"},
		{"ge_msg_02", "This utility allows a user to generate events to verify event actions in the Internet Management Server."},
		{"ge_msg_03", "User ID"},
		{"ge_msg_04", "Password"},
		{"ge_msg_05", "Continue"},
		
		//FailureFrame
		{"ff_msg_01", "Select Event Family"},
		{"ff_msg_02", "401 Authorization Failed or Session Timeout"},
		{"ff_msg_03", "You must be an authorized Tivoli Web Services Manager user to access this resource."},
		{"ff_msg_04", "Try again"},
		{"ff_msg_05", "IOException during user authentication:  "},
		{"ff_msg_06", "Event Family"},
		{"ff_msg_07", "Click Here"},
		{"ff_msg_08", "Continue"},
		
		//TopEventFrame
		{"tef_msg_01", "Create an Event"},
		{"tef_msg_02", "Create a TIMS Event"},
		{"tef_msg_03", "TIMS Event"},
		{"tef_msg_04", "Create an Application Event"},
		{"tef_msg_05", "Application Event"},
		{"tef_msg_06", "Click Here"},
		{"tef_msg_07", "Event Priority"},
		{"tef_msg_08", "System Default"},
		{"tef_msg_09", "Unknown  (10)"},
		{"tef_msg_10", "Harmless (20)"},
		{"tef_msg_11", "Warning  (30)"},
		{"tef_msg_12", "Minor    (40)"},
		{"tef_msg_13", "Critical (50)"},
		{"tef_msg_14", "Fatal    (60)"},
		{"tef_msg_15", "Event Source"},
		{"tef_msg_16", "Record ID"},
		{"tef_msg_17", "Event Record"},
		{"tef_msg_18", "(Optional)"},
		{"tef_msg_19", "Send Event to TIMS"},
		{"tef_msg_20", "ERROR:  "},
		{"tef_msg_21", "Family Not Selected"},
		{"tef_msg_22", "Try again"},
		
		//TopExecuteEvent
		{"ee_msg_01", "null"},
		{"ee_msg_02", "Execute Event"},
		{"ee_msg_03", "Event ID:"},
		{"ee_msg_04", "Priority:"},
		{"ee_msg_05", "Endpoint ID:"},
		{"ee_msg_06", "Event Source:"},
		{"ee_msg_07", "Event Time Stamp:"},
		{"ee_msg_08", "Record ID:"},
		{"ee_msg_09", "Constraint ID:"},
		{"ee_msg_10", "Annotation:"},
		{"ee_msg_11", "Task ID:"},
		{"ee_msg_12", "Event Record:"},
		{"ee_msg_13", "Results:"},
		{"ee_msg_14", "Event successfully sent."},
		{"ee_msg_15", "ERROR:  "},
		{"ee_msg_16", "Event Information is NOT valid for notify() call."},
		{"ee_msg_17", "Select a new event"},
		{"ee_msg_18", "Select a new event family"} };
		
	/**
	 * Returns the private array, which other code can reach only through the bundle's lookup
	 * methods.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
