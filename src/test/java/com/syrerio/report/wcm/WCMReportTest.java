/*
 * Runs against the management server database provided by the EmbeddedConsole rule. upload sends a
 * report the way a monitoring task does, and the first test reads the stored REALTIMEREPORTDATA
 * row back field by field. The second test sets up an endpoint, an Apache monitoring task and
 * their mapping, then uploads a compressed document. It checks that WCMQuery lists the endpoint
 * with its feature and views, and that GetXMLDocument prints the document's plain text for that
 * task and endpoint.
 */
package com.syrerio.report.wcm;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

import com.syrerio.report.proxy.SingleXMLProxy;
import com.syrerio.report.proxy.StringCompressUtility;
import com.syrerio.report.wcm.aggregator.ProxyHeader;
import com.syrerio.report.wcm.om.RealTimeEndpointInfo;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.report.wcm.om.test.GetXMLDocument;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

/** WCM reports on the management server: uploads received and stored, read back by task. */
public class WCMReportTest {

    @Rule
    public EmbeddedConsole db = new EmbeddedConsole();

    /** Uploads a report as a monitoring task does: its header and document through the batch stream. */
    static void upload(String endpoint, String task, long time, String document) throws Exception {
        ProxyHeader header = new ProxyHeader();
        header.setEndpointID(endpoint);
        header.setTaskID(task);
        header.setStatus("OK");
        header.setTimestamp(time);
        header.setHistoryCount(3);
        SingleXMLProxy proxy = new SingleXMLProxy(0);
        // The stream name selects the parser service that stores the upload on the receiving side.
        proxy.setStreamName("com.syrerio.report.wcm.parser.WCMParserService");
        proxy.setHeader(header.createHeaderString());
        proxy.setXMLDocument(document);
        proxy.transfer();
        proxy.close();
    }

    @Test
    public void uploadPersistsRealTimeRow() throws Exception {
        upload("ep1", "task1", 5000L, "<result-set/>");

        // The document is cast to VARCHAR so it compares as text. REPORTDATE holds the header's
        // timestamp and HISTORYCOUNT its history count.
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

    @Test
    public void endpointsListedByWCMTypeAndDocumentsPrintedBack() throws Exception {
        // The query below finds the endpoint through these three rows: the endpoint, a committed
        // Apache monitoring task and the TASKMAP link between them.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS, STATE) VALUES ('ep1', 'web1', '127.0.0.1', 'INSTALLED')");
        DBManager.update("INSERT INTO TASK (UUID, NAME, TYPE, STATE, ENDPOINTID) VALUES ('task1', 'apache', ?, ?, 'ep1')",
            Task.APACHEMONITORINGTASK, Task.COMMITTED);
        DBManager.update("INSERT INTO TASKMAP (TASKID, ENDPOINTID) VALUES ('task1', 'ep1')");
        // The document is stored compressed, and GetXMLDocument must print it uncompressed.
        upload("ep1", "task1", 5000L, new StringCompressUtility().compressString("<result-set id=\"r\"/>"));

        List endpoints = new WCMQuery().getEndpointsForWCMTypes();
        assertEquals(1, endpoints.size());
        RealTimeEndpointInfo info = (RealTimeEndpointInfo) endpoints.get(0);
        assertEquals("web1", info.getEndpointName());
        assertEquals(java.util.Arrays.asList(Task.APACHEMONITORINGTASK), info.getFeatures());
        // There is one Apache view for the uploaded report and none for IIS.
        assertEquals(1, info.getApacheView().size());
        assertEquals(0, info.getIISView().size());

        // GetXMLDocument prints its result, so standard output is captured and restored in
        // finally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            GetXMLDocument.main(new String[] { "task1", "ep1" });
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("<result-set id=\"r\"/>"));
    }
}
