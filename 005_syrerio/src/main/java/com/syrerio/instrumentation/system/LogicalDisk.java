package com.syrerio.instrumentation.system;

import java.io.IOException;

import wmi.WMI;

/** A logical disk of an NT endpoint (e.g. "C:"), read through WMI: space used in percent and in MB. */
public class LogicalDisk implements LogicalDiskMBean
{
    private final String logicalDisk;

    public LogicalDisk(String logicalDisk)
    {
        this.logicalDisk = logicalDisk;
    }

    public String getLogicalDisk()
    {
        return logicalDisk;
    }

    public Double getPercentageDiskUsed()
    {
        long[] sizeAndFree = read();
        return sizeAndFree[0] == 0 ? 0.0 : 100.0 * (sizeAndFree[0] - sizeAndFree[1]) / sizeAndFree[0];
    }

    public Double getMBDiskUsed()
    {
        long[] sizeAndFree = read();
        return (sizeAndFree[0] - sizeAndFree[1]) / 1048576.0;
    }

    private long[] read()
    {
        try
        {
            return WMI.logicalDisk(logicalDisk);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0049E " + e.getMessage(), e);
        }
    }
}
