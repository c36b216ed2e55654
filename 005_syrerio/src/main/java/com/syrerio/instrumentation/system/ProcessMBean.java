/*
 * Standard MBean interface of Process: the watched name, its PID, threads, CPU and memory
 * percentages, and state.
 */
package com.syrerio.instrumentation.system;

public interface ProcessMBean
{
    String getProcessName();

    String getPid();

    Double getNThreads();

    Double getPercentageCPU();

    Double getPercentageMemory();

    String getState();
}
