package com.syrerio.xtela.core.objectmodel.cswi;

import com.syrerio.xtela.core.task.Task;

/**
 * An analysis of a web server's logs into the data warehouse.
 */
public class CSWIAbstractTask extends Task
{
   public CSWIAbstractTask()
   {
      this(null);
   }

   public CSWIAbstractTask(String uuid)
   {
      super(uuid, Task.CSWITASK);
   }
}
