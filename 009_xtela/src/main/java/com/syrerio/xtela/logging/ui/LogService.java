package com.syrerio.xtela.logging.ui;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.FileHandler;
import com.ibm.logging.Handler;
import com.ibm.logging.MaskFilter;
import com.syrerio.xtela.core.security.LocalDomain;

import java.io.File;
import java.util.List;

/**
 * Defines the log service for the UI.  The log service can 
 * be used to track user, support and developer activity in the UI.
 *
 */
public class LogService implements ILogType {

	//** Static member variables **//
    private static LogProperties properties = LogProperties.instance();
    /**
     * These statics must stay declared before instance. Initializers run in textual order, so one
     * placed after it would overwrite what the constructor sets, for example resetting isLogging
     * to false.
     */
    private static UILogger logger = null;
    private static FileHandler log = null;
    private static AnyMaskFilter severityFilter = null;
    private static AnyMaskFilter detailFilter = null;
    public static boolean isLogging = false;
    public static boolean isUserDetail = false;
    
    //** Instance of log service **//
    private static LogService instance = new LogService(); 

    //** Accessors **//
    public static LogService instance() {
        return instance;
    }

    /**
     * Constructor for log service.
     * Sets up the log file, log severity, log detail, and logger.
     */
    private LogService() {    	
        //** Set the file log name, log severity and log detail level. **//
        log = properties.getHandler();
        // If LocalDomain fails, the file lands at the root: "/" plus the default name gives
        // "/timsui.log". On success the path is server path, separator, "logs", separator, then
        // the file name.
        String loggingFile ="/";
        try {        	
	        LocalDomain ld = LocalDomain.instance();
	        loggingFile = ld.getManagementServerFilePathString() + File.separator + "logs" + File.separator;
	        
        } catch (Exception e){
			System.err.println (e.getMessage()); 
        }
                                         		
        // File name, filters and formatter are all set on the handler before setLogger attaches it
        // to the logger.
        setLogFileName(loggingFile + properties.getFileName());
        setLogSeverity(properties.getSeverityLogType());
        setLogDetail(properties.getDetailLogType());
        
        //**** Register Formatter with installed handler. ****//
         ((Handler)log).addFormatter(UIFormatter.instance());
        
        //**** Set the default logger ****//
        this.setLogger(UILogger.instance());
    }

    /** 
     * Sets the log service logger.
     * Also sets the logging value for the logger.
     * @param setLogger The logger to use.
     */
    private void setLogger(UILogger setLogger) {
        if (setLogger != null) {
            logger = setLogger;
            // Copied once here. Later changes to the logger's flag do not reach this field, and
            // callers' guards read this copy.
            isLogging = logger.isLogging();
            logger.addHandler(log);
        }
    }
    
    /**
     * Sets the log file name.
     * @param setFileName The file name to log to.
     */
    private void setLogFileName(String setFileName) {
        if (setFileName != null && !setFileName.equals("")) {
            log.setFileName(setFileName);
        }
    }

    /**
     * Sets the log severity level for the log service.
     * @param severity The severity to set the log to.
     */
    private void setLogSeverity(long severity) {
        // Removing the previous filter first keeps a single severity mask on the handler if this
        // runs again; on the first call the field is still null.
        log.removeFilter(severityFilter);
        severityFilter = new AnyMaskFilter("severityMask", "Severity Mask", severity);
        log.addFilter(severityFilter);
    }
    
    /**
     * Sets the detail level for the log service.
     * @param detail The detail level.
     */
    private void setLogDetail(long detail) {
        log.removeFilter(detailFilter);
        detailFilter = new AnyMaskFilter("detailMask", "Detail Mask", detail);
        log.addFilter(detailFilter);
        // Must run after detailFilter is reassigned, since isUserDetail() reads it.
        isUserDetail = isUserDetail();
    }

    /**
     * Used to check to see if we are logging at user level.
     * @return Whether we are logging at the user level or not.
     */
    private static boolean isUserDetail() {
		    	
        // True only for exactly 0x40000; DETAIL_SUPPORT and DETAIL_DEV both give false.
        return ((MaskFilter)detailFilter).getMaskValue() == DETAIL_USER;
    }
    
    /**
     * @see Object#finalize()
     */
    protected void finalize() throws Throwable {
         ((Handler)log).stop();
    }
    
    /**
     * Stops the log service
     */
    public void stopLogService() throws Throwable {
    	// Stops the handler through finalize.
    	finalize();
    }

    /**
     * Logs an entry of the given class and method.
     * Outputs all the parameters to trace as strings.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     */
    public static void entry(Object fullTypeName, String methodName) {
    	logger.entry("BWAUG9040I",ENTRY, fullTypeName, methodName);
    }

