/*
 * Standard MBean interface of UnixFS: the path, space used in percent and KB, and free inodes in
 * number and percent.
 */
package com.syrerio.instrumentation.system;

public interface UnixFSMBean
{
    String getFSName();

    Double getPercentageFSUsed();

    Double getKBFSUsed();

    Double getInodesFSFree();

    Double getPercentageInodesFSFree();
}
