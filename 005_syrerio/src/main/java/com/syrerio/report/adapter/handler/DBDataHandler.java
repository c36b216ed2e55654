package com.syrerio.report.adapter.handler;

import com.syrerio.report.adapter.source.DataSource;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Data handler that handles database sources. 
 */
public class DBDataHandler implements DataHandler
{
    /**
     * Implements the Connection object that is obtained from the data source.
     */
    Connection conn = null;
    
    /**
     * The expressions.
     */
    ArrayList expressions;
    
    /**
     * The query results.
     */
    QueryResults qs = null;
    
    /**
     * Instantiates a new DB data handler.
     */
    public DBDataHandler() {}
    
    /**
     * Instantiates a new DB data handler.
     * 
     * @param ds the data source
     */
    public DBDataHandler(DataSource ds) 
    {
        conn = (Connection)ds.getDataSourceType();
    }
    
    /**
	 * Sets the data source.
	 * 
	 * @param ds the new data source
	 */
	public void setDataSource(DataSource ds) 
	{
		conn = (Connection)ds.getDataSourceType();
	}
	
	/**
	 * Sets the expressions for the data source.
	 * 
	 * @param expressions the new expressions
	 */
	public void setExpressions(ArrayList expressions) 
	{
	    this.expressions = expressions;
	}
	
	/**
	 * Gets the query results for the database.
	 * 
	 * @return the query results
	 */
	public QueryResults getQueryResults() throws ReportException
	{
	    // Runs the query only once per handler. qs is assigned before the query runs, so after a
	    // SQLException a later call returns an empty QueryResults rather than trying again.
	    if (qs == null) {
	        qs = new QueryResults();
	        Statement stmt = null;
	        try {
	            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
	                                        ResultSet.CONCUR_READ_ONLY);
	            // The driver fetches rows in batches of 250.
	            stmt.setFetchSize(250);
				// Only the first expression is used, as the SQL text. A null or empty list throws
				// here as an unchecked exception, not as a ReportException.
				ResultSet rs = stmt.executeQuery( (String)this.expressions.get(0) );
				ResultSetMetaData mtd = rs.getMetaData();
			    
			    int cc = mtd.getColumnCount();
			    ArrayList types = new ArrayList();
			    ArrayList names = new ArrayList();
			    // JDBC columns are numbered from 1 while these lists start at 0, so column j is
			    // passed to setValue as index j+1.
			    for (int j = 1; j <= cc; j++) {
			        names.add(mtd.getColumnName(j));
				    types.add(new Integer(mtd.getColumnType(j)));
				}
				
				while (rs.next()) {
				    for (int j = 0; j < cc; j++) {						
					    DBInterpreter.setValue(rs, qs, (String)names.get(j), (Integer)types.get(j), (j+1));
					}
				}
				rs.close();
				stmt.close();
			} catch (SQLException se) {
			    se.printStackTrace();
			    throw new ReportException("Could not execute filter on the data source.");
			 } finally {
			    if (stmt != null) {
			        try {
			            stmt.close();
			        } catch (SQLException ce) {
			            ce.printStackTrace();
			        }
			    }
			 }
	    }
	    return qs; 
	}
}
