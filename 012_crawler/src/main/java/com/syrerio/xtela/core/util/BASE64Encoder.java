/*
 * Encodes bytes as standard Base64, either on one line or in 76-character lines.
 */
package com.syrerio.xtela.core.util;

import java.util.Base64;

/**
 * Base64 text of bytes.
 */
public class BASE64Encoder extends CharacterEncoder
{
    public String encode(byte[] bytes)
    {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public String encodeBuffer(byte[] bytes)
    {
        // The MIME encoder adds no break after the last line, so one is appended here.
        return Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(bytes) + "\n";
    }
}
