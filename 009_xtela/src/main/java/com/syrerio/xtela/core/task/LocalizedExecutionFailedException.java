package com.syrerio.xtela.core.task;

import com.syrerio.util.ex.LocalizedRuntimeException;

/**
 * A task could not be executed; the message is a key of a bundle with its parameters.
 */
public class LocalizedExecutionFailedException extends LocalizedRuntimeException
{
   public LocalizedExecutionFailedException(String messageKey, String messageFile, Object[] parameters)
   {
      super(messageKey, messageFile, parameters, null);
   }

   public LocalizedExecutionFailedException(String messageKey, String messageFile, Object[] parameters,
                                            Throwable cause)
   {
      super(messageKey, messageFile, parameters, cause);
   }
}
