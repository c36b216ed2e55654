package com.syrerio.instrumentation.apache;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An Apache web site: whether it answers its availability URL ("Running" for an answer below 500,
 * else "Not Running"), and from the server's status page (/server-status?auto on the same host and
 * port, mod_status) the requests, requests per second and KB per second since the previous read
 * (since the server's start at the first).
 */
public class ApacheWebServer implements ApacheWebServerMBean
{
    private final String webSite;
    private final String pathToConfigFile;
    private final long realTimeWindow;
    private final String urlToCheckAvailability;
    private final boolean logParsing;
    /** Total Accesses, Total kBytes and the time of the last read of the status page */
    private double[] last;
    /** the growth the last read found, served to the reads of the same sample (within half a second) */
    private double[] lastDelta;

    public ApacheWebServer(String webSite, String pathToConfigFile, long realTimeWindow,
                           String urlToCheckAvailability, boolean logParsing)
    {
        this.webSite = webSite;
        this.pathToConfigFile = pathToConfigFile;
        this.realTimeWindow = realTimeWindow;
        this.urlToCheckAvailability = urlToCheckAvailability;
        this.logParsing = logParsing;
    }

    public String getWebSite()
    {
        return webSite;
    }

    public String getPathToConfigFile()
    {
        return pathToConfigFile;
    }

    public Long getRealTimeWindow()
    {
        return realTimeWindow;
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
        return status(urlToCheckAvailability);
    }

    /** "Running" when the URL answers below 500 within 5 seconds, else "Not Running". */
    public static String status(String url)
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            connection.disconnect();
            return code < 500 ? "Running" : "Not Running";
        }
        catch (IOException e)
        {
            return "Not Running";
        }
    }

    public Double getHitCount()
    {
        double[] d = delta();
        return d[0];
    }

    public Double getRequestsPerSec()
    {
        double[] d = delta();
        return d[2] == 0 ? 0.0 : d[0] / d[2];
    }

    public Double getKBytesPerSec()
    {
        double[] d = delta();
        return d[2] == 0 ? 0.0 : d[1] / d[2];
    }

    /** Accesses, kBytes and seconds since the last read of the status page. */
    private synchronized double[] delta()
    {
        if (lastDelta != null && System.currentTimeMillis() / 1000.0 - last[2] < 0.5)
            return lastDelta;
        double accesses = 0, kBytes = 0, uptime = 0;
        try
        {
            URL status = new URL(new URL(urlToCheckAvailability), "/server-status?auto");
            HttpURLConnection connection = (HttpURLConnection) status.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream())
            {
                for (String line : new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).split("\n"))
                {
                    String[] field = line.split(":\\s*", 2);
                    if (field[0].equals("Total Accesses"))
                        accesses = Double.parseDouble(field[1].trim());
                    else if (field[0].equals("Total kBytes"))
                        kBytes = Double.parseDouble(field[1].trim());
                    else if (field[0].equals("Uptime"))
                        uptime = Double.parseDouble(field[1].trim());
                }
            }
        }
        catch (IOException | NumberFormatException e)
        {
            throw new IllegalStateException("server-status of " + urlToCheckAvailability + ": " + e, e);
        }
        double now = System.currentTimeMillis() / 1000.0;
        double[] d = last == null ? new double[] {accesses, kBytes, uptime}
            : new double[] {accesses - last[0], kBytes - last[1], now - last[2]};
        last = new double[] {accesses, kBytes, now};
        return lastDelta = d;
    }
}
