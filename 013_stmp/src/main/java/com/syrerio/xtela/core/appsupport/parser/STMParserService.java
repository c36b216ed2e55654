package com.syrerio.xtela.core.appsupport.parser;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.appsupport.wsm.rtgraph.RTGraphStatPool;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.ParserService;
import com.syrerio.xtela.report.adapter.sti.STMListener;
import com.syrerio.xtela.report.adapter.sti.StmStatistics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;

/**
 * The management server's receiver of the statistics records an STM task uploads (STMTransaction):
 * a record ended by NUL, the first of an upload after the endpoint ID and NUL. The record (its
 * second field is the task ID) is appended, ended by NUL, to the STI archive,
 * BASEDIR/STI/arc/taskID/yyyyMMdd.log, where LogFileServer lists it; the STI reports and the
 * warehouse load read it with the template getStmTemplate gives. Its fields are stored in
 * STMSTATISTICS (the drill-down of STI events) and its point added to the real-time graph.
 */
public class STMParserService implements ParserService
{
    /** The fields of an STI record, ended by the EOL that the STI reports append to each record. */
    private static final String[] stmTemplate =
        { "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %O RTT=%o&ST=%e&SSV=\"%C\"&SSA=\"%I\"EOL\n" };

    public static String[] getStmTemplate()
    {
        return stmTemplate.clone();
    }

    public void doService(InputStream record) throws ExecutionFailedException
    {
        try
        {
            String[] parts = new String(record.readAllBytes(), StandardCharsets.UTF_8).split("\0");
            String statistics = parts[parts.length - 1];
            LogFileServer.instance().archive("STI", statistics.split(" ")[1], statistics);
            store(statistics);
            RTGraphStatPool.getInstance().addSTIRecord(parts.length > 1 ? parts[parts.length - 2] : null,
                                                       statistics);
        }
        catch (IOException | ArrayIndexOutOfBoundsException | LogTemplateException | ParseException
               | java.text.ParseException | XtelaDBException e)
        {
            throw new ExecutionFailedException("STM statistics not archived: " + e);
        }
    }

    /** One STMSTATISTICS row of the record's fields. */
    private static void store(String record)
        throws LogTemplateException, ParseException, java.text.ParseException, XtelaDBException
    {
        ParserBean parser = new ParserBean(stmTemplate);
        STMListener listener = new STMListener();
        parser.addPropertyChangeListener(listener);
        if (!parser.parse(record + "EOL\n"))
            throw new ParseException("Not an STI record: " + record);
        StmStatistics stat = listener.getStmStatistics();
        DBManager.update("INSERT INTO STMSTATISTICS (RECORDID, TASKINFOID, REQUESTIP, USERNAME, USERAUTH, "
            + "DATESTAMP, METHOD, URI, PROTOCOLVERSION, STATUSCODE, CONTENTLENGTH, SID, ROUNDTRIPTIME, "
            + "SERVICETIME, STRINGFOUND, STRINGNOTFOUND) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            stat.getRecordID(), stat.getTaskInfoID(), stat.getRequestIP(), stat.getUserName(), stat.getUserAuth(),
            new Timestamp(XSiteDateFormat.parse(stat.getDateStamp()).getTime()), stat.getMethod(), stat.getURI(),
            stat.getProtocolVersion(), stat.getStatusCode(), stat.getContentLength(), stat.getSid(),
            stat.getRoundTripTime(), stat.getServiceTime(), String.join(",", stat.getStringFound()),
            String.join(",", stat.getStringNotFound()));
    }
}
