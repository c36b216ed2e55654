package com.syrerio.report.wcm.aggregator;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.common.data.QueryResultsMapProvider;
import com.syrerio.report.common.formatter.FiveSigDigitsCellValueFormatter;
import com.syrerio.report.common.formatter.XMLDataFormatter;
import com.syrerio.report.history.QREntryHistory;
import com.syrerio.report.logging.LoggerFactory;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.proxy.ProxyException;
import com.syrerio.report.proxy.SingleXMLProxy;
import com.syrerio.report.proxy.StringCompressUtility;
import com.syrerio.report.wcm.aggregator.rowfiller.AbstractQRSRowFiller;
import com.syrerio.report.wcm.status.StatusFinderVisitor;
import com.syrerio.report.wcm.taskcontroller.MonitoringTaskExceptionHandler;
import com.syrerio.report.xform.XformEngine;
import com.syrerio.report.xform.XformOps;
import com.syrerio.report.xform.aggregation.Aggregate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class implements all the logic to
 * aggregate the results from a QueryResultsProvider (normally OBSR)
 * and send those results to the server, using the proxy infrastructure.
 * <p>
 * A GenericReportAggregator controls the whole process of aggregation:
 * <ol>
 * <li>It connects (the proxy infrastructure calls 'connect') to the OBJECT
 * <li>retrieves the data (after receiving the <code>execute</code> call from WCM)
 * <li>transforms all the raw data in the Map from the QueryResultsMapProvider (ID transformation and marking of numerical/varcher distinction
 * <li>adds a new row to historydata
 * <li>aggregates the historical data
 * <li>joins the aggregated historical data with the data in the first Xformation
 * <li>finds the status of the newly created resulting QueryResults
 * <li>simplifies and XML-izes the resulting QueryResults
 * <li>compresses the aggregated and XML-ized results
 * <li>sends the results to the server via the proxy infrastructure.
 * </ol>
 * A GenericReportAggregatorIF is largely self-contained in its functionality,
 * and is agnostic to which task it is aggregating results for, as well as which endpoint.
 * <p>
 * The transformation properties files, the historical data type and size and
 * 'special' fields are configured and set <i>outside</i> the GenericReportAggregator.
 * @see com.syrerio.report.wcm.aggregator.ReportAggregatorFactory
 * @see com.syrerio.report.wcm.aggregator.AggregatorException
 */

public class GenericReportAggregator implements ReportAggregatorIF, IRecordType {

	/** if historySize is set to this, the history size has not been set */
	private static final int NOT_A_HISTORY_SIZE = -1;

  /** the name of the ResourceBundle field that holds the name of the status field for a given MonitoringTask */
  public static final String STATUS_FIELD_NAME="status";

	/**
	 * internal class used to run the call to proxy.transfer() in a separate thread so
	 * the GenericReportAggregator can return the prompt return to WCM in 'execute'.
	 */

  static class SendResultsThread extends Thread {
    /**
     * The thread uses this aggregator's ID getters and its send flag.
     */
    GenericReportAggregator aggregator;
    SingleXMLProxy proxy;

    private MonitoringTaskExceptionHandler handler;

    private final GenericReportAggregator owner;

    public SendResultsThread(GenericReportAggregator owner, GenericReportAggregator aggregator, SingleXMLProxy proxy) {
      this.owner = owner;
      this.aggregator = aggregator;
      this.proxy=proxy;
      // The endpoint and task IDs are read once here, so a failed transfer is reported under the
      // task that started this thread.
      this.handler = new MonitoringTaskExceptionHandler(aggregator.getEndpointID(),
                                                        aggregator.getTaskID(),
                                                        TracerFactory.getTracer("aggregator"),
                                                        LoggerFactory.getLogger("controller"));
    }

    /**
     * The flag is cleared during proxy.transfer() so that sendResults skips new uploads while this
     * one is in flight.
     */
    public void run() {
      try {
        aggregator.setOKtoSendToServer(false);
        proxy.transfer();
      }
      catch ( ProxyException pe) {
        // The failure is reported through the handler and not rethrown, since no caller waits on
        // this thread; the next collection is sent again.
        handler.handleException("0x141003", "EXEC_EXCEPTION", new java.util.Date(), pe);
      }
      finally {
        aggregator.setOKtoSendToServer(true);
      }
    }
  }

  // fields for interface
  /** the QueryResultsMapProvider object from which we get data */
  private QueryResultsMapProvider qrMapProvider = null;
  /** TaskID for this object */
  private String taskID = null;
  /** EndpointID for this object */
  private String endpointID = null;
  /** service name to connect to */
  private String serviceName = null;
  /** name of the transformation properties ResourceBundle */
  private String xformPropertiesFilename = null;
  /** object to locate and remap the status to a saner form */
  private StatusFinderVisitor statusFinderVisitor = null;
  /** the size of the historical dataset */
  private int historySize = NOT_A_HISTORY_SIZE;
  /** the object in charge of filling in special fields in the resulting QueryResults */
  private AbstractQRSRowFiller rowFiller = null;

  // fields used privately
  /** flag to indicate whether we are free to re-send results */
  private Boolean okToSendToServer = new Boolean(true);
  /** historical data captured by this object */
  private QREntryHistory history;
  /** proxy object to send data to server */
  private SingleXMLProxy proxy;
  /** initial transformation to apply to the incmoming Map of QueryResults */
  private XformEngine initialXform;
  /** final transformation to apply to QueryResults to give to server */
  private XformEngine finalXform;
  /** the name of the status field in a result set for the given task */
  private String statusFieldName;
  /** tracelog */
  private TraceLogger trace = TracerFactory.getTracer("aggregator");
  /** tool to compress the strings we send the msg-proxy */
  private StringCompressUtility compresser;
  /** cache current timestamp */
  private long currentTimestamp;


  /**
   * Nothing is built here. Every setter must be called before start, so that init can check the
   * values and build the pipeline.
   */
  public GenericReportAggregator() {
    if (trace.isLogging()) trace.text(128L, this, "GenericReportAggregator no-arg constructor", "entered");

    // fields are set through setters
    if (trace.isLogging()) trace.text(256L, this, "GenericReportAggregator no-arg constructor", "exited");
  }

  /**
   * Initializes all objects this aggregator works with.
   */
  public void start() throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "start", "entered");

    // init checks every required field before it builds anything. If one is missing, it throws
    // AggregatorException and nothing is set up.
    init();

    if (trace.isLogging()) trace.text(256L, this, "start", "exited");
  }
  /**
   * Gets the Map of QueryResults from the QueryResultsMapProvider
   * and goes through the process described in the itneface documentation.
   * @see GenericReportAggregator
   */
  public void execute() throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "execute", "entered");

    QueryResults numericalQueryResultsThisCollection, rowFilledHistoricalQueryResults, resultingQueryResults;
    Map queryResultsMap;

    // One timestamp serves the whole collection. Both transforms, both row-filler calls and the
    // header get this value, so every part of one upload carries the same time.
    currentTimestamp=(new Date()).getTime(); // sampling current time as GMT+0 in millies since epoch

    // qrMapProvider is non-null here because init refused to run without it.
    queryResultsMap = qrMapProvider.getAllQueryResults();

    // leave if there's no data.
    if (queryResultsMap.isEmpty()) {
      // An empty map returns before any transform. The history gains no row and nothing is sent.
      if (trace.isLogging()) trace.text(1L, this, "execute", "no results from provider");
      if (trace.isLogging()) trace.text(256L, this, "execute", "exited");
      return;
    }

    if (trace.isLogging()) {
      // The map values are copied into an array only so each one can fill a {n} placeholder in the
      // trace format.
      Object[] args=new Object[queryResultsMap.size()];
      Iterator it=queryResultsMap.values().iterator();
      int index = 0;
      while (it.hasNext()) {
        args[index++]=it.next();
      }
      trace.text(1048576L, this, "execute", "Map of QRS from provider" + formTraceStringFromArray(args), args);
    }

    // Both engines get the timestamp before either one runs, including finalXform, which only runs
    // later in transformHistory.
    initialXform.setTimestamp(currentTimestamp);
    finalXform.setTimestamp(currentTimestamp);

    initialXform.setMultiQueryResults(queryResultsMap);

    // This must run before the numerical and varchar results are read below, since both come from
    // this run of the engine.
    initialXform.executeXform();

    if (trace.isLogging()) trace.text(524288L, this, "execute", "Historical row after transform {0}", initialXform.getNumericalQueryResults());

    // Note that the fillHistoricalRow really needs the numerical data only.
    numericalQueryResultsThisCollection=initialXform.getNumericalQueryResults();

    // add the new row to the history
    rowFilledHistoricalQueryResults=rowFiller.fillHistoricalRow(numericalQueryResultsThisCollection, currentTimestamp);
    // The row-filled numerical row becomes the newest history entry. transformHistory then
    // aggregates over the whole history, including this row.
    history.setQueryResults(rowFilledHistoricalQueryResults);
    // This must come before joinData, which reads finalXform's combined results.
    transformHistory(); // aggregate the history
    resultingQueryResults=joinData();
    // The joined results carry the task ID, which formCompressedXML passes to the XML formatter.
    resultingQueryResults.setID(taskID);

    // The time sampled at the start of execute goes into the header.
    sendResults(resultingQueryResults, currentTimestamp);

    if (trace.isLogging()) trace.text(256L, this, "execute", "exited");
  }

  /**
   * Closes the proxy.
   */
  public void stop(int arg) throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "stop", "entered");

    // proxy is created in start, so stop needs a start that succeeded.
    proxy.close();

    if (trace.isLogging()) trace.text(256L, this, "stop", "exited");
  }

  /**
   * Transforms the historical data (obtained via a call to <code>history.getQueryResults</code>
   * using the final transform.
   */
  private void transformHistory() throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "transformHistory", "entered");

    QueryResults historicalQueryResults;
    Map queryResultsMap;

    // The final engine takes a map of QueryResults, so the history is wrapped as the single entry
    // of the map.
    queryResultsMap = new HashMap(1);
    historicalQueryResults=history.getQueryResults();
    queryResultsMap.put("", historicalQueryResults);
    finalXform.setMultiQueryResults(queryResultsMap);
    finalXform.executeXform();
    if (trace.isLogging()) trace.text(524288L, this, "transformHistory", "finalXform combined QRS {0}", finalXform.getCombinedQueryResults());

    if (trace.isLogging()) trace.text(256L, this, "transformHistory", "exited");
  }

  /**
   * Joins the aggregated historical data with the 'now' data obtained from the transformation of
   * the incoming Map.
   * @return QueryResults The now data joined to the historical data transformed.
   */
  private QueryResults joinData() throws ReportException {
    if (trace.isLogging()) trace.text(256L, this, "joinData", "entered");

    ArrayList multiArgsList;
    QueryResults resultingQueryResults;

    multiArgsList=new ArrayList(2);
    multiArgsList.add(finalXform.getCombinedQueryResults()); // note: historical data is aggregated already here.
    // The varchar side of the current collection gets the same timestamp as the historical row.
    multiArgsList.add(rowFiller.fillVarcharRow(initialXform.getVarcharQueryResults(), currentTimestamp));
    // note we put the history first.

    resultingQueryResults=Aggregate.aggregate("JOIN", multiArgsList);
    if (trace.isLogging()) trace.text(524288L, this, "joinData", "joined data is {0}", resultingQueryResults);

    if (trace.isLogging()) trace.text(256L, this, "joinData", "exited");
    return resultingQueryResults;
  }

  /**
   * Returns the QueryResults with newly remapped status, XMLized and compressed, to the
   * msg-proxy server via the proxy infrastructure.
   */
  private void sendResults(QueryResults resultingQueryResults, long requestTimestamp) throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "sendResults", "entered");

    String statusStatus, compressedAndXMLizedResults, header;
    QueryResults statusRemappedQueryResults;
    SendResultsThread myThread;
    boolean started = false;

    // if we're done sending the previous upload, send a new one
    if (claimSendToServer()) {
      try {
      if (trace.isLogging()) trace.text(262144L, this, "sendResults", "remapping status");
      // remapStatus must run before getNewQRS, since the visitor produces both the status and the
      // new QueryResults while it visits.
      statusStatus = remapStatus(resultingQueryResults);
      statusRemappedQueryResults=statusFinderVisitor.getNewQRS();
      if (trace.isLogging()) trace.text(1048576L, this, "sendResults", "QRS with status remapped: {0}", statusRemappedQueryResults);
      // The header reports history.getCurrentSize(), which can differ from the configured
      // historySize.
      header=formHeader(statusStatus, requestTimestamp, history.getCurrentSize());
      // The header and the document are set on the shared proxy before the thread starts. The
      // thread only calls transfer.
      proxy.setHeader(header);

      compressedAndXMLizedResults=formCompressedXML(statusRemappedQueryResults);
      proxy.setXMLDocument(compressedAndXMLizedResults);

      if (trace.isLogging()) trace.text(1048576L, this, "sendResults", "Spawning thread to send Results");
      // The upload runs on its own thread, so execute returns without waiting for it.
      myThread = new SendResultsThread(this, this, proxy);
      myThread.start();
      started = true;
      } finally {
        if (!started) setOKtoSendToServer(true);
      }

    } else {
      // While a previous upload is still running, this collection's results are dropped, not
      // queued. The history has already taken its row.
      if (trace.isLogging()) trace.text(1L, this, "sendResults", "Last upload has not finished. No upload attempted");
      return;
    }
    if (trace.isLogging()) trace.text(256L, this, "sendResults", "exited");
  }


  /**
   * Forms the header to send out to the client and the application server.
   * @param status the status status of this aggregated
   * @param timestamp the time we derived the value from
   * @returns the header.
   */
  private String formHeader(String status, long timestamp, int historyCount) throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "formHeader", "entered");

    ProxyHeader header;
    String result;

    // createHeaderString throws ReportException if any value here is null, such as a null status
    // from the visitor.
    header = new ProxyHeader();
    header.setEndpointID(endpointID);
    header.setTaskID(taskID);
    header.setStatus(status);
    header.setTimestamp(timestamp);
    header.setHistoryCount(historyCount);
    result=header.createHeaderString();

    if (trace.isLogging()) trace.text(262144L, this, "formHeader", "EndpointID: {0}. TaskID: {1}", endpointID, taskID);

    if (trace.isLogging()) trace.text(256L, this, "formHeader", "exited");

    return result;
  }


  /**
   * XMLizes a given QRS, with the right kind of formatter,
   * then compresses it.
   * @param queryResults the QRS to work with
   * @return the XMLized, compressed QRS
   */
  private String formCompressedXML(QueryResults queryResults) throws ReportException {
    XMLDataFormatter dataFormatter;

    try {
      if (trace.isLogging()) trace.text(128L, this, "formCompressedXML", "entered");
      // The document is named by the ID that execute set to taskID.
      dataFormatter = new XMLDataFormatter(queryResults.getID());
      dataFormatter.setCellValueFormatter(new FiveSigDigitsCellValueFormatter());
      queryResults.accept(dataFormatter);
      String tempString=dataFormatter.getDocument();
      if (trace.isLogging()) trace.text(262144L, this, "formCompressedXML", "XML document before uncompressiont {0}", tempString);
      // The compressed string is what the proxy sends. An IOException from compression or
      // formatting is rethrown as AggregatorException.
      String result=compresser.compressString(tempString);

      if (trace.isLogging()) trace.text(524288L, this, "formCompressedXML", "exiting with compressed XML {0}", result);
      if (trace.isLogging()) trace.text(256L, this, "formCompressedXML", "exited");
      return result;
    }
    catch (IOException ioe) {
      if (trace.isLogging()) trace.exception(4L, this, "formCompressedXML", ioe);
      throw new AggregatorException("GenericReportAggreagtor::"+
           "formCompressedXMLGot IOException with Message: "+ioe.getMessage());
    }
  }

  /**
   * Remaps the status status for this query results
   * by asking the statusFinderVisitor if it can find it.
   * @param QueryResults the QueryResults to find the status of
   * @return the status.
   */
  private String remapStatus(QueryResults queryResultsThisCollection) throws ReportException {
    if (trace.isLogging()) trace.text(128L, this, "remapStatus", "entered");

    if (trace.isLogging()) trace.text(1048576L, this, "remapStatus", "about to remap status field "+
                                      statusFieldName+" in QRS: "+queryResultsThisCollection);

    String status;
    // accept runs the visitor over the results. getNewStatus and getNewQRS are read only after it.
    queryResultsThisCollection.accept(statusFinderVisitor);
    status=statusFinderVisitor.getNewStatus();

    if (trace.isLogging()) trace.text(262144L, this, "remapStatus", "status found: {0}", status);

    if (trace.isLogging()) trace.text(256L, this, "remapStatus", "exited");
    return status;
  }

  /**
   * Inits all objects Gen RA works with.
   * @exception AggregatorException raised if not all fields have been set before <code> init</code> was called.
   */
  private void init() throws ReportException {

    // historySize stays NOT_A_HISTORY_SIZE until setHistorySize is called. Any other value passes
    // this check, including 0 or a negative number.
    if (  historySize != NOT_A_HISTORY_SIZE &&
          qrMapProvider != null &&
          taskID != null &&
          endpointID != null &&
          serviceName != null &&
          xformPropertiesFilename != null &&
          statusFinderVisitor != null &&
          rowFiller != null) {

      // This loads the ResourceBundle. A missing bundle aborts init here, before any other object
      // is built.
      statusFieldName=getStatusFieldName();
      // A null field name leaves the visitor's status field unchanged.
      setupStatusFinderVisitor(statusFieldName);
      setupHistory();
      setupProxy();
      setupInitialTransform();
      setupFinalTransform();
      setupCompresser();


    } else {
      if (trace.isLogging()) trace.text(4L, this, "init", "not all fields have set");
      throw new AggregatorException("GenericReportAggregator: not all values have been set.");
    }
  }


  /**
   * inits status finder visitor.
   * @param statusWord the name of the status field for this task.
   */
  private void setupStatusFinderVisitor(String statusWord) {
    if (statusWord != null) {
      statusFinderVisitor.setStatusFieldName(statusWord);
    } // else this aggregator has no status finder to define
  }

  /**
   * Setups up the historical data structure acording to
   * the historical data size chosen in <code>historySize</code>.
   * that's done by <code>setHistorySize</code>
   * @throws ReportException if the historical data structure cannot be created.
   */
  private void setupHistory() throws ReportException {
    // The history is sized from historySize, which init has already checked against
    // NOT_A_HISTORY_SIZE.
    history = new QREntryHistory(getHistorySize());
  }

  /**
   * Sets up the proxy from which we'll send out the
   * XML and the header for the client.
   */
  private void setupProxy() {
    proxy = new SingleXMLProxy(0);
    // Results are sent on the stream named by serviceName.
    proxy.setStreamName(serviceName);
  }

  /**
   * Setup the initial transformation engine (see clss comments)
   */
  private void setupInitialTransform() {
    initialXform = new XformEngine();
    initialXform.setXformOps(createInitialOps());
  }

  /**
   * Create the StringCompressUtility object <code>compresser</code>
   * for us to use to compress the strings to the client.
   * @throws AggregatorException if an IOException is thrown in the CTOR of StringCompressUtility.
   */
  private void setupCompresser() throws AggregatorException {
    try {
      compresser = new StringCompressUtility();
    }
    catch (IOException ioe) {
      if (trace.isLogging()) trace.exception(4L, this, "formCompressedXML", ioe);
      throw new AggregatorException("GenericReportAggreagtor::"+
           "formCompressedXMLGot IOException with Message: "+ioe.getMessage());
    }


  }


  /**
   * Setup the final transformation engine (see clss comments)
   */
  private void setupFinalTransform() {
    finalXform = new XformEngine();
    finalXform.setXformOps(createFinalOps());
  }

  /**
   * creates an XformOps object for the initial XformOps
   * Initial transformaiton:
   * Convert the IDs, strip the stats ID and do an AVG,
   * without joining with the original data.
   */
  private XformOps createInitialOps() {
    XformOps xformOps;
    java.util.ArrayList operations;

    xformOps = new XformOps();
    operations = new ArrayList();
    operations.add("AVG");
    xformOps.setOperations(operations);
    xformOps.setConvertIDs(true);
    xformOps.setStripStatsID(true);
    xformOps.setJoinWithOrigData(false);
    // The initial and final ops read the same properties bundle. Only the operations and the flags
    // differ.
    xformOps.setProperties(xformPropertiesFilename);
    return xformOps;
  }

  /**
   * creates an XformOps object for the final XformOps
   * Final Transformation:
   * Aggregate the history with min, max and avg,
   * joined with the original data. The IDs are left as they are.
   */
  private XformOps createFinalOps() {
    XformOps xformOps;
    java.util.ArrayList operations;

    xformOps = new XformOps();
    operations = new ArrayList();
    operations.add("MIN");
    operations.add("MAX");
    operations.add("AVG");
    xformOps.setOperations(operations);
    xformOps.setConvertIDs(false);
    xformOps.setStripStatsID(false);
    xformOps.setJoinWithOrigData(true);
    xformOps.setProperties(xformPropertiesFilename);
    return xformOps;
  }


  /**
   * Forms a format string that can be used in a trace message
   * from the Object[] passed to it
   * @param args the objects we need to appear in the trace statement
   * @return the string that appears in the trace statement oustide of the format-args
   * itself.
   */
  private String formTraceStringFromArray(Object[] args) {
    int index;
    StringBuffer traceString=new StringBuffer();

    // Three args give " {0}  {1}  {2} ".
    for (index=0; index<args.length; index++) {
      traceString.append(" {"+index+"} ");
    }

    return traceString.toString();
  }

  /** returns the name of the field we need to look for the status field of this task in.
   * @return null if there is no such field defined. The 'status' String otherwise.
   */
  private String getStatusFieldName() throws AggregatorException {
    if (trace.isLogging()) trace.text(128L, this, "getStatusFieldName", "entered");
    ResourceBundle xformProperties;

    try {
      // getBundle throws MissingResourceException when no bundle of that name is found.
      xformProperties = ResourceBundle.getBundle(xformPropertiesFilename);
    } catch (MissingResourceException e) {
      throw new AggregatorException("GenericReportAggregator: couldn't retrieve ResourceBundle: "+xformPropertiesFilename);
    }

    // getString throws a MissingResourceException which we make below null
    String resultString;
    try {
      resultString = xformProperties.getString(STATUS_FIELD_NAME);
    } catch (MissingResourceException e) {
      if (trace.isLogging()) trace.text(1048576L, this, "getStatusFieldName", "No status field to look for");
      if (trace.isLogging()) trace.text(256L, this, "getStatusFieldName", "exited with null");
      // null here is not an error. setupStatusFinderVisitor skips it and init goes on.
      return null;
    }

    if (trace.isLogging()) trace.text(256L, this, "getStatusFieldName", "exited with {0}", resultString);
    return resultString;
  }


  /**
   * Set methods for the Field obejcts. See interface JavaDoc for info.
   */


  /**
   * Set method for <code>qrMapProvider</code>, which allows GenericReportAggregator to get
   * a map of query results from OBSR.
   * @see GenericReportAggregator
   */
  public void setQueryResultsMapProvider(QueryResultsMapProvider qrMapProvider) {
    this.qrMapProvider = qrMapProvider;
  }

  /**
   * Get method for <code>qrMapProvider</code>, which allows GenericReportAggregator to get
   * a map of query results from OBSR.
   * @see GenericReportAggregator
   */
  public QueryResultsMapProvider getQueryResultsMapProvider() {
    return qrMapProvider;
  }

  /**
   * the size of the historical dataset, expressed in rows of inputdata.
   * @see GenericReportAggregator
   */
  public void setHistorySize(int historySize) {
    // There is no check here. init only rejects NOT_A_HISTORY_SIZE.
    this.historySize = historySize;
  }

  /**
   * The size of the historical dataset, expressed in rows of inputdata.
   * @see GenericReportAggregator
   */
  public int getHistorySize() {
    return historySize;
  }

  /**
   * Set methods for <code>taskID</code> field,
   * which tells us under which task ID we should list this aggregated result
   * @see GenericReportAggregator
   */
  public void setTaskID(String taskID) {
    this.taskID = taskID;
  }

  /**
   * Get method for <code>taskID</code> field,
   * which tells us under which task ID we should list this aggregated result
   * @see GenericReportAggregator
   */
  public String getTaskID() {
    return taskID;
  }


  /**
   * Set method for <code>endpointID</code> field,
   * which tells us under which endpoint ID we should list this aggregated result
   * @see GenericReportAggregator
   */
  public void setEndpointID(String endpointID) {
    this.endpointID = endpointID;
  }


  /**
   * Get method for <code>endpointID</code> field,
   * which tells us under which endpoint ID we should list this aggregated result
   * @see GenericReportAggregator
   */
  public String getEndpointID() {
    return endpointID;
  }

  /**
   * sets the service name this Aggregator will connect to.
   */
  public void setServiceName(String serviceName) {
    this.serviceName=serviceName;
  }

  /**
   * returns the service name this Aggregator will connect to.
   */

  public String getServiceName() {
    return this.serviceName;
  }

  /**
   * Sets the name of the transformation properties ResourceBundle.
   */
  public void setXformPropertiesFilename(String xformPropertiesFilename) {
    this.xformPropertiesFilename = xformPropertiesFilename;
  }

  /**
   * get function for xformPropertiesFilename
   */
  public String getXformPropertiesFilename() {
    return xformPropertiesFilename;
  }

  /**
   * Sets the object that's responsible for locating the
   * status status of a given QueryResults.
   * @param visitor the visitor that's in charge of finding the status. Must not be <code>null</code>.
   */
  public void setStatusFinderVisitor(StatusFinderVisitor visitor) {
    statusFinderVisitor = visitor;
  }

  /**
   * Gets the object that's responsible for locating the
   * status status of a given QueryResults.
   * @return the object. null if none was set.
   */
  public StatusFinderVisitor getStatusFinderVisitor() {
    return statusFinderVisitor;
  }

  /**
   * Sets the row filler for this object. This row filler will fill
   * in the fields it supports in the outgoing QueryRusults row. It
   * can fill any field: constant, varchar or numerical, that it wants to.
   * @param rf the rowfiller that will fill in required fields in the
   * resulting QueryResults row.
   * @see com.syrerio.report.wcm.aggregator.rowfiller.AbstractQRSRowFiller
   */
  public void setRowFiller(AbstractQRSRowFiller rf) {
    rowFiller = rf;
  }

  /**
   * get method for the row filler used by this object.
   * @return the row filler, null if none has been set.
   * @see #setRowFiller
   */
  public AbstractQRSRowFiller getRowFiller() {
    return rowFiller;
  }

  /**
   * Tells whether new results may be sent out,
   * i.e. whether the previous upload has finished.
   */
  public boolean isOKtoSendToServer() {
    // The flag is read by sendResults on the caller's thread and written by SendResultsThread.run.
    synchronized (this) {
    	return okToSendToServer.booleanValue();
    }
  }

  /**
   * Atomically checks that no upload is running and marks one as started.
   * @return true if the caller may send now.
   */
  private boolean claimSendToServer() {
    synchronized (this) {
      if (!okToSendToServer.booleanValue()) return false;
      setOKtoSendToServer(false);
      return true;
    }
  }

  /**
   * Sets whether new results may be sent out.
   */
  public void setOKtoSendToServer(boolean status) {
    synchronized (this) {
      okToSendToServer = new Boolean(status);
    }
  }


}
