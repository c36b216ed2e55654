/*
 * Counts cells per non-VARCHAR column as a query-results visitor. visit(Column) records every
 * column ID whose type is not VARCHAR. visit(Cell) keeps a per-ID count as a Double.
 * getQueryResults then emits one stats-count-<id> value per recorded column, walking the IDs in
 * Hashtable key order.
 */
package com.syrerio.report.xform.analysis;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;

import java.util.Enumeration;
import java.util.Hashtable;

public class COUNTStatOperation implements StatOperation, QueryResultsVisitor {
  private TraceLogger traceLogger = TracerFactory.getTracer("xform");
  QueryResults CurrentQueryResults = new QueryResults();
  Hashtable colHash;
  Hashtable stats = new Hashtable();

  COUNTStatOperation() {
    this.colHash = new Hashtable();
  }

  /**
   * IDs that were counted get their count added directly under stats-count-<id>; IDs with no count
   * first get a DOUBLE column, then an empty CellValue.
   */
  public QueryResults getQueryResults() throws ReportException {
    for (Enumeration e = colHash.keys(); e.hasMoreElements(); ) {
      String id = (String) e.nextElement();
      String statID = "stats-count-" + id;
      if (stats.get(id) != null) {
        try {
          this.CurrentQueryResults.addCell(statID, new CellValue((Double) stats.get(id)));
        } catch (ReportException ex) {
          throw ex;
        }
      } else {
        this.CurrentQueryResults.makeColumn(statID, "DOUBLE");
        this.CurrentQueryResults.addCell(statID, new CellValue());
      }
    }

    return this.CurrentQueryResults;
  }

  public void visit(QueryResults qr) throws ReportException {
    if (traceLogger.isLogging()) {
      traceLogger.text(1048576L, this, "visit(QueryResults qr)", "Visiting  QueryResults Object");
    }
  }

  /**
   * A count starts at 1 only on a non-VARCHAR cell; once started, every later cell with that ID
   * adds 1 whatever its type. Example: three INTEGER cells sharing one ID store 1.0, then 2.0,
   * then 3.0.
   */
  public void visit(Cell cell) throws ReportException {
    if (this.stats.get(cell.getID()) == null) {
      if (!cell.getValue().getType().equals("VARCHAR")) {
        this.stats.put(cell.getID(), new Double(1));
      }
    } else {
      Double current = (Double) this.stats.get(cell.getID());
      this.stats.put(cell.getID(), new Double(current.doubleValue() + 1));
    }
  }

  public void visit(Column col) throws ReportException {
    if (traceLogger.isLogging()) {
      traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());
    }
    if (!col.getType().equals("VARCHAR")) {
      this.colHash.put(col.getID(), "");
    }
  }
}
