package com.syrerio.xtela.core.task;

/**
 * A task could not be executed.
 */
public class ExecutionFailedException extends Exception
{
   public ExecutionFailedException()
   {
      super();
   }

   public ExecutionFailedException(String message)
   {
      super(message);
   }
}
