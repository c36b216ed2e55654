package com.syrerio.xtela.core.objectmodel.resources;

import java.util.ResourceBundle;

/**
 * The management server that runs this console.
 */
public class MgmtServer
{
   /** The local server's ID: setting mgmtsrvid of the bundle xteladb. */
   public static String getLocalmgmtsrvID()
   {
      String id = System.getProperty("xteladb.mgmtsrvid");
      return id != null ? id : ResourceBundle.getBundle("xteladb").getString("mgmtsrvid");
   }
}
