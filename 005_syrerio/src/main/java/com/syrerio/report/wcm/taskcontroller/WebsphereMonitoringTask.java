package com.syrerio.report.wcm.taskcontroller;

import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.util.Date;

/**
 * This file directly extends the abstract class that is provided in the current systems management framework.
 * It essentially provides a thin shell that delegates out all of the business logic to another object.
 */

public class WebsphereMonitoringTask extends WebsphereMonitoringAbstractTask implements IRecordType {
    
    //contract of the delegate object
    private MonitoringTaskDelegateIF delegate;
    
    //loggers
    private TraceLogger traceLogger;
    /**
     * Created only inside start(). It stays null if obtaining the loggers fails first, which the
     * catch block checks.
     */
    private MonitoringTaskExceptionHandler handler;
    
    //flag to keep track of whether an internal error took place during the start
    private boolean isErrorDuringStart = false;
    
    public WebsphereMonitoringTask(String taskType) {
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
        
        try {
            traceLogger = com.syrerio.report.logging.TracerFactory.getTracer("controller");
            MessageLogger msgLogger = com.syrerio.report.logging.LoggerFactory.getLogger("controller");
            
            // Create the exception handler
            handler = new MonitoringTaskExceptionHandler(getEndPointID(), this.getTaskID(), traceLogger, msgLogger);
            
            // Create the Delegate object
            if (traceLogger.isLogging()) {
                traceLogger.text(1048576L, this, 
                    "start()", "creating the MonioringTaskDelegate");
            }
            
            MonitoringTaskDelegateFactory factory = MonitoringTaskDelegateFactory.getInstance();
            delegate = factory.createDelegate(this);
            
            // Unlike the system task, the parameters are passed through unchanged, with no interp
            // set from the endpoint type. A failing cast here is caught below as a start failure.
            delegate.setTaskConstraints((WebsphereMonitoringTaskConstraints)(this.getTaskConstraints()));
            delegate.setTaskParameters((WebsphereMonitoringTaskParameters)(this.getParameters()));
	        
	        
            delegate.setTaskID(getTaskID());
            delegate.setEndpointID(getEndPointID());
            
        } catch (Exception e) {
            // don't let exceptions be thrown from here, swallow it and continue
            if (handler != null) {
                // Failures that occur before the handler exists are not reported.
                handler.handleException("0x141001", "START_FAILURE", new Date(), e);
            }
            
            isErrorDuringStart = true;
            // start() still returns true. execute() later throws because of this flag.
            return true;
        }
        
        
        // delegate to actual implementation
        if (traceLogger.isLogging()) {
            traceLogger.text(1048576L, this,
                    "start()", "about to call delegate's start()");
        }
        return delegate.start();
    }

 
    /**
     * execute method
     */
    public void execute() throws ExecutionFailedException {
        
        // if there was a problem during start(), then we can't continue.
        if (isErrorDuringStart) {
            // traceLogger can be null if start() failed before the tracer was obtained.
            if (traceLogger != null) {
                if (traceLogger.isLogging()) {
                    traceLogger.text(256L, this, "execute",
                            "exiting by throwing exception because of start error");
                }
            }
            throw new ExecutionFailedException("WebsphereMonitoringTask: problem during start");
        }
        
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
        
        if (traceLogger != null) {
            if (traceLogger.isLogging()) {
                traceLogger.text(1048576L, this, 
                "stop()", "about to call delegate's stop()");
            }
        }
        
        // delegate is null if start() failed before it was created, so stop() then only traces.
        if (delegate != null) {
            delegate.stop(operatorID);
        }
    }
    
}
