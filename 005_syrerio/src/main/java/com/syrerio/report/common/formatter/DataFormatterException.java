package com.syrerio.report.common.formatter;

import com.syrerio.report.common.ReportException;

/**
 * Marker subclass of ReportException.  Used when reporting
 * errors in classes which implement the formatter interfaces.
 */
public class DataFormatterException extends ReportException {

    /**
     * Only the message is passed up to ReportException; no cause is kept.
     */
    public DataFormatterException( String msg ) {
	super(msg);
    }

}
