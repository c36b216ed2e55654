package com.syrerio.xtela.report.adapter.common;

/**
 * A URLDataSource instance is responsible for defining the type and contents of
 * a URL data source that will eventually be handled by a {@link DataHandler}. 
 */
public class URLDataSource implements DataSource
{
	/**
	 * attribute to hold the dataSourceType.
	 */
	private Object dataSourceType;
	
	/**
	 * attribute to hold the contentType for this datasource.
	 */
	private String contentType;
		
	/**
	 * constructor
	 * @param dataSourceType the value that this dataSource represents
	 */
	public URLDataSource(Object dataSourceType)
	{	
		// Keeps the URL string as given; this class neither opens nor reads it. DataSourceFactory
		// passes a string here only after it parsed as a URL.
		this.dataSourceType = dataSourceType;
	}
	
	/**
	 * A method to determine the content type of the data source. The contentType is a MIME type.
	 * @return the contentType
	 */
	public String getContentType()
	{
		return this.contentType;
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
