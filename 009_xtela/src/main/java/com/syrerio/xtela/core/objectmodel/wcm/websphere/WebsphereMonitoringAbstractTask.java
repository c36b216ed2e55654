package com.syrerio.xtela.core.objectmodel.wcm.websphere;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * The monitoring of a WebSphere application server against thresholds.
 */
public class WebsphereMonitoringAbstractTask extends ConstrainedTask
{
   public WebsphereMonitoringAbstractTask()
   {
      this(null);
   }

   public WebsphereMonitoringAbstractTask(String uuid)
   {
      super(uuid, Task.WASMONITORINGTASK);
   }
}
