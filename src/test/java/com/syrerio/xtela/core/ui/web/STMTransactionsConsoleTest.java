/*
 * Exercises STM transaction management in the console: recording through CreateTransDocServlet the
 * way the recorder posts, then editing, deleting and downloading the recorder. The upload helper
 * posts a form-encoded body with the browser's own HTTP client. recorded() finds the STMRTASK task
 * by name, and transDoc() names the trans.xml file under STI/trans/<uuid> in the console's folder.
 * Together they let each test check both the database row and the stored document after each
 * screen. The tests also cover the upload's refusals, a delete that a scheduled playback task
 * blocks, and the menu a 3,13 role set sees.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** STM transactions in the console: record (the recorder's upload), edit, delete, and the recorder's download. */
public class STMTransactionsConsoleTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * DOC is the smallest transaction document used here: a single request line to port 1 on the
     * local host.
     */
    static final String DOC = "<transaction><request><request-line>GET http://127.0.0.1:1/ HTTP/1.1</request-line></request></transaction>";

    /** Posts the transaction recorder's upload to CreateTransDocServlet: name, value, ... */
    static String upload(Browser browser, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        return browser.client.send(HttpRequest.newBuilder(URI.create(EmbeddedConsole.base
                + "/servlet/com.syrerio.xtela.stm.ui.web.util.CreateTransDocServlet"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    static String recorded(String name) {
        // Returns the UUID of the first STMRTASK task with this name, or null if there is none, so
        // tests can assert that nothing was saved.
        List<Object[]> rows = DBManager.select("SELECT UUID FROM TASK WHERE NAME = ? AND TYPE = 'STMRTASK'", name);
        return rows.isEmpty() ? null : (String) rows.get(0)[0];
    }

    static File transDoc(String uuid) {
        return new File(console.folder.getRoot(), "STI/trans/" + uuid + "/trans.xml");
    }

    @Test
    public void recordEditAndDeleteATransaction() throws Exception {
        Browser admin = new Browser();
        String page = admin.logOnWithRoles("3,13");
        assertTrue(page, page.contains("task=RecordSTMTransactionWorkflow&persist=false&app=STMRTASK"));
        page = admin.task("task", "RecordSTMTransactionWorkflow", "persist", "false", "app", "STMRTASK");
        assertTrue(page, page.contains("Record Transaction") && page.contains("name=\"INITIALURL\""));
        // Choosing the initial URL leads to the recorder page, which must post to
        // CreateTransDocServlet with the URL filled in.
        page = admin.task("task", "ChooseInitialURLSubtask", "persist", "true", "nexttask", "ChooseSTMParameterNameSubtask",
            "INITIALURL", "http://127.0.0.1:1/");
        assertTrue(page, page.contains("CreateTransDocServlet") && page.contains("value=\"http://127.0.0.1:1/\""));

        page = upload(admin, "TRANSNAME", "shop", "INITIALURL", "http://127.0.0.1:1/", "TRANSACTION", DOC);
        assertTrue(page, page.contains("Transaction Saved"));
        String uuid = recorded("shop");
        // The stored document must match the uploaded text byte for byte.
        assertEquals(DOC, new String(Files.readAllBytes(transDoc(uuid).toPath()), StandardCharsets.UTF_8));
        String url = (String) DBManager.select("SELECT URL FROM STMTASKPARAMETERS WHERE UUID = ?", uuid).get(0)[0];
        // The task parameters hold the download URL of the document through FileTransferServlet.
        // Fetching its path returns DOC unchanged.
        assertEquals(EmbeddedConsole.base + "/servlet/com.syrerio.xtela.stm.ui.web.util.FileTransferServlet/STI/trans/" + uuid + "/trans.xml", url);
        assertEquals(DOC, admin.get(url.substring(EmbeddedConsole.base.length())));

        page = admin.task("task", "EditSTMTransaction");
        assertTrue(page, page.contains("<option value=\"" + uuid + "\">shop</option>"));
        page = admin.task("task", "EditSTMTransaction", "TRANSACTION_ID_SELECTION", uuid);
        // The edit page shows the document with its markup HTML-escaped.
        assertTrue(page, page.contains("&lt;request-line&gt;GET http://127.0.0.1:1/ HTTP/1.1&lt;/request-line&gt;"));
        // The edited document changes the port to 2 and adds a name containing an apostrophe. The
        // extra fields must reach the saved request as recordSeperator=':' and silent='off'.
        page = admin.task("task", "EditSTMTransaction", "persist", "true", "CURRENT_TRANSACTION_ID", uuid,
            "TRANSACTION", DOC.replace("1/ HTTP", "2/ HTTP").replace("<transaction>", "<transaction name=\"Bob's\">"),
            "pdm", "true", "hei", "1", "rav", ":", "gav", "&");
        assertTrue(page, page.contains("Transaction Saved"));
        String saved = new String(Files.readAllBytes(transDoc(uuid).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("<request recordSeperator=':' silent='off'>") && saved.contains("127.0.0.1:2/"));
        // Parsing the saved file shows that the apostrophe survives as well-formed XML beside the
        // single-quoted attributes written above.
        assertEquals("Bob's", DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(transDoc(uuid)).getDocumentElement().getAttribute("name"));

        page = admin.task("task", "DeleteSTMTransaction");
        assertTrue(page, page.contains("<option value=\"" + uuid + "\">shop</option>"));
        admin.task("task", "DeleteSTMTransaction", "persist", "true", "stmParameterUUID", uuid);
        // Deleting removes both the task row and the document's whole folder.
        assertNull(recorded("shop"));
        assertFalse(transDoc(uuid).getParentFile().exists());
    }

    @Test
    public void theRecordersUploadIsRefusedWithoutNameUniqueNameURLOrTransaction() throws Exception {
        Browser recorder = new Browser();
        // This first upload makes "first" taken, so sending it again below must be refused as not
        // unique.
        upload(recorder, "TRANSNAME", "first", "INITIALURL", "http://127.0.0.1:1/", "TRANSACTION", DOC);
        assertTrue(upload(recorder, "TRANSNAME", "", "INITIALURL", "http://127.0.0.1:1/", "TRANSACTION", DOC).contains("The name value must be set."));
        // A name that is missing altogether gets the same refusal as an empty one.
        assertTrue(upload(recorder, "INITIALURL", "http://127.0.0.1:1/", "TRANSACTION", DOC).contains("The name value must be set."));
        assertTrue(upload(recorder, "TRANSNAME", "first", "INITIALURL", "http://127.0.0.1:1/", "TRANSACTION", DOC).contains("Please specify a unique name."));
        assertTrue(upload(recorder, "TRANSNAME", "second", "INITIALURL", "no url", "TRANSACTION", DOC).contains("URL is required"));
        // Leaving out TRANSACTION gives only the generic error page. Neither "second" nor "third"
        // is stored.
        String missing = upload(recorder, "TRANSNAME", "third", "INITIALURL", "http://127.0.0.1:1/");
        assertTrue(missing, missing.contains("An unexpected error has occurred."));
        assertNull(recorded("second"));
        assertNull(recorded("third"));
    }

    @Test
    public void aScheduledTransactionKeepsItsDocument() throws Exception {
        Browser admin = new Browser();
        admin.logOnWithRoles("3,13");
        upload(admin, "TRANSNAME", "played", "INITIALURL", "http://127.0.0.1:1/", "TRANSACTION", DOC);
        String uuid = recorded("played");
        // A playback task in INITIAL state whose parameters point at the recorded document makes
        // the delete fail with BWMUT1004E and leaves the file in place.
        DBManager.update("INSERT INTO STMTASKPARAMETERS (UUID, URL) VALUES ('pb1', ?)",
            "http://127.0.0.1/FileTransferServlet/STI/trans/" + uuid + "/trans.xml");
        DBManager.update("INSERT INTO TASK (UUID, NAME, TYPE, STATE, TASKPARAMETERSID) VALUES ('pb1', 'playback', 'STMTASK', 'INITIAL', 'pb1')");
        String page = admin.task("task", "DeleteSTMTransaction", "persist", "true", "stmParameterUUID", uuid);
        assertTrue(page, page.contains("BWMUT1004E"));
        assertTrue(transDoc(uuid).exists());
    }

    @Test
    public void theRecordersMenuHoldsTheRecorderScreensOnly() throws Exception {
        Browser recorder = new Browser();
        String menu = recorder.logOnWithRoles("3,13");
        assertTrue(menu, menu.contains("task=DownloadSTIR") && menu.contains("task=ChangePassword"));
        assertFalse(menu, menu.contains("task=ManageUsers"));
        // The recorder screens open for this role set, while a direct request for ManageUsers
        // returns BWAUG1007E.
        assertTrue(recorder.task("task", "EditSTMTransaction").contains("Edit STIR Transaction"));
        assertTrue(recorder.task("task", "ManageUsers").contains("BWAUG1007E"));
    }

    @Test
    public void downloadTheRecorder() throws Exception {
        File setup = new File(console.folder.getRoot(), "STIR/setup_sti_recorder.exe");
        setup.getParentFile().mkdirs();
        // A placeholder file stands where the installer is expected. The download link must serve
        // exactly these bytes back.
        Files.write(setup.toPath(), "placeholder recorder".getBytes());
        Browser admin = new Browser();
        admin.logOnWithRoles("3,13");
        String page = admin.task("task", "DownloadSTIR");
        String link = EmbeddedConsole.base + "/servlet/com.syrerio.xtela.stm.ui.web.util.FileTransferServlet/STIR/setup_sti_recorder.exe";
        assertTrue(page, page.contains("<a id=\"recorder\" href=\"" + link + "\">setup_sti_recorder.exe</a>"));
        assertEquals("placeholder recorder", admin.get(link.substring(EmbeddedConsole.base.length())));
    }
}
