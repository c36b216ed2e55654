package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;

/**
 * Makes the stored action of an ID.
 */
public class ActionFactory
{
   /** The action read from the database; DBNoSuchElementException if there is none. */
   public static Action createAction(int actionID) throws DBSyncException, DBNoSuchElementException
   {
      Action action = new Action(actionID);
      action.sync();
      return action;
   }
}
