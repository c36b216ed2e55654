package com.syrerio.xtela.report.analysis;

import java.util.Vector;

/**
 * Management interface for DataAnalysis. Set the result sets and, optionally, the operations
 * before calling getDocument; with no operations, the aggregated set comes back unanalyzed.
 */
public interface DataAnalysisMBean {

	/** Sets XML result sets that need to be analyzed. Document must
	 * organized as result sets.
	 * @param resultSets: XML result sets that need to be analyzed.
	 */
    public void setResultSets (Vector resultSets);
    
    /** Gets XML result sets that need to be analyzed. Document must
	 * organized as result sets.
	 * @return resultSets: XML result sets that need to be analyzed.
	 */
    public Vector getResultSets ();
	
	/** Sets list of operations to perform the data analysis. 
	 * @param Vector: list of operations, e.g. "rtt AVG", "sid MAX" uses 
	 * 				  keys "rtt" (round trip time) and "sid" (session id).
	 * For key,operation pair use format: "key op", where operations are
	 * aggregate functions (such as averages, maximums, etc.). For example,
	 * if one wished to find the average value of key "budgets" then use:
	 * "budgets AVG".  
	 */
	public void setStatOperations (Vector operations);
    
    /** Gets operations to perform on each key of XML result set(s). 
     * @return Vector of String objects: keys used in performing a 
	 * statistical operation on a key value.
	 */
	public Vector getStatOperations ();
	
	/** Analyzes XML result set, resulted from aggregation of several 
	 * result sets, obtained from setResultSets(). Analyzes data with 
	 * operations defined in setStatOperations() method and returns 
	 * resulted XML document. 
	 * @return String: a modified XML result set. 
	 */
	public String getDocument() throws DataAnalysisException;
	
}
