/*
 * Declares read access to the on/off switches of a WebSphere monitoring task, one per measure,
 * none indexed. WebsphereMonitoringTaskParameters implements them from integer columns of its
 * table row.
 */
package com.syrerio.xtela.core.objectmodel.wcm.websphere;

import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;

/**
 * Which measures a WebSphere monitoring task takes.
 */
public interface WASMonitorTaskParametersIF extends TaskParametersIF
{
   boolean isAdminServerStatusMonitorActive();

   boolean isAppServerStatusMonitorActive();

   boolean isDBConnCreatedMonitorActive();

   boolean isDBConnPercentMaxMonitorActive();

   boolean isDBConnThreadsMonitorActive();

   boolean isDBConnWaitTimeMonitorActive();

   boolean isEJBAliveNumMonitorActive();

   boolean isEJBMethodCallsMonitorActive();

   boolean isEJBMethodRespTimeMonitorActive();

   boolean isJVMPercentUsedMonitorActive();

   boolean isORBThreadsAvgMonitorActive();

   boolean isORBThreadsAvgNumMonitorActive();

   boolean isORBThreadsCreatedMonitorActive();

   boolean isORBThreadsPercentMaxMonitorActive();

   boolean isServletEngInvalidSessionsMonitorActive();

   /**
    * The words in this name run in a different order from its neighbours' names. Implementations
    * must match it as written, since a rename breaks every one of them.
    */
   boolean isServletEngMonitorActiveSessionsActive();

   boolean isServletRequestsMonitorActive();

   boolean isServletResponseTimeMonitorActive();

   boolean isServletsLoadedMonitorActive();
}
