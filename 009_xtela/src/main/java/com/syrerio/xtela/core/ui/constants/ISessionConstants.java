package com.syrerio.xtela.core.ui.constants;

/**
 * The session attributes of the console (the tasks that use the session implement it).
 */
public interface ISessionConstants
{
}
