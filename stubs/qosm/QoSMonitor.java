package qosm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.BatchOutputStream;
import com.syrerio.xtela.eaa.controller.EAAMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the QoS monitor of an endpoint, which is not among the parts: the runner of the
 * EAATASKs given to the endpoint (EndpointDriver). A small reverse proxy on 127.0.0.1 in front of
 * the web server, both named by the setting -Dqosm.proxy=PORT,SERVER-URL (one proxy for the
 * program's QoS tasks, from the first task's start to the last one's stop), passes each request to
 * the server and the answer back, and times it: ST from taking it to having the server's whole answer,
 * PRT from then to having handed it to the client, RTT the two (the user experience time; with
 * "service time only" RTT and PRT are 0). A request that a task's directories (parent directories
 * of the path), IP addresses (of the client) and URIs (the path; "!" before one leaves it out)
 * select, all that are given (AND) or one (OR), and of those every REQUESTTHROTTLE-th, is a QoS
 * record of the task. At each due time (execute) and at its stop the task hands the records it has
 * to QoSParserService through a BatchOutputStream: the endpoint ID, NUL, then each record ended by
 * NUL, the upload's ID (its time in ms) as their TOP field.
 */
public class QoSMonitor extends EAAAbstractTask
{
    private static final Map<String, HttpServer> PROXIES = new HashMap<String, HttpServer>();
    private static final List<QoSMonitor> RUNNING = new ArrayList<QoSMonitor>();

    private final List<String> records = new ArrayList<String>();
    private String setting;
    private int selected;

    public QoSMonitor(String uuid)
    {
        super(uuid);
    }

    /** Starts the proxy of the setting unless it runs; false without a setting or its port. */
    public boolean start()
    {
        setting = System.getProperty("qosm.proxy");
        synchronized (PROXIES)
        {
            try
            {
                if (setting != null && !PROXIES.containsKey(setting))
                {
                    String[] portAndServer = setting.split(",", 2);
                    URL server = new URL(portAndServer[1]);
                    HttpServer proxy = HttpServer.create(
                        new InetSocketAddress("127.0.0.1", Integer.parseInt(portAndServer[0].trim())), 0);
                    proxy.createContext("/", exchange -> pass(exchange, server, setting));
                    proxy.setExecutor(Executors.newCachedThreadPool());
                    proxy.start();
                    PROXIES.put(setting, proxy);
                }
            }
            catch (IOException | RuntimeException e)
            {
                System.err.println("QoS task " + getName() + ": no proxy for qosm.proxy=" + setting + ": " + e);
                return false;
            }
            if (setting == null)
                return false;
            RUNNING.add(this);
        }
        notifyStatus(EAAMessages.EAA_JOB_START_SUCCESS);
        return true;
    }

    public void execute() throws ExecutionFailedException
    {
        upload();
    }

    /** Hands on the records left; the proxy stops with the last task of its setting. */
    public void stop(int type)
    {
        try
        {
            upload();
        }
        catch (ExecutionFailedException e)
        {
            System.err.println("QoS task " + getName() + ": " + e.getMessage());
        }
        synchronized (PROXIES)
        {
            RUNNING.remove(this);
            boolean last = true;
            for (QoSMonitor task : RUNNING)
                last &= !task.setting.equals(setting);
            HttpServer proxy = last ? PROXIES.remove(setting) : null;
            if (proxy != null)
            {
                proxy.stop(0);
                ((ExecutorService) proxy.getExecutor()).shutdown();
            }
        }
        notifyStatus(EAAMessages.EAA_JOB_COMPLETED_SUCCESS);
    }

    private void notifyStatus(String key)
    {
        try
        {
            ServerAccessMgr.getInstance().getEventDispatcher().notify(EventMessageResource.QOSTASKEVENT,
                EventMessageResource.EVENT_PRIORITY_HARMLESS,
                getEndPointID(), getClass().getName(), new Date(), null, getTaskConstraintsID(),
                new RBMsg(key, EAAMessages.EAAMESSAGES, (Serializable[]) null), getTaskID(), null);
        }
        catch (IOException e)
        {
            System.err.println("QoS task " + getName() + ": " + e.getMessage());
        }
    }

