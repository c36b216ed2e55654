/*
 * Checked ReportException that DataSourceFactory throws when no wrapper matches the given object.
 */
package com.syrerio.report.adapter.source;

import com.syrerio.report.common.ReportException;

public class DataSourceException extends ReportException {
    
    public DataSourceException(String message){
        super(message);
    }
    
}
