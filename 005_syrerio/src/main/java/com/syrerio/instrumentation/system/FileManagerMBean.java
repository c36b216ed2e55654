/*
 * Standard MBean interface of FileManager: three read-only attributes, the file name, existence as
 * text and size.
 */
package com.syrerio.instrumentation.system;

public interface FileManagerMBean
{
    String getFileName();

    String getExistStatus();

    Double getSize();
}
