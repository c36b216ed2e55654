/*
 * Measures one file system named by any path on it: space comes from the NIO FileStore of that
 * path, looked up afresh on each read, and inode counts come from running stat -f with format "%c
 * %d", total and free file nodes. Every I/O, interrupt or parse failure becomes an
 * IllegalStateException carrying BWCis0007E.
 */
package com.syrerio.instrumentation.system;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A file system of this machine, named by its mount point (or any path on it): space used, in
 * percent and in KB, and free inodes, in number and in percent (from stat -f).
 */
public class UnixFS implements UnixFSMBean
{
    private final String fsName;

    public UnixFS(String fsName)
    {
        this.fsName = fsName;
    }

    public String getFSName()
    {
        return fsName;
    }

    public Double getPercentageFSUsed()
    {
        FileStore store = store();
        try
        {
            // Used space is total minus unallocated; for example 100 GB total and 40 GB
            // unallocated give 60.0.
            return 100.0 * (store.getTotalSpace() - store.getUnallocatedSpace()) / store.getTotalSpace();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0007E " + e.getMessage(), e);
        }
    }

    public Double getKBFSUsed()
    {
        FileStore store = store();
        try
        {
            // Bytes divided by 1024.0 give KB as a fraction, so 1536 bytes read as 1.5.
            return (store.getTotalSpace() - store.getUnallocatedSpace()) / 1024.0;
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0007E " + e.getMessage(), e);
        }
    }

    public Double getInodesFSFree()
    {
        return inodes()[1];
    }

    public Double getPercentageInodesFSFree()
    {
        double[] inodes = inodes();
        // A file system reporting no inodes counts as fully free instead of dividing by zero; 1000
        // total with 250 free gives 25.0.
        return inodes[0] == 0 ? 100.0 : 100 * inodes[1] / inodes[0];
    }

    private FileStore store()
    {
        try
        {
            // The FileStore of any path describes the whole file system holding it, so fsName need
            // not be the mount point.
            return Files.getFileStore(Paths.get(fsName));
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0007E " + e.getMessage(), e);
        }
    }

    /** Total and free inodes. */
    private double[] inodes()
    {
        try
        {
            java.lang.Process stat = new ProcessBuilder("stat", "-f", "-c", "%c %d", fsName).start();
            // The output, one line such as "1000 250", is read fully before waitFor so the child
            // never blocks on a full pipe.
            String[] f = new String(stat.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split(" ");
            stat.waitFor();
            // Short or non-numeric output throws a RuntimeException here, which the catch below
            // wraps like an I/O error.
            return new double[] {Double.parseDouble(f[0]), Double.parseDouble(f[1])};
        }
        catch (IOException | InterruptedException | RuntimeException e)
        {
            throw new IllegalStateException("BWCis0007E " + e.getMessage(), e);
        }
    }
}
