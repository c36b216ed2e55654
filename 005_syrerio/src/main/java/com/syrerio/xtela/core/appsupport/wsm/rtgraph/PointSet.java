package com.syrerio.xtela.core.appsupport.wsm.rtgraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The newest points of a real-time graph: named series of equal length (TIMESTAMPS and the
 * measures), the oldest point dropped beyond MAX_POINTS, and named properties (task and endpoint
 * names).
 */
public class PointSet
{
    public static final int MAX_POINTS = 60;

    private final Map<String, LinkedList<Object>> series = new HashMap<String, LinkedList<Object>>();
    private final Map<String, String> properties = new HashMap<String, String>();

    /** A copy, so that points added meanwhile do not disturb the reader. */
    public synchronized Iterator getSeriesIterator(String name)
    {
        return new ArrayList<Object>(series(name)).iterator();
    }

    public synchronized int getSeriesLength(String name)
    {
        return series(name).size();
    }

    public synchronized String getProperty(String name)
    {
        return properties.get(name);
    }

    public synchronized void setProperty(String name, String value)
    {
        properties.put(name, value);
    }

    /** Adds one point: a value to each series named, in the same order. */
    protected synchronized void addPoint(String[] names, Object[] values)
    {
        for (int i = 0; i < names.length; i++)
        {
            LinkedList<Object> points = series(names[i]);
            points.add(values[i]);
            if (points.size() > MAX_POINTS)
                points.removeFirst();
        }
    }

    private LinkedList<Object> series(String name)
    {
        LinkedList<Object> points = series.get(name);
        if (points == null)
            series.put(name, points = new LinkedList<Object>());
        return points;
    }
}
