package com.syrerio.xtela.report.analysis;

import java.util.Vector;

/**
 * Management interface for Analyzer. DataAnalysis.getDocument calls setStatOperations only when
 * operations are present, then calls analyze on the aggregated data.
 */
public interface AnalyzerMBean {
	
    /** Sets list of operations to perform the data analysis. 
     * @param Vector: list of operations, e.g. "rtt AVG", "sid MAX" uses 
     * 				  keys "rtt" (round trip time) and "sid" (session id).
     * For key,operation pair use format: "key op", where operations are
     * aggregate functions (such as averages, maximums, etc.). For example,
     * if one wished to find the average value of key "budgets" then use:
     * "budgets AVG".  
     */
    
    public void setStatOperations (Vector ops) throws AnalyzerException;

	/** Gets the operations set by setStatOperations()
	 * @return Vector: list of operations set by setStatOperations().
	 */
	public Vector getStatOperations ();
	
	/** Analyzes data based on the operations set by setStatOperations().
	 * @param aggregateData: data (usually an XML document in form of String)
	 * to perform analysis on.
	 * @return the result data set. 
	 */
	public Object analyze (Object aggregateData) throws AnalyzerException;	
}
