package com.syrerio.xtela.core.appsupport.wsm.rtgraph.qos;

import com.syrerio.xtela.core.appsupport.wsm.rtgraph.PointSet;

/** Points of a QoS graph: round trip, service and page render times (ms) by time. */
public class QoSPointSet extends PointSet
{
    private static final String[] SERIES = { "TIMESTAMPS", "RTT", "ST", "PRT" };

    public void addPoint(long time, double rtt, double st, double prt)
    {
        addPoint(SERIES, new Object[] { Long.valueOf(time), Double.valueOf(rtt), Double.valueOf(st),
                                        Double.valueOf(prt) });
    }
}
