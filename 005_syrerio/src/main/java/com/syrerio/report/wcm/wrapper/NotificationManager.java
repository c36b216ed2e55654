package com.syrerio.report.wcm.wrapper;

import javax.management.Notification;

/**
 * Common interface that all JMX notification hanlders should implement.
 */
public interface NotificationManager {

    /**
     * Common entry point to handle notifications.
     * @param notification
     * @return JmxEvent - the event 
     */
    JmxEvent handleNotification(Notification notification) throws Exception;

}
