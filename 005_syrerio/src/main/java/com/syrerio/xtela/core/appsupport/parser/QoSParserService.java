package com.syrerio.xtela.core.appsupport.parser;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.RTGraphStatPool;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.qos.QoSPointSet;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.ParserService;
import com.syrerio.xtela.eaa.controller.EAAMessages;
import com.syrerio.xtela.report.adapter.qos.EAAListener;
import com.syrerio.xtela.report.adapter.qos.EAAStatistics;

import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * The management server's receiver of the QoS records a QoS monitor uploads at its task's
 * schedule: one upload is the endpoint ID, NUL, then the records, each ended by NUL, all with the
 * upload's ID in their TOP field. Each record (its second field is the task ID) is appended, ended
 * by NUL, to the QoSM archive BASEDIR/QoSM/arc/taskID/yyyyMMdd.log, where LogFileServer, the QoS
 * drill-down, the export and the warehouse load find it, and is a point of the task's real-time
 * graph. The upload's average round trip, service and page render times are held against the
 * task's constraints (none when 0 or less): the first upload over one raises its violation event,
 * the first one back under it its recovery (the next ID), with the upload ID as the message's last
 * parameter, which the drill-down reads.
 */
public class QoSParserService implements ParserService
{
    private static final String[] qosTemplate =
        { "%R %t %H %n %u [%D] \"%E %r %v\" %c %b %S RTT=%o&ST=%e&PRT=%p&TOP=%iEOL\n" };

    /** The violation and recovery events of the round trip, service and page render (display) times. */
    private static final String[][] EVENTS = {
        { EventMessageResource.QOSRTTVIOLATION, EventMessageResource.QOSRTTRECOVERY },
        { EventMessageResource.QOSSTVIOLATION, EventMessageResource.QOSSTRECOVERY },
        { EventMessageResource.QOSPDTVIOLATION, EventMessageResource.QOSPDTRECOVERY } };

    public void doService(InputStream upload) throws ExecutionFailedException
    {
        try
        {
            String[] parts = new String(upload.readAllBytes(), StandardCharsets.UTF_8).split("\0");
            String endpointID = parts[0];
            String[] task = new String[3];
            long[] sums = new long[3];
            ParserBean parser = new ParserBean(qosTemplate);
            EAAListener listener = new EAAListener();
            parser.addPropertyChangeListener(listener);
            listener.addPropertyChangeListener(e -> {
                EAAStatistics stat = (EAAStatistics) e.getNewValue();
                task[0] = stat.getTaskInfoID();
                task[1] = stat.getServerIp();
                task[2] = String.valueOf(stat.getTimeOnPage());
                sums[0] += stat.getRoundTripTime();
                sums[1] += stat.getServiceTime();
                sums[2] += stat.getPageRenderTime();
                try
                {
                    ((QoSPointSet) RTGraphStatPool.getInstance().getPointSet(endpointID, task[0], new QoSPointSet()))
                        .addPoint(XSiteDateFormat.parse(stat.getDateStamp()).getTime(), stat.getRoundTripTime(),
                                  stat.getServiceTime(), stat.getPageRenderTime());
                }
                catch (ParseException ex)
                {
                    throw new IllegalArgumentException(ex);
                }
            });
            for (int i = 1; i < parts.length; i++)
            {
                if (!parser.parse(parts[i] + "EOL\n"))
                    throw new ExecutionFailedException("Not a QoS record: " + parts[i]);
                LogFileServer.instance().archive("QoSM", task[0], parts[i]);
            }
            if (parts.length > 1)
                check(endpointID, task, sums, parts.length - 1);
        }
        catch (ExecutionFailedException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new ExecutionFailedException("QoS records not taken: " + e);
        }
    }

    /** Raises the violations and recoveries of an upload's averages (task ID, location, upload ID). */
    private static void check(String endpointID, String[] task, long[] sums, int count) throws Exception
    {
        EAAAbstractTask eaa = new EAAAbstractTask(task[0]);
        eaa.sync();
        EAATaskConstraints constraints = (EAATaskConstraints) eaa.getTaskConstraints();
        EventPriorityList list = eaa.getEventPriorityList() == null ? new EventPriorityList() : eaa.getEventPriorityList();
        int[][] priorities = { { list.getQOSRTTVIOLATION(), list.getQOSRTTRECOVERY() },
            { list.getQOSSTVIOLATION(), list.getQOSSTRECOVERY() }, { list.getQOSPDTVIOLATION(), list.getQOSPDTRECOVERY() } };
        long[] limits = { constraints.getRoundTripTimeConstraint(), constraints.getServiceTimeConstraint(),
                          constraints.getRenderTimeConstraint() };
        for (int i = 0; i < EVENTS.length; i++)
        {
            String violation = EVENTS[i][0], recovery = EVENTS[i][1];
            List<Object[]> last = DBManager.select("SELECT EVENT_ID FROM GENERICEVENTLOG WHERE TASKID = ? AND "
                + "EVENT_ID IN (?, ?) ORDER BY LOGID DESC FETCH FIRST 1 ROWS ONLY", task[0], violation, recovery);
            boolean violated = !last.isEmpty() && violation.equals(last.get(0)[0]);
            long average = sums[i] / count;
            boolean over = limits[i] > 0 && average > limits[i];
            if (over == violated)
                continue;
            RBMsg message = new RBMsg(over ? EAAMessages.EAA_LOCATION_VIOLATION : EAAMessages.EAA_LOCATION_RECOVERY,
                EAAMessages.EAAMESSAGES, new Serializable[] { eaa.getName(), task[1], String.valueOf(average),
                    String.valueOf(limits[i]), task[2] });
            new EventDispatcher().notify(over ? violation : recovery, priorities[i][over ? 0 : 1], endpointID, task[1], new Date(),
                task[0], constraints.getUUID(), message, task[0], null);
        }
    }
}
