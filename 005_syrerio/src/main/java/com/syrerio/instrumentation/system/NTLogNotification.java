package com.syrerio.instrumentation.system;

import javax.management.Notification;

/** A notification of the NTLog MBean (a Windows NT event log record as its user data); the source is the MBean's name. */
public class NTLogNotification extends Notification
{
    public NTLogNotification(String type, Object source, long sequenceNumber, Object userData)
    {
        super(type, source, sequenceNumber);
        setUserData(userData);
    }
}
