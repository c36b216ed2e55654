package com.syrerio.instrumentation.system;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The CPU use of this machine, in percent of the time since the previous read (since the start of
 * the machine at the first), from the cpu line of /proc/stat.
 */
public class SystemCPU implements SystemCPUMBean
{
    /** user, nice, system, idle, iowait, irq, softirq, steal, as last read */
    private long[] last = new long[8];
    /** the growth the last read found, served to the reads of the same sample (within half a second) */
    private long[] lastDelta;
    private long lastRead;

    public Double getTotalPercentageCPU()
    {
        long[] d = delta();
        return percent(d[0] + d[1] + d[2] + d[5] + d[6] + d[7], d);
    }

    public Double getSystemPercentageCPU()
    {
        long[] d = delta();
        return percent(d[2] + d[5] + d[6], d);
    }

    public Double getUserPercentageCPU()
    {
        long[] d = delta();
        return percent(d[0] + d[1], d);
    }

    private static Double percent(long part, long[] d)
    {
        long all = 0;
        for (long v : d)
            all += v;
        return all == 0 ? 0.0 : 100.0 * part / all;
    }

    /** The counters' growth since the last read of any attribute more than half a second ago. */
    private synchronized long[] delta()
    {
        if (lastDelta != null && System.currentTimeMillis() - lastRead < 500)
            return lastDelta;
        String[] f;
        try
        {
            f = Files.readAllLines(Paths.get("/proc/stat")).get(0).trim().split("\\s+");
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0039E " + e.getMessage(), e);
        }
        long[] now = new long[8], d = new long[8];
        for (int i = 0; i < 8 && i + 1 < f.length; i++)
        {
            now[i] = Long.parseLong(f[i + 1]);
            d[i] = now[i] - last[i];
        }
        last = now;
        lastRead = System.currentTimeMillis();
        return lastDelta = d;
    }
}
