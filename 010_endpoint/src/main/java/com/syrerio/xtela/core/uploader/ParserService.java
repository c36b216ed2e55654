package com.syrerio.xtela.core.uploader;

import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.io.InputStream;

/**
 * A service of the management server that takes the records an endpoint uploads through a
 * BatchOutputStream named after it: doService is given one record at a time.
 */
public interface ParserService
{
    void doService(InputStream record) throws ExecutionFailedException;
}
