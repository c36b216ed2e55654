package com.syrerio.xtela.report.analysis;

/** A factory class that has one public static method to instantiate 
 * statistical operation objects. 
 */
public class StatOperationFactory{

	/** Constructor is private so that users won't instantiate this
	 * class.
	 */
	private StatOperationFactory() {
	}

	/** Returns an instance of statistical operation object as specified
	 * by a given operation name, or null if the name is unknown.
	 * @param name: a String containing name of the statistics
	 * object. E.g. "AVG", "MIN", etc. 
	 * @see StatOperation
	 */
	public static StatOperation instance(String name) throws StatOperationException{
		// Names are compared case-sensitively, and a null name throws NullPointerException. Only
		// AVG is implemented; the other known names throw.
		if (name.equals(DataAnalysis.AVG))
			return (StatOperation) new AVGStatOperation();
		if (name.equals(DataAnalysis.MIN))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.MAX))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.SDV))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.MED))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.SUM))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.P50))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.P25))
			throw new StatOperationException ("operation not supported");
		if (name.equals(DataAnalysis.P75))
			throw new StatOperationException ("operation not supported");
		// Unknown names return null rather than throwing, so callers must check the result.
		return null; 
	}
}
