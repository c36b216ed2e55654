package com.syrerio.xtela.core.objectmodel.kernel;

/**
 * An object could not be written to the database.
 */
public class DBPersistException extends XtelaDBException
{
   public DBPersistException()
   {
      super();
   }

   public DBPersistException(String message)
   {
      super(message);
   }

   public DBPersistException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
