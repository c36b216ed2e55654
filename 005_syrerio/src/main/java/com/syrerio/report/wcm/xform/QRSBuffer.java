package com.syrerio.report.wcm.xform;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsProvider;

/**
 * This class serves as a buffer for QRS (QueryResults) objects. It is called when Cell objects are processed, and once the time 
 * interval between caches is greater than the UploadInterval, empty cells are inserted to fill the void.
 */
public class QRSBuffer implements QueryResultsVisitor, QueryResultsProvider {
    // The current QueryResults object.
    QueryResults CurrentQueryResults = new QueryResults();

    // The interval between caches.
    long UploadInterval;

    // The previous timestamp.
    long PreviousTimestamp;
    
    /**
     * Constructor.
     * 
     * @param uploadInterval The interval between caches to fill with
     */
    public QRSBuffer(long uploadInterval)
    {
        // Gap steps are UploadInterval/2 with integer division, so the interval must be at least 2
        // for each fill step to advance.
        UploadInterval = uploadInterval;
    }

    /**
     * @return QueryResults The buffered results.
     */
    public QueryResults getQueryResults() {
        return CurrentQueryResults;
    }
    
    /**
     * Copies the ID and label of the given QueryResults into the buffered QueryResults.
     * 
     * @param queryResults The QueryResults to copy.
     */
    public void visit(QueryResults queryResults)
        throws com.syrerio.report.common.ReportException
    {
        // Only ID and label are copied; columns and cells arrive through the other visit methods
        // into the same buffer.
        CurrentQueryResults.setID(queryResults.getID());
        CurrentQueryResults.setLabel(queryResults.getLabel());
    }

    /**
     * Adds a column to the buffered QueryResults.
     * 
     * @param column The Column whose data will be used for the new column's ID and type.
     */
    public void visit(Column column)
        throws com.syrerio.report.common.ReportException
    {
        // The -1 sentinel makes the first cell after each column skip gap filling, so gaps are
        // never measured across columns.
        CurrentQueryResults.makeColumn(column.getID(), column.getType());
        //make a column, this is not recording the values of a Column object
        PreviousTimestamp = -1;
    }

    /**
     * Adds a cell to the buffered QueryResults.
     * 
     * @param cell The Cell whose data will be used to create the new cell.
     */
    public void visit(Cell cell)
        throws com.syrerio.report.common.ReportException
    {
        // A cell whose real timestamp is -1 is treated like the first cell of a column.
        if (PreviousTimestamp != -1)
        {
            // Fills in half-interval steps until the gap is no more than one interval. Example:
            // interval 10, previous 0, cell at 25: empty cells at 5, 10, 15, then the cell at 25.
            // Earlier timestamps give a negative gap and no fill.
            while (cell.getTimestamp() - PreviousTimestamp > UploadInterval)//while gap > interval
            {
                //insert empty cell data
                CurrentQueryResults.addCell(cell.getID(), new CellValue(), PreviousTimestamp + UploadInterval/2);
                PreviousTimestamp = PreviousTimestamp + UploadInterval/2;
                System.out.println(PreviousTimestamp);
            }//cell value of this object will be filled in right after
            //this takes care of null padding
            CurrentQueryResults.addCell(cell.getID(), cell.getValue(), cell.getTimestamp());
            PreviousTimestamp = cell.getTimestamp();
        }
        else
        {
            CurrentQueryResults.addCell(cell.getID(), cell.getValue(), cell.getTimestamp());
            PreviousTimestamp = cell.getTimestamp();
        }
        
    }
}
