/*
 * Prepares a system monitoring task and hands its work to a delegate. start() builds the trace
 * logger and exception handler, then stores the endpoint's interp string in the task parameters.
 * It then creates the delegate through the factory, passes it the constraints, IDs and parameters,
 * and calls the delegate's start(). execute() and stop() forward to the same delegate. The
 * isErrorDuringStart flag links the calls: a failed start() is reported later by execute(), so
 * start() has to run before execute().
 */
package com.syrerio.report.wcm.taskcontroller;

import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.util.Date;

/**
 * This file directly extends the abstract class that is provided in the current system monitoring solution
 * pack. It essentially provides a thin shell that delegates out all of the business logic to another object.
 */

public class SystemMonitoringTask extends SystemMonitoringAbstractTask implements IRecordType {
    
    //contract of the delegate object
    private MonitoringTaskDelegateIF delegate;
    
    //loggers
    private TraceLogger traceLogger;
    /**
     * Stays null until start() builds it, so any code that may run before that point must check it
     * for null.
     */
    private MonitoringTaskExceptionHandler handler;
    
    //flag to keep track of whether an internal error took place during the start
    private boolean isErrorDuringStart = false;
    
    /**
     * The task type string is passed unchanged to the superclass.
     */
    public SystemMonitoringTask(String taskType) {
        super(taskType);
    }
    
    /**
     * Performs the following:
     * 
     * - Creates a logger
     * - Creates a delegate object.
     * 
     */
    public boolean start() {
        
        // Every setup step is in one try block, so any failure here, including an unknown endpoint
        // type, ends in the catch below.
        try {
            traceLogger = com.syrerio.report.logging.TracerFactory.getTracer("controller");
            MessageLogger msgLogger = com.syrerio.report.logging.LoggerFactory.getLogger("controller");
            
            // Create the exception handler
            handler = new MonitoringTaskExceptionHandler(getEndPointID(), this.getTaskID(), traceLogger, msgLogger);
            
            // set the interp parameter based on the endpoint type.
            SystemMonitoringTaskParameters params = (SystemMonitoringTaskParameters)(getParameters());
            // This runs before the delegate is created, so the delegate always gets parameters
            // that already hold the interp value.
            params.setInterp(determineInterp());
            
            // Create the Delegate object
            if (traceLogger.isLogging()) {
                traceLogger.text(1048576L, this,
                        "start()", "creating the MonioringTaskDelegate");
            }
            MonitoringTaskDelegateFactory factory = MonitoringTaskDelegateFactory.getInstance();
            // The delegate gets all its settings here, before its start() is called at the end of
            // this method.
            delegate = factory.createDelegate(this);
            delegate.setTaskConstraints((SystemMonitoringTaskConstraints)(getTaskConstraints()));
            delegate.setTaskID(getTaskID());
            delegate.setEndpointID(getEndPointID());
            delegate.setTaskParameters(params);
            
        } catch (Exception e) {
            // don't let exceptions be thrown from here, swallow it and continue
            if (handler != null) {
                // If getTracer or getLogger threw, the handler was never built, so nothing is
                // reported, but the flag below is still set.
                handler.handleException("0x141001", "START_FAILURE", new Date(), e);
            }
            
            isErrorDuringStart = true;
            // The setup failure is not returned here; execute() reports it later by throwing
            // ExecutionFailedException.
            return true;
        }
        
        
        // delegate to actual implementation
        if (traceLogger.isLogging()) {
            traceLogger.text(1048576L, this, 
                    "start()", "about to call delegate's start()");
        }
        // The task's start result is whatever the delegate's start() returns.
        return delegate.start();
    }

 
    /**
     * execute method
     */
    public void execute() throws ExecutionFailedException {
        
        // if there was a problem during start(), then we can't continue.
        if (isErrorDuringStart) {
            // traceLogger can be null here if start() failed while getting the tracer.
            if (traceLogger != null) {
                if (traceLogger.isLogging()) {
                    traceLogger.text(256L, this, "execute",
                            "exiting by throwing exception because of start error");
                }
            }
            // The throw comes before the delegate is touched, because the delegate may be null or
            // only partly set up.
            throw new ExecutionFailedException("SystemMonitoringTask: problem during start");
        }
        
        // From here on, start() is assumed to have finished, so traceLogger and delegate are not
        // null.
        if (traceLogger.isLogging()) {
            traceLogger.text(128L, this, "execute", "entered");
        }
        
        if (traceLogger.isLogging()) {
            traceLogger.text(1048576L, this, 
                    "execute()", "about to call delegate's execute");
        }
        delegate.execute();
    }
    
    
    /**
     * stop method implementation
     */
    public void stop(int operatorID) {
        
        // stop() can run after a failed start(), or with no start() at all, so both fields are
        // checked for null.
        if (traceLogger != null) {
            if (traceLogger.isLogging()) {
                traceLogger.text(1048576L, this, 
                "stop()", "about to call delegate's stop()");
            }
        }
        
        if (delegate != null) {
            delegate.stop(operatorID);
        }
    }
    
    /**
     * Picks the platform interp string from the endpoint's feature bits. Any value it does not
     * know causes a ReportException, which start() handles as a setup failure.
     */
    private String determineInterp() throws ReportException {
        

        int features = EndpointDriver.getEndpoint().getFeatures();
        // Only bits 16 to 23 are kept. For example, 0x12020345 becomes 0x00020000 after the mask,
        // which gives SOLARIS.
        features = features & 0x00ff0000;
        
        if (features == 0x00020000) {
            if (traceLogger.isLogging()) {
                traceLogger.text(524288L, this, "getInterp",
                        "endpoint is type Solaris-- setting to SOLARIS");
            }
            return "SOLARIS";
        }
        if (features == 0x00010000) {
            if (traceLogger.isLogging()) {
                traceLogger.text(524288L, this, "getInterp",
                        "endpoint is type Windows-- setting to WINNT");
            }
            return "WIN32-NT";
        }
        if (features == 0x00030000) {
            if (traceLogger.isLogging()) {
                traceLogger.text(524288L, this, "getInterp",
                        "endpoint is type AIX-- setting to AIX");
            }
            return "AIX";
        }
        if (features == 0x00040000) {
            if (traceLogger.isLogging()) {
                traceLogger.text(524288L, this, "getInterp",
                        "endpoint is type Linux-- setting to LINUX");
            }
            return "LINUX";
        } else {
            // Any other masked value, including 0, ends up here. For example, 0x00050000 is logged
            // and then thrown.
            if (traceLogger.isLogging()) {
                traceLogger.text(4L, this, "getInterp",
                        "Endpoint is identifying itself with unknown interp type {0}", new Integer(features));
            }
            throw new ReportException("SystemMonitoringTask: Endpoint is of unknown interp type: " + features);
        }
    }
    
}
