package com.syrerio.xtela.core.objectmodel.kernel;

/**
 * An object could not be deleted from the database.
 */
public class DBDeleteException extends XtelaDBException
{
   public DBDeleteException()
   {
      super();
   }

   public DBDeleteException(String message)
   {
      super(message);
   }

   public DBDeleteException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
