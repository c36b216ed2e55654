package com.syrerio.xtela.core.patch;

/**
 * A patch could not be applied or rolled back.
 */
public class PatchException extends Exception
{
    public PatchException(String message)
    {
        super(message);
    }

    public PatchException(Throwable cause, String message)
    {
        super(message, cause);
    }
}
