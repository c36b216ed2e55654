package com.syrerio.xtela.core.task;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

/**
 * The parameters of a task of one application, stored as one row of the application's table,
 * keyed by UUID (TASK.TASKPARAMETERSID).
 */
public class TaskParameters extends Parameters
{
   protected final DBObject m_row;

   protected TaskParameters(String table, String uuid)
   {
      m_row = new DBObject(table, "UUID", uuid);
   }

   public String getUUID()
   {
      return m_row.getUUID();
   }

   public void sync() throws XtelaDBException
   {
      m_row.sync();
   }

   public void persist() throws XtelaDBException
   {
      m_row.persist();
   }

   public void delete() throws XtelaDBException
   {
      m_row.delete();
   }
}
