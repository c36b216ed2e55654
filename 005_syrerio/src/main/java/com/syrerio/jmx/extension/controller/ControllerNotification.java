package com.syrerio.jmx.extension.controller;

import javax.management.Notification;
import javax.management.ObjectName;

/**
 * A value sampled by a controller from an attribute of an observed MBean (type
 * jmx.controller.value): the observed object, its attribute and the value read (the derived gauge).
 */
public class ControllerNotification extends Notification
{
    public static final String VALUE = "jmx.controller.value";

    private final ObjectName observedObject;
    private final String observedAttribute;
    private final Object derivedGauge;

    public ControllerNotification(Object source, long sequenceNumber, ObjectName observedObject,
                                  String observedAttribute, Object derivedGauge)
    {
        super(VALUE, source, sequenceNumber, observedAttribute + "=" + derivedGauge);
        this.observedObject = observedObject;
        this.observedAttribute = observedAttribute;
        this.derivedGauge = derivedGauge;
    }

    public ObjectName getObservedObject()
    {
        return observedObject;
    }

    public String getObservedAttribute()
    {
        return observedAttribute;
    }

    public Object getDerivedGauge()
    {
        return derivedGauge;
    }
}
