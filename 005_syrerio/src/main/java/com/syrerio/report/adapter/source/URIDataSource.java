/*
 * Wraps a URL, or a string that parsed as one in DataSourceFactory, and always reports the
 * application/x-URI content type.
 */
package com.syrerio.report.adapter.source;

public class URIDataSource implements DataSource {
    private Object dataSourceType;
    private String contentType = "application/x-URI";
    
    public URIDataSource(Object dataSource) {
        dataSourceType = dataSource;	    
    }
    
    public String getContentType() {
        return contentType;
    }
    
    public Object getDataSourceType() {
        return dataSourceType;
    }
}
