/*
 * Standard MBean interface of LogicalDisk: the disk name and its used space, in percent and in MB.
 */
package com.syrerio.instrumentation.system;

public interface LogicalDiskMBean
{
    String getLogicalDisk();

    Double getPercentageDiskUsed();

    Double getMBDiskUsed();
}
