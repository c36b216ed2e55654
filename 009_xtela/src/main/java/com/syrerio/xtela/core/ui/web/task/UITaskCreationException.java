package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.logging.ui.LogService;

/**
 * UITaskCreationException thrown in the case of error on creation of a UITask.
 * 
 */
public class UITaskCreationException extends Exception
{
	/**
	 * Constructs a UITaskCreationException with no reason specified.
	 * 
	 */
	public UITaskCreationException()
	{
	} // end UITaskCreationException
	
	
	/**
	 * Constructs a UITaskCreationException with a reason.
	 * 
	 * @param reason a String describing the reason for the creation error.
	 */
	public UITaskCreationException( String reason )
	{	
		// The reason goes only to the log with the BWAUG5005E prefix; it is not handed to
		// Exception, so getMessage() returns null.
		if ( LogService.isLogging )
		{
		    LogService.exception( this, "", this, "BWAUG5005E  " + reason );			
		}
	} // end UITaskCreationException
	
} // end UITaskCreationException
