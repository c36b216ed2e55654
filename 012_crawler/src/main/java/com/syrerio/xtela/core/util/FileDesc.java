package com.syrerio.xtela.core.util;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The name, size and date of a log file, as the log-file broker lists them and the log analysis
 * records the files it has processed.
 */
public class FileDesc implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String fileName;
    private long fileSize;
    private Timestamp fileDate;

    public FileDesc()
    {
    }

    /** @param fileDate the file's date in milliseconds since 1970 */
    public FileDesc(String fileName, long fileSize, long fileDate)
    {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDate = new Timestamp(fileDate);
    }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public Timestamp getFileDate() { return fileDate; }
    public void setTimestamp(Timestamp fileDate) { this.fileDate = fileDate; }
}
