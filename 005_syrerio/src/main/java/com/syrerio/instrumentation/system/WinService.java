package com.syrerio.instrumentation.system;

import wmi.WMI;

/** A service of an NT endpoint, read through WMI: its status, "Running" or "Stopped". */
public class WinService implements WinServiceMBean
{
    private final String ntServiceName;

    public WinService(String ntServiceName)
    {
        this.ntServiceName = ntServiceName;
    }

    public String getNTServiceName()
    {
        return ntServiceName;
    }

    public String getNTServiceStatus()
    {
        return WMI.serviceState(ntServiceName);
    }
}
