/*
 * Input-stream source whose constructor stamps the XML content type onto the parent's settable
 * field.
 */
package com.syrerio.report.adapter.source;

public class XMLDataSource extends InputStreamDataSource {
    private String contentType = "application/x-XML";
    
    public XMLDataSource(Object dataSource) {
        super(dataSource);
        super.setContentType(contentType);
    }
    
}
