package com.syrerio.xtela.report.adapter.common;

/**
 * A DataSource instance is responsible for defining the type and contents of
 * a source of data that will eventually be handled by a {@link DataHandler}.
 * The DataSource's responsibilities at a glance:
 * <ul>
 * <li>maintain a reference to the caller that uniquely identifies the data source</li>
 * </ul>
 */
public interface DataSource
{
	/**
	 * A method to determine the content type of the data source. The contentType is a MIME type.
	 * @return the contentType
	 */
	public String getContentType();
	/**
	 * A method to retrieve the value of the dataSource, as specified on construction.
	 * @return the original value of the dataSource
	 */
	public Object getDataSourceType();
}
