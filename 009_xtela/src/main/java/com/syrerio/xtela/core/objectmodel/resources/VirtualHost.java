package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Vector;

/**
 * A web site served by several endpoints, each in a role: an Apache server (one of them the
 * primary), an IIS server or a WebSphere application server.
 */
public class VirtualHost extends ResourceCollection
{
   public static final String APACHE = "APACHE";
   public static final String APACHE_PRIMARY = "APACHE_PRIMARY";
   public static final String IIS = "IIS";
   public static final String WAS = "WAS";

   public VirtualHost(String collectionID)
   {
      super(collectionID);
   }

   public static Vector getAllVirtualHosts() throws XtelaDBException
   {
      return find(VirtualHost::new, "SELECT COLLECTIONID FROM RESOURCECOLLECTION ORDER BY NAME");
   }

   /** The virtual host of a name; null if there is none. */
   public static VirtualHost findByName(String name) throws DBSyncException
   {
      Vector found = find(VirtualHost::new, "SELECT COLLECTIONID FROM RESOURCECOLLECTION WHERE NAME = ?",
                          name);
      return found.isEmpty() ? null : (VirtualHost) found.get(0);
   }

   /** The endpoints of the virtual host in a role. */
   public Vector getEndpointsOfType(String role) throws DBSyncException
   {
      return find(EndPoint::new, "SELECT ENDPOINTID FROM RESOURCEMAP WHERE COLLECTIONID = ? AND ROLE = ?",
                  m_UUID, role);
   }
}
