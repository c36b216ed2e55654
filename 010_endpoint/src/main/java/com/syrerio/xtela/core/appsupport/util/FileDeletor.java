package com.syrerio.xtela.core.appsupport.util;

import com.syrerio.xtela.core.task.Task;

import java.io.File;

/**
 * Deletes the files a task left on the management server when the task is deleted: its archived
 * records and, for a crawl, its session reports.
 */
public class FileDeletor
{
    public void deleteLogs(String taskType, String taskID)
    {
        String module = Task.EAATASK.equals(taskType) ? "QoSM" : Task.STMTASK.equals(taskType) ? "STI"
            : Task.CRAWLERTASK.equals(taskType) ? "WSI" : null;
        if (module == null)
            return;
        LogFileServer server = LogFileServer.instance();
        delete(server.getDir(module, "arc", taskID));
        if (module.equals("WSI"))
            delete(new File(new File(server.getBaseDir(), module), taskID));
    }

    private void delete(File file)
    {
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
            delete(files[i]);
        file.delete();
    }
}
