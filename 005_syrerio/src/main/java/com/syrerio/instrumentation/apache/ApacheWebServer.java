package com.syrerio.instrumentation.apache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * An Apache web site: whether it answers its availability URL ("Running" for an answer below 500,
 * else "Not Running"), and from the server's status page (/server-status?auto on the same host and
 * port, mod_status) the requests, requests per second and KB per second since the previous sample
 * (since the server's start at the first, or after the page could not be read: all 0 while the
 * server is down). One sample serves one read of each attribute (one monitoring run). The server is
 * started and stopped with Debian's apache2ctl on the web site's configuration file.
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
    /** the growth the last sample found, served once to each attribute read */
    private double[] lastDelta;
    private final Set<String> served = new HashSet<String>();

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
        return delta("HitCount")[0];
    }

    public Double getRequestsPerSec()
    {
        double[] d = delta("RequestsPerSec");
        return d[2] == 0 ? 0.0 : d[0] / d[2];
    }

    public Double getKBytesPerSec()
    {
        double[] d = delta("KBytesPerSec");
        return d[2] == 0 ? 0.0 : d[1] / d[2];
    }

    /**
     * Accesses, kBytes and seconds of the current sample; a new sample of the status page when the
     * attribute has been served from the current one.
     */
    private synchronized double[] delta(String attribute)
    {
        if (lastDelta != null && served.add(attribute))
            return lastDelta;
        served.clear();
        served.add(attribute);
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
            // the server is down: nothing served; the next sample counts from its start
            last = null;
            return lastDelta = new double[3];
        }
        double now = System.currentTimeMillis() / 1000.0;
        double[] d = last == null ? new double[] {accesses, kBytes, uptime}
            : new double[] {accesses - last[0], kBytes - last[1], now - last[2]};
        last = new double[] {accesses, kBytes, now};
        return lastDelta = d;
    }

    /** The configuration file of a web site: -Dvirtualhost.SITE, else the virtualhost bundle's entry. */
    public static String configFile(String webSite)
    {
        String file = System.getProperty("virtualhost." + webSite);
        return file != null ? file : ResourceBundle.getBundle("virtualhost").getString(webSite);
    }

    /** Starts the server of the configuration file (BWCia0004E when it fails). */
    public void start()
    {
        apachectl("start", "BWCia0004E web server start failed.");
    }

    /** Stops the server of the configuration file (BWCia0005E when it fails). */
    public void stop()
    {
        apachectl("stop", "BWCia0005E web server stop failed.");
    }

    private void apachectl(String operation, String failure)
    {
        String command = new File("/usr/sbin/apache2ctl").exists() ? "/usr/sbin/apache2ctl" : "apache2ctl";
        try
        {
            Process run = new ProcessBuilder(command, "-f", pathToConfigFile, "-k", operation)
                .redirectErrorStream(true).start();
            String output = new String(run.getInputStream().readAllBytes()).trim();
            if (run.waitFor() != 0)
                throw new IllegalStateException(failure + " " + output);
        }
        catch (IOException | InterruptedException e)
        {
            throw new IllegalStateException(failure + " " + e, e);
        }
    }
}
