package com.syrerio.xtela.core.objectmodel.wcm.system;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * The monitoring of an endpoint's system (CPU, memory, disks, services, processes, files).
 */
public class SystemMonitoringAbstractTask extends ConstrainedTask
{
   public SystemMonitoringAbstractTask()
   {
      this(null);
   }

   public SystemMonitoringAbstractTask(String uuid)
   {
      super(uuid, Task.SYSTEMMONITORINGTASK);
   }
}
