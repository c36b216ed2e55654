package com.syrerio.xtela.core.util;

/**
 * A condition the caller relies on does not hold (for example, a user's credentials do not match).
 */
public class AssertionException extends Exception
{
   public AssertionException(String message)
   {
      super(message);
   }
}
