package com.syrerio.report.wcm.taskcontroller;

/**
 * Writes a URL's bytes as ASCII: bytes outside printable ASCII (and space) become %XX, the others
 * stay as they are, so a URL already escaped is not escaped again.
 */
class URLAsciiEncoder
{
    private URLAsciiEncoder()
    {
    }

    static String encode(byte[] bytes)
    {
        StringBuilder ascii = new StringBuilder(bytes.length);
        for (byte b : bytes)
        {
            if (b > 0x20 && b < 0x7f)
                ascii.append((char) b);
            else
                ascii.append(String.format("%%%02X", b & 0xff));
        }
        return ascii.toString();
    }
}
