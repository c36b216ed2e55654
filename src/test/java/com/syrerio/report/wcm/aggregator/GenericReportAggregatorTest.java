/*
 * Builds a system-monitoring aggregator through the factory with the memory monitor on. It feeds
 * the aggregator one memory reading per run and points its uploads at FlakyService, whose first
 * call fails. Three runs follow, each waiting for a new service call, and afterwards three
 * successful receipts are expected.
 */
package com.syrerio.report.wcm.aggregator;

import static org.junit.Assert.assertEquals;

import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.uploader.ParserService;

import java.io.InputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;

/** The aggregator's uploads go on after a transfer has failed. */
public class GenericReportAggregatorTest {

    @Rule
    public EmbeddedConsole database = new EmbeddedConsole();

    /** A receiver that refuses its first upload. */
    public static class FlakyService implements ParserService {
        /**
         * The counters are static because the aggregator gets the service by class name, not from
         * an instance the test could hold. The counts persist for as long as the class stays
         * loaded.
         */
        static int calls, received;

        public void doService(InputStream in) throws ExecutionFailedException {
            if (calls++ == 0)
                throw new ExecutionFailedException("server busy");
            received++;
        }
    }

    @Test
    public void uploadsResumeAfterAFailedTransfer() throws Exception {
        SystemMonitoringTaskParameters parameters = new SystemMonitoringTaskParameters();
        parameters.setPercentageMemoryUsedMonitorActive(true);
        ReportAggregatorIF aggregator = ReportAggregatorFactory.getInstance().createReportAggregator(Task.SYSTEMMONITORINGTASK, parameters);
        aggregator.setServiceName(FlakyService.class.getName());
        aggregator.setHistorySize(5);
        aggregator.setEndpointID("ep1");
        aggregator.setTaskID("task1");
        // Each run reads one PercentageMemoryUsed cell of 42.0 under the SystemMemory key.
        aggregator.setQueryResultsMapProvider(() -> {
            QueryResults memory = new QueryResults();
            memory.makeColumn("PercentageMemoryUsed", "NUMBER");
            memory.addCell("PercentageMemoryUsed", new CellValue(42.0));
            return Collections.singletonMap("SystemMemory", memory);
        });
        aggregator.start();
        for (int i = 0; i < 3; i++) {
            aggregator.execute();
            // Waits at most 50 × 100 ms = 5 s for the run's upload to call the service, then 200
            // ms more for it to finish.
            for (int wait = 0; wait < 50 && FlakyService.calls <= i; wait++)
                Thread.sleep(100);
            Thread.sleep(200);
        }
        // the refused record is delivered again with the next ones
        assertEquals(3, FlakyService.received);
    }
}
