package com.syrerio.xtela.core.ui.bean;

import java.util.Locale;

/**
 * Bean for handling generic table data
 * Methods in this class allow easily displaying and sorting of tables
 */
public abstract class GenericTableBean extends GenericUIBean implements
    PersistedObjectTable {

  /**
   * Returned by getLocale and replaced by setLocale; the sort below does not read it.
   */
  private Locale locale = Locale.ENGLISH;
  

  /**
   * Property names
   */
  public final static String SORTORDER   = "sortorder";

  public final static String SORTCOLUMN  = "sortcolumn";

  /**
   * Values for SORTORDER
   */
  public final static int    ASCENDING   = 1;

  public final static int    DESCENDING  = 2;

  /**
   * Data
   */
  protected String[][]       values;

  protected String[][]       tasks;

  protected String[][]       sortCriteria;

  protected String[][]       uuids;

  /**
   * Pointer for cursor-mode
   */
  protected int              rowIndex    = -1;

  /**
   * Moves the cursor one row down. Index -1 means before the first row, so the first call lands on
   * row 0. With no data it returns false, though the index still advances.
   */
  @Override
  public boolean next() {
    boolean result = false;
    rowIndex++;
    if (values != null) {
      result = (rowIndex < values.length);
    }
    return result;
  }

  @Override
  public boolean isFirst() {
    // True before the first next() as well as on row 0.
    return (rowIndex < 1);
  }

  @Override
  public boolean isEmpty() {
    return (values == null || values.length == 0);
  }

  @Override
  public void resetCursor() {
    rowIndex = -1;
  }

  @Override
  public int getRowIndex() {
    return rowIndex;
  }

  /**
   * Only the column is checked. Call this after next() returned true; a row index of -1 or
   * values.length throws ArrayIndexOutOfBoundsException. getColumnCount() must not exceed the
   * width of a row.
   */
  @Override
  public String getValueAt(int columnIndex) {
    String retValue = null;
    if (isValidColumnIndex(columnIndex)) {
      retValue = values[rowIndex][columnIndex];
    }
    return retValue;
  }

  @Override
  public String getTaskAt(int columnIndex) {
    String retValue = null;
    if (isValidColumnIndex(columnIndex)) {
      retValue = tasks[rowIndex][columnIndex];
    }
    return retValue;
  }

  @Override
  public boolean hasTaskAt(int columnIndex) {
    boolean retValue = false;
    if (isValidColumnIndex(columnIndex)) {
      if ((tasks[rowIndex][columnIndex] != null)
          && (!tasks[rowIndex][columnIndex].equals(""))) {
        retValue = true;
      }
    }
    return retValue;
  }

  public abstract String getColumnTaskAt(int columnIndex);

  public abstract String getColumnNameAt(int columnIndex);

  /**
   * Returns "" when there is no UUID array or an index is out of range. A slot left empty by the
   * three-argument setData returns null.
   */
  @Override
  public String getUUIDAt(int columnIndex) {

    String retValue = "";
    try {
      retValue = uuids[rowIndex][columnIndex];
    } catch (NullPointerException npe) {
      // ignore
    } catch (ArrayIndexOutOfBoundsException aio) {
      // ignore
    }
    return retValue;
  }

  @Override
  public void setData(String[][] values, String[][] sortCriteria,
      String[][] task) {
    // Gives uuids the same row count as values so sort can swap its rows in step; every cell
    // starts null. With no rows or a null first row it is 0 by 0.
    String[][] uuids = null;
    if (values != null && values.length > 0 && values[0] != null) {
      uuids = new String[values.length][values[0].length];
    } else {
      uuids = new String[0][0];
    }
    setData(values, sortCriteria, task, uuids);
  }

  @Override
  public void setData(String[][] values, String[][] sortCriteria,
      String[][] task, String[][] uuids) {
    this.values = values;
    this.sortCriteria = sortCriteria;
    this.tasks = task;
    this.uuids = uuids;
    // The old row position would point into the previous data, so the cursor restarts before row
    // 0.
    resetCursor();
  }

  /**
   * Subclasses should return the name of the table
   * 
   * @return the name of the table
   */
  @Override
  public abstract String getTableName();

  @Override
  public abstract int getColumnCount();

  /**
   * Gets the UUID of the selected element in the table.
   * 
   * @return The UUID of the selected element in the table.
   */
  public abstract String getTableSelectionUUID();

  /**
   * Reorders the rows of sortCriteria, values, tasks and uuids together by the given sortCriteria
   * column. An invalid column is ignored. sortCriteria needs at least
   * values.length rows and no null cells.
   */
  @Override
  public void sort(int sortOrder, int columnIndex) {
    if (isValidColumnIndex(columnIndex)) {
      quickSort(sortCriteria, values, tasks, uuids, sortOrder, columnIndex, 0,
          values.length - 1);
      resetCursor();
    }
  }

  /**
   * Checks whether columnIndex is >= 0 and within the range of the number of
   * columns for this table. Subclasses should not invoke this method if
   * getColumnCount() equals 0.
   * 
   * @param columnIndex
   *          the index of the specified column
   * @return true if the columnIndex >= 0 and < columnCount for this table;
   *         otherwise false
   */
  protected boolean isValidColumnIndex(int columnIndex) {
    return ((columnIndex >= 0) && (columnIndex < getColumnCount()));
  }

  /**
   * Quicksort implementation for UI tables. Sorts the array of table values.
   * 
   * @param sortCriteria
   *          List of criteria used for sorting the list. This sort criteria is
   *          sorted along with all other data arrays according to
   *          this sort criteria.
   * @param terms
   *          Table values.
   * @param tasks
   *          Name of drill-down task which is invoked if user clicks on element
   *          in column.
   * @param order
   *          Sort order: one of ASCENDING or DESCENDING.
   * @param column
   *          Column to be used for sorting.
   * @param left
   *          Start of data range, always starting with 0.
   * @param right
   *          End of range, always ending with n-1 elements.
   */
  private static void quickSort(String[][] sortCriteria, String[][] terms,
      String[][] tasks, String[][] uuids, int order, int column, int left,
      int right) {
    int l = left, r = right;
    // Keys are compared as lowercased copies, so "abc" and "ABC" tie. The copy and sortCriteria are
    // swapped with the data to keep rows aligned, and recursive calls receive sortCriteria.
    String[][] criteria = arrayToLowerCase(sortCriteria);

    /* left and right pointers to traverse from left and right side */
    if (right > left) {
      // The middle row is the pivot; for example left 0 and right 4 give row 2.
      String pivot = criteria[(left + right) / 2][column];
      /* pivot value */
      while (l <= r) {
        /*
         * main pivot loop - as long as left pointer not touches the right
         * pointer
         */
        if (order == ASCENDING) {
          /*
           * ascending sort - elements above pivot must have smaller compare
           * value then pivot value
           */
          while (l < right && criteria[l][column].compareTo(pivot) < 0) {
            /* skip elements that are smaller than pivot */
            l++;
          }
          /*
           * skip elements that are greater than pivot
           */
          while (r > left && criteria[r][column].compareTo(pivot) > 0) {
            r--;
          }
        } else {
          /*
           * descending sort - elements above pivot must have higher compare
           * value then pivot value
           */
          while (l < right && criteria[l][column].compareTo(pivot) > 0) {
            /* skip elements that are higher than pivot */
            l++;
          }
          while (r > left && criteria[r][column].compareTo(pivot) < 0) {
            r--;
          }
        }
        // Scans stop at keys equal to the pivot, so equal keys are swapped too. This keeps both
        // pointers moving on runs of identical values.
        if (l <= r) {
          /* still making the pivot loop? then swap elements */
          swapRows(criteria, l, r);
          swapRows(sortCriteria, l, r);
          swapRows(terms, l, r);
          swapRows(tasks, l, r);
          swapRows(uuids, l, r);

          /*
           * and move both pointers
           */
          l++;
          r--;
        }
      }

      /*
       * if not whole list has been sorted - sort both sublists
       */
      if (left < r) {
        // After the loop r < l, leaving left..r and l..right. A range of one row needs no call.
        quickSort(sortCriteria, terms, tasks, uuids, order, column, left, r);
      }

      if (l < right) {
        quickSort(sortCriteria, terms, tasks, uuids, order, column, l, right);
      }
    }
  }

  /**
   * Swaps both rows of the 2-dimensional array. Used by quick sort only.
   */
  private static void swapRows(String[][] data, int row0, int row1) {
    // Swaps row references, so no cells are copied. Every array passed must have rows at both
    // indices.
    String[] temp = data[row0];
    data[row0] = data[row1];
    data[row1] = temp;
  }

  /**
   * Converts all elements of the array to lower case
   * 
   * @param a array to convert.
   * @return New array of same dimension.
   */
  private static String[][] arrayToLowerCase(String[][] a) {
    // New outer and inner arrays leave the caller's sortCriteria untouched. A null cell throws
    // NullPointerException.
    String[][] b = new String[a.length][];

    for (int i = 0; i < a.length; i++) {
      b[i] = new String[a[i].length];
      for (int j = 0; j < a[i].length; j++) {
        b[i][j] = a[i][j].toLowerCase();
      }
    }
    return b;
  }

  @Override
  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public Locale getLocale() {
    return locale;
  }
}
