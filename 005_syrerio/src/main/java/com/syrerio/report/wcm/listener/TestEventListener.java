/*
 * Receives JMX notifications and takes part in MBean registration, but every callback is empty, so
 * notifications are ignored and registration goes ahead with the name the caller supplied.
 */
package com.syrerio.report.wcm.listener;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class TestEventListener implements TestEventListenerMBean, NotificationListener, MBeanRegistration {

	//notification callback method
    public void handleNotification(Notification notification, Object handback) {
    		
    }
	
	//mbean interface methods
   	//implements javax.management.MBeanRegistration
	public ObjectName preRegister(MBeanServer server, ObjectName objectName) {
		  // Hands the caller's name back unchanged, so the server registers the bean under exactly
		  // the name passed to registerMBean.
		  return objectName;
	}
	// implements javax.management.MBeanRegistration
	public void postRegister(Boolean registrationDone) {
      
	}
	// implements javax.management.MBeanRegistration
	public void preDeregister() {
      
	}
	// implements javax.management.MBeanRegistration
	public void postDeregister() {
      
	}

}
