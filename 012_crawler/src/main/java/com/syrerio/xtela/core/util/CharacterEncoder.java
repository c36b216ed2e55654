package com.syrerio.xtela.core.util;

/**
 * Turns bytes into printable text.
 */
public abstract class CharacterEncoder
{
    /** The text of the bytes on one line. */
    public abstract String encode(byte[] bytes);

    /** The text of the bytes in lines of at most 76 characters, each ended by a line break. */
    public abstract String encodeBuffer(byte[] bytes);
}
