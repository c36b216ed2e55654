package com.syrerio.xtela.report.view;

/**
 * The interface to be implemented for view classes.
 */
public interface ViewMBean {
	
	/**
	 * Sets the result object(s) to embed in the view.
	 * 
	 * @param results			the result object(s)
	 */
	public void setResultSet(Object results);
	
	/**
	 * Returns the result object(s) within the view.
	 * 
	 * @return						the result object(s)
	 */
	public Object getResultSet();
	
	/**
	 * Sets the type to use in updating the view.
	 * 
	 * @param view_type			the type to use
	 */
	public void setViewType(String view_type);
	
	/**
	 * Returns the type to use in updating the view.
	 * 
	 * @return						the type to use
	 */
	public String getViewType();
	
	/**
	 * Gets the underlying document of the view as a String.
	 * 
	 * @return										the String of the document
	 */
	public String getDocument() throws ViewException;
}
