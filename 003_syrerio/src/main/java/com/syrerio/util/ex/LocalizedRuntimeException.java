package com.syrerio.util.ex;

/**
 * An exception that carries its message as a key, the resource bundle that holds it and the
 * parameters of its pattern, so the catcher can report it in its own locale.
 */
public class LocalizedRuntimeException extends RuntimeException
{
    private final String messageKey;
    private final String messageFile;
    private final Object[] parameters;

    public LocalizedRuntimeException(String messageKey, String messageFile, Object[] parameters, Throwable cause)
    {
        super(messageKey, cause);
        this.messageKey = messageKey;
        this.messageFile = messageFile;
        // held as Serializable[], which the catchers cast them to for their RBMsg
        this.parameters = parameters == null ? null
            : java.util.Arrays.copyOf(parameters, parameters.length, java.io.Serializable[].class);
    }

    public String getMessageKey()
    {
        return messageKey;
    }

    public String getMessageFile()
    {
        return messageFile;
    }

    public Object[] getParameters()
    {
        return parameters;
    }
}
