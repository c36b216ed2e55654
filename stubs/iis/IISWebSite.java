package iis;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for a web site of Microsoft IIS and its "Web Service" performance counters, which can't
 * be had here: a static file server on 127.0.0.1 that counts what it serves. A site named NAME is
 * started in this program on first use from the setting -Diis.site.NAME=PORT,FOLDER (files of the
 * folder, 404 for the others); it can then be stopped and started again, its counters kept.
 */
public class IISWebSite
{
    private static final Map<String, IISWebSite> SITES = new HashMap<String, IISWebSite>();

    private final AtomicLong requests = new AtomicLong(), notFound = new AtomicLong(),
        bytesSent = new AtomicLong(), bytesReceived = new AtomicLong(), current = new AtomicLong();
    private final int port;
    private final File folder;
    /** the server while the site runs */
    private HttpServer server;

    /** The running site of that name, started from its setting; null when it has none. */
    public static synchronized IISWebSite get(String name) throws IOException
    {
        String setting = System.getProperty("iis.site." + name);
        if (!SITES.containsKey(name) && setting != null)
        {
            String[] portAndFolder = setting.split(",", 2);
            SITES.put(name, new IISWebSite(Integer.parseInt(portAndFolder[0]), new File(portAndFolder[1])));
        }
        return SITES.get(name);
    }

    private IISWebSite(int port, File folder) throws IOException
    {
        this.port = port;
        this.folder = folder;
        start();
    }

    /** Serves the site, if it does not yet. */
    public synchronized void start() throws IOException
    {
        if (server != null)
            return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            current.incrementAndGet();
            try (InputStream in = exchange.getRequestBody())
            {
                bytesReceived.addAndGet(in.readAllBytes().length);
                File file = new File(folder, exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not Found".getBytes();
                if (!file.isFile())
                    notFound.incrementAndGet();
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody())
                {
                    out.write(body);
                }
                bytesSent.addAndGet(body.length);
                requests.incrementAndGet();
            }
            finally
            {
                current.decrementAndGet();
            }
        });
        server.setExecutor(null);
        server.start();
    }

    /** Stops serving the site. */
    public synchronized void stop()
    {
        if (server != null)
            server.stop(0);
        server = null;
    }

    /**
     * A counter by its name: Total Method Requests, Not Found Errors, Total Bytes Sent, Total Bytes
     * Received, Current Anonymous Users; 0 for another.
     */
    public long counter(String name)
    {
        switch (name)
        {
            case "Total Method Requests": return requests.get();
            case "Not Found Errors": return notFound.get();
            case "Total Bytes Sent": return bytesSent.get();
            case "Total Bytes Received": return bytesReceived.get();
            case "Current Anonymous Users": return current.get();
            default: return 0;
        }
    }
}
