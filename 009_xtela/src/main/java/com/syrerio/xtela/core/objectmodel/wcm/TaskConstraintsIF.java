package com.syrerio.xtela.core.objectmodel.wcm;

/**
 * The constraints of a web server or system monitoring task.
 */
public interface TaskConstraintsIF
{
}
