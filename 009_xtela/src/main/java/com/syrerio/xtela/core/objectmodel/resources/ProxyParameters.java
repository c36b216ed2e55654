/*
 * Reads and writes the PROXYPARAMETERS rows through DBManager SQL rather than through a DBObject
 * row. getProxyParameters gathers an endpoint's rows into a map from domain to ProxyCredentials.
 * setProxyParameter replaces one endpoint-and-domain pair by deleting it and then inserting the
 * new values. The two fields serve only delete, which removes the pair they name.
 */
package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.security.ProxyCredentials;

import java.util.HashMap;
import java.util.Map;

/**
 * The proxy credentials stored in table PROXYPARAMETERS, one row per endpoint and domain.
 */
public class ProxyParameters implements ProxyParametersIF
{
   /**
    * Set only by the two-argument constructor; null after the no-argument one.
    */
   private String endpointID;
   private String domain;

   public ProxyParameters()
   {
   }

   /** The credentials of one endpoint and domain. */
   public ProxyParameters(String endpointID, String domain)
   {
      this.endpointID = endpointID;
      this.domain = domain;
   }

   public Map getProxyParameters(String endpointID)
   {
      Map credentials = new HashMap();
      // A HashMap keyed by the DOMAIN value: no rows give an empty map, and of two rows with the
      // same domain the one read later wins.
      for (Object[] row : DBManager.select("SELECT DOMAIN, USERNAME, PASSWORD FROM PROXYPARAMETERS "
                                           + "WHERE ENDPOINTID = ?", endpointID))
         credentials.put(row[0], new ProxyCredentials((String) row[1], (String) row[2]));
      return credentials;
   }

   /** Stores the credentials, replacing those the endpoint had for the domain. */
   public void setProxyParameter(String endpointID, String domain, ProxyCredentials credentials)
      throws XtelaDBException
   {
      // Deletes through a fresh instance keyed by the arguments, so this object's fields stay
      // untouched, and the insert then replaces the pair instead of adding to it.
      new ProxyParameters(endpointID, domain).delete();
      DBManager.update("INSERT INTO PROXYPARAMETERS (ENDPOINTID, DOMAIN, USERNAME, PASSWORD) VALUES "
                       + "(?, ?, ?, ?)", endpointID, domain, credentials.getUsername(),
                       credentials.getPlainTextPassword());
   }

   public void delete() throws XtelaDBException
   {
      DBManager.delete("DELETE FROM PROXYPARAMETERS WHERE ENDPOINTID = ? AND DOMAIN = ?", endpointID,
                       domain);
   }
}
