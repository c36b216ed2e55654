/*
 * Checked exception that DataExportFactory raises when no handler matches the content type.
 */
package com.syrerio.xtela.report.adapter.common;

public class DataExportException extends Exception
{
	public DataExportException(String msg)
	{
		super(msg);
	}
}
