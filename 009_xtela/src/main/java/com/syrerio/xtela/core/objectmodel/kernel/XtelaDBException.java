/*
 * Checked exception for failures of the object model's database; each constructor hands its
 * message and cause straight to Exception.
 */
package com.syrerio.xtela.core.objectmodel.kernel;

/**
 * Failure of the object model's database.
 */
public class XtelaDBException extends Exception
{
   public XtelaDBException()
   {
      super();
   }

   public XtelaDBException(String message)
   {
      super(message);
   }

   public XtelaDBException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
