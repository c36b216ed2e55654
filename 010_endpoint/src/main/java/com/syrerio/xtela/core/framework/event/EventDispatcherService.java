package com.syrerio.xtela.core.framework.event;

/**
 * The event dispatcher of the management server's own services (the report controllers): events
 * are recorded and their actions run as for the endpoints' tasks.
 */
public class EventDispatcherService extends EventDispatcher
{
}
