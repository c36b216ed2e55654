/*
 * Turns a monitor-style JMX notification into a JmxEvent. handleNotification reads the observed
 * object, observed attribute and derived gauge from either supported notification type. It then
 * asks the MBean server for the source's class name. getConfigList uses the short form of that
 * name to decide which attributes to copy from the same MBean. Every lookup goes through the
 * MBeanServer supplied at construction.
 */
package com.syrerio.report.wcm.wrapper;

import com.ibm.logging.TraceLogger;
import com.syrerio.jmx.extension.controller.ControllerNotification;
import com.syrerio.report.logging.TracerFactory;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.monitor.MonitorNotification;

/**
 * Manger to handle JMX notification of Monitor type.
 */
public class MonitorNotificationManager implements NotificationManager {

    private TraceLogger tracer = TracerFactory.getTracer("collector");

    private MBeanServer mbs;

    /**
     * Constructor.
     * @param mbs - MBean server
     */
    MonitorNotificationManager(MBeanServer mbs) {
        this.mbs = mbs;
    }

    /**
     * Fails with an exception for unsupported notification types, unknown sources or unreadable
     * attributes; it returns an event only when every server call succeeds.
     */
    public JmxEvent handleNotification(Notification notification) throws Exception {
        String attrName = null;
        ObjectName sourceOn = null;
        Object userData = null;

        // Both branches extract the same three values. Any other notification class goes to the
        // exception below, whose message includes the notification's type string.
        if (notification instanceof com.syrerio.jmx.extension.controller.ControllerNotification) {
            attrName = ((ControllerNotification) notification).getObservedAttribute();
            sourceOn = ((ControllerNotification) notification).getObservedObject();
            userData = ((ControllerNotification) notification).getDerivedGauge();
        }
        else if (notification instanceof javax.management.monitor.MonitorNotification) {
            attrName = ((MonitorNotification) notification).getObservedAttribute();
            sourceOn = ((MonitorNotification) notification).getObservedObject();
            userData = ((MonitorNotification) notification).getDerivedGauge();
        }
        else
            throw new Exception("MonitorNotificationManager does not support \"" + notification.getType() + "\" notification type");

        // The full class name goes into the event, and only its short form is used for matching.
        String fullClassName = mbs.getMBeanInfo(sourceOn).getClassName();
        // For example, "a.b.LogicalDisk" becomes "LogicalDisk". A name without a dot gives
        // lastIndexOf -1, so substring(0) keeps the whole name.
        String className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1); // Chop off the prefix

        // If trace is on, trace detailed info about the notification.
        if (tracer.isLogging) {
            // One argument array serves all three messages; each format string picks its own index
            // {0}, {1} or {2}.
            Object[] args = { sourceOn, attrName, userData };
            tracer.text(1048576L, "MonitorNotificationManager", "handleNotofication", "> ObservedObject = {0}", args);   
            tracer.text(1048576L, "MonitorNotificationManager", "handleNotofication", "> ObservedAttribute = {1}", args);    
 
            // A null derived gauge is logged with a fixed message and no arguments.
            if (userData != null)
            {
                tracer.text(1048576L, "MonitorNotificationManager", "handleNotofication", "> ObservedValue = {2}", args);
            }
            else
            {
                tracer.text(1048576L, "MonitorNotificationManager", "handleNotofication", "> ObservedValue = null");
            }
        }

        // Exceptions from the attribute reads propagate out of handleNotification, so no event is
        // built in that case.
        AttributeList configList = getConfigList(className, sourceOn);
        return new JmxEvent(fullClassName, attrName, configList, userData);
    }

    // Get Configuration list to start the proper Monitor MBean
    private AttributeList getConfigList(String className, ObjectName sourceOn) throws Exception {
        // A fresh list is built on each call. It stays empty for classes that need no attributes
        // and for unrecognised classes.
        AttributeList configList = new AttributeList();

        // Matching is exact and case-sensitive against the short class name, so "logicaldisk"
        // would fall through to the unsupported branch.
        if (className.equals("LogicalDisk")) {
            // getAttribute throws if the MBean lacks this attribute, which aborts the whole
            // conversion.
            Object disk = mbs.getAttribute(sourceOn, "LogicalDisk");
            configList.add(new Attribute("LogicalDisk", disk));
        }
        else if (className.equals("WinService")) {
            Object serviceName = mbs.getAttribute(sourceOn, "NTServiceName");
            configList.add(new Attribute("NTServiceName", serviceName));
        }
        else if (className.equals("SystemMemory")) {
            // Do nothing
        }
        else if (className.equals("FileManager")) {
            Object fileName = mbs.getAttribute(sourceOn, "FileName");
            configList.add(new Attribute("FileName", fileName));
        }
        else if (className.equals("ApacheWebServer")) {
            // All five values are read before any is added, so a failing read leaves the list
            // untouched.
            Object webSite = mbs.getAttribute(sourceOn, "WebSite");
            Object pathToConfigFile = mbs.getAttribute(sourceOn, "PathToConfigFile");
            Object rtWindow = mbs.getAttribute(sourceOn, "RealTimeWindow");
            Object urlToCheckAvailability = mbs.getAttribute(sourceOn, "URLToCheckAvailability");
            Object logParsing = mbs.getAttribute(sourceOn, "LogParsing");

            configList.add(new Attribute("WebSite", webSite));
            configList.add(new Attribute("PathToConfigFile", pathToConfigFile));
            configList.add(new Attribute("RealTimeWindow", rtWindow));
            configList.add(new Attribute("URLToCheckAvailability", urlToCheckAvailability));
            configList.add(new Attribute("LogParsing", logParsing));
        }
        else if (className.equals("Process")) {
            // Both the name and the pid are copied.
            Object processName = mbs.getAttribute(sourceOn, "ProcessName");
            Object pid = mbs.getAttribute(sourceOn, "Pid");

            configList.add(new Attribute("ProcessName", processName));
            configList.add(new Attribute("Pid", pid));
        }
        else if (className.equals("SystemCPU")) {
            // Do nothing
        }
        else if (className.equals("UnixFS")) {
            Object fs = mbs.getAttribute(sourceOn, "FSName");
            configList.add(new Attribute("FSName", fs));
        }
        else if (className.equals("IISWebServer")) {
            Object webSiteName = mbs.getAttribute(sourceOn, "WebSiteName");
            Object urlToCheckAvailability = mbs.getAttribute(sourceOn, "URLToCheckAvailability");
            Object logParsing = mbs.getAttribute(sourceOn, "LogParsing");

            configList.add(new Attribute("WebSiteName", webSiteName));
            configList.add(new Attribute("URLToCheckAvailability", urlToCheckAvailability));
            configList.add(new Attribute("LogParsing", logParsing));
        }
        else if (className.equals("WebSphere")) {
            Object list = mbs.getAttribute(sourceOn, "AppServerList");
            configList.add(new Attribute("AppServerList", list));
        }
        else {
            // An unrecognised class is only traced at level 4 and is not treated as an error; the
            // caller still gets an empty list.
            if (tracer.isLogging) {
                Object[] args = { className };
                tracer.text(4L, "MonitorNotificationManager", "getConfigList",
                                    "MBean not supported: {0}", args);
            }
        }
        return configList;
    }
}
