package com.syrerio.xtela.availability.util;

/**
 * The monitored work did not end within its time limit.
 */
public class ThreadTimeoutException extends Exception
{
    public ThreadTimeoutException(String message)
    {
        super(message);
    }
}
