package com.syrerio.xtela.availability.util;

/**
 * A piece of work that a Monitor runs on its own thread within a time limit.
 */
public interface Monitorable extends Runnable
{
    /** Called with the worker thread when the work did not end within the time limit. */
    void cleanup(Thread thread);
}
