package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.security.RoleSet;

/**
 * A resource that logs on to the console (a User), with the roles it holds.
 */
public abstract class PrincipalResource extends DBObject
{
   protected PrincipalResource(String table, String keyColumn, String id)
   {
      super(table, keyColumn, id);
   }

   public abstract RoleSet getRoleSet();
}
