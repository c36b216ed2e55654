package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An event type and the actions linked to it (EventAction).
 */
public class Event
{
   private final String eventID;

   public Event(String eventID)
   {
      this.eventID = eventID;
   }

   /** An event type has no row of its own: its links are read when asked for. */
   public void sync() throws XtelaDBException
   {
   }

   /** The links to actions of a type, of all events. */
   public static Enumeration getAllEventActionsOfType(String actionType) throws XtelaDBException
   {
      return eventActions("SELECT EA.EVENT_ID, EA.EVENT_PRIORITY, EA.ACTION_ID FROM EVENTACTION EA, "
                          + "ACTION A WHERE EA.ACTION_ID = A.ACTION_ID AND A.ACTION_TYPE = ? ORDER BY "
                          + "EA.EVENT_ID", actionType).elements();
   }

   private static Vector eventActions(String sql, Object param)
   {
      Vector found = new Vector();
      for (Object[] row : DBManager.select(sql, param))
         found.add(new EventAction((String) row[0], ((Number) row[1]).intValue(),
                                   ((Number) row[2]).intValue()));
      return found;
   }

   public boolean isEventActionDefined(int actionID, int priority)
   {
      return !DBManager.select("SELECT ACTION_ID FROM EVENTACTION WHERE EVENT_ID = ? AND ACTION_ID = ? "
                               + "AND EVENT_PRIORITY = ?", eventID, actionID, priority).isEmpty();
   }

   public void deleteEventAction(int actionID, int priority) throws DBDeleteException
   {
      DBManager.delete("DELETE FROM EVENTACTION WHERE EVENT_ID = ? AND ACTION_ID = ? AND EVENT_PRIORITY "
                       + "= ?", eventID, actionID, priority);
   }
}
