package com.syrerio.xtela.availability.util;

/**
 * The monitored work ended with an unexpected exception, or the wait for it was interrupted.
 */
public class MonitorException extends Exception
{
    public MonitorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
