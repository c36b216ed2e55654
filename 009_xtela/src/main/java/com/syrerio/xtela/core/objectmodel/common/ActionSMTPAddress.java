/*
 * Reads and writes one MAIL action address and its locale in table ACTIONSMTPADDRESS, keyed by
 * UUID through DBObject. Addresses are listed or deleted all together by their ACTION_ID.
 */
package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Enumeration;

/**
 * An address a MAIL action sends to, with the locale of the mail (table ACTIONSMTPADDRESS).
 */
public class ActionSMTPAddress extends DBObject
{
   public ActionSMTPAddress()
   {
      super("ACTIONSMTPADDRESS", "UUID", null);
   }

   public static Enumeration getAllActionSMTPAddressesForID(int actionID) throws DBSyncException
   {
      // Only the UUID is set here; address and locale are read by a later sync.
      return find(uuid -> { ActionSMTPAddress address = new ActionSMTPAddress();
                            address.m_UUID = uuid; return address; },
                  "SELECT UUID FROM ACTIONSMTPADDRESS WHERE ACTION_ID = ?", actionID).elements();
   }

   public static void deleteAllForID(int actionID) throws XtelaDBException
   {
      // Removes every address of the action in one statement; other actions' rows stay.
      DBManager.delete("DELETE FROM ACTIONSMTPADDRESS WHERE ACTION_ID = ?", actionID);
   }

   /**
    * Links the address to its action; it is written to the row on the next persist.
    */
   public void setAction_ID(int actionID)
   {
      set("ACTION_ID", actionID);
   }

   public String getEmail_address()
   {
      return getString("EMAIL_ADDRESS");
   }

   public void setEmail_address(String value)
   {
      set("EMAIL_ADDRESS", value);
   }

   public String getLocale()
   {
      return getString("LOCALE");
   }

   public void setLocale(String value)
   {
      set("LOCALE", value);
   }
}
