/*
 * Tests Analyze's statistics over one numeric column of a five-row sample. Each result is a single
 * column named stats-<op>-<column>, and the VARCHAR url column does not appear in the output.
 * Percentiles are taken by nearest rank, and SUM skips null cells.
 */
package com.syrerio.report.xform.analysis;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.syrerio.report.Rows;
import com.syrerio.report.common.data.QueryResults;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AnalyzeTest {

    private static QueryResults sample() throws Exception {
        // Sorted, the rtt values are 1 to 5, so the sum is 15, the count 5, the minimum 1, the
        // maximum 5 and the average 3.
        QueryResults qr = Rows.make("DOUBLE", "rtt", 4.0, 1.0, 5.0, 2.0, 3.0);
        Rows.add(qr, "VARCHAR", "url", "/a", "/b", "/c", "/d", "/e");
        return qr;
    }

    private static Map<String, List<Object>> analyze(String op) throws Exception {
        return Rows.of(Analyze.analyze(op, sample()));
    }

    @Test
    public void eachOperationGivesItsStatisticOfTheNumericColumn() throws Exception {
        assertEquals(Collections.singletonMap("stats-sum-rtt", asList(15.0)), analyze("SUM"));
        assertEquals(Collections.singletonMap("stats-count-rtt", asList(5.0)), analyze("COUNT"));
        assertEquals(Collections.singletonMap("stats-min-rtt", asList(1.0)), analyze("MIN"));
        assertEquals(Collections.singletonMap("stats-max-rtt", asList(5.0)), analyze("MAX"));
        assertEquals(Collections.singletonMap("stats-avg-rtt", asList(3.0)), analyze("AVG"));
    }

    @Test
    public void percentilesTakeTheNearestRank() throws Exception {
        // Nearest rank is ceil(p*n): ceil(0.25*5)=2 gives 2.0, ceil(0.5*5)=3 gives 3.0, and
        // ceil(0.75*5)=4 gives 4.0.
        assertEquals(asList(2.0), analyze("PER_25").get("stats-per_25-rtt"));
        assertEquals(asList(3.0), analyze("PER_50").get("stats-per_50-rtt"));
        assertEquals(asList(4.0), analyze("PER_75").get("stats-per_75-rtt"));
        QueryResults eight = Rows.make("INTEGER", "hits", 8, 7, 6, 5, 4, 3, 2, 1);
        // For eight rows, ceil(0.75*8)=6 picks the sixth of the sorted values 1 to 8, which is 6,
        // and an INTEGER column yields an integer percentile.
        assertEquals(asList(6), Rows.of(Analyze.analyze("PER_75", eight)).get("stats-per_75-hits"));
    }

    @Test
    public void sumAddsWholeNumbersAndSkipsErrorCells() throws Exception {
        QueryResults qr = Rows.make("INTEGER", "hits", 2, null, 5);
        // 2+5=7, returned as a double even for an INTEGER column, and the null cell adds nothing.
        assertEquals(asList(7.0), Rows.of(Analyze.analyze("SUM", qr)).get("stats-sum-hits"));
    }
}
