package com.syrerio.xtela.core.appsupport.parser;

/**
 * A record that its log template cannot read.
 */
public class ParseException extends Exception
{
    public ParseException(String message)
    {
        super(message);
    }
}
