package com.syrerio.xtela.availability.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Helpers for the crawler's HTTP connections: Basic credentials for servers and proxies, and
 * reading a response body as text (in the charset the Content-Type names, else ISO-8859-1).
 */
public class HttpURLConnectionHelper
{
    /** Sends Basic proxy credentials on the connection when a username is given. */
    public static void populateProxy(HttpURLConnection connection, String username, String password)
    {
        if (username != null && username.length() > 0)
            connection.setRequestProperty("Proxy-Authorization", "Basic " + encryptUsernamePasswordPair(username, password));
    }

    /** Sends Basic server credentials on the connection when a username is given. */
    public static void populateAuth(HttpURLConnection connection, String username, String password)
    {
        if (username != null && username.length() > 0)
            connection.setRequestProperty("Authorization", "Basic " + encryptUsernamePasswordPair(username, password));
    }

    /** The Base64 form of "username:password" that Basic authentication sends. */
    public static String encryptUsernamePasswordPair(String username, String password)
    {
        String pair = username + ":" + (password == null ? "" : password);
        return Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Appends the response body to the buffer.
     *
     * @return true when the body was read
     */
    public static boolean getContent(HttpURLConnection connection, StringBuffer buffer) throws IOException
    {
        buffer.append(getContent(connection));
        return true;
    }

    /** Connects if needed and returns the response body as text. */
    public static String getContent(HttpURLConnection connection) throws IOException
    {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString(charsetOf(connection.getContentType()));
    }

    private static Charset charsetOf(String contentType)
    {
        if (contentType != null) {
            int at = contentType.toLowerCase().indexOf("charset=");
            if (at >= 0) {
                String name = contentType.substring(at + 8).split("[;\\s]")[0].replace("\"", "");
                try {
                    if (Charset.isSupported(name))
                        return Charset.forName(name);
                } catch (IllegalArgumentException e) {
                    // unusable charset name: use ISO-8859-1
                }
            }
        }
        return StandardCharsets.ISO_8859_1;
    }
}
