package com.syrerio.xtela.core.objectmodel.stm;

import com.syrerio.xtela.core.task.Task;

/**
 * The recording of a transaction, which playback tasks replay.
 */
public class STMRAbstractTask extends Task
{
   public STMRAbstractTask()
   {
      this(null);
   }

   public STMRAbstractTask(String uuid)
   {
      super(uuid, Task.STMRTASK);
   }
}
