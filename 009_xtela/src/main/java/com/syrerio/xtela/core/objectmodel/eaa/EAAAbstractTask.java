package com.syrerio.xtela.core.objectmodel.eaa;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * A measurement of the pages a web server serves: service, render and round trip times.
 */
public class EAAAbstractTask extends ConstrainedTask
{
   public EAAAbstractTask()
   {
      this(null);
   }

   public EAAAbstractTask(String uuid)
   {
      super(uuid, Task.EAATASK);
   }
}
