package com.syrerio.instrumentation.websphere;

import java.io.IOException;

import websphere.AppServer;

/**
 * A WebSphere application server: whether it runs ("2", else "1"), and from its performance data
 * the servlet requests served, the mean response time in milliseconds of those since the previous
 * read, and the memory its JVM uses, in percent. The server can be started and stopped.
 */
public class WebSphere implements WebSphereMBean
{
    private final String appServer;
    /** requests and their milliseconds at the last read */
    private double[] last = new double[2];

    public WebSphere(String appServer)
    {
        this.appServer = appServer;
    }

    public String getAppServerList()
    {
        return appServer;
    }

    public String getAppServerStatus()
    {
        return server() != null ? "2" : "1";
    }

    public Double getServletRequests()
    {
        return running().read("servletRequests");
    }

    public synchronized Double getServletResponseTime()
    {
        AppServer server = running();
        double[] now = {server.read("servletRequests"), server.read("servletTotalTime")};
        double requests = now[0] - last[0], time = now[1] - last[1];
        last = now;
        return requests == 0 ? 0.0 : time / requests;
    }

    public Double getJVMPercentUsed()
    {
        return running().read("jvmUsedPercent");
    }

    /** Starts the application server (BWCiw0028E when it fails). */
    public void start()
    {
        try
        {
            known().start();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCiw0028E Error starting the webserver. " + appServer + ": " + e, e);
        }
    }

    /** Stops the application server (BWCiw0029E when it fails). */
    public void stop()
    {
        try
        {
            known().stop();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("BWCiw0029E Error stopping the webserver. " + appServer + ": " + e, e);
        }
    }

    /** The server of that name, running or not. */
    private AppServer known() throws IOException
    {
        AppServer server = AppServer.of(appServer);
        if (server == null)
            throw new IOException("no application server " + appServer);
        return server;
    }

    private AppServer server()
    {
        try
        {
            return AppServer.get(appServer);
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private AppServer running()
    {
        AppServer server = server();
        if (server == null)
            throw new IllegalStateException("application server " + appServer + " is not running");
        return server;
    }
}
