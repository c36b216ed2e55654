package com.syrerio.xtela.core.objectmodel.stm;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * A playback of a recorded transaction against a web site.
 */
public class StmAbstractTask extends ConstrainedTask
{
   public StmAbstractTask()
   {
      this(null);
   }

   public StmAbstractTask(String uuid)
   {
      super(uuid, Task.STMTASK);
   }
}
