package com.syrerio.xtela.core.uploader;

import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Upload of records to a ParserService of the management server, named by its class. The bytes
 * written since the last markRecord form the next record; flush hands the marked records to the
 * service, each as its own stream, in the order they were written. The service runs in this
 * program, on the shared database and archive folder.
 */
public class BatchOutputStream extends OutputStream
{
    private final ParserService service;
    private final List<byte[]> records = new ArrayList<byte[]>();
    private ByteArrayOutputStream current = new ByteArrayOutputStream();
    private boolean flushOnMark;

    /** A stream that delivers each record as soon as it is marked (see resetFlushAction). */
    public BatchOutputStream(String serviceName) throws IOException
    {
        this(serviceName, true);
    }

    /** IOException when no ParserService of that name can be made. */
    public BatchOutputStream(String serviceName, boolean flushOnMark) throws IOException
    {
        try
        {
            service = (ParserService) Class.forName(serviceName).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException | ClassCastException e)
        {
            throw new IOException("No parser service " + serviceName, e);
        }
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
    public void markRecord() throws IOException
    {
        if (current.size() > 0)
        {
            records.add(current.toByteArray());
            current = new ByteArrayOutputStream();
        }
        if (flushOnMark)
            flush(false);
    }

    /** Delivers the marked records; with partial, the bytes not yet marked as the last record. */
    public void flush(boolean partial) throws IOException
    {
        if (partial)
            markRecord();
        while (!records.isEmpty())
        {
            try
            {
                service.doService(new ByteArrayInputStream(records.get(0)));
            }
            catch (ExecutionFailedException e)
            {
                throw new IOException(e.getMessage(), e);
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
