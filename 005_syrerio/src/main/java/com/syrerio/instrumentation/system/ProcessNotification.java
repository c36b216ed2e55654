package com.syrerio.instrumentation.system;

import javax.management.Notification;

/** A notification of the ProcessSet MBean (a process over its limits, its data as user data); the source is the MBean's name. */
public class ProcessNotification extends Notification
{
    public ProcessNotification(String type, Object source, long sequenceNumber, Object userData)
    {
        super(type, source, sequenceNumber);
        setUserData(userData);
    }
}
