package com.syrerio.xtela.stm.stmp;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A shop on 127.0.0.1 whose pages an STM task plays: each path answers its status and body, after
 * its delay; /trans.xml is the transaction document. Also the task in the operational database.
 */
public class StmSite {

    public final Map<String, Object[]> pages = new HashMap<>();
    public final String base;
    private final HttpServer server;

    public StmSite() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Object[] page = pages.getOrDefault(exchange.getRequestURI().getPath(), new Object[] {404, "", 0});
            try {
                Thread.sleep((Integer) page[2]);
            } catch (InterruptedException e) {
            }
            byte[] body = ((String) page[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) page[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void page(String path, int status, String body, int delayMs) {
        pages.put(path, new Object[] {status, body, delayMs});
    }

    /** The transaction document: a GET of each path. */
    public void transaction(String... paths) {
        StringBuilder doc = new StringBuilder("<transaction>");
        for (String path : paths)
            doc.append("<request><request-line><![CDATA[GET ").append(path.contains("://") ? path : base + path)
                .append(" HTTP/1.1]]></request-line></request>");
        page("/trans.xml", 200, doc.append("</transaction>").toString(), 0);
    }

    public void stop() {
        server.stop(0);
    }

    /** A step's constraints: round trip ms (-1 none), response codes, strings that must not and must appear. */
    public static StmTransConstraints step(long roundTrip, String[] codes, String[] violate, String[] affirm) throws Exception {
        StmTransConstraints step = new StmTransConstraints();
        step.setRoundTripTimeConstraint(roundTrip);
        step.setServiceTimeConstraint(-1);
        step.setResponseCodeList(codes);
        step.setSearchStringViolateList(violate);
        step.setSearchStringAffirmList(affirm);
        return step;
    }

    /** An STM task on a new endpoint ep1 playing /trans.xml, with a total round trip limit and these steps, in order. */
    public StmAbstractTask task(TaskSchedule schedule, long totalRoundTrip, StmTransConstraints... steps) throws Exception {
        EndPoint endpoint = new EndPoint();
        endpoint.setName("ep1");
        endpoint.persist();
        StmAbstractTask task = new StmAbstractTask();
        task.setName("shop");
        task.setEndPoint(endpoint);
        task.setTaskSchedule(schedule);
        StmTaskParameters parameters = new StmTaskParameters();
        parameters.setXmlTransDefUrl(base + "/trans.xml");
        task.setParameters(parameters);
        StmTaskConstraints constraints = new StmTaskConstraints();
        constraints.setRoundTripTimeConstraint(totalRoundTrip);
        constraints.setServiceTimeConstraint(-1);
        for (int i = 0; i < steps.length; i++)
            steps[i].setTransIndex(i);
        constraints.setTransConstraints(new Vector<>(Arrays.asList(steps)));
        task.setTaskConstraints(constraints);
        task.persist();
        return task;
    }

    /** The events a task raised, in order: each its ID and message key, as "0x40001 004". */
    public static List<String> events(String taskID) {
        List<String> ids = new ArrayList<>();
        for (Object[] row : DBManager.select("SELECT EVENT_ID, ANNOTATION_RBKEY FROM GENERICEVENTLOG WHERE TASKID = ? "
                                             + "ORDER BY LOGID", taskID))
            ids.add(row[0] + " " + row[1]);
        return ids;
    }

    /** The records of the STI archive of a task under a server folder. */
    public static List<String> archive(File serverBase, String taskID) throws Exception {
        List<String> records = new ArrayList<>();
        File[] days = new File(serverBase, "STI/arc/" + taskID).listFiles();
        for (File day : days == null ? new File[0] : days)
            records.addAll(Arrays.asList(new String(Files.readAllBytes(day.toPath()), StandardCharsets.UTF_8).split("\0")));
        return records;
    }
}
