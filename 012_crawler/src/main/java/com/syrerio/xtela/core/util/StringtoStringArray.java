package com.syrerio.xtela.core.util;

import java.util.regex.Pattern;

/**
 * Joins a list of strings with a delimiter into one field, and splits such a field back, e.g.
 * {"a b", "c"} and ",  " give "a b,  c".
 */
public class StringtoStringArray
{
    /** An absent list gives an empty string. */
    public static String stringArraytoString(String[] strings, String delimiter)
    {
        return strings == null ? "" : String.join(delimiter, strings);
    }

    /** An absent or empty field gives an empty list. */
    public static String[] stringtoStringArray(String field, String delimiter)
    {
        if (field == null || field.length() == 0)
            return new String[0];
        return field.split(Pattern.quote(delimiter), -1);
    }
}
