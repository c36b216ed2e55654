/*
 * Checked exception that DataSourceFactory raises when the supplied object maps to no data source.
 */
package com.syrerio.xtela.report.adapter.common;

public class DataSourceException extends Exception
{
	public DataSourceException(String msg)
	{
		super(msg);
	}
}
