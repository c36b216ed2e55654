package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

/**
 * The link of an event type to an action at a priority (table EVENTACTION): the action runs
 * when the event occurs with that priority.
 */
public class EventAction
{
   private final String eventID;
   private final int priority;
   private final int actionID;

   public EventAction(String eventID, int priority, int actionID)
   {
      this.eventID = eventID;
      this.priority = priority;
      this.actionID = actionID;
   }

   public void persist() throws DBPersistException
   {
      DBManager.update("INSERT INTO EVENTACTION (EVENT_ID, EVENT_PRIORITY, ACTION_ID) VALUES (?, ?, ?)",
                       eventID, priority, actionID);
   }

   public String getEvent_ID()
   {
      return eventID;
   }

   public int getEvent_priority()
   {
      return priority;
   }

   /** Declares XtelaDBException, as the event action table reads it with the action it names. */
   public int getAction_ID() throws XtelaDBException
   {
      return actionID;
   }
}
