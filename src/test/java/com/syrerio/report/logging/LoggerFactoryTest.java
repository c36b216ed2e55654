/*
 * Sets xs.user.dir to a temporary folder and gets the "controller" logger and the "historical"
 * tracer. It then reads the shared file logs/report_.log to see which messages reached it.
 */
package com.syrerio.report.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The loggers and tracers the reportlogging bundle sets up, writing under xs.user.dir. */
public class LoggerFactoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aComponentsLoggerAndTracerWriteToTheBundlesFile() throws Exception {
        // Set before the first getLogger, because the log file is placed under this directory.
        System.setProperty("xs.user.dir", tmp.getRoot().getPath());
        try {
            MessageLogger logger = LoggerFactory.getLogger("controller");
            assertTrue(logger.isLogging());
            // The keys resolve through the bundle to readable texts. Afterwards the text of the
            // first message is in the file and that of the second is not.
            logger.message(4L, this, "run", "HISTORICAL_TASK_START");
            logger.message(128L, this, "run", "HISTORICAL_TASK_END");
            // A tracer is off unless trace.components names it; switched on, it writes to the same file.
            TraceLogger tracer = TracerFactory.getTracer("historical");
            assertFalse(tracer.isLogging());
            tracer.setLogging(true);
            tracer.text(128L, this, "run", "entered with {0}", "day");

            String log = new String(Files.readAllBytes(new File(tmp.getRoot(), "logs/report_.log").toPath()),
                    StandardCharsets.UTF_8);
            assertTrue(log, log.contains("Historical Data Collection has started."));
            assertFalse(log, log.contains("Historical Data Collection is complete."));
            assertTrue(log, log.contains("entered with day"));
            // A second request for the same component returns an equal logger.
            assertEquals(logger, LoggerFactory.getLogger("controller"));
        } finally {
            // Cleared in finally so that other tests do not write under the deleted folder.
            System.clearProperty("xs.user.dir");
        }
    }
}
