package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;

/**
 * Looks up tasks and the endpoints they are given to.
 */
public class TaskMgr
{
   /**
    * The stored task of a UUID, as the abstract task class of its type. A job given to endpoints
    * (TASKMAP) is the first one's, as the warehouse joins a task to its endpoint.
    */
   public Task getTask(String uuid) throws DBNoSuchElementException
   {
      Task task = Task.stored(uuid);
      try
      {
         if (task.getEndPointID() == null && task.getEndPoints().length > 0)
            task.setEndPoint(task.getEndPoints()[0]);
      }
      catch (DBSyncException e)
      {
         throw new IllegalStateException(e.getMessage(), e);
      }
      return task;
   }

   public EndPoint[] getAllEndpointsByTaskID(String taskID) throws DBSyncException
   {
      // a task given to its endpoint alone (ENDPOINTID, no TASKMAP rows) is that endpoint's
      EndPoint[] endPoints = new Task(taskID).getEndPoints();
      return endPoints.length > 0 ? endPoints : DBObject.find(EndPoint::new,
         "SELECT ENDPOINTID FROM TASK WHERE UUID = ? AND ENDPOINTID IS NOT NULL", taskID).toArray(new EndPoint[0]);
   }
}
