package com.syrerio.report.wcm.aggregator;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResultsMapProvider;
import com.syrerio.report.wcm.aggregator.rowfiller.AbstractQRSRowFiller;
import com.syrerio.report.wcm.status.StatusFinderVisitor;

/**
 * interface representing the top level entry interface into the data
 * aggregating for reporting.
 */
public interface ReportAggregatorIF {

  /**
   * start up any resources here that are needed for other methods of the
   * implementing class
   * @throws ReportException if cannot be started
   */
  public void start() throws ReportException;

  /**
   * perform the aggregation execution once.  The responsibility of this
   * Object is to take data set in via the set methods and aggregate the
   * data into the given QueryResultsMapProvider.
   * @throws ReportException if cannot be executed
   */
  public void execute() throws ReportException;

  /**
   * stop the aggregator.  The state parameter indicates the state that
   * endpoint is in
   * @param state the endpoint is in
   * @throws ReportException if cannot be stopped
   */
  public void stop(int state) throws ReportException;

  /**
   * set the QueryResultsMapProvider that will be used in the various
   * execute methods
   * @param qrmp the QueryResultsMapProvider provider used to gather data
   */
  public void setQueryResultsMapProvider(QueryResultsMapProvider qrmp);

  /**
   * get the QueryResultsMapProvider that will be used in the various
   * execute methods
   * @return a QueryResultsMapProvider object
   */
  public QueryResultsMapProvider getQueryResultsMapProvider();

  /**
   * Set the number of history points to be kept.
   * @param size of history to keep
   */
  public void setHistorySize(int size);

  /**
   * Get the number of history points to be kept.
   * @return size of history to keep
   */
  public int getHistorySize();

  /**
   * The task id associated with this aggregator, this must be set
   * @param id associated with the task
   */
  public void setTaskID(String id);

  /**
   * The task id associated with this aggregator, this must be set
   * @return id associated with the task
   */
  public String getTaskID();

  /**
   * The endPointId associated with this aggregator, this must be set
   * @param id associated with the endpoint
   */
  public void setEndpointID(String id);

  /**
   * endPointId associated with this aggregator, this must be set
   * @return id associated with the endpoint
   */
  public String getEndpointID();

  /**
   * set the name of the service broker service associated with the target
   * node for the aggregator
   * @param name of the service associated with the endpoint
   */
  public void setServiceName(String name);

  /**
   * returns the name of the service broker service associated with the
   * target node for the aggregator
   * @return name of the service associated with the endpoint
   */
  public String getServiceName();

  /**
   * set the name of the service broker file in the endpoint that holds
   * the task Parameters
   * @param name of the file to transform
   */
  public void setXformPropertiesFilename(String name);

  /**
   * returns the name of the service broker file in the endpoint that holds
   * the task Parameters
   * @return name of the file to transform
   */
  public String getXformPropertiesFilename();

  /**
   * set the visitor to be used to find the status of the endpoint
   * @param visitor status visitor
   */
  public void setStatusFinderVisitor(StatusFinderVisitor visitor);

  /**
   * returns the visitor to be used to find the status of the endpoint
   * @return the status visitor (or null)
   */
  public StatusFinderVisitor getStatusFinderVisitor();

	
	
	/**
	 * row filler for these parameters
	 * @param rowFiller row filler
	 */
	public void setRowFiller(AbstractQRSRowFiller rowFiller);  

	/**
	 * The filler given here must have had setParameters called before its fill methods are used.
	 * Until then its expected lists stay null and fillRow fails on the first size() call.
	 */
	public AbstractQRSRowFiller getRowFiller();  
}
