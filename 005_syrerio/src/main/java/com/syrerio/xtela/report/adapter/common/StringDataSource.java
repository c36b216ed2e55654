package com.syrerio.xtela.report.adapter.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

/**
 * A StringDataSource instance is responsible for defining the type and contents of
 * a String data source that will eventually be handled by a {@link DataHandler}. 
 */
public class StringDataSource implements DataSource
{
	/**
	 * attribute to hold the dataSourceType.
	 */
	private String dataSourceType;
	

	/**
	  * attribute to hold the contentType for this datasource. This must be a MIME type.
	  */
	private String contentType = "application/octet-stream";
	 
	/**
	 * attribute to record whether the content type has been determined yet.
	 */
	private boolean contentTypeDetermined = false;
	
	private TraceLogger trace = TracerFactory.getTracer("wsmreport");
	
	/**
	 * constructor
	 * @param dataSourceType the value that this dataSource represents
	 */
	public StringDataSource(String dataSourceType)
	{	
		this.dataSourceType = dataSourceType;
	}
	
	/**
	 * A method to determine the content type of the data source. The contentType is a MIME type.
	 * @return the contentType
	 */
	public String getContentType()
	{
		// The result is cached after the first call.
		if (contentTypeDetermined)
			return contentType;

		String line = "";
		// A null value leaves line empty, so the type stays application/octet-stream.
		if (dataSourceType instanceof String)
			line = dataSourceType;
			
		// These are the same markers as in FileDataSource, applied to the whole string, and later
		// matches override earlier ones. A string holding RTT=, &RU=, &SSV= and &SSA= is typed SI.
		if (line.indexOf("RTT=")>-1 && line.indexOf("&ST=")>-1 && line.indexOf("&PRT=")>-1)
		{
			contentType = DataSourceAdapter.QOS_MIME_TYPE;	
		}
		
		if (line.indexOf("RTT=")>-1 && line.indexOf("&SSV=")>-1 && line.indexOf("&SSA=")>-1)
		{
			contentType = DataSourceAdapter.STI_MIME_TYPE;	
		}

		if (line.indexOf("&RU=")>-1 && line.indexOf("&SSV=")>-1 && line.indexOf("&SSA=")>-1)
		{
			contentType = DataSourceAdapter.SI_MIME_TYPE;	
		}

		contentTypeDetermined = true;
		return contentType;
	}
	
	/**
	 * A method to retrieve the value of the dataSource, as specified on construction.
	 * @return the original value of the dataSource
	 */
	public Object getDataSourceType()
	{
		return this.dataSourceType;
	}	
}
