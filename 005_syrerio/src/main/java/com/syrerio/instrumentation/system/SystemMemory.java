/*
 * Reports memory in use as the share of MemTotal that MemAvailable does not cover, reading
 * /proc/meminfo afresh on each call.
 */
package com.syrerio.instrumentation.system;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The memory in use on this machine, in percent of its total (/proc/meminfo). */
public class SystemMemory implements SystemMemoryMBean
{
    public Double getPercentageMemoryUsed()
    {
        double total = 0, available = 0;
        try
        {
            for (String line : Files.readAllLines(Paths.get("/proc/meminfo")))
            {
                // Lines look like "MemTotal:  16384000 kB", so f[1] is the number in kB; both
                // values share that unit.
                String[] f = line.split("\\s+");
                if (f[0].equals("MemTotal:"))
                    total = Double.parseDouble(f[1]);
                else if (f[0].equals("MemAvailable:"))
                    available = Double.parseDouble(f[1]);
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0039E " + e.getMessage(), e);
        }
        // For example, total 16000000 and available 4000000 give 100 * 12000000 / 16000000 = 75.0.
        return 100 * (total - available) / total;
    }
}
