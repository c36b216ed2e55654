package com.syrerio.xtela.core.i18n;

import com.syrerio.util.ex.LocalizedText;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A message kept as a key of a resource bundle with the parameters of its MessageFormat pattern.
 * It travels (serialized) with events and is rendered in the reader's locale. A message without
 * a bundle is shown as its key.
 */
public class RBMsg implements LocalizedText, Serializable
{
    private static final long serialVersionUID = 1L;

    private final String key;
    private final String file;
    private final Serializable[] parameters;

    public RBMsg(String key)
    {
        this(key, null, (Serializable[]) null);
    }

    public RBMsg(String key, String file, Serializable[] parameters)
    {
        this.key = key;
        this.file = file;
        this.parameters = parameters;
    }

    /** A message with one parameter; null means none. */
    public RBMsg(String key, String file, Serializable parameter)
    {
        this(key, file, parameter == null ? null : new Serializable[] {parameter});
    }

    public String getKey()
    {
        return key;
    }

    public String getFile()
    {
        return file;
    }

    public Serializable[] getParmeters()
    {
        return parameters;
    }

    public String getDisplayString(Locale locale)
    {
        if (file == null)
            return key;
        String pattern = ResourceBundle.getBundle(file, locale).getString(key);
        Object[] values = parameters == null ? new Object[0] : parameters.clone();
        // A parameter that is itself a message (a crawler task's annotation) shows in the locale.
        for (int i = 0; i < values.length; i++)
            if (values[i] instanceof RBMsg)
                values[i] = ((RBMsg) values[i]).getDisplayString(locale);
        return new MessageFormat(pattern, locale).format(values);
    }
}
