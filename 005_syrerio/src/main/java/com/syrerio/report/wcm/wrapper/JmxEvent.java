/*
 * Carries what was extracted from one JMX notification: the source class name, an attribute name,
 * a configuration AttributeList and a payload object. It has getters but no setters.
 */
package com.syrerio.report.wcm.wrapper;

import javax.management.AttributeList;

/**
 * This class serves as a wrapper of AppServer or JmxEvent information.
 */
public class JmxEvent {
    private String className;

    /**
     * Monitor notifications put the observed attribute here, while resource notifications put the
     * short class name of the source MBean here.
     */
    private String attrName;

    private AttributeList configList;

    private Object userData;

    public JmxEvent(String className, String attrName, AttributeList configList, Object userData) {
        this.className = className;
        this.attrName = attrName;
        this.configList = configList;
        this.userData = userData;
    }

    public String getClassName() {
        return className;
    }

    public String getAttrName() {
        return attrName;
    }

    public AttributeList getConfigList() {
        return configList;
    }

    public Object getUserData() {
        return userData;
    }
}
