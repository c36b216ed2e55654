/*
 * Extends the library LogRecord with one extra string, the message ID. Each constructor takes it
 * as indexRef and stores it after passing the remaining fields to the superclass; the default
 * constructor leaves it empty. UIFormatter casts each record to this type and writes getMessageID
 * first on the line, so records reaching it must be UILogRecord instances.
 */
package com.syrerio.xtela.logging.ui;

import com.ibm.logging.LogRecord;

/**
 * Defines LogRecord for UI specific logging.
 * 
 */
public class UILogRecord extends LogRecord {

    // Message ID of the log record
    private String messageid = "";

    /**
     * Default UILogRecord constructor.
     */
    public UILogRecord() {
    }
    
    /**
     * UILogRecord constructor.
     */
    public UILogRecord(  String indexRef,
                            long type,
                            String cName,
                            String mName,
                            String organization,
                            String product,
                            String component,
                            String client,
                            String server) {

        // Plain form carrying no text or throwable.
        super(type, cName, mName, organization, product, component, client, server);
        messageid = indexRef;
    } 

    /**
     * UIlogRecord constructor.
     */
    public UILogRecord(  String indexRef,
                            long type,
                            String cName,
                            String mName,
                            String organization,
                            String product,
                            String component,
                            String client,
                            String server,
                            String messageKey,
                            String messageFile,
                            Object[] args) {

        // UILogger uses this form for two cases. For text it passes a null messageFile with the
        // literal text as messageKey, and for keyed messages it passes its message file.
        super(  type, cName, mName, organization, product, component, 
                client, server, messageKey, messageFile, args);
        messageid = indexRef;
    } 

    
    /**
     * UIlogRecord constructor.
     */
    public UILogRecord( String indexRef,
                            long type,
                            String cName,
                            String mName,
                            String organization,
                            String product,
                            String component,
                            String client,
                            String server,
                            Throwable throwable) {
        // Used for exceptions and for stack traces, where the throwable is a LogStackTrace.
        super( type, cName, mName, organization, product, component, client, server, throwable);
        messageid = indexRef;
    } 

    /**
     * @return The message ID for this log record.
     */
    public String getMessageID() {
        // An empty string for a record built with the default constructor.
        return messageid;
    }
}
