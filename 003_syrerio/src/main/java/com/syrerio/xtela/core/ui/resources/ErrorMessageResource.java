/*
 * Maps message codes to English message text as a Java resource bundle, and classifies a code by
 * the four digits that follow its five-character prefix. The class inherits the lookup behaviour
 * of ListResourceBundle, so a caller that fetches a string by code gets the text paired with it in
 * the table. The two static helpers work on the code string alone and never read the table. Both
 * parse the characters at indexes 5 to 8 as an integer: isValidationError accepts 9000 and above,
 * and isDBError accepts 1 to 999, so no code can satisfy both helpers.
 */
package com.syrerio.xtela.core.ui.resources;

import java.util.ListResourceBundle;

/**
 * Each row of the static contents table is a two-element pair whose first element is the lookup
 * key and whose second element is the message text, and ListResourceBundle builds its key lookup
 * from these pairs. A key absent from the table makes ResourceBundle.getString throw
 * MissingResourceException rather than return null. Several codes carry the same text under
 * different keys, and each must be listed as its own row. Most keys are ten characters long, but
 * some are eleven (for example "BWMUT90002I"); the helpers below read only indexes 5 to 8, so an
 * eleven-character key is classified by its first four digits, and "BWMUT90002I" reads as "9000".
 */
public class ErrorMessageResource extends ListResourceBundle
{
	// Members
	static final Object[][] contents =
	{
		{"BWAUG5002E", "Null error."},
		{"BWAUG5000E", "Invalid number format error."},		
		{"BWAUG5001E", "Class Cast error."},
		{"BWAUG5003E", "Missing Resource error."},
		{"BWAUG5007E", "Input-Output error."},
		{"BWAUG1002E", "Unable to render view."},
		{"BWAUG5004E", "Could not retrieve the view."},
		{"BWAUG5005E", "Could not create the task."},
		{"BWAUG5006E", "Servlet error."},
		{"BWAUG5008E", "No element found error."},
		{"BWAUG5010E", "Unable to load specified license checker."},
		{"BWAUG5011E", "XML Parsing error."},
		{"BWAUG0006E","Could not populate the database parameters; illegal user input."},
		{"BWAUG0007E","Could not populate the database constraints; illegal user input."},
		{"BWAUG0008E","Could not populate the database schedule; illegal user input."},
		{"BWAUG0009E","Could not populate the database endpoints; illegal user input."},
		{"BWAUG0010E","Could not populate the database job's attributes; illegal user input."},
		{"BWAUG1001W","Cannot save the schedule.  Please verify that all inputs are valid."},

		{"BWAUG9001I","The name value must be set."},
		{"BWAUG9002I","Please specify a unique name."},

		{"BWAUG0001E","An unexpected database error has occurred."},
		{"BWAUG0003E","An unexpected database error has occurred - the specified record does not exist."},				
		{"BWAUG0002E","An unexpected database error has occurred - unable to read the specified records."},		
		{"BWAUG0005E","An unexpected database error has occurred - unable to write the specified records."},
		{"BWAUG0004E","An unexpected database error has occurred - unable to delete the specified records."},
		{"BWAUG0000E","An unexpected error has occurred."},
		{"BWAUG1000E","License error."},

		{"BWAUG9000I","Priorities should be numerical and greater than zero."},
		{"BWAUG9024I", "No capable endpoints detected."},
		{"BWAUG9025I", "Please select an endpoint."},
		{"BWAUG1003E", "An error occurred verifying the task."},
		{"BWAUG9013I", "Numbers should be zero or greater."},
		{"BWAUG1006E", "Job was not successfully scheduled."},
		{"BWAUG9038I", "Invalid input:"},
		{"BWAUG1007E", "Unauthorized access attempted."},
		{"BWAUG1008W", "DB Error Setting Heartbeat bit for endpoint."},
		{"BWAUG9003I","The start mode value must be set."},
		{"BWAUG9004I","The iteration mode value must be set."},
		{"BWAUG9005I", "The iteration type value must be set."},
		{"BWAUG9006I","The iteration frequency value must be set."},		
		{"BWAUG9008I", "The iteration frequency unit value must be set."},
		{"BWAUG9007I","The iteration frequency value must be greater than zero."},
		{"BWAUG9009I","The termination date for the task must be after the start date."},
		{"BWAUG9010I","The start date is in the past."},		
		{"BWAUG9011I","The termination date is in the past."},	
		{"BWAUG9042I", "The termination date should not be in the past and should be after the start date."},
		{"BWAUG9012I", "A day is required to run a job between the specified hours."},
		{"BWAUG1004E","An unexpected database error has occurred - could not unschedule the specified jobs."},
		{"BWAUG9016I","Action is not of type MAIL."},
		{"BWAUG9017I","Action is not of type EXEC."},
		{"BWAUG9018I","Please specify a command file."},
		{"BWAUG9019I","Please specify an error log file."},
		{"BWAUG9020I","Please specify an output log file."},
		{"BWAUG9015I","Name already in use for another event response type."},
		{"BWAUG9014I", "The address value must be set"},
		{"BWAUG9039I", "The locale must be selected"},
		{"BWAUG9041I", "A valid user ID and password are both required."},
		{"BWAUG9022I", "All required fields are not set properly."},
		{"BWAUG9023I", "The specified event-action already exists."},
		{"BWAUG9021I", "Event type does not exist."},
        
		{"BWAUG1005E","Cannot delete specified records.  Please verify that all inputs are valid."},
        
		{"BWCUA9000I", "Management operation must be selected"},
		{"BWCUA9001I", "KB/Sec must be an integer greater than zero."},
		{"BWCUA9002I", "Hit Rate/Sec must be an integer greater than zero."},
        
		{"BWCU09051I", "File monitors require a fully-qualified file name."},
		{"BWCU09052I", "File names must be unique"},
		{"BWCUO9001I", "File size values must be an integer greater than zero."},
		{"BWCUO9002I", "Memory used values must be an integer between one and 100."},
		{"BWCU09043I", "Memory used values must be an integer between one and 100."},
		{"BWCUO9003I", "System CPU values must be an integer between one and 100."},
		{"BWCU09044I", "System CPU values must be an integer between one and 100."},
		{"BWCUO9004I", "User CPU values must be an integer between one and 100."},
		{"BWCU09045I", "User CPU values must be an integer between one and 100."},
		{"BWCUO9005I", "Total CPU values must be an integer between one and 100."},
		{"BWCU09046I", "Total CPU values must be an integer between one and 100."},
		{"BWCUO9006I", "N Thread values must be an integer greater than zero."},
		{"BWCUO9007I", "Percentage CPU values must be an integer between one and 100."},
		{"BWCU09047I", "Percentage CPU values must be an integer between one and 100."},
		{"BWCUO9008I", "Percentage memory values must be an integer between one and 100."},
		{"BWCU09048I", "Percentage memory values must be an integer between one and 100."},
		{"BWCUO9009I", "Percentage used values must be an integer between one and 100."},
		{"BWCU09049I", "Percentage used values must be an integer between one and 100."},
		{"BWCU09070I", "NT Service Monitors require a service name."},
		{"BWCU09053I", "NT Service Names must be unique."},
		{"BWCU09071I", "NT Disk Monitors require a fully-qualified disk name."},
		{"BWCU09054I", "NT Disk Names must be unique."},
		{"BWCU09055I", "UNIX File System Names must be unique."},
		{"BWCUO9010I", "MB used values must be an integer greater than zero."},
		{"BWCUO9011I", "INodes free values must an integer be greater than zero."},
		{"BWCUO9012I", "Percentage INodes free values must an integer be between one and 100."},
		{"BWCU09050I", "Percentage INodes free values must be an integer between one and 100."},
		{"BWCU09023I", "NT Event Filter monitors require an Event Source."},
		{"BWCU09024I", "Event numbers must be positive integer values only."},
		{"BWCU09025I", "Process monitors require a process name."},
		{"BWCU09026I", "Please enter a valid process name."},
		{"BWCUO9042I", "File system name must be fully qualified."},
		{"BWCUO9013I", "Invalid value for selected monitors."},
    
		{"BWCU09056I", "Memory Allocated value must be an integer greater than zero."},
		{"BWCU09057I", "Request Execution Time value must be an integer greater than zero."},
		{"BWCU09058I", "Request Wait Time value must be an integer greater than zero."},
		{"BWCU09059I", "Requests Executing value must be an integer greater than zero."},
		{"BWCU09060I", "Requests Queued value must be an integer greater than zero."},
		{"BWCU09061I", "Current Sessions value must be an integer greater than zero."},
		{"BWCU09062I", "Errors Per Second value must be an integer greater than zero."},
		{"BWCU09063I", "Transactions Pending value must be an integer greater than zero."},
		{"BWCU09064I", "Transactions Per Second value must be an integer greater than zero."},
		{"BWCU09065I", "Current Anonymous Connections value must be an integer greater than zero."},
		{"BWCU09066I", "Bytes Received Per Second value must be an integer greater than zero."},
		{"BWCU09067I", "Bytes Sent Per Second value must be an integer greater than zero."},
		{"BWCU09068I", "Percentage cache hits must be an integer between one and 100."},
		{"BWCU09069I", "Requests Per Second value must be an integer greater than zero."},
        
		{"BWCU09027I", "JVM Percentage must be an integer between one and 100."},
		{"BWCUO9015I", "DB Monitors require a DataSource."},
		{"BWCU09028I", "Database Pool Connections must be an integer greater than zero."},
		{"BWCU09029I", "Database Pool Percentage Time Maxed must be an integer between one and 100."},
		{"BWCU09030I", "Database Pool Wait Time must be an integer greater than zero."},
		{"BWCU09031I", "Database Pool Threads Waiting must be an integer greater than zero."},
		{"BWCUO9014I", "EJB Monitors require a Container Name."},
		{"BWCUO9016I", "EJB Monitors require an EJB Name."},
		{"BWCU09032I", "EJB Live Beans must be an integer greater than zero."},
		{"BWCU09033I", "EJB Method Calls must be an integer greater than zero."},
		{"BWCU09034I", "EJB Method Response Time must be an integer greater than zero."},
		{"BWCU09035I", "ORB Pool Percentage Time Maxed must be an integer between one and 100."},
		{"BWCU09036I", "ORB Pool Threads must be an integer greater than zero."},
		{"BWCU09037I", "ORB Pool Threads Active must be an integer greater than zero."},
		{"BWCUO9017I", "Servlet monitors require a Servlet Name."},
		{"BWCU09038I", "Servlets Loaded must be an integer greater than zero."},
		{"BWCU09039I", "Servlet Response Time must be an integer greater than zero."},
		{"BWCU09040I", "HTTP Active Sessions must be an integer greater than zero."},
		{"BWCUO9018I", "Invalid URL for availability."},
		{"BWCUO9019I", "At least one monitor must be selected for a monitoring task"},
		{"BWCUO9020I", "Servlet monitors require a Virual Host."},
		{"BWCUO9021I", "Servlet monitors require a Web Application Name."},
		{"BWCUO9022I", "Application Server is required for selected monitors."},
		{"BWCU09041I", "Normalization values must be between zero and 50 only."},
		{"BWCU09072I", "Application server is required."},

		{"BWAUG9031I", "Password not confirmed."},
		{"BWAUG9032I", "User not authenticated to change a password."},
		{"BWAUG9033I", "User not authenticated."},
		{"BWAUG9034I", "Console access denied."},
		{"BWAUG9035I", "Unauthorized access attempted."},
		{"BWAUG9036I", "Invalid user ID." },
		{"BWAUG9037I", "Invalid Percentage" },

		{"BWAUG9026I", "User ID should be unique." },
		{"BWAUG9027I", "Invalid password." },
		{"BWAUG9028I", "Password not confirmed."},
		{"BWAUG9029I", "Name is required."},
		{"BWAUG9030I", "User creation failed."},

		{"BWMUQ9002I", "Request Interval should be numerical and greater than zero."},
		{"BWMUQ9003I", "Back-end Service Time should be numerical and greater than zero."},
		{"BWMUQ9004I", "Page Display Time should be numerical and greater than zero."},
		{"BWMUQ9005I", "User Experience Time should be numerical and greater than zero."},
		{"BWMUQ9006I", "This job has been set to Service Time only.  All other constraint values must be blank."},
		{"BWMUQ9008I", "URIs must begin with a '/' and must not contain spaces."},
		{"BWMUQ9009I", "Parent directories must begin with a '/' and must not contain spaces."},
		{"BWMUQ9010I", "All IP addresses should be of the form '203.0.113.47'"},
		{"BWMUQ9011I", "Parent directory list is too long."},
		{"BWMUQ9012I", "IP address list is too long."},
		{"BWMUQ9013I", "URI list is too long."},

		{"BWMUT9000I", "URL is required and should be of the form 'http://www.name.com'"},
		{"BWMUT9001I", "Round trip time should be numerical and greater than zero."},
		{"BWMUT9002I", "Service time should be numerical and greater than zero."},
		{"BWMUT9007I", "Global round trip time should be numerical and greater than zero."},
		{"BWMUT9008I", "Global service time should be numerical and greater than zero."},
        
		{"BWMUT9003I", "Please select a transaction to delete."},
		{"BWMUT1000W", "The transaction file could not be deleted from the management server."},
		{"BWMUT1001W", "The transaction directory could not be deleted from the management server."},
		{"BWMUT1001E", "The selected transaction could not be found."},
		{"BWMUT9005I", "This transaction is not currently in a valid format."},
		{"BWMUT9006I", "The edited transaction is not well-formed."},
		{"BWMUT1002E", "An error occurred saving the transaction to disk."},
		{"BWMUT1003E", "An error occurred loading the transaction from disk."},
		{"BWMUT1004E", "The selected transaction part of a scheduled job."},
		{"BWMUT90002I", "No recorded transactions were found. Please record a transaction before trying to schedule a playback."},
		{"BWMUT90000I", "Please choose a recorded transaction"},
		{"BWMUT90001I", "Please enter a valid username"},
		{"BWMUT9009I", "Desired content list is too long."},
		{"BWMUT9010I", "Undesired content list is too long."},
        
		{"BWMUS9001I", "Root URL is required and should be of the form 'http://www.name.com'"},
		{"BWMUS9002I", "Node Limit should be numerical and greater than zero."},
		{"BWMUS9003I", "Node Depth should be numerical and greater than zero."},
		{"BWMUS9004I", "Proxy username and password are both required if one is present."},

		{"BWMUS9000I", "Maximum Page Size should not be less than Minimum Page Size"},
		{"BWMUQ9000I", "Minimum Page Size should be numerical and greater than zero."},
		{"BWMUQ9001I", "Maximum Page Size should be numerical and greater than zero."},
		{"BWMUQ9007I", "Maximum Page Size should be numerical, greater than zero, and greater than the Minimum Page Size."},
        
		{"BWMUS9005I", "All Realm entries should not have spaces."},
		{"BWMUS9006I", "Desired content list is too long."},
		{"BWMUS9007I", "Undesired content list is too long."},
		{"BWMUS9008I", "Realms list is too long."},
		{"BWMUS9009I", "Ignored realms list is too long."},
    	{"BWMUS9012I", "Ignored realms list must begin with '/' "},
		{"BWMUS9010I", "Domain aliases list is too long."},
		{"BWMUS9011I", "All Domain Alias entries should be alphanumeric with no spaces and no prefixed protocol."},

		{"BWAUW9000I", "Server Host Name is required and should be fully qualified."},
		{"BWAUW9001I", "Server IP Address is required and should be of the form '203.0.113.47'"},
		{"BWAUW9003I", "Log File URL is required and should be of the form 'http://&lt ServerHostName &gt:&lt port &gt/logfilepath/'"},
		{"BWAUW9002I", "Log File Descriptor is required."},
		{"BWAUW9004I", "Logical Server Cluster"}
		
	};

