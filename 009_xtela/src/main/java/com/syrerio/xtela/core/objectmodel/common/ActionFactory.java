package com.syrerio.xtela.core.objectmodel.common;

/**
 * Makes the stored action of an ID.
 */
public class ActionFactory
{
   /** The action read from the database; DBNoSuchElementException if there is none. */
   public static Action createAction(int actionID)
   {
      Action action = new Action(actionID);
      action.sync();
      return action;
   }
}
