/*
 * Standard MBean interface of ApacheWebServer: under JMX naming, each getter is one read-only
 * attribute.
 */
package com.syrerio.instrumentation.apache;

public interface ApacheWebServerMBean
{
    String getWebSite();

    String getPathToConfigFile();

    Long getRealTimeWindow();

    String getURLToCheckAvailability();

    Boolean getLogParsing();

    String getWebServerStatus();

    Double getHitCount();

    Double getRequestsPerSec();

    Double getKBytesPerSec();
}
