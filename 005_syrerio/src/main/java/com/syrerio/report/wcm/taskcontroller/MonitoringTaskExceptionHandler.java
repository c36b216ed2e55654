/*
 * Reports one failure three ways: it traces the exception, logs a message naming the failure, and
 * sends an event carrying the message code, endpoint ID, failure time and task ID. The event
 * dispatcher is fetched once, when the handler is built, and reused on every call. If the event
 * cannot be sent, that failure is only traced and never reaches the caller.
 */
package com.syrerio.report.wcm.taskcontroller;

import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * Handles exceptions by making trace and message log entries and sending events.
 * 
 */
public class MonitoringTaskExceptionHandler{

    private TraceLogger traceLogger;
    private MessageLogger messageLogger;
    private EventDispatcher eventDispatcher;
    private String endpointID;
    private String taskID;

    public MonitoringTaskExceptionHandler(String endpointID, String taskID,
        TraceLogger traceLogger, MessageLogger messageLogger){
        this.endpointID = endpointID;
        this.taskID = taskID;
        this.traceLogger = traceLogger;
        this.messageLogger = messageLogger;

        // If this lookup throws, construction fails. In the callers' start() methods the handler
        // then stays null, so that start failure is not reported.
        eventDispatcher = ServerAccessMgr.getInstance().getEventDispatcher(); 
    }

    public void handleException(
        String messageCode,
        String failureName,
        Date timeOfFailure,
        Exception e){

        if( traceLogger.isLogging()){
            traceLogger.exception(4L,
                                  this,
                                  "handleException",
                                  e);
        }

        if( messageLogger.isLogging()){
            // The message log receives only failureName. The exception itself goes only to the
            // trace.
            messageLogger.message(4L,
                                  this,
                                  "",
                                  failureName);
        }

        // RemoteException extends IOException, so its catch must come before the IOException catch
        // for the code to compile. Other runtime exceptions from notify propagate to the caller.
        try{
            // send an event signalling the exception
            eventDispatcher.notify(
                messageCode, 
                0,
                endpointID,
                new String(" "),
                timeOfFailure,
                null,
                "",
                null,
                taskID,
                null);
                    
        }catch(RemoteException e1){
            // the event could not be sent; only trace it
            if( traceLogger.isLogging()){
                traceLogger.exception(4L,
                                      this,
                                      "handleException",
                                      e1);
            }
        }catch (IOException e2){
            // the event could not be sent; only trace it
            if( traceLogger.isLogging()){
                traceLogger.exception(4L,
                                      this,
                                      "handleException",
                                      e2);
            }

        }

    } // handleException() 

} // end class
