package websphere;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for an IBM WebSphere application server and its performance data (PMI), which can't be
 * had here: a server on 127.0.0.1 in this program whose one web application answers every request
 * with the request's path, counting the requests and their time; its JVM is this program's. A
 * server named NAME is started on first use from the setting -Dwas.server.NAME=PORT; it can then be
 * stopped and started again, its counts kept.
 */
public class AppServer
{
    private static final Map<String, AppServer> SERVERS = new HashMap<String, AppServer>();

    private final AtomicLong requests = new AtomicLong(), nanos = new AtomicLong();
    private final int port;
    /** the server while it runs */
    private HttpServer server;

    /** The running server of that name; null when it has no setting or is stopped. */
    public static synchronized AppServer get(String name) throws IOException
    {
        AppServer server = of(name);
        return server == null || server.server == null ? null : server;
    }

    /** The server of that name, started at the first call from its setting; null when it has none. */
    public static synchronized AppServer of(String name) throws IOException
    {
        String port = System.getProperty("was.server." + name);
        if (!SERVERS.containsKey(name) && port != null)
            SERVERS.put(name, new AppServer(Integer.parseInt(port)));
        return SERVERS.get(name);
    }

    private AppServer(int port) throws IOException
    {
        this.port = port;
        start();
    }

    /** Starts the server, if it does not run. */
    public synchronized void start() throws IOException
    {
        if (server != null)
            return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            long start = System.nanoTime();
            byte[] body = exchange.getRequestURI().getPath().getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
            nanos.addAndGet(System.nanoTime() - start);
            requests.incrementAndGet();
        });
        server.start();
    }

    /** Stops the server. */
    public synchronized void stop()
    {
        if (server != null)
            server.stop(0);
        server = null;
    }

    /**
     * A performance reading by its name: servletRequests (served so far), servletTotalTime (their
     * milliseconds), jvmUsedPercent (of the JVM's maximum memory); 0 for another.
     */
    public double read(String name)
    {
        Runtime jvm = Runtime.getRuntime();
        switch (name)
        {
            case "servletRequests": return requests.get();
            case "servletTotalTime": return nanos.get() / 1e6;
            case "jvmUsedPercent": return 100.0 * (jvm.totalMemory() - jvm.freeMemory()) / jvm.maxMemory();
            default: return 0;
        }
    }
}
