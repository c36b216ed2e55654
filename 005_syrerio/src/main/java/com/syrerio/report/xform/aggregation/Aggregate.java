/*
 * Runs one visitor over a list of result sets, letting each set accept it in list order, then
 * returns the visitor's combined output. A fresh visitor is built per call, so no state carries
 * between calls.
 */
package com.syrerio.report.xform.aggregation;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * <code>Aggregate</code> 
 * </p>
 * 
 */
public class Aggregate 
{

	public Aggregate()
	{}
	
	public static QueryResults aggregate(String aggOp, ArrayList qrList) throws ReportException
	{
		QueryResults qr = new QueryResults();
		Iterator iter = qrList.iterator();
		// An unknown name gives null here, so the first accept, or getQueryResults for an empty
		// list, fails with a NullPointerException.
		AggOperation currentAggOp = AggOperationFactory.instance(aggOp);
		
		while(iter.hasNext()) 
		{
		    QueryResults tempQR = (QueryResults)iter.next();
		    tempQR.accept(currentAggOp);  
		}
		 qr = currentAggOp.getQueryResults();
		
		return qr;
		
	}
       
    /**
     * Only the column IDs in colsToSum are summed row by row across the sets; other columns are
     * skipped.
     */
    public static QueryResults sumColumns(ArrayList colsToSum, ArrayList qrList) throws ReportException
    {
        QueryResults qr;
        Iterator iter = qrList.iterator();
        SUMSetColumnsOperation currentAggOp = new SUMSetColumnsOperation(colsToSum);
        
        while(iter.hasNext()) 
        {
            QueryResults tempQR = (QueryResults)iter.next();
            tempQR.accept(currentAggOp);
        }
        
        qr = currentAggOp.getQueryResults();

        
        return qr;
         
    }
    

    public static QueryResults avgColumns(ArrayList colsToSum, ArrayList qrList) throws ReportException
    {
        QueryResults qr;
        Iterator iter = qrList.iterator();
        // The variable is typed as the summing class, but getQueryResults dispatches to the
        // averaging override, which throws for an empty list.
        SUMSetColumnsOperation currentAggOp =  new AVGSetColumnsOperation(colsToSum);

                        	     
        while(iter.hasNext()) 
        {
            QueryResults tempQR = (QueryResults)iter.next();
            tempQR.accept(currentAggOp);

        }
             
        qr = currentAggOp.getQueryResults();
        
        return qr;
    }
         



}
