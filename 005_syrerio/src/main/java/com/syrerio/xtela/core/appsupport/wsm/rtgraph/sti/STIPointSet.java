package com.syrerio.xtela.core.appsupport.wsm.rtgraph.sti;

import com.syrerio.xtela.core.appsupport.wsm.rtgraph.PointSet;

/** Points of an STI graph: round trip and service times (ms) by time, and whether a check failed. */
public class STIPointSet extends PointSet
{
    private static final String[] SERIES = { "TIMESTAMPS", "RTT", "ST", "VIOLATED" };

    public void addPoint(long time, double rtt, double st, boolean violated)
    {
        addPoint(SERIES, new Object[] { Long.valueOf(time), Double.valueOf(rtt), Double.valueOf(st),
                                        Boolean.valueOf(violated) });
    }
}
