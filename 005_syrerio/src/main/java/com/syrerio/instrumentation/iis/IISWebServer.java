package com.syrerio.instrumentation.iis;

import iis.IISWebSite;

import java.io.IOException;

/**
 * An IIS web site: whether it answers its availability URL ("Running" for an answer below 500,
 * else "Not Running"), and from the site's Web Service counters the requests served without error,
 * the pages not found, requests and KB sent and received per second since the previous read, and
 * the connections open now.
 */
public class IISWebServer implements IISWebServerMBean
{
    private static final String[] COUNTERS = {"Total Method Requests", "Not Found Errors", "Total Bytes Sent",
                                              "Total Bytes Received"};

    private final String webSiteName;
    private final String urlToCheckAvailability;
    private final boolean logParsing;
    /** the counters at the last read, and its time in milliseconds (last entry) */
    private long[] last;
    /** the growth the last read found, served to the reads of the same sample (within half a second) */
    private double[] lastDelta;

    public IISWebServer(String webSiteName, String urlToCheckAvailability, boolean logParsing)
    {
        this.webSiteName = webSiteName;
        this.urlToCheckAvailability = urlToCheckAvailability;
        this.logParsing = logParsing;
    }

    public String getWebSiteName()
    {
        return webSiteName;
    }

    public String getURLToCheckAvailability()
    {
        return urlToCheckAvailability;
    }

    public Boolean getLogParsing()
    {
        return logParsing;
    }

    public String getWebServerStatus()
    {
        return com.syrerio.instrumentation.apache.ApacheWebServer.status(urlToCheckAvailability);
    }

    public Double getSuccessfulRequests()
    {
        double[] d = delta();
        return d[0] - d[1];
    }

    public Double getFailedPages()
    {
        return delta()[1];
    }

    public Double getRequestsPerSec()
    {
        double[] d = delta();
        return d[4] == 0 ? 0.0 : d[0] / d[4];
    }

    public Double getKBytesSentPerSec()
    {
        double[] d = delta();
        return d[4] == 0 ? 0.0 : d[2] / 1024 / d[4];
    }

    public Double getKBytesReceivedPerSec()
    {
        double[] d = delta();
        return d[4] == 0 ? 0.0 : d[3] / 1024 / d[4];
    }

    public Double getCurrentAnonymousConnections()
    {
        return (double) site().counter("Current Anonymous Users");
    }

    private IISWebSite site()
    {
        try
        {
            IISWebSite site = IISWebSite.get(webSiteName);
            if (site == null)
                throw new IllegalStateException("BWCii0008E no web site " + webSiteName);
            return site;
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The counters' growth and the seconds since the last read (all 0 at the first). */
    private synchronized double[] delta()
    {
        long now = System.currentTimeMillis();
        if (lastDelta != null && now - last[4] < 500)
            return lastDelta;
        IISWebSite site = site();
        long[] read = new long[5];
        double[] d = new double[5];
        for (int i = 0; i < 4; i++)
        {
            read[i] = site.counter(COUNTERS[i]);
            d[i] = last == null ? 0 : read[i] - last[i];
        }
        read[4] = now;
        d[4] = last == null ? 0 : (now - last[4]) / 1000.0;
        last = read;
        return lastDelta = d;
    }
}
