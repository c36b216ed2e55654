package com.syrerio.xtela.core.security;

import java.io.IOException;

/**
 * The management of the console's principals (users): accounts, passwords and roles.
 */
public interface Auth
{
   void createUser(String id, String name, String description, String password) throws IOException;

   void deletePrincipal(String id) throws IOException;

   void setRolesForPrincipal(String id, String roleSet) throws IOException;

   void setPassword(String id, String password) throws IOException;
}
