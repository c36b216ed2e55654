package com.syrerio.xtela.report.analysis;

import java.util.Vector;

/**
 * Implementations receive Float values and return the result as an Object; AVG returns a String.
 */
public interface StatOperation {
	
	/** Implemented by each class providing a statistical operation, 
	 * e.g. AVG. Takes a vector of numeric values and returns the 
	 * result of the operation.
	 */
	public Object doStatOperation (Vector data) throws StatOperationException;
	
}
