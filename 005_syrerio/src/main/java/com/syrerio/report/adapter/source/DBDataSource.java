/*
 * Wraps a database source object, such as the Connection that DataSourceFactory passes in, and
 * always reports the application/x-db content type.
 */
package com.syrerio.report.adapter.source;

public class DBDataSource implements DataSource {
    private Object dataSourceType;
    private String contentType = "application/x-db";
    
	public DBDataSource(Object dataSource) {
        dataSourceType = dataSource;	    
	}
	
	public String getContentType() {	    
	    return contentType;
	}
	
	public Object getDataSourceType() {
	    return dataSourceType;
	}
}
