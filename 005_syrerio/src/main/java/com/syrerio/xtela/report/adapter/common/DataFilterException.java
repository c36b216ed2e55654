/*
 * Checked exception that DataFilter raises when an expression has the wrong token count or type.
 */
package com.syrerio.xtela.report.adapter.common;

public class DataFilterException extends Exception
{
	public DataFilterException(String msg)
	{
		super(msg);
	}
}
