package com.syrerio.instrumentation.system;

import java.io.File;

/** A file of this machine: whether it exists ("true" or "false") and its size in bytes. */
public class FileManager implements FileManagerMBean
{
    private final String fileName;

    public FileManager(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public String getExistStatus()
    {
        return String.valueOf(new File(fileName).exists());
    }

    public Double getSize()
    {
        return (double) new File(fileName).length();
    }
}
