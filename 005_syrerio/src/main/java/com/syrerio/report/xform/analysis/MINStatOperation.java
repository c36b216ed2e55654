/*
 * Finds the smallest value of each numeric column as a query-results visitor. visit(Column)
 * records each column typed DOUBLE, LONG, FLOAT, INTEGER or NUMBER, along with its declared type.
 * visit(Cell) keeps the running minimum per cell ID in the boxed type of the cell's value.
 * getQueryResults then emits one stats-min-<id> value per recorded column, in Hashtable key order.
 * Minima are stored by cell ID and fetched by column ID, so cells must carry their column's ID.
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

public class MINStatOperation implements StatOperation, QueryResultsVisitor {
  private TraceLogger traceLogger = TracerFactory.getTracer("xform");
  QueryResults CurrentQueryResults = new QueryResults();
  Hashtable colHash;
  /**
   * Declared type for each recorded column ID, read back to choose the result column's type and
   * the cast of the stored minimum.
   */
  Hashtable colTypeHash;
  /**
   * Current minimum per cell ID, kept in the boxed numeric type of the first value stored for that
   * ID.
   */
  Hashtable stats = new Hashtable();

  MINStatOperation() {
    this.colHash = new Hashtable();
    this.colTypeHash = new Hashtable();
  }

  /**
   * A stored minimum is emitted under the column's declared type, and a column declared NUMBER
   * matches none of the four branches. An ID with no stored minimum gets a DOUBLE column holding
   * an empty CellValue.
   */
  public QueryResults getQueryResults() throws ReportException {
    for (Enumeration e = colHash.keys(); e.hasMoreElements(); ) {
      String id = (String) e.nextElement();
      String statID = "stats-min-" + id;

      if (stats.get(id) != null) {
        try {
          if (((String) colTypeHash.get(id)).equals("DOUBLE")) {
            this.CurrentQueryResults.makeColumn(statID, "DOUBLE");
            this.CurrentQueryResults.addCell(statID, new CellValue((Double) stats.get(id)));
          }
          if (((String) colTypeHash.get(id)).equals("LONG")) {
            this.CurrentQueryResults.makeColumn(statID, "LONG");
            this.CurrentQueryResults.addCell(statID, new CellValue((Long) stats.get(id)));
          }
          if (((String) colTypeHash.get(id)).equals("FLOAT")) {
            this.CurrentQueryResults.makeColumn(statID, "FLOAT");
            this.CurrentQueryResults.addCell(statID, new CellValue((Float) stats.get(id)));
          }
          if (((String) colTypeHash.get(id)).equals("INTEGER")) {
            this.CurrentQueryResults.makeColumn(statID, "INTEGER");
            this.CurrentQueryResults.addCell(statID, new CellValue((Integer) stats.get(id)));
          }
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

  public void visit(Cell cell) throws ReportException {
    // The first numeric value for an ID is kept as is; a later value replaces it only when
    // strictly smaller, so equal values change nothing. Example: INTEGER cells 8, 2, 5 store 8,
    // then 2, and then keep 2.
    if (this.stats.get(cell.getID()) == null) {
      if (cell.getValue().getType().equals("DOUBLE") || cell.getValue().getType().equals("LONG") || cell.getValue().getType().equals("FLOAT") || cell.getValue().getType().equals("INTEGER")) {
        this.stats.put(cell.getID(), cell.getValue().getValue());
      }
    } else {

      // Each branch below casts the stored value and the new one to the new cell's type, so one
      // ID's cells must all have the same type or a ClassCastException is thrown.
      if (cell.getValue().getType().equals("DOUBLE")) {
        Double current = (Double) this.stats.get(cell.getID());
        Double next = (Double) cell.getValue().getValue();
        if (next < current) {
          this.stats.put(cell.getID(), next);
        }
      }
      if (cell.getValue().getType().equals("LONG")) {
        Long current = (Long) this.stats.get(cell.getID());
        Long next = (Long) cell.getValue().getValue();
        if (next < current) {
          this.stats.put(cell.getID(), next);
        }
      }
      if (cell.getValue().getType().equals("FLOAT")) {
        Float current = (Float) this.stats.get(cell.getID());
        Float next = (Float) cell.getValue().getValue();
        if (next < current) {
          this.stats.put(cell.getID(), next);
        }
      }
      if (cell.getValue().getType().equals("INTEGER")) {
        Integer current = (Integer) this.stats.get(cell.getID());
        Integer next = (Integer) cell.getValue().getValue();
        if (next < current) {
          this.stats.put(cell.getID(), next);
        }
      }
    }
  }

  public void visit(Column col) throws ReportException {
    if (traceLogger.isLogging()) {
      traceLogger.text(1048576L, this, "visit(Column col)", "Visiting  Column: {0}", col.getID());
    }
    if (col.getType().equals("DOUBLE") || col.getType().equals("LONG") || col.getType().equals("FLOAT") || col.getType().equals("INTEGER") || col.getType().equals("NUMBER")) {
      this.colHash.put(col.getID(), "");
      this.colTypeHash.put(col.getID(), col.getType());
    }

  }
}
