/*
 * Checks DataSourceAdapter against H2 databases in DB2 mode. The inputs are a SQL query, the XML
 * document it produces read back from a stream, the same document through a file URL and through a
 * file path, and a truncated XML document. Results are compared through Rows.of as lists per
 * column. queryDocument holds the shared query and its assertions and returns the XML for the
 * other tests.
 */
package com.syrerio.report.adapter;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrerio.report.Rows;
import com.syrerio.report.adapter.source.DataSource;
import com.syrerio.report.common.ReportException;

/** A database query, an XML result set and a URI each become QueryResults. */
public class DataSourceAdapterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The in-memory database disappears when the try block closes its only connection, so each
     * call can create table M afresh.
     */
    static String queryDocument() throws Exception {
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:adapter;MODE=DB2", "sa", "");
             Statement st = conn.createStatement()) {
            st.execute("CREATE TABLE M (NAME VARCHAR(20), HITS BIGINT, LOAD DECIMAL(5,2), RATE FLOAT)");
            st.execute("INSERT INTO M VALUES ('a', 5000000000, 2.25, 0.5), ('b', 7, 1.5, 3.75)");
            DataSourceAdapter adapter = new DataSourceAdapter(conn,
                new ArrayList<Object>(Arrays.asList("SELECT NAME, HITS, LOAD, RATE FROM M ORDER BY NAME")));
            Map<String, List<Object>> rows = Rows.of(adapter.getQueryResults());
            assertEquals(Arrays.asList("a", "b"), rows.get("NAME"));
            // Every numeric column comes back as Double: the BIGINT 5000000000 as 5.0e9, and
            // likewise the DECIMAL 2.25 and the FLOAT 0.5.
            assertEquals(Arrays.asList(5.0e9, 7.0), rows.get("HITS"));
            assertEquals(Arrays.asList(2.25, 1.5), rows.get("LOAD"));
            assertEquals(Arrays.asList(0.5, 3.75), rows.get("RATE"));
            return adapter.getXMLDocument();
        }
    }

    @Test
    public void databaseQueryAndItsXmlBecomeQueryResults() throws Exception {
        String xml = queryDocument();
        DataSourceAdapter fromXml = new DataSourceAdapter(
            new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        fromXml.setDataType(DataSource.XML_TYPE);
        // Only HITS is checked here: the large value must survive the trip through XML as 5.0e9.
        assertEquals(Arrays.asList(5.0e9, 7.0), Rows.of(fromXml.getQueryResults()).get("HITS"));
    }

    @Test
    public void nullTextAndNumericFractionsAreRead() throws Exception {
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:nulls;MODE=DB2", "sa", "");
             Statement st = conn.createStatement()) {
            st.execute("CREATE TABLE P (NAME VARCHAR(20), PRICE NUMERIC(5,2), CUR CHAR(3))");
            st.execute("INSERT INTO P VALUES (NULL, 2.25, 'EUR'), ('b', 1.5, 'USD')");
            // Ordering by PRICE DESC puts the row with the null NAME first, so its value comes
            // first in each list.
            Map<String, List<Object>> rows = Rows.of(new DataSourceAdapter(conn,
                new ArrayList<Object>(Arrays.asList("SELECT NAME, PRICE, CUR FROM P ORDER BY PRICE DESC"))).getQueryResults());
            // A null text value is read as the string "ERROR", not as null.
            assertEquals(Arrays.asList("ERROR", "b"), rows.get("NAME"));
            assertEquals(Arrays.asList(2.25, 1.5), rows.get("PRICE"));
            assertEquals(Arrays.asList("EUR", "USD"), rows.get("CUR"));
        }
    }

    @Test
    public void malformedXmlResultSetFailsWithAReportException() {
        DataSourceAdapter adapter = new DataSourceAdapter(
            new ByteArrayInputStream("<result-set><row>".getBytes(StandardCharsets.UTF_8)));
        adapter.setDataType(DataSource.XML_TYPE);
        ReportException e = assertThrows(ReportException.class, adapter::getQueryResults);
        assertTrue(e.getMessage(), e.getMessage().contains("Error in parsing"));
    }

    @Test
    public void uriAndFileOfAResultSetBecomeQueryResults() throws Exception {
        File file = folder.newFile("result.xml");
        // The same document is written to a file and read both through its file URL and through
        // its plain path.
        Files.write(file.toPath(), queryDocument().getBytes(StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("a", "b"),
            Rows.of(new DataSourceAdapter(file.toURI().toURL()).getQueryResults()).get("NAME"));
        assertEquals(Arrays.asList(2.25, 1.5),
            Rows.of(new DataSourceAdapter(file.getPath()).getQueryResults()).get("LOAD"));
    }
}
