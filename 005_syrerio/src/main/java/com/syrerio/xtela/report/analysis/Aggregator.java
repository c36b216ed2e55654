/*
 * Checks a Vector of result sets: an empty one throws AggregatorException, and a single set is
 * returned unchanged.
 */
package com.syrerio.xtela.report.analysis;

import java.util.Vector;

public class Aggregator implements AggregatorMBean {
	
	public Object aggregate (Vector resultSet) throws AggregatorException{
		if (resultSet.size()==0) throw new AggregatorException ("must be greater than 0 result sets");
		if (resultSet.size()==1) return resultSet.firstElement();
		for (int i=0;i<resultSet.size();i++){
			
		}
		return null;
	}
	
}
