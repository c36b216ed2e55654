package com.syrerio.xtela.core.security;

/**
 * A role a user of the console holds, by its number.
 */
public class Role
{
   private final int id;

   public Role(int id)
   {
      this.id = id;
   }

   public int getID()
   {
      return id;
   }
}
