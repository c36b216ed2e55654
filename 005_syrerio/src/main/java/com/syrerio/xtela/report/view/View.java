package com.syrerio.xtela.report.view;

import java.util.ResourceBundle;

/**
 * Class representation of report result views.
 */
public class View implements ViewMBean {
	private Object _results = null;
	private String _view_type = null;
	
	/**
	 * The only view type getDocument accepts; matched by exact string equality.
	 */
	static public String TABLE_VIEW = "table_view";	
	
	/**
	 * Constructor.
	 */
	public View() {}
	
	/**
	 * Constructor.
	 * 
	 * @param results			the results to link in
	 */
	public View(Object results) { _results = results; }
	
	/**
	 * Constructor.
	 * 
	 * @param results			the results to link in
	 * @param view_type			the viewtype to render
	 */
	public View(Object results, String view_type) {
		_results = results;
		_view_type = view_type;
	}
	
	/**
	 * Sets the result object(s) to embed in the view.
	 * 
	 * @param results			the result object(s)
	 */
	public void setResultSet(Object results) { _results = results; }
	
	/**
	 * Returns the result object(s) within the view.
	 * 
	 * @return						the result object(s)
	 */
	public Object getResultSet() { return _results; }
	
	/**
	 * Sets the type to use in updating the view.
	 * 
	 * @param view_type			the type to use
	 */
	public void setViewType(String view_type) { _view_type = view_type; }
	
	/**
	 * Returns the type to use in updating the view.
	 * 
	 * @return						the type to use
	 */
	public String getViewType() { return _view_type; }
	
	/**
	 * Gets the underlying document of the view as a String.
	 * 
	 * @return						the 	String for the document
	 * @exception				rised when the view type is not set, or not recognized
	 */
	public String getDocument() throws ViewException {
		String xmlString;
		
		// An unset view type is reported first, with message key BWMRC0109E from the report error
		// bundle.
		if (_view_type == null) {
			StringBuffer compositeString;
			ResourceBundle errorBundle;
			String message;
			
			compositeString = null;
			errorBundle = null;
			
			// A missing bundle or key raises the unchecked MissingResourceException, not
			// ViewException.
			errorBundle = ResourceBundle.getBundle("com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle");
			message = errorBundle.getString("BWMRC0109E");
			throw new ViewException(message);
		}
		
		// For a table view the results must already be a String; other objects fail the cast, and
		// null results give null.
		if (TABLE_VIEW.equals(_view_type)) {
			xmlString = (String) _results;
			return xmlString;
		}
		
		{
			// Any other view type is rejected with message key BWMRC0110E.
			StringBuffer compositeString;
			ResourceBundle errorBundle;
			String message;
			
			compositeString = null;
			errorBundle = null;
			
			errorBundle = ResourceBundle.getBundle("com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle");
			message = errorBundle.getString("BWMRC0110E");
			throw new ViewException(message);
		}
	}
}
