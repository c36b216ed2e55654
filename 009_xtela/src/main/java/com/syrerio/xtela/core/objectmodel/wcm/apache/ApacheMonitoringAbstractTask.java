/*
 * A constrained task of type Task.APACHEMONITORINGTASK; the no-argument constructor passes a null
 * UUID, the other the UUID it is given.
 */
package com.syrerio.xtela.core.objectmodel.wcm.apache;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * The monitoring of an Apache server against thresholds.
 */
public class ApacheMonitoringAbstractTask extends ConstrainedTask
{
   public ApacheMonitoringAbstractTask()
   {
      this(null);
   }

   public ApacheMonitoringAbstractTask(String uuid)
   {
      super(uuid, Task.APACHEMONITORINGTASK);
   }
}
