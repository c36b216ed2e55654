package com.syrerio.xtela.core.objectmodel.kernel;

/**
 * A value is longer than its database column allows.
 */
public class MaxFieldExceededException extends RuntimeException
{
   public MaxFieldExceededException()
   {
      super();
   }

   public MaxFieldExceededException(String message)
   {
      super(message);
   }

   public MaxFieldExceededException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
