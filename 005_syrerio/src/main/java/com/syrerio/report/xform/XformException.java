/*
 * ReportException subtype used by the xform engine, carrying only a message.
 */
package com.syrerio.report.xform;

import com.syrerio.report.common.ReportException;

public class XformException extends ReportException {
    public XformException(String message) {
        super(message);
    }	
}
