package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.security.RoleSet;

import java.util.Enumeration;

/**
 * A user of the console (table USERS), keyed by its user ID, with its time zone and its roles
 * (ROLES: the text of its RoleSet).
 */
public class User extends DBObject implements PrincipalResource
{
   public User(String userid, String mgmtsrvID)
   {
      super("USERS", "RESOURCEID", userid);
      set("MGMTSRVID", mgmtsrvID);
   }

   public static boolean exists(String userid)
   {
      return !DBManager.select("SELECT RESOURCEID FROM USERS WHERE RESOURCEID = ?", userid).isEmpty();
   }

   public static Enumeration getUsers() throws DBNoSuchElementException, DBSyncException
   {
      return find(uuid -> new User(uuid, null), "SELECT RESOURCEID FROM USERS ORDER BY RESOURCEID")
         .elements();
   }

   public String getResourceID()
   {
      return m_UUID;
   }

   public String getUserid()
   {
      return m_UUID;
   }

   public String getUsername()
   {
      return getString("USERNAME");
   }

   public String getDescr()
   {
      return getString("DESCR");
   }

   /** GMT, as a new user gets, when none is stored (or the user does not exist). */
   public String getTimeZoneID()
   {
      return get("TIMEZONEID") == null ? "GMT" : getString("TIMEZONEID");
   }

   public void setTimeZoneID(String timeZoneID)
   {
      set("TIMEZONEID", timeZoneID);
   }

   public RoleSet getRoleSet()
   {
      return new RoleSet(getString("ROLES"));
   }

   // The console's log-on (core.security): the password, stored as AuthService hashes it, the name
   // and description given when the user is made, and the roles given to it.

   public String getPassword()
   {
      return getString("PASSWORD");
   }

   public void setPassword(String password)
   {
      set("PASSWORD", password);
   }

   public void setUsername(String username)
   {
      set("USERNAME", username);
   }

   public void setDescr(String descr)
   {
      set("DESCR", descr);
   }

   public void setRoleSet(RoleSet roles)
   {
      set("ROLES", roles.toString());
   }
}
