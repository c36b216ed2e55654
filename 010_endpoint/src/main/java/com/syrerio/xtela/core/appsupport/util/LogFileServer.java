package com.syrerio.xtela.core.appsupport.util;

import com.syrerio.xtela.core.util.FileDesc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The log files of the management server: those of a module (QoSM, STI, WSI) in a scope (arc,
 * the archive) lie under BASEDIR/module/scope/taskID/. BASEDIR is the key of the bundle "server";
 * the system property server.BASEDIR overrides it.
 */
public class LogFileServer
{
    private static final LogFileServer instance = new LogFileServer();

    public static LogFileServer instance()
    {
        return instance;
    }

    /** The management server's folder. */
    public File getBaseDir()
    {
        String base = System.getProperty("server.BASEDIR");
        return new File(base != null ? base : ResourceBundle.getBundle("server").getString("BASEDIR"));
    }

    /** The folder of a module's files of a scope and task. */
    public File getDir(String module, String scope, String taskID)
    {
        return new File(new File(new File(getBaseDir(), module), scope), taskID);
    }

    /** Appends a record, ended by NUL, to a task's archive of the day: module/arc/taskID/yyyyMMdd.log. */
    public synchronized void archive(String module, String taskID, String record) throws IOException
    {
        File dir = getDir(module, "arc", taskID);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, new SimpleDateFormat("yyyyMMdd").format(new Date())
                                                               + ".log"), true))
        {
            out.write((record + "\0").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The files of a module in a scope, by name; null when the module has no such folder. */
    public Vector getFDList(String module, String scope)
    {
        File dir = new File(new File(getBaseDir(), module), scope);
        if (!dir.isDirectory())
            return null;
        Vector list = new Vector();
        add(dir, list);
        return list;
    }

    /** Deletes a module's archived files (taskID/yyyyMMdd.log) of the days before a date. */
    public void deleteBefore(String module, Date date)
    {
        String first = new SimpleDateFormat("yyyyMMdd").format(date) + ".log";
        File[] tasks = new File(new File(getBaseDir(), module), "arc").listFiles();
        for (int i = 0; tasks != null && i < tasks.length; i++)
        {
            File[] files = tasks[i].listFiles();
            for (int j = 0; files != null && j < files.length; j++)
                if (files[j].getName().matches("\\d{8}\\.log") && files[j].getName().compareTo(first) < 0)
                    files[j].delete();
        }
    }

    private void add(File dir, Vector list)
    {
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (File file : files)
            if (file.isDirectory())
                add(file, list);
            else
                list.add(new FileDesc(file.getPath(), file.length(), file.lastModified()));
    }
}
