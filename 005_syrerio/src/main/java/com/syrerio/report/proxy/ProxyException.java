package com.syrerio.report.proxy;

import com.syrerio.report.common.ReportException;

/**
 * Exceptions thrown by classes in this package are 
 * ProxyExeception or derived from ProxyException.
 * 
 */

public class ProxyException extends ReportException{

	/**
	 * Only the message is kept, so callers fold any IOException message into the text.
	 */
	public ProxyException(String message){
	    super(message);
	}
	
}
