package com.syrerio.xtela.core.security;

/**
 * A role of the console, by its number (3 every user, 4 administrator, 12 to 23 the applications'
 * roles; rolepermissions.properties lists what each allows).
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
