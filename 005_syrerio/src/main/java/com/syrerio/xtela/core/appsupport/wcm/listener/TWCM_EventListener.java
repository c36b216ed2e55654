/*
 * Turns the notifications a TaskAdapter broadcasts into dispatcher events. NT log records become
 * an event at once. Status measures go to state, which compares them with configured values, and
 * numeric measures go to rule, which supplies a threshold. Both then go to raise, which keeps a
 * set of MBean/attribute keys so that only a change of state produces an event. The constraints
 * and parameters given at construction are the shared input of rule and state, and their runtime
 * classes choose the branch. Delivery goes through send, and when send fails raise undoes the
 * change so the next sample tries again.
 */
package com.syrerio.xtela.core.appsupport.wcm.listener;

import com.syrerio.instrumentation.system.NTLogNotification;
import com.syrerio.jmx.extension.controller.ControllerNotification;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.WebServerMonitoringTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import wmi.Win32NTLogEvent;

/**
 * Checks each value a monitoring task samples against the task's constraints: a value above its
 * upper threshold (below it for free inodes; a threshold above 0) raises the violation event of
 * that measure once, and the first value back within it the recovery event (the violation's ID plus
 * one); so do a file, an NT service and a web server not in the state their constraint names. Each
 * NT event log record the task's filters let through raises 0x140016. Events go to the event
 * dispatcher with a ListenerMessages text.
 */
public class TWCM_EventListener implements NotificationListener
{
    /**
     * Every RBMsg built here looks up its message key, such as TIMS_EVENT_FILE, in this bundle.
     */
    private static final String BUNDLE = "com.syrerio.xtela.core.appsupport.wcm.listener.ListenerMessages";

    private final String taskID;
    private final TaskConstraintsIF constraints;
    private final TaskParametersIF parameters;
    /** the MBean and attribute pairs in violation */
    private final Set<String> violated = new HashSet<String>();

    /**
     * Kept and read on every notification; their runtime classes decide which rule table and which
     * state check apply.
     */
    public TWCM_EventListener(String taskID, TaskConstraintsIF constraints, TaskParametersIF parameters)
    {
        this.taskID = taskID;
        this.constraints = constraints;
        this.parameters = parameters;
    }

