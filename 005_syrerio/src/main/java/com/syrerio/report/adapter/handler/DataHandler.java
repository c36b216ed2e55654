package com.syrerio.report.adapter.handler;

import com.syrerio.report.adapter.source.DataSource;
import com.syrerio.report.common.data.QueryResultsProvider;

import java.util.ArrayList;

/**
 * This interface is implemented by all data handlers. Data handlers take in 
 * a data source and some important expressions which are used to formulate a filters
 * which are used to filter the data source. The data handler must expose an instance 
 * to itself with its results properly filtered.
 */
public interface DataHandler extends QueryResultsProvider 
{
	/**
	 * Sets the data source.
	 * 
	 * @param ds the new data source
	 */
	void setDataSource( DataSource ds );
	
	/**
	 * Sets the expressions for the data source.
	 * 
	 * @param expressions the expressions to choose from
	 */
	void setExpressions( ArrayList expressions );
}
