package com.syrerio.report.wcm.taskcontroller;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.task.Task;

/**
 * Singleton factory which creates and configures the monitoring task delegate
 *
 */
class MonitoringTaskDelegateFactory{
    private static MonitoringTaskDelegateFactory singleton = null;
    private MonitoringTaskDelegateFactory(){}

    // constructor is private, so must call this
    public static synchronized MonitoringTaskDelegateFactory getInstance() {
        if (singleton == null) {
            singleton = new MonitoringTaskDelegateFactory();
        }
        return singleton;
    }

    /**
     * Creates a delegate configured with the adapter type for the
     * task's type and the history size from the task's schedule
     * @exception ReportException if the task type is unknown or
     * the task has no schedule
     * @return MonitoringTaskDelegateIF
     */ 
    public static synchronized MonitoringTaskDelegateIF 
        createDelegate(
            Task task)
        throws ReportException{

        String taskType = task.getType();

        // the return value is always the generic delegate,
        // configured for the type of the task
        MonitoringTaskDelegateIF delegate = new GenericMonitoringTaskDelegate();
        delegate.setTaskType(taskType);

        if( taskType.equals( Task.APACHEMONITORINGTASK)){
            delegate.setTaskAdapterType(6);
        }
        else if( taskType.equals( Task.IISMONITORINGTASK)){
            delegate.setTaskAdapterType(4);
        }
        else if( taskType.equals( Task.SYSTEMMONITORINGTASK)){
            delegate.setTaskAdapterType(2);
        }
        else if( taskType.equals( Task.WASMONITORINGTASK)){
            delegate.setTaskAdapterType(8);
        }
        else{
            throw new ReportException(
                "MonitoringTaskDelegateFactory: Unknown task " + taskType +
                " passed to createDelegate.");
        }

        // set historySize for the delegate, which it can pass to aggregator
        TaskSchedule taskSchedule = task.getTaskSchedule();
        if( taskSchedule == null) {
            throw new ReportException(
                "MonitoringTaskDelegateFactory: taskID " + task.getTaskID() +
                " has no schedule");
        }
        int historySize = 
            DateUtility.getQRSsize(taskSchedule.getInnerUnitType(),
                                   taskSchedule.getNumInnerUnits());
        delegate.setHistorySize(historySize);

        return delegate;

    }
}
