/*
 * Builds and runs the pieces that do one monitoring task's work, whatever the task type: a
 * JmxEventHandler, a TWCM_EventListener, a report aggregator and a task adapter. The factory sets
 * the task type, adapter type and history size, and the owning task sets parameters, constraints,
 * endpoint ID and task ID, all before start() reads them. start() creates the aggregator and
 * starts it, then creates the adapter, gives it the listener and starts it. The single
 * JmxEventHandler is shared: the aggregator uses it as its query results map provider and the
 * adapter receives it with the listener. Each execute() runs the adapter and then the aggregator,
 * and stop() stops them in the same order.
 */
package com.syrerio.report.wcm.taskcontroller;

import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.LoggerFactory;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.wcm.aggregator.ReportAggregatorFactory;
import com.syrerio.report.wcm.aggregator.ReportAggregatorIF;
import com.syrerio.report.wcm.listener.JmxEventHandler;
import com.syrerio.wcm.jmx_adapter.TaskAdapterIF;
import com.syrerio.wcm.jmx_adapter.TaskAdapterManager;
import com.syrerio.xtela.core.appsupport.wcm.listener.TWCM_EventListener;
import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.util.Date;

public class GenericMonitoringTaskDelegate 
    implements  IRecordType, MonitoringTaskDelegateIF{

    public static final String COMPONENT = "controller";
    public static final String START_FAILURE = "START_FAILURE";
    public static final String EXEC_EXCEPTION = "EXEC_EXCEPTION";
        
    private ReportAggregatorIF aggregator;
    private TaskAdapterIF adapter;

    /**
     * Never reset, so only the first exception from execute() over the delegate's lifetime is
     * passed to the handler (trace, message log and event); every later one is only traced.
     */
    private boolean haveHandledOneExcecutionException = false;

    // these are for the generic handler
    private TraceLogger traceLogger;
    private MessageLogger messageLogger;

    // these data members are set by the MonitoringTaskDelegateFactory
    private String taskType; 
    /**
     * Passed to TaskAdapterManager.createTaskAdapter in start() to choose the adapter kind.
     */
    private int taskAdapterType;
    // these data members are set by the monitoring task
    private TaskParametersIF taskParameters; // could be Apache, IIS, etc
    private TaskConstraintsIF taskConstraints; // could be Apache, IIS, etc
    private String endpointID;
    private String taskID;
    // this data member is set by the MonitoringTaskDelegateFactory
    // from the task's schedule
    private int historySize;

    private MonitoringTaskExceptionHandler handler;

    // set when start() fails, so that execute() reports the failure
    private boolean isErrorDuringStart = false; 

    /**
     * The return inside finally makes the result true in every case. Failure is recorded in
     * isErrorDuringStart instead, so the framework learns of it on the next execute().
     */
    public boolean start() {
        // always return true

        try{
            traceLogger = TracerFactory.getTracer(GenericMonitoringTaskDelegate.COMPONENT);
            messageLogger = LoggerFactory.getLogger(GenericMonitoringTaskDelegate.COMPONENT);
            // If getting the tracer or logger throws, handler is still null, and the catch only
            // sets the flag without reporting.
            handler = new MonitoringTaskExceptionHandler(
                endpointID, taskID, traceLogger, messageLogger);


            if( traceLogger.isLogging()){
                traceLogger.text(128L,
                                 this, "start",
                                 "entered");
            }
            
            // create the listener and the aggregator

            JmxEventHandler jmxCallback = new JmxEventHandler();
            
            jmxCallback.parseTaskParameters(taskParameters);
            TWCM_EventListener listener = 
                new TWCM_EventListener(taskID, taskConstraints, taskParameters);

            aggregator = 
             ReportAggregatorFactory.getInstance().createReportAggregator(
                taskType, taskParameters);
            // The history size comes from the task schedule's inner unit type and count, as
            // computed by the factory.
            aggregator.setHistorySize(historySize);
            aggregator.setQueryResultsMapProvider(jmxCallback);
            aggregator.setEndpointID(endpointID);
            aggregator.setTaskID(taskID);
            // The aggregator is already running before the adapter is created. If adapter creation
            // or start fails, it stays running until stop(), which stops it because the aggregator
            // field is non-null.
            aggregator.start();

            // create the adapter, hand it the listener and the
            // jmx callback, and start it
            adapter = 
                TaskAdapterManager.getInstance().createTaskAdapter(
                taskAdapterType, taskID);

            adapter.setListener(listener,
                                jmxCallback);
            adapter.start(taskParameters, taskConstraints);

            // These references are dropped once the listener, aggregator and adapter hold them, so
            // getTaskParameters() and getTaskConstraints() return null after a successful start.
            taskParameters = null;
            taskConstraints = null;                     
                                
        }catch(Exception e){
            if( handler != null){
                handler.handleException(
                      "0x141001", 
                      START_FAILURE,
                      new Date(),
                      e);
            }
            // With this flag set, every later execute() throws, because the flag is never cleared.
            isErrorDuringStart = true;
        } finally {
            if( traceLogger != null && traceLogger.isLogging()){
                traceLogger.text(256L,
                                 this, "start",
                                 "exited with true");
            }
            // A return in finally also discards any exception thrown inside the catch block, such
            // as one from handleException.
            return true; //always return true
        }
    }

    /**
    Called by the task framework. Throws if start() failed, otherwise runs
    the adapter and the aggregator. Only the first execution exception is
    reported through the exception handler; later ones are only traced.
     */
    public void execute() throws ExecutionFailedException {

        // Here traceLogger is null when the tracer lookup itself failed in start().
        if( isErrorDuringStart){
            if( traceLogger != null){
                traceLogger.text(256L,
                                 this, "execute",
                                 "exiting by throwing exception because of start error");
            }
            throw new ExecutionFailedException(
                "GenericMonitoringTaskDelegate: problem during start");
        }
        if( traceLogger.isLogging()){
             traceLogger.text(128L,
                              this, "execute",
                              "entered");
        }

        // the adapter runs before the aggregator
        
        try{
            // If the adapter throws, the aggregator is skipped for this run. The exception is not
            // rethrown, so the framework sees a normal return.
            adapter.execute();
            aggregator.execute();
        }
        catch (Exception e) {
            if( !haveHandledOneExcecutionException){
                handler.handleException(
                     "0x141003",
                     EXEC_EXCEPTION,
                     new Date(),
                     e); 
                haveHandledOneExcecutionException = true;
            } else { //already reported one exception
                if( traceLogger.isLogging()){
                    traceLogger.exception(4L,
                          this,
                          "execute",
                          e);
                }
            }
        }
        finally {
            if( traceLogger.isLogging()){
                 traceLogger.text(256L,
                                  this, 
                                  "execute",
                                  "exited");
            }
        }
    }

    /**
     * Stop may be called when start did not complete, so it
     * tolerates missing members and errors, and tries to stop
     * whatever was created
     */
    public void stop(int stopCode) {
        // stop() can follow a failed or partial start, so each member is checked for null before
        // use.
        if( traceLogger != null && traceLogger.isLogging()){
            traceLogger.text(256L,
                         this, 
                         "stop",
                         "entered");
        }
        // Both stops share one try, so if adapter.stop throws, aggregator.stop is not called.
        try{
            if( adapter != null){
                adapter.stop(stopCode);
            }
            if( aggregator != null){
                aggregator.stop(stopCode);
            }
        } catch(Exception e){
            if( traceLogger != null && traceLogger.isLogging()){
                traceLogger.exception(4L,
                                      this,
                                      "handleException",
                                      e);
            }
        } finally { // must at least close trace
            if( traceLogger != null && traceLogger.isLogging()){
                traceLogger.text(256L,
                             this, 
                             "stop",
                             "exited");
            }
        }        
    }

    public String getTaskType(){
        return taskType;
    }
    public void setTaskType(String aTaskType){
        taskType = aTaskType;
    }

    public int getTaskAdapterType(){
        return taskAdapterType;
    }
    public void setTaskAdapterType(int aTaskAdapterType){
        taskAdapterType = aTaskAdapterType;
    }

    /**
     * Returns null after a successful start(), because start() clears this field.
     */
    public TaskParametersIF getTaskParameters(){
        return taskParameters;
    }
    public void setTaskParameters(TaskParametersIF aTaskParameters){
        taskParameters = aTaskParameters;
    }

    public TaskConstraintsIF getTaskConstraints(){
        return taskConstraints;
    }
    public void setTaskConstraints(TaskConstraintsIF aTaskConstraints){
        taskConstraints = aTaskConstraints;
    }

    public String getEndpointID(){
        return endpointID;
    }
    public void setEndpointID(String anEndpointID){
        endpointID = anEndpointID;
    }

    public String getTaskID(){
        return taskID;
    }
    public void setTaskID(String aTaskID){
        taskID = aTaskID;
    }

    public int getHistorySize(){
        return historySize;
    }
    public void setHistorySize(int anInt){
        historySize = anInt;
    }

} // end class
