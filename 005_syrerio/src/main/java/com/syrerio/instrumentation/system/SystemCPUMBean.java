/*
 * Standard MBean interface of SystemCPU: total, system and user CPU use in percent, each
 * read-only.
 */
package com.syrerio.instrumentation.system;

public interface SystemCPUMBean
{
    Double getTotalPercentageCPU();

    Double getSystemPercentageCPU();

    Double getUserPercentageCPU();
}
