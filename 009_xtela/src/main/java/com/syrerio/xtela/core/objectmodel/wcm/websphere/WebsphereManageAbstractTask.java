package com.syrerio.xtela.core.objectmodel.wcm.websphere;

import com.syrerio.xtela.core.task.Task;

/**
 * An operation run on a WebSphere application server.
 */
public class WebsphereManageAbstractTask extends Task
{
   public WebsphereManageAbstractTask()
   {
      this(null);
   }

   public WebsphereManageAbstractTask(String uuid)
   {
      super(uuid, Task.WASMANAGETASK);
   }
}
