/*
 * Declares read access to a system monitoring task's settings: arrays naming the file systems,
 * files, logical disks, NT services and processes to watch, four event-log filter arrays, and
 * on/off switches for the measures. Most switches take an index into one of the name arrays; four
 * take none and so are single switches for the whole task.
 */
package com.syrerio.xtela.core.objectmodel.wcm.system;

import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;

/**
 * Which measures a system monitoring task takes, for each file system, disk, process or file by index.
 */
public interface SystemMonitoringTaskParametersIF extends TaskParametersIF
{
   String[] getFSNames();

   String[] getFileNames();

   String[] getLogicalDiskNames();

   String[] getNTServiceNames();

   boolean isServiceStatusMonitorActive(int index);

   String[] getLogFilters();

   String[] getSeverityFilters();

   String[] getEventNumberFilters();

   String[] getSourceFilters();

   String[] getProcessNames();

   boolean isExistStatusMonitorActive(int index);

   boolean isINodesFSFreeMonitorActive(int index);

   boolean isMBDiskUsedMonitorActive(int index);

   boolean isMBFSUsedMonitorActive(int index);

   boolean isNumThreadsMonitorActive(int index);

   boolean isPercentageCPUMonitorActive(int index);

   boolean isPercentageDiskUsedMonitorActive(int index);

   boolean isPercentageFSUsedMonitorActive(int index);

   boolean isPercentageINodesFSFreeMonitorActive(int index);

   boolean isPercentageMemoryMonitorActive(int index);

   /**
    * Takes no index, unlike isPercentageMemoryMonitorActive, so one value covers the task rather
    * than one entry.
    */
   boolean isPercentageMemoryUsedMonitorActive();

   boolean isProcessStatusMonitorActive(int index);

   boolean isSizeMonitorActive(int index);

   boolean isSystemPercentageCPUMonitorActive();

   boolean isTotalPercentageCPUMonitorActive();

   boolean isUserPercentageCPUMonitorActive();
}
