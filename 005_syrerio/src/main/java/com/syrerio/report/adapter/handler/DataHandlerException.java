package com.syrerio.report.adapter.handler;

import com.syrerio.report.common.ReportException;

/**
 * Data handler exception.
 */
public class DataHandlerException extends ReportException
{
    /**
	 * Instantiates a new data handler exception.
	 * 
	 * @param message the message
	 */
	public DataHandlerException(String message) 
	{
        // Only a message is kept; no cause is attached.
        super(message);
    }
}
