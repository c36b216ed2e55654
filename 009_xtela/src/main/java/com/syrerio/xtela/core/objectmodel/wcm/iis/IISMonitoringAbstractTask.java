/*
 * Creates the IIS monitoring task as a ConstrainedTask tagged Task.IISMONITORINGTASK; the
 * no-argument form passes a null uuid.
 */
package com.syrerio.xtela.core.objectmodel.wcm.iis;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * The monitoring of an IIS server against thresholds.
 */
public class IISMonitoringAbstractTask extends ConstrainedTask
{
   public IISMonitoringAbstractTask()
   {
      this(null);
   }

   public IISMonitoringAbstractTask(String uuid)
   {
      super(uuid, Task.IISMONITORINGTASK);
   }
}
