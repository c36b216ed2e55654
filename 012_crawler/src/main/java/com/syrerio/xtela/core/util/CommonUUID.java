package com.syrerio.xtela.core.util;

import java.util.UUID;

/**
 * Unique ids for records: 32 hexadecimal digits.
 */
public class CommonUUID
{
    public static String newUUID()
    {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
