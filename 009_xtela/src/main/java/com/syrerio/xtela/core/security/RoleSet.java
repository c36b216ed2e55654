package com.syrerio.xtela.core.security;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * The roles of a user. Its text, stored with the user, is the role numbers separated by commas.
 */
public class RoleSet
{
   private final TreeSet<Integer> roles = new TreeSet<Integer>();

   /** A set of Role objects. */
   public RoleSet(Vector roles)
   {
      for (Iterator i = roles.iterator(); i.hasNext();)
         this.roles.add(((Role) i.next()).getID());
   }

   /** The set of a stored text; null or empty text is no role. */
   public RoleSet(String text)
   {
      if (text != null && !text.trim().isEmpty())
         for (String role : text.split(","))
            roles.add(Integer.valueOf(role.trim()));
   }

   public boolean contains(int role)
   {
      return roles.contains(role);
   }

   public String toString()
   {
      return roles.toString().replaceAll("[\\[\\] ]", "");
   }
}
