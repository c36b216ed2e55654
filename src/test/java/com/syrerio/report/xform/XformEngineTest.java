/*
 * Tests XformEngine in the two passes used for system monitoring data, with the systemXform
 * bundle. The first pass translates raw column ids through the bundle, splits the results into
 * numeric and varchar sets and averages them. The second pass takes the first pass's combined
 * results as history, computes MIN and MAX, and joins them with the original data. A second test
 * checks that an id missing from the bundle makes executeXform throw XformException.
 */
package com.syrerio.report.xform;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syrerio.report.Rows;
import com.syrerio.report.common.data.QueryResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The system monitoring task's transforms, with the systemXform bundle. */
public class XformEngineTest {

    /**
     * Builds one result set with a single VARCHAR FileName row and one LONG PercentageMemoryUsed
     * cell per size, each cell stamped 1000; file("a.log", 100, 300) therefore holds two memory
     * cells.
     */
    private static QueryResults file(String name, long... sizes) throws Exception {
        QueryResults qr = Rows.make("VARCHAR", "FileName", name);
        Rows.add(qr, "LONG", "PercentageMemoryUsed");
        for (long s : sizes) qr.addCell("PercentageMemoryUsed", new com.syrerio.report.common.data.CellValue(s), 1000L);
        return qr;
    }

    /**
     * The three flags map in order to convertIDs, stripStatsID and joinWithOrigData, and every
     * engine here reads the systemXform bundle.
     */
    private static XformEngine engine(Map<String, QueryResults> input, boolean convert, boolean strip,
            boolean join, String... operations) {
        XformOps ops = new XformOps();
        ops.setOperations(asList(operations));
        ops.setConvertIDs(convert);
        ops.setStripStatsID(strip);
        ops.setJoinWithOrigData(join);
        ops.setProperties("systemXform");
        return new XformEngine(ops, input);
    }

    @Test
    public void translatesSplitsAndAveragesTheMonitorData() throws Exception {
        Map<String, QueryResults> input = new HashMap<String, QueryResults>();
        input.put("a.log", file("a.log", 100, 300));
        XformEngine initial = engine(input, true, true, false, "AVG");
        initial.setTimestamp(5000L);
        initial.executeXform();

        // The average of 100 and 300 is 200.0. With stripStatsID on, it keeps the translated plain
        // name memory-percent, not a stats-prefixed one, and it is the only numeric column left.
        assertEquals(asList(200.0), Rows.of(initial.getNumericalQueryResults()).get("memory-percent"));
        assertEquals(1, initial.getNumericalQueryResults().getNumberOfColumns());
        assertEquals(asList("a.log"), Rows.of(initial.getVarcharQueryResults()).get("file-name"));
        Map<String, List<Object>> combined = Rows.of(initial.getCombinedQueryResults());
        // The combined set lists the varchar column first and then the numeric one.
        assertEquals(asList("file-name", "memory-percent"), asList(combined.keySet().toArray()));

        Map<String, QueryResults> history = new HashMap<String, QueryResults>();
        history.put("history", initial.getCombinedQueryResults());
        // The ids are already translated, so conversion is off. The join is on, so the original
        // memory-percent stays beside stats-min and stats-max, and with the single value 200.0 all
        // three equal 200.0.
        XformEngine last = engine(history, false, false, true, "MIN", "MAX");
        last.executeXform();
        Map<String, List<Object>> numbers = Rows.of(last.getNumericalQueryResults());
        assertEquals(asList(200.0), numbers.get("stats-min-memory-percent"));
        assertEquals(asList(200.0), numbers.get("stats-max-memory-percent"));
        assertEquals(asList(200.0), numbers.get("memory-percent"));
    }

    @Test
    public void anIdTheBundleLacksStopsTheTranslation() throws Exception {
        Map<String, QueryResults> input = new HashMap<String, QueryResults>();
        // "Unknown" is an id the systemXform bundle does not list, so translating it with
        // convertIDs on must fail.
        input.put("x", Rows.make("INTEGER", "Unknown", 1));
        try {
            engine(input, true, false, false, "AVG").executeXform();
            fail("translated an unlisted ID");
        } catch (XformException expected) {
        }
    }
}
