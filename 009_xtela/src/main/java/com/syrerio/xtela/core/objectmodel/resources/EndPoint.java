/*
 * Maps one ENDPOINT row, keyed by UUID, to typed getters and a few setters that read and write its
 * columns through DBObject. getEndPoints loads every endpoint as an object built from its UUID.
 * persist fills in the creation time when the row has none yet, then hands the write to DBObject.
 */
package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Enumeration;

/**
 * A machine that runs tasks (table ENDPOINT). Features is a bit set of the applications and the
 * platform of the endpoint.
 */
public class EndPoint extends DBObject
{
   public EndPoint()
   {
      this(null);
   }

   public EndPoint(String uuid)
   {
      super("ENDPOINT", "UUID", uuid);
   }

   /**
    * Each UUID the query returns becomes an EndPoint through the one-argument constructor, and the
    * Enumeration walks them in NAME order.
    */
   public static Enumeration getEndPoints() throws XtelaDBException
   {
      return find(EndPoint::new, "SELECT UUID FROM ENDPOINT ORDER BY NAME").elements();
   }

   public void persist() throws XtelaDBException
   {
      // Set only while the column is empty, so later persists keep the first stamp, in
      // milliseconds since the epoch.
      if (get("CREATIONTIMESTAMP") == null)
         set("CREATIONTIMESTAMP", System.currentTimeMillis());
      super.persist();
   }

   public String getName()
   {
      return getString("NAME");
   }

   public void setName(String name)
   {
      set("NAME", name);
   }

   public String getDescription()
   {
      return getString("DESCRIPTION");
   }

   public String getAdminDomainName()
   {
      return getString("ADMINDOMAINNAME");
   }

   public String getOwner_userID()
   {
      return getString("OWNER_USERID");
   }

   public String getIpaddress()
   {
      return getString("IPADDRESS");
   }

   public void setIpaddress(String ipaddress)
   {
      set("IPADDRESS", ipaddress);
   }

   public String getOwner_mgmtsrvID()
   {
      return getString("OWNER_MGMTSRVID");
   }

   public String getPassword()
   {
      return getString("PASSWORD");
   }

   public int getCertificateID()
   {
      return getInt("CERTIFICATEID");
   }

   public String getCreator()
   {
      return getString("CREATOR");
   }

   /**
    * Holds the value persist stamped from System.currentTimeMillis, unless one was set before the
    * first persist.
    */
   public long getCreationTimestamp()
   {
      return getLong("CREATIONTIMESTAMP");
   }

   public String getState()
   {
      return getString("STATE");
   }

   public int getFeatures()
   {
      return getInt("FEATURES");
   }

   public String getAppData()
   {
      return getString("APPDATA");
   }

   /** Marks that the endpoint's heartbeat is missing (true) or back (false). */
   public void setHeartbeatMissingBit(boolean missing)
   {
      set("HEARTBEATMISSING", missing ? 1 : 0);
   }
}
