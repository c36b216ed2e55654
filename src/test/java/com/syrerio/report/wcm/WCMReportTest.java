package com.syrerio.report.wcm;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

import com.syrerio.report.proxy.SingleXMLProxy;
import com.syrerio.report.wcm.aggregator.ProxyHeader;
import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

/** WCM reports on the management server: uploads received and stored, read back by task. */
public class WCMReportTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    /** Uploads a report as a monitoring task does: its header and document through the batch stream. */
    static void upload(String endpoint, String task, long time, String document) throws Exception {
        ProxyHeader header = new ProxyHeader();
        header.setEndpointID(endpoint);
        header.setTaskID(task);
        header.setStatus("OK");
        header.setTimestamp(time);
        header.setHistoryCount(3);
        SingleXMLProxy proxy = new SingleXMLProxy(0);
        proxy.setStreamName("com.syrerio.report.wcm.parser.WCMParserService");
        proxy.setHeader(header.createHeaderString());
        proxy.setXMLDocument(document);
        proxy.transfer();
        proxy.close();
    }

    @Test
    public void uploadPersistsRealTimeRow() throws Exception {
        upload("ep1", "task1", 5000L, "<result-set/>");

        List<Object[]> rows = DBManager.select("SELECT ENDPOINTID, TASKID, STATUS, HISTORYCOUNT, "
            + "CAST(XMLDOCUMENT AS VARCHAR), REPORTDATE FROM REALTIMEREPORTDATA");
        assertEquals(1, rows.size());
        Object[] row = rows.get(0);
        assertEquals("ep1", row[0]);
        assertEquals("task1", row[1]);
        assertEquals("OK", row[2]);
        assertEquals(3, ((Number) row[3]).intValue());
        assertEquals("<result-set/>", row[4].toString());
        assertEquals(5000L, ((Number) row[5]).longValue());
    }
}
