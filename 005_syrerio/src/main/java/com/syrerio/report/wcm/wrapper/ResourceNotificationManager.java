/*
 * Turns a resource notification into a JmxEvent. The notification's source, cast to an ObjectName,
 * identifies the MBean. The server supplies that MBean's class, and getConfigList copies
 * class-specific attributes from it. Unlike the monitor path, the payload is the notification's
 * user data, and the attribute-name slot of the event receives the short class name.
 */
package com.syrerio.report.wcm.wrapper;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.ObjectName;

/**
 * Manger to handle JMX notification of non-Monitor type.
 */
class ResourceNotificationManager implements NotificationManager {

    private TraceLogger tracer = TracerFactory.getTracer("collector");

    private MBeanServer mbs;

    /**
     * Constructor.
     * @param mbs - MBean server
     */
    ResourceNotificationManager(MBeanServer mbs) {
        this.mbs = mbs;
    }

    public JmxEvent handleNotification(Notification notification) throws Exception {
        // Throws ClassCastException if the source is not an ObjectName.
        ObjectName sourceOn = (ObjectName) notification.getSource();

        String fullClassName = mbs.getMBeanInfo(sourceOn).getClassName();
        // For example, "x.y.ProcessSet" yields "ProcessSet", which selects the branch in
        // getConfigList.
        String className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1); // Chop off the prefix

        // If trace is on, trace source ObjectName of the notification.
        if (tracer.isLogging) {
            Object[] args = { sourceOn };
            tracer.text(1048576L, "ResourceNotificationManager", "handleNotofication", "> Notification source = {0}", args);    
        }

        AttributeList configList = getConfigList(className, sourceOn);
        // The user data is passed through as is, with no inspection.
        Object userData = notification.getUserData();
        // The short class name is passed in the attribute-name position of the event.
        return new JmxEvent(fullClassName, className, configList, userData);
    }

    // Get Configuration list to start the proper Monitor MBean
    private AttributeList getConfigList(String className, ObjectName on) throws Exception {
        AttributeList configList = new AttributeList();
        // NTLog sources contribute a single attribute, Filters.
        if (className.equals("NTLog")) {
            Object filters = mbs.getAttribute(on, "Filters");
            configList.add(new Attribute("Filters", filters));
        }
        else if (className.equals("ProcessSet")) {
            // First add all the Resource data
            Object processName = mbs.getAttribute(on, "ProcessName");
            configList.add(new Attribute("ProcessName", processName));

            // Copies three plain limits and then their "_R" counterparts, seven attributes in all
            // including ProcessName. The list keeps that order.
            Object maxCpuGreen = mbs.getAttribute(on, "MaxCPU");
            configList.add(new Attribute("MaxCPU", maxCpuGreen));
            Object maxMemGreen = mbs.getAttribute(on, "MaxMem");
            configList.add(new Attribute("MaxMem", maxMemGreen));
            Object maxThreadGreen = mbs.getAttribute(on, "MaxThreads");
            configList.add(new Attribute("MaxThreads", maxThreadGreen));

            Object maxCpuRed = mbs.getAttribute(on, "MaxCPU_R");
            configList.add(new Attribute("MaxCPU_R", maxCpuRed));
            Object maxMemRed = mbs.getAttribute(on, "MaxMem_R");
            configList.add(new Attribute("MaxMem_R", maxMemRed));
            Object maxThreadRed = mbs.getAttribute(on, "MaxThreads_R");
            configList.add(new Attribute("MaxThreads_R", maxThreadRed));
        }
        else {
            // Other classes are traced at level 4 but not rejected, so the event carries an empty
            // list.
            if (tracer.isLogging) {
                Object[] args = { className };
                tracer.text(4L, "ResourceNotificationManager", "getConfigList", "MBean not supported: {0}", args);
            }
        }
        return configList;
    }
}
