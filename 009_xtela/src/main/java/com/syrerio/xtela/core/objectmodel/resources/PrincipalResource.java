package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.security.RoleSet;

/**
 * A resource that acts as a principal: it holds roles.
 */
public interface PrincipalResource
{
   RoleSet getRoleSet();
}
