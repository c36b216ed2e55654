package com.syrerio.xtela.report.analysis;

import java.util.Vector;

/**
 * Management interface for Aggregator; DataAnalysis refers to the aggregator only through this
 * type.
 */
public interface AggregatorMBean {
	
	/** Aggregates multiple data sets to create one uniform data set.
	 * @param resultSet
	 * @return Object 
	 */
	public Object aggregate (Vector resultSet) throws AggregatorException;
}
