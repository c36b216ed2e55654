package com.syrerio.xtela.core.appsupport.wsm.rtgraph.util;

import com.syrerio.xtela.core.appsupport.wsm.rtgraph.RTGraphStatPool;

import java.util.Random;

/**
 * Test mode of the real-time graphs: while it runs, adds a random point to each point set of the
 * pool every second.
 */
public class RandomPointGenerator implements Runnable
{
    private volatile boolean shouldRun;
    private final Random random = new Random();

    public void setShouldRun(boolean shouldRun)
    {
        this.shouldRun = shouldRun;
    }

    public void run()
    {
        while (shouldRun)
        {
            RTGraphStatPool.getInstance().addRandomPoints(random);
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }
}
