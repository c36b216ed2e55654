package com.syrerio.xtela.core.appsupport.parser;

/**
 * A log template that holds a code the parser does not know.
 */
public class LogTemplateException extends Exception
{
    public LogTemplateException(String message)
    {
        super(message);
    }
}
