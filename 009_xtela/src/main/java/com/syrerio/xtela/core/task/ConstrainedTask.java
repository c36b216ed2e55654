/*
 * Gives a task a constraints record that is stored apart from it and linked by TASKCONSTRAINTSID.
 * The constraints are read lazily, as the class of the task's type. persist writes them before the
 * task row, and destroy deletes them before the task and its other parts.
 */
package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

/**
 * A task that checks its results against constraints.
 */
public class ConstrainedTask extends Task
{
   private TaskConstraints m_taskConstraints;

   protected ConstrainedTask(String uuid, String type)
   {
      super(uuid, type);
   }

   /** The constraints set, or else the stored ones; null when the task has none. */
   public TaskConstraints getTaskConstraints()
   {
      if (m_taskConstraints == null && getTaskConstraintsID() != null)
      {
         m_taskConstraints = constraintsFor(getType(), getTaskConstraintsID());
         try
         {
            m_taskConstraints.sync();
         }
         catch (XtelaDBException e)
         {
            throw new IllegalStateException(e.getMessage(), e);
         }
      }
      return m_taskConstraints;
   }

   public void setTaskConstraints(TaskConstraints constraints)
   {
      m_taskConstraints = constraints;
   }

   public void persist() throws XtelaDBException
   {
      // The constraints are written first so that the TASKCONSTRAINTSID set here is in the TASK
      // row that super.persist writes.
      if (m_taskConstraints != null)
      {
         m_taskConstraints.persist();
         set("TASKCONSTRAINTSID", m_taskConstraints.getUUID());
      }
      super.persist();
   }

   public void destroy() throws XtelaDBException
   {
      if (getTaskConstraints() != null)
         getTaskConstraints().delete();
      super.destroy();
   }
}
