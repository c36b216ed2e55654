package com.syrerio.xtela.report.adapter.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.util.Vector;

/**
 * A VectorDataSource instance is responsible for defining the type and contents of
 * a Vector data source that will eventually be handled by a {@link DataHandler}. 
 */
public class VectorDataSource implements DataSource
{
	/**
	 * attribute to hold the dataSourceType.
	 */
	private Vector dataSourceType;
	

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
	public VectorDataSource(Vector dataSourceType)
	{	
		// The vector is kept, not copied.
		this.dataSourceType = dataSourceType;
	}
	
	/**
	 * A method to determine the content type of the data source. The contentType is a MIME type.
	 * A vector data source is always treated as application/x-sti.
	 * @return the contentType
	 */
	public String getContentType()
	{
		// The result is cached after the first call.
		if (contentTypeDetermined)
			return contentType;

		Vector line;
		if (dataSourceType instanceof Vector)
			line = dataSourceType;
		else
			line = new Vector();
			
		// Every vector gets application/x-sti regardless of its contents, so DataHandlerFactory
		// always picks the STI handler for it.
		contentType = DataSourceAdapter.STI_MIME_TYPE;	
		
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
