/*
 * Runs one monitoring task in an MBean server of its own. start registers the event handler and
 * then, by task type, the instrumentation MBeans whose monitors the parameters switch on. execute
 * reads each recorded attribute and broadcasts it, and stop unregisters everything in the wcm
 * domain. setListener must be called before start, because start refuses to run without the
 * handler, and execute samples only what start put into the measured map. The handler and the
 * listener sit on one broadcaster, so every sampled value and every forwarded NT log record
 * reaches both.
 */
package com.syrerio.wcm.jmx_adapter;

import com.syrerio.instrumentation.apache.ApacheWebServer;
import com.syrerio.instrumentation.iis.IISWebServer;
import com.syrerio.instrumentation.system.FileManager;
import com.syrerio.instrumentation.system.LogicalDisk;
import com.syrerio.instrumentation.system.NTLog;
import com.syrerio.instrumentation.system.Process;
import com.syrerio.instrumentation.system.SystemCPU;
import com.syrerio.instrumentation.system.SystemMemory;
import com.syrerio.instrumentation.system.UnixFS;
import com.syrerio.instrumentation.system.WinService;
import com.syrerio.instrumentation.websphere.WebSphere;
import com.syrerio.jmx.extension.controller.ControllerNotification;
import com.syrerio.report.wcm.listener.JmxEventHandler;
import com.syrerio.xtela.core.appsupport.wcm.listener.TWCM_EventListener;
import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/**
 * The task adapter of one monitoring task: an MBean server of its own holding the task's event
 * handler and the instrumentation MBeans its parameters name, each with the attributes measured.
 */
class TaskAdapter implements TaskAdapterIF
{
    /**
     * Task type code: 2 system, 4 IIS, 6 Apache, 8 WebSphere. start picks the MBeans by it, and
     * any other value registers only the handler.
     */
    private final int type;
    private final String taskID;
    /**
     * A new server for each adapter and not shared with other adapters, so names like
     * wcm:type=SystemCPU can repeat across tasks and stop can clear it with a domain query.
     */
    private final MBeanServer server = MBeanServerFactory.newMBeanServer();
    /**
     * One broadcaster passes both the sampled values and the relayed NT log records to the handler
     * and the listener added in setListener.
     */
    private final NotificationBroadcasterSupport controller = new NotificationBroadcasterSupport();
    /** the MBeans registered, with the attributes sampled of each */
    private final Map<ObjectName, List<String>> measured = new LinkedHashMap<ObjectName, List<String>>();
    /**
     * Null until setListener runs, and start rejects that state.
     */
    private JmxEventHandler handler;
    /** the NT event log read, when the task has filters for it */
    private NTLog ntLog;
    /**
     * Incremented before each send, so the first value this adapter sends carries 1, and numbering
     * keeps rising across execute calls.
     */
    private long sequence;

    /**
     * Only records the type and the ID; nothing is registered until start.
     */
    TaskAdapter(int type, String taskID)
    {
        this.type = type;
        this.taskID = taskID;
    }

    /**
     * Both are added with no filter and no handback, so each receives every notification the
     * controller sends.
     */
    public void setListener(TWCM_EventListener listener, JmxEventHandler handler)
    {
        this.handler = handler;
        controller.addNotificationListener(handler, null, null);
        controller.addNotificationListener(listener, null, null);
    }

    public void start(TaskParametersIF parameters, TaskConstraintsIF constraints) throws JMException
    {
        // Checked before anything is registered, so a missing handler leaves the server empty.
        if (handler == null)
            throw new JMException("BWCad0001W The Event Handler has not been specified");
        // Registered with the task ID as its quoted name key, so stop's wcm:* query removes the
        // handler as well.
        server.registerMBean(handler, name("JmxEventHandler", taskID));
        // The casts follow the type code: parameters of a class other than the one the type
        // implies throw ClassCastException after the handler is already registered.
        if (type == 2)
            startSystem((SystemMonitoringTaskParametersIF) parameters);
        else if (type == 6)
            startApache((ApacheMonitoringTaskParameters) parameters);
        else if (type == 4)
            startIIS((IISMonitoringTaskParameters) parameters);
        else if (type == 8)
        {
            WebsphereMonitoringTaskParameters p = (WebsphereMonitoringTaskParameters) parameters;
            // No instance, so the MBean is named wcm:type=WebSphere with no name key; if all four
            // monitors are off, register skips it.
            register(new WebSphere(p.getApplicationServer()), null,
                     p.isAppServerStatusMonitorActive() ? "AppServerStatus" : null,
                     p.isServletRequestsMonitorActive() ? "ServletRequests" : null,
                     p.isServletResponseTimeMonitorActive() ? "ServletResponseTime" : null,
                     p.isJVMPercentUsedMonitorActive() ? "JVMPercentUsed" : null);
        }
    }

