/*
 * Standard MBean interface of SystemMemory: one read-only attribute, memory used in percent.
 */
package com.syrerio.instrumentation.system;

public interface SystemMemoryMBean
{
    Double getPercentageMemoryUsed();
}
