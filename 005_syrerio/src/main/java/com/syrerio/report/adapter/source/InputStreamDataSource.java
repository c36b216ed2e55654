/*
 * Wraps an input stream object whose content type starts as null and can be set later;
 * XMLDataSource sets it to the XML type in its constructor.
 */
package com.syrerio.report.adapter.source;

public class InputStreamDataSource implements DataSource {
    private Object dataSourceType;
    private String contentType = null;
    
	public InputStreamDataSource(Object dataSource) {
        dataSourceType = dataSource;	    
	}
	
    public String getContentType() {
        return contentType;
    }
    
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
	
	public Object getDataSourceType() {
	    return dataSourceType;
	}
}
