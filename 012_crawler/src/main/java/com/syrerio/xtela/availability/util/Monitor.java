package com.syrerio.xtela.availability.util;

/**
 * Runs a Monitorable on a thread of its own and waits for it at most a given time. When the time
 * runs out, the Monitorable's cleanup is called with the worker thread and the caller gets a
 * ThreadTimeoutException.
 */
public class Monitor
{
    public static void monitor(Monitorable work, long timeoutMillis) throws ThreadTimeoutException, MonitorException
    {
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "Monitor");
        worker.setDaemon(true);
        worker.start();
        try {
            worker.join(timeoutMillis);
        } catch (InterruptedException e) {
            throw new MonitorException("Interrupted while waiting for the monitored work", e);
        }
        if (worker.isAlive()) {
            work.cleanup(worker);
            throw new ThreadTimeoutException("The monitored work did not end within " + timeoutMillis + " ms");
        }
        if (failure[0] != null)
            throw new MonitorException("The monitored work failed: " + failure[0], failure[0]);
    }
}
