/*
 * Empty standard MBean interface for TestEventListener, so JMX exposes no attributes or
 * operations.
 */
package com.syrerio.report.wcm.listener;

public interface TestEventListenerMBean {
}
