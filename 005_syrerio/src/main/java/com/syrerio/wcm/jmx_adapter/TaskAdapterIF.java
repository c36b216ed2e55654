package com.syrerio.wcm.jmx_adapter;

import com.syrerio.report.wcm.listener.JmxEventHandler;
import com.syrerio.xtela.core.appsupport.wcm.listener.TWCM_EventListener;
import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;

import javax.management.JMException;

/**
 * Drives the instrumentation MBeans of one monitoring task: start registers them for the task's
 * parameters, execute samples their measured attributes and sends each value as a
 * ControllerNotification to the listener and the event handler, stop removes them.
 */
public interface TaskAdapterIF
{
    void setListener(TWCM_EventListener listener, JmxEventHandler handler);

    void start(TaskParametersIF parameters, TaskConstraintsIF constraints) throws JMException;

    void execute() throws JMException;

    void stop(int stopCode);
}
