/*
 * Reads and writes the EXEC command row of one action and instance name in table ACTIONEXECDATA,
 * keyed by UUID. An object built from action and instance name has no key, so sync and persist
 * first look up the stored row of that pair and adopt its UUID. Objects from
 * getAllActionExecDataForID already carry their UUID and skip the lookup.
 */
package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.List;
import java.util.Enumeration;

/**
 * The command an EXEC action runs (table ACTIONEXECDATA), one per action and instance name.
 */
public class ActionExecData extends DBObject
{
   public ActionExecData()
   {
      super("ACTIONEXECDATA", "UUID", null);
   }

   /**
    * Sets the two lookup columns only; nothing is read until sync.
    */
   public ActionExecData(int actionID, String instanceName)
   {
      this();
      setAction_ID(actionID);
      setInstance_name(instanceName);
   }

   public static Enumeration getAllActionExecDataForID(int actionID) throws DBSyncException
   {
      // Each object carries only its UUID; its columns are read by a later sync.
      return find(uuid -> { ActionExecData data = new ActionExecData(); data.m_UUID = uuid;
                            return data; },
                  "SELECT UUID FROM ACTIONEXECDATA WHERE ACTION_ID = ?", actionID).elements();
   }

   /** The stored row of this action and instance name, if any, is the one read and written. */
   private void findStored()
   {
      // Looks up by the pair that identifies the row, as held in this object's fields.
      List<Object[]> rows = DBManager.select("SELECT UUID FROM ACTIONEXECDATA WHERE ACTION_ID = ? "
                                             + "AND INSTANCE_NAME = ?", get("ACTION_ID"),
                                             get("INSTANCE_NAME"));
      // An existing key is kept; with several matching rows the first one returned is taken.
      if (m_UUID == null && !rows.isEmpty())
         m_UUID = (String) rows.get(0)[0];
   }

   public void sync() throws XtelaDBException
   {
      // Must run before super.sync, or an object built from the pair would have no key to read.
      findStored();
      super.sync();
   }

   public void persist() throws XtelaDBException
   {
      // Run first, so a stored pair is written under its existing UUID.
      findStored();
      super.persist();
   }

   public void setAction_ID(int actionID)
   {
      set("ACTION_ID", actionID);
   }

   public void setInstance_name(String value)
   {
      set("INSTANCE_NAME", value);
   }

   public String getCommand_path()
   {
      return getString("COMMAND_PATH");
   }

   public void setCommand_path(String value)
   {
      set("COMMAND_PATH", value);
   }

   public String getOutput_log_path()
   {
      return getString("OUTPUT_LOG_PATH");
   }

   public void setOutput_log_path(String value)
   {
      set("OUTPUT_LOG_PATH", value);
   }

   public String getError_log_path()
   {
      return getString("ERROR_LOG_PATH");
   }

   public void setError_log_path(String value)
   {
      set("ERROR_LOG_PATH", value);
   }
}
