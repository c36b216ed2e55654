package com.syrerio.xtela.core.task;

/**
 * The parameters given to a task do not fit it.
 */
public class IllegalParametersException extends RuntimeException
{
   public IllegalParametersException()
   {
      super();
   }

   public IllegalParametersException(String message)
   {
      super(message);
   }
}
