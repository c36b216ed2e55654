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
      return System.getProperty("xteladb.mgmtsrvid",
                                ResourceBundle.getBundle("xteladb").getString("mgmtsrvid"));
   }
}
