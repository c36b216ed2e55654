package com.syrerio.report.wcm.wrapper;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import javax.management.MBeanServer;
import javax.management.Notification;

/**
 * This class contains a factory funcition that will return a NotificationManager depending upon the type of JMX notification passed
 * to it.
 */
public class NotificationManagers {

    private TraceLogger tracer = TracerFactory.getTracer("collector");

    MBeanServer mbs;

    /**
     * Constructor.
     * @param mbs - MBean server
     */
    public NotificationManagers(MBeanServer mbs)
    {
        // This trace runs before mbs is assigned, so it reports creation only.
        if (tracer.isLogging) {            
            tracer.text(1L, "NotificationManagers", "NotificationManagers", 
                "A new NotificationManagers (factory) object created.");
        }

        this.mbs = mbs;
    }

    /**
     * Factory method used to lookup a JMX notification handler for the notification specified as a parameter to this method
     * @param notification The JMX notification for which a notification handler is requested
     * @return NotificationManager - the notification manager suited to handle this JMX notification.
     */
    public NotificationManager get(Notification notification) {
        // A new manager is built on every call. Controller and monitor notifications share one
        // handler; NTLog and process notifications go to the resource handler.
        if (notification instanceof com.syrerio.jmx.extension.controller.ControllerNotification ||
                notification instanceof javax.management.monitor.MonitorNotification)
        {
            return new MonitorNotificationManager(mbs);
        }
        else if (notification instanceof com.syrerio.instrumentation.system.NTLogNotification ||
                notification instanceof com.syrerio.instrumentation.system.ProcessNotification)
        {
            return new ResourceNotificationManager(mbs);
        }

        // Any other type, including a null notification since instanceof is false for null, yields
        // null, so callers must check.
        return null;
    }

}
