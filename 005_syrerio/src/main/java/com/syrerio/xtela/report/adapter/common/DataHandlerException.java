/*
 * Checked exception that DataHandlerFactory raises for any content type other than QoS or STI.
 */
package com.syrerio.xtela.report.adapter.common;

public class DataHandlerException extends Exception
{
	public DataHandlerException(String msg)
	{
		super(msg);
	}
}
