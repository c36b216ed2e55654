package com.syrerio.xtela.core.security;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Encrypts a stored secret (such as the database password of a settings file)
 * with a key: the text is XORed with a SHA-256 key stream drawn from the key
 * and written as Base64, so that it stays on one line of a properties file.
 */
public class ClientCrypto
{
    private final byte[] key;

    public ClientCrypto(String key)
    {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    public String encrypt(String text) throws IOException
    {
        return Base64.getEncoder().encodeToString(apply(text.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String text) throws IOException
    {
        try {
            return new String(apply(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e) {
            throw new IOException("not an encrypted value: " + e.getMessage());
        }
    }

    private byte[] apply(byte[] data) throws IOException
    {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] out = new byte[data.length];
            byte[] block = null;
            for (int i = 0; i < data.length; i++) {
                if (i % 32 == 0) {
                    sha.update(key);
                    sha.update((byte) (i / 32));
                    sha.update((byte) (i / 32 >> 8));
                    block = sha.digest();
                }
                out[i] = (byte) (data[i] ^ block[i % 32]);
            }
            return out;
        }
        catch (NoSuchAlgorithmException e) {
            throw new IOException(e.getMessage());
        }
    }
}
