package com.syrerio.xtela.core.objectmodel.wcm.system;

import com.syrerio.xtela.core.task.Task;

/**
 * An operation run on an endpoint's system.
 */
public class SystemManageAbstractTask extends Task
{
   public SystemManageAbstractTask()
   {
      this(null);
   }

   public SystemManageAbstractTask(String uuid)
   {
      super(uuid, Task.SYSTEMMANAGETASK);
   }
}
