package com.syrerio.xtela.core.appsupport.wcm.listener;

import com.syrerio.jmx.extension.controller.ControllerNotification;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParametersIF;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Checks each value a monitoring task samples against the task's constraints: a value above its
 * upper threshold (a threshold above 0) raises the violation event of that measure once, and the
 * first value at or below it again the recovery event (the violation's ID plus one). Events go to
 * the event dispatcher with a ListenerMessages text of the value and the threshold.
 */
public class TWCM_EventListener implements NotificationListener
{
    private static final String BUNDLE = "com.syrerio.xtela.core.appsupport.wcm.listener.ListenerMessages";

    private final String taskID;
    private final TaskConstraintsIF constraints;
    private final TaskParametersIF parameters;
    /** the MBean and attribute pairs in violation */
    private final Set<String> violated = new HashSet<String>();

    public TWCM_EventListener(String taskID, TaskConstraintsIF constraints, TaskParametersIF parameters)
    {
        this.taskID = taskID;
        this.constraints = constraints;
        this.parameters = parameters;
    }

    public void handleNotification(Notification notification, Object handback)
    {
        if (!(notification instanceof ControllerNotification))
            return;
        ControllerNotification n = (ControllerNotification) notification;
        if (!(n.getDerivedGauge() instanceof Number))
            return;
        String instance = n.getObservedObject().getKeyProperty("name");
        instance = instance == null ? "" : ObjectName.unquote(instance);
        Object[] rule = rule(n.getObservedAttribute(), instance);
        if (rule == null || ((Number) rule[1]).doubleValue() <= 0)
            return;
        double value = ((Number) n.getDerivedGauge()).doubleValue(), threshold = ((Number) rule[1]).doubleValue();
        String key = n.getObservedObject() + "/" + n.getObservedAttribute();
        int eventID = (Integer) rule[0];
        if (value > threshold)
        {
            if (!violated.add(key))
                return;
        }
        else if (violated.remove(key))
            eventID++;
        else
            return;
        send("0x" + Integer.toHexString(eventID), instance,
             new RBMsg((String) rule[2], BUNDLE, new Serializable[] {value, threshold, instance}));
    }

    /** The violation event ID, the threshold and the message key of a measure; null if it has none. */
    private Object[] rule(String attribute, String instance)
    {
        if (constraints instanceof SystemMonitoringTaskConstraints && parameters instanceof SystemMonitoringTaskParametersIF)
        {
            SystemMonitoringTaskConstraints c = (SystemMonitoringTaskConstraints) constraints;
            SystemMonitoringTaskParametersIF p = (SystemMonitoringTaskParametersIF) parameters;
            int file = Arrays.asList(p.getFileNames()).indexOf(instance);
            int process = Arrays.asList(p.getProcessNames()).indexOf(instance);
            int fs = Arrays.asList(p.getFSNames()).indexOf(instance);
            switch (attribute)
            {
                case "PercentageMemoryUsed": return new Object[] {0x140008, c.getPercentageMemoryUsedConstraint(), "TIMS_EVENT_MESSAGE"};
                case "SystemPercentageCPU": return new Object[] {0x140010, c.getSystemPercentageCPUConstraint(), "TIMS_EVENT_MESSAGE"};
                case "UserPercentageCPU": return new Object[] {0x140012, c.getUserPercentageCPUConstraint(), "TIMS_EVENT_MESSAGE"};
                case "TotalPercentageCPU": return new Object[] {0x140014, c.getTotalPercentageCPUConstraint(), "TIMS_EVENT_MESSAGE"};
                case "Size": return file < 0 ? null : new Object[] {0x140006, c.getSizeConstraints()[file], "TIMS_EVENT_FILE"};
                case "NThreads": return process < 0 ? null : new Object[] {0x14000a, c.getNThreadsConstraints()[process], "TIMS_EVENT_PROCESS"};
                case "PercentageCPU": return process < 0 ? null : new Object[] {0x14000c, c.getPercentageCPUConstraints()[process], "TIMS_EVENT_PROCESS"};
                case "PercentageMemory": return process < 0 ? null : new Object[] {0x14000e, c.getPercentageMemoryConstraints()[process], "TIMS_EVENT_PROCESS"};
                case "PercentageFSUsed": return fs < 0 ? null : new Object[] {0x14001b, c.getFSPercentageUsedConstraints()[fs], "TIMS_EVENT_LOGICAL"};
                default: return null;
            }
        }
        return null;
    }

    private void send(String eventID, String source, RBMsg message)
    {
        try
        {
            ServerAccessMgr.getInstance().getEventDispatcher().notify(eventID, 0,
                EndpointDriver.getEndpoint().getUUID(), source, new Date(), null, null, message, taskID, null);
        }
        catch (IOException e)
        {
            System.err.println("TWCM_EventListener: " + e.getMessage());
        }
    }
}
