/*
 * Reads and writes one row of table ACTION through DBObject, keyed by the numeric ACTION_ID held
 * as a string in m_UUID. Name, description and type are columns read and set through DBObject's
 * getString and set. persist inserts a row when there is no key yet and keeps the key the insert
 * returns, so later persists go through DBObject instead. sync hands the load to DBObject and
 * narrows its failures to the two declared exception types.
 */
package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Enumeration;

/**
 * Something done when an event occurs (table ACTION): log it, mail it, run a command, forward it.
 * The key is a number the database gives at the first persist.
 */
public class Action extends DBObject
{
   public static final String LOG = "LOG";
   public static final String MAIL = "MAIL";
   public static final String TEC = "TEC";
   public static final String SNMP = "SNMP";
   public static final String EXEC = "EXEC";
   public static final String TESM = "TESM";

   /**
    * No key yet: the first persist inserts the row.
    */
   public Action()
   {
      super("ACTION", "ACTION_ID", null);
   }

   /**
    * The key is kept as a decimal string, for example 7 becomes "7".
    */
   public Action(int actionID)
   {
      super("ACTION", "ACTION_ID", String.valueOf(actionID));
   }

   public static Enumeration getAllActions() throws DBNoSuchElementException, DBSyncException
   {
      // The lambda only builds each Action from its ID string; its columns are not read until
      // sync.
      return find(id -> new Action(Integer.parseInt(id)), "SELECT ACTION_ID FROM ACTION ORDER BY "
                  + "ACTION_ID").elements();
   }

   /** DBNoSuchElementException when the action is not stored, as the action beans catch it. */
   public void sync() throws DBSyncException, DBNoSuchElementException
   {
      // The first catch rethrows the two declared types unchanged, so only other XtelaDBException
      // types are wrapped below.
      try
      {
         super.sync();
      }
      catch (DBSyncException | DBNoSuchElementException e)
      {
         throw e;
      }
      catch (XtelaDBException e)
      {
         // Keeps the message and the cause, so the original failure stays visible to callers.
         throw new DBSyncException(e.getMessage(), e);
      }
   }

   public void persist() throws XtelaDBException
   {
      // Once a key is set, a second persist takes the DBObject branch instead of inserting again.
      if (m_UUID != null)
         super.persist();
      else
         m_UUID = String.valueOf(DBManager.insert("INSERT INTO ACTION (ACTION_NAME, "
            + "ACTION_DESCRIPTION, ACTION_TYPE) VALUES (?, ?, ?)", getAction_name(),
            getAction_description(), getAction_type()));
   }

   public int getAction_ID()
   {
      // 0 before the first persist; a key of "12" gives 12.
      return m_UUID == null ? 0 : Integer.parseInt(m_UUID);
   }

   public String getAction_name()
   {
      return getString("ACTION_NAME");
   }

   public void setAction_name(String value)
   {
      set("ACTION_NAME", value);
   }

   public String getAction_description()
   {
      return getString("ACTION_DESCRIPTION");
   }

   public void setAction_description(String value)
   {
      set("ACTION_DESCRIPTION", value);
   }

   public String getAction_type()
   {
      return getString("ACTION_TYPE");
   }

   public void setAction_type(String value)
   {
      set("ACTION_TYPE", value);
   }
}
