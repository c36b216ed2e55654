package com.syrerio.xtela.core.appsupport;

import com.syrerio.xtela.core.uploader.BatchOutputStream;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes files of a task into an upload: the task ID, the count of files, then each file's name,
 * length and bytes (DataOutputStream forms), as WSIParserService reads them.
 */
public class FileUploadOutputStreamAdapter
{
    private final String taskId;
    private final DataOutputStream out;

    public FileUploadOutputStreamAdapter(String taskId, BatchOutputStream stream)
    {
        this.taskId = taskId;
        this.out = new DataOutputStream(stream);
    }

    public void writeFiles(File[] files) throws IOException
    {
        out.writeUTF(taskId);
        out.writeInt(files.length);
        for (File file : files)
        {
            byte[] bytes = Files.readAllBytes(file.toPath());
            out.writeUTF(file.getName());
            out.writeLong(bytes.length);
            out.write(bytes);
        }
    }
}