    /**
     * Logs an entry of the given class and method.
     * Outputs all the parameters to trace as strings.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param xtelaDN The DN to trace.
     */
    public static void entry(Object fullTypeName, String methodName, Object xtelaDN) {
    	logger.entry("BWAUG9040I",ENTRY, fullTypeName, methodName,xtelaDN);
    }
    
    /**
     * Logs an entry of the given class and method.
     * Outputs all the parameters to trace as strings.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param authRequest The parameters of the method to trace.
     */
    public static void entry(Object fullTypeName, String methodName, List authRequest) {
    	// A null list throws NullPointerException here, even when logging is off, because the
    	// logger's check comes later.
    	Object[] param = authRequest.toArray();
    	logger.entry("BWAUG9040I",ENTRY, fullTypeName, methodName,param);
    }
    
    /**
     * Logs an exit of the given class and method.
     * Outputs all the parameters to trace as strings.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     */
    public static void exit(Object fullTypeName, String methodName) {
        logger.exit("BWAUG9040I", EXIT, fullTypeName, methodName);
    }

    /**
     * Logs an exit of the given class and method.
     * Outputs all the parameters to trace as strings.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param NTError The error value to trace.
     */
    public static void exit(Object fullTypeName, String methodName, Object NTError) {
        logger.exit("BWAUG9040I", EXIT, fullTypeName, methodName, NTError);
    }

    /**
     * Logs a message using the given arguments.
     * If the user level detail is set, the string argument is outputted to the log service.
     * Otherwise, it logs an exception using the given messageKey.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param ex The exception to trace.
     * @param messageKey The key for the message to look up as a message.
     */
    public static void exceptionMessage(Object fullTypeName, String methodName, Throwable ex, String messageKey) {
        // At user detail the throwable is dropped and messageKey is logged as a MESSAGE record,
        // whose USER bit matches the user mask. EXCEPTION (0x80200) has no bit in common with that
        // mask.
        if (isUserDetail) {
            message(fullTypeName, methodName, messageKey);
        } else { 
            logger.exception(messageKey,EXCEPTION, fullTypeName, methodName, ex);
        }
    }
    
    /**
     * Logs an exception using the given arguments.
     * If the user level detail is set, the UI will log the message "BWAUG0000E" to the log service.
     * Otherwise, it logs an exception using the given messageKey.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param ex The exception to trace.
     * @param messageKey The key to look up the message.
     */
    public static void exception(Object fullTypeName, String methodName, Throwable ex, String messageKey) {
        if (isUserDetail) {
            // messageKey becomes the record ID in the header, while the message text is looked up
            // under BWAUG0000E.
            logger.message(messageKey,MESSAGE, fullTypeName, methodName,"BWAUG0000E");
        } else { 
            logger.exception(messageKey,EXCEPTION, fullTypeName, methodName, ex);
        }
    }
    
    /**
     * Logs an exception using the given arguments.
     * The given throwable is logged.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param ex The exception to trace.
     */
    public static void exceptionBenign(Object fullTypeName, String methodName, Throwable ex) {
        logger.exception("BWAUG9040I", BENIGN_EXCEPTION, fullTypeName, methodName, ex);
    }
    
    /**
     * Logs a message using the given arguments.
     * The given message is logged.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param messageKey The key describing the message to log. 
     */
    public static void message(Object fullTypeName, String methodName, String messageKey) {
        // The key serves both as the header ID and as the key looked up in the logger's message
        // file; a suppressed key writes nothing.
        logger.message(messageKey, MESSAGE, fullTypeName, methodName,messageKey);
    }
    
    /**
     * Logs the given text at the given class and method.
     * The given message is logged.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param text The message to log. 
     */
    public static void text(Object fullTypeName, String methodName, String text) {
        logger.text("BWAUG9040I", TEXT, fullTypeName, methodName, text);
    }
    
    /**
     * Logs the call stack trace of the given class and method.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     */
    public static void callStackTrace(Object fullTypeName, String methodName) {    	
        logger.stackTrace("BWAUG9040I", STACKTRACE, fullTypeName, methodName);
    }
    
    
    /**
     * Logs the call stack trace of the given class and method.
     * The given message is logged.
     * @param fullTypeName The class of the parameter to log.
     * @param methodName The method of the parameter to log.
     * @param stackFrames The message to log. 
     */
    public static void callStackTrace(Object fullTypeName, String methodName, String stackFrames) {    	
        logger.stackTrace("BWAUG9040I", STACKTRACE, fullTypeName, methodName, stackFrames);
    }

}
