package com.syrerio.xtela.core.objectmodel.wcm.apache;

import com.syrerio.xtela.core.task.Task;

/**
 * An operation run on an Apache server (start, stop, ...).
 */
public class ApacheManageAbstractTask extends Task
{
   public ApacheManageAbstractTask()
   {
      this(null);
   }

   public ApacheManageAbstractTask(String uuid)
   {
      super(uuid, Task.APACHEMANAGETASK);
   }
}
