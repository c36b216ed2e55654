package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;

/**
 * The limits a constrained task checks its results against (raising an event when one is
 * violated), stored as one row of the application's table, keyed by UUID
 * (TASK.TASKCONSTRAINTSID).
 */
public class TaskConstraints extends DBObject
{
   protected TaskConstraints(String table, String uuid)
   {
      super(table, "UUID", uuid);
   }
}
