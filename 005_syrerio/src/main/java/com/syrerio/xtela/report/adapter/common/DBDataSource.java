package com.syrerio.xtela.report.adapter.common;

/**
 * Wraps the Connection given to DataSourceFactory. getDataSourceType returns that value unchanged.
 */
public class DBDataSource implements DataSource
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
	public DBDataSource(Object dataSourceType)
	{	
		// The caller's object is kept as it is, not copied.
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