    /**
     * NT log records keep no state, so each record that arrives raises its own event. State
     * attributes go to state, and other numeric values go through rule and raise. Non-numeric
     * gauges and other notification classes are ignored.
     */
    public void handleNotification(Notification notification, Object handback)
    {
        // Both tests are needed because the user data is cast to Win32NTLogEvent; an
        // NTLogNotification with other user data falls through to the checks below.
        if (notification instanceof NTLogNotification && notification.getUserData() instanceof Win32NTLogEvent)
        {
            Win32NTLogEvent e = (Win32NTLogEvent) notification.getUserData();
            // The log file name, not an MBean instance, is this event's source.
            send(EventMessageResource.EP_EL_WINEVENT_GENERATED, e.getLogfile(), new RBMsg("TIMS_EVENT_NT", BUNDLE, new Serializable[] {e.getRecordNumber(),
                 e.getEventCode(), e.getEventCode(), e.getSourceName(), e.getType(), e.getLogfile(), e.getTimeGenerated(),
                 e.getComputerName(), e.getUser(), e.getMessage()}));
            return;
        }
        if (!(notification instanceof ControllerNotification))
            return;
        ControllerNotification n = (ControllerNotification) notification;
        // TaskAdapter quoted the name key, hence unquote. The CPU and memory MBeans have no name
        // key, which leaves instance empty.
        String instance = n.getObservedObject().getKeyProperty("name");
        instance = instance == null ? "" : ObjectName.unquote(instance);
        // The key joins the full object name and the attribute, e.g.
        // wcm:type=UnixFS,name="/var"/KBFSUsed, so violated tracks each file system's attributes
        // separately.
        String key = n.getObservedObject() + "/" + n.getObservedAttribute(), url = "";
        // For web server parameters the site name replaces the instance and the URL goes into the
        // message; for WebSphere the application server name does.
        if (parameters instanceof WebServerMonitoringTaskParameters)
        {
            instance = ((WebServerMonitoringTaskParameters) parameters).getWebSiteName();
            url = ((WebServerMonitoringTaskParameters) parameters).getURLToCheckAvailability();
        }
        else if (parameters instanceof WebsphereMonitoringTaskParameters)
            instance = ((WebsphereMonitoringTaskParameters) parameters).getApplicationServer();
        String attribute = n.getObservedAttribute();
        // These three are states, not gauges, so they are compared as text; String.valueOf turns a
        // null gauge into "null".
        if (attribute.equals("NTServiceStatus") || attribute.equals("ExistStatus") || attribute.equals("WebServerStatus"))
        {
            state(key, attribute, instance, url, String.valueOf(n.getDerivedGauge()));
            return;
        }
        // Non-numeric gauges, such as a process State, end here.
        if (!(n.getDerivedGauge() instanceof Number))
            return;
        Object[] rule = rule(n.getObservedAttribute(), instance);
        // A threshold of 0 or less means no constraint is set: a CPU constraint of 0 turns the
        // check off.
        if (rule == null || ((Number) rule[1]).doubleValue() <= 0)
            return;
        double value = ((Number) n.getDerivedGauge()).doubleValue(), threshold = ((Number) rule[1]).doubleValue();
        // a fourth entry: the threshold's unit in the value's (KB per MB), or -1 for a lower threshold
        int scale = rule.length > 3 ? (Integer) rule[3] : 1;
        // Example: KBFSUsed 2,200,000 against a 2,000 MB threshold with scale 1024 is compared
        // with 2,048,000 and is a violation. InodesFSFree 500 against 1000 with scale -1 is one
        // too, because 500 < 1000.
        raise(key, scale < 0 ? value < threshold : value > threshold * scale, (Integer) rule[0], instance,
              new RBMsg((String) rule[2], BUNDLE, new Serializable[] {value, threshold, instance, url}));
    }

    /**
     * A state measure not in the state its constraint names: a file's existence ("true" or "false":
     * 0x140001 when it exists, 0x140003 when it does not), an NT service's ("running" or "not
     * running", the console's EndpointMonitoringNTData values: 0x140019 when it runs, 0x140017 when
     * it does not) and a web server's status ("Running": Apache 0x140027, IIS 0x14002d).
     */
    private void state(String key, String attribute, String source, String url, String status)
    {
        // The defaults serve web servers: TIMS_EVENT_WEB, the raw status, and IIS's ID unless the
        // constraints are Apache's. The system branch overwrites all three.
        String expected = null, message = "TIMS_EVENT_WEB", actual = status;
        int eventID = constraints instanceof ApacheMonitoringTaskConstraints ? 0x140027 : 0x14002d;
        if (constraints instanceof SystemMonitoringTaskConstraints && parameters instanceof SystemMonitoringTaskParametersIF)
        {
            SystemMonitoringTaskConstraints c = (SystemMonitoringTaskConstraints) constraints;
            SystemMonitoringTaskParametersIF p = (SystemMonitoringTaskParametersIF) parameters;
            boolean file = attribute.equals("ExistStatus");
            // The name's index in the parameters lines up with the constraint arrays; a name that
            // is missing or past the array's end leaves expected null, so no event.
            int i = Arrays.asList(file ? p.getFileNames() : p.getNTServiceNames()).indexOf(source);
            String[] states = file ? c.getExistStatusConstraints() : c.getServiceStatusConstraints();
            expected = i < 0 || i >= states.length ? null : states[i];
            message = file ? "TIMS_EVENT_FILE" : "TIMS_EVENT_SERVICE";
            // Any status other than "Running" becomes "not running", so the comparison with the
            // configured value matches case-insensitively.
            if (!file)
                actual = status.equalsIgnoreCase("Running") ? "running" : "not running";
            // The violation ID comes from the expected state, and raise derives the recovery as ID
            // plus one: expected "false" gives 0x140001, with recovery 0x140002.
            eventID = file ? ("false".equalsIgnoreCase(expected) ? 0x140001 : 0x140003)
                : "not running".equalsIgnoreCase(expected) ? 0x140019 : 0x140017;
        }
        else if (constraints instanceof ApacheMonitoringTaskConstraints)
            expected = ((ApacheMonitoringTaskConstraints) constraints).getWebServerStatusConstraint();
        else if (constraints instanceof IISMonitoringTaskConstraints)
            expected = ((IISMonitoringTaskConstraints) constraints).getWebServerStatusConstraint();
        // A null or empty expected state means the measure goes unchecked, and its entry in
        // violated stays as it was.
        if (expected != null && !expected.isEmpty())
            raise(key, !actual.equalsIgnoreCase(expected), eventID, source,
                  new RBMsg(message, BUNDLE, new Serializable[] {status, expected, source, url}));
    }

