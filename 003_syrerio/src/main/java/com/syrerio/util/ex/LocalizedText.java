package com.syrerio.util.ex;

import java.io.Serializable;

/**
 * A text kept as a message key, the resource bundle that holds it and the parameters of its
 * MessageFormat pattern, so that it can be rendered later in any locale.
 */
public interface LocalizedText
{
    String getKey();

    String getFile();

    Serializable[] getParmeters();
}
