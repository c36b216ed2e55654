package com.syrerio.xtela.core.security;

import java.util.Vector;

/**
 * The roles of a user. Its string form, the role numbers separated by commas, is what is stored.
 */
public class RoleSet
{
   private final Vector roles;

   public RoleSet(Vector roles)
   {
      this.roles = roles;
   }

   /** A role set from its stored form; an empty or null string gives none. */
   public static RoleSet valueOf(String stored)
   {
      Vector roles = new Vector();
      if (stored != null)
         for (String id : stored.split(","))
            if (!id.trim().isEmpty())
               roles.add(new Role(Integer.parseInt(id.trim())));
      return new RoleSet(roles);
   }

   public boolean contains(int id)
   {
      for (Object role : roles)
         if (((Role) role).getID() == id)
            return true;
      return false;
   }

   public String toString()
   {
      StringBuilder text = new StringBuilder();
      for (Object role : roles)
         text.append(text.length() == 0 ? "" : ",").append(((Role) role).getID());
      return text.toString();
   }
}
