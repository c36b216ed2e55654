package com.syrerio.xtela.core.appsupport.parser;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.ParserService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Archives the crawl results an endpoint uploads: a result record ended by NUL, or, for a
 * violated one, the endpoint ID, NUL, the record and NUL. The record (its second field is the
 * task ID) is appended, ended by NUL as in the crawler's history log, to
 * BASEDIR/WSI/arc/taskID/yyyyMMdd.log, where LogFileServer lists it.
 */
public class CrawlerParserService implements ParserService
{
    public void doService(InputStream record) throws ExecutionFailedException
    {
        try
        {
            String[] parts = new String(record.readAllBytes(), StandardCharsets.UTF_8).split("\0");
            String result = parts[parts.length - 1];
            String taskID = result.split(" ")[1];
            LogFileServer.instance().archive("WSI", taskID, result);
        }
        catch (IOException | ArrayIndexOutOfBoundsException e)
        {
            throw new ExecutionFailedException("Crawl result not archived: " + e);
        }
    }
}