    /** Sends the violation event when a measure goes into violation, its recovery (the next ID) when it leaves it. */
    private void raise(String key, boolean violation, int eventID, String source, RBMsg message)
    {
        // add returns true only for a new key and remove only for one present, so only a change
        // sends an event. Example: CPU over its threshold sends 0x140014, a second such sample
        // sends nothing, and the next sample in range sends 0x140015.
        if ((violation ? violated.add(key) : violated.remove(key))
            && !send("0x" + Integer.toHexString(violation ? eventID : eventID + 1), source, message))
        {
            // not delivered: keep the previous state so the next sample raises it again
            if (violation)
                violated.remove(key);
            else
                violated.add(key);
        }
    }

    /** The violation event ID, the threshold and the message key of a measure; null if it has none. */
    private Object[] rule(String attribute, String instance)
    {
        // Per-instance thresholds are found by the instance's index in the matching name array, so
        // the constraint arrays must line up index for index with those arrays; an index of -1
        // yields null.
        if (constraints instanceof SystemMonitoringTaskConstraints && parameters instanceof SystemMonitoringTaskParametersIF)
        {
            SystemMonitoringTaskConstraints c = (SystemMonitoringTaskConstraints) constraints;
            SystemMonitoringTaskParametersIF p = (SystemMonitoringTaskParametersIF) parameters;
            int file = Arrays.asList(p.getFileNames()).indexOf(instance);
            int process = Arrays.asList(p.getProcessNames()).indexOf(instance);
            int fs = Arrays.asList(p.getFSNames()).indexOf(instance);
            int disk = Arrays.asList(p.getLogicalDiskNames()).indexOf(instance);
            switch (attribute)
            {
                // Machine-wide measures need no index; their instance is empty.
                case "PercentageMemoryUsed": return new Object[] {0x140008, c.getPercentageMemoryUsedConstraint(), "TIMS_EVENT_MESSAGE"};
                case "SystemPercentageCPU": return new Object[] {0x140010, c.getSystemPercentageCPUConstraint(), "TIMS_EVENT_MESSAGE"};
                case "UserPercentageCPU": return new Object[] {0x140012, c.getUserPercentageCPUConstraint(), "TIMS_EVENT_MESSAGE"};
                case "TotalPercentageCPU": return new Object[] {0x140014, c.getTotalPercentageCPUConstraint(), "TIMS_EVENT_MESSAGE"};
                case "Size": return file < 0 ? null : new Object[] {0x140006, c.getSizeConstraints()[file], "TIMS_EVENT_FILE"};
                case "NThreads": return process < 0 ? null : new Object[] {0x14000a, c.getNThreadsConstraints()[process], "TIMS_EVENT_PROCESS"};
                case "PercentageCPU": return process < 0 ? null : new Object[] {0x14000c, c.getPercentageCPUConstraints()[process], "TIMS_EVENT_PROCESS"};
                case "PercentageMemory": return process < 0 ? null : new Object[] {0x14000e, c.getPercentageMemoryConstraints()[process], "TIMS_EVENT_PROCESS"};
                case "PercentageFSUsed": return fs < 0 ? null : new Object[] {0x14001b, c.getFSPercentageUsedConstraints()[fs], "TIMS_EVENT_LOGICAL"};
                // The fourth entry, 1024, is there because the MB threshold is compared with a KB
                // value.
                case "KBFSUsed": return fs < 0 ? null : new Object[] {0x14001d, c.getFSMBUsedConstraints()[fs], "TIMS_EVENT_LOGICAL_KB", 1024};
                // -1 reverses the test: fewer free inodes than the threshold is the violation.
                case "InodesFSFree": return fs < 0 ? null : new Object[] {0x14001f, c.getFSINodesFreeConstraints()[fs], "TIMS_EVENT_LOGICAL", -1};
                case "PercentageInodesFSFree": return fs < 0 ? null : new Object[] {0x140021, c.getFSPercentageINodesFreeConstraints()[fs], "TIMS_EVENT_LOGICAL", -1};
                case "PercentageDiskUsed": return disk < 0 ? null : new Object[] {0x140023, c.getPercentageDiskUsedConstraints()[disk], "TIMS_EVENT_LOGICAL"};
                case "MBDiskUsed": return disk < 0 ? null : new Object[] {0x140025, c.getMBDiskUsedConstraints()[disk], "TIMS_EVENT_LOGICAL"};
                default: return null;
            }
        }
        // The Apache and IIS branches don't check the parameters' class; they match the attribute
        // names TaskAdapter samples for each.
        if (constraints instanceof ApacheMonitoringTaskConstraints)
        {
            ApacheMonitoringTaskConstraints c = (ApacheMonitoringTaskConstraints) constraints;
            switch (attribute)
            {
                case "RequestsPerSec": return new Object[] {0x140029, c.getRequestsPerSecConstraint(), "TIMS_EVENT_WEB"};
                case "KBytesPerSec": return new Object[] {0x14002b, c.getKBytesPerSecConstraint(), "TIMS_EVENT_WEB"};
                default: return null;
            }
        }
        if (constraints instanceof IISMonitoringTaskConstraints)
        {
            IISMonitoringTaskConstraints c = (IISMonitoringTaskConstraints) constraints;
            switch (attribute)
            {
                case "RequestsPerSec": return new Object[] {0x140031, c.getRequestsPerSecConstraint(), "TIMS_EVENT_WEB"};
                case "KBytesSentPerSec": return new Object[] {0x140033, c.getBytesSentPerSecConstraint(), "TIMS_EVENT_WEB"};
                case "KBytesReceivedPerSec": return new Object[] {0x140035, c.getBytesReceivedPerSecConstraint(), "TIMS_EVENT_WEB"};
                case "CurrentAnonymousConnections": return new Object[] {0x140037, c.getCurrentAnonymousConnectionsConstraint(), "TIMS_EVENT_WEB"};
                default: return null;
            }
        }
        if (constraints instanceof WebsphereMonitoringTaskConstraints)
        {
            WebsphereMonitoringTaskConstraints c = (WebsphereMonitoringTaskConstraints) constraints;
            // AppServerStatus and ServletRequests have no rule here, so they raise no event.
            switch (attribute)
            {
                case "JVMPercentUsed": return new Object[] {0x140061, c.getJVMPercentUsedConstraint(), "TIMS_EVENT_WEBSPHERE"};
                case "ServletResponseTime": return new Object[] {0x140067, c.getServletResponseTimeConstraint(), "TIMS_EVENT_WEBSPHERE"};
                default: return null;
            }
        }
        // Reached for constraint classes not handled above.
        return null;
    }

    /** Sends an event; false if the event dispatcher could not take it. */
    private boolean send(String eventID, String source, RBMsg message)
    {
        try
        {
            // Sent with priority 0, the endpoint's UUID and this listener's task ID.
            ServerAccessMgr.getInstance().getEventDispatcher().notify(eventID, 0,
                EndpointDriver.getEndpoint().getUUID(), source, new Date(), null, null, message, taskID, null);
            return true;
        }
        catch (IOException e)
        {
            // Only an IOException counts as not delivered; it is printed to standard error and
            // returned as false so that raise can roll back.
            System.err.println("TWCM_EventListener: " + e.getMessage());
            return false;
        }
    }
}
