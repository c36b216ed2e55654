package com.syrerio.xtela.core.objectmodel.wcm;

/**
 * The parameters of a web server or system monitoring task.
 */
public interface TaskParametersIF
{
}
