package com.syrerio.report.adapter.source;

/**
 * Wraps the PropertyChangeSupport of a bean whose changes are the data; getDataSourceType returns
 * it as given.
 */
public class PropertyChangeDataSource implements DataSource {
    private Object dataSourceType;
    private String contentType = "application/x-propertychange";

    public PropertyChangeDataSource(Object dataSource) {
        dataSourceType = dataSource;
    }

    public String getContentType() {
        return contentType;
    }

    public Object getDataSourceType() {
        return dataSourceType;
    }
}
