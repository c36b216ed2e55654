/*
 * Read-only view of the nine measure flags. ApacheMonitoringTaskParameters meets eight of them
 * through WebServerMonitoringTaskParameters and declares isKBytesPerSecMonitorActive itself; each
 * flag is true only when its column holds 1.
 */
package com.syrerio.xtela.core.objectmodel.wcm.apache;

import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;

/**
 * Which measures an Apache monitoring task takes.
 */
public interface ApacheMonitoringTaskParametersIF extends TaskParametersIF
{
   boolean isFailedConnectionsCountMonitorActive();

   boolean isFailedLoginCountMonitorActive();

   boolean isFailedPagesMonitorActive();

   boolean isHitCountMonitorActive();

   boolean isKBytesPerSecMonitorActive();

   boolean isRequestsPerSecMonitorActive();

   boolean isServerFailuresCountMonitorActive();

   boolean isSuccessfulLoginCountMonitorActive();

   boolean isWebServerStatusMonitorActive();
}
