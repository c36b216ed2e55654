package com.syrerio.xtela.report.analysis;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.util.ResourceBundle;
import java.util.Vector;

/** Class that performs analysis on the data. The result sets are 
 * aggregated into one data set, which is then analyzed with the 
 * operations set by setStatOperations().
 */
public class DataAnalysis implements DataAnalysisMBean{
	
	private Vector resultSets = null;
	private Vector operations = null;
	private TraceLogger tracer = 
	      TracerFactory.getTracer("wcmreport");

	/**
	 * Operation names for "key op" entries. StatOperationFactory compares against these exactly,
	 * case included, and only AVG yields an operation.
	 */
	public final static String AVG = "AVG";
	public final static String MIN = "MIN";
	public final static String MAX = "MAX";
	public final static String SDV = "SDV";
	public final static String MED = "MED";
	public final static String SUM = "SUM";
	/**
	 * Percentile names begin with their digits, e.g. "rtt 25P".
	 */
	public final static String P50 = "50P";
	public final static String P25 = "25P";
	public final static String P75 = "75P";
	
	/** Initializes an instance of this class.
	 */
	public DataAnalysis() {}
	
	/** Initializes an instance of this class.
	 * @param resultSet: XML result sets that need to be analyzed.
	 */
	public DataAnalysis(Vector resultSets) {
		this.resultSets = resultSets;
	}
	
	/** Initializes an instance of this class.
	 * @param resultSets: XML result sets that need to be analyzed.
	 * @param operations: operations to perform on each key name.
	 */
	public DataAnalysis(Vector resultSet, Vector operations) {
		this.resultSets = resultSet;
		this.operations = operations;
	}
	
	/** Sets XML result sets that need to be analyzed. Document must
	 * organized as result sets.
	 * @param resultSets: XML result sets that need to be analyzed.
	 */
    public void setResultSets (Vector resultSets){
    	this.resultSets = resultSets;
    }
    
    
    /** Gets XML result sets that need to be analyzed. Document must
	 * organized as result sets.
	 * @return resultSets: XML result sets that need to be analyzed.
	 */
    public Vector getResultSets (){
    	return resultSets;
    }
	
	/** Sets list of operations to perform the data analysis. 
	 * @param Vector: list of operations, e.g. "rtt AVG", "sid MAX" uses 
	 * 				  keys "rtt" (round trip time) and "sid" (session id).
	 * For key,operation pair use format: "key op", where operations are
	 * aggregate functions (such as averages, maximums, etc.). For example,
	 * if one wished to find the average value of key "budgets" then use:
	 * "budgets AVG".  
	 */
	public void setStatOperations (Vector operations){
		this.operations = operations;
	}
    
    /** Gets operations to perform on each key of XML result set(s). 
     * @return Vector of String objects: keys used in performing a 
	 * statistical operation on a key value.
	 */
	public Vector getStatOperations (){
		return this.operations;
	}
	
	/** Analyzes XML result set, resulted from aggregation of several 
	 * result sets, obtained from setResultSets(). Analyzes data with 
	 * operations defined in setStatOperations() method and returns 
	 * resulted XML document. 
	 * @return String: a modified XML result set. 
	 */
	public String getDocument() throws DataAnalysisException{
		String result = null;
		try {
			// A new aggregator and analyzer are made on each call, so no analysis state carries
			// over between documents.
			AggregatorMBean agg = new Aggregator();
			AnalyzerMBean ana = new Analyzer();
			// With no operations, the analyzer has no keys and returns the aggregated data as is.
			if (operations!=null)
				ana.setStatOperations(operations);
			// Aggregation runs first, and resultSets must be non-null and non-empty. The result
			// must be a String, or a ClassCastException escapes this method.
			result = (String)ana.analyze(agg.aggregate(resultSets));
		}catch(AggregatorException aggException){
			if (tracer.isLogging)
				tracer.exception(4L, 
						"DataAnalysis", 
						"getDocument",
						aggException);
			result = null;
			// Messages come from the report error bundle; a missing bundle or key raises
			// MissingResourceException instead.
			String msg = ResourceBundle.getBundle(
			    "com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle").
			    getString("BWMRC0107E");
            throw new DataAnalysisException(msg);
		    
		}catch(AnalyzerException anExcept){
			if (tracer.isLogging)
				tracer.exception(4L, 
						"DataAnalysis", 
						"getDocument",
						anExcept);
			result = null;
			String msg = ResourceBundle.getBundle(
			        "com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle").
			        getString("BWMRC0108E");
			throw new DataAnalysisException(msg);
		}
		return result;
	}
}
