/*
 * Provides the mail, trap and TEC text patterns, priority names and argument labels used in event
 * handling, as key/pattern pairs in a ListResourceBundle.
 */
package com.syrerio.xtela.core.framework.event;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle for localizing text used in the Event Handler.
 */
public class EventHandlerMessages extends ListResourceBundle {

     /**
      * Returns the static array, which ListResourceBundle loads into its lookup table.
      */
     public Object[][] getContents() {
	     return contents;
     }

     /**
      * messageContent takes seven arguments, {0} to {6}, while tecContent follows the same layout
      * with five and drops the severity and application. Priority keys use the suffixes 10 to 60
      * in steps of ten, and each appears twice: plain keys give mixed-case names and tec_ keys
      * give upper-case names, so priority_30 gives Warning and tec_priority_30 gives WARNING. A
      * suffix outside that set, such as 35, has no entry, and getString then throws
      * MissingResourceException. ARG labels end in = so that a value can follow directly.
      */
     static final Object[][] contents = {

	     {"messageContent",                "Dear User, \n\n This mail is from the Internet Management Server (IMS) Event Service.\n\nEvent [ {0} ], at severity [ {1} ], from application [ {2} ], was received from source [ {3} ] \nat {4} GMT {5}\n\nContents: {6}" },
	     {"unknownDomain",			 "unknown"},
	     {"subject",                       "IMS Event Service: [ {0} ]" },
	     {"fromAddress",			 "IMS_EventDispatcher@{0}" },

	     //Priorities
	     {"priority_10",			 "Unknown"},
	     {"priority_20",			 "Harmless"},
	     {"priority_30",			 "Warning"},
	     {"priority_40",			 "Minor"},
	     {"priority_50",			 "Critical"},
	     {"priority_60",			 "Fatal"},

	     //TEC Priorities
	     {"tec_priority_10",		 "UNKNOWN"},
	     {"tec_priority_20",		 "HARMLESS"},
	     {"tec_priority_30",		 "WARNING"},
	     {"tec_priority_40",		 "MINOR"},
	     {"tec_priority_50",		 "CRITICAL"},
	     {"tec_priority_60",		 "FATAL"},

	     // argument labels
	     {"ARG_1",  			"eventID="},
	     {"ARG_2",  			"eventPriority="},
	     {"ARG_3",  			"endpointID="},
	     {"ARG_4",  			"endpointName="},
	     {"ARG_5",  			"eventSource="},
	     {"ARG_6",  			"eventTime="},
	     {"ARG_7",  			"recordID="},
	     {"ARG_8",  			"constraintID="},
	     {"ARG_9",  			"annotation="},
	     {"ARG_10", 			"taskID="},
	     {"ARG_11", 			"eventRecord="},

	     {"annotation", 		"Original Event={0},priority={1}, command=\"{2}\" "},
	     {"execStatusFailedAnnotation", "Original Event={0}, priority={1}, command=\"{2}\". Returned status code: {3}"},
	     {"trapContent", 		 "[ {0} ] was received from source [ {1} ] at {2}\n Contents: {3}"},
	     {"tecContent", 		 "Event [ {0} ] was received from source [ {1} ] \nat {2} GMT {3}\n\nContents: {4}"}
     };
}
