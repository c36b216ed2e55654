package com.syrerio.xtela.core.uploader;

import com.syrerio.cswa.util.logfiles.ServletUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Upload of records to a ParserService of the management server, named by its class. The bytes
 * written since the last markRecord form the next record; flush hands the marked records to the
 * service, each as its own request, in the order they were written: posted with the endpoint's
 * basic authorization (ServletUtil) to ParserServiceServlet of the management server's web
 * application, java.naming.provider.url of the bundle "endpoint" (the system property
 * endpoint.java.naming.provider.url overrides it), where the service runs.
 */
public class BatchOutputStream extends OutputStream
{
    private final String serviceURL;
    private final List<byte[]> records = new ArrayList<byte[]>();
    private ByteArrayOutputStream current = new ByteArrayOutputStream();
    private boolean flushOnMark;

    /** A stream that delivers each record as soon as it is marked (see resetFlushAction). */
    public BatchOutputStream(String serviceName) throws IOException
    {
        this(serviceName, true);
    }

    public BatchOutputStream(String serviceName, boolean flushOnMark) throws IOException
    {
        String server = System.getProperty("endpoint.java.naming.provider.url");
        if (server == null)
            server = ResourceBundle.getBundle("endpoint").getString("java.naming.provider.url");
        serviceURL = server + "servlet/" + ParserServiceServlet.class.getName() + "?service="
                     + URLEncoder.encode(serviceName, StandardCharsets.UTF_8);
        this.flushOnMark = flushOnMark;
    }

    /** Records are then held until flush is called. */
    public void resetFlushAction()
    {
        flushOnMark = false;
    }

    public void write(int b)
    {
        current.write(b);
    }

    public void write(byte[] b, int off, int len)
    {
        current.write(b, off, len);
    }

    /** Ends the record being written; an empty one is not made. */
    public synchronized void markRecord() throws IOException
    {
        if (current.size() > 0)
        {
            records.add(current.toByteArray());
            current = new ByteArrayOutputStream();
        }
        if (flushOnMark)
            flush(false);
    }

    /**
     * Delivers the marked records; with partial, the bytes not yet marked as the last record.
     * IOException when the management server can't be reached or its service refuses a record.
     */
    public synchronized void flush(boolean partial) throws IOException
    {
        if (partial)
            markRecord();
        while (!records.isEmpty())
        {
            try (InputStream answer = ServletUtil.sendPostMessage(serviceURL, records.get(0)))
            {
                answer.readAllBytes();
            }
            records.remove(0);
        }
    }

    public void flush() throws IOException
    {
        flush(false);
    }

    /** Delivers what was written, marked or not. */
    public void close() throws IOException
    {
        flush(true);
    }
}
