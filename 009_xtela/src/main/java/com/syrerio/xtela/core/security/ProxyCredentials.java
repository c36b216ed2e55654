package com.syrerio.xtela.core.security;

/**
 * The user name and password an endpoint gives a proxy of a domain.
 */
public class ProxyCredentials
{
   private final String username;
   private final String password;

   public ProxyCredentials(String username, String password)
   {
      this.username = username;
      this.password = password;
   }

   public String getUsername()
   {
      return username;
   }

   public String getPlainTextPassword()
   {
      return password;
   }
}
