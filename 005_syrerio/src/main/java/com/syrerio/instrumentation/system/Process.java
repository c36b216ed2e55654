package com.syrerio.instrumentation.system;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A process of this machine, found by its name (/proc/PID/comm; the first of that name): its
 * threads, its CPU time in percent of its life, its resident memory in percent of the machine's,
 * and its state ("NOT RUNNING" when there is none).
 */
public class Process implements ProcessMBean
{
    private final String processName;

    public Process(String processName)
    {
        this.processName = processName;
    }

    public String getProcessName()
    {
        return processName;
    }

    public String getPid()
    {
        Path dir = dir();
        return dir == null ? "-" : dir.getFileName().toString();
    }

    public Double getNThreads()
    {
        String[] stat = stat();
        return stat == null ? 0.0 : Double.parseDouble(stat[17]);
    }

    public Double getPercentageCPU()
    {
        String[] stat = stat();
        if (stat == null)
            return 0.0;
        double hz = 100, uptime = Double.parseDouble(read(Paths.get("/proc/uptime")).split(" ")[0]);
        double ticks = Double.parseDouble(stat[11]) + Double.parseDouble(stat[12]);
        double life = uptime - Double.parseDouble(stat[19]) / hz;
        return life <= 0 ? 0.0 : 100 * ticks / hz / life;
    }

    public Double getPercentageMemory()
    {
        String[] stat = stat();
        if (stat == null)
            return 0.0;
        long pages = Long.parseLong(stat[21]);
        double total = Double.parseDouble(read(Paths.get("/proc/meminfo")).split("\\s+")[1]);
        return 100 * pages * 4.0 / total;
    }

    public String getState()
    {
        String[] stat = stat();
        return stat == null ? "NOT RUNNING" : stat[0];
    }

    /** The fields of /proc/PID/stat after the name, from the state on; null when not running. */
    private String[] stat()
    {
        Path dir = dir();
        if (dir == null)
            return null;
        String stat = read(dir.resolve("stat"));
        return stat.substring(stat.lastIndexOf(')') + 2).trim().split(" ");
    }

    private Path dir()
    {
        File[] procs = new File("/proc").listFiles((d, name) -> name.matches("\\d+"));
        for (File proc : procs == null ? new File[0] : procs)
        {
            try
            {
                if (read(proc.toPath().resolve("comm")).trim().equals(processName))
                    return proc.toPath();
            }
            catch (IllegalStateException e)
            {
                // the process ended meanwhile
            }
        }
        return null;
    }

    private static String read(Path path)
    {
        try
        {
            return new String(Files.readAllBytes(path));
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCis0039E " + e.getMessage(), e);
        }
    }
}
