/*
 * Standard MBean interface of NTLog: the filters as an attribute; start sets where reading begins,
 * then nextEvent polls.
 */
package com.syrerio.instrumentation.system;

public interface NTLogMBean
{
    String[] getFilters();

    void start();

    void nextEvent();
}
