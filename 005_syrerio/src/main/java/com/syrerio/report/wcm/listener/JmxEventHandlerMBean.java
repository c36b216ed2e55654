/*
 * Empty JMX management interface that declares no attributes or operations.
 */
package com.syrerio.report.wcm.listener;

public interface JmxEventHandlerMBean {
}
