package com.syrerio.xtela.core.security;

/**
 * No servlet of that name is registered with the management server (LocalDomain).
 */
public class ServletNotRegisteredException extends Exception
{
   public ServletNotRegisteredException(String servletName)
   {
      super("Servlet not registered: " + servletName);
   }
}
