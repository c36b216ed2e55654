/*
 * Standard MBean interface of WebSphere: the server name, its status code, servlet requests, mean
 * response time and JVM memory percent.
 */
package com.syrerio.instrumentation.websphere;

public interface WebSphereMBean
{
    String getAppServerList();

    String getAppServerStatus();

    Double getServletRequests();

    Double getServletResponseTime();

    Double getJVMPercentUsed();
}
