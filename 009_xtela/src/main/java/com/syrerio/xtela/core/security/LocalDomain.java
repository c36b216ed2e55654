package com.syrerio.xtela.core.security;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

/**
 * The management server this console runs on, from the install settings (bundle xtelainstall; a
 * system property xtelainstall.&lt;key&gt; overrides a key): its folder (mgmtserver.dir, the
 * applications' folders under it), its URL (mgmtserver.url), the servlets registered with it
 * (servlet.&lt;name&gt; = path under the URL) and the first administrator account.
 */
public class LocalDomain
{
   private static final LocalDomain instance = new LocalDomain();

   public static LocalDomain instance()
   {
      return instance;
   }

   /** An install setting, or null when it is not set. */
   public String getSetting(String key)
   {
      String value = System.getProperty("xtelainstall." + key);
      if (value != null)
         return value;
      ResourceBundle settings = ResourceBundle.getBundle("xtelainstall");
      return settings.containsKey(key) ? settings.getString(key) : null;
   }

   public String getManagementServerFilePathString()
   {
      return new File(getSetting("mgmtserver.dir")).getAbsolutePath();
   }

   public String getManagementServerHostURLString()
   {
      return getSetting("mgmtserver.url");
   }

   /** The folder of an application's files (e.g. "STI"), under the management server's. */
   public String getAppDirString(String application)
   {
      return getManagementServerFilePathString() + File.separator + application;
   }

   /** A registered servlet's path, with the server's URL before it when full. */
   public String getServletPath(String servletName, boolean full) throws IOException
   {
      String path = getSetting("servlet." + servletName);
      if (path == null)
         throw new IOException("Servlet not registered: " + servletName);
      return full ? getManagementServerHostURLString() + path : path;
   }

   public URL getServletURL(String servletName) throws ServletNotRegisteredException
   {
      try
      {
         return new URL(getServletPath(servletName, true));
      }
      catch (MalformedURLException e)
      {
         throw new ServletNotRegisteredException(servletName);
      }
      catch (IOException e)
      {
         throw new ServletNotRegisteredException(servletName);
      }
   }
}
