/*
 * Reads the message parameters stored for one event log ID, one object per EVENTMSGPARAMS row, in
 * SEQ order, so the nth parameter of a message is the nth element.
 */
package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

import java.util.Vector;

/**
 * A message parameter of a logged event (table EVENTMSGPARAMS), in the order they were stored.
 */
public class EventMsgParams
{
   private final String logID;
   private final String params;

   private EventMsgParams(String logID, String params)
   {
      this.logID = logID;
      this.params = params;
   }

   public static Vector getEventMsgParamsForLogID(String logID) throws DBSyncException
   {
      Vector found = new Vector();
      // With no rows the result is an empty Vector, not null.
      try
      {
         for (Object[] row : DBManager.select("SELECT PARAMS FROM EVENTMSGPARAMS WHERE LOGID = ? "
                                              + "ORDER BY SEQ", logID))
            found.add(new EventMsgParams(logID, (String) row[0]));
      }
      catch (IllegalStateException e)
      {
         // A failure of the select is turned into the declared DBSyncException, keeping its
         // message and cause.
         throw new DBSyncException(e.getMessage(), e);
      }
      return found;
   }

   public String getParams()
   {
      return params;
   }

   public void display()
   {
      // Writes to standard output, not to a log.
      System.out.println("EventMsgParams logID=" + logID + " params=" + params);
   }
}
