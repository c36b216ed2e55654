/*
 * Reads a stream holding a task ID, a file count and, per file, a name, a byte length and the
 * bytes, and writes each file into that task's folder under BASEDIR/WSI; any read or write failure
 * becomes an ExecutionFailedException.
 */
package com.syrerio.xtela.core.appsupport.parser;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.ParserService;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Stores the session reports of a crawl (FileUploadOutputStreamAdapter's upload) where the site
 * investigation reports read them: BASEDIR/WSI/taskID/, each file under its own name.
 */
public class WSIParserService implements ParserService
{
    public void doService(InputStream record) throws ExecutionFailedException
    {
        try
        {
            DataInputStream in = new DataInputStream(record);
            String taskId = in.readUTF();
            File wsiDir = new File(LogFileServer.instance().getBaseDir(), "WSI");
            File dir = new File(wsiDir, taskId);
            // Refuses a task ID whose folder would not lie strictly inside WSI, an empty ID
            // included, since it resolves to WSI itself.
            if (!dir.getCanonicalPath().startsWith(wsiDir.getCanonicalPath() + File.separator))
                throw new ExecutionFailedException("Session reports not stored: invalid task ID " + taskId);
            dir.mkdirs();
            for (int count = in.readInt(); count > 0; count--)
            {
                // Only the name's last path element is kept.
                String name = new File(in.readUTF()).getName();
                byte[] bytes = new byte[(int) in.readLong()];
                // A stream that ends early throws EOFException, reported below; Files.write then
                // replaces any same-named file.
                in.readFully(bytes);
                Files.write(new File(dir, name).toPath(), bytes);
            }
        }
        catch (IOException e)
        {
            throw new ExecutionFailedException("Session reports not stored: " + e);
        }
    }
}
