package com.syrerio.report.wcm.aggregator.rowfiller;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.wcm.aggregator.AggregatorException;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * Base for the per-monitor fillers. The resource bundle maps each column name to a type string,
 * and a subclass decides which of those columns the task parameters switch on. Use it in this
 * order: construct, call setParameters once, then call the fill methods for each row.
 */
public abstract class AbstractQRSRowFiller {
  
  /**
   * Bundle values are compared to these strings with equals, so entries must match exactly,
   * including case. The same string is also used as the type when a missing column is created.
   */
  public static final String HISTORY_TYPE = "NUMBER";
  public static final String VARCHAR_TYPE = "VARCHAR";
  
  /** resource bundle mapping column names to column types */
  protected ResourceBundle rBundle;
  /** save historical list of column names */
  private ArrayList expectedHistoricalList = null;
  /** save varchar list of column names */
  private ArrayList expectedVarcharList = null;

  //-------------------------------------------------------------------------
  /**
   * constructor
   * This loads the resource bundle that maps column names to column types
   * @param bundleName the name of the ResourceBundle to use
   */
  public AbstractQRSRowFiller(String bundleName) {
    // ResourceBundle.getBundle throws MissingResourceException when no bundle has this name, so
    // construction fails.
    rBundle = ResourceBundle.getBundle(bundleName);
  }

  //-------------------------------------------------------------------------
  /**
   * take the passed QueryResults object and extend it to ensure that it
   * contains all of the expected historical columns
   * @param qrs the row to extend
   * @param timestamp of creation of the row that is added to the qrs
   * @return a newly constructed QueryResults containing the expanded data
   * @throws ReportException if the row can not be filled
   */
  public QueryResults fillHistoricalRow(QueryResults qrs, long timestamp)
          throws ReportException {
      return fillRow(this.expectedHistoricalList,qrs,timestamp,this.HISTORY_TYPE);
  }


  //-------------------------------------------------------------------------
  /**
   * take the passed QueryResults object and extend it to ensure that it
   * contains all of the expected varchar columns
   * @param qrs the row to extend
   * @param timestamp of creation of the row that is added to the qrs
   * @return a newly constructed QueryResults containing the expanded data
   * @throws ReportException if the row can not be filled
   */
  public QueryResults fillVarcharRow(QueryResults qrs, long timestamp)
          throws ReportException {
      return fillRow(this.expectedVarcharList,qrs,timestamp,this.VARCHAR_TYPE);
  }
  
	//-------------------------------------------------------------------------
  /**
   * go through the expected list and add an empty cell in a copy of the
   * passed qrs for each missing column, return the augmented one
   * @param expectedList names of fields to augment in
   * @param qrs to augment
   * @param timestamp of last history
   * @param type of the expected list entry
   * @return the augmented copy of the row
   */
  protected QueryResults fillRow(ArrayList expectedList,QueryResults qrs,
          long timestamp, String type) 
          throws ReportException {
    // for each obj, get the name, add it to the returned qrs if
    // it is not in the returned qrs as well
    int n = expectedList.size();
    // This is a count check only. A row with no more columns than the expected list passes even if
    // some of its names are unknown. The second check, after filling, catches that case.
    if ( qrs.getNumberOfColumns() > n ) {
      throw new AggregatorException(
        "QRSRowFiller: qrsRow being added has more columns "+
          qrs.getNumberOfColumns()+" than known hisotry rows "+
          n);
    } // end has more columns
    
    // Additions go only to retVal. Membership is still tested against qrs, so every expected name
    // is checked against the row as it was passed in.
    QueryResults retVal = qrs.copy();
    // With an empty expected list, n is 0. An empty row comes back as its copy, and any row with
    // columns was already rejected above.
    for ( int i = 0; i < n; ++i ) {
      String columnName = (String) expectedList.get(i);
      if ( ! qrs.isColumn(columnName) ) {
        addNewColumnToRow(retVal,columnName,timestamp,type);
      }
    } // end for each expected column
    // This catches unknown names. For example, with expected {a,b,c} and row {a,x}, 2 is not more
    // than 3, so the row passes the first check. Then b and c are added, giving 4 columns, which
    // is more than 3, so it throws.
    if ( retVal.getNumberOfColumns() > n ) {
      throw new AggregatorException(
        "QRSRowFiller: qrsRow being added has more columns "+
          retVal.getNumberOfColumns()+" than known hisotry rows "+
          n);
    } // end has more columns after add
    return retVal;
  } // end of fill row
  
  //-------------------------------------------------------------------------
  /**
   * Add a column to the passed qrs, and populate it with a new empty
   * CellValue at the given timestamp
   * @param qrs to augment
   * @param columnName to add to the qrs
   * @param timestamp to use as the key to filling
   * @param type of column to add
   * @throws ReportException if can not add the column/value or other problem
   */
  protected void addNewColumnToRow(QueryResults qrs,String columnName,
                                   long timestamp,String type) throws ReportException {
    // The column must exist before a cell can be added under its name. The empty CellValue is
    // keyed by the row's timestamp, so the filled column lines up with the row's other cells.
    qrs.makeColumn(columnName,type);
    qrs.addCell(columnName,new CellValue(),timestamp);
  } // end of add column


  //-------------------------------------------------------------------------
  /**
   * use the passed TaskParametersIF to find which columns are active;
   * active columns are added to the expected lists. The resource bundle
   * is released afterwards.
   * @param tpif from which to get which columns are expected
   * @throws AggregatorException if can not set the parameters correctly
   */
  public void setParameters(TaskParametersIF tpif) throws AggregatorException {
    // Both lists are built from rBundle, so they must be created before it is cleared below. A
    // second call to setParameters would then dereference the null bundle, which means this runs
    // only once per instance.
    this.expectedHistoricalList = createExpectedList(tpif,HISTORY_TYPE);
    this.expectedVarcharList = createExpectedList(tpif,VARCHAR_TYPE);
    this.rBundle = null;
  } // end of set parameters

 //-------------------------------------------------------------------------
  /**
   * create an array list of all of those 'active' columns in this rowFiller
   * @param tpif to use to find out if the column is active
   * @param type of rows to find
   * @return an array  of active columns with the given type
   * @throws AggregatorException if can not set the parameters correctly
   */
  protected ArrayList createExpectedList(TaskParametersIF tpif,String type) 
    throws AggregatorException {
    ArrayList retVal = new ArrayList();
    // getKeys also returns keys from parent bundles. Its order is not specified, so the order of
    // expected columns, and of any columns added, is not fixed either.
    Enumeration eNum = rBundle.getKeys();
    while ( eNum.hasMoreElements() ) {
      String key = (String) eNum.nextElement();
      // Keys whose value is neither type string go into neither list.
      if ( rBundle.getString(key).equals(type) ) {
        if ( isColumnActive(key,tpif) ) retVal.add(key);
      }
    } // end while more elements
    // The list does not change after setParameters, so the spare capacity is dropped.
    retVal.trimToSize();
    return retVal;
  } // end of build up keys

  //-------------------------------------------------------------------------
  /**
   * is the passed columnName and value is on for this parameters configuration
   * return false all column name passes in ar for a different configuration
   * @param colName to look for
   * @param parms to check
   * @throws AggregatorException if can not get parms correctly
   */
  protected abstract boolean isColumnActive(String colName, TaskParametersIF parms)
    throws AggregatorException;
}
