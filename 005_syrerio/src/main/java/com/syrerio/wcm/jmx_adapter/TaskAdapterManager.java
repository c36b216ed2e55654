/*
 * Creates TaskAdapter instances through a lazily built singleton. Its one check rejects unknown
 * type codes with a JMException; each call returns a new adapter, and none is cached.
 */
package com.syrerio.wcm.jmx_adapter;

import javax.management.JMException;

/** Makes the task adapter of a monitoring task type (2 system, 4 IIS, 6 Apache, 8 WebSphere). */
public class TaskAdapterManager
{
    private static TaskAdapterManager instance;

    private TaskAdapterManager()
    {
    }

    public static synchronized TaskAdapterManager getInstance()
    {
        if (instance == null)
            instance = new TaskAdapterManager();
        return instance;
    }

    public TaskAdapterIF createTaskAdapter(int type, String taskID) throws JMException
    {
        // Rejected codes never reach TaskAdapter, whose start would otherwise register only the
        // handler.
        if (type != 2 && type != 4 && type != 6 && type != 8)
            throw new JMException("BWCad0012E Failure during the creation of the TaskAdapter " + type);
        return new TaskAdapter(type, taskID);
    }
}
