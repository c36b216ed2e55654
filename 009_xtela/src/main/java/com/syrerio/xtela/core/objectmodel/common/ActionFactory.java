package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

/**
 * Makes the stored action of an ID.
 */
public class ActionFactory
{
   /** The action read from the database; DBNoSuchElementException if there is none. */
   public static Action createAction(int actionID)
   {
      Action action = new Action(actionID);
      try
      {
         action.sync();
      }
      catch (XtelaDBException e)
      {
         throw new DBSyncException(e.getMessage(), e);
      }
      return action;
   }
}
