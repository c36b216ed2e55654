package com.syrerio.xtela.report.adapter.common;

/**
 * The DataFilterMBean interface is a managed bean interface that holds the filter expressions
 * that are maintained and used by the {@link DataHandler}.
 *
 */
public interface DataFilterMBean
{
	/**
	 * A method to set the filter expression.
	 * @param filter the string that determines the filter
	 */
	public void setFilterExpression(String filter) throws DataFilterException;
	
	/**
	 * A method to get the type of the expression
	 * @return the string that determines the type of the expression
	 */
	public String getType();
	
	/**
	 * A method to get the filter expression.
	 * @return the string that contains the filter
	 */
	public String getFilterExpression();
	
	/**
	 * A method that invokes the filter on the supplied argument to determine if it is a member of the resultset.
	 * @param argument the string to use for filtering.
	 * @return true if the parameter passes through the filter, false if it is filtered out
	 */
	public boolean isResultSetMember(String argument);
}
