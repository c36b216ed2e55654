package wmi;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Windows Management Instrumentation of an NT endpoint (Win32_LogicalDisk,
 * Win32_Service, Win32_NTLogEvent), which can't be had here; it answers from this machine:
 * <ul>
 * <li>a logical disk NAME (e.g. "C:") is the folder set by -Dnt.disk.NAME=FOLDER, its size and
 * free space those of the file system holding it;</li>
 * <li>a service is "Running" while a process of its name runs on this machine (/proc), else
 * "Stopped";</li>
 * <li>the event log is the text file set by -Dnt.eventlog=FILE, one record a line:
 * LOGFILE|TYPE|SOURCE|EVENTCODE|MESSAGE (TYPE "error", "warning", "information", ...), its record
 * number the line's.</li>
 * </ul>
 */
public class WMI
{
    /** Size and free space of a logical disk in bytes; IOException when it is not set. */
    public static long[] logicalDisk(String name) throws IOException
    {
        String folder = System.getProperty("nt.disk." + name);
        if (folder == null || !new File(folder).exists())
            throw new IOException("no logical disk " + name);
        File disk = new File(folder);
        return new long[] {disk.getTotalSpace(), disk.getUsableSpace()};
    }

    /** The state of a service: "Running" or "Stopped". */
    public static String serviceState(String name)
    {
        File[] procs = new File("/proc").listFiles((d, n) -> n.matches("\\d+"));
        for (File proc : procs == null ? new File[0] : procs)
            try
            {
                if (new String(Files.readAllBytes(new File(proc, "comm").toPath())).trim().equals(name))
                    return "Running";
            }
            catch (IOException e)
            {
                // the process ended meanwhile
            }
        return "Stopped";
    }

    /** The number of records in the event log. */
    public static int eventCount() throws IOException
    {
        return lines().size();
    }

    /** The records of the event log after its first lines skipped; malformed lines are left out. */
    public static List<Win32NTLogEvent> events(int skipped) throws IOException
    {
        List<String> lines = lines();
        List<Win32NTLogEvent> events = new ArrayList<Win32NTLogEvent>();
        String computer = InetAddress.getLoopbackAddress().getHostName();
        for (int i = skipped; i < lines.size(); i++)
        {
            String[] f = lines.get(i).split("\\|", 5);
            if (f.length == 5 && f[3].trim().matches("\\d+"))
                events.add(new Win32NTLogEvent(i + 1, f[0], f[1], f[2], Long.parseLong(f[3].trim()), f[4], computer,
                                               System.getProperty("user.name")));
        }
        return events;
    }

    private static List<String> lines() throws IOException
    {
        String log = System.getProperty("nt.eventlog");
        if (log == null)
            throw new IOException("no event log (nt.eventlog)");
        File file = new File(log);
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
    }
}
