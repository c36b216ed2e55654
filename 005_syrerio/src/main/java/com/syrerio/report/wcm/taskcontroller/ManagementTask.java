package com.syrerio.report.wcm.taskcontroller;

import com.syrerio.instrumentation.apache.ApacheWebServer;
import com.syrerio.instrumentation.iis.IISWebServer;
import com.syrerio.instrumentation.websphere.WebSphere;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereManageTaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.Task;

import java.io.IOException;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A management task (APACHEMANAGETASK, IISMANAGETASK, WASMANAGETASK, SYSTEMMANAGETASK) on its
 * endpoint: each run carries out the operation of its parameters on the server they name, through
 * the instrumentation of the monitoring tasks: APACHE_START/STOP the Apache server of the web site
 * (its configuration file from the virtualhost bundle), IIS_START/STOP the IIS web site,
 * WAS_START_APP/STOP_APP the WebSphere application server; SYSTEM_RESTART and the administration
 * servers' operations (APACHE_START_ADMIN, WAS_STOP_ADMIN, ...) run the command that the setting of
 * the operation's name names (bundle "server"; the system property server.OPERATION overrides it).
 * Each run raises the task's start (0x141002), then its success (0x140000) or failure (0x141004),
 * at priority 30, with the endpoint and task.
 */
public class ManagementTask extends Task
{
    public ManagementTask(String uuid)
    {
        super(uuid);
    }

    public boolean start()
    {
        return true;
    }

    public void execute() throws ExecutionFailedException
    {
        ManageTaskParameters parameters = (ManageTaskParameters) getParameters();
        String operation = parameters.getOperation();
        String target = parameters instanceof WebsphereManageTaskParameters
            ? ((WebsphereManageTaskParameters) parameters).getApplicationServer() : parameters.getWebSiteName();
        String done = operation + (target == null ? "" : " " + target);
        notify(EventMessageResource.WCMTASKSTARTSUCCESS, target, done);
        try
        {
            operate(operation, target);
        }
        catch (RuntimeException e)
        {
            notify(EventMessageResource.WCMTASKEXECFAILED, target, done + ": " + e.getMessage());
            throw new ExecutionFailedException(done + ": " + e.getMessage());
        }
        notify(EventMessageResource.WCMTASKEVENT, target, done);
    }

    public void stop(int stopCode)
    {
    }

    private static void operate(String operation, String target)
    {
        switch (String.valueOf(operation))
        {
            case "APACHE_START":
                new ApacheWebServer(target, ApacheWebServer.configFile(target), 0, null, false).start();
                break;
            case "APACHE_STOP":
                new ApacheWebServer(target, ApacheWebServer.configFile(target), 0, null, false).stop();
                break;
            case "IIS_START":
                new IISWebServer(target, null, false).start();
                break;
            case "IIS_STOP":
                new IISWebServer(target, null, false).stop();
                break;
            case "WAS_START_APP":
                new WebSphere(target).start();
                break;
            case "WAS_STOP_APP":
                new WebSphere(target).stop();
                break;
            default:
                command(operation);
        }
    }

    /** Runs the command that the setting of the operation's name names, and waits for it. */
    private static void command(String operation)
    {
        String command = System.getProperty("server." + operation);
        try
        {
            if (command == null)
                command = ResourceBundle.getBundle("server").getString(operation);
            Process run = new ProcessBuilder(command.trim().split("\\s+")).inheritIO().start();
            if (run.waitFor() != 0)
                throw new IllegalStateException(command + " ended with " + run.exitValue());
        }
        catch (MissingResourceException e)
        {
            throw new IllegalStateException("no command set for " + operation + " (server." + operation + ")", e);
        }
        catch (IOException | InterruptedException e)
        {
            throw new IllegalStateException(command + ": " + e, e);
        }
    }

    /**
     * Raises an event of the task at 30, as the other tasks raise their status messages, annotated with
     * what was done; a failure to record it is reported.
     */
    private void notify(String eventID, String source, String annotation)
    {
        try
        {
            ServerAccessMgr.getInstance().getEventDispatcher().notify(eventID, 30, getEndPointID(), source, new Date(),
                null, null, new RBMsg(annotation), getTaskID(), null);
        }
        catch (IOException e)
        {
            System.err.println("Task " + getName() + ": " + e.getMessage());
        }
    }
}