	// Method to return contents containing error codes/messages
	public Object[][] getContents()
	{
		// Returns the static array itself rather than a copy, so every call and every instance of
		// the bundle share one table. ListResourceBundle reads this array to build its lookup, so
		// the array must stay a sequence of key/value pairs with String keys.
		return contents;
	}


/**
 * This method takes an error code and it checks to see if it corresponds
 * to a validation or user input error.
 *
 * @param code for error
 * @return true if code corresponds to a validation error, otherwise, false
 */
	public static boolean isValidationError(String code)
	{
		// Starts as false and becomes true only inside the range test below. A code whose digit
		// portion does not parse, or parses below 9000, therefore yields false.
		boolean isError = false;

		// Try to get subportion of code starting at index five and ending on
		// the last character before the character at index 9.  Parse it to an integer.
		try
		{
			// substring(5,9) takes the four characters at indexes 5, 6, 7 and 8. For "BWAUG9001I"
			// that is "9001", which parses to 9001. For "BWCUO9013I" (letter O at index 4) it is
			// "9013", and for "BWCU09051I" (digit zero at index 4) it is "9051", so the character
			// at index 4 does not affect the result. The code must be non-null and at least nine
			// characters long: a shorter string makes substring throw
			// StringIndexOutOfBoundsException, and the catch below handles only
			// NumberFormatException, so that exception reaches the caller.
			int number = Integer.parseInt(code.substring(5,9));

			// If number is 9000 or greater, then the error was a user
			// validation error.
			if (number >= 9000)
			{		
				// Only the numeric threshold decides the result, and the trailing letter is
				// ignored. "BWAUG9000I" gives 9000 and is a validation error, "BWAUG1001W" gives
				// 1001 and is not, and "BWMUT90002I" gives 9000 and is one. Because only four
				// digits are read, 9999 is the largest value that can reach this test.
				isError = true;
			} 
		}
		// Codes whose number portion is not numeric are not validation errors.
		catch (NumberFormatException e)
		{
		}

		// The result is false both when the digits parse to a number below 9000 and when they do
		// not parse at all. For example, a code with letters at indexes 5 to 8 throws
		// NumberFormatException, which is swallowed above, so isError keeps its initial false.
		return isError;
	}


/**
 * This method takes an error code and it checks to see if it corresponds
 * to a Database related error.
 *
 * @param code for error
 * @return true if code corresponds to a Database error, otherwise, false
 */
	public static boolean isDBError(String code)
	{
		// Starts as false and becomes true only when the parsed number falls inside the range
		// tested below. A code with a non-numeric digit portion therefore returns false.
		boolean isError = false;

		// Try to get subportion of code starting at index five and ending on
		// the last character before the character at index 9.  Parse it to an integer.
		try
		{
			// This extracts the same four-character slice as isValidationError, with the same
			// preconditions: the code must be non-null and at least nine characters long. For
			// "BWAUG0003E" the slice is "0003"; parseInt drops the leading zeros and gives 3.
			// Integer.parseInt also accepts a leading sign, so a slice such as "-001" would parse
			// to -1 and fail the range test.
			int number = Integer.parseInt(code.substring(5,9));

			// If number is between 1 and 999, then the error was a Database
			// related error.
			if ((number >= 1) && (number <= 999))
			{		
				// Both bounds are inclusive. "BWAUG0001E" gives 1 and is counted, "BWAUG0006E"
				// gives 6 and is counted, and "BWAUG0000E" gives 0 and is not. Codes at 1000 and
				// above, such as "BWAUG1000E" and every validation code from 9000 upward, fall
				// outside the range. The two helpers therefore never both return true for one
				// code.
				isError = true;
			} 
		}
		// Codes whose number portion is not numeric are not Database errors.
		catch (NumberFormatException e)
		{
		}

		// Returns false for a zero-valued code, for any value above 999, and for an unparseable
		// slice. Callers that need to tell "not a database code" from "malformed code" cannot do
		// so from this result alone.
		return isError;
	}

}
