package com.syrerio.instrumentation.iis;

import iis.IISWebSite;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * An IIS web site: whether it answers its availability URL ("Running" for an answer below 500,
 * else "Not Running"), and from the site's Web Service counters the requests served without error,
 * the pages not found, requests and KB sent and received per second since the previous sample, and
 * the connections open now. One sample serves one read of each attribute (one monitoring run). The
 * site serves from the making of its server object on; it can be stopped and started.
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
    /** the growth the last sample found, served once to each attribute read */
    private double[] lastDelta;
    private final Set<String> served = new HashSet<String>();

    public IISWebServer(String webSiteName, String urlToCheckAvailability, boolean logParsing)
    {
        this.webSiteName = webSiteName;
        this.urlToCheckAvailability = urlToCheckAvailability;
        this.logParsing = logParsing;
        try
        {
            IISWebSite.get(webSiteName);
        }
        catch (IOException e)
        {
            // the counters' reads tell it
        }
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
        double[] d = delta("SuccessfulRequests");
        return d[0] - d[1];
    }

    public Double getFailedPages()
    {
        return delta("FailedPages")[1];
    }

    public Double getRequestsPerSec()
    {
        double[] d = delta("RequestsPerSec");
        return d[4] == 0 ? 0.0 : d[0] / d[4];
    }

    public Double getKBytesSentPerSec()
    {
        double[] d = delta("KBytesSentPerSec");
        return d[4] == 0 ? 0.0 : d[2] / 1024 / d[4];
    }

    public Double getKBytesReceivedPerSec()
    {
        double[] d = delta("KBytesReceivedPerSec");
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

    /** Starts the site (BWCii0004E when it fails). */
    public void start()
    {
        try
        {
            site().start();
        }
        catch (IOException | IllegalStateException e)
        {
            throw new IllegalStateException("BWCii0004E Webserver start failed: " + webSiteName + " " + e.getMessage(), e);
        }
    }

    /** Stops the site (BWCii0005E when it fails). */
    public void stop()
    {
        try
        {
            site().stop();
        }
        catch (IllegalStateException e)
        {
            throw new IllegalStateException("BWCii0005E Webserver stop failed: " + webSiteName + " " + e.getMessage(), e);
        }
    }

    /**
     * The counters' growth and the seconds of the current sample (all 0 at the first); a new sample
     * when the attribute has been served from the current one.
     */
    private synchronized double[] delta(String attribute)
    {
        long now = System.currentTimeMillis();
        if (lastDelta != null && served.add(attribute))
            return lastDelta;
        served.clear();
        served.add(attribute);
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
