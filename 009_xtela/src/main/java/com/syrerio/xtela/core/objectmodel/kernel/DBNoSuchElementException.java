package com.syrerio.xtela.core.objectmodel.kernel;

/**
 * No row of the database holds the object asked for.
 */
public class DBNoSuchElementException extends XtelaDBException
{
   public DBNoSuchElementException()
   {
      super();
   }

   public DBNoSuchElementException(String message)
   {
      super(message);
   }

   public DBNoSuchElementException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
