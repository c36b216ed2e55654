package com.syrerio.report.wcm.taskcontroller;

import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;
import com.syrerio.instrumentation.apache.ApacheWebServer;
import com.syrerio.report.logging.LoggerFactory;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.util.Date;

/**
 * Apache monitoring task.
 * It is responsible for:
 * getting task parameters and task constraints
 * creating the MonitoringTaskDelegate
 * passing all the information and references to the MonitoringTaskDelegate
 * and delegating all the methods to the MonitoringTaskDelegate. 
 * 
 * @see com.syrerio.xtela.core.task.Task
 * @see com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters
 * @see com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints
 */

public class ApacheMonitoringTask extends
       ApacheMonitoringAbstractTask implements IRecordType {

    /**
	 * name of the resource bundle mapping web site names to config file paths
     */
    public static final String V_HOSTS_FILENAME = "virtualhost";

    private MonitoringTaskDelegateIF delegate;
    private MonitoringTaskExceptionHandler handler;

    private TraceLogger traceLogger;
    // set when start() fails, so that execute() reports the failure
    private boolean isErrorDuringStart = false;

    public ApacheMonitoringTask(String endpointId) {
        super(endpointId);
    }
    
    /**
	 * Called by Task Framework to initialize this task. 
     */
    public boolean start() {
        try{
            traceLogger = TracerFactory.getTracer(GenericMonitoringTaskDelegate.COMPONENT);
            MessageLogger messageLogger = 
                LoggerFactory.getLogger(GenericMonitoringTaskDelegate.COMPONENT);
            handler = new MonitoringTaskExceptionHandler(
                this.getEndPointID(), this.getTaskID(), traceLogger, messageLogger);

            ApacheMonitoringTaskParameters parms =
                (ApacheMonitoringTaskParameters)this.getParameters();

            // encode the availability URL as ASCII
            String url = parms.getURLToCheckAvailability();            
            url = URLAsciiEncoder.encode(url.getBytes());
            parms.setURLToCheckAvailability(url);

            String webSiteName = parms.getWebSite();
            // -Dvirtualhost.SITE, else the V_HOSTS_FILENAME bundle's entry
            String pathToConfigFile = ApacheWebServer.configFile(webSiteName);
            parms.setPathToConfigFile(pathToConfigFile);
            if( traceLogger.isLogging()){
                traceLogger.text(1L,
                     this,
                     "start()",
                     "For WebSiteName {0} path to config file is {1}",
                     webSiteName,
                     pathToConfigFile
                     );
            }
            if( traceLogger.isLogging()){
                traceLogger.text(1048576L,
                     this, "start()",
                     "creating the MonitoringTaskDelegate");
            }

            MonitoringTaskDelegateFactory.getInstance();
            delegate = MonitoringTaskDelegateFactory.createDelegate(this);
            
            delegate.setTaskConstraints((ApacheMonitoringTaskConstraints)this.getTaskConstraints());
            delegate.setTaskID(this.getTaskID());
            delegate.setEndpointID(this.getEndPointID());
            delegate.setTaskParameters(parms);
        }
        catch (Exception e){
            if( handler != null){
                handler.handleException(
                      "0x141001",
                      GenericMonitoringTaskDelegate.START_FAILURE,
                      new Date(),
                      e);
            }
            isErrorDuringStart = true; 
            return true; 
        }
        if( traceLogger.isLogging()){
             traceLogger.text(1048576L,
                              this, "start()",
                              "about to call delegate's start()");
        }
        return delegate.start();

    }

    /**
    Called by the task framework. Throws if start() failed, otherwise
    delegates to the MonitoringTaskDelegate.
     */

    public void execute() throws ExecutionFailedException {
        if( isErrorDuringStart) {
            if (traceLogger != null && traceLogger.isLogging()) {
                traceLogger.text(
                    256L,
                    this, 
                    "execute",
                    "exiting by throwing exception because of start error");
            }
            throw new ExecutionFailedException(
                "ApacheMonitoringTask: problem during start");
        } // if
        if( traceLogger.isLogging()){
             traceLogger.text(128L,
                              this, "execute",
                              "entered");
        }
        if( traceLogger.isLogging()){
             traceLogger.text(1048576L,
                              this, "execute()",
                              "about to call delegate's execute");
        }
        delegate.execute();
    }

    /**
	 * Called by Task framework to tell this task that it is being stopped.
	 * Passes the stop on to the delegate, if one was created.
     */
     public void stop(int stopCode){
         if (traceLogger != null && traceLogger.isLogging()) {
             traceLogger.text(1048576L,
                              this, "exit()",
                              "about to call delegate's stop()");
         }
         if( delegate != null){
             delegate.stop(stopCode);
         }
     }

}
