package com.syrerio.xtela.core.objectmodel.wcm.iis;

import com.syrerio.xtela.core.task.Task;

/**
 * An operation run on an IIS server.
 */
public class IISManageAbstractTask extends Task
{
   public IISManageAbstractTask()
   {
      this(null);
   }

   public IISManageAbstractTask(String uuid)
   {
      super(uuid, Task.IISMANAGETASK);
   }
}
