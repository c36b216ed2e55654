/*
 * Standard MBean interface of an IIS web site, all read-only attributes: the site name, check URL,
 * log-parsing flag, status and traffic counters.
 */
package com.syrerio.instrumentation.iis;

public interface IISWebServerMBean
{
    String getWebSiteName();

    String getURLToCheckAvailability();

    Boolean getLogParsing();

    String getWebServerStatus();

    Double getSuccessfulRequests();

    Double getRequestsPerSec();

    Double getKBytesSentPerSec();

    Double getKBytesReceivedPerSec();

    Double getCurrentAnonymousConnections();

    Double getFailedPages();
}