    private void startIIS(IISMonitoringTaskParameters p) throws JMException
    {
        // Attribute names differ from the flag names: the hit-count flag samples
        // SuccessfulRequests and the bytes flags sample KBytes attributes, the names
        // TWCM_EventListener's rules match.
        register(new IISWebServer(p.getWebSiteName(), p.getURLToCheckAvailability(), false), null,
                 p.isWebServerStatusMonitorActive() ? "WebServerStatus" : null,
                 p.isHitCountMonitorActive() ? "SuccessfulRequests" : null,
                 p.isRequestsPerSecMonitorActive() ? "RequestsPerSec" : null,
                 p.isBytesSentPerSecMonitorActive() ? "KBytesSentPerSec" : null,
                 p.isBytesReceivedPerSecMonitorActive() ? "KBytesReceivedPerSec" : null,
                 p.isCurrentAnonymousConnectionsMonitorActive() ? "CurrentAnonymousConnections" : null,
                 p.isFailedPagesMonitorActive() ? "FailedPages" : null);
    }

    /** The web site's server, its configuration file named by -Dvirtualhost.SITE or the virtualhost bundle. */
    private void startApache(ApacheMonitoringTaskParameters p) throws JMException
    {
        // Apache samples HitCount and one combined KBytesPerSec, not IIS's separate sent and
        // received rates; the port argument is 0.
        register(new ApacheWebServer(p.getWebSite(), ApacheWebServer.configFile(p.getWebSite()),
                                     0, p.getURLToCheckAvailability(), false), null,
                 p.isWebServerStatusMonitorActive() ? "WebServerStatus" : null,
                 p.isHitCountMonitorActive() ? "HitCount" : null,
                 p.isRequestsPerSecMonitorActive() ? "RequestsPerSec" : null,
                 p.isKBytesPerSecMonitorActive() ? "KBytesPerSec" : null);
    }

    private void startSystem(SystemMonitoringTaskParametersIF p) throws JMException
    {
        // CPU and memory are single MBeans with no name key; each file system, file, process, disk
        // and service after them gets its own MBean, named by its entry.
        register(new SystemCPU(), null, p.isTotalPercentageCPUMonitorActive() ? "TotalPercentageCPU" : null,
                 p.isSystemPercentageCPUMonitorActive() ? "SystemPercentageCPU" : null,
                 p.isUserPercentageCPUMonitorActive() ? "UserPercentageCPU" : null);
        register(new SystemMemory(), null, p.isPercentageMemoryUsedMonitorActive() ? "PercentageMemoryUsed" : null);
        // The flag getters are indexed in step with the name arrays, so entry i of getFSNames
        // pairs with isPercentageFSUsedMonitorActive(i); the MB flag switches on KBFSUsed, which
        // the listener compares against an MB threshold times 1024.
        String[] names = p.getFSNames();
        for (int i = 0; i < names.length; i++)
            register(new UnixFS(names[i]), names[i], p.isPercentageFSUsedMonitorActive(i) ? "PercentageFSUsed" : null,
                     p.isMBFSUsedMonitorActive(i) ? "KBFSUsed" : null,
                     p.isINodesFSFreeMonitorActive(i) ? "InodesFSFree" : null,
                     p.isPercentageINodesFSFreeMonitorActive(i) ? "PercentageInodesFSFree" : null);
        // names is reused for each kind, and an empty array registers nothing of that kind.
        names = p.getFileNames();
        for (int i = 0; i < names.length; i++)
            register(new FileManager(names[i]), names[i], p.isExistStatusMonitorActive(i) ? "ExistStatus" : null,
                     p.isSizeMonitorActive(i) ? "Size" : null);
        names = p.getProcessNames();
        // Process status is sampled as State, which the listener neither treats as a state nor has
        // a rule for, so it raises no event.
        for (int i = 0; i < names.length; i++)
            register(new Process(names[i]), names[i], p.isNumThreadsMonitorActive(i) ? "NThreads" : null,
                     p.isPercentageCPUMonitorActive(i) ? "PercentageCPU" : null,
                     p.isPercentageMemoryMonitorActive(i) ? "PercentageMemory" : null,
                     p.isProcessStatusMonitorActive(i) ? "State" : null);
        names = p.getLogicalDiskNames();
        for (int i = 0; i < names.length; i++)
            register(new LogicalDisk(names[i]), names[i], p.isPercentageDiskUsedMonitorActive(i) ? "PercentageDiskUsed" : null,
                     p.isMBDiskUsedMonitorActive(i) ? "MBDiskUsed" : null);
        names = p.getNTServiceNames();
        // Sampled as NTServiceStatus, which the listener compares as a state against the
        // configured service status.
        for (int i = 0; i < names.length; i++)
            register(new WinService(names[i]), names[i], p.isServiceStatusMonitorActive(i) ? "NTServiceStatus" : null);
        // Built from the four filter lists every time, but kept only when getFilters returns at
        // least one entry.
        NTLog log = new NTLog(p.getLogFilters(), p.getSeverityFilters(), p.getEventNumberFilters(), p.getSourceFilters());
        if (log.getFilters().length > 0)
        {
            // Has no name key, so it is wcm:type=NTLog, and stop's query unregisters it.
            server.registerMBean(log, name("NTLog", null));
            // its records go to the task's event handler and listener as the measures do
            log.addNotificationListener((notification, handback) -> controller.sendNotification(notification), null, null);
            // Started after the forwarding listener is attached, so the records it emits from then
            // on can already be relayed.
            log.start();
            // Stays null for non-system tasks and for system tasks without filters, and execute
            // polls it only when set.
            ntLog = log;
        }
    }

