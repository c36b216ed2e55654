package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;

/**
 * Looks up tasks and the endpoints they are given to.
 */
public class TaskMgr
{
   /** The stored task of a UUID, as the abstract task class of its type. */
   public Task getTask(String uuid) throws DBNoSuchElementException
   {
      return Task.stored(uuid);
   }

   public EndPoint[] getAllEndpointsByTaskID(String taskID) throws DBSyncException
   {
      return new Task(taskID).getEndPoints();
   }
}
