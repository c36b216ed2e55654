package com.syrerio.xtela.core.objectmodel.kernel;

/**
 * An object could not be read from the database.
 */
public class DBSyncException extends XtelaDBException
{
   public DBSyncException()
   {
      super();
   }

   public DBSyncException(String message)
   {
      super(message);
   }

   public DBSyncException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
