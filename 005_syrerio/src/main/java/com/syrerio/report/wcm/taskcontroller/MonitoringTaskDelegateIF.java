/*
 * Sets the contract between a monitoring task and its delegate: the start, execute and stop
 * lifecycle the task forwards, plus accessors for the configuration that the factory and the task
 * set before start(). It is package-private, so only code in this package uses it.
 */
package com.syrerio.report.wcm.taskcontroller;

import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.task.ExecutionFailedException;

interface MonitoringTaskDelegateIF{

    boolean start();
    void execute() throws ExecutionFailedException  ;
    void stop(int stopCode);

    String getTaskType();
    void setTaskType(String aTaskType);

    int getTaskAdapterType();
    void setTaskAdapterType(int aTaskAdapterType);

    TaskParametersIF getTaskParameters();
    void setTaskParameters(TaskParametersIF aTaskParameters);

    TaskConstraintsIF getTaskConstraints();
    void setTaskConstraints(TaskConstraintsIF aTaskConstraints);

    String getEndpointID();
    void setEndpointID(String anEndpointID);

    String getTaskID();
    void setTaskID(String aTaskID);

    int getHistorySize();
    void setHistorySize(int anInt);

} // end interface
