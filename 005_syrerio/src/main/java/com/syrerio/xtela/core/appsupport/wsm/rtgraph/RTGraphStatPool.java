package com.syrerio.xtela.core.appsupport.wsm.rtgraph;

import com.syrerio.xtela.core.appsupport.parser.ParserBean;
import com.syrerio.xtela.core.appsupport.parser.STMParserService;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.qos.QoSPointSet;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.sti.STIPointSet;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.report.adapter.sti.STMListener;
import com.syrerio.xtela.report.adapter.sti.StmStatistics;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The real-time graph points of the management server, one point set per endpoint, task and
 * instance (iid; __DEFAULT__ when there is one). The parser services add the records they
 * receive; the report screens read the point sets through ParserServiceFacade.
 */
public class RTGraphStatPool
{
    public static final String DEFAULT_IID = "__DEFAULT__";

    private static final RTGraphStatPool instance = new RTGraphStatPool();

    private final Map<String, PointSet> pointSets = new HashMap<String, PointSet>();
    private final Map<String, String> taskEndpoints = new HashMap<String, String>();

    public static RTGraphStatPool getInstance()
    {
        return instance;
    }

    public PointSet getPointSet(String endpointID, String taskID)
    {
        return getPointSet(endpointID, taskID, DEFAULT_IID);
    }

    public synchronized PointSet getPointSet(String endpointID, String taskID, String iid)
    {
        return pointSets.get(endpointID + "/" + taskID + "/" + iid);
    }

    /**
     * The point set of the key, made as the given one when there is none yet, with the task's and
     * the endpoint's names (taskName, taskDescription, endpointName) that the graphs' titles show.
     */
    public synchronized PointSet getPointSet(String endpointID, String taskID, PointSet empty)
    {
        String key = endpointID + "/" + taskID + "/" + DEFAULT_IID;
        if (!pointSets.containsKey(key))
        {
            pointSets.put(key, empty);
            try
            {
                Task task = new Task(taskID);
                task.sync();
                empty.setProperty("taskName", task.getName());
                empty.setProperty("taskDescription", task.getDescription());
                EndPoint endpoint = new EndPoint(endpointID);
                endpoint.sync();
                empty.setProperty("endpointName", endpoint.getName());
            }
            catch (Exception e)
            {
                // not (yet) in the object model: the graph goes without the names
            }
        }
        return pointSets.get(key);
    }

    /**
     * Adds an STI record of an endpoint's upload (the STI template's fields): a point at its time,
     * violated when a string that must not appear was found (SSV other than "-"). An upload names
     * its endpoint before its first record only; a record without it belongs to the endpoint last
     * named for its task. False when the record is not read.
     */
    public boolean addSTIRecord(String endpointID, String record)
    {
        try
        {
            ParserBean parser = new ParserBean(STMParserService.getStmTemplate());
            STMListener listener = new STMListener();
            parser.addPropertyChangeListener(listener);
            if (!parser.parse(record + "EOL\n"))
                return false;
            StmStatistics stat = listener.getStmStatistics();
            synchronized (this)
            {
                if (endpointID != null)
                    taskEndpoints.put(stat.getTaskInfoID(), endpointID);
                endpointID = taskEndpoints.get(stat.getTaskInfoID());
            }
            String[] violations = stat.getStringNotFound();
            ((STIPointSet) getPointSet(endpointID, stat.getTaskInfoID(), new STIPointSet())).addPoint(
                XSiteDateFormat.parse(stat.getDateStamp()).getTime(), stat.getRoundTripTime(),
                stat.getServiceTime(), violations.length > 0 && !violations[0].equals("-"));
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /** Test mode (RandomPointGenerator): a random point on each point set, at the current time. */
    public synchronized void addRandomPoints(Random random)
    {
        long now = System.currentTimeMillis();
        for (PointSet set : pointSets.values())
        {
            if (set instanceof QoSPointSet)
                ((QoSPointSet) set).addPoint(now, random.nextInt(2000), random.nextInt(500), random.nextInt(1000));
            else if (set instanceof STIPointSet)
                ((STIPointSet) set).addPoint(now, random.nextInt(2000), random.nextInt(500), random.nextInt(10) == 0);
        }
    }
}
