package com.syrerio.xtela.core.objectmodel.report;

import com.syrerio.xtela.core.task.Task;

/**
 * A task that makes the historical reports of the monitoring tasks.
 */
public class ReportAbstractTask extends Task
{
   public ReportAbstractTask()
   {
      this(null);
   }

   public ReportAbstractTask(String uuid)
   {
      super(uuid);
   }
}
