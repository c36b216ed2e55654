/*
 * A test helper that builds QueryResults column by column from plain Java values. It reads them
 * back through the visitor as a map from column id to the list of cell values.
 */
package com.syrerio.report;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Builds QueryResults from plain values and reads them back as column id -> cell values. */
public class Rows {
    public static QueryResults make(String type, String column, Object... values) throws ReportException {
        QueryResults qr = new QueryResults();
        add(qr, type, column, values);
        return qr;
    }

    /**
     * The column is created before its cells, and values are appended in the given order.
     */
    public static void add(QueryResults qr, String type, String column, Object... values) throws ReportException {
        qr.makeColumn(column, type);
        for (Object v : values) {
            qr.addCell(column, value(v));
        }
    }

    /**
     * Double, Integer and Long go to their own CellValue constructors, and null becomes an empty
     * cell. Anything else is cast to String, so other types fail with ClassCastException.
     */
    static CellValue value(Object v) {
        if (v == null) return new CellValue();
        if (v instanceof Double) return new CellValue((Double) v);
        if (v instanceof Integer) return new CellValue((Integer) v);
        if (v instanceof Long) return new CellValue((Long) v);
        return new CellValue((String) v);
    }

    /**
     * A TreeMap keeps column ids sorted. The visitor must meet each column before its cells, since
     * a cell for an unseen column finds no list.
     */
    public static Map<String, List<Object>> of(QueryResults qr) throws ReportException {
        final Map<String, List<Object>> rows = new TreeMap<String, List<Object>>();
        qr.accept(new QueryResultsVisitor() {
            public void visit(QueryResults in) {
            }

            public void visit(Column in) {
                rows.put(in.getID(), new ArrayList<Object>());
            }

            public void visit(Cell in) {
                rows.get(in.getID()).add(in.getValue().getValue());
            }
        });
        return rows;
    }
}
