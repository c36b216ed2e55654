package com.syrerio.cswa.util;

/**
 * Title: CSWASQLException.java
 * Description:
 *               
 * This is a runtime exception.  Thrown when the SQLException
 * Class has some special need to throw only runtime exceptions.
 */
public class CSWASQLException
    extends RuntimeException
{
    /**
     * Being unchecked, it can leave methods whose signatures do not declare SQLException.
     */
    public CSWASQLException()
    {
        super();
    }

    public CSWASQLException(String msg)
    {
        super(msg);
    }
}
