/*
 * Keeps a bounded window of recent query results as rows of one accumulated QueryResults, which
 * callers fill through setQueryResults and read back through getQueryResults. A counter of rows
 * taken so far and the history size set at construction together decide which DataOperations calls
 * each new result goes through.
 */
package com.syrerio.report.history;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.DataOperations;
import com.syrerio.report.common.data.DataOperationsException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsProvider;
import com.syrerio.report.common.data.SingleQueryResultsSink;

public class QREntryHistory  implements QueryResultsProvider,
				SingleQueryResultsSink {

    /**
     * With the default of 1, the history never holds more than one row, so once a result has
     * arrived only the latest one is kept.
     */
    public static final int DEFAULT_SIZE = 1;
    
  private DataOperations dataOps;
  /**
   * Counts rows added through the appendRow branch; it stops growing once it equals historySize.
   */
  private int numEntriesInHistory;
  private int historySize;

  // default constructor
  public QREntryHistory() throws ReportException {
        init(DEFAULT_SIZE);
   }

  public QREntryHistory(int histSize) throws ReportException {
        init(histSize);
    }


    // Set the history size and start with an empty history.
   private void init(int population) throws ReportException{
     setHistorySize(population);
     numEntriesInHistory = 0;
     dataOps = new DataOperations();
     // dataOps needs an empty QueryResults to append to before the first setQueryResults call.
     dataOps.setQueryResults(new QueryResults());

   }
    // Setter routines

    public void setHistorySize(int histSize) throws HistoryException {
	if(histSize < 1) {
	String msgStr="QREntryHistory: constructor given invalid history";
	msgStr += " size: " + histSize;
	    throw new  HistoryException( msgStr );
	}

	// Being public, this can lower the limit after rows are stored; if it drops below
	// numEntriesInHistory, every later setQueryResults call takes the error branch.
	historySize = histSize;
   }

    public int getHistorySize(){
	return(historySize);
    }

  // return the accumulated history
  public QueryResults getQueryResults() throws ReportException {
    return(dataOps.getQueryResults());
  }

  //
  // Append a row; once the history is full the oldest row is dropped.
  //
  public void setQueryResults( QueryResults newQr) throws ReportException {
      try{
	// Example with size 3: the first three calls take this branch and raise the count to 3; from
	// the fourth call on the count stays at 3 and the full-history branch runs.
	if(numEntriesInHistory < historySize) {
	  dataOps.appendRow(newQr);
	  numEntriesInHistory ++;
	}
	else if( numEntriesInHistory == historySize ) {
	  dataOps.appendCompleteRow(newQr);
          dataOps.removeFirstRow();
	} else {
	  // We had too many entries in the history,
	  throw new HistoryException ("QREntryHistory: Too many entries in history.");
        }
      }
	catch (DataOperationsException dspex) {
	  // Only the message of the DataOperations failure is carried over, so callers see one
	  // exception type from this class.
	  throw new HistoryException
	    ("QREntryHistory: caught DataOperationsException with message: " + 
			    dspex.getMessage());
	}

  }



  public void setXMLDocument( String xd ) throws ReportException {
       throw new HistoryException("QREntryException: setXMLDocument(String) has not yet been implemented.");
     
  }

  public int getCurrentSize()
  {
    return numEntriesInHistory;
  }

    }