    private void upload() throws ExecutionFailedException
    {
        List<String> upload;
        synchronized (records)
        {
            if (records.isEmpty())
                return;
            upload = new ArrayList<String>(records);
            records.clear();
        }
        StringBuilder text = new StringBuilder(getEndPointID()).append('\0');
        long uploadID = System.currentTimeMillis();
        for (String record : upload)
            text.append(record).append(uploadID).append('\0');
        try (BatchOutputStream out = new BatchOutputStream("com.syrerio.xtela.core.appsupport.parser.QoSParserService"))
        {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            out.markRecord();
        }
        catch (IOException e)
        {
            throw new ExecutionFailedException("QoS records not uploaded: " + e.getMessage());
        }
    }

    /** Whether the request is one of the task's records, by its filters and request interval. */
    private boolean selects(String address, String path)
    {
        EAATaskParameters parameters = (EAATaskParameters) getParameters();
        List<Boolean> tests = new ArrayList<Boolean>();
        String[] directories = parameters.getDirectoryFilters();
        boolean found = false;
        for (String directory : directories)
            found |= (path + "/").startsWith(directory.endsWith("/") ? directory : directory + "/");
        if (directories.length > 0)
            tests.add(found);
        if (parameters.getInetAddrFilters().length > 0)
            tests.add(Arrays.asList(parameters.getInetAddrFilters()).contains(address));
        String[] uris = parameters.getURIFilters();
        boolean listed = false, leftOut = false, onlyLeftOut = true;
        for (String uri : uris)
            if (uri.startsWith("!"))
                leftOut |= uri.substring(1).equals(path);
            else
            {
                onlyLeftOut = false;
                listed |= uri.equals(path);
            }
        if (uris.length > 0)
            tests.add(!leftOut && (listed || onlyLeftOut));
        if (!tests.isEmpty() && (parameters.getANDRelationship() == 1 ? tests.contains(false) : !tests.contains(true)))
            return false;
        return ++selected % Math.max(1, parameters.getRequestThrottle()) == 0;
    }

    /** Passes a request to the server and its answer back, and records it for the tasks it selects. */
    private static void pass(HttpExchange exchange, URL server, String setting) throws IOException
    {
        long received = System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(server, exchange.getRequestURI().toString())
            .openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(exchange.getRequestMethod());
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet())
            if (!header.getKey().matches("(?i)host|connection|content-length|transfer-encoding"))
                for (String value : header.getValue())
                    connection.addRequestProperty(header.getKey(), value);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0)
        {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] answer = in == null ? new byte[0] : in.readAllBytes();
        long answered = System.currentTimeMillis();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet())
            if (header.getKey() != null && !header.getKey().matches("(?i)connection|content-length|transfer-encoding"))
                exchange.getResponseHeaders().put(header.getKey(), header.getValue());
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
        long done = System.currentTimeMillis();

        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        String path = exchange.getRequestURI().getRawPath();
        SimpleDateFormat clf = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss Z", Locale.US);
        clf.setTimeZone(TimeZone.getTimeZone("GMT"));
        synchronized (PROXIES)
        {
            for (QoSMonitor task : RUNNING)
            {
                if (!task.setting.equals(setting) || !task.selects(address, path))
                    continue;
                boolean serviceOnly = ((EAATaskParameters) task.getParameters()).isServiceTimeOnly();
                String record = UUID.randomUUID().toString().replace("-", "") + " " + task.getTaskID() + " "
                    + address + " - - [" + clf.format(new Date(received)) + "] \"" + exchange.getRequestMethod() + " "
                    + exchange.getRequestURI().getRawPath() + " " + exchange.getProtocol() + "\" " + status + " "
                    + answer.length + " " + server.getAuthority() + " RTT=" + (serviceOnly ? 0 : done - received)
                    + "&ST=" + (answered - received) + "&PRT=" + (serviceOnly ? 0 : done - answered) + "&TOP=";
                synchronized (task.records)
                {
                    task.records.add(record);
                }
            }
        }
    }
}
