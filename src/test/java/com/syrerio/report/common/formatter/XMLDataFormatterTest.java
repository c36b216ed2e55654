/*
 * Writes a QueryResults with labelled, timestamped, empty and non-ASCII cells through
 * XMLDataFormatter, then compresses and uncompresses the document. It parses the result with
 * XMLDataHandler and checks that it equals the original, including its id.
 */
package com.syrerio.report.common.formatter;

import static org.junit.Assert.assertEquals;

import com.syrerio.report.adapter.handler.XMLDataHandler;
import com.syrerio.report.adapter.source.XMLDataSource;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.proxy.StringCompressUtility;
import com.syrerio.report.proxy.StringUncompressUtility;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class XMLDataFormatterTest {

    /** Columns and cells with their labels, values and timestamps, in a fixed order. */
    private static List<String> lines(QueryResults qr) {
        String[] lines = qr.toString().split("\n");
        Arrays.sort(lines);
        return Arrays.asList(lines);
    }

    @Test
    public void aWrittenAndCompressedResultSetReadsBackToTheSameRows() throws Exception {
        QueryResults qr = new QueryResults("r1");
        qr.makeColumn("url", "Page", "VARCHAR");
        // A labelled cell with a timestamp and a non-ASCII path, plus a second value containing a
        // space, "?" and "&", exercise escaping and the optional fields.
        qr.addCell("url", "first", new CellValue("/caf\u00e9/index.html"), 1000L);
        qr.addCell("url", new CellValue("/a b.html?x=1&y=2"));
        qr.makeColumn("rtt", "DOUBLE");
        qr.addCell("rtt", new CellValue(1.5), 1000L);
        // An empty CellValue must survive the round trip.
        qr.addCell("rtt", new CellValue());
        qr.makeColumn("hits", "INTEGER");
        qr.addCell("hits", new CellValue(7));
        qr.addCell("hits", new CellValue(8));

        XMLDataFormatter formatter = new XMLDataFormatter();
        qr.accept(formatter);
        // Stored compressed, as the aggregator sends it and the historical query reads it.
        String stored = new StringCompressUtility().compressString(formatter.getDocument());
        // Decoding the stored string and encoding it as UTF-8 keeps the "é" intact for the parser.
        byte[] document = new StringUncompressUtility().uncompressString(stored).getBytes(StandardCharsets.UTF_8);

        XMLDataHandler handler = new XMLDataHandler();
        handler.setDataSource(new XMLDataSource(new ByteArrayInputStream(document)));
        QueryResults back = handler.getQueryResults();
        // Comparing sorted lines first gives a readable difference on failure, and equals then
        // checks the whole structure.
        assertEquals(lines(qr), lines(back));
        assertEquals(qr, back);
        assertEquals("r1", back.getID());
    }
}
