/*
 * Checks when BatchOutputStream hands finished records to a parser service that is named only by
 * its class name. Recorder is that service: each call appends the record's text to the static
 * delivered list, which each test clears first. Tests write bytes and mark record ends, then
 * compare delivered after each mark, a flush or close.
 */
package com.syrerio.xtela.core.uploader;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.xtela.core.ui.web.EmbeddedConsole;

/** Record framing of the upload to the management server: what reaches the parser service, and when. */
public class BatchOutputStreamTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * The stream receives only Recorder's class name, so records reach the test through this
     * static list.
     */
    static final List<String> delivered = new ArrayList<>();

    public static class Recorder implements ParserService {
        public void doService(InputStream record) {
            try {
                // Reads the whole record; rethrowing as AssertionError makes a read failure fail
                // the test.
                delivered.add(new String(record.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void write(BatchOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void heldRecordsGoOneByOneAtFlushAndTheUnmarkedRestAtClose() throws IOException {
        delivered.clear();
        BatchOutputStream out = new BatchOutputStream(Recorder.class.getName(), false);
        write(out, "a");
        write(out, "b");
        out.markRecord();
        // A second mark with nothing written since adds no empty record; later only "ab" and "c"
        // appear.
        out.markRecord();
        write(out, "c");
        out.markRecord();
        write(out, "partial");
        assertEquals(Arrays.asList(), delivered);
        // flush(false) hands over the two marked records one by one, while "partial" stays held
        // until close.
        out.flush(false);
        assertEquals(Arrays.asList("ab", "c"), delivered);
        out.close();
        assertEquals(Arrays.asList("ab", "c", "partial"), delivered);
    }

    @Test
    public void theDefaultStreamDeliversEachMarkedRecordUntilItsFlushActionIsReset() throws IOException {
        delivered.clear();
        BatchOutputStream out = new BatchOutputStream(Recorder.class.getName());
        write(out, "one");
        out.markRecord();
        assertEquals(Arrays.asList("one"), delivered);
        // After the reset, a mark only holds its record until the next flush.
        out.resetFlushAction();
        write(out, "two");
        out.markRecord();
        assertEquals(Arrays.asList("one"), delivered);
        out.flush(false);
        assertEquals(Arrays.asList("one", "two"), delivered);
    }

    @Test(expected = IOException.class)
    public void anUnknownServiceRefusesTheRecord() throws IOException {
        // The test passes only if one of these three calls throws IOException.
        BatchOutputStream out = new BatchOutputStream("no.such.ParserService", false);
        write(out, "lost");
        out.close();
    }
}