    /** Registers an MBean that has at least one attribute to measure (the nulls are not measured). */
    private void register(Object mbean, String instance, String... attributes) throws JMException
    {
        // Nulls stand for monitors that are off; the remaining names keep the order given, which
        // is the order execute samples them in.
        List<String> measures = new ArrayList<String>();
        for (String attribute : attributes)
            if (attribute != null)
                measures.add(attribute);
        // Returns with nothing registered when every monitor is off or the instance name is empty,
        // while a null instance means one MBean with no name key. Example: register(new
        // SystemMemory(), null, (String) null) returns here.
        if (measures.isEmpty() || instance != null && instance.isEmpty())
            return;
        // The type key is the class's simple name: a UnixFS for /var becomes
        // wcm:type=UnixFS,name="/var". A duplicate entry makes registerMBean throw
        // InstanceAlreadyExistsException, ending start.
        ObjectName name = name(mbean.getClass().getSimpleName(), instance);
        server.registerMBean(mbean, name);
        // Recorded only after registration succeeds, so execute samples only MBeans that are in
        // the server.
        measured.put(name, measures);
    }

    private ObjectName name(String type, String instance) throws JMException
    {
        // quote escapes characters such as commas, colons, equals signs and quotes, which would
        // otherwise break the name syntax; the listener reverses it with ObjectName.unquote.
        return new ObjectName("wcm:type=" + type + (instance == null ? "" : ",name=" + ObjectName.quote(instance)));
    }

    /**
     * One sampling round: polls the NT log reader first, then sends each measured attribute in
     * registration order as its own notification, with the MBean name as both source and observed
     * object. A failing getAttribute ends the round, so later attributes are not sent.
     */
    public void execute() throws JMException
    {
        if (ntLog != null)
            ntLog.nextEvent();
        for (Map.Entry<ObjectName, List<String>> mbean : measured.entrySet())
            for (String attribute : mbean.getValue())
                controller.sendNotification(new ControllerNotification(mbean.getKey(), ++sequence, mbean.getKey(),
                    attribute, server.getAttribute(mbean.getKey(), attribute)));
    }

    /**
     * Unregisters the handler, the NT log reader and every instrumentation MBean in the wcm
     * domain, and stops quietly at the first JMException.
     */
    public void stop(int stopCode)
    {
        try
        {
            for (ObjectName name : server.queryNames(new ObjectName("wcm:*"), null))
                server.unregisterMBean(name);
        }
        catch (JMException e)
        {
        }
    }
}
