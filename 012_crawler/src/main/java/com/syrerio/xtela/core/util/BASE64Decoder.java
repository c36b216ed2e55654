package com.syrerio.xtela.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Reads Base64 text, line breaks allowed, back into bytes.
 */
public class BASE64Decoder
{
    public byte[] decodeBuffer(InputStream in) throws IOException
    {
        return Base64.getMimeDecoder().decode(in.readAllBytes());
    }
}
