package com.syrerio.report.adapter;

import com.syrerio.report.adapter.handler.DataHandler;
import com.syrerio.report.adapter.handler.DataHandlerException;
import com.syrerio.report.adapter.handler.DataHandlerFactory;
import com.syrerio.report.adapter.source.DataSourceException;
import com.syrerio.report.adapter.source.DataSourceFactory;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsProvider;
import com.syrerio.report.common.formatter.DataFormatter;
import com.syrerio.report.common.formatter.DataFormatterException;
import com.syrerio.report.common.formatter.XMLDataFormatter;

import java.util.ArrayList;

/**
 * This class represents an adapter around a data source. The data source is
 * wrapped in this adapter and the data is handled by a corresponding data
 * handler. The results can be turned into an XML document.
 * 
 */
public class DataSourceAdapter implements QueryResultsProvider
{
    /**
     * Filled by the first processDataSource call and reused by every later call, so the source is
     * queried at most once per adapter.
     */
    private QueryResults qr;
    
    private Object dataSource;
    
    private ArrayList expressions = null;
    
    /**
     * Create a DataSourceAdapter with the specified data source.
     * 
     * @param ds the data source
     */
    public DataSourceAdapter(Object ds) 
    {
        this.dataSource = ds;
    }
    
    /**
     * Create a DataSourceAdapter with the specified data source.
     * 
     * @param ds the data source
     * @param expressions the expressions passed to the data handler
     */
    public DataSourceAdapter(Object ds, ArrayList expressions) 
    {
        this.dataSource = ds;
        this.expressions = expressions;
    }
    
    /**
     * Passed to DataSourceFactory along with the source, so it only has an effect if set before
     * the first getQueryResults call.
     */
    private String dataType = "";
    
    /**
     * Sets the data type.
     * 
     * @param dataType the new data type
     */
    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }
    
    /**
	 * Gets the query results from this adapter.
	 * 
	 * @return the query results
	 * @see com.syrerio.report.common.data.QueryResultsProvider#getQueryResults()
	 */
	public QueryResults getQueryResults() throws ReportException, ReportException 
	{
	    // Each failure becomes a plain ReportException whose message starts with the caught
	    // exception's class name. Only the message is carried over, not the cause.
	    try {
	        processDataSource();
	        return qr;
	    } catch (DataSourceException e) {
		    throw new ReportException("DataSourceException: " + e.getMessage());
	    } catch (DataHandlerException e) {
		    throw new ReportException("DataHandlerException: " + e.getMessage());
		} catch (ReportException e) {
		    throw new ReportException("ReportException: " + e.getMessage());		
	    }
	}
	
	/**
	 * Gets the XML document.
	 * 
	 * @return the XML document
	 * @throws ReportException if the results cannot be obtained or formatted
	 */
	public String getXMLDocument() throws ReportException
	{
	    // The root name is the same value as XMLContentHandler.RESULT_SET.
	    DataFormatter df = new XMLDataFormatter("result-set");
	    try {
            getQueryResults().accept(df);
            return df.getDocument();
        } catch (DataFormatterException e) {
            throw new ReportException("DataFormatterException: " + e.getMessage());
        }
	}
	
    private void processDataSource() throws DataSourceException, DataHandlerException, ReportException
	{
	    // Results are cached, so a data type changed after the first call is ignored.
	    if (qr != null) return;
	    // The source is built from the raw object and data type. The handler is then chosen by
	    // that source's content type.
	    DataHandler dh = DataHandlerFactory.instance(DataSourceFactory.instance(dataSource, dataType));
	    dh.setExpressions(expressions);
        qr = dh.getQueryResults();
	}
}
