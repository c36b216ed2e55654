/*
 * Tests Aggregate's ways of merging several result sets. JOIN lays different columns side by side,
 * and CONCAT and UNION append the rows of a shared column. SUM adds cells position by position and
 * keeps the extra rows of a longer set. JOIN with a repeated column and CONCAT with differing
 * columns throw ReportException. sumColumns and avgColumns combine only the chosen columns, row by
 * row.
 */
package com.syrerio.report.xform.aggregation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syrerio.report.Rows;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AggregateTest {

    /**
     * Aggregate's methods take an ArrayList, so the varargs are copied into one.
     */
    private static ArrayList<QueryResults> list(QueryResults... qrs) {
        return new ArrayList<QueryResults>(asList(qrs));
    }

    private static Map<String, List<Object>> aggregate(String op, QueryResults... qrs) throws Exception {
        return Rows.of(Aggregate.aggregate(op, list(qrs)));
    }

    @Test
    public void eachOperationCombinesTheResultSets() throws Exception {
        Map<String, List<Object>> joined = aggregate("JOIN", Rows.make("INTEGER", "hits", 1, 2),
                Rows.make("VARCHAR", "url", "/a", "/b"));
        assertEquals(asList(1, 2), joined.get("hits"));
        assertEquals(asList("/a", "/b"), joined.get("url"));

        assertEquals(asList(1, 2, 3),
                aggregate("CONCAT", Rows.make("INTEGER", "hits", 1, 2), Rows.make("INTEGER", "hits", 3)).get("hits"));
        assertEquals(asList(1, 2, 3),
                aggregate("UNION", Rows.make("INTEGER", "hits", 1, 2), Rows.make("INTEGER", "hits", 3)).get("hits"));
        // Position by position, 1+3=4 and 2+4=6, and the 5 with no partner in the shorter set is
        // kept as 5.
        assertEquals(asList(4, 6, 5),
                aggregate("SUM", Rows.make("INTEGER", "hits", 1, 2), Rows.make("INTEGER", "hits", 3, 4, 5)).get("hits"));
    }

    @Test
    public void joinAndConcatRefuseMismatchedColumns() throws Exception {
        try {
            aggregate("JOIN", Rows.make("INTEGER", "hits", 1), Rows.make("INTEGER", "hits", 2));
            fail("JOIN of a repeated column");
        } catch (ReportException expected) {
        }
        try {
            aggregate("CONCAT", Rows.make("INTEGER", "hits", 1), Rows.make("INTEGER", "bytes", 2));
            fail("CONCAT of other columns");
        } catch (ReportException expected) {
        }
    }

    @Test
    public void sumAndAverageOfChosenColumnsRowByRow() throws Exception {
        QueryResults first = Rows.make("INTEGER", "hits", 3, 4);
        Rows.add(first, "VARCHAR", "rtt", "1.5", "2");
        Rows.add(first, "VARCHAR", "url", "/a", "/b");
        // The null second hits cell shows how an empty cell is counted in the row-by-row sum and
        // average.
        QueryResults second = Rows.make("INTEGER", "hits", 4, null);
        Rows.add(second, "VARCHAR", "rtt", "2.5", "4");
        Rows.add(second, "VARCHAR", "url", "/c", "/d");
        ArrayList<String> columns = new ArrayList<String>(asList("hits", "rtt"));

        Map<String, List<Object>> sums = Rows.of(Aggregate.sumColumns(columns, list(first, second)));
        // For hits, 3+4=7 and 4 plus the null cell stays 4; rtt strings are added as numbers, so
        // 1.5+2.5=4.0 and 2+4=6.0; url is not chosen, which leaves two columns.
        assertEquals(asList(7, 4), sums.get("hits"));
        assertEquals(asList(4.0, 6.0), sums.get("rtt"));
        assertEquals(2, sums.size());

        Map<String, List<Object>> averages = Rows.of(Aggregate.avgColumns(columns, list(first, second)));
        // Hits average as whole numbers: (3+4)/2=3, and (4+null)/2=2, so the null cell still
        // counts in the divisor. The rtt averages (1.5+2.5)/2 and (2+4)/2 come back as the strings
        // "2.0" and "3.0".
        assertEquals(asList(3, 2), averages.get("hits"));
        assertEquals(asList("2.0", "3.0"), averages.get("rtt"));
    }
}
