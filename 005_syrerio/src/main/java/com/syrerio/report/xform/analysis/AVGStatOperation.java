/*
 * Computes the arithmetic mean of each numeric column as a visitor over query results.
 * visit(Column) records the IDs of columns typed DOUBLE, LONG, FLOAT, INTEGER or NUMBER.
 * visit(Cell) keeps a running sum and count per cell ID, widening each value to double.
 * getQueryResults then adds one stats-avg-<id> column per recorded ID. Sums are keyed by cell ID
 * and read back by column ID, so a column gets a value only when its cells carry the same ID.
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

public class AVGStatOperation implements StatOperation, QueryResultsVisitor {
  private TraceLogger traceLogger = TracerFactory.getTracer("xform");
  QueryResults CurrentQueryResults = new QueryResults();
  /**
   * Column IDs recorded by visit(Column), used as a set; the stored values are empty strings and
   * only the keys are read.
   */
  Hashtable colHash;
  /**
   * Running double sum per cell ID; statsCount holds the matching number of summed cells, also as
   * a Double.
   */
  Hashtable stats = new Hashtable();
  Hashtable statsCount = new Hashtable();
  Column currentColumn;


  AVGStatOperation() {
    this.colHash = new Hashtable();
  }

  /**
   * Widens a numeric cell value to Double according to its type tag; any other tag yields -1,
   * though visit(Cell) only calls this for the four numeric tags.
   */
  Double ConvertToDouble(CellValue cV) {
    if (cV.getType().equals("DOUBLE")) {
      return ((Double) cV.getValue());
    } else if (cV.getType().equals("LONG")) {
      return new Double(((Long) cV.getValue()).doubleValue());
    } else if (cV.getType().equals("INTEGER")) {
      return new Double(((Integer) cV.getValue()).doubleValue());
    } else if (cV.getType().equals("FLOAT")) {
      return new Double(((Float) cV.getValue()).doubleValue());
    } else {
      return new Double(-1);
    }
  }

  /**
   * Walks the recorded column IDs in Hashtable key order, which is not the order the columns were
   * visited. Example: summed cells 2 (INTEGER) and 3.5 (DOUBLE) give sum 5.5 and count 2, so
   * stats-avg-<id> holds 2.75. A column with no numeric cells gets a NUMBER column holding an
   * empty CellValue.
   */
  public QueryResults getQueryResults() throws ReportException {
    for (Enumeration e = colHash.keys(); e.hasMoreElements(); ) {
      String id = (String) e.nextElement();
      String statID = "stats-avg-" + id;
      if (stats.get(id) != null) {
        try {
          Double OverallColResult = (Double) stats.get(id);
          Double statsCount1 = (Double) statsCount.get(id);
          Double avg = new Double(OverallColResult.doubleValue() / statsCount1.doubleValue());
          this.CurrentQueryResults.makeColumn(statID, "DOUBLE");
          this.CurrentQueryResults.addCell(statID, new CellValue(avg));
        } catch (ReportException ex) {
          throw ex;
        }
      } else {
        this.CurrentQueryResults.makeColumn(statID, "NUMBER");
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

  public void visit(Cell cell) throws ReportException {
    // The first numeric cell for an ID seeds the sum and sets the count to 1; non-numeric cells
    // are skipped and leave the ID unseeded.
    if (this.stats.get(cell.getID()) == null) {
      if (cell.getValue().getType().equals("DOUBLE") || cell.getValue().getType().equals("LONG") || cell.getValue().getType().equals("FLOAT") || cell.getValue().getType().equals("INTEGER")) {
        this.stats.put(cell.getID(), ConvertToDouble(cell.getValue()));
        this.statsCount.put(cell.getID(), new Double(1));
      }
    } else {
      if (cell.getValue().getType().equals("DOUBLE") || cell.getValue().getType().equals("LONG") || cell.getValue().getType().equals("FLOAT") || cell.getValue().getType().equals("INTEGER")) {
        Double current = (Double) this.stats.get(cell.getID());
        Double next = ConvertToDouble(cell.getValue());
        this.stats.put(cell.getID(), new Double(current.doubleValue() + next.doubleValue()));
        Double count = (Double) this.statsCount.get(cell.getID());
        this.statsCount.put(cell.getID(), new Double(count.doubleValue() + 1));
      }
    }
  }

  public void visit(Column col) throws ReportException {
    if (traceLogger.isLogging()) {
      traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());
    }
    if (col.getType().equals("DOUBLE") || col.getType().equals("LONG") || col.getType().equals("FLOAT") || col.getType().equals("INTEGER") || col.getType().equals("NUMBER")) {
      this.colHash.put(col.getID(), "");
    }
  }
}
