package com.syrerio.report.wcm.adapter.source;

import com.syrerio.report.adapter.source.DataSource;

/**
 * Class Name:  MBeanDataSource
 * <P>
 * The MBeanDataSource is used as a connection to mbean data
 * </P>
 *
 */
public class MBeanDataSource implements DataSource {

	/**
	 * Fixed content type; nothing in the class changes it.
	 */
	private String contentType = "application/x-mbean" ;
	private Object dataSourceType = null;

	/**
	 * dst is stored as is. MBeanDataHandler casts it to MBeanData, so any other type fails there.
	 */
	public MBeanDataSource(Object dst) {
		this.dataSourceType = dst;
	}

	/**
	 * getContentType
	 * Returns name of content type
	 */
	public String getContentType() {
		return contentType ;
	}

	/**
	 * getDataSourceType
	 * Returns Mbean data source
	 */
	public Object getDataSourceType() {
		return dataSourceType ;
	}
}
