package com.syrerio.xtela.core.appsupport.parser;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.RTGraphStatPool;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.ParserService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The management server's receiver of the statistics records an STM task uploads (STMTransaction):
 * a record ended by NUL, the first of an upload after the endpoint ID and NUL. The record (its
 * second field is the task ID) is appended, ended by NUL, to the STI archive,
 * BASEDIR/STI/arc/taskID/yyyyMMdd.log, where LogFileServer lists it; the STI reports and the
 * warehouse load read it with the template getStmTemplate gives.
 */
public class STMParserService implements ParserService
{
    /** The fields of an STI record, ended by the EOL that the STI reports append to each record. */
    private static final String[] stmTemplate =
        { "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %O RTT=%o&ST=%e&SSV=\"%C\"&SSA=\"%I\"EOL\n" };

    public static String[] getStmTemplate()
    {
        return stmTemplate.clone();
    }

    public void doService(InputStream record) throws ExecutionFailedException
    {
        try
        {
            String[] parts = new String(record.readAllBytes(), StandardCharsets.UTF_8).split("\0");
            String statistics = parts[parts.length - 1];
            File dir = LogFileServer.instance().getDir("STI", "arc", statistics.split(" ")[1]);
            synchronized (STMParserService.class)
            {
                dir.mkdirs();
                try (OutputStream out = new FileOutputStream(new File(dir, new SimpleDateFormat(
                         "yyyyMMdd").format(new Date()) + ".log"), true))
                {
                    out.write((statistics + "\0").getBytes(StandardCharsets.UTF_8));
                }
            }
            RTGraphStatPool.getInstance().addSTIRecord(parts.length > 1 ? parts[parts.length - 2] : null,
                                                       statistics);
        }
        catch (IOException | ArrayIndexOutOfBoundsException e)
        {
            throw new ExecutionFailedException("STM statistics not archived: " + e);
        }
    }
}
