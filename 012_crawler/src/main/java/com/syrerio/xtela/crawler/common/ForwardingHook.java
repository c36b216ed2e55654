package com.syrerio.xtela.crawler.common;

import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;

/**
 * This interface serves as the abstract interface for the Crawler to
 * forward data to two possible users: Data Aggregation Service, and the
 * Crawler Control Service.
 */
public interface ForwardingHook {
    // String constants indicating the type of forwarded information.
    // Information Strings
    public static final String CRAWLING = "CRAWLING";
    /**
     * Values for the Type argument of infoHook(). TraversalHistory reports its dumps and
     * already-visited nodes with INFO.
     */
    public static final String PARSING = "PARSING";
    public static final String CONTROLLER = "CONTROLLER";
    public static final String REALTIME = "REALTIME";
    public static final String HISTORICAL = "HISTORICAL";
    public static final String ADAPTING = "ADAPTING";
    public static final String INFO = "INFO";
    public static final String INFO_IMPORTANT = "INFO_IMPORTANT";
    
    // Trace Strings
    public static final String TRACE_ENTRY = "TRACE_ENTRY";
    /**
     * Values for the Type argument of traceHook().
     */
    public static final String TRACE_EXIT  = "TRACE_EXIT";
    public static final String TRACE_VALUE = "TRACE_VALUE";
    public static final String TRACE_STEP  = "TRACE_STEP";
    public static final String TRACE_CTOR  = "TRACE_CTOR";
    public static final String TRACE_INIT  = "TRACE_INIT";
    
    // Debug Strings
    public static final String DEBUG_MESSAGE   = "DEBUG_MESSAGE";
    /**
     * Values for the Type argument of debugHook(). The shown classes pass DEBUG_MESSAGE with a
     * String and DEBUG_THROWABLE with the caught exception.
     */
    public static final String DEBUG_THROWABLE = "DEBUG_THROWABLE";
    
    // Data Strings
    public static final String DATA_CONSTRAINT = "DATA_CONSTRAINT";
    /**
     * Labels for the two kinds of dataHook() data. The dataHook() overloads take no type argument;
     * the parameter class selects the kind.
     */
    public static final String DATA_RESULT     = "DATA_RESULT";

    /**
     * A further information type, declared apart from the groups above.
     */
    public static final String INFO_CONNECT_PROBLEM = "INFO_CONNECT_PROBLEM";
    
    // Information hooking information.
    /**
    * Hook for forwarding information to the Control Forwarder.
    *
    * @param Type The type of information to send to the configuration tool
    * @param Message The information message
    */
    public void infoHook(String Type, String Message);
    
    /**
    * Hook for forwarding information to the Control Forwarder.
    *
    * @param Type The type of information to send to the configuration tool
    * @param Message Resource bundle message to forward to the configuration tool.
    */
    public void infoHook(String Type, RBMsg Message);
    
    /**
    * Hook for forwarding debugging information to the Control Forwarder.
    *
    * @param debugDataStr Information string containing debug data to
    * forward to controller.
    */
    public void debugHook(String Type, String debugDataStr);
    
    /**
    * Hook for forwarding debugging information to the Control Forwarder.
    *
    * @param exception Throwable containing debug data to forward to
    * controller.
    */
    public void debugHook(String Type, Throwable exception);
    
    /**
    * Hook for forwarding data from the Crawler to the Data Aggregator.
    *
    * @param result Crawler result data structure to forward to the Data
    * Aggregator.
    */
    public void dataHook(CrawlResult result);
    
    /**
    * Hook for forwarding constraint violation information from the
    * Crawler to the Data Aggregator.
    *
    * @param cv Constraint Violation data structure to forward to the Data
    * Aggregator.
    */
    public void dataHook(ConstraintViolation cv);
    
    /**
    * Hook for Crawler trace information that is forwarded to the Control
    * Forwarder.
    *
    * @param traceStr Trace information string to forward to Control
    * Forwarder.
    */
    public void traceHook(String Type, String traceStr);
}
