/*
 * Standard MBean interface of WinService: the NT service name and its status, read through WMI.
 */
package com.syrerio.instrumentation.system;

public interface WinServiceMBean
{
    String getNTServiceName();

    String getNTServiceStatus();
}
