package com.syrerio.xtela.report.analysis;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the operation strings, plus the keys and StatOperation objects that evaluate() derives
 * from them.
 */
public class Analyzer implements AnalyzerMBean{
	
	/** Vector<String>: list of operations performed on the data. Each
	 * element must consist of exactly two tokens. */
	private Vector operations = null;
	/** Vector<StatOperation>: vector of references to StatOperation objects that
	 * implement statistical operations. */
	private Vector StatOperations = null;
	/** Vector<String>: key names used in performing a statistical operation
	 * on a key value. */
	private Vector keys = null;
	
	private TraceLogger tracer = TracerFactory.getTracer("wcmreport");	
	
	/** Initializes an instance of this class.
	 */
	public Analyzer() {}
	
	/**
	 * Rejects a null or empty operation vector, the same as setStatOperations.
	 */
	public Analyzer(Vector StatOperations) throws AnalyzerException{
		operations = StatOperations;
		this.evaluate(operations);
	}
	
	/** Sets list of operations to perform the data analysis. 
	 * @param Vector: list of operations, e.g. "rtt AVG", "sid MAX" uses 
	 * 				  keys "rtt" (round trip time) and "sid" (session id).
	 * For key,operation pair use format: "key op", where operations are
	 * aggregate functions (such as averages, maximums, etc.). For example,
	 * if one wished to find the average value of key "budgets" then use:
	 * "budgets AVG".  
	 */
	public void setStatOperations (Vector StatOperations) throws AnalyzerException{
    	// The vector is stored before it is evaluated, so a rejected vector is still what
    	// getStatOperations returns.
    	operations = StatOperations;
		this.evaluate(operations);
	}
	
	public Vector getStatOperations (){
    	return operations;
	}
	
	/** Analyzes the given data. The data is currently returned unchanged.
	 * @param aggregateData: data (usually an XML document in form of String)
	 * to perform analysis on.
	 * @return the given data. 
	 */
	public Object analyze(Object aggregateData) throws AnalyzerException{
		Object returnDoc = aggregateData;
		// With no keys set, the input is returned as given.
		if (keys==null || keys.size()<=0){
			return returnDoc;
		}
		else {
			
		}
		return returnDoc;
	}
	
	/** Analyzes a list of operation that need to be done on certain keys
	 * against data. 
	 * @param ops
	 */
	private void evaluate (Vector ops) throws AnalyzerException{
		// Null or empty input fails before the previous StatOperations and keys are replaced.
		if (ops == null || ops.size() == 0)
			throw new AnalyzerException ("empty operation set");
		Enumeration e = ops.elements();
		StatOperations = new Vector (ops.size());
		keys = new Vector (ops.size());
		String entry;
		while (e.hasMoreElements()){
			entry = (String)e.nextElement();
			StringTokenizer strTok = new StringTokenizer(entry);
			// Each entry must split into exactly two whitespace-separated tokens, the key and
			// its operation, e.g. "rtt AVG"; otherwise evaluation stops at that entry.
			if (strTok.countTokens() != 2)
				throw new AnalyzerException ("wrong number of tokens in operation "+entry);
			try{
				String key = strTok.nextToken();
				StatOperations.addElement(
					StatOperationFactory.instance(strTok.nextToken()));
				keys.addElement(key);
			}
			catch(StatOperationException ex){
				// The cause is only traced; callers see a generic message.
				if (tracer.isLogging)
					tracer.exception(4L, 
							"Analyzer", 
							"evaluate",
							ex);
				throw new AnalyzerException ("unsupported analytical operation");
			}
		}
	}
	
}
