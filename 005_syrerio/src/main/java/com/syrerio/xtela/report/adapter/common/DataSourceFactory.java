package com.syrerio.xtela.report.adapter.common;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is a factory for obtaining the appropriate DataSource
 * from a supplied Object
 */
public class DataSourceFactory 
{
	/**
	 * disabled constructor. Can only be instantiated via {@link #instance}
	 */
	private DataSourceFactory()
	{}

	/**
	 * @param dataSourceType An object that will be translated to a dataSource. 
	 * This may be either a 
	 * string containing the name of a resource, a url to a resource or the data itself, or alternatively a Connection. 
	 * Or it may be a vector.
	 * @return the appropriate DataSource designated by the supplied dataSourceType
	 */
	public static DataSource instance(Object dataSourceType) throws DataSourceException
	{		
		// Strings are tried in this order: URL, then existing file, then literal data containing
		// SSV or SSA.
		if (dataSourceType instanceof String)
		{
			try 
			{
				// The URL is built only to test the syntax. A string with no known protocol, such
				// as the path "C:\x", throws and falls through to the file check.
				URL url = new URL((String)dataSourceType);
				URLDataSource dataSource = new URLDataSource((String)dataSourceType);
				return dataSource;
			}
			catch (MalformedURLException e) 
			{
				File file = new File((String)dataSourceType);
				if(file.exists())
				{
					FileDataSource dataSource = new FileDataSource((String)dataSourceType);
					return dataSource;
				}
				else
				{
					String temp = (String)dataSourceType;
					// A string that is neither a URL nor an existing file counts as the data
					// itself only if it contains SSV or SSA. Anything else falls to the exception
					// below.
					if(temp.indexOf("SSV")!=-1 || temp.indexOf("SSA")!=-1)
					{
						StringDataSource dataSource = new StringDataSource((String)dataSourceType);
						return dataSource;
					}
				}
			}
		}
		
		else if (dataSourceType instanceof Connection)
			return new DBDataSource((Connection)dataSourceType);
		
		else if(dataSourceType instanceof Vector)
			return new VectorDataSource((Vector)dataSourceType);
				
		// Null and unsupported types end here with bundle message BWMRC0105E.
		ResourceBundle bundleError = null;
		ResourceBundle bundleTrace = null;
		String msgId;

		bundleError = ResourceBundle.getBundle("com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle");
		msgId = "BWMRC0105E";
		throw new DataSourceException(bundleError.getString(msgId));
	}

	private void print(String text)
	{
		System.out.println("[DataSourceFactory ]" + text);
	}
}
