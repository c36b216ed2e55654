/*
 * Picks the 25th-percentile value of each numeric column by nearest rank, as a query-results
 * visitor. visit(Column) records each column typed DOUBLE, LONG, FLOAT, INTEGER or NUMBER, along
 * with its declared type. visit(Cell) appends each cell's value to a list for its ID and counts
 * it. getQueryResults sorts each list and reads one entry into a stats-per_25-<id> cell.
 * visit(Column) must run for an ID before that ID's second cell, because later cells are typed by
 * the recorded column type.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

public class PER_25StatOperation implements StatOperation, QueryResultsVisitor {
  private TraceLogger traceLogger = TracerFactory.getTracer("xform");
  QueryResults CurrentQueryResults = new QueryResults();
  Hashtable stats = new Hashtable();
  /**
   * Number of cells seen per ID, stored as a Double; getQueryResults uses it, not the list size,
   * as n for the rank.
   */
  Hashtable statsCount = new Hashtable();
  Hashtable colHash = new Hashtable();
  Hashtable colTypeHash = new Hashtable();

  /**
   * Scratch reference to the list being filled or read; visit(Cell) and getQueryResults both
   * reassign it, so between calls it points at whichever list was touched last.
   */
  ArrayList col;

  PER_25StatOperation() {
  }

  public QueryResults getQueryResults() throws ReportException {
    for (Enumeration e = colHash.keys(); e.hasMoreElements(); ) {
      String id = (String) e.nextElement();
      String statID = "stats-per_25-" + id;
      if (stats.get(id) != null) {
        col = (ArrayList) stats.get(id);
        Object entries[] = col.toArray();
        // Arrays.sort uses natural ordering, so the entries must be boxed numbers of a single
        // type. Example: values 9, 1, 4, 7, 2 sort to 1, 2, 4, 7, 9, and n=5 picks index 1, the
        // value 2.
        Arrays.sort(entries);
        int count1 = ((Double) statsCount.get(id)).intValue();
        int index = 0;
        // With fewer than four values the smallest is taken. Otherwise the index is the nearest
        // rank ceil(n / 4) - 1: n=4 gives 0, n=5 gives 1, and n=10 gives 2, the third smallest.
        if (count1 < 4) {
          index = 0;
        } else {
          index = (int) Math.ceil((float) (count1) / 4) - 1;
        }
        try {
          // The cell is added under statID with no makeColumn call here. The cast follows the
          // column's declared type, so a column declared NUMBER adds nothing.
          if (((String) colTypeHash.get(id)).equals("DOUBLE")) {
            this.CurrentQueryResults.addCell(statID, new CellValue((Double) entries[index]));
          }
          if (((String) colTypeHash.get(id)).equals("LONG")) {
            this.CurrentQueryResults.addCell(statID, new CellValue((Long) entries[index]));
          }
          if (((String) colTypeHash.get(id)).equals("FLOAT")) {
            this.CurrentQueryResults.addCell(statID, new CellValue((Float) entries[index]));
          }
          if (((String) colTypeHash.get(id)).equals("INTEGER")) {
            this.CurrentQueryResults.addCell(statID, new CellValue((Integer) entries[index]));
          }
        } catch (ReportException ex) {
          throw ex;
        }
      } else {
        // An ID with no values still gets a column of its declared type, followed by an empty
        // CellValue. A NUMBER column skips makeColumn and goes straight to addCell.
        if (((String) colTypeHash.get(id)).equals("DOUBLE")) {
          this.CurrentQueryResults.makeColumn(statID, "DOUBLE");
        }
        if (((String) colTypeHash.get(id)).equals("LONG")) {
          this.CurrentQueryResults.makeColumn(statID, "LONG");
        }
        if (((String) colTypeHash.get(id)).equals("FLOAT")) {
          this.CurrentQueryResults.makeColumn(statID, "FLOAT");
        }
        if (((String) colTypeHash.get(id)).equals("INTEGER")) {
          this.CurrentQueryResults.makeColumn(statID, "INTEGER");
        }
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
    // The first cell for an ID chooses its branch by the cell's own type and starts a fresh list
    // with a count of 1; a cell of any other type leaves the ID unstarted.
    if (this.stats.get(cell.getID()) == null) {
      if (cell.getValue().getType().equals("DOUBLE")) {
        this.statsCount.put(cell.getID(), new Double(1));
        this.col = new ArrayList();
        this.col.add((Double) cell.getValue().getValue());
        this.stats.put(cell.getID(), col);
      }

      if (cell.getValue().getType().equals("LONG")) {
        this.statsCount.put(cell.getID(), new Double(1));
        this.col = new ArrayList();
        this.col.add((Long) cell.getValue().getValue());
        this.stats.put(cell.getID(), col);
      }
      if (cell.getValue().getType().equals("FLOAT")) {
        this.statsCount.put(cell.getID(), new Double(1));
        this.col = new ArrayList();
        this.col.add((Float) cell.getValue().getValue());
        this.stats.put(cell.getID(), col);
      }
      if (cell.getValue().getType().equals("INTEGER")) {
        this.statsCount.put(cell.getID(), new Double(1));
        this.col = new ArrayList();
        this.col.add((Integer) cell.getValue().getValue());
        this.stats.put(cell.getID(), col);
      }
    } else {
      // Later cells are counted before the type check and are then typed by the recorded column
      // type, so colTypeHash must already hold this ID.
      this.col = (ArrayList) this.stats.get(cell.getID());
      Double current = (Double) this.statsCount.get(cell.getID());
      this.statsCount.put(cell.getID(), new Double(current.doubleValue() + 1));

      if (((String) colTypeHash.get(cell.getID())).equals("DOUBLE")) {
        Double next = (Double) cell.getValue().getValue();

        this.col.add(next);
      }
      if (((String) colTypeHash.get(cell.getID())).equals("LONG")) {
        Long next = (Long) cell.getValue().getValue();
        this.col.add(next);
      }
      if (((String) colTypeHash.get(cell.getID())).equals("FLOAT")) {
        Float next = (Float) cell.getValue().getValue();
        this.col.add(next);
      }
      if (((String) colTypeHash.get(cell.getID())).equals("INTEGER")) {
        Integer next = (Integer) cell.getValue().getValue();
        this.col.add(next);
      }
      // The list was changed in place, so this put stores the same list object again.
      this.stats.put(cell.getID(), col);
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
