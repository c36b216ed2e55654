/*
 * Base checked exception of the report code, carrying only a message.
 */
package com.syrerio.report.common;

public class ReportException extends Exception {
    public ReportException(String cause){
        super(cause);
    }
}
